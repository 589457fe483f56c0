/*
 * Drives the app under Robolectric and prints what a user would see. start binds the billing
 * service, idles the main looper for a minute, then calls launch once per requested start. Each
 * launch builds a SplashActivity, follows the intent it starts into a MainActivity, and prints any
 * dialog along with whether each of its buttons fits. The last main screen's grid is printed, then
 * each action goes to tap or drawer, which report started activities, buy requests, new toasts and
 * the shown fragment. lastBuy and lastToast carry over between reports, so each report prints only
 * what is new.
 */
package com.us.babyeducation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.vending.billing.StandInBillingService;
import com.us.babyeducation.activities.CategoryDisplayActivity;
import com.us.babyeducation.activities.MainActivity;
import com.us.babyeducation.activities.SplashActivity;

import store.access.state.AccessState;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start on Robolectric, as a device starts it: the device has Google Play services
 * (DevicePlayServices), Google Play's billing service (the stand-in in stubs/, unpaid) is bound
 * for its intent as a device's store would be, and the speech engine is Robolectric's (US
 * English); SplashActivity, the launcher, starts billing, the activity it opens starts, and what
 * the splash did and the main screen shows is printed. The screen is a phone's, 360dp wide.
 * <p>
 * -Dapp.starts=N starts the app N times (the rating prompt counts them); -Dapp.actions= then
 * runs, in order, comma-separated: tap:&lt;category id&gt; (a tap on its grid cell) and
 * drawer:&lt;home|rate|share|unlock|privacy_policy&gt; (a drawer entry), printing what each did.
 * Run by the README's start command: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePlayServices.class, qualifiers = "w360dp-h640dp")
public class AppStart {

