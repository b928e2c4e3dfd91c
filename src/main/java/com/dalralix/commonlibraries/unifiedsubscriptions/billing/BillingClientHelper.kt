/*
 * Wraps a Play Billing BillingClient to connect on demand, query SKU details and owned purchases,
 * launch subscription purchase or replacement flows, and acknowledge purchases. Query and
 * purchase-flow calls go through doAfterSetup, which starts a connection when the client is not
 * ready and then runs the queued Runnable. Purchase results reach a single
 * CompositePurchasesUpdatedListener, which is installed as the client's listener when the client
 * is built. It keeps only purchased items and passes them to per-flow listeners, and each of those
 * removes itself after its first callback. Results come back through callback interfaces, except
 * acknowledgement, which returns an RxJava Maybe.
 */
package com.dalralix.commonlibraries.unifiedsubscriptions.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Maybe
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class BillingClientHelper(context: Context, private val base64PublicKey: String) {
    private var billingClient: BillingClient
    private var isConnected = false
    /**
     * Purchase flows add and remove entries here, because the client's own listener is fixed once
     * the client is built.
     */
    private val purchaseListeners = CompositePurchasesUpdatedListener()

    init {
        billingClient =
            BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(purchaseListeners)
                .build()
    }

    // Setup Listener
    interface SetupFinishedListener {
        fun onSetupFinished(didSucceed: Boolean, responseCode: Int?)
    }

    // Basic Functions
    fun doAfterSetup(listener: SetupFinishedListener?, runnable: Runnable?) {
        if (!billingClient.isReady) {
            billingClient.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        isConnected = billingResult.responseCode == BillingClient.BillingResponseCode.OK

                        listener?.onSetupFinished(
                            billingResult.responseCode == BillingClient.BillingResponseCode.OK,
                            billingResult.responseCode
                        )
                        // The runnable runs even when the response code is not OK, so queued work
                        // still reaches the client after a failed setup.
                        runnable?.run()
                    }

                    override fun onBillingServiceDisconnected() {
                        isConnected = false

                        // A disconnect reports ERROR but drops the runnable, and nothing
                        // reconnects here; a later doAfterSetup call tries startConnection again
                        // while isReady is false.
                        listener?.onSetupFinished(false, BillingClient.BillingResponseCode.ERROR)
                    }
                }
            )
        } else {
            listener?.onSetupFinished(
                true,
                BillingClient.BillingResponseCode.OK
            )
            runnable?.run()
        }
    }

    fun dispose() {
        // The connection is ended only when the client is ready, so calling dispose twice does not
        // end it a second time.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    // Query Inventory (Available and Owned items)
    interface QuerySkuFinishedListener {
        fun onQueryInventoryFinished(responseCode: Int, inventory: Inventory)
    }

    fun querySkuDetailsAsync(skuList: List<String>, skuType: String, listener: QuerySkuFinishedListener) {
        doAfterSetup(
            null,
            Runnable {
                billingClient.querySkuDetailsAsync(
                    SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
                ) { responseCode, skuDetailsList ->
                    listener.onQueryInventoryFinished(responseCode.responseCode, Inventory(skuDetailsList))
                }
            }
        )
    }

    interface PurchaseListener {
        fun onPurchaseFinished(didSucceed: Boolean, responseCode: Int?, purchases: List<Purchase>?)
    }

    fun queryPurchases(listener: PurchaseListener, skuType: String) {
        doAfterSetup(
            null,
            Runnable {
                val purchases = billingClient.queryPurchases(skuType)

                listener.onPurchaseFinished(
                    purchases.responseCode == BillingClient.BillingResponseCode.OK,
                    purchases.responseCode,
                    if (purchases.responseCode == BillingClient.BillingResponseCode.OK) purchases?.purchasesList?.filter { p -> p.purchaseState == Purchase.PurchaseState.PURCHASED } else null
                )
            }
        )
    }

    fun launchSubscriptionPurchaseFlow(
        activity: Activity,
        purchaseSku: String,
        productToPurchase: Product,
        subscriptionToReplace: Pair<Purchase, Product?>?,
        listener: PurchaseListener
    ) {
        // Products without a SKU type are treated as subscriptions.
        val skuType = productToPurchase.skuType ?: BillingClient.SkuType.SUBS
        doAfterSetup(
            null,
            Runnable {
                // prepare for removal of this listener
                var removeListenerFunc: () -> Unit = {}
                val newListener = PurchasesUpdatedListener { billingResult, purchases ->
                    // Verify signatures of purchases such that they're valid
                    var isInvalidVerification = false

                    // Only purchased items are verified, and the first failure flips the flag;
                    // after that the short-circuit skips further checks.
                    purchases?.filter { p -> p.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach {
                        if (!isInvalidVerification && !Security.verifyPurchase(base64PublicKey, it.originalJson, it.signature)) isInvalidVerification = true
                    }

                    // A single bad signature fails the whole callback with null purchases.
                    // Otherwise the list is passed as received, which the composite has already
                    // narrowed to purchased items.
                    if (isInvalidVerification) listener.onPurchaseFinished(false, billingResult.responseCode, null)
                    else listener.onPurchaseFinished(billingResult.responseCode == BillingClient.BillingResponseCode.OK, billingResult.responseCode, purchases)

                    // Removal after the first callback makes each flow listener fire once; the
                    // composite dispatches from a copy, so removal during dispatch is allowed.
                    removeListenerFunc()
                }
                removeListenerFunc = { purchaseListeners.remove(newListener) }

                // add new listener for the result of the billing flow launched below
                purchaseListeners.add(newListener)

                val skuDetailsParams =
                    SkuDetailsParams.newBuilder().setType(skuType)
                        .setSkusList(listOf(purchaseSku)).build()

                // launchBillingFlow needs a SkuDetails object, so the single SKU is looked up
                // first.
                billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, mutableList ->
                    val skuDetails = mutableList?.firstOrNull()

                    if (skuDetails != null) {
                        val builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)

                        if (subscriptionToReplace != null) {
                            val (oldPurchase, latestProductPurchased) = subscriptionToReplace

                            // The old SKU and its purchase token identify which subscription the
                            // new one replaces.
                            builder.setOldSku(oldPurchase.sku, oldPurchase.purchaseToken)

                            if (latestProductPurchased != null) {
                                // see if product is more expensive
                                val isUpgrade = latestProductPurchased.priceRawValue < productToPurchase.priceRawValue

                                builder.setReplaceSkusProrationMode(
                                    if (isUpgrade)
                                        BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
                                    else
                                        BillingFlowParams.ProrationMode.DEFERRED
                                )
                            }
                        }

                        val result = billingClient.launchBillingFlow(activity, builder.build())

                        // unregister listener if the billing flow failed to launch
                        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                            // Inside this branch the success flag is always false; the launch's
                            // response code is reported, and the flow listener is dropped because
                            // no result is expected.
                            listener.onPurchaseFinished(result.responseCode == BillingClient.BillingResponseCode.OK, result.responseCode, null)
                            removeListenerFunc()
                        }
                    } else {
                        // The flag is always false here, so an OK query that returns no matching
                        // SKU is still reported as a failure.
                        listener.onPurchaseFinished(billingResult.responseCode == BillingClient.BillingResponseCode.OK && false, billingResult.responseCode, null)
                        removeListenerFunc()
                    }
                }
            }
        )
    }

    // Acknowledge Purchase
    fun acknowledgePurchase(
        purchaseToken: String,
        devPayload: String? = null
    ): Maybe<Boolean> {
        // The Maybe always emits true or false through onSuccess once the acknowledge callback
        // runs.
        return Maybe.create {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()
            ) { result ->
                it.onSuccess(result.responseCode == BillingClient.BillingResponseCode.OK)
            }
        }
    }

    /**
     * Fans a single purchases-updated callback out to many listeners, with a read-write lock
     * guarding the list.
     */
    class CompositePurchasesUpdatedListener : PurchasesUpdatedListener {
        private val listeners = mutableListOf<PurchasesUpdatedListener>()
        private val lock = ReentrantReadWriteLock()

        /**
         * Duplicates are ignored, so a listener added twice is called once; the returned lambda
         * removes it under the same lock.
         */
        fun add(listener: PurchasesUpdatedListener): () -> Unit {
            lock.write {
                if (!listeners.contains(listener))
                    listeners.add(listener)
            }

            return {
                lock.write { listeners.remove(listener) }
            }
        }

        fun remove(listener: PurchasesUpdatedListener): Boolean =
            lock.write { listeners.remove(listener) }

        fun clear() = lock.write { listeners.clear() }

        override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
            // Pending and other non-purchased items are filtered out before dispatch; a null
            // purchases list stays null.
            val ownedItems = purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

            // Iterating a copy taken under the read lock lets listeners remove themselves
            // mid-dispatch without changing the list being iterated.
            for (listener in lock.read { listeners.toList() })
                listener.onPurchasesUpdated(billingResult, ownedItems)
        }
    }
}
