/*
 * Drives the category screen through Robolectric. A tap on the main screen's grid produces an
 * intent, and that intent builds a CategoryDisplayActivity. Speech is made ready by calling the
 * init listener that the TextToSpeech shadow captured. Paging and autoplay are checked by moving
 * time forward with idle and idleFor, because the tests expect one-second waits between steps. The
 * open helper returns a screen already spoken and resting on its first page, and page reads the
 * fragment at the pager's current position back from the adapter.
 */
package com.us.babyeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.View;

import com.us.babyeducation.activities.CategoryDisplayActivity;
import com.us.babyeducation.activities.MainActivity;
import com.us.babyeducation.fragments.ItemDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opening a category and its pages, with speech. */
public class CategoryDisplayTest extends AppTestBase {

    @Test
    public void freeCategoryOpensFromTheGridAndSpeaksItsFirstItem() {
        MainActivity main = startMain();
        // Grid position 9 is the tenth cell. The test expects it to open category c10, which is
        // free, so no purchase starts.
        tap(main, 9);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryDisplayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c10", started.getStringExtra(CategoryDisplayActivity.categoryIdExtra));

        // setup runs the whole cycle from create to visible, so the action bar title and the
        // adapter are filled before the checks.
        CategoryDisplayActivity display = Robolectric.buildActivity(CategoryDisplayActivity.class, started).setup().get();
        assertEquals("Flowers", display.getSupportActionBar().getTitle());
        TypedValue primary = new TypedValue();
        // The screen's theme must take the category's colour: colorPrimary, resolved with
        // references followed, gives the colour value in data, which must equal the c10 colour
        // resource.
        display.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(display.getColor(R.color.c10), primary.data);
        assertEquals(3, display.adapter.getCount());
        assertEquals("Rose", page(display).tvTitle.getText().toString());

        // Speech readiness is simulated by calling the captured listener with SUCCESS. The current
        // item is spoken only after that, in lower case as the expected text shows.
        shadowOf(display.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("rose", shadowOf(display.tts).getLastSpokenText());

        // The action bar's up button (android.R.id.home) must finish the screen.
        shadowOf(display).clickMenuItem(android.R.id.home);
        assertTrue(display.isFinishing());
    }

    @Test
    public void speechReadyBeforeTheItemsArriveSpeaksNothingYet() {
        Intent started = new Intent(app, CategoryDisplayActivity.class)
                .putExtra(CategoryDisplayActivity.categoryIdExtra, "c5");
        // Only create runs here, so speech becomes ready before the remaining lifecycle steps.
        // Nothing may be spoken yet, and the three items of c5 must be present once the rest of
        // the cycle has run.
        ActivityController<CategoryDisplayActivity> controller = Robolectric.buildActivity(CategoryDisplayActivity.class, started).create();
        CategoryDisplayActivity display = controller.get();
        shadowOf(display.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull(shadowOf(display.tts).getLastSpokenText());
        // These are the steps that setup runs after create; postCreate(null) means there is no
        // saved state.
        controller.start().postCreate(null).resume().visible();
        assertEquals(3, display.adapter.getCount());
    }

    @Test
    public void nextAndPreviousMoveAndTheEndButtonsHide() {
        CategoryDisplayActivity display = open("c5");
        // On page 0 there is no earlier page, so the left button is hidden.
        assertEquals(View.GONE, display.btnLeft.getVisibility());
        display.btnRight.performClick();
        // idle runs the work posted by the click, so the page change and its speech happen before
        // the checks.
        idle();
        assertEquals("Green", page(display).tvTitle.getText().toString());
        assertEquals("green", shadowOf(display.tts).getLastSpokenText());
        assertEquals(View.VISIBLE, display.btnLeft.getVisibility());
        display.btnRight.performClick();
        idle();
        // c5 has three pages, so index 2 is the last one and hides the right button.
        assertEquals(2, display.viewPager.getCurrentItem());
        assertEquals(View.GONE, display.btnRight.getVisibility());
        display.btnLeft.performClick();
        idle();
        display.btnLeft.performClick();
        idle();
        assertEquals(0, display.viewPager.getCurrentItem());
        assertEquals(View.GONE, display.btnLeft.getVisibility());
        assertEquals(View.VISIBLE, display.btnRight.getVisibility());
        // Going back to page 0 speaks its item again.
        assertEquals("red", shadowOf(display.tts).getLastSpokenText());
    }

    @Test
    public void playStepsOnASecondAfterEachUtteranceUntilTheLastItem() {
        CategoryDisplayActivity display = open("c7");
        // Play moves at once from page 0 to page 1 and hides the play button.
        display.btnPlay.performClick();
        idle();
        assertEquals(1, display.viewPager.getCurrentItem());
        assertEquals(View.GONE, display.btnPlay.getVisibility());
        // The next step waits a full second after the utterance: at 999 ms the pager is still at
        // 1, and one more millisecond brings it to index 2.
        idleFor(999);
        assertEquals(1, display.viewPager.getCurrentItem());
        idleFor(1);
        assertEquals(2, display.viewPager.getCurrentItem());
        assertEquals("three", shadowOf(display.tts).getLastSpokenText());
        // Index 2 is the last of c7's three items, so play stops there. Five more seconds leave
        // the pager where it is, and the pause button is hidden as well.
        idleFor(5000);
        assertEquals(2, display.viewPager.getCurrentItem());
        assertEquals(View.GONE, display.btnPause.getVisibility());
    }

    @Test
    public void pauseStopsPlay() {
        CategoryDisplayActivity display = open("c7");
        display.btnPlay.performClick();
        idle();
        display.btnPause.performClick();
        // After pause, no step comes even after five seconds, and the play button shows again.
        idleFor(5000);
        assertEquals(1, display.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, display.btnPlay.getVisibility());
    }

    @Test
    public void lockedCategoryStartsThePurchaseInsteadOfOpening() {
        // With billing bound, tapping the locked cell at position 0 must start a purchase through
        // an IntentSender request rather than open the category.
        bindBilling();
        MainActivity main = startMain();
        tap(main, 0);
        assertNotNull(shadowOf(main).getLastIntentSenderRequest());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.vending.billing.PURCHASE", started.getAction());
        // No second start follows the purchase, so the category screen never opens.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aSecondTapWithinASecondIsIgnored() {
        MainActivity main = startMain();
        tap(main, 9);
        // The second tap comes 999 ms after the first, inside the one-second window, so only c10
        // is started. One millisecond later, a tap on position 12 opens c13.
        idleFor(999);
        tap(main, 12);
        assertEquals("c10", shadowOf(main).getNextStartedActivity().getStringExtra(CategoryDisplayActivity.categoryIdExtra));
        assertNull(shadowOf(main).getNextStartedActivity());
        idleFor(1);
        tap(main, 12);
        assertEquals("c13", shadowOf(main).getNextStartedActivity().getStringExtra(CategoryDisplayActivity.categoryIdExtra));
    }

    /**
     * Opens a category's screen straight from an intent, bypassing the grid, with speech already
     * made ready. The paging and play tests all start from this state.
     */
    private CategoryDisplayActivity open(String categoryId) {
        Intent started = new Intent(app, CategoryDisplayActivity.class)
                .putExtra(CategoryDisplayActivity.categoryIdExtra, categoryId);
        CategoryDisplayActivity display = Robolectric.buildActivity(CategoryDisplayActivity.class, started).setup().get();
        shadowOf(display.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The first item has been spoken, and the second since it ended has passed.
        idleFor(1000);
        return display;
    }

    private static ItemDetailFragment page(CategoryDisplayActivity display) {
        // Asks the adapter for the item at the pager's current position, so a test reads the page
        // being shown; the cast expects an ItemDetailFragment there.
        return (ItemDetailFragment) display.adapter.instantiateItem(display.viewPager, display.viewPager.getCurrentItem());
    }
}
