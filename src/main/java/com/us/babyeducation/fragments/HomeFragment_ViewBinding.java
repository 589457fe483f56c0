package com.us.babyeducation.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;

import c.a.c_2;

import com.us.babyeducation.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment_ViewBinding(HomeFragment target, View source) {

    // HomeFragment.a uses gridView right after bind, so the layout must contain R.id.grid.
    target.gridView = c_2.b(source, R.id.grid, "field 'gridView'", GridView.class);
    ImageView imgFeatured = c_2.b(source,R.id.imgFeatured,
        "field 'imgFeatured'", ImageView.class);
  }
}
