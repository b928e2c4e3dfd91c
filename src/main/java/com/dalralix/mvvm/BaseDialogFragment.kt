/*
 * Dialog base that holds its view model weakly, subscribes it on resume and unsubscribes it on
 * pause. When the view is destroyed, it hands itself and the view model reference to the
 * application's refWatcher.
 */
package com.dalralix.mvvm

import com.dalralix.zombies5ktraining.MainApplication
import com.trello.rxlifecycle3.components.support.RxDialogFragment
import java.lang.ref.WeakReference

abstract class BaseDialogFragment<T : RxViewModel> : RxDialogFragment() {
    protected var viewModelReference: WeakReference<T>? = null

    val app: MainApplication
        get() = requireActivity().application as MainApplication

    /**
     * Defaults to true when no view model is set.
     */
    fun onBackPressed() = viewModel?.onBackPressed() ?: true

    fun onUpPressed() {
        viewModel?.onUpPressed()
    }

    protected var viewModel: T?
        get() = viewModelReference?.get()
        set(value) {
            viewModelReference = if (value == null) null else WeakReference<T>(value)
        }

    public override fun onResume() {
        super.onResume()
        viewModel?.apply {
            subscribe()
            onResume()
        }
    }

    public override fun onPause() {
        super.onPause()
        viewModel?.apply {
            unsubscribe()
            onPause()
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        app.refWatcher.watch(this)
        if (viewModelReference != null) {
            app.refWatcher.watch(viewModelReference!!)
        }
        // After this, viewModel reads null until a subclass assigns it again.
        viewModelReference = null
    }

    abstract val screenName: String
}
