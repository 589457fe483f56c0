/*
 * Hosts the navigation drawer, swaps the home and privacy-policy fragments into fragmentHolder,
 * and handles the one full-access in-app purchase through a PurchaseProcessor. Billing callbacks
 * set the static AccessState.fullAccess from the processor's purchase cache and then call
 * updateUnlockItem to disable the drawer's unlock entry. launchPurchase is reached from that
 * unlock entry and from HomeFragment's locked-category callback, and it works directly on the
 * processor's fields and billing service.
 */
package com.us.babyeducation.activities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.us.babyeducation.R;
import com.us.babyeducation.fragments.HomeFragment;
import com.us.babyeducation.fragments.PrivacyPolicyFragment;

import core.billing.iab.v3.client.PurchaseProcessor;
import core.billing.iab.v3.client.PurchaseRecord;
import app.rating.AppActions;
import app.rating.RateDialogHelper;

import java.util.UUID;

import store.access.state.AccessState;

/**
 * Main activity
 */
public class MainActivity extends AppCompatActivity
        implements 
                PurchaseProcessor.Handler,
                HomeFragment.OnHomeInteractionListener,
                NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Both fragments are created once in onCreate and reused on every swap.
	 */
	public HomeFragment             homeFragment;
	public PrivacyPolicyFragment    privacyPolicyFragment;
	public FragmentManager      fragmentManager;
	public PurchaseProcessor billingProcessor;
	public NavigationView navigationView;

	/**
	 * The flag changes only when loadOwnedPurchases returns true; otherwise AccessState keeps its
	 * earlier value and the menu is left alone.
	 */
	@Override public void onBillingInitialized() {
		if (billingProcessor.loadOwnedPurchases()) {
			if (billingProcessor.purchaseCache.contains("com.us.full.access")) {
				AccessState.fullAccess = true;
			} else {
				AccessState.fullAccess = false;
			}
			updateUnlockItem();
		}
	}

	/**
	 * Same logic as onBillingInitialized, run after purchase history is restored.
	 */
	@Override public void onPurchaseHistoryRestored() {
		if (billingProcessor.loadOwnedPurchases()) {
			if (billingProcessor.purchaseCache.contains("com.us.full.access")) {
				AccessState.fullAccess = true;
			} else {
				AccessState.fullAccess = false;
			}
			updateUnlockItem();
		}
	}

	public static void start(Context ctx) {
		Intent starter = new Intent(ctx, MainActivity.class);
		ctx.startActivity(starter);
	}

	@Override public void onLockedCategoryClick() {
		this.launchPurchase();
	}

	/**
	 * An open drawer is closed first; back navigation happens only when the drawer is already
	 * closed.
	 */
	@Override public void onBackPressed() {
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			getOnBackPressedDispatcher().onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Applied before super.onCreate and setContentView so the theme is in place when the
		// layout inflates.
		AppActions.applyTheme(this, false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		navigationView = findViewById(R.id.nav_view);

		View navigationHeaderView = navigationView.getHeaderView(0);
		try {
			TypedValue value = new TypedValue();
			getTheme().resolveAttribute(
					R.attr.colorPrimary,
					value,
					true
			);
			// Read out before the same TypedValue is reused for colorPrimaryDark, which overwrites
			// value.data.
			int primaryColor = value.data;
			getTheme().resolveAttribute(
					R.attr.colorPrimaryDark,
					value,
					true
			);
			int top = value.data;

			android.graphics.drawable.ShapeDrawable drawable = new android.graphics.drawable.ShapeDrawable(
					new android.graphics.drawable.shapes.RectShape());

			// The gradient's height is the header's height at this point in onCreate.
			android.graphics.Shader shader = new android.graphics.LinearGradient(
					0,
					0,
					0,
					navigationHeaderView.getHeight(),
					new int[]{top, top, primaryColor},
					new float[]{1.0F, 1.0F, 1.0F},
					android.graphics.Shader.TileMode.REPEAT
			);
			drawable.getPaint().setShader(shader);
			navigationHeaderView.setBackground(drawable);
		} catch (Exception e) {
			Log.e(
					"Setting Nav Background",
					e.getMessage()
			);
		}
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this,
				drawer,
				toolbar,
				R.string.navigation_drawer_open,
				R.string.navigation_drawer_close
		);
		drawer.addDrawerListener(toggle);
		// Bring the toggle's indicator in line with the drawer's current state.
		toggle.syncState();

		navigationView.setNavigationItemSelectedListener(this);
		// fragmentManager must be set before showHomeFragment, which uses it.
		fragmentManager = getSupportFragmentManager();
		this.homeFragment = new HomeFragment();
		this.privacyPolicyFragment = new PrivacyPolicyFragment();
		showHomeFragment();
		// This activity is passed as the handler, so billing results come back through the
		// PurchaseProcessor.Handler methods below.
		this.billingProcessor = new PurchaseProcessor(
				this,
				"YOUR_PLAY_LICENSE_KEY",
				this
		);
		this.billingProcessor.initialize();

		new RateDialogHelper(this);
		// Applies whatever AccessState holds now, before billing has reported anything.
		this.updateUnlockItem();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Acts only when full access is set: it disables and unchecks the unlock item. Any exception,
	 * such as a missing menu item, is ignored.
	 */
	public void updateUnlockItem() {
		try {
			if (AccessState.fullAccess) {
				MenuItem item = navigationView.getMenu().findItem(R.id.nav_unlock);
				item.setEnabled(false);
				item.setChecked(false);
				navigationView.setCheckedItem(item);
			}
		} catch (Exception e) {

		}
	}

	public final void showHomeFragment() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.fragmentHolder, homeFragment);
		transaction.commit();
	}

	public void launchPurchase() {
		// Without an initialized processor, only a message is shown.
		if (this.billingProcessor.isInitialized()) {
			PurchaseProcessor processor = this.billingProcessor;
			boolean supported = true;
			// Ask the billing service only once whether in-app products are supported.
			if (!processor.oneTimeSupported) {
				try {
					// Any nonzero answer marks in-app products unsupported; on RemoteException,
					// oneTimeSupported stays false, so supported is reread as false and the
					// message is shown.
					if (processor.billingService.isBillingSupported(3, processor.packageName, "inapp") != 0) {
						supported = false;
					}
					processor.oneTimeSupported = supported;
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				supported = processor.oneTimeSupported;
			}
			if (supported) {
				if (processor.isInitialized() && !TextUtils.isEmpty("com.us.full.access") && !TextUtils.isEmpty("inapp")) {
					try {
						// Type, product id and a random UUID are joined with colons; the string is
						// saved under the processor's preference key before the buy intent is
						// requested and is passed as getBuyIntent's last argument.
						String purchaseReport = "inapp" + ":" + "com.us.full.access" + ":" + UUID.randomUUID().toString();
						processor.savePreference(processor.getPreferencesKeyPrefix() + ".purchase.last.v2_6", purchaseReport);

						Bundle bundleForBilling = processor.billingService.getBuyIntent(
								3,
								processor.packageName,
								"com.us.full.access",
								"inapp",
								purchaseReport);
						if (bundleForBilling != null) {
							int responseCode = bundleForBilling.getInt("RESPONSE_CODE");
							// On code 0, the returned PendingIntent is launched, and the purchase
							// screen's result comes back to this activity under request code
							// 32459.
							if (responseCode == 0) {
								PendingIntent buyIntent = (PendingIntent) bundleForBilling.getParcelable("BUY_INTENT");
								if (buyIntent != null) {
									startIntentSenderForResult(buyIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
								} else {
									processor.reportError(103, null);
								}
							} else if (responseCode == 7) {
								if (!processor.purchaseCache.contains("com.us.full.access")
										&& !processor.subscriptionCache.contains("com.us.full.access")) {
									processor.loadOwnedPurchases();
								}
								PurchaseRecord record = processor.getPurchaseRecord("com.us.full.access", processor.purchaseCache);
								if (!processor.isPurchaseValid(record)) {
									Log.i("iabv3", "Invalid or tampered merchant id!");
									processor.reportError(104, null);
								} else if (processor.handler != null) {
									PurchaseRecord details = record == null
											? processor.getPurchaseRecord("com.us.full.access", processor.subscriptionCache)
											: record;
									processor.handler.onProductPurchased("com.us.full.access", details);
								}
							} else {
								// Any other response code is reported as error 101.
								processor.reportError(101, null);
							}
						}
					} catch (Exception e) {
						// Any exception in the request flow is logged and reported as error 110
						// with its cause.
						Log.e("iabv3", "Error in purchase", e);
						processor.reportError(110, e);
					}
				}
			} else {
				AppActions.showMessage(this, "Can't connect to payment service");
			}
		} else {
			AppActions.showMessage(this, "Can't connect to payment service");
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.nav_home) {
			this.showHomeFragment();
		} else if (id == R.id.nav_rate) {
			AppActions.rateApp(this);
		} else if (id == R.id.nav_share) {
			AppActions.shareApp(this);
		} else if (id == R.id.nav_unlock) {
			this.launchPurchase();
		} else if (id == R.id.nav_privacy_policy) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.fragmentHolder, privacyPolicyFragment);
			transaction.commit();
		}

		// The drawer closes after every item, and returning true marks the item as selected.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}


	@Override
	public void onProductPurchased(String productId, PurchaseRecord details) {
		// The product id is matched without regard to case.
		if (productId.equalsIgnoreCase("com.us.full.access")) {
			AccessState.fullAccess = true;
			this.updateUnlockItem();
		}
	}

	@Override
	public void onBillingError(int error, Throwable cause) {
		// Shows the cause's message when there is one, otherwise the code, as in "Billing error
		// 101".
		AppActions.showMessage(this, cause != null ? cause.getLocalizedMessage() : "Billing error " + error);
	}
}
