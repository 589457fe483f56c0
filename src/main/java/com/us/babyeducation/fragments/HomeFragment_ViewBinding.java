/*
 * Binds HomeFragment's views from its inflated layout, setting gridView on construction and
 * clearing it again on unbind.
 */
package com.us.babyeducation.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.us.babyeducation.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // HomeFragment.onCreateView uses gridView right after bind, so the layout must contain R.id.grid.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", GridView.class);
    // The result is not stored, but findRequiredViewAsType still throws if the layout lacks
    // R.id.imgFeatured or that view is not an ImageView.
    ImageView imgFeatured = Utils.findRequiredViewAsType(source,R.id.imgFeatured,
        "field 'imgFeatured'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.gridView = null;
  }
}
