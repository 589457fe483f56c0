package app.category.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.l.a.D;
import b.l.a.o;

import app.education.ui.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends D {

    public List<CategoryItem> categories = new ArrayList<>();

    public CategoryPagerAdapter(o fm) {
        super(fm);
        // Empties whatever fm.b() returns, if anything, before any page is built.
        if (fm.b() != null) {
            fm.b().clear();
        }
    }

    @Override
    public int a() {
        return categories.size();
    }

    // Saves the page fragment's state and removes it from the pager.
    @Override
    public void a(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // e is created on the first removal and then reused.
        if (this.e == null) {
            this.e = c.a();        }
        // Pads f with nulls so that index position exists before the set below.
        while (this.f.size() <= position) {
            this.f.add(null);        }
        // State is saved only when v() is true for the fragment; otherwise the slot is null.
        this.f.set(position, fragment.v() ? c.a(fragment) : null);
        this.g_3.set(position, null);
        this.e.a(fragment);
        // h must not keep pointing at a fragment that has been removed.
        if (fragment == this.h) {
            this.h = null;
        }
    }

    // Every page is recreated when the data changes.
    @Override
    public int a(Object object) {
        return -2;
    }
}
