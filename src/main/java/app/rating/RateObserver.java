/*
 * Realm change listener that passes every new result set to RateLiveData.publish, which calls
 * setValue on the owning live data.
 */
package app.rating;

import io.realm.RealmChangeListener;

public class RateObserver implements RealmChangeListener {

    public final RateLiveData owner;

    public RateObserver(RateLiveData owner) {
        this.owner = owner;
    }

    @Override
    public void onChange(Object o) {
        RateLiveData.publish(owner, o);
    }
}
