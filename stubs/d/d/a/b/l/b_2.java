package d.d.a.b.l;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.app.AlertController;

import com.google.android.material.R;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Stand-in for Material's alert dialog builder under the member names app.rating.RateDialogHelper
 * reads: its params a, its dialog theme b_4 (the theme's alertDialogTheme), its background f (a
 * MaterialShapeDrawable in the theme's surface colour) and that background's insets g.
 */
public class b_2 {

    public final AlertController.a_2 a;
    public final int b_4;
    public Drawable f;
    public Rect g;

    public b_2(Context context) {
        a = new AlertController.a_2(context);
        TypedValue value = new TypedValue();
        b_4 = context.getTheme().resolveAttribute(R.attr.alertDialogTheme, value, true) ? value.resourceId : 0;
        int surface = context.getTheme().resolveAttribute(R.attr.colorSurface, value, true) ? value.data : Color.WHITE;
        MaterialShapeDrawable background = new MaterialShapeDrawable();
        background.initializeElevationOverlay(context);
        background.setFillColor(ColorStateList.valueOf(surface));
        f = background;
        Resources resources = context.getResources();
        g = new Rect(
                resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start),
                resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top),
                resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end),
                resources.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
    }
}
