/*
 * Reacts to page selection in the category pager: shows or hides the previous and next buttons,
 * stops playback or refreshes the play buttons, then speaks the selected item's text.
 */
package app.category.display;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.us.babyeducation.activities.CategoryDisplayActivity;

public class CategoryPageChangeListener implements ViewPager.OnPageChangeListener {

    public final CategoryDisplayActivity activity;

    public CategoryPageChangeListener(CategoryDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // On the first page the previous button is hidden; with a single item, page 0 is also the
        // last, so the next button hides too and playback stops.
        if (position == 0) {
            activity.btnLeft.setVisibility(View.GONE);
            if (position == activity.displayItems.size()-1) {
                activity.btnRight.setVisibility(View.GONE);
                activity.stopPlayback();
            } else {
                activity.btnRight.setVisibility(View.VISIBLE);
                activity.updatePlayButtons();
            }
        } else if (position == activity.displayItems.size()-1) {
            // On the last of several pages there is nothing to advance to, so playback stops and
            // only the previous button stays visible.
            activity.stopPlayback();
            activity.btnRight.setVisibility(View.GONE);
            activity.btnLeft.setVisibility(View.VISIBLE);
        } else {
            activity.updatePlayButtons();
            activity.btnRight.setVisibility(View.VISIBLE);
            activity.btnLeft.setVisibility(View.VISIBLE);
        }

        // Runs for every selected page whatever branch ran above; displayItems must hold at least
        // position + 1 items.
        activity.speak(activity.getItemText(activity.displayItems.get(position)));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
