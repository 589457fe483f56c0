package androidx.versionedparcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Stand-in for androidx's VersionedParcel with the members that app.parcel.ParcelVersionedParcel
 * uses (the real class, which androidx.core brings, has many more abstract methods). It holds the
 * three caches that a parcel hands on to its sub-parcels, and names the field calls that a parcel
 * implements.
 */
public abstract class VersionedParcel {

    /** Read methods, by class name. */
    public final ArrayMap<String, Method> mReadCache;
    /** Write methods, by class name. */
    public final ArrayMap<String, Method> mWriteCache;
    /** Parcelizer classes, by class name. */
    public final ArrayMap<String, Class> mParcelizerCache;

    public VersionedParcel(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
                           ArrayMap<String, Class> parcelizerCache) {
        mReadCache = readCache;
        mWriteCache = writeCache;
        mParcelizerCache = parcelizerCache;
    }

    /** Closes the field being written. */
    public abstract void closeField();

    /** A parcel for a nested object, from the current position. */
    public abstract VersionedParcel createSubParcel();

    /** Moves to the field with this id; false when there is none. */
    public abstract boolean readField(int fieldId);

    /** Starts writing the field with this id. */
    public abstract void setOutputField(int fieldId);

    public abstract String readString();
}
