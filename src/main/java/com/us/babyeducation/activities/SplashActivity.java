package com.us.babyeducation.activities;

import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import b.b.a.o;

import d.b.a.a.a.d_2;
import d.b.a.a.a.k;
import d.d.a.a.d.e_2;

import store.billing.state.PurchaseState;

public class SplashActivity extends o implements d_2.b_2 {

    public static String TAG = SplashActivity.class.getSimpleName();
    public d_2 billingProcessor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags and the no-title feature are set before super.onCreate so they take effect
        // before any content is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Without Play services no billing object is created and the splash goes straight on;
        // billingProcessor then stays null.
        if (isPlayServicesAvailable()) {
            billingProcessor = new d_2(this, "YOUR_LICENSE_KEY", this);
            billingProcessor.c();
        } else {
            openMainActivity();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the billing service connection
        if (billingProcessor != null && billingProcessor.d()) {
            ServiceConnection connection = billingProcessor.k;
            if (connection != null) {
                // An unbind failure is only logged, so super.onDestroy below still runs.
                try {
                    billingProcessor.a.unbindService(connection);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                billingProcessor.d_4 = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void a(String s, k details) {
        Log.e(TAG, "onProductPurchased");
    }

    /**
     * On a billing error the app continues to the main screen rather than waiting on the splash.
     */
    @Override
    public void a(int errorCode, Throwable error) {
        Log.e(TAG, "onBillingError");
        openMainActivity();
    }

    /**
     * Only this callback moves on to the main screen, and only when f() is true; otherwise the
     * splash stays open.
     */
    @Override
    public void g() {
        Log.e(TAG, "onBillingError");
        if (billingProcessor.f()) {
            if (billingProcessor.f.a("com.us.full.access")) {
                PurchaseState.fullAccess = true;
            } else {
                PurchaseState.fullAccess = false;
            }
            openMainActivity();
        }
    }

    /**
     * This updates the access flag but never navigates.
     */
    @Override
    public void e() {
        Log.e(TAG, "onPurchaseHistoryRestored");
        if (billingProcessor.f()) {
            if (billingProcessor.f.a("com.us.full.access")) {
                PurchaseState.fullAccess = true;
            } else {
                PurchaseState.fullAccess = false;
            }
        }
    }


    public boolean isPlayServicesAvailable() {
        e_2 googleAPI = e_2.d_4;
        int resultCode = googleAPI.b(this);
        // 0 means the services are available
        if (resultCode != 0) {
            // The dialog with request code 2404 is shown only when b(resultCode) allows it; any
            // non-zero code returns false either way.
            if (googleAPI.b(resultCode)) {
                googleAPI.a(this, resultCode, 2404, (DialogInterface.OnCancelListener) null).show();
            }
            return false;
        }
        return true;
    }

    public void openMainActivity() {
        MainActivity.start(this);
        // finish() keeps the splash out of the back stack.
        finish();
    }

}
