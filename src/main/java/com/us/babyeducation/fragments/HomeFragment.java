package com.us.babyeducation.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import a.a.a.a.c_2;

import b.b.a.o;

import butterknife.ButterKnife;

import com.us.babyeducation.R;
import com.us.babyeducation.adapters.CategoryAdapter;

import app.home.listeners.CategoryItemClickListener;
import app.home.listeners.CategoryListObserver;

import app.home.core.models.Category;
import app.home.core.viewmodels.HomeViewModel;

import java.util.List;

/**
 * The host must be an o that implements OnHomeInteractionListener, or the casts in a(Context)
 * throw ClassCastException.
 */
public class HomeFragment extends Fragment {

    public OnHomeInteractionListener listener;
    public o activity;
    public GridView gridView;

    public List<Category> categories;
    public CategoryAdapter adapter;
    public HomeViewModel viewModel;

    public HomeFragment() {

    }

    @Override
    public void a(Context context) {
        super.a(context);
        activity = (o) context;
        listener = (OnHomeInteractionListener) context;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // gridView is assigned by this bind, so it must run before gridView is used below.
        ButterKnife.bind(this, view);

        viewModel = c_2.a(HomeFragment.this.activity).a(HomeViewModel.class);
        gridView.setOnItemClickListener(new CategoryItemClickListener(HomeFragment.this));
        // Both calls run each time the view is created, with the first made before the new
        // observer is attached.
        viewModel.getCategories().a(this);
        viewModel.getCategories().a(HomeFragment.this, new CategoryListObserver(HomeFragment.this));
        return view;
    }

    /**
     * The activity and listener references are dropped here so the fragment holds neither after
     * this point.
     */
    @Override
    public void A() {
        F = true;
        activity = null;
        listener = null;
    }

    /**
     * This Activity overload makes the same casts as a(Context).
     */
    @Override
    public void a(Activity activity) {
        F = true;
        this.activity = (o) activity;
        listener = (OnHomeInteractionListener) activity;
    }

    @Override
    public void B() {
        F = true;
    }

    public interface OnHomeInteractionListener {
        void onHomeRequested();
    }
}
