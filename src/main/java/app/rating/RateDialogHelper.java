/*
 * Counts app launches in shared preferences and, once enough have passed, shows a rating prompt
 * whose three buttons record the user's choice. The constructor does the work: it increments the
 * counter, reads the ALREADY_RATED, NEVER_SHOW_AGAIN and REMIND_ME_LATER flags that the three
 * click listeners write, and may call showDialog(). showDialog() fills the builder's parameters,
 * then copies them onto the dialog's controller and window itself before showing the dialog.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import b.b.a.j;
import b.b.a.k;
import b.b.a.l;
import b.b.a.m;
import b.b.a.n;
import androidx.core.view.ViewCompat;

import com.us.babyeducation.R;

import com.google.android.material.dialog.InsetDialogOnTouchListener;
import d.d.a.b.l.b_2;
import com.google.android.material.shape.MaterialShapeDrawable;

public class RateDialogHelper {

    public Context context;

    public RatePreferences preferences;

    public RateDialogHelper(Context context) {
        this.context = context;

        this.preferences = new RatePreferences(context);

        // The counter is committed before the thresholds are read, so the checks below see the new
        // value: a first launch stores 1, and the tenth launch stores 10 and qualifies.
        int launch_count = preferences.getLaunchCount();
        SharedPreferences.Editor editor = preferences.prefs.edit();
        editor.putInt("NUMBER_OF_LAUNCHES", launch_count + 1);
        editor.commit();

        // Asks after 10 launches, or after 40 once "remind me later" was chosen.
        if (!preferences.prefs.getBoolean("ALREADY_RATED", false)) {
            // ALREADY_RATED or NEVER_SHOW_AGAIN stops the prompt for good. REMIND_ME_LATER only
            // raises the threshold, and the count is never reset, so someone who chose later on
            // launch 12 sees the prompt again on launch 40. Past a threshold the prompt appears on
            // every launch until a button sets a flag.
            if (!preferences.prefs.getBoolean("NEVER_SHOW_AGAIN", false)) {
                if (preferences.prefs.getBoolean("REMIND_ME_LATER", false)) {
                    if (preferences.getLaunchCount() >= 40) {
                        showDialog();
                    }
                } else if (preferences.getLaunchCount() >= 10) {
                    showDialog();
                }
            }
        }
    }

    /**
     * Opens the store app's page for this package. If starting that activity throws, for example
     * when nothing handles the market scheme, it opens the web store page for the same package
     * instead. An exception from the fallback is not caught.
     */
    public void openStore() {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * The builder's parameter object gets the title, message and three labelled buttons, each
     * wired to a listener that writes one preference flag. The rest of the method turns those
     * parameters into the dialog.
     */
    public void showDialog() {
        b_2 builder = new b_2(context);
        AlertController.a_2 params = builder.a;

        params.c = R.mipmap.ic_launcher;
        params.f = "Rate! " + context.getString(R.string.app_name);
        params.h = "If you enjoy using " + context.getString(R.string.app_name) + ", please take a moment to rate it. Thanks for your support!";
        params.i = "Rate";
        params.k = new RateNowClickListener(this);
        params.l = "No, thanks";
        params.n = new RateNeverClickListener(this);
        params.o = "Remind me later";
        params.q = new RateLaterClickListener(this);

        // Creates the dialog from the builder's parameters.
        n dialog = new n(params.a, builder.b_4);
        AlertController controller = dialog.c;
        // A view in params.g replaces the title and icon handling. This method assigns params.g
        // nothing, but it does set the title text and the launcher icon id that the else branch
        // reads.
        View customTitle = params.g;
        if (customTitle != null) {
            controller.G = customTitle;
        } else {
            CharSequence title = params.f;
            if (title != null) {
                controller.e = title;
                TextView titleView = controller.E;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.d;
            if (icon != null) {
                controller.C = icon;
                controller.B = 0;
                ImageView iconView = controller.D;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.D.setImageDrawable(icon);
                }
            }
            int iconId = params.c;
            // A zero id is skipped, as is a zero attribute below. When both are nonzero,
            // controller.b is called twice and the attribute's result comes last.
            if (iconId != 0) {
                controller.b(iconId);
            }
            int iconAttr = params.e;
            if (iconAttr != 0) {
                controller.b(controller.a(iconAttr));
            }
        }
        CharSequence message = params.h;
        if (message != null) {
            controller.f = message;
            TextView messageView = controller.F;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        // A button is added when either its text or its other checked value is set. This method
        // gives text to all three, so Rate, No thanks and Remind me later get their listeners as
        // the positive, negative and neutral buttons.
        if (params.i != null || params.j != null) {
            controller.a(DialogInterface.BUTTON_POSITIVE, params.i, params.k, null, params.j);
        }
        if (params.l != null || params.m != null) {
            controller.a(DialogInterface.BUTTON_NEGATIVE, params.l, params.n, null, params.m);
        }
        if (params.o != null || params.p != null) {
            controller.a(DialogInterface.BUTTON_NEUTRAL, params.o, params.q, null, params.p);
        }
        // The list part runs only when params.v, params.K or params.w is set, and this method
        // assigns none of them.
        if (params.v != null || params.K != null || params.w != null) {
            AlertController.RecycleListView listView = (AlertController.RecycleListView) params.b.inflate(controller.L, null);
            ListAdapter adapter;
            // With params.G set, a cursor picks k and no cursor picks j. Otherwise a cursor gets a
            // SimpleCursorAdapter that maps the column named by params.L to text1; without a
            // cursor params.w is used, or AlertController.c_2 over params.v when params.w is null
            // too.
            if (params.G) {
                Cursor cursor = params.K;
                adapter = cursor == null ? new j(params, params.a, controller.M, android.R.id.text1, params.v, listView)
                        : new k(params, params.a, cursor, false, listView, controller);
            } else {
                int itemLayout = params.H ? controller.N : controller.O;
                Cursor cursor = params.K;
                if (cursor != null) {
                    adapter = new SimpleCursorAdapter(params.a, itemLayout, cursor, new String[]{params.L},
                            new int[]{android.R.id.text1});
                } else {
                    adapter = params.w;
                    if (adapter == null) {
                        adapter = new AlertController.c_2(params.a, itemLayout, android.R.id.text1, params.v);
                    }
                }
            }
            controller.H = adapter;
            controller.I = params.I;
            if (params.x != null) {
                listView.setOnItemClickListener(new l(params, controller));
            } else if (params.J != null) {
                listView.setOnItemClickListener(new m(params, listView, controller));
            }
            AdapterView.OnItemSelectedListener selectedListener = params.N;
            if (selectedListener != null) {
                listView.setOnItemSelectedListener(selectedListener);
            }
            // Modes 1 and 2 are ListView's single and multiple choice modes. params.H is tested
            // first, so single choice wins when both flags are set.
            if (params.H) {
                listView.setChoiceMode(1);
            } else if (params.G) {
                listView.setChoiceMode(2);
            }
            controller.g = listView;
        }
        View customView = params.z;
        // A view in params.z takes precedence over the layout id in params.y; controller.n records
        // whether params.A to params.D were copied along with the view.
        if (customView != null) {
            if (params.E) {
                int left = params.A;
                int top = params.B;
                int right = params.C;
                int bottom = params.D;
                controller.h = customView;
                controller.i = 0;
                controller.n = true;
                controller.j_3 = left;
                controller.k = top;
                controller.l = right;
                controller.m = bottom;
            } else {
                controller.h = customView;
                controller.i = 0;
                controller.n = false;
            }
        } else {
            int customLayout = params.y;
            if (customLayout != 0) {
                controller.h = null;
                controller.i = customLayout;
                controller.n = false;
            }
        }
        // Outside-touch cancelling is switched on only for a cancelable dialog. The cancel and
        // dismiss listeners are set even when null; the key listener is set only when present.
        dialog.setCancelable(builder.a.r);
        if (builder.a.r) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(builder.a.s);
        dialog.setOnDismissListener(builder.a.t);
        DialogInterface.OnKeyListener keyListener = builder.a.u;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        // A MaterialShapeDrawable background first takes the decor view's elevation. The same
        // drawable is then wrapped with builder.g's four insets, and the decor view's touch
        // listener gets that same rect.
        Drawable background = builder.f;
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(ViewCompat.getElevation(decorView));
        }
        Drawable insetBackground = builder.f;
        Rect insets = builder.g;
        window.setBackgroundDrawable(new InsetDrawable(insetBackground, insets.left, insets.top, insets.right, insets.bottom));
        decorView.setOnTouchListener(new InsetDialogOnTouchListener(dialog, builder.g));

        dialog.show();
    }
}
