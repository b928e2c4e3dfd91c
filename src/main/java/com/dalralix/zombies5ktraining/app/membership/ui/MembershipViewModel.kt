/*
 * Backs the membership screen by turning the membership manager's level, product, fetch-state and
 * membership-info streams into carousel pages, purchase buttons, a VIP benefits panel and
 * visibility flags that data binding reads. The constructor builds the carousel and
 * purchase-button flows but does not subscribe to them. They start working only when the screen
 * calls bindCarousel and bindPurchaseButtons, while the restore and sign-in flags are subscribed
 * at once from init. bindCarousel clears a touch flag and sets it on the first touch, and
 * viewPagerAutoScroll reads that flag to stop auto-scrolling. Every subscription goes through
 * addSubscription.
 */
package com.dalralix.zombies5ktraining.app.membership.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.google.android.material.snackbar.Snackbar
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager
import com.dalralix.commonlibraries.unifiedsubscriptions.billing.Product
import com.dalralix.commonlibraries.unifiedsubscriptions.billing.PurchaseEngine
import com.dalralix.commonlibraries.zombielink.AuthenticationStore
import com.dalralix.mvvm.RxItemViewModel
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.account.PlayerRepository
import com.dalralix.zombies5ktraining.app.membership.MembershipManagerProvider
import com.dalralix.zombies5ktraining.app.membership.ProductCodes
import com.dalralix.zombies5ktraining.app.workout.model.Workout
import com.dalralix.zombies5ktraining.databinding.MembershipBinding
import com.dalralix.zombies5ktraining.databinding.MembershipPurchaseButtonBinding
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.text.NumberFormat
import java.util.Currency
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Injected view model whose item type is Workout. The context passed in is used during
 * construction to resolve strings and arrays and to check which companion apps are installed.
 */
