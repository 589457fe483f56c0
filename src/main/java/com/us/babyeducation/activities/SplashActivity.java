/*
 * Gates app start on Google Play Services and a billing check. When the services are present, it
 * creates and initializes a PurchaseProcessor, and its callbacks decide when to leave; otherwise
 * it goes straight to MainActivity. Once billing initializes, it loads the owned purchases and
 * sets the static AccessState.fullAccess flag from whether the purchase cache holds the
 * full-access product id; CategoryAdapter later reads that flag to lock categories. A billing
 * error also moves on and leaves the flag as it was. onDestroy unbinds the billing service through
 * the processor's public context and connection fields.
 */
package com.us.babyeducation.activities;

import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import core.billing.iab.v3.client.PurchaseProcessor;
import core.billing.iab.v3.client.PurchaseRecord;
import com.google.android.gms.common.GoogleApiAvailability;

import store.access.state.AccessState;

public class SplashActivity extends AppCompatActivity implements PurchaseProcessor.Handler {

    public static String TAG = SplashActivity.class.getSimpleName();
    public PurchaseProcessor billingProcessor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both window changes come before super.onCreate and before any content is set, because
        // requestWindowFeature throws once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (isPlayServicesAvailable()) {
            // This activity is passed both as the context and as the Handler, so the billing
            // callbacks below arrive here.
            billingProcessor = new PurchaseProcessor(this, "YOUR_LICENSE_KEY", this);
            billingProcessor.initialize();
        } else {
            openMainActivity();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the billing service connection
        if (billingProcessor != null && billingProcessor.isInitialized()) {
            // Unbinding runs only if the processor was created and initialized; when Play Services
            // was missing, billingProcessor stays null and this block is skipped.
            ServiceConnection connection = billingProcessor.serviceConnection;
            if (connection != null) {
                try {
                    billingProcessor.context.unbindService(connection);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                // Cleared even when unbindService threw, since the catch above only logs.
                billingProcessor.billingService = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onProductPurchased(String s, PurchaseRecord details) {
        Log.e(TAG, "onProductPurchased");
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.e(TAG, "onBillingError");
        // An error still leads on to the main screen, without touching AccessState.fullAccess.
        openMainActivity();
    }

    /**
     * Only this callback moves on to the main screen, and only when owned purchases load; otherwise the
     * splash stays open.
     */
    @Override
    public void onBillingInitialized() {
        Log.e(TAG, "onBillingInitialized");
        if (billingProcessor.loadOwnedPurchases()) {
            if (billingProcessor.purchaseCache.contains("com.us.full.access")) {
                AccessState.fullAccess = true;
            } else {
                AccessState.fullAccess = false;
            }
            openMainActivity();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.e(TAG, "onPurchaseHistoryRestored");
        // Refreshes the flag the same way as onBillingInitialized, but does not navigate.
        if (billingProcessor.loadOwnedPurchases()) {
            if (billingProcessor.purchaseCache.contains("com.us.full.access")) {
                AccessState.fullAccess = true;
            } else {
                AccessState.fullAccess = false;
            }
        }
    }


    public boolean isPlayServicesAvailable() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int resultCode = googleAPI.isGooglePlayServicesAvailable(this);
        // 0 means the services are available
        if (resultCode != 0) {
            // The dialog with request code 2404 is shown only when the error is user-resolvable; any
            // non-zero code returns false either way.
            if (googleAPI.isUserResolvableError(resultCode)) {
                googleAPI.getErrorDialog(this, resultCode, 2404, null).show();
            }
            return false;
        }
        return true;
    }

    /**
     * finish() removes the splash, so Back from MainActivity does not return to it.
     */
    public void openMainActivity() {
        MainActivity.start(this);
        finish();
    }

}
