/*
 * Checks the main screen's navigation drawer. Each entry is chosen by opening the drawer without
 * animation and calling the activity's selection handler with the menu item. The closing slide is
 * then settled, and the started intent, toast or shown fragment is read. settle finishes the
 * drawer's animation by moving time past it and pulling one scroll frame, and both choose and the
 * back test rely on it before checking that the drawer is closed.
 */
package com.us.babyeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.us.babyeducation.activities.MainActivity;
import com.us.babyeducation.fragments.HomeFragment;
import com.us.babyeducation.fragments.PrivacyPolicyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The drawer's entries. */
public class DrawerTest extends AppTestBase {

    @Test
    public void eachEntryDoesItsJobAndClosesTheDrawer() {
        MainActivity main = startMain();

        choose(main, R.id.nav_rate);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store page for the app's own package through a market: view intent.
        assertEquals("market://details?id=com.us.babyeducation", rate.getDataString());

        choose(main, R.id.nav_share);
        // Share wraps its send intent in a chooser, so the inner intent sits in EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.us.babyeducation",
                share.getStringExtra(Intent.EXTRA_TEXT));

        choose(main, R.id.nav_unlock);
        // With no payment service reached, unlocking shows this toast instead.
        assertEquals("Can't connect to payment service", ShadowToast.getTextOfLatestToast());

        choose(main, R.id.nav_privacy_policy);
        assertTrue(shown(main) instanceof PrivacyPolicyFragment);

        choose(main, R.id.nav_home);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void aPrivacyLinkOpensItsAddress() {
        MainActivity main = startMain();
        choose(main, R.id.nav_privacy_policy);
        TextView link = main.findViewById(R.id.tvFirebaseAnylytics);
        // The link must be drawn underlined, which is checked through the paint's underline bit.
        // Clicking it must open the address held in the string resource.
        assertTrue((link.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        link.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(main.getString(R.string.fireBaseAnylytics), opened.getDataString());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // The first back press only closes the open drawer; the screen finishes on the second
        // press.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static void choose(MainActivity main, int itemId) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // The handler is called directly with the menu item instead of tapping a view, so the test
        // does not depend on the drawer's list layout.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(itemId));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    /** The drawer's slide ends: its next frame draws once the animation's time has passed. */
    private static void settle(DrawerLayout drawer) {
        idleFor(1000);
        // Once time has passed, computeScroll lets the drawer's slide reach its end position; idle
        // then runs what the close posted.
        drawer.computeScroll();
        idle();
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
    }
}
