package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's results list (RealmResults): Realm's native library does not load on this
 * JVM. A list of models that tells its change listeners each time an element is added.
 */
public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    /** Adds a change listener. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
    }

    /** Removes a change listener. */
    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean add(E element) {
        super.add(element);
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
        return true;
    }
}
