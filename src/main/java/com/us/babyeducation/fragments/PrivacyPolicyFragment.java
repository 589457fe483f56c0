/*
 * Shows three underlined links and opens each one's URL, read from a string resource, with an
 * ACTION_VIEW intent. PrivacyPolicyFragment_ViewBinding sets up the views and their click handling
 * when ButterKnife.bind runs.
 */
package com.us.babyeducation.fragments;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.us.babyeducation.R;

public class PrivacyPolicyFragment extends Fragment {
  public TextView tvGooglePlayServices;
  public TextView tvFirebaseAnylytics;
  public TextView tvCrashlytics;


  public PrivacyPolicyFragment() {
    // Required empty public constructor
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    ButterKnife.bind(this, view);
    // OR-ing in the underline flag keeps whatever paint flags the TextView already had.
    tvGooglePlayServices.setPaintFlags(tvGooglePlayServices.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    tvFirebaseAnylytics.setPaintFlags(tvFirebaseAnylytics.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    tvCrashlytics.setPaintFlags(tvCrashlytics.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    return view;
  }


  public void openPlayServices() {
    try {
      // Any exception from building or starting the intent is caught and ignored, such as
      // ActivityNotFoundException when no app handles the URL, so the tap does nothing.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playServiceUrl)));
      startActivity(intent);
    } catch (Exception e) {

    }
  }

  public void openFirebaseAnylytics() {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.fireBaseAnylytics)));
      startActivity(intent);
    } catch (Exception e) {

    }
  }

  /**
   * Fragment.getString throws IllegalStateException when the fragment is not attached, and that
   * exception is swallowed here too.
   */
  public void openCrashlytics() {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.crashlytics)));
      startActivity(intent);
    } catch (Exception e) {

    }
  }

}
