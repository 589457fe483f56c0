package b.b.a;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for AppCompat's list item listener under the name app.rating.RateDialogHelper uses: a
 * tapped item goes to the params' item listener (x), and the dialog closes unless it is a
 * single-choice list (H).
 */
public class l implements AdapterView.OnItemClickListener {
    private final AlertController.a_2 params;
    private final AlertController controller;

    public l(AlertController.a_2 params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.x.onClick(controller.dialog, position);
        if (!params.H) {
            controller.dialog.dismiss();
        }
    }
}
