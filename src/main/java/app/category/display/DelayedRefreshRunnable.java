/*
 * When run, posts a RefreshRunnable to the activity's pager with a 1000 ms delay; that runnable
 * then calls the activity's autoAdvance().
 */
package app.category.display;

public class DelayedRefreshRunnable implements Runnable {

    public final TtsProgressListener ttsListener;

    public DelayedRefreshRunnable(TtsProgressListener ttsListener) {
        this.ttsListener = ttsListener;
    }

    @Override
    public void run() {
        ttsListener.activity.viewPager.postDelayed(new RefreshRunnable(this), 1000);
    }
}
