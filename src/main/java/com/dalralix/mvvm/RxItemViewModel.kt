/*
 * View model for one list entry, adding a bindable selection flag and the item it shows.
 */
package com.dalralix.mvvm

import android.view.View
import androidx.databinding.ObservableField

abstract class RxItemViewModel<T> : RxViewModel() {
    var isSelected = ObservableField(false)

    fun setSelected(bool: Boolean) {
        isSelected.set(bool)
    }
    open var item: T? = null

    open fun onItemClicked(view: View) { }
}