    /**
     * Remembered across reports so that a buy request or toast already printed isn't printed
     * again.
     */
    static ShadowActivity.IntentSenderRequest lastBuy;
    static android.widget.Toast lastToast;

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        bindBilling(app);
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // The device has been on for a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        MainActivity main = null;
        // Defaults to one start. Each loop builds a fresh splash and main screen, and only the
        // last main screen is kept for printing and actions.
        int starts = Integer.getInteger("app.starts", 1);
        for (int i = 1; i <= starts; i++) {
            System.out.println("== start " + i);
            main = launch();
        }
        printMainScreen(main);
        // An unset property splits into one empty string, which matches neither prefix and is
        // skipped; unknown actions are skipped the same way.
        for (String action : System.getProperty("app.actions", "").split(",")) {
            if (action.startsWith("tap:")) {
                tap(main, action.substring(4));
            } else if (action.startsWith("drawer:")) {
                drawer(main, action.substring(7));
            }
        }
    }

    /** Google Play's billing service, bound for its intent as the device's store would be. */
    static StandInBillingService bindBilling(Application app) {
        StandInBillingService billing = new StandInBillingService(app);
        // Registers the service for the bind intent, under a component in the store's package, so
        // the app's bindService call connects to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(StandInBillingService.bindIntent(),
                new ComponentName("com.android.vending", StandInBillingService.class.getName()), billing);
        return billing;
    }

    static MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("SplashActivity started billing: " + (splash.billingProcessor != null));
        // Idling lets queued main-looper work, such as the service connection, run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Full access: " + (AccessState.fullAccess ? "on" : "off"));
        System.out.println("SplashActivity opened " + next.getComponent().getShortClassName());
        // The main screen is built from the splash's own intent, so any extras it carries reach
        // MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View decor = dialog.getWindow().getDecorView();
            System.out.println("Dialog: " + texts(decor));
            // button1, button2 and button3 are the platform's positive, negative and neutral
            // dialog buttons; each one present is checked against the decor's bounds.
            for (int id : new int[]{android.R.id.button1, android.R.id.button2, android.R.id.button3}) {
                View button = decor.findViewById(id);
                if (button != null) {
                    int[] at = new int[2];
                    button.getLocationInWindow(at);
                    // A button counts as shown only if it has width and its right and bottom edges
                    // fall within the decor. For example, x 200 with width 120 ends at 320, so in
                    // a 300-wide decor it is out of sight.
                    boolean inside = button.getWidth() > 0 && at[0] + button.getWidth() <= decor.getWidth()
                            && at[1] + button.getHeight() <= decor.getHeight();
                    System.out.println("  button \"" + ((TextView) button).getText() + "\" at " + at[0] + "," + at[1]
                            + " in the dialog's " + decor.getWidth() + "x" + decor.getHeight()
                            + (inside ? ", shown" : ", out of sight"));
                }
            }
        }
        return main;
    }

    static void printMainScreen(MainActivity main) {
        System.out.println("Toolbar: " + main.getSupportActionBar().getTitle());
        GridView grid = main.findViewById(R.id.grid);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Cells are built fresh from the adapter rather than read from the laid-out grid, so
            // every position prints.
            View cell = adapter.getView(i, null, grid);
            String title = ((TextView) cell.findViewById(R.id.tvTitle)).getText().toString();
            boolean locked = cell.findViewById(R.id.imgLock).getVisibility() == View.VISIBLE;
            System.out.println("  cell " + (i + 1) + ": " + title + (locked ? " [locked]" : ""));
        }
    }

    static void tap(MainActivity main, String categoryId) {
        System.out.println("== tap " + categoryId);
        GridView grid = main.findViewById(R.id.grid);
        // The position is the category's index in the fragment's list, which matches the grid only
        // if the grid shows that list in the same order. An unknown id makes get throw
        // NoSuchElementException.
        int position = main.homeFragment.categories.indexOf(main.homeFragment.categories.stream()
                .filter(category -> category.getId().equals(categoryId)).findFirst().get());
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        // One second of idling lets delayed work from the click run before the next started
        // activity is looked at.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Peeked rather than taken, so an intent to anything else stays queued for report to
        // print.
        Intent next = shadowOf(main).peekNextStartedActivity();
        if (next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(CategoryDisplayActivity.class.getName())) {
            // Takes the peeked intent off the queue so report won't print it later.
            shadowOf(main).getNextStartedActivity();
            CategoryDisplayActivity display = Robolectric.buildActivity(CategoryDisplayActivity.class, next).setup().get();
            // Fires the engine's init listener with SUCCESS, as a ready engine would, before the
            // looper is idled and the last spoken text is read.
            shadowOf(display.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("CategoryDisplayActivity: " + display.getSupportActionBar().getTitle()
                    + ", page 1 of " + display.adapter.getCount() + ": "
                    + texts(display.viewPager.getChildAt(0)) + ", buttons: " + texts((View) display.btnLeft.getParent())
                    + ", spoken: " + shadowOf(display.tts).getLastSpokenText());
        } else {
            report(main);
        }
    }

    static void drawer(MainActivity main, String entry) {
        System.out.println("== drawer " + entry);
        // The menu id is looked up by name, so drawer:rate looks for nav_rate. An unknown entry
        // gives 0, and findItem then returns null.
        int id = main.getResources().getIdentifier("nav_" + entry, "id", main.getPackageName());
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
        report(main);
    }

    static void report(MainActivity main) {
        ShadowActivity shadow = shadowOf(main);
        // Drains every started activity in order. A chooser carries the wrapped share intent, and
        // with it the shared text, in EXTRA_INTENT.
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
            System.out.println("Started: " + started);
            if (started.hasExtra(Intent.EXTRA_INTENT)) {
                Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("  sharing: " + inner.getStringExtra(Intent.EXTRA_TEXT));
            }
        }
        ShadowActivity.IntentSenderRequest buy = shadow.getLastIntentSenderRequest();
        // Comparing by identity with the last request seen means only a new buy request prints.
        if (buy != null && buy != lastBuy) {
            System.out.println("Buy intent launched, request code " + buy.requestCode);
        }
        lastBuy = buy;
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
        }
        lastToast = ShadowToast.getLatestToast();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
        System.out.println("Showing: " + shown.getClass().getSimpleName() + " " + texts(shown.getView()));
    }

    /** The texts that a view and its children show. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only visible text views add their text, quoted and followed by a space that the final
        // trim removes. Children of a hidden group are still visited, because only each TextView's
        // own visibility is checked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append('"').append(((TextView) view).getText()).append("\" ");
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString().trim();
    }
}
