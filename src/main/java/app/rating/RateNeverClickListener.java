/*
 * Listener paired with the "No, thanks" text in RateDialogHelper: it commits NEVER_SHOW_AGAIN,
 * which makes the constructor skip the prompt on every later launch, then dismisses the dialog.
 */
package app.rating;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public class RateNeverClickListener implements DialogInterface.OnClickListener {

    public final RateDialogHelper owner;

    public RateNeverClickListener(RateDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = owner.preferences.prefs.edit();
        editor.putBoolean("NEVER_SHOW_AGAIN", true);
        editor.commit();
        dialog.dismiss();
    }
}
