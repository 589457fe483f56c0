package e.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's results list (RealmResults): Realm's native library does not load on this
 * JVM. A list of models that tells its change listeners each time an element is added.
 */
public class C<E extends y> extends ArrayList<E> {

    private final List<u<C<E>>> listeners = new ArrayList<>();

    /** Adds a change listener. */
    public void b(u<C<E>> listener) {
        listeners.add(listener);
    }

    /** Removes a change listener. */
    public void a(u<C<E>> listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean add(E element) {
        super.add(element);
        for (u<C<E>> listener : new ArrayList<>(listeners)) {
            listener.a(this);
        }
        return true;
    }
}
