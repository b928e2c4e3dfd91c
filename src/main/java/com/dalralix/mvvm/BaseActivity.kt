/*
 * Base activity that forwards every touch event to subscribers of touchEventFlow, sends back and
 * toolbar-home presses to the BaseFragment in R.id.fragment_layout, and tracks whether instance
 * state has been saved since the last resume. Subclasses also get helpers that check Google Play
 * services, check whether ActiveRunService is running, and hide the soft keyboard.
 */
package com.dalralix.mvvm

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.dalralix.gameengine.run.ActiveRunService
import com.dalralix.zombies5ktraining.R
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.processors.PublishProcessor

open class BaseActivity : RxAppCompatActivity() {
    /**
     * True from onSaveInstanceState until the next onResume; read it through hasStateBeenSaved.
     */
    private var stateHasBeenSaved = false
    /**
     * Each non-null MotionEvent is emitted here before normal dispatch, and a PublishProcessor
     * delivers it only to subscribers present at that moment.
     */
    val touchEventFlow: PublishProcessor<MotionEvent> = PublishProcessor.create()

    /**
     * The toolbar home arrow is treated as a back press, so it goes through the same fragment
     * check.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == android.R.id.home) {
        onBackPressed()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        hideSoftKeyboard(this)
        if (isDestroyed || isFinishing) return

        // If the current fragment's view model answers false, the press is consumed; a missing
        // view model or a non-BaseFragment falls through to default back handling.
        if ((supportFragmentManager.findFragmentById(R.id.fragment_layout) as? BaseFragment<*>)?.onBackPressed() == false) return
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        stateHasBeenSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateHasBeenSaved = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { touchEventFlow.onNext(it) }
        return super.dispatchTouchEvent(ev)
    }

    fun hasStateBeenSaved() = stateHasBeenSaved

    protected fun checkPlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        // Both failure branches return false. A resolvable error shows the Play services dialog;
        // otherwise an alert finishes the activity when it is dismissed.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(
                    this, result,
                    PLAY_SERVICES_RESOLUTION_REQUEST
                )?.show()
            } else {
                Log.i(javaClass.simpleName,  "This device is not supported.")
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.play_services_missing_unresolvable))
                    .setNeutralButton(android.R.string.ok, null)
                    .setOnDismissListener { finish() }
                    .create().show()
            }
            return false
        }
        return true
    }

    protected fun runIsActive(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans every running service and compares its class name with ActiveRunService.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ActiveRunService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    companion object {
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 1000

        fun hideSoftKeyboard(activity: AppCompatActivity?) {
            if (activity == null) return
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard only when some view has focus; a null activity does nothing.
            if (inputMethodManager.isActive) {
                activity.currentFocus?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
            }
        }
    }
}
