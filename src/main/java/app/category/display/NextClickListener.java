/*
 * Forwards each click that DebouncingOnClickListener lets through to the activity's displayNext().
 * Only the activity is stored; the view-binding argument is accepted but not kept.
 */
package app.category.display;

import android.view.View;

import com.us.babyeducation.activities.CategoryDisplayActivity;
import com.us.babyeducation.activities.CategoryDisplayActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class NextClickListener extends DebouncingOnClickListener {

    public final CategoryDisplayActivity activity;

    public NextClickListener(CategoryDisplayActivity_ViewBinding viewBinding, CategoryDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.displayNext();
    }
}
