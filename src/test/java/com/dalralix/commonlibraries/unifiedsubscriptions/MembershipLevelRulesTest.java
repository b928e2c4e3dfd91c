/*
 * Checks the membership level, period, expiry and origin that MembershipManager reports for
 * combinations of store purchases, an earlier app purchase and a server subscription status. Each
 * case builds a fresh manager in info, swaps in PaidBillingClient and seeds owned products. It
 * then runs restorePurchases while idling Robolectric's main looper and returns the last
 * MembershipInfo emitted.
 */
package com.dalralix.commonlibraries.unifiedsubscriptions;

import static com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.MembershipLevel.IAP_UNLOCK;
import static com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.MembershipLevel.LEGACY_SUBSCRIBER;
import static com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.MembershipLevel.NONE;
import static com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.MembershipLevel.PREVIOUS_APP_PURCHASE;
import static com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.MembershipLevel.SUBSCRIBER;
import static com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.MembershipLevel.UNIFIED_SUBSCRIBER;
import static com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.MembershipLevel.UNIFIED_VIP_SUBSCRIBER;
import static com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.MembershipLevel.VIP_SUBSCRIBER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PaidBillingClient;
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.MembershipInfo;
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.SubscriptionOrigin;
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.UnifiedSubscriptionStatus;
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.ZombieLinkSubscriptionInfo;
import com.dalralix.commonlibraries.unifiedsubscriptions.billing.Product;
import com.dalralix.zombies5ktraining.app.membership.ProductCodes;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level MembershipManager derives from what the store owns, an earlier app purchase and the server's status. */
@RunWith(RobolectricTestRunner.class)
public class MembershipLevelRulesTest {
    private static final ZombieLinkSubscriptionInfo NO_SERVER_SUB = ZombieLinkSubscriptionInfo.Companion.getNone();
    /**
     * Purchase time given to every seeded product; the monthly expiry in the first test is
     * computed from it.
     */
    private static final long BOUGHT = 1_700_000_000_000L;

    private static String sku(String code) {
        // Turns a product code into a full SKU by prefixing CONTENT_SKU_STUB and a dot.
        return ProductCodes.CONTENT_SKU_STUB + "." + code;
    }

    private MembershipInfo info(boolean previousApp, ZombieLinkSubscriptionInfo server, String... ownedCodes) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        MembershipManager manager = new MembershipManager(context, () -> new char[0],
                name -> context.getSharedPreferences(name, Context.MODE_PRIVATE), new ProductCodes(),
                new MembershipManager.ZombieLinkProvider() {
                    @Override public Maybe<String> getZombieLinkUserId() { return Maybe.just(""); }
                    @Override public Flowable<ZombieLinkSubscriptionInfo> getUnifiedSubStatus() { return Flowable.just(server); }
                },
                new MembershipManager.AppPurchaseStatusProvider() {
                    @Override public Flowable<Boolean> getHasPurchasedApp() { return Flowable.just(previousApp); }
                    @Override public void checkForPurchasedApp() { }
                }, false);
        // Installed before any product is owned and before restorePurchases, so the manager's
        // restore reads from this client.
        PaidBillingClient store = PaidBillingClient.installIn(manager);
        for (String code : ownedCodes) {
            // A code is seeded as a subscription only if it begins with "subs.", otherwise as an
            // in-app product; that choice decides which queryPurchases call returns it.
            store.own(sku(code), code.startsWith("subs.") ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP, BOUGHT);
        }
        AtomicReference<MembershipInfo> latest = new AtomicReference<>();
        // Subscribed before the restore starts, so latest keeps the newest value emitted while the
        // restore runs; it stays null if nothing is emitted.
        manager.getMembershipInfoFlow().subscribe(latest::set);
        AtomicBoolean restored = new AtomicBoolean();
        manager.restorePurchases().subscribe(() -> restored.set(true));
        // Polls up to 200 rounds, each idling the main looper and sleeping 5 ms, so the restore
        // gets about one second of sleep before the test reads whatever was emitted.
        for (int i = 0; i < 200 && !restored.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle delivers anything posted to the main looper after the restore completed.
        shadowOf(Looper.getMainLooper()).idle();
        return latest.get();
    }

