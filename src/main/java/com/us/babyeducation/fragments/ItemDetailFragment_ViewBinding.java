package com.us.babyeducation.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.us.babyeducation.R;

public class ItemDetailFragment_ViewBinding implements Unbinder {
  public ItemDetailFragment_ViewBinding(ItemDetailFragment target, View source) {
    // ItemDetailFragment.a uses all three views right after bind, so fragment_item_detail must
    // contain imgItem, tvTitle and imgHeader.
    target.imgItem = c_2.b(source, R.id.imgItem, "field 'imgItem'",
        AppCompatImageView.class);
    target.tvTitle = c_2.b(source, R.id.tvTitle, "field 'tvTitle'",
        AppCompatTextView.class);
    target.imgHeader = c_2.b(source, R.id.imgHeader, "field 'imgHeader'",
        AppCompatImageView.class);
  }
}
