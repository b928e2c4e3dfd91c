/*
 * Fragment base that reports a screen change to analytics and registers for activity results with
 * the navigator in onCreate, then removes that listener in onDestroy. Its weakly held view model
 * is subscribed from onStart to onStop and told about resume and pause. When the view is
 * destroyed, the fragment and the reference go to refWatcher and the reference is dropped.
 */
package com.dalralix.mvvm

import android.os.Bundle
import com.dalralix.zombies5ktraining.MainApplication
import com.dalralix.zombies5ktraining.app.OnActivityResultListener
import com.trello.rxlifecycle3.components.support.RxFragment
import java.lang.ref.WeakReference

abstract class BaseFragment<T : RxViewModel> : RxFragment() {
    private val className = javaClass.simpleName

    protected var viewModelReference: WeakReference<T>? = null

    val app: MainApplication
        get() = requireActivity().application as MainApplication

    protected var viewModel: T?
        @JvmName("viewModelRef") get() = viewModelReference?.get()
        @JvmName("viewModelRef") set(value) {
            viewModelReference = if (value == null) null else WeakReference<T>(value)
        }

    protected fun getViewModel(): T? = viewModel

    protected fun setViewModel(value: T?) { viewModel = value }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.dependencyProvider.analyticsManager.trackScreenChange(getScreenName(), className)
        app.dependencyProvider.navigator.addActivityResultListener(activityResultListener)
    }

    public override fun onStart() {
        super.onStart()
        viewModel?.subscribe()
    }

    public override fun onResume() {
        super.onResume()
        viewModel?.onResume()
    }

    public override fun onPause() {
        super.onPause()
        viewModel?.onPause()
    }

    public override fun onStop() {
        super.onStop()
        viewModel?.unsubscribe()
    }

    /**
     * This is set during construction, before onCreate runs, so the listener registered there is
     * never null. It forwards results to this fragment's onActivityResult.
     */
    private val activityResultListener = OnActivityResultListener { requestCode, resultCode, data ->
        onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        app.refWatcher.watch(this)
        if (viewModelReference != null) {
            app.refWatcher.watch(viewModelReference!!)
        }
        viewModelReference = null
    }

    override fun onDestroy() {
        super.onDestroy()
        app.dependencyProvider.navigator.removeActivityResultListener(activityResultListener)
    }

    /**
     * BaseActivity consumes the back press when this returns false.
     */
    fun onBackPressed() = viewModel?.onBackPressed() ?: true

    fun onUpPressed() {
        viewModel?.onUpPressed()
    }

    abstract fun getScreenName(): String
}
