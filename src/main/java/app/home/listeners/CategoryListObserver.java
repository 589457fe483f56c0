/*
 * On each change to the observed list, stores it on the home fragment and sets a new
 * CategoryAdapter built on it into the grid, instead of updating the existing adapter.
 * CategoryItemClickListener indexes this same list.
 */
package app.home.listeners;

import androidx.lifecycle.Observer;

import com.us.babyeducation.adapters.CategoryAdapter;
import com.us.babyeducation.fragments.HomeFragment;

import java.util.List;

public class CategoryListObserver implements Observer {

    public final HomeFragment fragment;

    public CategoryListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List list    = (List) o;
        fragment.categories = list;
        fragment.adapter = new CategoryAdapter(fragment.activity, list);
        fragment.gridView.setAdapter(fragment.adapter);
    }
}
