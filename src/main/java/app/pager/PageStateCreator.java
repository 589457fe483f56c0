/*
 * Rebuilds ViewPager.SavedState from a Parcel by passing the work to ViewPager.SavedState.CREATOR,
 * cast so that a class loader can be passed through.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.viewpager.widget.ViewPager;

public final class PageStateCreator implements Parcelable.ClassLoaderCreator<ViewPager.SavedState> {
  @Override
  public ViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
    return ((Parcelable.ClassLoaderCreator<ViewPager.SavedState>) ViewPager.SavedState.CREATOR).createFromParcel(in, loader);
  }

  @Override
  public ViewPager.SavedState[] newArray(int size) {
    return new ViewPager.SavedState[size];
  }

  @Override
  public ViewPager.SavedState createFromParcel(Parcel in) {
    // A null loader is passed when the caller gives none.
    return createFromParcel(in, null);
  }
}
