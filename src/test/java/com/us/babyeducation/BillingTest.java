/*
 * Tests billing through MainActivity and SplashActivity, with the billing service bound as
 * AppStart binds it, and tests PurchaseProcessor's signature check with a freshly generated RSA
 * pair. AppTestBase turns AccessState.fullAccess off before each test, so the flag a test sees
 * comes from its own billing alone. Tests that call markOwned expect full access to be on.
 */
package com.us.babyeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.Base64;

import com.us.babyeducation.activities.MainActivity;
import com.us.babyeducation.activities.SplashActivity;

import core.billing.iab.v3.client.PurchaseProcessor;
import core.billing.iab.v3.client.PurchaseRecord;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import store.access.state.AccessState;

/** Billing, full access and Unlock. */
public class BillingTest extends AppTestBase {

    private static final String PRODUCT = "com.us.full.access";

    @Test
    public void unpaidBillingLeavesAccessOffAndUnlockLaunchesTheBuyIntent() {
        bindBilling();
        MainActivity main = startMain();
        assertTrue(main.billingProcessor.isInitialized());
        assertFalse(AccessState.fullAccess);
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_unlock).isEnabled());

        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_unlock));
        ShadowActivity.IntentSenderRequest buy = shadowOf(main).getLastIntentSenderRequest();
        assertEquals(32459, buy.requestCode);
        // The preferences file and the key both start from the package name plus _preferences, as
        // getPreferencesKeyPrefix builds them. The stored value is expected to begin with the
        // purchase type and product id.
        String last = main.getSharedPreferences("com.us.babyeducation_preferences", Context.MODE_PRIVATE)
                .getString("com.us.babyeducation_preferences.purchase.last.v2_6", "");
        assertTrue(last, last.startsWith("inapp:com.us.full.access:"));
    }

    @Test
    public void anOwnedProductGivesFullAccessAndUnlockTakesTheOwnedPath() {
        bindBilling().markOwned(PRODUCT);
        MainActivity main = startMain();
        assertTrue(AccessState.fullAccess);
        assertFalse(main.navigationView.getMenu().findItem(R.id.nav_unlock).isEnabled());

        // Because the Unlock entry is disabled, the purchase path is entered directly, and no buy
        // request is expected.
        main.launchPurchase();
        assertNull(shadowOf(main).getLastIntentSenderRequest());
        // The stand-in can't sign as the store does, so the placeholder key's check fails: 104.
        assertEquals("Billing error 104", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecordVerifiesOnlyAgainstTheProcessorsKey() throws Exception {
        // A fresh pair is made on each run. The record is signed with the private half and checked
        // against the base64 of the X.509-encoded public half, the form isPurchaseValid decodes.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String data = "{\"productId\":\"" + PRODUCT + "\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        PurchaseRecord record = new PurchaseRecord(data, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);

        assertTrue(new PurchaseProcessor(app, key, null).isPurchaseValid(record));
        // Any other key string fails, whether it doesn't parse as a key or doesn't match the
        // signature.
        assertFalse(new PurchaseProcessor(app, "YOUR_PLAY_LICENSE_KEY", null).isPurchaseValid(record));
        // Adding a field changes the signed bytes, so the same signature no longer verifies.
        PurchaseRecord tampered = new PurchaseRecord(data.replace("}", ",\"x\":1}"), record.signature);
        assertFalse(new PurchaseProcessor(app, key, null).isPurchaseValid(tampered));
        assertFalse(new PurchaseProcessor(app, key, null).isPurchaseValid(null));
    }

    @Test
    @Config(shadows = DevicePlayServices.class)
    public void splashCallbacksSetAccessAndOpenMain() {
        bindBilling().markOwned(PRODUCT);
        SplashActivity splash = splashWithBilling();
        // History restored comes first and only sets the flag; billing initialized opens Main.
        assertTrue(AccessState.fullAccess);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Turning the flag off and calling the callback again shows that it sets access without
        // starting another activity.
        AccessState.fullAccess = false;
        splash.onPurchaseHistoryRestored();
        assertTrue(AccessState.fullAccess);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A billing error is expected to open Main as well, so the splash moves on without
        // billing.
        splash.onBillingError(101, null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = DevicePlayServices.class)
    public void unpaidSplashOpensMainWithoutFullAccessAndUnbindsOnDestroy() {
        bindBilling();
        SplashActivity splash = splashWithBilling();
        assertFalse(AccessState.fullAccess);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        PurchaseProcessor processor = splash.billingProcessor;
        splash.onDestroy();
        // After onDestroy, the processor's connection is expected among the unbound ones, and the
        // processor is expected to report that it isn't initialized.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(processor.serviceConnection));
        assertFalse(processor.isInitialized());
    }

    /** A splash on a device with Play services: its own onCreate starts billing. */
    private SplashActivity splashWithBilling() {
        // setup runs onCreate, and idling then lets the service connect, so the billing callbacks
        // have fired before the caller's asserts.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return splash;
    }
}
