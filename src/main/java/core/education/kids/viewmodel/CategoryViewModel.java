/*
 * Loads a category's items on demand: loadCategory finds a string array whose resource name is the
 * category id and replaces items with a new RateLiveData holding one item per string. getItems
 * returns null until loadCategory has run.
 */
package core.education.kids.viewmodel;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;

import app.home.core.models.CategoryItem;
import app.rating.RateLiveData;

import io.realm.RealmResults;

/**
 * One category's items, read from the array named by the category's id. Each item's name is
 * also its image.
 */
public class CategoryViewModel extends AndroidViewModel {

    public RateLiveData<CategoryItem> items;

    public CategoryViewModel(Application application) {
        super(application);
    }

    public void loadCategory(String categoryId) {
        Resources resources = getApplication().getResources();
        // getIdentifier gives 0 for an id with no matching array, and getStringArray(0) then
        // throws Resources.NotFoundException.
        int arrayId = resources.getIdentifier(categoryId, "array", getApplication().getPackageName());
        RealmResults<CategoryItem> list = new RealmResults<>();
        for (String name : resources.getStringArray(arrayId)) {
            list.add(new CategoryItem(name, name));
        }
        items = new RateLiveData<>(list);
    }

    public RateLiveData<CategoryItem> getItems() {
        return items;
    }
}
