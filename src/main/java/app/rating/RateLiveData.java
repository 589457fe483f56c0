package app.rating;

import androidx.lifecycle.LiveData;

import io.realm.RealmResults;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;

public class RateLiveData<T extends RealmModel> extends LiveData<RealmResults<T>> {

    public final RealmChangeListener<RealmResults<T>> observer;
    public RealmResults<T> source;

    public RateLiveData(RealmResults<T> source) {
        observer = new RateObserver(this);
        this.source = source;
        // Publishes the starting source at once, so the first observer already sees a value.
        // setValue must run on the main thread.
        observer.onChange(this.source);
    }

    // Lets the change listener set a new value on the given live data.
    public static void publish(RateLiveData liveData, Object value) {
        liveData.setValue(value);
    }

    @Override
    public void onActive() {
        // Paired with onInactive: each onActive adds the observer to the source's change
        // listeners, and each onInactive removes it.
        source.addChangeListener(observer);
    }

    @Override
    public void onInactive() {
        source.removeChangeListener(observer);
    }
}
