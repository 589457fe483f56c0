/*
 * Sends each click that survives DebouncingOnClickListener's filtering to the activity's
 * displayPrevious(). The constructor keeps only the activity, not the view binding it receives.
 */
package app.category.display;

import android.view.View;

import com.us.babyeducation.activities.CategoryDisplayActivity;
import com.us.babyeducation.activities.CategoryDisplayActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class PreviousClickListener extends DebouncingOnClickListener {

    public final CategoryDisplayActivity activity;

    public PreviousClickListener(CategoryDisplayActivity_ViewBinding viewBinding, CategoryDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.displayPrevious();
    }
}
