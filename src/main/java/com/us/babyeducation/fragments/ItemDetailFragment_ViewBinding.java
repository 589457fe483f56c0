/*
 * Binds ItemDetailFragment's image, title and header views from the inflated layout; unbind clears
 * all three and the target reference.
 */
package com.us.babyeducation.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.us.babyeducation.R;

public class ItemDetailFragment_ViewBinding implements Unbinder {
  private ItemDetailFragment target;

  public ItemDetailFragment_ViewBinding(ItemDetailFragment target, View source) {
    this.target = target;
    // ItemDetailFragment.onCreateView uses all three views right after bind, so fragment_item_detail must
    // contain imgItem, tvTitle and imgHeader.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'",
        AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
        AppCompatTextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'",
        AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ItemDetailFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing nothing.
    // The fragment's fields are cleared afterwards, so the fragment no longer references the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgItem = null;
    target.tvTitle = null;
    target.imgHeader = null;
  }
}
