/*
 * Works out one MembershipInfo for the user by merging three sources: billing purchases matched
 * against known product codes, the provider's app-purchase flag, and the unified subscription
 * status from ZombieLinkProvider. The constructor builds BillingClientHelper and PurchaseEngine,
 * starts product and purchase loading once billing setup succeeds, and then builds one shared
 * membership flow. The level flow and the boolean flows are all mapped from that shared flow.
 * Purchases are ranked by MembershipLevel ordinal, a NONE result falls back to the app-purchase
 * flag, and the unified status is merged last. In debug builds a chosen MembershipDebugMode can
 * override the result, and deprecated fields mirror the latest value for callers that cannot
 * subscribe.
 */
package com.dalralix.commonlibraries.unifiedsubscriptions

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.android.billingclient.api.Purchase
import com.dalralix.commonlibraries.unifiedsubscriptions.billing.BillingClientHelper
import com.dalralix.commonlibraries.unifiedsubscriptions.billing.Product
import com.dalralix.commonlibraries.unifiedsubscriptions.billing.ProductCodeProvider
import com.dalralix.commonlibraries.unifiedsubscriptions.billing.PurchaseEngine

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor

import java.util.Date
import java.util.Locale

/**
 * Tracks the user's membership level, derived from billing purchases, the app purchase status
 * and the unified subscription status, and exposes it as reactive flows.
 */
