/*
 * Looks up PrivacyPolicyFragment's three link TextViews, stores them in its fields, and attaches a
 * click listener to each; every listener is given both this binding and the fragment. unbind
 * detaches those listeners and then nulls the fields, in that order.
 */
package com.us.babyeducation.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.us.babyeducation.R;

import app.home.listeners.AnalyticsClickListener;
import app.home.listeners.CrashlyticsClickListener;
import app.home.listeners.PlayServicesClickListener;

public class PrivacyPolicyFragment_ViewBinding implements Unbinder {
  private PrivacyPolicyFragment target;


  public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is missing, and its message uses this description, which
    // names both the field and the method openPlayServices.
    view = Utils.findRequiredView(source, R.id.tvGooglePlayServices,
            "field 'tvGooglePlayServices' and method 'openPlayServices'");
    // castView throws if the found view is not a TextView.
    target.tvGooglePlayServices = Utils.castView(view,
            R.id.tvGooglePlayServices, "field 'tvGooglePlayServices'",
            TextView.class);
    view.setOnClickListener(new PlayServicesClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.tvFirebaseAnylytics,
            "field 'tvFirebaseAnylytics' and method 'openFirebaseAnylytics'");
    target.tvFirebaseAnylytics = Utils.castView(view,
            R.id.tvFirebaseAnylytics, "field 'tvFirebaseAnylytics'",
            TextView.class);
    view.setOnClickListener(new AnalyticsClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.tvCrashlytics,
            "field 'tvCrashlytics' and method 'openCrashlytics'");
    target.tvCrashlytics = Utils.castView(view,
            R.id.tvCrashlytics, "field 'tvCrashlytics'", TextView.class);
    view.setOnClickListener(new CrashlyticsClickListener(this, target));
  }

  @Override
  public void unbind() {
    PrivacyPolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Listeners are removed before the fields are nulled because these calls dereference the
    // fields; in the reverse order, the first call would throw NullPointerException.
    target.tvGooglePlayServices.setOnClickListener(null);
    target.tvFirebaseAnylytics.setOnClickListener(null);
    target.tvCrashlytics.setOnClickListener(null);
    target.tvGooglePlayServices = null;
    target.tvFirebaseAnylytics = null;
    target.tvCrashlytics = null;
  }
}
