/*
 * Test billing client whose purchase and acknowledgement calls report OK, swapped by reflection
 * into a MembershipManager's helper. installIn must run before the manager queries the store.
 * After that, own seeds purchases and queryPurchases filters them by type. launchBillingFlow and
 * acknowledgePurchase answer on the main looper, so callers see their callbacks only after that
 * looper runs.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tests only: a store where a purchase goes through, put in place of the app's billing stand-in by
 * reflection, to show what a purchase does in the app. Nothing outside src/test can reach it.
 */
public final class PaidBillingClient extends BillingClient {
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * owned and ownedTypes are index-aligned: ownedTypes.get(i) is the SKU type of owned.get(i),
     * and own appends to both.
     */
    private final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());
    private final List<String> ownedTypes = Collections.synchronizedList(new ArrayList<>());

    private PaidBillingClient(PurchasesUpdatedListener listener) {
        super(listener);
        this.listener = listener;
    }

    /** Replaces the BillingClient that the app's MembershipManager holds through its BillingClientHelper. */
    public static PaidBillingClient installIn(Object membershipManager) throws Exception {
        Object helper = field(membershipManager, "billingHelper");
        BillingClient unpaid = (BillingClient) field(helper, "billingClient");
        // The new client reuses the listener of the client it replaces, so purchase updates still
        // reach whatever that client used to notify.
        PaidBillingClient paid = new PaidBillingClient((PurchasesUpdatedListener) field(unpaid, "purchasesUpdatedListener"));
        Field f = helper.getClass().getDeclaredField("billingClient");
        f.setAccessible(true);
        f.set(helper, paid);
        return paid;
    }

    public Purchase own(String sku, String type, long purchaseTime) {
        Purchase purchase = new Purchase(sku, "token-" + sku, purchaseTime, Purchase.PurchaseState.PURCHASED,
                "{\"productId\":\"" + sku + "\"}", "test-signature");
        owned.add(purchase);
        ownedTypes.add(type);
        return purchase;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> ofType = new ArrayList<>();
        synchronized (owned) {
            // Locking owned keeps other threads' adds to it out during the scan; an unknown type
            // yields an empty list, still reported as OK.
            for (int i = 0; i < owned.size(); i++) if (ownedTypes.get(i).equals(skuType)) ofType.add(owned.get(i));
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), ofType);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        try {
            SkuDetails details = (SkuDetails) field(params, "skuDetails");
            final List<Purchase> bought = new ArrayList<>(Collections.singletonList(
                    own(details.getSku(), details.getType(), System.currentTimeMillis())));
            // The purchase is recorded at once, but onPurchasesUpdated is posted to the main
            // looper, so a test must idle that looper before the listener sees it.
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), bought));
            return new BillingResult(BillingResponseCode.OK, "");
        } catch (ReflectiveOperationException e) {
            // Params without a skuDetails field fail the test instead of producing an error
            // result.
            throw new AssertionError(e);
        }
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ack) {
        main.post(() -> ack.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, "")));
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so each
        // named field must be declared exactly there.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
