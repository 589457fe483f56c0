package b.b.a;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for AppCompat's multi-choice cursor adapter under the name app.rating.RateDialogHelper
 * uses: each row shows the cursor's label column (params L) in the multi-choice row layout.
 */
public class k extends CursorAdapter {
    private final AlertController.a_2 params;
    private final AlertController controller;

    public k(AlertController.a_2 params, Context context, Cursor cursor, boolean autoRequery,
             AlertController.RecycleListView listView, AlertController controller) {
        super(context, cursor, autoRequery);
        this.params = params;
        this.controller = controller;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return params.b.inflate(controller.M, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(android.R.id.text1))
                .setText(cursor.getString(cursor.getColumnIndexOrThrow(params.L)));
    }
}
