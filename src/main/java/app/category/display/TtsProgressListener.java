/*
 * Chains finished speech into page advancing: onDone posts a DelayedRefreshRunnable to the
 * activity's pager, which one second later triggers autoAdvance() through RefreshRunnable.
 */
package app.category.display;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.us.babyeducation.activities.CategoryDisplayActivity;

public class TtsProgressListener extends UtteranceProgressListener {

    public final CategoryDisplayActivity activity;

    public TtsProgressListener(CategoryDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String utteranceId) {

    }

    @Override
    public void onDone(String utteranceId) {
            Log.e("TTS", "Language is not supported");
            try {
                // Any exception thrown while posting is swallowed, and no advance is scheduled in
                // that case.
                activity.viewPager.post(new DelayedRefreshRunnable(this));
            } catch (Exception ignore) {}
    }

    @Override
    public void onError(String utteranceId) {

    }
}
