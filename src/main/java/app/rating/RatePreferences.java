/*
 * Opens the private "default_preference" store that all the rating classes share; getLaunchCount
 * returns the stored launch counter, or 0 before the first write.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

public class RatePreferences {
    public static String prefsName = "default_preference";
    public SharedPreferences prefs;

    public RatePreferences(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public int getLaunchCount() {
        return prefs.getInt("NUMBER_OF_LAUNCHES", 0);
    }
}
