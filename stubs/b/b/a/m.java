package b.b.a;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for AppCompat's multi-choice item listener under the name app.rating.RateDialogHelper
 * uses: a tapped item goes to the params' multi-choice listener (J) with its new checked state.
 */
public class m implements AdapterView.OnItemClickListener {
    private final AlertController.a_2 params;
    private final AlertController.RecycleListView listView;
    private final AlertController controller;

    public m(AlertController.a_2 params, AlertController.RecycleListView listView, AlertController controller) {
        this.params = params;
        this.listView = listView;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.J.onClick(controller.dialog, position, listView.isItemChecked(position));
    }
}
