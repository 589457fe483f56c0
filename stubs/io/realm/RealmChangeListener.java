package io.realm;

/**
 * Stand-in for Realm's change listener (RealmChangeListener): Realm's native library does not load
 * on this JVM. Told the results whenever they change.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
