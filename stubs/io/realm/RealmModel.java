package io.realm;

/**
 * Stand-in for Realm's model interface (RealmModel): Realm's native library does not load on this
 * JVM. A marker for the classes that the results list holds.
 */
public interface RealmModel {
}
