package com.us.babyeducation.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.us.babyeducation.R;

import app.home.listeners.AnalyticsClickListener;
import app.home.listeners.CrashlyticsClickListener;
import app.home.listeners.PlayServicesClickListener;

public class PrivacyPolicyFragment_ViewBinding implements Unbinder {


  public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment target, View source) {
    View view;
    // The looked-up view feeds both the field and its click listener.
    view = c_2.a(source, R.id.tvGooglePlayServices,
            "field 'tvGooglePlayServices' and method 'openPlayServices'");
    target.tvGooglePlayServices = c_2.a(view,
            R.id.tvGooglePlayServices, "field 'tvGooglePlayServices'",
            TextView.class);
    // The listener has to be set before view is reassigned by the next lookup.
    view.setOnClickListener(new PlayServicesClickListener(this, target));

    // Same pattern as above: the lookup, field and listener must all use the same id.
    view = c_2.a(source, R.id.tvFirebaseAnylytics,
            "field 'tvFirebaseAnylytics' and method 'openFirebaseAnylytics'");
    target.tvFirebaseAnylytics = c_2.a(view,
            R.id.tvFirebaseAnylytics, "field 'tvFirebaseAnylytics'",
            TextView.class);
    view.setOnClickListener(new AnalyticsClickListener(this, target));

    // Same pattern as above: the lookup, field and listener must all use the same id.
    view = c_2.a(source, R.id.tvCrashlytics,
            "field 'tvCrashlytics' and method 'openCrashlytics'");
    target.tvCrashlytics = c_2.a(view,
            R.id.tvCrashlytics, "field 'tvCrashlytics'", TextView.class);
    view.setOnClickListener(new CrashlyticsClickListener(this, target));
  }
}
