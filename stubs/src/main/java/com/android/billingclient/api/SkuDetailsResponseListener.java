// Stand-in for Play Billing 3.x's SkuDetailsResponseListener (Play Billing 3.x is not served here).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
