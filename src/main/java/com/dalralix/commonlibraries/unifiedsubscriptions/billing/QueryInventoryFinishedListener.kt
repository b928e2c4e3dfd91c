/*
 * Turns the result of a SKU details query into Product objects for an optional
 * OnDetailsFetchedListener. The constructor sets which skus to look up and the stub used to derive
 * product codes. onQueryInventoryFinished either builds products from the Inventory or maps the
 * failure code to a ProductFetchState. When detailsFetchedListener is null, the result is computed
 * but not reported.
 */
package com.dalralix.commonlibraries.unifiedsubscriptions.billing

class QueryInventoryFinishedListener (
    private val skus: List<String>,
    private val skuStub: String,
    private val detailsFetchedListener:
    OnDetailsFetchedListener?
) : BillingClientHelper.QuerySkuFinishedListener {
    
    interface OnDetailsFetchedListener {
        fun onProductDetailsFetched(
            fetchState: PurchaseEngine.ProductFetchState,
            responseCode: Int,
            products: ArrayList<Product>? = null
        )
    }
    
    // Billing response codes: 0 = OK, 3 = billing unavailable, 5 = developer error
    override fun onQueryInventoryFinished(
        responseCode: Int,
        inventory: Inventory
    ) {
        if (responseCode == 0) {
            val products = ArrayList<Product>()
            // The loop walks the requested skus, not the inventory. Skus without details are
            // dropped silently, and the output keeps the order of skus. A sku containing skuStub
            // is converted into a code, and any other sku is used as its own code.
            skus.forEach { sku ->
                inventory.getSkuDetails(sku)?.let { skd ->
                    val code = if (sku.contains(skuStub)) PurchaseEngine.makeCodeFromSku(sku, skuStub) else sku
                    val product = Product(code, skd)
                    products.add(product)
                }
            }
            // FETCHED can carry an empty list when none of the skus had details.
            detailsFetchedListener?.onProductDetailsFetched(PurchaseEngine.ProductFetchState.FETCHED, responseCode, products)
        } else when (responseCode) {
            // The failure branches pass no list, so products arrives as its default null.
            3 ->
                detailsFetchedListener?.onProductDetailsFetched(
                    PurchaseEngine.ProductFetchState.FAILED_BILLING_SERVICE_NOT_AVAILABLE, responseCode)
            
            5 ->
                detailsFetchedListener?.onProductDetailsFetched(
                    PurchaseEngine.ProductFetchState.DEVELOPER_ERROR, responseCode)
            
            else -> {
                detailsFetchedListener?.onProductDetailsFetched(PurchaseEngine.ProductFetchState.FAILED_OTHER, responseCode)
            }
        }
    }
    
    companion object {
        private const val DLOG = false
        private const val DLOG_GPLAY_PRODUCTS = false
        private const val TAG = "QueryInventoryFinished"
    }
}
