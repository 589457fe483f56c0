/*
 * Passes each debounced click on to the privacy fragment's openCrashlytics().
 * DebouncingOnClickListener filters rapid repeats before calling doClick, and only the fragment is
 * stored.
 */
package app.home.listeners;

import android.view.View;

import com.us.babyeducation.fragments.PrivacyPolicyFragment;
import com.us.babyeducation.fragments.PrivacyPolicyFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CrashlyticsClickListener extends DebouncingOnClickListener {
    public final PrivacyPolicyFragment fragment;

    public CrashlyticsClickListener(PrivacyPolicyFragment_ViewBinding viewBinding, PrivacyPolicyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.openCrashlytics();
    }
}