    private MembershipManager.MembershipLevel level(ZombieLinkSubscriptionInfo server, String... ownedCodes) throws Exception {
        return info(false, server, ownedCodes).getMembershipLevel();
    }

    @Test
    public void theHighestPurchaseOnTheStoreSetsTheLevel() throws Exception {
        MembershipInfo monthly = info(false, NO_SERVER_SUB, ProductCodes.SUB_STANDARD_MONTHLY, ProductCodes.Companion.getIAP_UNLOCK());
        // A standard monthly subscription outranks the in-app unlock owned alongside it.
        assertEquals(SUBSCRIBER, monthly.getMembershipLevel());
        assertEquals(Product.Period.MONTHLY, monthly.getSubscriptionPeriod());
        // The expected expiry is one calendar month after BOUGHT, added through Calendar in the
        // default time zone, so the manager must match that month arithmetic.
        Calendar expiry = Calendar.getInstance();
        expiry.setTimeInMillis(BOUGHT);
        expiry.add(Calendar.MONTH, 1);
        assertEquals(expiry.getTime(), monthly.getExpirationDate());

        // A VIP yearly subscription beats a standard yearly one owned at the same time.
        assertEquals(VIP_SUBSCRIBER, level(NO_SERVER_SUB, ProductCodes.SUB_STANDARD_YEARLY, ProductCodes.SUB_VIP_YEARLY));
        assertEquals(LEGACY_SUBSCRIBER, level(NO_SERVER_SUB, ProductCodes.SUB_LEGACY_YEARLY));
        assertEquals(IAP_UNLOCK, level(NO_SERVER_SUB, ProductCodes.Companion.getIAP_UNLOCK()));
        assertEquals(NONE, level(NO_SERVER_SUB));
        // With nothing on the store and no server subscription, an earlier app purchase on its own
        // gives PREVIOUS_APP_PURCHASE.
        assertEquals(PREVIOUS_APP_PURCHASE, info(true, NO_SERVER_SUB).getMembershipLevel());
    }

    @Test
    public void theServersStatusLiftsLocalPurchasesButNeverLowersThem() throws Exception {
        // The origin strings are parsed by SubscriptionOrigin.fromOriginString; the assertion
        // below expects the standard one to resolve to the FKI app.
        ZombieLinkSubscriptionInfo standard = new ZombieLinkSubscriptionInfo(UnifiedSubscriptionStatus.STANDARD,
                SubscriptionOrigin.Companion.fromOriginString("ios:com.dalralix.zombies5k"));
        ZombieLinkSubscriptionInfo vip = new ZombieLinkSubscriptionInfo(UnifiedSubscriptionStatus.VIP,
                SubscriptionOrigin.Companion.fromOriginString("android:com.dalralix.thewalk2"));

        // Server STANDARD lifts a plain in-app unlock to UNIFIED_SUBSCRIBER and carries the
        // server's origin into the info.
        MembershipInfo unified = info(false, standard, ProductCodes.Companion.getIAP_UNLOCK());
        assertEquals(UNIFIED_SUBSCRIBER, unified.getMembershipLevel());
        assertEquals(SubscriptionOrigin.App.FKI, unified.getSubscriptionOrigin().getApp());
        assertEquals(UNIFIED_VIP_SUBSCRIBER, level(vip));
        // Server VIP also lifts a local standard subscription, to UNIFIED_VIP_SUBSCRIBER.
        assertEquals(UNIFIED_VIP_SUBSCRIBER, level(vip, ProductCodes.SUB_STANDARD_MONTHLY));
        // When the server tier matches the local one, the local level stays: standard with
        // standard is SUBSCRIBER, and VIP with VIP is VIP_SUBSCRIBER.
        assertEquals(SUBSCRIBER, level(standard, ProductCodes.SUB_STANDARD_MONTHLY));
        assertEquals(VIP_SUBSCRIBER, level(vip, ProductCodes.SUB_VIP_YEARLY));
        assertEquals(NONE, level(NO_SERVER_SUB));
    }
}
