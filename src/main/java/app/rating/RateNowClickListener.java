/*
 * Listener for the "Rate" text: it opens the store first, then commits ALREADY_RATED and
 * dismisses. If openStore's fallback throws, neither the flag write nor the dismiss happens.
 */
package app.rating;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public class RateNowClickListener implements DialogInterface.OnClickListener {

    public final RateDialogHelper owner;

    public RateNowClickListener(RateDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.openStore();
        SharedPreferences.Editor editor = owner.preferences.prefs.edit();
        editor.putBoolean("ALREADY_RATED", true);
        editor.commit();
        dialog.dismiss();
    }
}
