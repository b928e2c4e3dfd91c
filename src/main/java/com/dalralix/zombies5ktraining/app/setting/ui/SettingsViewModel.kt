/*
 * Backs a settings screen with data-binding ObservableFields that mirror values stored in
 * AppSettingsRepository. The init block copies each stored value into its field and, for
 * countdown, volume and weight, attaches property callbacks that write user edits back to the
 * repository. The Rx streams listed in getSubscriptions carry changes the other way, from
 * repository streams (weight, Google Fit and Wear state, debug switches) into the fields.
 * setActivity must be called with the hosting activity before any text built from string resources
 * appears. The activity is held only weakly, so actions that need it do nothing once it is gone.
 * Google Fit sign-in waits on the activity-recognition permission result, which arrives through a
 * BehaviorProcessor, while onResume and onPause drive a second processor that re-reads the latest
 * Fit weight.
 */
package com.dalralix.zombies5ktraining.app.setting.ui

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager
import com.dalralix.commonlibraries.unifiedsubscriptions.billing.PurchaseEngine
import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.gameengine.googleApiManagers.GoogleFitManager
import com.dalralix.gameengine.wear.WearManager
import com.dalralix.mvvm.RxViewModel
import com.dalralix.utility.PermissionRequestResponseListener
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository
import com.dalralix.zombies5ktraining.app.utils.AppRatingDialogManager
import com.dalralix.zombies5ktraining.legacy.MigrationManager

import dagger.Lazy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.floor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalralix.com.runengine2.utils.WeightSpan
import dalralix.com.runengine2.utils.WeightUnit

/**
 * Implements PermissionRequestResponseListener so the navigator can hand the activity-recognition
 * result back to onRequestResponse. The Lazy wrappers delay building each manager until its first
 * get(), but the Wear and Fit managers are resolved right away in init.
 */
