package e.b;

/**
 * Stand-in for Realm's change listener (RealmChangeListener): Realm's native library does not load
 * on this JVM. Told the results whenever they change.
 */
public interface u<T> {
    void a(T t);
}
