/*
 * Drives the locked-workout screen: it shows the unlock price, starts a purchase or a restore when
 * the unlock button is tapped, and moves to the workout detail once the repository reports the
 * workout as purchased. setData must run before the subscriptions from getSubscriptions start,
 * because bindToWorkout reads the lateinit workoutId. The activity is held only weakly, so every
 * activity-dependent action quietly does nothing once it has been collected.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.detail

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager
import com.dalralix.commonlibraries.unifiedsubscriptions.billing.Product
import com.dalralix.coreutils.Box
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.membership.ProductCodes
import com.dalralix.zombies5ktraining.app.utils.AlertDialogHelper
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository
import com.dalralix.zombies5ktraining.data.WorkoutRecord
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject

class WorkoutLockedViewModel @Inject constructor(
    context: Context,
    private val navigator: Navigator,
    private val membershipManager: MembershipManager,
    private val workoutRepository: WorkoutRepository): RxViewModel() {

    /**
     * Set only by setData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var workoutId: String

    /**
     * True only while the unlock product is known; bindToPurchasePrice sets it before and after
     * looking the product up.
     */
    var billingIsEnabled = ObservableField(false)

    var unlockButtonText = ObservableField<String>()
    /**
     * Filled with the product's price in the default locale to form the button label.
     */
    private val buttonTextFormat: String

    private var activityWeakReference: WeakReference<AppCompatActivity> = WeakReference(null)

    private var unlockDisposable: Disposable? = null

    init {
        buttonTextFormat = context.getString(R.string.workout_locked_unlock_buy_format)
    }

    fun setData(workoutId: String, activity: AppCompatActivity) {
        this.activityWeakReference = WeakReference(activity)
        this.workoutId = workoutId
    }

    override fun getSubscriptions(): Array<Disposable> {
        return arrayOf(bindToWorkout(), bindToPurchasePrice())
    }

    fun onUnlockClicked(clicked: View) {
        val activity = activityWeakReference.get() ?: return
        // Cancels any purchase or restore still in flight, so repeated taps do not stack
        // subscriptions.
        unlockDisposable?.dispose()

        val product = membershipManager.getProductByCode(ProductCodes.getIAP_UNLOCK())
        // With no unlock product loaded, there is nothing to buy, so the tap falls back to
        // restoring purchases.
        if (product != null) {
            unlockDisposable = membershipManager.buyProduct(activity, product)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only logged; leaving the screen is left to bindToWorkout, which reacts to
                    // the workout being marked purchased.
                    Log.d(TAG, "purchase complete")
                }, { e ->
                    Log.e(TAG, "error purchasing: ${e.message}", e)
                    displayErrorDialog(e.message)
                })
        } else {
            unlockDisposable = membershipManager.restorePurchases()
                .onErrorResumeNext { it: Throwable ->
                    Log.e(TAG, "error restoringPurchases: ${it.message}", it)
                    displayErrorDialog(it.message)
                    // Turns the error into completion after showing the dialog, because
                    // subscribe() below has no error handler.
                    return@onErrorResumeNext Completable.complete()
                }
                .subscribe()
        }
    }

    fun onBackgroundClicked(view: View) {
        val activity = activityWeakReference.get() ?: return
        activity.onBackPressed()
    }

    private fun bindToWorkout(): Disposable {
        // Only emissions whose purchased flag is exactly true pass; false or null are ignored.
        return workoutRepository.findById(workoutId)
                .filter { workout: WorkoutRecord -> workout.purchased == true }
                .subscribe { _ ->
                    // Remove this UI from the back stack before opening the detail screen
                    navigator.goBack(true)
                    navigator.goToWorkoutDetail(workoutId)
                }
    }

    private fun bindToPurchasePrice(): Disposable {
        val product = membershipManager.getProductByCode(ProductCodes.getIAP_UNLOCK())
        billingIsEnabled.set(product != null)

        // Restores purchases, then waits for the first product list that contains the unlock code.
        // Box wraps the nullable match so the filter can drop lists without it before unwrapping.
        return if (product == null) {
            membershipManager.restorePurchases()
                .andThen(membershipManager.productObservable)
                .map { products -> Box(products.firstOrNull { prod -> prod.code == ProductCodes.getIAP_UNLOCK() }) }
                .filter { it.valueNotNull() }
                .map { it.getValue()!! }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ p: Product ->
                    unlockButtonText.set(String.format(Locale.getDefault(), buttonTextFormat, p.price))
                    billingIsEnabled.set(true)
                }, { t ->
                    Log.e(TAG, "error getting price: ${t.message}")
                    // A failed lookup disables the unlock button and reports the message.
                    billingIsEnabled.set(false)
                    displayErrorDialog(t.message)
                })
        } else {
            // The product is already known, so the label is set at once, and an empty disposable
            // keeps the returned array's shape.
            unlockButtonText.set(String.format(Locale.getDefault(), buttonTextFormat, product.price))
            Disposables.empty()
        }
    }

    private fun displayErrorDialog(errorMessage: String?) {
        // If the activity is gone, no dialog is shown; the error message is appended to the detail
        // text.
        activityWeakReference.get()?.also { safeActivity ->
            AlertDialogHelper(
                safeActivity,
                safeActivity.getString(R.string.purchase_error_dialog_title),
                safeActivity.getString(R.string.purchase_error_dialog_detail) + errorMessage,
                true
            ).show()
        }
    }

    companion object {
        private const val TAG = "WorkoutLockedViewModel"
    }
}
