/*
 * Checks when the rating dialog appears over repeated starts of the main screen, and what each of
 * its three buttons does. Each test builds a history by starting the main screen several times,
 * then counts the dialogs that ShadowDialog has recorded; a count that stays at 1 means no new
 * prompt came. Buttons are found by the standard dialog button ids, and texts walks the dialog's
 * view tree to read the title and message in order.
 */
package com.us.babyeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.us.babyeducation.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rating prompt. */
public class RatingTest extends AppTestBase {

    @Test
    public void theTenthStartAsksToRate() {
        // Nine starts show no dialog; the tenth start is the first to prompt.
        startMainTimes(9);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate! Baby Education", texts(dialog).get(0));
        assertEquals("If you enjoy using Baby Education, please take a moment to rate it. Thanks for your support!",
                texts(dialog).get(1));
        // button1, button2 and button3 are the platform ids of the positive, negative and neutral
        // buttons.
        assertEquals("Rate", button(dialog, android.R.id.button1).getText().toString());
        assertEquals("No, thanks", button(dialog, android.R.id.button2).getText().toString());
        assertEquals("Remind me later", button(dialog, android.R.id.button3).getText().toString());
    }

    @Test
    public void rateOpensTheStoreAndStopsAsking() {
        startMainTimes(9);
        MainActivity main = startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        button(dialog, android.R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.us.babyeducation", store.getDataString());
        // After Rate, five more starts bring no second dialog.
        startMainTimes(5);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noThanksStopsAsking() {
        startMainTimes(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        button(dialog, android.R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        startMainTimes(5);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void remindMeLaterWaitsForTheFortiethStart() {
        startMainTimes(10);
        button(ShadowDialog.getLatestDialog(), android.R.id.button3).performClick();
        // After Remind me later on the 10th start, starts 11 to 39 stay quiet (still one dialog),
        // and the 40th start prompts again.
        startMainTimes(29);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        startMain();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    private void startMainTimes(int times) {
        for (int i = 0; i < times; i++) {
            startMain();
        }
    }

    private static Button button(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /** The texts that the dialog shows, buttons aside, in order. */
    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Buttons are skipped and so are hidden views, so an empty, hidden icon title or message
        // adds no entry. The walk is depth first, so the title comes before the message.
        if (view instanceof TextView && !(view instanceof Button) && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
