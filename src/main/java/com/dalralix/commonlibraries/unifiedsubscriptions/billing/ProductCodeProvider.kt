/*
 * Describes what an app supplies to the billing code: its app id, the sku stub, and product code
 * lists grouped by kind.
 */
package com.dalralix.commonlibraries.unifiedsubscriptions.billing

/**
 * Provide product codes and skus of product
 */
interface ProductCodeProvider {
    val appId: String
    val skuStub: String
    val allProductCodes: List<String>
    val allInAppPurchaseCodes: List<String>
    val allSubscriptionCodes: List<String>
    val discountSubscriptionCodes: List<String>
    val vipSubscriptionCodes: List<String>
    val legacySubscriptionCodes: List<String>
}