class MembershipViewModel @Inject constructor(
    context: Context,
    private val navigator: Navigator,
    private val membershipManagerProvider: MembershipManagerProvider,
    val authenticationStore: AuthenticationStore,
    val playerRepository: PlayerRepository
) : RxItemViewModel<Workout>() {


    /**
     * Describes one purchase button. Its title, unit text and visibility values are computed once
     * from the product code and accent text, and the click listener either buys the product or
     * reports that it is already owned.
     */
    class PurchaseButtonModel(
        val product: Product,
        private val membershipManagerProvider: MembershipManagerProvider,
        @StringRes val accentText: Int
    ) {
        val purchaseClickListener: View.OnClickListener
        val isAnnual: Boolean
        val isVip: Boolean
        @StringRes val title: Int
        @StringRes val unit: Int
        val subUnitVisibility: Int
        val accentVisibility: Int

        init {
            // The ownership check runs on every click, so a purchase made since the button was
            // built is caught before buyProduct is called again.
            purchaseClickListener = View.OnClickListener { view ->
                if (membershipManagerProvider.membershipManager.hasPurchasedCode(product.code)) {
                    // The owned-product message is filled with the product itself through
                    // String.format, so the text shown comes from the product's toString.
                    Snackbar.make(
                        view,
                        String.format(
                            view.context.getString(R.string.subs_product_already_owned),
                            product
                        ),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    // The view's context is cast to Activity, so this button must sit in a layout
                    // inflated from an Activity context. doFinally refreshes subscription status
                    // after success and after failure alike.
                    membershipManagerProvider.membershipManager.buyProduct(view.context as Activity, product)
                        .doFinally {

                            membershipManagerProvider.refreshSubscriptionStatus(true)
                        }
                        .subscribe({ }) { e ->
                            Log.e("MembershipViewModel", "An error occurred during purchase", e)
                            // Errors are always logged. A toast appears only when the error has a
                            // message.
                            e.message?.let {
                                Toast.makeText(view.context, it, Toast.LENGTH_SHORT).show()
                            }
                        }
                }
            }
            // An annual product is any whose code contains the YEARLY fragment, so this test
            // matches by substring, not by equality.
            isAnnual = product.code.contains(ProductCodes.YEARLY)
            isVip = ProductCodes.VIP_SUBSCRIPTION_CODES.contains(product.code)
            // VIP is checked first, so a VIP product that is also yearly gets the VIP title, not
            // the annual one.
            title = if (isVip) R.string.purchase_vip else if (isAnnual) R.string.purchase_annual else R.string.purchase_monthly
            unit = if (isAnnual) R.string.purchase_unit_annual else R.string.purchase_unit_monthly
            // INVISIBLE keeps the sub-unit row's space on monthly buttons, so monthly and annual
            // buttons line up.
            subUnitVisibility = if (isAnnual) View.VISIBLE else View.INVISIBLE

            // The label_empty resource marks "no accent". Only then is the accent removed from the
            // layout, so any other string shows an accent.
            accentVisibility = if (accentText != R.string.label_empty) View.VISIBLE else View.GONE
        }
    }


    /**
     * True only for full, legacy or VIP members. It is written by the carousel flow, so it changes
     * only while bindCarousel's subscription is active.
     */
    val subscribedAppsVisibility: ObservableField<Boolean> = ObservableField(false)

    /**
     * Switched to the VIP header by the carousel flow when the member is VIP.
     */
    @StringRes
    var subscribedAppsText: ObservableField<Int> = ObservableField(R.string.unified_subscription_header)
    /**
     * Set by bindRestoreButtons. It is visible only when the membership level is NONE.
     */
    val legacyAppInstallVisibility: ObservableField<Int> = ObservableField(View.GONE)
    /**
     * Visible for every level except VIP. It covers both the sign-in and the restore options.
     */
    val signInRestoreVisibiity: ObservableField<Int> = ObservableField(View.GONE)
    /**
     * Hidden while the authentication store reports a signed-in user.
     */
    val signinButtonVisibility: ObservableField<Int> = ObservableField(View.VISIBLE)
    /**
     * Turned off while products are being fetched or the store is being waited on, so restore
     * cannot be started twice.
     */
    val restoreIsEnabled: ObservableField<Boolean> = ObservableField(true)
    var restoreButtonText: ObservableField<String> = ObservableField("")

    /**
     * A cold flow of carousel pages, rebuilt from scratch on every membership level emission.
     */
    private val carouselModelFlow: Flowable<List<MembershipPagerAdapter.PagerModel>>
    /**
     * A cold flow of purchase button models. It emits only after both the level stream and the
     * product stream have emitted once.
     */
    private val purchaseButtonModelFlow: Flowable<List<PurchaseButtonModel>>

    /**
     * The label for the second companion app. It is chosen once at construction, so installing or
     * removing that app later does not change it for this instance.
     */
    @StringRes
    private val walkAppOpenText: Int

    private val walkAppClickListener: View.OnClickListener

    @StringRes
    private val zrAppOpenText: Int

    private val zrAppClickListener: View.OnClickListener
    /**
     * Set by the first touch event after bindCarousel. It ends the auto-scroll's takeWhile.
     */
    private var didTouch: Boolean = false


    /**
     * These assignments must come before the flow definitions, because the carousel mapping
     * captures the labels and listeners set here.
     */
    init {
        // if the app is installed on device, show "Open" text, otherwise show "View in Store"
        walkAppOpenText = if (context.packageManager.getLaunchIntentForPackage("com.dalralix.thewalk2") == null) {
            R.string.view_store
        } else {
            R.string.open_app
        }

        // The listener resolves the context from the tapped view, not from the constructor
        // context, so it launches from whatever screen hosts the view.
        walkAppClickListener = View.OnClickListener { v -> openForAppOrGooglePlay(v.context, "com.dalralix.thewalk2") }

        // if the app is installed on device, show "Open" text, otherwise show "View in Store"
        zrAppOpenText = if (context.packageManager.getLaunchIntentForPackage("com.dalralix.zombiesrunclient") == null) {
            R.string.view_store
        } else {
            R.string.open_app
        }

        zrAppClickListener = View.OnClickListener { v -> openForAppOrGooglePlay(v.context, "com.dalralix.zombiesrunclient") }

        // Both flows are shared by the carousel and purchase-button pipelines. productFlow drops
        // repeated equal product lists so the buttons are not rebuilt for nothing.
        val membershipLevelFlow = membershipManagerProvider.membershipManager.membershipLevelFlow
        val productFlow = membershipManagerProvider.membershipManager.productObservable.distinctUntilChanged()

        // The first map picks paired title and message string arrays by membership tier and, as a
        // side effect, sets the subscribed-apps fields. The later maps turn each pair into page
        // models.
        carouselModelFlow = membershipLevelFlow
            .map { level ->
                when {
                    // VIP is tested before full or legacy, so a level that is both is treated as
                    // VIP.
                    level.isVipSubscriber -> {
                        subscribedAppsVisibility.set(true)
                        subscribedAppsText.set(R.string.unified_subscription_header_vip)
                        context.resources.getStringArray(R.array.membership_carousel_vip_titles).asList() to
                                context.resources.getStringArray(R.array.membership_carousel_vip_messages).asList()
                    }
                    level.isFullOrLegacySubscriber -> {
                        subscribedAppsVisibility.set(true)
                        context.resources.getStringArray(R.array.membership_carousel_pro_titles).asList() to
                                context.resources.getStringArray(R.array.membership_carousel_pro_messages).asList()
                    }
                    // A member who has bought something but is not a full, legacy or VIP
                    // subscriber gets the in-app-purchase page set and no subscribed-apps section.
                    level.hasPurchased -> {
                        subscribedAppsVisibility.set(false)
                        context.resources.getStringArray(R.array.membership_carousel_iap_titles).asList() to
                                context.resources.getStringArray(R.array.membership_carousel_iap_messages).asList()
                    }
                    else -> {
                        // Any level that matches none of the branches above, such as NONE, gets
                        // the default page set.
                        subscribedAppsVisibility.set(false)
                        context.resources.getStringArray(R.array.membership_carousel_none_titles).asList() to
                                context.resources.getStringArray(R.array.membership_carousel_none_messages).asList()
                    }
                }
            }
            .map { (titles: List<String>, messages: List<String>) ->
                // Create the initial simple model list
                titles.mapIndexed { index, title ->
                    MembershipPagerAdapter.PagerModel(title, messages[index], carouselImageIds[index], null, null, null, null)
                }
            }
            .map { models: List<MembershipPagerAdapter.PagerModel> ->
                // Now add the app info modifications
                models.mapIndexed { index, model ->
                    when (index) {
                        // Pages at index 1 and 2 promote the first companion app, and pages 3 and
                        // 4 promote the second. Pages 0 and 5 carry no app info. With a four-page
                        // array, only indexes 0 to 3 exist, so page 3 alone gets the second app.
                        1, 2 -> {
                            model.appTitle = R.string.app_title_zr
                            model.appMessage = zrAppOpenText
                            model.appIcon = R.drawable.icon_zr
                            model.clickListener = zrAppClickListener
                        }
                        3, 4 -> {
                            model.appTitle = R.string.app_title_the_walk
                            model.appMessage = walkAppOpenText
                            model.appIcon = R.drawable.icon_walk
                            model.clickListener = walkAppClickListener
                        }
                        else -> {
                            // no-op
                        }
                    }
                    // The same model is returned whether or not it was changed, so the list keeps
                    // its order and size.
                    model
                }
            }

        // combineLatest reruns this function whenever either the level or the product list
        // changes, using the latest value of the other.
        purchaseButtonModelFlow = Flowable.combineLatest(
            membershipLevelFlow,
            productFlow,
            BiFunction<MembershipManager.MembershipLevel, List<Product>, List<PurchaseButtonModel>> { level, products ->
                val retMods = mutableListOf<PurchaseButtonModel>()
                when {
                    // VIP subscribers are offered nothing.
                    level.isVipSubscriber -> emptyList()
                    // Full or legacy subscribers see only VIP products, as upgrades with the VIP
                    // accent.
                    level.isFullOrLegacySubscriber -> products.filter { ProductCodes.VIP_SUBSCRIPTION_CODES.contains(it.code) }
                        .map { p ->
                            PurchaseButtonModel(
                                p,
                                membershipManagerProvider,
                                R.string.purchase_accent_vip
                            )
                        }
                    else -> {
                        // Everyone else gets the standard products. Yearly ones carry the accent
                        // text, and monthly ones use label_empty so their accent is hidden. For
                        // example, with monthly, yearly and VIP products loaded, a level with no
                        // purchase gets two buttons and a purchaser gets three, with VIP last.
                        retMods.addAll(
                            products.filter { ProductCodes.STANDARD_SUBSCRIPTION_CODES.contains(it.code) }
                                .map { p ->
                                    if (p.code.contains(ProductCodes.YEARLY)) {
                                        PurchaseButtonModel(
                                            p,
                                            membershipManagerProvider,
                                            R.string.purchase_accent
                                        )
                                    } else {
                                        PurchaseButtonModel(
                                            p,
                                            membershipManagerProvider,
                                            R.string.label_empty
                                        )
                                    }
                                }
                        )
                        // VIP upgrade is offered to purchasers only
                        if (level.hasPurchased) {
                            retMods.addAll(products.filter { ProductCodes.VIP_SUBSCRIPTION_CODES.contains(it.code) }.map { p ->
                                PurchaseButtonModel(
                                    p,
                                    membershipManagerProvider,
                                    R.string.purchase_accent_vip
                                )
                            })
                        }
                        // A copy is returned, so later changes to retMods cannot reach the emitted
                        // list.
                        retMods.toList()
                    }
                }
            })

        // The ObservableFields above are declared before this init block, so they are already set
        // when bindRestoreButtons writes to them.
        bindRestoreButtons(context)
    }

    /**
     * Will look for the given package id on the device and attempt to launch it, if not found
     * then will launch into Google Play Store directly to show the app page.
     *
     * @param context Context to fetch intent
     * @param packageName Package Id to look for.
     */
    private fun openForAppOrGooglePlay(context: Context, packageName: String) {
        // The same launch-intent check as in init is repeated here, so the action follows the
        // install state at the time of the tap, even if the label is out of date.
        val packageManager = context.packageManager
        var intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
        // NEW_TASK is added because the context comes from a view and may not be an Activity.
        if (intent != null) {
            // We found the activity now start the activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            // Not installed, open its page in the store app
            try {
                // The store app is tried first through a market-scheme URI with the package as its
                // id parameter.
                intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details").buildUpon()
                        .appendQueryParameter("id", packageName)
                        .build()
                }
                context.startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                // No store app to handle it, fall back to the web store page
                intent = Intent(Intent.ACTION_VIEW).apply {
                    // When no app can handle the market URI, the web store page is opened with the
                    // same id parameter. If no browser exists either, this second startActivity is
                    // not caught.
                    data = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                        .appendQueryParameter("id", packageName)
                        .build()
                }
                context.startActivity(intent)
            }

        }
    }

    /**
     * Scrolls one page every seven seconds. interval counts from 0, so with six pages ticks 0 to 5
     * scroll, and tick 6 or any touch ends the stream. The first scroll comes after seven seconds,
     * and the page count is read on each tick.
     */
    fun viewPagerAutoScroll(pager: MembershipViewPager, adapter: MembershipPagerAdapter) {
        addSubscription(
            Flowable.interval(7, TimeUnit.SECONDS)
                // stop after the last page or once the screen has been touched
                .takeWhile { count -> count < adapter.count && !didTouch }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pager.animateRightScroll() }
        )
    }

    fun bindCarousel(adapter: MembershipPagerAdapter) {
        // The flag is cleared on every bind, so a touch on an earlier bind does not stop
        // auto-scroll now.
        didTouch = false
        // Without a current activity no touch is tracked, and auto-scroll then runs until the page
        // limit.
        navigator.activity?.let {
            addSubscription(
                it.touchEventFlow
                    .firstElement()
                    .subscribe { e -> didTouch = true })
        }

        // Empty page lists are dropped so the adapter never gets cleared. Updates go to the main
        // thread because the adapter drives views.
        addSubscription(carouselModelFlow
            .filter { t -> t.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { models -> adapter.updateModels(models) }
            .map { true }
            .subscribe())

    }


    /**
     * Rebuilds every purchase button view whenever the model list changes. Old views are removed
     * first so buttons never pile up.
     */
    fun bindPurchaseButtons(container: LinearLayout, inflater: LayoutInflater) {
        /*
         * Build the purchase button VIEWS based on the purchase button models
         */
        addSubscription(purchaseButtonModelFlow
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { models ->
                container.removeAllViewsInLayout()
                // A single formatter is reused across the loop. Only annual models set its
                // currency, so each annual button sets it again before formatting.
                val currencyFormat = NumberFormat.getCurrencyInstance()

                for (model in models) {
                    val binding = MembershipPurchaseButtonBinding.inflate(inflater, container, false)
                    val buttonLayout = binding.buttonLayout

                    // Each button gets an equal share of the row. With three models each weight is
                    // one third, and an empty list skips the loop, so there is no division by
                    // zero.
                    val params = buttonLayout.layoutParams as LinearLayout.LayoutParams
                    params.weight = 1f / models.size
                    buttonLayout.layoutParams = params
                    buttonLayout.setOnClickListener(model.purchaseClickListener)

                    // The binding was inflated without attaching, so the root normally has no
                    // parent. The detach call guards against addView failing when a parent is
                    // present.
                    val root = binding.root
                    (root.parent as? ViewGroup)?.removeView(root)
                    container.addView(root)
                    binding.viewModel = model

                    // Annual buttons also show a monthly price: the raw price is divided by
                    // twelve. For example, a raw value of 60 gives 5, formatted with the
                    // currency's default fraction digits, such as 5.00 for a two-digit currency.
                    if (model.isAnnual) {
                        val currencyInstance = Currency.getInstance(model.product.currencyCode)
                        currencyFormat.currency = currencyInstance
                        currencyFormat.maximumFractionDigits = currencyInstance.defaultFractionDigits
                        currencyFormat.minimumFractionDigits = currencyInstance.defaultFractionDigits
                        val priceStr =
                            currencyFormat.format(model.product.priceRawValue.toDouble() / 12)
                        binding.perSubunitText.text = container.context
                            .getString(R.string.purchase_per_month_format, priceStr)
                    }
                }
            })
    }


    /**
     * Draws the VIP benefits panel from membership info. For full or legacy members it shows
     * upgrade texts and a single VIP button, and for other levels it shows the general texts.
     */
    fun bindVipBenefits(
        binding: MembershipBinding,
        inflater: LayoutInflater
    ) {
        addSubscription(membershipManagerProvider.membershipManager.membershipInfoFlow.distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread()).subscribe { membershipInfo ->

                binding.vipPurchaseButtonFrame.visibility = View.GONE

                val level = membershipInfo.membershipLevel

                // The panel is shown for every level except VIP and NONE, so a member who has only
                // made a purchase also sees it, with the general texts.
                binding.vipBenefitsLayout.visibility = if (
                    !level.isVipSubscriber
                    && level != MembershipManager.MembershipLevel.NONE
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if (level.isFullOrLegacySubscriber) {
                    binding.benefitsTitle.text = binding.benefitsTitle.context
                        .getString(R.string.vip_benefits_title_upgrade)
                    binding.benefitsText.text = binding.benefitsText.context
                        .getString(R.string.vip_benefits_body_upgrade)
                    binding.benefitsRefund.visibility = View.VISIBLE

                    // Clears any button left from an earlier emission before a new one may be
                    // added.
                    binding.vipPurchaseButtonFrame.removeAllViewsInLayout()

                    // Looks up one fixed product code. If products are not loaded yet, the result
                    // is null, no button is built and the frame stays hidden.
                    membershipManagerProvider.membershipManager.getProductByCode("subs.vip.year.2020")?.let { vipProduct ->
                        val buttonBinding: MembershipPurchaseButtonBinding = MembershipPurchaseButtonBinding.inflate(
                            inflater, binding.vipPurchaseButtonFrame, false)
                        // label_empty hides the accent, and the title is hidden further down, so
                        // only the price and unit show.
                        val purchaseButtonModel = PurchaseButtonModel(
                            vipProduct,
                            membershipManagerProvider,
                            R.string.label_empty
                        )

                        buttonBinding.viewModel = purchaseButtonModel

                        // The same divide-by-twelve monthly price as in bindPurchaseButtons, but
                        // with a new formatter for each emission.
                        val currencyInstance =
                            Currency.getInstance(purchaseButtonModel.product.currencyCode)
                        val currencyFormat = NumberFormat.getCurrencyInstance()
                        currencyFormat.currency = currencyInstance
                        currencyFormat.maximumFractionDigits = currencyInstance.defaultFractionDigits
                        currencyFormat.minimumFractionDigits = currencyInstance.defaultFractionDigits
                        val priceStr =
                            currencyFormat.format(purchaseButtonModel.product.priceRawValue.toDouble() / 12)

                        buttonBinding.perSubunitText.text =
                            binding.vipBenefitsLayout.context.getString(
                                R.string.purchase_per_month_format, priceStr
                            )

                        buttonBinding.title.visibility = View.GONE

                        // The button is active only when the subscription came from the FKA app.
                        // Any other or null origin gets a disabled border, black text and no click
                        // listener.
                        if (membershipInfo.subscriptionOrigin?.app == MembershipManager.SubscriptionOrigin.App.FKA) {
                            buttonBinding.buttonLayout.setOnClickListener(purchaseButtonModel.purchaseClickListener)
                            buttonBinding.coloredLayout.setBackgroundResource(R.color.color_main_green)
                            val textColor = ContextCompat.getColor(
                                buttonBinding.coloredLayout.context, R.color.white
                            )
                            buttonBinding.priceText.setTextColor(textColor)
                            buttonBinding.unitText.setTextColor(textColor)
                        } else {
                            buttonBinding.buttonLayout.setOnClickListener(null)
                            buttonBinding.coloredLayout
                                .background = ContextCompat.getDrawable(
                                buttonBinding.coloredLayout.context,
                                R.drawable.button_sq_border_disabled
                            )
                            val textColor = ContextCompat.getColor(
                                buttonBinding.coloredLayout.context, R.color.color_black
                            )
                            buttonBinding.priceText.setTextColor(textColor)
                            buttonBinding.unitText.setTextColor(textColor)
                        }

                        // Only the inner button layout is moved into the frame, not the binding
                        // root, so it is detached from the root first.
                        val buttonLayout = buttonBinding.buttonLayout
                        (buttonLayout.parent as? ViewGroup)?.removeView(buttonLayout)
                        binding.vipPurchaseButtonFrame.visibility = View.VISIBLE
                        binding.vipPurchaseButtonFrame.addView(buttonLayout)

                        // The width is set to match the parent after addView, so the frame's own
                        // layout params, not the inflated ones, are the ones changed.
                        val layoutParams = buttonLayout.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                        buttonLayout.layoutParams = layoutParams

                    }

                    // The refund wording uses the same FKA origin test as the button. A null
                    // origin picks the other-app text.
                    binding.benefitsRefund.text = if (membershipInfo.subscriptionOrigin?.app
                        != MembershipManager.SubscriptionOrigin.App.FKA) {
                            binding.benefitsRefund.context.getString(R.string.vip_benefits_refund_other)
                        } else {
                            binding.benefitsRefund.context.getString(R.string.vip_refund)
                        }
                } else {
                    // Reached for every level that is not full or legacy. The refund line is
                    // hidden here because no upgrade is offered.
                    binding.benefitsTitle.text = binding.benefitsTitle.context
                        .getString(R.string.vip_benefits_title

                        )
                    binding.benefitsText.text = binding.benefitsText.context
                        .getString(R.string.vip_benefits_body)
                    binding.benefitsRefund.visibility = View.GONE
                }
            })
    }


    /**
     * Sets the default restore label, then keeps the restore, legacy-install and sign-in flags in
     * step with membership level, fetch state and sign-in state.
     */
    private fun bindRestoreButtons(context: Context) {
        restoreButtonText.set(context.getString(R.string.subs_restore_button))
        addSubscription(Flowable.combineLatest(
            membershipManagerProvider.membershipManager.membershipLevelFlow,
            membershipManagerProvider.membershipManager.productFetchState
                .distinctUntilChanged(),
            BiFunction<MembershipManager.MembershipLevel, PurchaseEngine.ProductFetchState, Pair<MembershipManager.MembershipLevel, PurchaseEngine.ProductFetchState>> { l, s ->
                Pair(
                    l,
                    s
                )
            })
            .subscribe { (level, fetchState) ->

                var legacyInstallVisibility = View.GONE
                // Both flags start GONE on each emission, so a VIP level hides both options.
                var signInRestoreVisibility = View.GONE

                // For VIP members, restoreIsEnabled and the restore label keep whatever values
                // they last had.
                if (!level.isVipSubscriber) {
                    signInRestoreVisibility = View.VISIBLE
                    if (level == MembershipManager.MembershipLevel.NONE) {
                        legacyInstallVisibility = View.VISIBLE
                    }

                    // During FETCHING or WAITING_FOR_GOOGLE_PLAY, restore is disabled and its
                    // label says checking. Any other state makes it active again with the normal
                    // label.
                    if (fetchState == PurchaseEngine.ProductFetchState.FETCHING ||
                        fetchState == PurchaseEngine.ProductFetchState.WAITING_FOR_GOOGLE_PLAY
                    ) {
                        // if already checking or waiting for Play, grey out and message to user
                        restoreIsEnabled.set(false)
                        restoreButtonText.set(context.getString(R.string.subs_restore_purchases_checking))
                    } else {
                        // allow user to retry
                        restoreIsEnabled.set(true)
                        restoreButtonText.set(context.getString(R.string.subs_restore_button))
                    }
                }

                // Both flags are written on every emission, so a level change always clears the
                // old values.
                legacyAppInstallVisibility.set(legacyInstallVisibility)
                signInRestoreVisibiity.set(signInRestoreVisibility)         // ZL & restore option
            })

        addSubscription(
            authenticationStore.authenicatedFlow.subscribe {
                // Signed in hides the sign-in button, and signed out shows it.
                signinButtonVisibility.set(if(it) View.GONE else View.VISIBLE)
            }
        )
    }


    /**
     * Data-binding entry point that runs the same open-or-store action as the carousel page for
     * the first companion app.
     */
    fun onZRAppClicked(tapped: View) {
        zrAppClickListener.onClick(tapped)
    }


    /**
     * Data-binding entry point for the second companion app. It shares the carousel page's
     * listener.
     */
    fun onWalkAppClicked(tapped: View) {
        walkAppClickListener.onClick(tapped)
    }

    /**
     * The tapped view is unused, and navigation goes through the navigator.
     */
    fun onLegacyAppInstallTapped(tapped: View) {
        navigator.goToLegacyAppStorePage()
    }

    fun onSigninTapped(tapped: View) {
        navigator.goToZombieLink()
    }

    /**
     * Starts a restore and refreshes subscription status when it ends, whether it succeeded or
     * failed. The subscription is registered so it is disposed along with the view model's others.
     */
    fun onRestoreTapped(tapped: View) {
        addSubscription(membershipManagerProvider.membershipManager.restorePurchases()
            .doFinally {
                membershipManagerProvider.refreshSubscriptionStatus(true)
            }
            .subscribe()
        )
    }

    override fun getSubscriptions(): Array<Disposable>? {
        return null
    }


    companion object {
        /**
         * Carousel images in page order, matched to titles by index. Six entries mean at most six
         * carousel pages.
         */
        val carouselImageIds = listOf(
            R.drawable.zr8_membership_carousel_1,
            R.drawable.zr8_membership_carousel_2,
            R.drawable.zr8_membership_carousel_3,
            R.drawable.zr8_membership_carousel_4,
            R.drawable.zr8_membership_carousel_5,
            R.drawable.zr8_membership_carousel_6
        )
    }
}
