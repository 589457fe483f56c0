package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

  /**
   * A VersionedParcel over an android Parcel. Each field is written as a size int, a field id int
   * and then the payload. The size counts from the start of the size int, so a reader reaches the
   * next field by adding it.
   */
  public class ParcelVersionedParcel extends VersionedParcel {

    public final int endPosition;
    public final int startPosition;
    public final Parcel parcel;
    public final String prefix;
    public final SparseIntArray offsets = new SparseIntArray();
    public int position;
    public int currentField = -1;
    public int fieldId = -1;

    public ParcelVersionedParcel(Parcel parcel) {
      this(
          parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
          new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(
        Parcel parcel,
        int start,
        int end,
        String prefix,
        ArrayMap<String, Method> baseMethodCache,
        ArrayMap<String, Method> parcelizableMethodCache,
        ArrayMap<String, Class> parcelizableClassCache) {

      super(baseMethodCache, parcelizableMethodCache, parcelizableClassCache);
      this.parcel = parcel;
      this.startPosition = start;
      this.endPosition = end;
      this.position = this.startPosition;
      this.prefix = prefix;
    }

    @Override
    public VersionedParcel createSubParcel() {
      // The child starts at the parcel's current position. If this reader has not advanced yet,
      // the child keeps the whole end bound; otherwise it ends where the field last found ends.
      return new ParcelVersionedParcel(
          parcel,
          parcel.dataPosition(),
          position == startPosition ? endPosition : position,
          prefix + "  ",
          mReadCache,
          mWriteCache,
          mParcelizerCache
      );
    }

    @Override
    public boolean readField(int fieldNumber) {
      while (position < endPosition) {
        if (fieldId == fieldNumber) {
          return true;
        }
        // We've already gone past the point where this field should have been written.
        if (String.valueOf(fieldId).compareTo(String.valueOf(fieldNumber)) > 0) {
          return false;
        }
        // Skip to the next field and keep looking.
        parcel.setDataPosition(position);
        int size = parcel.readInt();
        fieldId = parcel.readInt();
        position += size;
      }
      // Reached the end bound: true only if the last header read carried the wanted id.
      return fieldId == fieldNumber;
    }

    @Override
    public void setOutputField(int fieldId) {
      // Closes any field still open, so its size is stored before the next header begins.
      closeField();
      currentField = fieldId;
      // Remembers where the size placeholder sits so closeField() can patch it when the field is
      // closed.
      offsets.put(currentField, parcel.dataPosition());
      // Placeholder for the field size, filled in when the field is closed.
      parcel.writeInt(0);
      parcel.writeInt(currentField);
    }

    @Override
    public String readString() {
      return parcel.readString();
    }

    @Override
    public void closeField() {
      // Writes the size of the field that is currently open into its placeholder.
      if (currentField >= 0) {
        // Example: a header written at offset 40 with the payload ending at 60 stores 20 at offset
        // 40, and writing then resumes at 60.
        int position = offsets.get(currentField);
        int currentPosition = parcel.dataPosition();
        parcel.setDataPosition(position);
        parcel.writeInt(currentPosition - position);
        parcel.setDataPosition(currentPosition);
      }
    }
  }
