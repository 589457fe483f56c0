/*
 * Checks the first screens: the splash hands over to the main screen, and the home grid shows
 * thirteen categories with a lock only on those that are not free, unless full access is set.
 */
package com.us.babyeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.us.babyeducation.activities.MainActivity;
import com.us.babyeducation.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import store.access.state.AccessState;

/** The start and the home grid. */
public class StartTest extends AppTestBase {

    @Test
    public void splashWithoutPlayServicesOpensMainShowingTheCategories() {
        // The test expects the splash to start the main screen and finish even without Play
        // Services, and to leave a dialog showing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals("Baby Education", main.getSupportActionBar().getTitle());
        GridView grid = main.findViewById(R.id.grid);
        assertEquals(13, grid.getAdapter().getCount());
        assertEquals("Animals", ((TextView) cell(main, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Clothes", ((TextView) cell(main, 12).findViewById(R.id.tvTitle)).getText().toString());
        // Position 0 is locked, while 9 and 12 are free; these are the cells that
        // CategoryDisplayTest opens.
        assertEquals(View.VISIBLE, lock(main, 0));
        assertEquals(View.GONE, lock(main, 9));
        assertEquals(View.GONE, lock(main, 12));
    }

    @Test
    public void fullAccessShowsNoLock() {
        // The flag is set before the screen starts, so every one of the 13 cells must be drawn
        // without a lock.
        AccessState.fullAccess = true;
        MainActivity main = startMain();
        for (int position = 0; position < 13; position++) {
            assertEquals(View.GONE, lock(main, position));
        }
    }

    private static int lock(MainActivity main, int position) {
        // Reads the visibility of the lock icon in the cell view at that grid position.
        return cell(main, position).findViewById(R.id.imgLock).getVisibility();
    }
}
