package b.b.a;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Stand-in for AppCompat's alert dialog under the name app.rating.RateDialogHelper uses. Built on
 * the real AppCompatDialog; its controller c holds its parts and builds its content.
 */
public class n extends AppCompatDialog {

    public final AlertController c;

    public n(Context context, int theme) {
        super(context, theme);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        c = new AlertController(getContext(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(c.installContent());
    }
}
