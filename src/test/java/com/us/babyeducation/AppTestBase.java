package com.us.babyeducation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.android.vending.billing.StandInBillingService;
import com.us.babyeducation.activities.MainActivity;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import store.access.state.AccessState;

/** Starts the app's screens as the device does; the speech engine is Robolectric's. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        AccessState.fullAccess = false;
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // The device has been on for a while.
        idleFor(60_000);
    }

    /** Runs what a test left queued, such as ButterKnife's re-enabling of clicks after a click. */
    @After
    public void finishQueuedWork() {
        idle();
    }

    /** Google Play's billing service, bound for its intent as the device's store would be. */
    protected StandInBillingService bindBilling() {
        return AppStart.bindBilling(app);
    }

    protected MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    protected static View cell(MainActivity main, int position) {
        GridView grid = main.findViewById(R.id.grid);
        return grid.getAdapter().getView(position, null, grid);
    }

    protected static void tap(MainActivity main, int position) {
        GridView grid = main.findViewById(R.id.grid);
        grid.performItemClick(cell(main, position), position, position);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
