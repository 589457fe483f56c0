package app.category.display;

import androidx.lifecycle.Observer;

import com.us.babyeducation.activities.CategoryDisplayActivity;

import io.realm.RealmResults;

public class CategoriesObserver implements Observer {

    public final CategoryDisplayActivity activity;

    public CategoriesObserver(CategoryDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The activity and the adapter get the same list instance before notifyDataSetChanged() is
        // called.
        RealmResults list = (RealmResults) o;
        activity.displayItems = list;
        activity.adapter.categories = list;
        activity.adapter.notifyDataSetChanged();
    }
}
