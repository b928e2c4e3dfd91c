/*
 * Decides whether to ask the user for a Play in-app review and records what happened in the
 * "APP_RATE" SharedPreferences. The constructor stores the install date once. After that, show()
 * runs the gating checks in shouldShowDialog and, if they pass, hands off to showReview.
 * showReview requests ReviewInfo, updates the display bookkeeping, shows the custom dialog through
 * buildAndShowDialog, and maps the button pressed to further preference writes. Each result is a
 * Single<Boolean>, which is false when nothing is shown. The activity is held only through weak
 * references.
 */
package com.dalralix.zombies5ktraining.app.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.Window
import android.widget.Button
import androidx.appcompat.app.AppCompatDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.dalralix.coreutils.Box
import com.dalralix.zombies5ktraining.R
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import java.util.Date

/**
 * Manager to show dialog asking user to rate the app
 */
class AppRatingDialogManager(activity: Activity) {

    private val prefName = "APP_RATE"

    // Preference keys
    private val keyInstallDate = "KEY_INSTALL_DATE"
    private val keyDisplayCount = "KEY_DISPLAY_COUNT"
    private val keyDisplayVersion = "KEY_DISPLAY_VERSION"
    private val keyOptOut = "KEY_OPT_OUT"
    private val keyDidRate = "KEY_DID_RATE"
    private val keyAskAfterDate = "KEY_ASK_AFTER_DATE"

    private val minNumberOfRuns = 3
    private val maximumNumberOfDisplays = 3
    /**
     * 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms.
     */
    private val minTimeAfterInstall: Long = 3L * 24 * 60 * 60 * 1000 // 3 days
    /**
     * 30 days is 2,592,000,000 ms, which exceeds Int.MAX_VALUE (2,147,483,647), so the 30L literal
     * keeps the arithmetic in Long.
     */
    private val askAfterTimePeriod: Long = 30L * 24 * 60 * 60 * 1000 // 30 days

    /**
     * show() checks this reference and returns false once the activity has been collected.
     */
    private val activityReference: WeakReference<Activity> = WeakReference(activity)

    // App install date, read from preferences or stored on first use
    private val installDate: Date

    /**
     * A stored value of 0 means "not yet recorded". The first construction writes the date with
     * apply(), and later constructions read it back.
     */
    init {
        // Set installation date value if no value is stored in preferences
        val prefs = activity.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val dateMillis = prefs.getLong(keyInstallDate, 0)
        installDate = if (dateMillis == 0L) {
            val editor = prefs.edit()
            val storedDate = storeInstallDate(activity, editor)
            editor.apply()
            storedDate
        } else {
            Date(dateMillis)
        }
    }

    /**
     * Prefers PackageManager's firstInstallTime and falls back to the current time if the lookup
     * throws or yields no info. It only writes to the given editor, so the caller must apply it.
     */
    private fun storeInstallDate(context: Context, editor: SharedPreferences.Editor): Date {
        var installDate: Date? = null
        try {
            val packageManager = context.packageManager
            val info = packageManager.getPackageInfo(context.packageName, 0)
            if (info != null) {
                installDate = Date(info.firstInstallTime)
            }
        } catch (e: Exception) {
            Log.w("AppRating", "Error getting app install date", e)
        }

        if (installDate == null) {
            installDate = Date()
        }

        editor.putLong(keyInstallDate, installDate.time)
        return installDate
    }

    private fun storeDisplayedAppVersion(editor: SharedPreferences.Editor) {
        editor.putString(keyDisplayVersion, "2.6.11")
    }

    /**
     * Runs the checks in order and the first one that fails returns false. For example,
     * numberOfRuns 2 stops at the first check, whatever the stored preferences say.
     */
    private fun shouldShowDialog(prefs: SharedPreferences, numberOfRuns: Int): Boolean {
        if (numberOfRuns < minNumberOfRuns) {
            return false
        }

        // Never again show if already rated
        if (prefs.getBoolean(keyDidRate, false)) {
            return false
        }

        // Never again show if opted out
        if (prefs.getBoolean(keyOptOut, false)) {
            return false
        }

        // Never show until a minimum time has elapsed
        if (System.currentTimeMillis() < installDate.time + minTimeAfterInstall) {
            return false
        }

        // Limit the amount of times to ask
        val displayCount = prefs.getInt(keyDisplayCount, 0)
        // showReview increments this count on each display, so after three displays the dialog
        // stays off for good.
        if (displayCount >= maximumNumberOfDisplays) {
            return false
        }

        // Check if it has already been shown on this version
        if ("2.6.11" == prefs.getString(keyDisplayVersion, null)) {
            return false
        }

        // Check the stored ask-after date
        val askAfterDateMillis = prefs.getLong(keyAskAfterDate, 0L)
        // A stored 0 means no ask-after date has been set.
        val askAfterDate = if (askAfterDateMillis > 0L) Date(askAfterDateMillis) else null

        // A null date makes the elvis yield false, so the dialog is allowed. A date still in the
        // future makes the function return false.
        return !(askAfterDate?.after(Date()) ?: false)
    }

    /**
     * Show a dialog asking the user if we could rate the app
     */
    fun show(numberOfRuns: Int): Single<Boolean> {
        val activity = activityReference.get()
        return if (activity != null) {
            val prefs = activity.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            // A finishing or destroyed activity is skipped because it cannot host a dialog window.
            if (shouldShowDialog(prefs, numberOfRuns) && !activity.isFinishing && !activity.isDestroyed) {
                showReview(activity)
            } else {
                Single.just(false)
            }
        } else {
            Single.just(false)
        }
    }

    fun forceShow(): Completable {
        return Completable.complete()
    }

