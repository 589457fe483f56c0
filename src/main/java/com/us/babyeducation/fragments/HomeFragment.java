/*
 * Shows the category grid. On view creation it binds the GridView, takes the HomeViewModel scoped
 * to the host activity, and attaches a click listener and a LiveData observer that both receive
 * this fragment. The host activity and listener captured in onAttach are cleared in onDetach, so
 * they are non-null only while the fragment is attached.
 */
package com.us.babyeducation.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProviders;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.us.babyeducation.R;
import com.us.babyeducation.adapters.CategoryAdapter;

import app.home.listeners.CategoryItemClickListener;
import app.home.listeners.CategoryListObserver;

import app.home.core.models.Category;
import app.home.core.viewmodels.HomeViewModel;

import java.util.List;

/**
 * The host must be an AppCompatActivity that implements OnHomeInteractionListener, or the casts in onAttach(Context)
 * throw ClassCastException.
 */
public class HomeFragment extends Fragment {

    public OnHomeInteractionListener listener;
    public AppCompatActivity activity;
    public GridView gridView;

    public List<Category> categories;
    public CategoryAdapter adapter;
    public HomeViewModel viewModel;

    public HomeFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
        listener = (OnHomeInteractionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        // Scoping to the activity means fragments of the same activity share one HomeViewModel
        // instance. activity is set in onAttach, which runs before onCreateView.
        viewModel = ViewModelProviders.of(HomeFragment.this.activity).get(HomeViewModel.class);
        gridView.setOnItemClickListener(new CategoryItemClickListener(HomeFragment.this));
        // onCreateView can run again for the same fragment, for example when it returns from the
        // back stack, so earlier observers owned by this fragment are removed first; otherwise
        // each new CategoryListObserver would stack on the old ones.
        viewModel.getCategories().removeObservers(this);
        viewModel.getCategories().observe(HomeFragment.this, new CategoryListObserver(HomeFragment.this));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        listener = null;
    }

    /**
     * This Activity overload makes the same casts as onAttach(Context).
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (AppCompatActivity) activity;
        listener = (OnHomeInteractionListener) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface OnHomeInteractionListener {
        void onLockedCategoryClick();
    }
}
