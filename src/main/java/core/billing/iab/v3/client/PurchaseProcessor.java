/*
 * Connects to the billing service asynchronously: initialize binds it, and the connection callback
 * stores the service stub, restores owned purchases once per install behind a shared-preferences
 * flag, and only then tells the handler that billing is ready. loadOwnedPurchases fills the in-app
 * cache and then the subscription cache from the service's parallel data and signature lists,
 * keyed by product id. isPurchaseValid checks a record's signature against the base64 RSA key
 * given at construction. Failures reach the handler through reportError with a numeric code, and
 * every handler call is skipped when no handler was given.
 */
package core.billing.iab.v3.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds Google Play's in-app billing service (version 3), loads the owned in-app and subscription
 * purchases into its caches and tells its handler what happens.
 */
public class PurchaseProcessor {

    /** Told of billing events. */
    public interface Handler {
        void onProductPurchased(String productId, PurchaseRecord details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    /** The owned purchases of one type, by product id. */
    public static class PurchaseCache {
        /**
         * Keyed by product id, so a second record with the same id replaces the first.
         */
        private final Map<String, PurchaseRecord> records = new HashMap<>();

        public boolean contains(String productId) {
            return records.containsKey(productId);
        }
    }

    public final Context context;
    public final String packageName;
    public final Handler handler;
    public final PurchaseCache purchaseCache = new PurchaseCache();
    public final PurchaseCache subscriptionCache = new PurchaseCache();
    /**
     * Set on connect and cleared on disconnect; isInitialized and both loads depend on it being
     * non-null.
     */
    public IInAppBillingService billingService;
    /** Whether the service said it supports one-time (in-app) products. */
    public boolean oneTimeSupported;
    private final String licenceKey;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = IInAppBillingService.Stub.asInterface(service);
            // Owned purchases are restored once per install, before the handler hears that billing
            // is ready.
            String restoredKey = getPreferencesKeyPrefix() + ".products.restored.v2_6";
            // Because of the short-circuit, the flag is written and the history callback fires
            // only when a load succeeds; a failed load leaves the flag unset, so the next
            // connection tries again.
            if (!preferences().getBoolean(restoredKey, false) && loadOwnedPurchases()) {
                // commit writes synchronously, so the flag is stored before the handler is called.
                preferences().edit().putBoolean(restoredKey, true).commit();
                if (handler != null) {
                    handler.onPurchaseHistoryRestored();
                }
            }
            if (handler != null) {
                handler.onBillingInitialized();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }
    };

    public PurchaseProcessor(Context context, String licenceKey, Handler handler) {
        // Keeping the application context means the processor holds no reference to the calling
        // activity.
        this.context = context.getApplicationContext();
        this.packageName = context.getPackageName();
        this.licenceKey = licenceKey;
        this.handler = handler;
    }

    /** Binds Google Play's billing service; the handler is told once it is connected. */
    public void initialize() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        try {
            // Both a false result, as when nothing answers the intent, and a thrown exception
            // report code 113.
            if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                reportError(113, null);
            }
        } catch (Exception e) {
            reportError(113, e);
        }
    }

    public boolean isInitialized() {
        return billingService != null;
    }

    /** Reloads both caches from the service; false when it isn't bound or a load fails. */
    public boolean loadOwnedPurchases() {
        // Subscriptions load only if the in-app load succeeded, so a failed in-app load leaves the
        // subscription cache as it was.
        return isInitialized() && loadPurchases("inapp", purchaseCache) && loadPurchases("subs", subscriptionCache);
    }

    private boolean loadPurchases(String type, PurchaseCache cache) {
        try {
            Bundle bundle = billingService.getPurchases(3, packageName, type, null);
            // A non-zero response code returns before the clear, so the cache keeps its earlier
            // records.
            if (bundle.getInt("RESPONSE_CODE") != 0) {
                return false;
            }
            ArrayList<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // Clearing comes after the response check, so a purchase no longer owned drops out.
            // The two lists are read by the same index, pairing each data string with its
            // signature. A data entry without productId throws JSONException mid-loop, which
            // leaves the cache partly filled and reports 100.
            cache.records.clear();
            for (int i = 0; i < data.size(); i++) {
                PurchaseRecord record = new PurchaseRecord(data.get(i), signatures.get(i));
                cache.records.put(record.productId, record);
            }
            return true;
        } catch (Exception e) {
            reportError(100, e);
            return false;
        }
    }

    public PurchaseRecord getPurchaseRecord(String productId, PurchaseCache cache) {
        return cache.records.get(productId);
    }

    /**
     * True only when the record's data carries a valid signature by the key that this processor
     * was given (Google Play's base64 RSA public key for the app).
     */
    public boolean isPurchaseValid(PurchaseRecord record) {
        if (record == null || TextUtils.isEmpty(record.signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(licenceKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The exact UTF-8 bytes of the data string are verified, so any change to the JSON,
            // even one added field, fails the check.
            verifier.update(record.responseData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(record.signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    public String getPreferencesKeyPrefix() {
        return packageName + "_preferences";
    }

    public void savePreference(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(getPreferencesKeyPrefix(), Context.MODE_PRIVATE);
    }

    public void reportError(int errorCode, Throwable error) {
        if (handler != null) {
            handler.onBillingError(errorCode, error);
        }
    }
}