    fun resetPrefs() {

    }

    /**
     * Requests ReviewInfo before showing anything, so the custom dialog only appears when the
     * review flow can actually be launched.
     */
    private fun showReview(activity: Activity): Single<Boolean>  {

        // The nullable pair is wrapped in Box because a Single cannot emit null, and an empty Box
        // marks a failed request.
        val reviewManagerCompletion = Single.create<Box<Pair<ReviewManager, ReviewInfo>>> { emitter ->
            val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)
            val requestFlow: Task<ReviewInfo> = reviewManager.requestReviewFlow()
            requestFlow.addOnCompleteListener { task: Task<ReviewInfo> ->
                if (task.isSuccessful)
                {
                    emitter.onSuccess(Box(Pair(reviewManager, task.result)))
                    Log.d("AppRatingDialogManager", "Review request success: ${task.result}")
                }
                else
                {
                    task.exception?.let { e ->
                        Log.e("AppRatingDialogManager", "Review request error: ${e.localizedMessage}", e)
                    } ?: run {
                        Log.d("AppRatingDialogManager", "Review request failed")
                    }

                    // A failure is signalled as success with an empty Box rather than onError, so
                    // the chain resolves to false instead of erroring.
                    emitter.onSuccess(Box(null))
                }
            }
        }

        return reviewManagerCompletion.flatMap { reviewResultTask ->
            val reviewItems = reviewResultTask.getValue() ?: return@flatMap Single.just(false)

            val prefs = activity.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            // These writes happen before the dialog shows, so every outcome, dismissal included,
            // counts as a display. The next ask then waits at least 30 days.
            val editor = prefs.edit()
            storeDisplayedAppVersion(editor)
            // Store the time we should delay until
            editor.putLong(keyAskAfterDate, System.currentTimeMillis() + askAfterTimePeriod)
            // Increment the display count
            val displayCount = prefs.getInt(keyDisplayCount, 0)
            editor.putInt(keyDisplayCount, displayCount + 1)
            editor.apply()

            buildAndShowDialog(activity)
                .flatMapSingle { dialogResult ->
                    when (dialogResult) {
                        // Ask-later and dismissal need no extra writes, because the display count,
                        // version and ask-after date were already stored.
                        AlertDialogHelper.DialogResult.NEUTRAL -> {
                            // Taken care of in editor commit above
                            Single.just(true)
                        }

                        AlertDialogHelper.DialogResult.DISMISSED -> {
                            // Taken care of in editor commit above
                            Single.just(true)
                        }

                        AlertDialogHelper.DialogResult.POSITIVE -> {
                            // This emits true only when the launchReviewFlow task completes. The
                            // completion listener runs on failure too, so the did-rate flag is set
                            // even if the flow fails.
                            Single.create<Boolean> { emitter ->
                                Log.d("AppRatingDialogManager", "Launching Review request")
                                val flow = reviewItems.first
                                    .launchReviewFlow(activity, reviewItems.second)
                                flow.addOnFailureListener { e ->
                                    Log.d("AppRatingDialogManager", "launchReviewFlow Exception", e)
                                }
                                flow.addOnCompleteListener {
                                    // Don't show the rating request again
                                    val editor = activity.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit()
                                    editor.putBoolean(keyDidRate, true)
                                    editor.apply()
                                    emitter.onSuccess(true)
                                }
                            }
                        }

                        // Setting the opt-out flag makes shouldShowDialog return false from then
                        // on.
                        AlertDialogHelper.DialogResult.NEGATIVE -> {
                            // Don't show the rating request again
                            val editor = activity.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit()
                            editor.putBoolean(keyOptOut, true)
                            editor.apply()
                            Single.just(true)
                        }
                    }
                }
        }
    }


    /**
     * Build the dialog shown to ask the user to rate the app
     */
    private fun buildAndShowDialog(
        context: Activity
    ): Maybe<AlertDialogHelper.DialogResult> {
        // The activity is re-read at subscription time, and if it is gone the Maybe completes
        // empty without showing a dialog.
        val activityRef = WeakReference(context)

        // The trailing subscribeOn(mainThread) makes this block, and so the dialog creation and
        // show(), run on the main thread.
        return Maybe.create<AlertDialogHelper.DialogResult> { emitter ->
            val activity = activityRef.get()
            if (activity == null) {
                emitter.onComplete()
                return@create
            }

            val dialog = AppCompatDialog(activity, R.style.RoundedCustomDialog).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // A cancelable dialog can be closed with back or an outside tap, which reaches the
                // dismiss listener as DISMISSED.
                setCancelable(true)
                setContentView(R.layout.rating_dialog)
            }

            // Each button emits its result first and then calls dismiss(). This listener's later
            // DISMISSED is dropped because the emitter has already terminated.
            dialog.setOnDismissListener {
                emitter.onSuccess(AlertDialogHelper.DialogResult.DISMISSED)
            }

            // The safe call means a layout without this button simply gets no listener.
            dialog.findViewById<Button>(R.id.button_positive)?.setOnClickListener {
                // Review flow
                emitter.onSuccess(AlertDialogHelper.DialogResult.POSITIVE)
                dialog.dismiss()
            }

            dialog.findViewById<Button>(R.id.button_neutral)?.setOnClickListener {
                // Ask later
                emitter.onSuccess(AlertDialogHelper.DialogResult.NEUTRAL)
                dialog.dismiss()
            }

            dialog.findViewById<Button>(R.id.button_negative)?.setOnClickListener {
                emitter.onSuccess(AlertDialogHelper.DialogResult.NEGATIVE)
                dialog.dismiss()
            }

            dialog.show()
        }
            .subscribeOn(AndroidSchedulers.mainThread())
    }



}
