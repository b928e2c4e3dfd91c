/*
 * View model for one icon cell, keeping its entry and drawable id in observable fields for binding
 * and passing clicks on to the entry's listener.
 */
package com.dalralix.zombies5ktraining.app.icons

import android.view.View
import androidx.databinding.ObservableField
import com.dalralix.mvvm.RxItemViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class IconItemViewModel @Inject constructor() : RxItemViewModel<AppIconEntry>() {
    val iconDrawableId = ObservableField<Int>()
    var appIcon = ObservableField<AppIconEntry>()

    /**
     * Setting the entry also mirrors its drawable id; a null entry clears it.
     */
    override var item: AppIconEntry?
        get() = appIcon.get()
        set(item) {
            appIcon.set(item)
            iconDrawableId.set(item?.iconDrawableId)
        }

    override fun onItemClicked(view: View) {
        // Does nothing when there is no entry or no listener.
        appIcon.get()?.clickListener?.onClick(view)
    }

    override fun getSubscriptions(): Array<Disposable> = emptyArray()
}
