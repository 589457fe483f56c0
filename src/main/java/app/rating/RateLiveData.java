package app.rating;

import androidx.lifecycle.LiveData;

import e.b.C;
import e.b.u;
import e.b.y;

public class RateLiveData<T extends y> extends LiveData<C<T>> {

    public final u<C<T>> observer;
    public C<T> source;

    public RateLiveData(C<T> source) {
        observer = new RateObserver(this);
        this.source = source;
        // Publishes the starting source at once, so the first observer already sees a value.
        // setValue must run on the main thread.
        observer.a(this.source);
    }

    // Lets the change listener set a new value on the given live data.
    public static void publish(RateLiveData liveData, Object value) {
        liveData.setValue(value);
    }

    @Override
    public void onActive() {
        // Paired with onInactive: each onActive passes the observer to source.b(), and each
        // onInactive passes it to source.a().
        source.b(observer);
    }

    @Override
    public void onInactive() {
        source.a(observer);
    }
}
