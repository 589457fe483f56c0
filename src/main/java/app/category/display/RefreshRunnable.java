/*
 * Last link of the chain started in TtsProgressListener: reaches the activity through the owner's
 * listener and calls autoAdvance().
 */
package app.category.display;

public class RefreshRunnable implements Runnable {

    public final DelayedRefreshRunnable owner;

    public RefreshRunnable(DelayedRefreshRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.ttsListener.activity.autoAdvance();
    }
}
