/*
 * Shows one CategoryItem: its drawable and capitalized name are looked up by resource name. The
 * header image is tinted from the theme's colorPrimary through a color matrix. The host activity
 * captured on attach supplies the resources and the theme, and it is cleared on detach.
 */
package com.us.babyeducation.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.ButterKnife;

import com.us.babyeducation.R;

import app.home.core.models.CategoryItem;

public class ItemDetailFragment extends Fragment {


    public AppCompatActivity activity;

    /**
     * item must be set before the view is created, because onCreateView() dereferences it at once.
     */
    public CategoryItem item;

    public AppCompatImageView imgItem;
    public AppCompatImageView imgHeader;
    public AppCompatTextView tvTitle;


    public ItemDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_item_detail, container, false);
        ButterKnife.bind(this, view);
        // Image and title are resolved by name, so item.getImage() must name a drawable and
        // item.getName() a string resource. A missing string gives id 0, and getString then throws
        // Resources.NotFoundException.
        int resourceIdImg = activity.getResources().getIdentifier(item.getImage(), "drawable", activity.getPackageName());
        imgItem.setImageDrawable(AppCompatResources.getDrawable(getContext(), resourceIdImg));

        int resourceIdName = activity.getResources().getIdentifier(item.getName(), "string", activity.getPackageName());
        String name = activity.getResources().getString(resourceIdName);
        // Upper-cases only the first character, so apple becomes Apple; an empty string throws
        // StringIndexOutOfBoundsException.
        name = name.substring(0, 1).toUpperCase() + name.substring(1);
        tvTitle.setText(name);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        @ColorInt int color = typedValue.data;
        // The channels are scaled to the range 0 to 1 so they can serve as matrix weights.
        float r = Color.red(color) / 255f;
        float g = Color.green(color) / 255f;
        float b = Color.blue(color) / 255f;
        float alpha = Color.alpha(color) / 255F;
        // Each color channel becomes (1 - c) * source + 255 * c, a blend from the source value
        // toward 255 weighted by the primary's channel. With a primary red of 128 (c about 0.5), a
        // black pixel's red becomes about 128 and a white pixel's stays 255, so dark parts of the
        // header take the primary color and white stays white. Alpha is multiplied by the
        // primary's alpha, so an opaque primary leaves it unchanged.
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1 - r, 0f, 0f, 0f, 255f * r,
                0f, 1 - g, 0f, 0f, 255f * g,
                0f, 0f, 1 - b, 0f, 255f * b,
                0f, 0f, 0f, alpha, 0f
        }));
        imgHeader.getDrawable().setColorFilter(filter);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (AppCompatActivity) activity;
    }
}
