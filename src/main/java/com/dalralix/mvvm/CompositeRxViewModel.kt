/*
 * Combines several view models into one and passes every lifecycle and activity-result call to
 * each of them in list order.
 */
package com.dalralix.mvvm

import android.content.Intent
import io.reactivex.disposables.Disposable

class CompositeRxViewModel(val models: List<RxViewModel>) : RxViewModel() {
    // Merges the subscriptions of all models; null only if every model has none
    private val mergedSubscriptions: Array<Disposable>? = models
            .map { it.getSubscriptions()?.toMutableList() }
            .reduce { result, item ->
                if (result == null && item == null) {
                    null
                } else {
                    (result ?: mutableListOf()).apply { item?.let{ addAll(it) } }
                }
            }?.toTypedArray()

    override fun getSubscriptions() = mergedSubscriptions

    override fun onResume() {
        models.forEach(RxViewModel::onResume)
    }

    override fun onPause() {
        models.forEach(RxViewModel::onPause)
    }

    override fun onBackPressed(): Boolean {
        // Every model is asked, with no short-circuit, and the result is true if any model said
        // true; for example, [false, true] gives true.
        return models.map { it.onBackPressed() }.contains(true)
    }

    override fun onUpPressed() {
        models.forEach(RxViewModel::onUpPressed)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        models.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
