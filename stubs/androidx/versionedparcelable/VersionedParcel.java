package androidx.versionedparcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Stand-in for androidx's VersionedParcel under the member names app.parcel.ParcelVersionedParcel
 * uses (the real class, which androidx.core brings, names them otherwise and has many more abstract
 * methods). It holds the three caches that a parcel hands on to its sub-parcels, and names the field
 * calls that a parcel implements.
 */
public abstract class VersionedParcel {

    /** Read methods, by class name. */
    public final ArrayMap<String, Method> a;
    /** Write methods, by class name. */
    public final ArrayMap<String, Method> b;
    /** Parcelizer classes, by class name. */
    public final ArrayMap<String, Class> c;

    public VersionedParcel(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
                           ArrayMap<String, Class> parcelizerCache) {
        a = readCache;
        b = writeCache;
        c = parcelizerCache;
    }

    /** Closes the field being written. */
    public abstract void a();

    /** A parcel for a nested object, from the current position. */
    public abstract VersionedParcel b();

    /** Moves to the field with this id; false when there is none. */
    public abstract boolean a(int fieldId);

    /** Starts writing the field with this id. */
    public abstract void b(int fieldId);

    public abstract String c();
}
