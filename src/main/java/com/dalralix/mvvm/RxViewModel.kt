/*
 * Base view model that gathers Rx subscriptions into one CompositeDisposable. Subclasses supply
 * them through getSubscriptions or addSubscription, and hosts call subscribe and unsubscribe
 * around their lifecycle.
 */
package com.dalralix.mvvm

import android.content.Intent
import androidx.databinding.BaseObservable
import androidx.databinding.InverseMethod
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class RxViewModel : BaseObservable() {

    private val compositeDisposable = CompositeDisposable()

    abstract fun getSubscriptions(): Array<Disposable>?

    fun subscribe() {
        getSubscriptions()?.let { compositeDisposable.addAll(*it) }
    }

    protected fun addSubscription(sub: Disposable) {
        compositeDisposable.add(sub)
    }

    fun unsubscribe() {
        // clear disposes the held subscriptions but leaves the container usable for the next
        // subscribe.
        compositeDisposable.clear()
    }

    open fun onBackPressed() = true
    open fun onUpPressed() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun safeUnbox(value: Int?): Int = value ?: 0

    /**
     * These are two-way binding converters: a null Int becomes 0 and a null Boolean becomes false.
     */
    @InverseMethod("safeUnbox")
    fun box(value: Int): Int? = value

    fun safeBoolUnbox(value: Boolean?): Boolean = value ?: false

    @InverseMethod("safeBoolUnbox")
    fun box(value: Boolean): Boolean? = value
}
