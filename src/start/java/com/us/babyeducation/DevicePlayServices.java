package com.us.babyeducation;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's Google Play services: Robolectric's device has none, a device that runs
 * this app has them, so Play services' check answers 0 (available).
 */
@Implements(GoogleApiAvailability.class)
public class DevicePlayServices {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
