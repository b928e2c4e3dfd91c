package com.dalralix.commonlibraries.unifiedsubscriptions.billing

import com.android.billingclient.api.SkuDetails

/**
 * This class encapsulates the result of an inventory query. It does not contain purchases.
 *
 * @param skuDetails list of the skus and details
 */

class Inventory (skuDetails: List<SkuDetails>?) {
    private val mSkuMap = HashMap<String, SkuDetails>()

    init {
        // A null list leaves the map empty. For a duplicate sku, the later entry replaces the
        // earlier one.
        skuDetails?.forEach { skuDetail -> mSkuMap[skuDetail.sku] = skuDetail }
    }

    /** Returns the listing details for an in-app product. */
    fun getSkuDetails(sku: String): SkuDetails? {
        // Null when the sku was not part of the query result.
        return mSkuMap[sku]
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("> Inventory:")
        sb.append("\n>> SKU details:")
        mSkuMap.forEach { (sku, skuDetails)
            ->
            sb.append("\n>>> $sku : $skuDetails")
        }
        return sb.toString()
    }
}
