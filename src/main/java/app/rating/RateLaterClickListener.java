/*
 * Listener paired with the "Remind me later" text in RateDialogHelper: it sets REMIND_ME_LATER,
 * which raises the constructor's threshold from 10 to 40 launches, commits synchronously, then
 * dismisses the dialog.
 */
package app.rating;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public class RateLaterClickListener implements DialogInterface.OnClickListener {

    public final RateDialogHelper owner;

    public RateLaterClickListener(RateDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = owner.preferences.prefs.edit();
        editor.putBoolean("REMIND_ME_LATER", true);
        editor.commit();
        dialog.dismiss();
    }
}
