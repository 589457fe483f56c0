package app.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.us.babyeducation.R;

/**
 * Actions that the screens share: their theme, short messages, and the store page.
 */
public class AppActions {

    /**
     * Sets the app's theme, with the theme's action bar or without one (the activity's toolbar
     * is then its bar). Call it before super.onCreate.
     */
    public static void applyTheme(Activity activity, boolean withActionBar) {
        activity.setTheme(withActionBar ? R.style.AppTheme : R.style.AppTheme_NoActionBar);
    }

    /**
     * Sets the app's theme with the colours of the category's style, Category.&lt;id&gt;.
     */
    public static void applyCategoryTheme(Activity activity, String categoryId, boolean withActionBar) {
        applyTheme(activity, withActionBar);
        int style = activity.getResources().getIdentifier("Category." + categoryId, "style", activity.getPackageName());
        activity.getTheme().applyStyle(style, true);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private static String storeLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /**
     * Opens the app's page in the store app, or on the web where no store app is installed.
     */
    public static void rateApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(context))));
        }
    }

    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, storeLink(context));
        context.startActivity(Intent.createChooser(share, context.getString(R.string.menu_share)));
    }
}