class MembershipManager(
        context: Context,
        keyProvider: () -> CharArray,
        private val preferenceProvider: (prefsName: String) -> SharedPreferences,
        private val productCodes: ProductCodeProvider,
        private val zombieLinkProvider: ZombieLinkProvider,
        private val appPurchaseStatusProvider: AppPurchaseStatusProvider,
        private val isDebug: Boolean
) {
    /**
     * Reports whether the app itself was bought. hasPurchasedApp is read only when billing
     * purchases give NONE, and checkForPurchasedApp is called at the end of restorePurchases.
     */
    interface AppPurchaseStatusProvider {
        val hasPurchasedApp: Flowable<Boolean>
        fun checkForPurchasedApp()
    }

    /**
     * zombieLinkUserId is handed to PurchaseEngine. unifiedSubStatus is combined with the
     * purchase-derived result, so the membership flow emits nothing until unifiedSubStatus has
     * emitted at least once.
     */
    interface ZombieLinkProvider {
        val zombieLinkUserId: Maybe<String>
        val unifiedSubStatus: Flowable<ZombieLinkSubscriptionInfo>
    }

    data class ZombieLinkSubscriptionInfo(
            val status: UnifiedSubscriptionStatus,
            val origin: SubscriptionOrigin?
    ) {
        companion object {
            /**
             * Shared default for a missing unified subscription. Because this is a data class, it
             * compares equal to any other instance with NONE status and a null origin.
             */
            val none: ZombieLinkSubscriptionInfo by lazy {
                ZombieLinkSubscriptionInfo(UnifiedSubscriptionStatus.NONE, null)
            }
        }
    }

    enum class UnifiedSubscriptionStatus {
        NONE, STANDARD, VIP
    }

    /**
     * Declaration order is the ranking. The flags below and isLevelGreaterOrEqualTo compare
     * ordinals, and purchases are ranked by ordinal. Inserting or moving a constant therefore
     * changes which levels count as purchased, subscribed or VIP.
     */
    enum class MembershipLevel(val value: String) {
        NONE("NONE"),
        PREVIOUS_APP_PURCHASE("PREVIOUS_APP_PURCHASE"),
        IAP_UNLOCK("IAP_UNLOCK"),
        SUBSCRIBER("SUBSCRIBER"),
        LEGACY_SUBSCRIBER("LEGACY_SUBSCRIBER"),
        DISCOUNT_SUBSCRIBER("DISCOUNT_SUBSCRIBER"),
        UNIFIED_SUBSCRIBER("UNIFIED_SUBSCRIBER"),
        VIP_SUBSCRIBER("VIP_SUBSCRIBER"),
        UNIFIED_VIP_SUBSCRIBER("UNIFIED_VIP_SUBSCRIBER");

        /**
         * True for every level except NONE.
         */
        val hasPurchased: Boolean
            get() = ordinal > NONE.ordinal

        /**
         * True for SUBSCRIBER and every later constant, so it also covers LEGACY_SUBSCRIBER,
         * DISCOUNT_SUBSCRIBER, UNIFIED_SUBSCRIBER and both VIP levels. IAP_UNLOCK and
         * PREVIOUS_APP_PURCHASE are excluded.
         */
        val isFullOrLegacySubscriber: Boolean
            get() = ordinal >= SUBSCRIBER.ordinal

        /**
         * True only for VIP_SUBSCRIBER and UNIFIED_VIP_SUBSCRIBER, the last two constants.
         */
        val isVipSubscriber: Boolean
            get() = ordinal >= VIP_SUBSCRIBER.ordinal

        /**
         * For example, IAP_UNLOCK (ordinal 2) is greater than or equal to PREVIOUS_APP_PURCHASE
         * (1) but not to SUBSCRIBER (3).
         */
        fun isLevelGreaterOrEqualTo(level: MembershipLevel): Boolean {
            return ordinal >= level.ordinal
        }
    }

    data class SubscriptionOrigin(
            val platform: Platform,
            val app: App
    ) {
        enum class Platform(val displayName: String) {
            ANDROID("Android"),
            IOS("iOS"),
            TEST("Test"),
            UNKNOWN("Unknown")
        }

        enum class App(val displayName: String) {
            ZRA("Zombies, Run!"),
            FKA("Zombies, Run! 5k Training"),
            WA("The Walk"),
            ZRI("Zombies, Run!"),
            FKI("Zombies, Run! 5k Training"),
            WI("The Walk"),
            TEST("Test"),
            UNKNOWN("Unknown");

        }

        companion object {
            fun platformFromString(platform: String): Platform {
                // Lower-casing with Locale.ENGLISH keeps the match independent of the device
                // locale, so "IOS" maps to IOS everywhere. Any other text gives UNKNOWN rather
                // than failing.
                return when (platform.lowercase(Locale.ENGLISH)) {
                    "android" -> Platform.ANDROID
                    "ios" -> Platform.IOS
                    "test" -> Platform.TEST
                    else -> Platform.UNKNOWN
                }
            }

            fun appFromIdString(appId: String): App {
                // Matching ignores case, and an id not listed gives App.UNKNOWN. Both
                // thisAppOrigin and the PREVIOUS_APP_PURCHASE origin are built from this.
                return when (appId.lowercase(Locale.ENGLISH)) {
                    "com.dalralix.zombiesrunclient" -> App.ZRA
                    "com.dalralix.zombies5k" -> App.FKI
                    "com.dalralix.thewalk2" -> App.WA
                    "com.dalralix.zombiesrun" -> App.ZRI
                    "com.dalralix.zombies5ktraining" -> App.FKA
                    "com.dalralix.thewalk" -> App.WI
                    "setec" -> App.TEST
                    else -> App.UNKNOWN
                }
            }

            /**
             * Lower-cased, then split on ':'. The first part is the platform and the last is the
             * app. "android:com.dalralix.thewalk2" gives ANDROID and WA. A string without ':'
             * feeds the same text to both, so "ios" gives IOS and UNKNOWN. An empty string gives
             * UNKNOWN for both.
             */
            fun fromOriginString(originString: String): SubscriptionOrigin {
                val components = originString.lowercase(Locale.ENGLISH).split(":")
                return SubscriptionOrigin(
                        platform = components.firstOrNull()?.let { platformFromString(it) } ?: Platform.UNKNOWN,
                        app = components.lastOrNull()?.let { appFromIdString(it) } ?: App.UNKNOWN
                )
            }
        }
    }

    data class MembershipInfo(
            val membershipLevel: MembershipLevel,
            val subscriptionPeriod: Product.Period?,
            val expirationDate: Date?,
            val subscriptionOrigin: SubscriptionOrigin?
    ) {
        companion object {
            /**
             * Shared result for no membership. It is the per-purchase value for unrecognised
             * codes, the result for an empty purchase list, and the input that triggers the
             * app-purchase check.
             */
            val none: MembershipInfo by lazy {
                MembershipInfo(MembershipLevel.NONE, null, null, null)
            }
        }
    }

    /**
     * Each value except USE_GOOGLE_PLAY carries the name of the MembershipLevel constant it
     * forces. toMembershipLevel relies on that by passing value to MembershipLevel.valueOf.
     */
    enum class MembershipDebugMode(val value: String) {
        USE_GOOGLE_PLAY("USE_GOOGLE_PLAY"),
        NONE(MembershipLevel.NONE.value),
        PREVIOUS_APP_PURCHASE(MembershipLevel.PREVIOUS_APP_PURCHASE.value),
        IAP_UNLOCK(MembershipLevel.IAP_UNLOCK.value),
        SUBSCRIBER(MembershipLevel.SUBSCRIBER.value),
        LEGACY_SUBSCRIBER(MembershipLevel.LEGACY_SUBSCRIBER.value),
        DISCOUNT_SUBSCRIBER(MembershipLevel.DISCOUNT_SUBSCRIBER.value),
        UNIFIED_SUBSCRIBER(MembershipLevel.UNIFIED_SUBSCRIBER.value),
        VIP_SUBSCRIBER(MembershipLevel.VIP_SUBSCRIBER.value),
        UNIFIED_VIP_SUBSCRIBER(MembershipLevel.UNIFIED_VIP_SUBSCRIBER.value);

        fun toMembershipLevel(): MembershipLevel? {
            // USE_GOOGLE_PLAY gives null, which the debug combine treats as no override.
            return if (this == USE_GOOGLE_PLAY) null else MembershipLevel.valueOf(value)
        }

        companion object {
            /**
             * Expects a constant name such as "VIP_SUBSCRIBER" with matching case. Any unknown
             * text falls back to USE_GOOGLE_PLAY instead of throwing.
             */
            fun parse(value: String): MembershipDebugMode {
                return try {
                    MembershipDebugMode.valueOf(value)
                } catch (e: IllegalArgumentException) {
                    USE_GOOGLE_PLAY
                }
            }
        }
    }

    /**
     * Lazy, so preferenceProvider is first called on the first setDebugMode in a debug build.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        preferenceProvider(PREFERENCES_FILE)
    }

    /**
     * Starts at USE_GOOGLE_PLAY, so the debug combineLatest has a value from this source at once.
     * The purchase-derived membership passes through until setDebugMode pushes another mode.
     */
    private val debugPreferenceProcessor: BehaviorProcessor<MembershipDebugMode> = BehaviorProcessor.createDefault(
            MembershipDebugMode.USE_GOOGLE_PLAY
    )

    /**
     * Stays null until setDebugMode is called in a debug build, and is never set in other builds.
     */
    var debugModeCurrent: MembershipDebugMode? = null
            private set

    val debugModeFlow: Flowable<MembershipDebugMode>
        get() = debugPreferenceProcessor.distinctUntilChanged()

    private val billingHelper: BillingClientHelper

    private val disposables = CompositeDisposable()

    /**
     * Origin stamped on every purchase-derived and debug MembershipInfo. An appId unknown to
     * appFromIdString gives App.UNKNOWN.
     */
    private val thisAppOrigin: SubscriptionOrigin by lazy {
        SubscriptionOrigin(
                SubscriptionOrigin.Platform.ANDROID,
                SubscriptionOrigin.appFromIdString(productCodes.appId)
        )
    }

    private val purchaseEngine: PurchaseEngine

    /**
     * Shared flow from setupMembershipLevel, with the deprecated mirror fields updated on each
     * emission.
     */
    val membershipInfoFlow: Flowable<MembershipInfo>

    /**
     * The mirror fields are written only in doOnNext. They keep null or false until something
     * subscribes to membershipInfoFlow or to a flow mapped from it.
     */
    @Deprecated("Non-flowing value for old code, do not use")
    var membershipInfoCurrent: MembershipInfo? = null
        private set

    val membershipLevelFlow: Flowable<MembershipLevel>

    @Deprecated("Non-flowing value for old code, do not use", ReplaceWith("membershipInfoFlow"))
    val membershipLevelCurrent
        get() = membershipInfoCurrent?.membershipLevel

    /**
     * distinctUntilChanged makes it emit only when the flag flips, so a move from IAP_UNLOCK to
     * SUBSCRIBER emits nothing here.
     */
    var hasPurchasedApp: Flowable<Boolean>

    @Deprecated("Non-flowing value for old code, do not use")
    var hasPurchasedAppCurrent = false
        private set

    val hasSubscription: Flowable<Boolean>

    @Deprecated("Non-flowing value for old code, do not use")
    var hasSubscriptionCurrent = false
        private set

    val hasVipSubscription: Flowable<Boolean>

    @Deprecated("Non-flowing value for old code, do not use")
    var hasVipSubsctiptionCurrent = false
        private set

    init {
        // The key characters are joined into a String and passed to BillingClientHelper as its
        // license value.
        val keeperDecodedLicense: String = String(keyProvider())

        billingHelper = BillingClientHelper(context, keeperDecodedLicense)

        val zombieLinkUserId: Maybe<String> = zombieLinkProvider.zombieLinkUserId
        // purchaseEngine must be assigned before setupMembershipLevel runs below, because that
        // method reads its product and purchase flows.
        purchaseEngine = PurchaseEngine(
                billingHelper,
                productCodes,
                preferenceProvider,
                zombieLinkUserId
        )

        // Loading starts only after billing setup reports success. On failure nothing is requested
        // here and the response code is only logged. Both subscriptions are kept in disposables so
        // finalize can clear them.
        billingHelper.doAfterSetup(object : BillingClientHelper.SetupFinishedListener {
            override fun onSetupFinished(didSucceed: Boolean, responseCode: Int?) {
                if (didSucceed) {
                    disposables.addAll(
                            this@MembershipManager.purchaseEngine.getPurchases().subscribe(),
                            this@MembershipManager.purchaseEngine.loadProductsFromBillingService().subscribe()
                    )
                } else {
                    Log.e(TAG, "Problem setting up In-app Billing responseCode:$responseCode")
                }
            }
        }, null)

        // doOnNext sits after the shared replay, so it runs once per subscriber for each value.
        // The mirror fields simply receive the same value again.
        membershipInfoFlow =
                setupMembershipLevel().doOnNext {
                    membershipInfoCurrent = it
                    hasPurchasedAppCurrent = it.membershipLevel.hasPurchased
                    hasSubscriptionCurrent = it.membershipLevel.isFullOrLegacySubscriber
                    hasVipSubsctiptionCurrent = it.membershipLevel.isVipSubscriber
                }
        membershipLevelFlow = membershipInfoFlow.map { it.membershipLevel }
        hasPurchasedApp = membershipInfoFlow.map { it.membershipLevel.hasPurchased }.distinctUntilChanged()
        hasSubscription = membershipInfoFlow.map { it.membershipLevel.isFullOrLegacySubscriber }.distinctUntilChanged()
        hasVipSubscription = membershipInfoFlow.map { it.membershipLevel.isVipSubscriber }.distinctUntilChanged()

        // Starts a restore at construction, so checkForPurchasedApp runs without any caller
        // asking. This needs purchaseEngine and the flows above to exist already.
        disposables.add(restorePurchases().subscribe())
    }

    val productFetchState: Flowable<PurchaseEngine.ProductFetchState>
        get() = purchaseEngine.productFetchState

    val productObservable: Flowable<List<Product>>
        get() = purchaseEngine.productObservable

    val rawPurchases: Flowable<List<Purchase>>
        get() = purchaseEngine.purchasesObservable

    /**
     * Builds the membership flow in stages: purchases mapped to levels, then the app-purchase
     * fallback, then the unified status and, in debug builds, the debug mode. combineLatest emits
     * only after every source has emitted once, and again whenever any source emits.
     */
    private fun setupMembershipLevel(): Flowable<MembershipInfo> {
        // Each purchase becomes one MembershipInfo, and the one with the highest ordinal is kept.
        // For example, purchases mapping to IAP_UNLOCK (2) and LEGACY_SUBSCRIBER (4) give
        // LEGACY_SUBSCRIBER. An empty purchase list gives MembershipInfo.none.
        val membershipInfoFlowable = Flowable.combineLatest(
                purchaseEngine.productObservable,
                purchaseEngine.purchasesObservable,
                BiFunction<List<Product>, List<Purchase>, MembershipInfo> { products, purchases ->
                    purchases
                    .map { purchase: Purchase ->
                        val productSkuCode = PurchaseEngine.makeCodeFromSku(purchase.sku, productCodes.skuStub)
                        // Matching ignores case. With no matching product, subscriptionPeriod and
                        // expirationDate are both null, but the level is still decided from the
                        // code sets below.
                        val matchingProduct = products.firstOrNull { product ->
                            product.code.equals(productSkuCode, ignoreCase = true)
                        }
                        val subscriptionPeriod = matchingProduct?.purchasePeriod
                        // The expiry is the product's period added to the purchase time. It is
                        // derived from the catalogue entry, not read from the purchase.
                        val expirationDate = subscriptionPeriod?.addPeriod(purchase.purchaseTime)
                        when {
                            // Branches are checked in order against the lower-cased code, so the
                            // sets must hold lower-case codes. A code present in both the VIP and
                            // legacy sets becomes VIP_SUBSCRIBER.
                            productCodes.vipSubscriptionCodes.contains(productSkuCode.lowercase(Locale.ENGLISH)) ->
                                MembershipInfo(
                                        MembershipLevel.VIP_SUBSCRIBER,
                                        subscriptionPeriod,
                                        expirationDate,
                                        thisAppOrigin
                                )
                            productCodes.legacySubscriptionCodes.contains(productSkuCode.lowercase(Locale.ENGLISH)) ->
                                MembershipInfo(
                                        MembershipLevel.LEGACY_SUBSCRIBER,
                                        subscriptionPeriod,
                                        expirationDate,
                                        thisAppOrigin
                                )
                            productCodes.discountSubscriptionCodes.contains(productSkuCode.lowercase(Locale.ENGLISH)) ->
                                MembershipInfo(
                                        MembershipLevel.DISCOUNT_SUBSCRIBER,
                                        subscriptionPeriod,
                                        expirationDate,
                                        thisAppOrigin
                                )
                            // Reached only for codes outside the VIP, legacy and discount sets.
                            // Those sets therefore win even when allSubscriptionCodes also
                            // contains the code.
                            productCodes.allSubscriptionCodes.contains(productSkuCode.lowercase(Locale.ENGLISH)) ->
                                MembershipInfo(
                                        MembershipLevel.SUBSCRIBER,
                                        subscriptionPeriod,
                                        expirationDate,
                                        thisAppOrigin
                                )
                            productCodes.allInAppPurchaseCodes.contains(productSkuCode.lowercase(Locale.ENGLISH)) ->
                                MembershipInfo(
                                        MembershipLevel.IAP_UNLOCK,
                                        subscriptionPeriod,
                                        expirationDate,
                                        thisAppOrigin
                                )
                            else -> MembershipInfo.none
                        }
                    }
                    .sortedByDescending { it.membershipLevel.ordinal }
                    .firstOrNull() ?: MembershipInfo.none
                }
        )
                .defaultIfEmpty(MembershipInfo.none)
                .flatMap<MembershipInfo>
                { membershipInfo ->
                    if (membershipInfo.membershipLevel == MembershipLevel.NONE)
                        // Only a NONE result consults the app-purchase flag. True gives
                        // PREVIOUS_APP_PURCHASE with no period or expiry and the same origin as
                        // thisAppOrigin, while false keeps NONE. Any other level passes through
                        // unchanged via Flowable.just.
                        appPurchaseStatusProvider.hasPurchasedApp.map { hasPurchased ->
                            if (hasPurchased) {
                                MembershipInfo(
                                        MembershipLevel.PREVIOUS_APP_PURCHASE,
                                        null,
                                        null,
                                        SubscriptionOrigin(
                                                SubscriptionOrigin.Platform.ANDROID,
                                                SubscriptionOrigin.appFromIdString(productCodes.appId)
                                        )
                                )
                            } else MembershipInfo.none
                        }
                    else Flowable.just(membershipInfo)
                }

        // Both branches end the same way. distinctUntilChanged compares data-class values and
        // drops repeats, and onBackpressureLatest keeps only the newest value for slow consumers.
        // replay(1).refCount() lets all subscribers share one upstream subscription, and a new
        // subscriber gets the latest value at once.
        if (!isDebug) {
            val membershipInfoFlowableReplay = Flowable.combineLatest(
                    membershipInfoFlowable,
                    zombieLinkProvider.unifiedSubStatus,
                    BiFunction<MembershipInfo, ZombieLinkSubscriptionInfo, MembershipInfo> { membershipInfo, zlSubInfo ->
                        // a local subscription wins over the unified status, except that a unified VIP
                        // upgrades a local full subscription; otherwise the unified status wins over local purchases
                        when {
                            // Traced cases: local SUBSCRIBER with unified VIP gives
                            // UNIFIED_VIP_SUBSCRIBER, carrying the unified origin and no period or
                            // expiry. Local IAP_UNLOCK with unified STANDARD gives
                            // UNIFIED_SUBSCRIBER. Local VIP_SUBSCRIBER ignores the unified status.
                            membershipInfo.membershipLevel.isVipSubscriber -> membershipInfo
                            membershipInfo.membershipLevel.isFullOrLegacySubscriber -> when {
                                zlSubInfo.status == UnifiedSubscriptionStatus.VIP -> MembershipInfo(
                                        MembershipLevel.UNIFIED_VIP_SUBSCRIBER,
                                        null,
                                        null,
                                        zlSubInfo.origin
                                )
                                else -> membershipInfo
                            }
                            zlSubInfo.status == UnifiedSubscriptionStatus.VIP -> MembershipInfo(
                                    MembershipLevel.UNIFIED_VIP_SUBSCRIBER,
                                    null,
                                    null,
                                    zlSubInfo.origin
                            )
                            zlSubInfo.status == UnifiedSubscriptionStatus.STANDARD -> MembershipInfo(
                                    MembershipLevel.UNIFIED_SUBSCRIBER,
                                    null,
                                    null,
                                    zlSubInfo.origin
                            )
                            else -> membershipInfo
                        }
                    }
            )
                    .distinctUntilChanged()
                    .onBackpressureLatest()
                    .replay(1)
                    .refCount()
            return membershipInfoFlowableReplay
        } else {
            // Applies the same rules as the release branch, with the debug mode as a third source.
            // setDebugMode pushes into it, so a mode change recomputes the result without new
            // billing or unified values.
            val membershipInfoFlowableReplay = Flowable.combineLatest(
                    membershipInfoFlowable,
                    zombieLinkProvider.unifiedSubStatus,
                    debugPreferenceProcessor.distinctUntilChanged(),
                    Function3<MembershipInfo, ZombieLinkSubscriptionInfo, MembershipDebugMode, MembershipInfo> { membershipInfo, zlSubInfo, debugMode ->
                        // a chosen debug level overrides everything else
                        val debugMembershipInfo = when (debugMode) {
                            // Every mode except USE_GOOGLE_PLAY forces its level, with
                            // thisAppOrigin and no period or expiry. USE_GOOGLE_PLAY reaches the
                            // else branch and yields null.
                            MembershipDebugMode.NONE,
                            MembershipDebugMode.PREVIOUS_APP_PURCHASE,
                            MembershipDebugMode.IAP_UNLOCK,
                            MembershipDebugMode.LEGACY_SUBSCRIBER,
                            MembershipDebugMode.DISCOUNT_SUBSCRIBER,
                            MembershipDebugMode.UNIFIED_SUBSCRIBER,
                            MembershipDebugMode.SUBSCRIBER,
                            MembershipDebugMode.VIP_SUBSCRIBER,
                            MembershipDebugMode.UNIFIED_VIP_SUBSCRIBER -> debugMode.toMembershipLevel()
                                    ?.let { MembershipInfo(it, null, null, thisAppOrigin) }
                            else -> null
                        }
                        when {
                            debugMembershipInfo != null -> debugMembershipInfo
                            membershipInfo.membershipLevel.isVipSubscriber -> membershipInfo
                            membershipInfo.membershipLevel.isFullOrLegacySubscriber -> when {
                                zlSubInfo.status == UnifiedSubscriptionStatus.VIP -> MembershipInfo(
                                        MembershipLevel.UNIFIED_VIP_SUBSCRIBER,
                                        null,
                                        null,
                                        zlSubInfo.origin
                                )
                                else -> membershipInfo
                            }
                            zlSubInfo.status == UnifiedSubscriptionStatus.VIP -> MembershipInfo(
                                    MembershipLevel.UNIFIED_VIP_SUBSCRIBER,
                                    null,
                                    null,
                                    zlSubInfo.origin
                            )
                            zlSubInfo.status == UnifiedSubscriptionStatus.STANDARD -> MembershipInfo(
                                    MembershipLevel.UNIFIED_SUBSCRIBER,
                                    null,
                                    null,
                                    zlSubInfo.origin
                            )
                            else -> membershipInfo
                        }
                    }
            )
                    .distinctUntilChanged()
                    .onBackpressureLatest()
                    .replay(1)
                    .refCount()
            return membershipInfoFlowableReplay
        }
    }

    /**
     * Searches the engine's current product list once rather than a flow. Returns null when no
     * product code matches, ignoring case.
     */
    fun getProductByCode(productCode: String): Product? =
            purchaseEngine.currentProducts.find {
                it.code.equals(productCode, ignoreCase = true)
            }

    fun hasPurchasedCode(code: String): Boolean =
            purchaseEngine.hasPurchasedCode(code)

    fun buyProduct(activity: Activity, product: Product): Completable {
        // ignoreElement drops the engine's result, so callers learn only completion or error.
        // Membership changes arrive through the flows.
        return purchaseEngine.buyProduct(activity, product).ignoreElement()
    }

    fun updatePurchases(): Single<List<Purchase>> = purchaseEngine.getPurchases()

    /**
     * Runs in sequence: product load, then purchase query, then checkForPurchasedApp. An error at
     * any step ends the Completable with that error and skips the later steps.
     */
    fun restorePurchases(): Completable {
        return purchaseEngine.loadProductsFromBillingService()
                .flatMap { purchaseEngine.getPurchases() }
                .flatMapCompletable {
                    Completable.fromCallable {
                        appPurchaseStatusProvider.checkForPurchasedApp()
                    }
                }
    }

    /**
     * Does nothing outside debug builds. In debug builds the new mode reaches the membership flow
     * at once and is also stored under KEY_DEBUG_UNLOCKING as its value string.
     */
    fun setDebugMode(mode: MembershipDebugMode) {
        if (isDebug) {
            debugPreferenceProcessor.onNext(mode)
            debugModeCurrent = mode
            sharedPreferences.edit().putString(KEY_DEBUG_UNLOCKING, mode.value).apply()
        }
    }

    /**
     * Runs only when the garbage collector finalizes this object. Subscriptions are cleared first,
     * and an exception from dispose is logged at info level and not rethrown.
     */
    protected fun finalize() {
        disposables.clear()
        try {
            billingHelper.dispose()
        } catch (pE: Exception) {
            Log.i("MembershipManager", "Error disposing billingHelper", pE)
        }
    }

    companion object {
        private const val TAG = "MembershipManager"

        private const val DLOG = false

        /**
         * Name passed to preferenceProvider for the file that stores the debug mode.
         */
        private const val PREFERENCES_FILE = "license_prefs"
        private const val KEY_DEBUG_UNLOCKING = "key_debug_iap_unlocking"
    }
}
