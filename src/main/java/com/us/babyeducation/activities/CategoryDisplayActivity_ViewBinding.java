package com.us.babyeducation.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import bind.util.ViewLookup;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.us.babyeducation.R;

import app.category.display.NextClickListener;
import app.category.display.PauseClickListener;
import app.category.display.PlayClickListener;
import app.category.display.PreviousClickListener;

/**
 * Binds the activity's pager and buttons by id and attaches a click listener to each button.
 */
public class CategoryDisplayActivity_ViewBinding implements Unbinder {
	/**
	 * The activity's view fields stay null until this constructor has run.
	 */
	public CategoryDisplayActivity_ViewBinding(CategoryDisplayActivity target, View source) {
		target.viewPager = ViewLookup.findViewAs(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
		View view;
		// findView keeps the plain View so a listener can be attached to it. castView then gives
		// the same view its button type for the field.
		view = ViewLookup.findView(source, R.id.btnPlay, "field 'btnPlay' and method 'play'");
		target.btnPlay = ViewLookup.castView(view, R.id.btnPlay, "field 'btnPlay'", MaterialButton.class);
		view.setOnClickListener(new PlayClickListener(this, target));
		view = ViewLookup.findView(source, R.id.btnPause, "field 'btnPause' and method 'pause'");
		target.btnPause = ViewLookup.castView(view, R.id.btnPause, "field 'btnPause'", MaterialButton.class);
		view.setOnClickListener(new PauseClickListener(this, target));
		view = ViewLookup.findView(source, R.id.btnRight, "field 'btnRight' and method 'displayNext'");
		target.btnRight = ViewLookup.castView(view, R.id.btnRight, "field 'btnRight'", MaterialButton.class);
		view.setOnClickListener(new NextClickListener(this, target));
		view = ViewLookup.findView(source, R.id.btnLeft, "field 'btnLeft' and method 'displayPrevious'");
		target.btnLeft = ViewLookup.castView(view, R.id.btnLeft, "field 'btnLeft'", MaterialButton.class);
		view.setOnClickListener(new PreviousClickListener(this, target));
	}
}
