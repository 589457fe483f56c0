/*
 * Binds CategoryDisplayActivity's views by hand. The constructor finds the pager and four buttons
 * in the source view, stores them in the activity's fields and gives each button a click listener
 * that holds both this binding and the activity. unbind undoes that and can run only once.
 */
package com.us.babyeducation.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.us.babyeducation.R;

import app.category.display.NextClickListener;
import app.category.display.PauseClickListener;
import app.category.display.PlayClickListener;
import app.category.display.PreviousClickListener;

public class CategoryDisplayActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private CategoryDisplayActivity target;

	public CategoryDisplayActivity_ViewBinding(CategoryDisplayActivity target, View source) {
		this.target = target;
		// findRequiredViewAsType throws if the id is absent from the layout or the view has
		// another type, naming the field in the message.
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
		View view;
		// findRequiredView keeps the plain View so a listener can be attached to it. castView then gives
		// the same view its button type for the field.
		view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'play'");
		target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", MaterialButton.class);
		view.setOnClickListener(new PlayClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.btnPause, "field 'btnPause' and method 'pause'");
		target.btnPause = Utils.castView(view, R.id.btnPause, "field 'btnPause'", MaterialButton.class);
		view.setOnClickListener(new PauseClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'displayNext'");
		target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", MaterialButton.class);
		view.setOnClickListener(new NextClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'displayPrevious'");
		target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", MaterialButton.class);
		view.setOnClickListener(new PreviousClickListener(this, target));
	}

	@Override
	public void unbind() {
		CategoryDisplayActivity target = this.target;
		// A second call fails here because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		// Listeners are detached while the button fields are still set, since those fields are the
		// only way to reach the buttons.
		target.btnPlay.setOnClickListener(null);
		target.btnPause.setOnClickListener(null);
		target.btnRight.setOnClickListener(null);
		target.btnLeft.setOnClickListener(null);
		target.viewPager = null;
		target.btnPlay = null;
		target.btnPause = null;
		target.btnRight = null;
		target.btnLeft = null;
	}
}
