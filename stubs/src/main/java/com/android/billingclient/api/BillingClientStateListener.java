// Stand-in for Play Billing 3.x's BillingClientStateListener (Play Billing 3.x is not served here).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
