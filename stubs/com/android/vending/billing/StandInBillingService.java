package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Google Play's billing service, which only a device with the Play Store runs. It
 * answers unpaid: in-app products and subscriptions are supported, nothing is owned, and a purchase
 * request gets a buy intent for the store's purchase screen. Only markOwned, which a test calls
 * itself, makes it report a product as owned. It can't sign as the store does: its signatures are
 * empty.
 */
public class StandInBillingService extends IInAppBillingService.Stub {

    /** The intent that binds the billing service. */
    public static Intent bindIntent() {
        return new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
    }

    private final Context context;
    private final Set<String> owned = new LinkedHashSet<>();

    public StandInBillingService(Context context) {
        this.context = context;
    }

    /** For a test's own call only: the in-app product is from now on owned. */
    public void markOwned(String productId) {
        owned.add(productId);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return "inapp".equals(type) || "subs".equals(type) ? 0 : 3;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle bundle = new Bundle();
        if (owned.contains(sku)) {
            bundle.putInt("RESPONSE_CODE", 7);
            return bundle;
        }
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE")
                .setPackage("com.android.vending")
                .putExtra("packageName", packageName)
                .putExtra("productId", sku)
                .putExtra("developerPayload", developerPayload);
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> products = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        if ("inapp".equals(type)) {
            for (String productId : owned) {
                products.add(productId);
                data.add("{\"packageName\":\"" + packageName + "\",\"productId\":\"" + productId
                        + "\",\"purchaseState\":0,\"purchaseToken\":\"token." + productId + "\"}");
                signatures.add("");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", products);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }
}
