/*
 * Builds the home grid's category list lazily from the categories string array, one category per
 * string with that string as both id and name, and hands it out wrapped in a RateLiveData.
 */
package app.home.core.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.us.babyeducation.R;

import app.home.core.models.Category;
import app.rating.RateLiveData;

import io.realm.RealmResults;

/**
 * The home grid's categories, read once from the categories array; each id is also its name.
 */
public class HomeViewModel extends AndroidViewModel {

    public RateLiveData<Category> categories;

    public HomeViewModel(Application application) {
        super(application);
    }

    public RateLiveData<Category> getCategories() {
        // A null field means the list isn't built yet; once built, the same instance goes to every
        // later caller and the array isn't read again.
        if (categories == null) {
            RealmResults<Category> list = new RealmResults<>();
            for (String id : getApplication().getResources().getStringArray(R.array.categories)) {
                list.add(new Category(id, id));
            }
            categories = new RateLiveData<>(list);
        }
        return categories;
    }
}
