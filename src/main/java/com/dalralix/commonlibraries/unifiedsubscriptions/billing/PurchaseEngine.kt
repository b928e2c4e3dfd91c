/*
 * Wraps the billing helper in RxJava streams so callers can load product details, read owned
 * purchases and buy a product. loadProductsFromBillingService queries subscription and in-app SKUs
 * in parallel, merges the products and publishes one combined fetch state. getPurchases does the
 * same for owned purchases, remembers the subscription purchases and then acknowledges recent ones
 * whose tokens are not yet stored in SharedPreferences. buyProduct launches the purchase flow,
 * then reruns those loads so the three BehaviorProcessors hold fresh values. SKUs are built from
 * product codes by makeSkuForCode, and every lookup by code goes through it.
 */
package com.dalralix.commonlibraries.unifiedsubscriptions.billing

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dalralix.commonlibraries.unifiedsubscriptions.R
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * preferenceProvider is called once, with PREFERENCES_FILE. When purchaseAcknowledgePaylodProvider
 * is null, or emits a blank string, purchases are acknowledged without a payload.
 */
class PurchaseEngine(
        private val billingHelper: BillingClientHelper,
        private val productCodes: ProductCodeProvider,
        private val preferenceProvider: (String) -> SharedPreferences,
        private val purchaseAcknowledgePaylodProvider: Maybe<String>?) {

    /**
     * Lazy, so the provider is only called the first time getPurchases checks or records an
     * acknowledged token.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        preferenceProvider.invoke(PREFERENCES_FILE)
    }

    /**
     * Null until getPurchases first completes. It holds only subscription purchases, not in-app
     * ones, and buyProduct takes its first entry as the subscription to replace.
     */
    private var currentPurchasedSubscriptions: Set<Purchase>? = null

    /**
     * Backed by a BehaviorProcessor, so a new subscriber receives the latest state at once.
     */
    val productFetchState: Flowable<ProductFetchState>
        get() = productFetchStateProcessor

    /**
     * Declaration order matters: the zip in loadProductsFromBillingService publishes the state
     * with the larger ordinal. For example, FETCHED (3) combined with FAILED_OTHER (7) publishes
     * FAILED_OTHER, so reordering entries changes which result wins.
     */
    enum class ProductFetchState {
        UNKNOWN,
        WAITING_FOR_GOOGLE_PLAY,
        FETCHING,
        FETCHED,
        FAILED_GOOGLE_PLAY_ERROR,
        FAILED_BILLING_SERVICE_NOT_AVAILABLE,
        DEVELOPER_ERROR,
        FAILED_OTHER
    }

    private val productFetchStateProcessor: BehaviorProcessor<ProductFetchState> = BehaviorProcessor.create()

    /**
     * Properties and init blocks run in declaration order, so this block must stay below
     * productFetchStateProcessor or it would call onNext on a null field.
     */
    init {
        productFetchStateProcessor.onNext(ProductFetchState.WAITING_FOR_GOOGLE_PLAY)
    }

    /**
     * Both processors start with empty sets, so currentProducts and hasPurchasedSku see "nothing"
     * rather than null before the first fetch.
     */
    private val productsProcessor: BehaviorProcessor<Set<Product>> = BehaviorProcessor.createDefault(emptySet())
    private val purchaseProcessor: BehaviorProcessor<Set<Purchase>> = BehaviorProcessor.createDefault(emptySet())

    /**
     * distinctUntilChanged compares whole sets, so republishing an equal set emits nothing.
     * onBackpressureLatest keeps only the newest list for slow consumers.
     */
    val productObservable get() =
            productsProcessor
                    .distinctUntilChanged()
                    .map { it.toList() }
                    .onBackpressureLatest()

    /**
     * A snapshot of the latest published set; the list order follows the set's iteration order.
     */
    val currentProducts: List<Product>
        get() = productsProcessor.value?.toList() ?: emptyList()

    val purchasesObservable get() =
            purchaseProcessor
                    .distinctUntilChanged()
                    .map { it.toList() }
                    .onBackpressureLatest()

    /**
     * Resolves true on success or when the item is already owned. It resolves false on
     * cancellation or an unmapped code, and fails with a localized message for the mapped error
     * codes.
     */
    fun buyProduct(activity: Activity, product: Product): Single<Boolean> {
        val sku = makeSkuForCode(product.code, productCodes.skuStub)
        // The check uses the last published purchase set. Before getPurchases has run that set is
        // empty, so the flow is always launched; when the SKU is found, only a refresh happens and
        // true is returned.
        if (hasPurchasedSku(sku)) {
            return loadProductsFromBillingService()
                    .flatMap { getPurchases() }
                    .map { true }
        }
        // Captured outside the callback so the error strings below come from the activity passed
        // to this call.
        val resources = activity.resources
        return Single.create<Boolean> { emitter ->
            // the current subscription, if any, is replaced by the new purchase
            var subscriptionToReplace: Pair<Purchase, Product?>? = null
            // Only the first subscription purchase is considered. Its Product is found by matching
            // SKU in currentProducts and is null when products are not loaded; if getPurchases
            // never ran, nothing is replaced.
            currentPurchasedSubscriptions?.firstOrNull()?.let{ purchase ->
                subscriptionToReplace = Pair(purchase, currentProducts.firstOrNull { makeSkuForCode(it.code, productCodes.skuStub) == purchase.sku })
            }
            billingHelper.launchSubscriptionPurchaseFlow(activity, sku, product, subscriptionToReplace, object : BillingClientHelper.PurchaseListener {
                override fun onPurchaseFinished(didSucceed: Boolean, responseCode: Int?, purchases: List<Purchase>?) {
                    if (!didSucceed) {
                        // an already owned item counts as a successful purchase
                        if (responseCode != null && responseCode == RESULT_ITEM_ALREADY_OWNED) {
                            Log.d(TAG, "successful purchase")
                            emitter.onSuccess(true)
                            return
                        }
                        // Each message string receives the numeric response code as its format
                        // argument.
                        val errorMessage = when (responseCode) {
                            RESULT_ERROR ->
                                String.format(resources.getString(R.string.Purchase_error_ERROR), responseCode)
                            RESULT_BILLING_UNAVAILABLE ->
                                String.format(resources.getString(R.string.Purchase_error_BILLING_UNAVAILABLE), responseCode)
                            RESULT_ITEM_UNAVAILABLE ->
                                String.format(resources.getString(R.string.Purchase_error_ITEM_UNAVAILABLE), responseCode)
                            RESULT_DEVELOPER_ERROR ->
                                String.format(resources.getString(R.string.Purchase_error_DEVELOPER_ERROR), responseCode)
                            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED ->
                                String.format(resources.getString(R.string.Purchase_error_FEATURE_NOT_SUPPORTED), responseCode)
                            BillingClient.BillingResponseCode.ITEM_NOT_OWNED ->
                                String.format(resources.getString(R.string.Purchase_error_ITEM_NOT_OWNED), responseCode)
                            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ->
                                String.format(resources.getString(R.string.Purchase_error_SERVICE_DISCONNECTED), responseCode)
                            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ->
                                String.format(resources.getString(R.string.Purchase_error_SERVICE_UNAVAILABLE), responseCode)
                            // user cancellation and unknown codes are not reported as errors
                            else -> null
                        }
                        // Also runs for cancellation and unknown codes, where the logged message
                        // is "null".
                        Log.w(TAG, "Purchase failed for code " + product.code + " with error: " + errorMessage)
                        if (errorMessage != null) {
                            emitter.onError(Error(errorMessage))
                        } else {
                            emitter.onSuccess(false)
                        }
                    } else {
                        Log.d(TAG, "successful purchase")
                        emitter.onSuccess(true)
                    }
                }
            })
        }.flatMap { didSucceed ->
            if (didSucceed) {
                // After a purchase, products are reloaded before purchases so the new purchase is
                // published and acknowledged. On false only purchases are refreshed. An error from
                // onError skips both refreshes, because flatMap never runs.
                loadProductsFromBillingService()
                        .flatMap { getPurchases() }
                        .map { didSucceed }
            } else {
                getPurchases()
                    .map { didSucceed }
            }
        }
    }

    fun loadProductsFromBillingService(): Single<List<Product>> {
        // An empty or null code list skips the query and counts as FETCHED with no products, so
        // that state never outranks the other half.
        val subResults = if (productCodes.allSubscriptionCodes.isNullOrEmpty()) {
            Single.just<Pair<List<Product>, ProductFetchState>>(Pair(emptyList<Product>(), ProductFetchState.FETCHED))
        } else {
            // The query starts on subscription, so each subscriber triggers a fresh query. The
            // Single resolves when the listener reports, and null products become an empty list.
            Single.create<Pair<List<Product>, ProductFetchState>> { emitter ->
                val skus = productCodes.allSubscriptionCodes
                        .map { makeSkuForCode(it, productCodes.skuStub) }
                val queryInventoryFinishedListener = QueryInventoryFinishedListener(skus, productCodes.skuStub, object : QueryInventoryFinishedListener.OnDetailsFetchedListener {
                    override fun onProductDetailsFetched(fetchState: ProductFetchState, responseCode: Int, products: ArrayList<Product>?) {
                        if (DLOG) Log.d(TAG, "onProductDetailsFetched: ${getBillingResponseString(responseCode)}")
                        emitter.onSuccess(Pair(products ?: emptyList(), fetchState))
                    }
                })
                billingHelper.querySkuDetailsAsync(skus, BillingClient.SkuType.SUBS,  queryInventoryFinishedListener)
            }
        }
        val iapResults = if (productCodes.allInAppPurchaseCodes.isNullOrEmpty()) {
            Single.just<Pair<List<Product>, ProductFetchState>>(Pair(emptyList<Product>(), ProductFetchState.FETCHED))
        } else {
            Single.create<Pair<List<Product>, ProductFetchState>> { emitter ->
                val skus = productCodes.allInAppPurchaseCodes
                        .map { makeSkuForCode(it, productCodes.skuStub) }
                val queryInventoryFinishedListener = QueryInventoryFinishedListener(skus, productCodes.skuStub, object : QueryInventoryFinishedListener.OnDetailsFetchedListener {
                    override fun onProductDetailsFetched(fetchState: ProductFetchState, responseCode: Int, products: ArrayList<Product>?) {
                        if (DLOG) Log.d(TAG, "onProductDetailsFetched: ${getBillingResponseString(responseCode)}")
                        emitter.onSuccess(Pair(products ?: emptyList(), fetchState))
                    }
                })
                billingHelper.querySkuDetailsAsync(skus, BillingClient.SkuType.INAPP,  queryInventoryFinishedListener)
            }
        }
        // Both halves must resolve before anything is published. The product set is replaced
        // wholesale rather than merged with earlier results. FETCHING is published by
        // doOnSubscribe when the zip is subscribed.
        return Single.zip(subResults, iapResults, BiFunction { subResponse: Pair<List<Product>, ProductFetchState>, iapRespose: Pair<List<Product>, ProductFetchState> ->
            // the fetch state with the higher ordinal wins
            val subFetch = subResponse.second
            val iapFetch = iapRespose.second
            productFetchStateProcessor.onNext(if (iapFetch.ordinal > subFetch.ordinal) iapFetch else subFetch)
            val products = subResponse.first.plus(iapRespose.first)
            productsProcessor.onNext(products.toSet())
            products
        })
                .doOnSubscribe { productFetchStateProcessor.onNext(ProductFetchState.FETCHING) }
    }

    /**
     * didSucceed is ignored, so a failed query contributes an empty list instead of an error.
     */
    fun getPurchases(): Single<List<Purchase>> {
        val subResults = Single.create<List<Purchase>> { emitter ->
            this.billingHelper.queryPurchases(object : BillingClientHelper.PurchaseListener {
                override fun onPurchaseFinished(didSucceed: Boolean, responseCode: Int?, purchases: List<Purchase>?) {
                    if (DLOG) Log.d(TAG, "BillingClient.SkuType.SUBS onPurchaseFinished: ${getBillingResponseString(responseCode)}")
                    emitter.onSuccess(purchases ?: emptyList())
                }
            }, BillingClient.SkuType.SUBS)
        }
        val inappResults = Single.create<List<Purchase>> { emitter ->
            this.billingHelper.queryPurchases(object : BillingClientHelper.PurchaseListener {
                override fun onPurchaseFinished(didSucceed: Boolean, responseCode: Int?, purchases: List<Purchase>?) {
                    if (DLOG) Log.d(TAG, "BillingClient.SkuType.INAPP onPurchaseFinished: ${getBillingResponseString(responseCode)}")
                    emitter.onSuccess(purchases ?: emptyList())
                }
            }, BillingClient.SkuType.INAPP)
        }
        return Single.zip(subResults, inappResults, BiFunction { subscriptionPurchases: List<Purchase>, inAppPurchases: List<Purchase> ->
            currentPurchasedSubscriptions = subscriptionPurchases.toSet()
            ArrayList<Purchase>(subscriptionPurchases).apply { addAll(inAppPurchases) } })
                .doOnSuccess{
                    // Published before acknowledgement, so observers see purchases even if
                    // acknowledgement is slow or fails.
                    purchaseProcessor.onNext(it.toSet()) }
            .flatMap { purchasesList ->
                // purchases made within the last three days that are not yet recorded as acknowledged
                val needAck = purchasesList.filter {
                        // toDays truncates, so a purchase 3 days 23 hours old gives 3 and still
                        // qualifies. Any stored value for the token marks it as done.
                        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - it.purchaseTime) <= 3
                                && sharedPreferences.getString(it.purchaseToken, null) == null
                    }
                if (needAck.isEmpty()) {
                    Single.just(purchasesList)
                } else {
                    // When a provider exists, its payload decides which acknowledgePurchase
                    // overload runs. If the provider completes without a value, flatMap yields
                    // nothing and that purchase is not acknowledged in this pass.
                    val purchaseAcknowledgements = needAck.map { purchase ->
                        val purchaseAcknowledgePaylod = purchaseAcknowledgePaylodProvider
                                ?.flatMap { if (it.isNullOrBlank()) {
                                    billingHelper.acknowledgePurchase(purchase.purchaseToken)
                                } else {
                                    billingHelper.acknowledgePurchase(purchase.purchaseToken, it)
                                }}
                        (purchaseAcknowledgePaylod ?: billingHelper.acknowledgePurchase(purchase.purchaseToken))
                                .doOnSuccess {
                                    // A false result leaves the token unstored, so the next
                                    // getPurchases call tries again while the purchase is still
                                    // within the window.
                                    if (it) {
                                        // remember the acknowledged purchase
                                        sharedPreferences.edit().putString(purchase.purchaseToken, "ACK").apply()
                                    }
                                } }
                    // All acknowledgements are subscribed together and their values are discarded.
                    // Errors are replaced by the list, so acknowledgement never makes getPurchases
                    // fail.
                    Maybe
                            .merge<Boolean>(purchaseAcknowledgements)
                            .ignoreElements()
                            .toSingleDefault(purchasesList)
                            .onErrorReturnItem(purchasesList)
                }
            }
    }

    /**
     * Linear scan of the latest published purchases, comparing each Purchase.sku by string
     * equality.
     */
    private fun hasPurchasedSku(sku: String): Boolean {
        val purchases = purchaseProcessor.value
        if (purchases != null) {
            for (purchase in purchases) {
                if (sku == purchase.sku) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Lets callers ask by product code; the code is lowercased into a SKU first.
     */
    internal fun hasPurchasedCode(code: String): Boolean {
        val sku = makeSkuForCode(code, productCodes.skuStub)
        return hasPurchasedSku(sku)
    }

    /**
     * A null code, or one outside 0, 1 and 3–8, gives "*UNKNOWN*".
     */
    private fun getBillingResponseString(responseCode: Int?): String {
        Log.d(TAG, "getBillingResponseString() " + responseCode)
        return when (responseCode) {
            RESULT_OK -> "RESULT_OK"
            RESULT_USER_CANCELED -> "RESULT_USER_CANCELED"
            RESULT_BILLING_UNAVAILABLE -> "RESULT_BILLING_UNAVAILABLE"
            RESULT_ITEM_UNAVAILABLE -> "RESULT_ITEM_UNAVAILABLE"
            RESULT_DEVELOPER_ERROR -> "RESULT_DEVELOPER_ERROR"
            RESULT_ERROR -> "RESULT_ERROR"
            RESULT_ITEM_ALREADY_OWNED -> "RESULT_ITEM_ALREADY_OWNED"
            RESULT_ITEM_NOT_OWNED -> "RESULT_ITEM_NOT_OWNED"
            else -> "*UNKNOWN*"
        }
    }

    companion object {
        /**
         * While false, the query callbacks skip their debug logs, so getBillingResponseString is
         * not reached from them.
         */
        private const val DLOG = false
        private const val TAG = "PurchaseEngine"
        /**
         * Holds acknowledged purchase tokens as keys, each with the value "ACK".
         */
        private const val PREFERENCES_FILE = "ack_eng_pref"
        /**
         * These mirror the billing library's numeric response codes and are compared with the
         * helper's responseCode beside BillingClient.BillingResponseCode constants.
         */
        private const val RESULT_OK = 0
        private const val RESULT_USER_CANCELED = 1
        private const val RESULT_BILLING_UNAVAILABLE = 3
        private const val RESULT_ITEM_UNAVAILABLE = 4
        private const val RESULT_DEVELOPER_ERROR = 5
        private const val RESULT_ERROR = 6
        private const val RESULT_ITEM_ALREADY_OWNED = 7
        private const val RESULT_ITEM_NOT_OWNED = 8


        /**
         * Example: stub "pro" and code "Monthly" give "pro.monthly". Locale.ENGLISH keeps the
         * lowercasing independent of the device locale.
         */
        fun makeSkuForCode(subscriptionCode: String, skuStub: String) : String {
            return String.format("%s.%s", skuStub, subscriptionCode.lowercase(Locale.ENGLISH))
        }

        /**
         * The inverse assumes sku starts with the stub plus a dot: "pro.monthly" with "pro" cuts
         * at index 4, giving "monthly". The lowercasing is not undone, the prefix is not checked,
         * and a sku shorter than the stub plus one character throws.
         */
        fun makeCodeFromSku(sku: String, skuStub: String): String {
            val index = skuStub.length + 1
            return sku.substring(index)
        }
    }

}
