// Stand-in for Play Billing 3.x's AcknowledgePurchaseResponseListener (Play Billing 3.x is not
// served here).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
