package b.b.a;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for AppCompat's multi-choice list adapter under the name app.rating.RateDialogHelper
 * uses: the items in the multi-choice row layout; the list view keeps which are checked.
 */
public class j extends ArrayAdapter<CharSequence> {
    public j(AlertController.a_2 params, Context context, int resource, int textViewResourceId,
             CharSequence[] items, AlertController.RecycleListView listView) {
        super(context, resource, textViewResourceId, items);
    }
}
