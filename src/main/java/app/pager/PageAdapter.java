/*
 * An abstract base for pager adapters that subclasses fill in with page count, view-to-object
 * matching, item creation and removal, update start and finish, position lookup and state restore.
 * Change notices go to two places: one directly set observer and a DataSetObservable that any
 * number of observers can join.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter {
  public final DataSetObservable observable = new DataSetObservable();
  public DataSetObserver observer;

  /**
   * Replaces any earlier observer, so only one direct observer is kept; passing null turns direct
   * notices off.
   */
  public void setDataSetObserver(DataSetObserver observer) {
    synchronized (this) {
      this.observer = observer;
    }
  }

  /**
   * Notifies the single observer first, then all observers registered on the observable.
   */
  public void notifyDataSetChanged() {
    synchronized (this) {
      if (observer != null)
        observer.onChanged();
    }
    // Runs after the lock is released, so observers registered on the observable are called
    // without holding this adapter's monitor.
    observable.notifyChanged();
  }

  public abstract int getCount();

  public abstract boolean isViewFromObject(View view, Object theInstance);

  /**
   * Defaults to 1, a full-width page; subclasses override this for narrower pages.
   */
  public float getPageWidth(int position) {
    return 1f;
  }

  public abstract void startUpdate(ViewGroup parent);

  public abstract void instantiateItem(ViewGroup container, int position, Object theInstanceView);

  public abstract void destroyItem(ViewGroup container, int position, Object theInstance);

  public abstract void finishUpdate(ViewGroup container);

  public abstract int getItemPosition(Object object);

  public abstract void restoreState(Parcelable state, ClassLoader loader);
}