class SettingsViewModel @Inject constructor(
        val appSettingsRepository: AppSettingsRepository,
        private val googleFitManagerLazy: Lazy<GoogleFitManager>,
        private val androidWearManagerLazy: Lazy<WearManager>,
        private val migrationManagerLazy: Lazy<MigrationManager>,
        private val membershipManager: Lazy<MembershipManager>,
        val analyticsManager: AnalyticsManager,
        private val navigator: Navigator) : RxViewModel(), PermissionRequestResponseListener {
    /**
     * Null until setActivity runs; it is weak so this view model does not keep the activity
     * reachable, and every use re-reads get() and skips the work when it returns null.
     */
    private var activityWeakReference: WeakReference<AppCompatActivity>? = null

    var isInternal = ObservableField(false)
    var debugContentUnlock = ObservableField<Int>()
    var debugCompleteWorkouts = ObservableField(false)
    var debugEnableZLSubscriptionStatus = ObservableField(true)
    var debugUseStaging = ObservableField<Boolean>()
    var useImperialUnits = ObservableField(false)
    var useJoulesEnergyUnits = ObservableField(false)
    /**
     * Countdown length in seconds from the seek bar; its callback in init saves each change and
     * rebuilds countdownDuration.
     */
    var seekDuration = ObservableField(0)
    var seekDurationMax = ObservableField(15)
    var countdownDuration = ObservableField("")
    var audioValueString = ObservableField("")
    /**
     * Music volume as a whole percentage, while the repository stores a fraction: 0.355f becomes
     * 35 here because toInt truncates.
     */
    var audioPercentage = ObservableField(0)
    var weightValues = ObservableField<Array<String>>()
    var useDistanceAnnouncer = ObservableField<Boolean>(false)
    /**
     * Selected weight as a whole-number string in the current unit; written by the spinner and by
     * setUIWeightChanges.
     */
    var weightValueText = ObservableField("")
    var weightUnitLabels = ObservableField<Array<String>>()
    /**
     * Matched against weightUnitLabelArray by weightUnitChangedCallback to tell which unit the
     * user picked.
     */
    var weightUnitText = ObservableField("")
    /**
     * Holds one of the SettingsRepository MAP_SHARING_MODE constants, set through setMapShareMode.
     */
    var mapSharingMode = ObservableField(0)
    var googleFitConnected = ObservableField(false)
    var androidWearConnected = ObservableField(false)
    var isImporting = ObservableField(false)
    var isRestoring = ObservableField(false)
    var isWearAvailable = ObservableField(false)

    /**
     * Emits true on resume and false on pause; being a BehaviorProcessor it replays the latest
     * value to a late subscriber, so checkGoogleFitWeight sees the current visibility as soon as
     * it subscribes.
     */
    private val visibilityChangedProcessor = BehaviorProcessor.create<Boolean>()

    /**
     * Saves the spinner's number to the repository in the currently stored unit;
     * setUIWeightChanges detaches it while setting the text so a repository-driven update is not
     * written straight back.
     */
    private val weightChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(p0: Observable?, p1: Int) {
            // The text comes from weightValues ("0".."399") or from setUIWeightChanges, so it is a
            // whole number. Any unit other than pounds means kilograms.
            val text = weightValueText.get()!!
            // The text must parse as an integer: "72" becomes 72.0f, which is stored as 72 kg or
            // 72 lb depending on weightUnit.
            val weight = text.toInt().toFloat()
            val weightSpan = if (appSettingsRepository.weightUnit == SettingsRepository.WEIGHT_UNIT_LB) {
                WeightSpan(WeightUnit.POUNDS, weight)
            } else {
                WeightSpan(WeightUnit.KILOGRAMS, weight)
            }
            appSettingsRepository.weight =weightSpan
        }
    }

    /**
     * Runs when the user picks a unit label; it stores the new unit and saves the displayed number
     * in that unit without converting it, so 72 shown in kg then switched to lb is saved as
     * WeightSpan(POUNDS, 72f).
     */
    private val weightUnitChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(p0: Observable?, p1: Int) {
            // Nothing is saved until a weight string exists.
            val text = weightValueText.get() ?: return
            // weightUnitLabelArray stays null until setWeightSpinnerText has run with an activity,
            // so unit changes before setActivity are ignored.
            weightUnitLabelArray?.let {
                val weight = text.toInt().toFloat()
                var weightSpan: WeightSpan? = null

                // Index 0 is the kg label and index 1 the lb label, as built in
                // setWeightSpinnerText; the unit guard means choosing the unit already stored
                // writes nothing.
                if (it[0] == weightUnitText.get() && appSettingsRepository.weightUnit != SettingsRepository.WEIGHT_UNIT_KG) {
                    appSettingsRepository.weightUnit = SettingsRepository.WEIGHT_UNIT_KG
                    weightSpan = WeightSpan(WeightUnit.KILOGRAMS, weight)
                } else if (it[1] == weightUnitText.get() && appSettingsRepository.weightUnit != SettingsRepository.WEIGHT_UNIT_LB) {
                    appSettingsRepository.weightUnit = SettingsRepository.WEIGHT_UNIT_LB
                    weightSpan = WeightSpan(WeightUnit.POUNDS, weight)
                }

                // weightSpan stays null when neither branch matched, leaving the stored weight
                // untouched.
                weightSpan?.let {
                    appSettingsRepository.weight = it
                }

            }
        }
    }

    init {
        useImperialUnits.set(appSettingsRepository.shouldUseImperialUnits)
        seekDuration.set(appSettingsRepository.countdownNumber)
        // Each seek change is saved, then the label is rebuilt; setDurationText returns early
        // while no activity is set.
        seekDuration.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                val value = seekDuration.get() ?: return
                appSettingsRepository.countdownNumber = value
                setDurationText()
            }
        })

        // Converts the stored fraction to the percentage the slider binds to; the callback below
        // does the reverse.
        audioPercentage.set((appSettingsRepository.musicVolume * 100.0f).toInt())
        audioPercentage.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                val value = audioPercentage.get() ?: return
                // Reverse conversion, e.g. 35 becomes 0.35f.
                appSettingsRepository.musicVolume = value / 100.0f
                setAudioText()
            }
        })

        useDistanceAnnouncer.set(appSettingsRepository.useDistanceAnnouncer())

        useJoulesEnergyUnits.set(appSettingsRepository.shouldUseJoulesEnergyUnits)

        // Spinner choices are the 400 strings "0" through "399".
        val values = (0..399).toList().map { it.toString() }.toTypedArray()
        weightValues.set(values)
        // Both weight callbacks are attached here, before any weight text is set, so the first
        // text that setUIWeightChanges writes does not reach weightChangedCallback but does reach
        // weightUnitChangedCallback.
        weightValueText.addOnPropertyChangedCallback(weightChangedCallback)
        weightUnitText.addOnPropertyChangedCallback(weightUnitChangedCallback)

        mapSharingMode.set(appSettingsRepository.mapSharingMode)

        debugCompleteWorkouts.set(appSettingsRepository.debugCompleteWorkouts)
        debugContentUnlock.set(appSettingsRepository.debugContentUnlockMode)
        debugUseStaging.set(appSettingsRepository.debugUseStaging)
        debugEnableZLSubscriptionStatus.set(appSettingsRepository.debugEnableZLSubscriptionStatus)

        // only offer the Wear setting when Wear is available
        if (!androidWearManagerLazy.get().wearAvailable) {
            isWearAvailable.set(false)
            // The stored Wear flag is also cleared, so a true saved earlier does not survive when
            // Wear is not available.
            appSettingsRepository.setAndroidWearConnected(false)
        } else {
            isWearAvailable.set(true)
        }

        // The sign-in refresh result sets both the repository flag and the bound field; an error
        // is treated as not connected. It is registered with addSubscription.
        addSubscription(googleFitManagerLazy.get().refreshSignin
                .subscribe({
                    appSettingsRepository.isGoogleFitConnected = it.valueNotNull()
                    googleFitConnected.set(it.valueNotNull())
                }, {
                    appSettingsRepository.isGoogleFitConnected = false
                    googleFitConnected.set(false)
                }))
    }

    /**
     * Returns the eight streams that bind repository state to the fields; each bind method builds
     * a new subscription on every call.
     */
    override fun getSubscriptions(): Array<Disposable> {
        return arrayOf(setUIWeightChanges(),
                saveWeightChangesToFit(),
                loadGoogleFitConnected(),
                checkGoogleFitWeight(),
                bindWearConnected(),
                bindDebugUnlockMode(),
                bindDebugCompleteWorkouts(),
                bindUnifiedSubscriptionStatus())
    }

    companion object {
        /**
         * Request code checked in onActivityResult.
         */
        private const val GOOGLE_FIT_REQUEST = 9002
        /**
         * Request code checked in onRequestResponse and reused when the failure dialog asks for
         * the permission again.
         */
        private const val REQUEST_CODE_ACTIVITY_RECOGNITION = 23233

        const val TAG = "SettingsViewModel"

        /**
         * From Android Q onward activity recognition is a platform runtime permission; older
         * versions use the Play services permission string instead.
         */
        val activityPermissionString: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.ACTIVITY_RECOGNITION else "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
    }

    /**
     * Stores the activity and fills the three labels that need string resources; they stay empty
     * until this is called.
     */
    fun setActivity(activity: AppCompatActivity) {
        activityWeakReference = WeakReference(activity)
        setDurationText()
        setAudioText()
        setWeightSpinnerText()
    }

    /**
     * Pushing false stops checkGoogleFitWeight from fetching while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        visibilityChangedProcessor.onNext(false)
    }

    /**
     * Pushing true makes checkGoogleFitWeight fetch the latest Fit weight when Fit is connected.
     */
    override fun onResume() {
        super.onResume()
        visibilityChangedProcessor.onNext(true)
    }


    /**
     * Each unit handler writes the repository first and then the bound field that the layout reads
     * to show the selection.
     */
    fun onMetricUnitsSelected(view: View) {
        appSettingsRepository.shouldUseImperialUnits = false
        useImperialUnits.set(false)
    }

    fun onImperialUnitsSelected(view: View) {
        appSettingsRepository.shouldUseImperialUnits = true
        useImperialUnits.set(true)
    }

    fun onCalorieUnitsSelected(view: View) {
        appSettingsRepository.shouldUseJoulesEnergyUnits = false
        useJoulesEnergyUnits.set(false)
    }

    fun onJoulesUnitsSelected(view: View) {
        appSettingsRepository.shouldUseJoulesEnergyUnits = true
        useJoulesEnergyUnits.set(true)
    }

    /**
     * Each map-sharing handler saves the mode and also records the choice as an analytics property
     * string.
     */
    fun onMapSharingNever(view: View) {
        setMapShareMode(SettingsRepository.MAP_SHARING_MODE_NEVER)
        analyticsManager.setPropertyMapSharing("never")
    }

    fun onMapSharingAsk(view: View) {
        setMapShareMode(SettingsRepository.MAP_SHARING_MODE_ASK)
        analyticsManager.setPropertyMapSharing("ask")
    }

    fun onMapSharingAlways(view: View) {
        setMapShareMode(SettingsRepository.MAP_SHARING_MODE_ALWAYS)
        analyticsManager.setPropertyMapSharing("always")
    }

    /**
     * Carries PERMISSION_GRANTED or PERMISSION_DENIED; as a BehaviorProcessor it replays the
     * latest value, so a grant pushed before onGoogleFitToggled subscribes is still delivered.
     */
    private val activityRecognitionPermission = BehaviorProcessor.create<Int>()

    /**
     * With no activity nothing is emitted, so the subscription in onGoogleFitToggled keeps
     * waiting.
     */
    private fun checkActivityRecognitionPermission() {
        activityWeakReference?.get()?.let {
            if (ContextCompat.checkSelfPermission(it, activityPermissionString) != PackageManager.PERMISSION_GRANTED) {
                // Passing this as the listener routes the system's answer to onRequestResponse.
                navigator.requestPermissions(arrayOf(activityPermissionString), REQUEST_CODE_ACTIVITY_RECOGNITION, this)
            } else {
                activityRecognitionPermission.onNext(PackageManager.PERMISSION_GRANTED)
            }
        }
    }

    override fun onRequestResponse(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {
        if (requestCode == REQUEST_CODE_ACTIVITY_RECOGNITION) {
            // A null or empty grantResults counts as a denial.
            if (grantResults?.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                activityRecognitionPermission.onNext(PackageManager.PERMISSION_GRANTED)
            } else {
                activityWeakReference?.get()?.let {
                    // When no rationale is offered after a denial, the flag is set, and the
                    // failure dialog then offers the app settings page instead of asking again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(it, activityPermissionString)) {
                        appSettingsRepository.isActivityPermissionPermanentlyDenied = true
                    }
                }
                activityRecognitionPermission.onNext(PackageManager.PERMISSION_DENIED)
            }
            // The listener is removed only after answering this request code; other codes leave it
            // registered.
            navigator.removePermissionListener(this)
        }
    }

    /**
     * Kept so onGoogleFitToggled can dismiss the dialog when a grant arrives; weak so the dialog
     * is not kept reachable from here.
     */
    private var activityDialog: WeakReference<Dialog>? = null

    private fun displayActivityPermissionFailureDialog() {
        activityWeakReference?.get()?.let {
            val alertBuilder = AlertDialog.Builder(it)
                    .setTitle(R.string.permission_request_activity_title)
                    .setMessage(R.string.permission_request_activity_detail)
            // Once the permission is marked permanently denied the prompt cannot be shown again,
            // so the button opens the app's details screen.
            if (appSettingsRepository.isActivityPermissionPermanentlyDenied) {
                alertBuilder.setPositiveButton(R.string.app_settings) { _, _ ->
                    val appDetailsIntent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A "package" URI with this app's package name selects this app's details
                        // page.
                        data = Uri.fromParts("package", it.packageName, null)
                    }
                    it.startActivity(appDetailsIntent)
                }
            } else {
                // Otherwise the button asks for the permission again with the same request code.
                alertBuilder.setPositiveButton(R.string.label_ok) { _, _ ->
                    ActivityCompat.requestPermissions(it, arrayOf(activityPermissionString), REQUEST_CODE_ACTIVITY_RECOGNITION)
                }
            }
            // Built, shown and stored in one step so the reference always points at the dialog
            // that is on screen.
            activityDialog = WeakReference(alertBuilder.create().apply {
                show()
            })


        }
    }

    /**
     * When connected it signs out; otherwise it asks for the permission and, on the first grant,
     * signs in through the activity.
     */
    fun onGoogleFitToggled(v: View?) {
        if (googleFitConnected.get() == true) {
            // disconnect
            Log.d(TAG, "onGoogleFitToggled() disabling")
            val manager = googleFitManagerLazy.get()
            manager.signOut()
            analyticsManager.setPropertyGoogleFit(false)
            // Stores what the manager reports after signing out rather than assuming false.
            appSettingsRepository.isGoogleFitConnected = manager.isSignedInNow
        } else {
            checkActivityRecognitionPermission()

            // distinctUntilChanged keeps a repeated identical result from showing the dialog twice
            // in a row.
            addSubscription(activityRecognitionPermission.distinctUntilChanged()
                    .doOnNext {
                        if (it == PackageManager.PERMISSION_GRANTED) {
                            activityDialog?.get()?.dismiss()
                        } else {
                            appSettingsRepository.isGoogleFitConnected = false
                            // notifyChange makes the bound toggle re-read the field even though
                            // its value did not change.
                            googleFitConnected.notifyChange()
                            displayActivityPermissionFailureDialog()
                        }
                    }
                    .filter {
                        it == PackageManager.PERMISSION_GRANTED
                    }
                    .take(1)
                    .flatMapCompletable {
                        activityWeakReference?.get()?.let {
                            googleFitManagerLazy.get().explicitSignIn(it)
                        } ?: googleFitManagerLazy.get().refreshSignin.ignoreElement()
                    }.subscribe({
                        // Marks the connection in the repository; the field updates through
                        // loadGoogleFitConnected, and notifyChange refreshes the toggle.
                        appSettingsRepository.isGoogleFitConnected = true
                        analyticsManager.setPropertyGoogleFit(true)
                        googleFitConnected.notifyChange()
                    }, {
                        // On failure nothing is stored; notifyChange only makes the bound view
                        // re-read the current value.
                        googleFitConnected.notifyChange()
                    }))
        }
    }

    /**
     * Turning Wear off is immediate; turning it on checks the connection on the IO dispatcher. The
     * field is not set here but follows the repository through bindWearConnected.
     */
    fun onAndroidWearToggled(v: View) {
        if (androidWearConnected.get() == true) {
            appSettingsRepository.setAndroidWearConnected(false)
            analyticsManager.setPropertyUsingWear(false)
        } else {
            val manager = androidWearManagerLazy.get()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    manager.wearIsConnected().apply {
                        appSettingsRepository.setAndroidWearConnected(this)
                        analyticsManager.setPropertyUsingWear(this)
                    }
                } catch (e: Exception) {
                    // A failed check is only logged, so the stored Wear flag keeps its previous
                    // value.
                    Log.w(TAG, "wearIsConnected failed", e)
                }
            }
        }
    }

    /**
     * Stores the opposite of the field's value (null counts as false), then reads it back so the
     * field shows what was stored.
     */
    fun useDistanceAnnouncerToggled(v: View) {
        appSettingsRepository.setUseDistanceAnnouncer(!(useDistanceAnnouncer.get() ?: false))
        useDistanceAnnouncer.set(appSettingsRepository.useDistanceAnnouncer())
    }

    /**
     * Only the repository is written; the field follows through bindDebugCompleteWorkouts.
     */
    fun onCompleteWorkoutsToggled(v: View) {
        appSettingsRepository.debugCompleteWorkouts = !(debugCompleteWorkouts.get() ?: false)
    }

    /**
     * The field and the membership debug mode both follow through bindDebugUnlockMode.
     */
    fun onDebugContentUnlock(mode: Int) {
        appSettingsRepository.debugContentUnlockMode = mode
    }

    fun onUnifiedSubscriptionToggled(v: View) {
        // A null field counts as true here, matching the field's default; the field follows
        // through bindUnifiedSubscriptionStatus.
        appSettingsRepository.debugEnableZLSubscriptionStatus = !(debugEnableZLSubscriptionStatus.get() ?: true)
    }

    fun onUseStagingToggled(v: View) {
        // The staging flag is written to the repository only; this method does not change the
        // field.
        appSettingsRepository.debugUseStaging = !(debugUseStaging.get() ?: false)
        Toast.makeText(v.context, v.context.getString(R.string.settings_debug_force_quit), Toast.LENGTH_LONG).show()
    }

    /**
     * Both rating actions need the activity and do nothing without it.
     */
    fun onShowAppRatingTapped(v: View) {
        activityWeakReference?.get()?.let {
            addSubscription(AppRatingDialogManager(it).forceShow().subscribe())
        }
    }

    fun onResetAppRatingTapped(v: View) {
        activityWeakReference?.get()?.let {
            AppRatingDialogManager(it).resetPrefs()
        }
    }

    /**
     * Restores purchases, waits for product fetching to settle, then reports the purchased flag in
     * a toast while the tapped view is disabled.
     */
    fun onRestorePurchasesTapped(v: View) {
        activityWeakReference?.get()?.let { activity ->
            val manager = membershipManager.get()
            addSubscription(manager.restorePurchases()
                    // wait for fetching to finish
                    .andThen(manager.productFetchState)
                    .filter {
                        // Only settled fetch states pass; UNKNOWN, WAITING_FOR_GOOGLE_PLAY and
                        // FETCHING are dropped.
                        when (it) {
                            PurchaseEngine.ProductFetchState.UNKNOWN,
                            PurchaseEngine.ProductFetchState.WAITING_FOR_GOOGLE_PLAY,
                            PurchaseEngine.ProductFetchState.FETCHING -> false
                            else -> true
                        }
                    }
                    .flatMap {
                        // Switches to the purchased flag once fetching has settled.
                        manager.hasPurchasedApp
                    }
                    // debounce first to get the latest value
                    .debounce(3L, TimeUnit.SECONDS)
                    .take(1L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Disabling the view blocks repeat restores until doFinally runs on
                        // success, error or disposal.
                        v.isEnabled = false
                        isRestoring.set(true)
                    }.doFinally {
                        v.isEnabled = true
                        isRestoring.set(false)
                    }.subscribe({
                        // true shows the unlocked message, false the locked one, and any error in
                        // the chain the error message.
                        if (it) {
                            Toast.makeText(activity, activity.getString(R.string.settings_restore_unlocked), Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.settings_restore_locked), Toast.LENGTH_SHORT).show()
                        }
                    }, {
                        Toast.makeText(activity, activity.getString(R.string.settings_restore_error), Toast.LENGTH_SHORT).show()
                    }))
        }
    }

    /**
     * A RESULT_OK re-runs the toggle so the permission and sign-in path runs again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == GOOGLE_FIT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                onGoogleFitToggled(null)
            } else {
                googleFitConnected.set(false)
                // ObservableField.set does not notify when the value is unchanged, so an explicit
                // notifyChange is needed to refresh a toggle that was already false.
                googleFitConnected.notifyChange()
            }
        }
    }

    /**
     * Saves first, then updates the field the layout reads to show the selection.
     */
    private fun setMapShareMode(mode: Int) {
        appSettingsRepository.mapSharingMode =mode
        mapSharingMode.set(mode)
    }

    /**
     * Built once by setWeightSpinnerText in the order kg then lb, which weightUnitChangedCallback
     * depends on.
     */
    private var weightUnitLabelArray: Array<String>? = null

    /**
     * Any stored unit other than pounds shows the kg label.
     */
    private fun setWeightSpinnerText() {
        val activity = activityWeakReference?.get() ?: return
        if (appSettingsRepository.weightUnit == SettingsRepository.WEIGHT_UNIT_LB) {
            weightUnitText.set(activity.getString(R.string.settings_weight_unit_lb))
        } else {
            weightUnitText.set(activity.getString(R.string.settings_weight_unit_kg))
        }

        if (weightUnitLabelArray == null) {
            weightUnitLabelArray = arrayOf(activity.getString(R.string.settings_weight_unit_kg), activity.getString(R.string.settings_weight_unit_lb))
        }
        weightUnitLabels.set(weightUnitLabelArray)
    }


    /**
     * 0 seconds shows the "none" text, 1 uses the singular format and any other value such as 5
     * uses the plural format with that number.
     */
    private fun setDurationText() {
        if (activityWeakReference?.get() == null) {
            return
        }

        val seconds = seekDuration.get() ?: 0
        val activity = activityWeakReference?.get() ?: return
        if (seconds == 0) {
            countdownDuration.set(activity.getString(R.string.settings_countdown_duration_description_none))
        } else if (seconds == 1) {
            countdownDuration.set(String.format(Locale.getDefault(), activity.getString(R.string.settings_countdown_duration_description_format_single), seconds))
        } else {
            countdownDuration.set(String.format(Locale.getDefault(), activity.getString(R.string.settings_countdown_duration_description_format), seconds))
        }

    }

    /**
     * Formats the volume percentage into its label; nothing happens while no activity is set or
     * the value is null.
     */
    private fun setAudioText() {
        if (activityWeakReference?.get() == null) {
            return
        }

        val value = audioPercentage.get()

        activityWeakReference?.get()?.let {
            if (value != null) {
                audioValueString.set(String.format(Locale.getDefault(), it.getString(R.string.settings_audio_value_format), value))
            }
        }

    }

    /**
     * Keeps the Wear toggle in step with the stored flag, including changes made in
     * onAndroidWearToggled.
     */
    private fun bindWearConnected(): Disposable {
        return appSettingsRepository.isWearEnabledObserver.subscribe {
            androidWearConnected.set(it)
        }
    }

    /**
     * Maps the stored mode to a membership debug mode: 2 NONE, 3 IAP_UNLOCK, 4 SUBSCRIBER, 5
     * VIP_SUBSCRIBER, and any other value USE_GOOGLE_PLAY.
     */
    private fun bindDebugUnlockMode(): Disposable {
        return appSettingsRepository.debugContentUnlockModeObservable.subscribe {
            membershipManager.get().setDebugMode(when (it) {
                2 -> MembershipManager.MembershipDebugMode.NONE
                3 -> MembershipManager.MembershipDebugMode.IAP_UNLOCK
                4 -> MembershipManager.MembershipDebugMode.SUBSCRIBER
                5 -> MembershipManager.MembershipDebugMode.VIP_SUBSCRIBER
                else -> MembershipManager.MembershipDebugMode.USE_GOOGLE_PLAY
            })
            // The field is updated after the membership mode, so the UI reflects a mode already
            // passed to the manager.
            debugContentUnlock.set(it)
        }
    }

    private fun bindDebugCompleteWorkouts():Disposable {
        return appSettingsRepository.debugCompleteWorkoutsObservable.subscribe { complete ->
            debugCompleteWorkouts.set(complete)
        }
    }

    private fun bindUnifiedSubscriptionStatus(): Disposable {
        return appSettingsRepository.debugEnableZLSubscriptionStatusObservable.subscribe { enable ->
            debugEnableZLSubscriptionStatus.set(enable)
        }
    }

    /**
     * Mirrors the stored Fit flag on the main thread, and on the first true value fetches the
     * latest Fit weight once for this view model.
     */
    private fun loadGoogleFitConnected(): Disposable {
        return appSettingsRepository.isGoogleFitConnectedObserver
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    googleFitConnected.set(it)
                    Log.d(TAG, "loadGoogleFitConnected() connected?${googleFitConnected.get()!!}")
                    if (it && !updatedWeight ) {
                        addSubscription(googleFitManagerLazy.get().getMostRecentWeight().subscribe({ weight ->
                            var weightSpan = weight
                            // Only the pounds branch builds a new span in pounds.
                            if (appSettingsRepository.weightUnit == SettingsRepository.WEIGHT_UNIT_LB) {
                                // The Fit value is converted only for pounds; otherwise
                                // it is stored in whatever unit Fit returned.
                                weightSpan = WeightSpan(WeightUnit.POUNDS, weight.weightUnit.toPounds(weight.value))
                            }

                            appSettingsRepository.weight = weightSpan
                            Log.d("TEST", weightSpan.toString())
                        }) {

                            Log.e(TAG, "error getting weight: ${it.message}")
                        })
                        // Set as soon as the fetch starts, not on success, so a failed fetch is
                        // not retried from here.
                        updatedWeight = true
                    }

                }
    }

    /**
     * Limits the Fit weight import in loadGoogleFitConnected to one per view model.
     */
    private var updatedWeight = false

    /**
     * On each resume with Fit connected, fetches the latest Fit weight and saves it only when it
     * differs enough from the stored weight.
     */
    private fun checkGoogleFitWeight(): Disposable {
        return visibilityChangedProcessor.filter { it && appSettingsRepository.isGoogleFitConnected }
                .flatMapMaybe {
                    googleFitManagerLazy.get().getMostRecentWeight()
                }
                .subscribeOn(Schedulers.computation())
                // allow for rounding errors between lbs and kg
                .filter {
                    // Differences are compared in default units: stored 70.0 and Fit 70.05 differ
                    // by 0.05 and are skipped, while 70.2 differs by 0.2 and is saved.
                    abs(appSettingsRepository.weight.valueDefaultUnits - it.valueDefaultUnits) > 0.1
                }.subscribe({
                    appSettingsRepository.weight = it
                }) {
                    Log.e(TAG, "error updating weight from Fit: ${it.message}")
                }
    }

    /**
     * Shows the stored weight as a whole number in the current unit, rounded down: 72.9 kg shows
     * "72".
     */
    private fun setUIWeightChanges(): Disposable {
        return appSettingsRepository.weightFlow.subscribe { weight ->

            val text = if (appSettingsRepository.weightUnit == SettingsRepository.WEIGHT_UNIT_LB) {
                floor(weight.weightUnit.toPounds(weight.value).toDouble()).toInt().toString()
            } else {
                floor(weight.weightUnit.toKilograms(weight.value).toDouble()).toInt().toString()
            }

            // avoid looping back through the weight callback
            if (text != weightValueText.get()) {
                weightValueText.removeOnPropertyChangedCallback(weightChangedCallback)
                weightValueText.set(text)
                weightValueText.addOnPropertyChangedCallback(weightChangedCallback)
            }

        }
    }

    /**
     * Sends weight changes to Fit while Fit is connected at the time of the change; each save is
     * added as its own subscription.
     */
    private fun saveWeightChangesToFit(): Disposable {
        return appSettingsRepository.weightFlow.filter {
            // Only emissions whose default-unit value differs from the repository's current weight
            // pass.
            it.valueDefaultUnits != appSettingsRepository.weight.valueDefaultUnits
        }.subscribe {
            // The connection is checked per emission, so changes made while disconnected are not
            // sent later.
            if (appSettingsRepository.isGoogleFitConnected) {
                addSubscription(googleFitManagerLazy.get().saveWeight(it).subscribe({
                    Log.d(TAG, "saving weight to Fit ${it!!}")
                }) {
                    Log.e(TAG, "error saving weight to Fit ${it.message}")
                })
            }
        }
    }
}
