/*
 * Builds the alert's views in code as one vertical layout, unlike AppCompat, which inflates its
 * alert dialog layout. installContent reads the fields once, so a title or message set afterwards
 * does not reach the shown views, while AppCompat updates them; only the icon setter updates the
 * view here.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.R;

/**
 * Stand-in for AppCompat's alert dialog controller under the member names that
 * app.rating.RateDialogHelper reads (the real class keeps them private, under other names). It
 * holds the dialog's parts and builds its content: icon and title, message, list, custom view and
 * the buttons, stacked. A button calls its listener with the dialog and its which, then closes
 * the dialog.
 */
public class AlertController {

    /** The dialog's parameters, as a builder gathers them. */
    public static class a_2 {
        public final Context a;
        public final LayoutInflater b;
        public int c;
        public Drawable d;
        public int e;
        public CharSequence f;
        public View g;
        public CharSequence h;
        public CharSequence i;
        public Drawable j;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public Drawable m;
        public DialogInterface.OnClickListener n;
        public CharSequence o;
        public Drawable p;
        public DialogInterface.OnClickListener q;
        public boolean r = true;
        public DialogInterface.OnCancelListener s;
        public DialogInterface.OnDismissListener t;
        public DialogInterface.OnKeyListener u;
        public CharSequence[] v;
        public ListAdapter w;
        public DialogInterface.OnClickListener x;
        public int y;
        public View z;
        public int A;
        public int B;
        public int C;
        public int D;
        public boolean E;
        public boolean G;
        public boolean H;
        public int I = -1;
        public DialogInterface.OnMultiChoiceClickListener J;
        public android.database.Cursor K;
        public String L;
        public android.widget.AdapterView.OnItemSelectedListener N;

        public a_2(Context context) {
            a = context;
            b = LayoutInflater.from(context);
        }
    }

    /** A list adapter whose ids are its positions, for single-choice lists. */
    public static class c_2 extends ArrayAdapter<CharSequence> {
        public c_2(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /** The list view of the dialog's list layout. */
    public static class RecycleListView extends ListView {
        public RecycleListView(Context context) {
            super(context);
        }

        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public final DialogInterface dialog;
    private final Context context;
    private final CharSequence[] buttonTexts = new CharSequence[3];
    private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];
    private final Message[] buttonMessages = new Message[3];
    private final Drawable[] buttonIcons = new Drawable[3];

    public int B;
    public Drawable C;
    public ImageView D;
    public TextView E;
    public TextView F;
    public View G;
    public ListAdapter H;
    public int I = -1;
    public final int L = R.layout.abc_select_dialog_material;
    public final int M = R.layout.select_dialog_multichoice_material;
    public final int N = R.layout.select_dialog_singlechoice_material;
    public final int O = R.layout.select_dialog_item_material;
    public CharSequence e;
    public CharSequence f;
    public ListView g;
    public View h;
    public int i;
    public boolean n;
    public int j_3;
    public int k;
    public int l;
    public int m;

    public AlertController(Context context, DialogInterface dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    /** Sets the icon from a drawable resource; 0 hides it. */
    public void b(int resId) {
        C = null;
        B = resId;
        if (D != null) {
            D.setVisibility(resId != 0 ? View.VISIBLE : View.GONE);
            if (resId != 0) {
                D.setImageResource(resId);
            }
        }
    }

    /** The resource that a theme attribute points at. */
    public int a(int attrId) {
        TypedValue out = new TypedValue();
        context.getTheme().resolveAttribute(attrId, out, true);
        return out.resourceId;
    }

    /** Sets a button: which is DialogInterface.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL. */
    public void a(int which, CharSequence text, DialogInterface.OnClickListener listener, Message msg, Drawable icon) {
        // Maps -1, -2 and -3 to slots 0, 1 and 2. Any other value throws
        // ArrayIndexOutOfBoundsException here, while AppCompat throws IllegalArgumentException for
        // an unknown button.
        int index = -1 - which;
        buttonTexts[index] = text;
        buttonListeners[index] = listener;
        buttonMessages[index] = msg;
        buttonIcons[index] = icon;
    }

    /** Builds the dialog's content from what was set. */
    public View installContent() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding / 3);
        if (G != null) {
            root.addView(G);
        } else {
            LinearLayout titleRow = new LinearLayout(context);
            titleRow.setGravity(Gravity.CENTER_VERTICAL);
            D = new ImageView(context);
            if (C != null) {
                D.setImageDrawable(C);
            } else if (B != 0) {
                D.setImageResource(B);
            } else {
                D.setVisibility(View.GONE);
            }
            E = new TextView(context);
            E.setText(e);
            E.setTextAppearance(R.style.TextAppearance_AppCompat_Title);
            E.setPadding(padding / 2, 0, 0, 0);
            titleRow.addView(D);
            titleRow.addView(E);
            root.addView(titleRow);
        }
        F = new TextView(context);
        F.setText(f);
        F.setTextAppearance(R.style.TextAppearance_AppCompat_Subhead);
        F.setPadding(0, padding / 2, 0, 0);
        F.setVisibility(f != null ? View.VISIBLE : View.GONE);
        root.addView(F);
        if (g != null) {
            g.setAdapter(H);
            if (I > -1) {
                g.setItemChecked(I, true);
                g.setSelection(I);
            }
            root.addView(g);
        }
        View custom = h != null ? h : i != 0 ? LayoutInflater.from(context).inflate(i, root, false) : null;
        if (custom != null) {
            if (n) {
                custom.setPadding(j_3, k, l, m);
            }
            root.addView(custom);
        }
        // The buttons are stacked, aligned to the end and the positive one first, as the real
        // button bar lays them out when one row doesn't fit a phone's dialog.
        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.VERTICAL);
        buttonBar.setGravity(Gravity.END);
        int[] ids = {android.R.id.button1, android.R.id.button2, android.R.id.button3};
        for (int index : new int[]{0, 1, 2}) {
            if (buttonTexts[index] == null && buttonIcons[index] == null) {
                continue;
            }
            Button button = new Button(context);
            button.setId(ids[index]);
            button.setText(buttonTexts[index]);
            button.setCompoundDrawablesWithIntrinsicBounds(buttonIcons[index], null, null, null);
            button.setOnClickListener(view -> onButtonClick(index));
            buttonBar.addView(button, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        root.addView(buttonBar);
        return root;
    }

    /**
     * The listener runs and the dialog is dismissed at once, on the calling thread. AppCompat
     * sends both through the dialog's handler, so there they run later on its looper. When a
     * listener and a message are both set, the listener wins here, while AppCompat sends the
     * message.
     */
    private void onButtonClick(int index) {
        if (buttonListeners[index] != null) {
            buttonListeners[index].onClick(dialog, -1 - index);
        } else if (buttonMessages[index] != null) {
            Message.obtain(buttonMessages[index]).sendToTarget();
        }
        dialog.dismiss();
    }
}
