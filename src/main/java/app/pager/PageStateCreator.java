package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.viewpager.widget.ViewPager;

/**
 * Creator for ViewPager saved state. The loader-less path passes a null class loader through.
 */
public final class PageStateCreator implements Parcelable.ClassLoaderCreator<ViewPager.SavedState> {
  @Override
  public ViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
    return new ViewPager.SavedState(in, loader);
  }

  @Override
  public ViewPager.SavedState[] newArray(int size) {
    return new ViewPager.SavedState[size];
  }

  @Override
  public ViewPager.SavedState createFromParcel(Parcel in) {
    return new ViewPager.SavedState(in, null);
  }
}
