package app.category.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.home.core.models.CategoryItem;

import com.us.babyeducation.fragments.ItemDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    public List<CategoryItem> categories = new ArrayList<>();

    public CategoryPagerAdapter(FragmentManager fm) {
        super(fm);
        // Empties whatever fm.getFragments() returns, if anything, before any page is built.
        if (fm.getFragments() != null) {
            fm.getFragments().clear();
        }
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    // Every page is recreated when the data changes.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    // Each page shows one item.
    @Override
    public Fragment getItem(int position) {
        ItemDetailFragment fragment = new ItemDetailFragment();
        fragment.item = categories.get(position);
        return fragment;
    }
}
