/*
 * Supplies the store product codes that the membership library reads, assembled from fixed string
 * parts joined by dots. Subscription codes fall into current, old 2019 and legacy groups. These
 * groups are concatenated into an all-subscriptions list and an all-products list, and the
 * all-products list also carries the single in-app unlock code.
 */
package com.dalralix.zombies5ktraining.app.membership

import com.dalralix.commonlibraries.unifiedsubscriptions.billing.ProductCodeProvider

class ProductCodes : ProductCodeProvider {
    /**
     * appId and skuStub both return the same package-style stub.
     */
    override val appId: String
        get() = CONTENT_SKU_STUB
    override val skuStub: String
        get() = CONTENT_SKU_STUB
    override val allInAppPurchaseCodes: List<String>
        get() = LEGACY_IAP_CODES
    override val allProductCodes: List<String>
        get() = ALL_PRODUCT_CODES
    override val allSubscriptionCodes: List<String>
        get() = ALL_SUBSCRIPTION_CODES
    /**
     * No discount subscriptions are offered, so this list is always empty.
     */
    override val discountSubscriptionCodes: List<String>
        get() = listOf()
    override val legacySubscriptionCodes: List<String>
        get() = LEGACY_SUBSCRIPTION_CODES

    /**
     * This holds the same single code as VIP_SUBSCRIPTION_CODES.
     */
    override val vipSubscriptionCodes: List<String>
        get() = listOf(SUB_VIP_YEARLY)


    companion object{
        const val VIP = "vip"
        private const val STANDARD = "standard"
        private const val LEGACY = "legacy"
        private const val SUBS = "subs"
        private const val RELEASE_2021 = "2021"
        private const val RELEASE_2020 = "2020"
        private const val RELEASE_2019 = "2019"
        const val MONTHLY = "month"
        const val YEARLY = "year"
       const val CONTENT_SKU_STUB = "com.dalralix.zombies5ktraining"
        // This expands to "subs.standard.month.2019"; the monthly plan keeps the 2019 release
        // suffix.
        const val SUB_STANDARD_MONTHLY = "$SUBS.$STANDARD.$MONTHLY.$RELEASE_2019"

        const val SUB_STANDARD_YEARLY_2019 = "$SUBS.$STANDARD.$YEARLY.$RELEASE_2019"
        // This has no release suffix: "subs.legacy.year".
        const val SUB_LEGACY_YEARLY_2019 = "$SUBS.$LEGACY.$YEARLY"
        // Expands to "subs.standard.year.2021", distinct from the 2019 yearly code kept in the old
        // list.
        const val SUB_STANDARD_YEARLY = "$SUBS.$STANDARD.$YEARLY.$RELEASE_2021"
        const val SUB_LEGACY_YEARLY = "$SUBS.$LEGACY.$YEARLY.$RELEASE_2021"
        // vip
        const val SUB_VIP_YEARLY = "$SUBS.$VIP.$YEARLY.$RELEASE_2020"

        // Returns the fixed "unlock.all" code, which is the only entry in LEGACY_IAP_CODES.
        fun getIAP_UNLOCK() = "unlock.all"

        // @JvmField exposes these lists as static fields for Java callers. VIP_SUBSCRIPTION_CODES
        // lacks it, so Java reaches that list through the Companion getter.
        @JvmField
        val CURRENT_SUBSCRIPTION_CODES = listOf(
                SUB_VIP_YEARLY,
                SUB_STANDARD_MONTHLY,
                SUB_STANDARD_YEARLY)
        @JvmField
        val STANDARD_SUBSCRIPTION_CODES = listOf(SUB_STANDARD_MONTHLY,
                SUB_STANDARD_YEARLY)
        val VIP_SUBSCRIPTION_CODES = listOf(SUB_VIP_YEARLY)
        @JvmField
        val OLD_SUBSCRIPTION_CODES = listOf(SUB_STANDARD_YEARLY_2019, SUB_LEGACY_YEARLY_2019)
        @JvmField
        val LEGACY_SUBSCRIPTION_CODES = listOf(SUB_LEGACY_YEARLY)
        @JvmField
        val LEGACY_IAP_CODES = listOf(getIAP_UNLOCK())
        // These lists are read during companion initialization and must stay below the lists they
        // concatenate. The result is 3 current, then 2 old, then 1 legacy, for 6 codes in that
        // order.
        @JvmField
        val ALL_SUBSCRIPTION_CODES = CURRENT_SUBSCRIPTION_CODES + OLD_SUBSCRIPTION_CODES + LEGACY_SUBSCRIPTION_CODES
        // This is the same 6 subscription codes plus "unlock.all", giving 7 entries.
        @JvmField
        val ALL_PRODUCT_CODES = CURRENT_SUBSCRIPTION_CODES + OLD_SUBSCRIPTION_CODES + LEGACY_SUBSCRIPTION_CODES+ LEGACY_IAP_CODES

    }


}
