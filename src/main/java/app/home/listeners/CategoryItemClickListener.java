/*
 * Opens a tapped category from the home grid or reports it as locked. A tap less than 1000 ms
 * after the last accepted one is dropped, measured on the elapsed-realtime clock.
 */
package app.home.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import com.us.babyeducation.activities.CategoryDisplayActivity;
import com.us.babyeducation.fragments.HomeFragment;

import store.access.state.AccessState;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    public final HomeFragment fragment;
    public long lastClickTime;

    public CategoryItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
        lastClickTime = 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores clicks that come within a second of the previous one.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        // Only accepted taps move lastClickTime: if one is accepted at 5000 ms, a tap at 5600 is
        // dropped and a tap at 6000 is accepted.
        lastClickTime = SystemClock.elapsedRealtime();
        String catId = fragment.categories.get(position).getId();

        // Ids c13 and c10 open regardless of access, compared ignoring case; any other id needs
        // AccessState.fullAccess, or the fragment's listener gets onLockedCategoryClick().
        if (catId.equalsIgnoreCase("c13") ||catId.equalsIgnoreCase("c10") || AccessState.fullAccess) {
            CategoryDisplayActivity.start(fragment.activity, catId);
        } else {
            fragment.listener.onLockedCategoryClick();
        }
    }
}
