/*
 * Tests small public classes the app carries: a pager adapter's notification order, reading a
 * saved ViewPager state back, a parcel that writes and finds numbered fields, and joining a
 * container's library versions into a user-agent string. Each test builds its inputs directly,
 * without starting any screen.
 */
package com.us.babyeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.pager.PageAdapter;
import app.pager.PageStateCreator;
import app.parcel.ParcelVersionedParcel;

import d.d.b.b.a_2;
import d.d.b.g.b_2;
import d.d.b.g.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The pieces the app carries as public classes. */
public class CarriedPiecesTest extends AppTestBase {

    @Test
    public void pageAdapterTellsItsObserverAndThenTheObservablesObservers() {
        List<String> told = new ArrayList<>();
        // Every abstract method is stubbed, since only the notification path is exercised.
        PageAdapter adapter = new PageAdapter() {
            @Override public int getCount() { return 0; }
            @Override public boolean isViewFromObject(View view, Object instance) { return false; }
            @Override public void startUpdate(ViewGroup parent) { }
            @Override public void instantiateItem(ViewGroup container, int position, Object view) { }
            @Override public void destroyItem(ViewGroup container, int position, Object instance) { }
            @Override public void finishUpdate(ViewGroup container) { }
            @Override public int getItemPosition(Object object) { return 0; }
            @Override public void restoreState(Parcelable state, ClassLoader loader) { }
        };
        adapter.observable.registerObserver(observer(told, "observable"));
        adapter.setDataSetObserver(observer(told, "own"));
        adapter.notifyDataSetChanged();
        // The adapter's own observer is expected to be told before the observers registered on its
        // observable.
        assertEquals(Arrays.asList("own", "observable"), told);
    }

    @Test
    public void pageStateCreatorReadsASavedPagerStateBack() {
        ViewPager pager = new ViewPager(app);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 5; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) { return new View(app); }
            @Override public void destroyItem(ViewGroup container, int position, Object object) { }
        });
        // Item 3 of 5 is made current, so the saved state carries position 3.
        pager.setCurrentItem(3);
        Parcel parcel = Parcel.obtain();
        pager.onSaveInstanceState().writeToParcel(parcel, 0);
        // Both createFromParcel overloads are checked, and the parcel is rewound before each read
        // so that both start at the saved state.
        for (ClassLoader loader : new ClassLoader[]{null, getClass().getClassLoader()}) {
            parcel.setDataPosition(0);
            ViewPager.SavedState state = loader == null ? new PageStateCreator().createFromParcel(parcel)
                    : new PageStateCreator().createFromParcel(parcel, loader);
            // The check relies on SavedState's toString ending with position=N}.
            assertTrue(state.toString(), state.toString().endsWith("position=3}"));
        }
    }

    @Test
    public void versionedParcelFindsTheFieldsWrittenAndNoOthers() {
        Parcel parcel = Parcel.obtain();
        ParcelVersionedParcel writer = new ParcelVersionedParcel(parcel);
        // Two numbered fields are written, each marked before its string, and the last is closed
        // after its write.
        writer.setOutputField(1);
        parcel.writeString("one");
        writer.setOutputField(2);
        parcel.writeString("two");
        writer.closeField();

        parcel.setDataPosition(0);
        ParcelVersionedParcel reader = new ParcelVersionedParcel(parcel);
        assertTrue(reader.readField(1));
        assertEquals("one", reader.readString());
        assertTrue(reader.readField(2));
        assertEquals("two", reader.readString());
        // A field number that was never written reads as absent.
        assertFalse(reader.readField(3));
    }

    @Test
    public void userAgentJoinsTheContainersLibraryVersions() {
        // A LinkedHashSet keeps insertion order, so the expected string lists the libraries in the
        // order given.
        Set<Object> versions = new LinkedHashSet<>(Arrays.asList(
                new d.d.b.g.a_2("fire-core", "19.3.0"), new d.d.b.g.a_2("kotlin", "1.3.72")));
        // The container returns the same set whatever type is asked for.
        a_2 container = new a_2() {
            @SuppressWarnings("unchecked")
            @Override public <T> Set<T> c(Class<T> type) { return (Set<T>) versions; }
        };
        // Entries are expected to be joined as name/version, separated by single spaces.
        assertEquals("fire-core/19.3.0 kotlin/1.3.72", ((c_2) b_2.a.a(container)).a);
        // A null name or a null version is expected to be rejected at construction with
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new d.d.b.g.a_2(null, "1"));
        assertThrows(NullPointerException.class, () -> new d.d.b.g.a_2("x", null));
    }

    /**
     * Each observer records its name when told of a change, so the list shows the order in which
     * they were told.
     */
    private static DataSetObserver observer(List<String> told, String name) {
        return new DataSetObserver() {
            @Override public void onChanged() { told.add(name); }
        };
    }
}
