/*
 * Adapts one MenuEntry to data binding. Setting item copies the entry, its title and its icon id
 * into observable fields that the row layout reads. A row click is forwarded to the entry's own
 * listener.
 */
package com.dalralix.zombies5ktraining.app.support.menu

import android.view.View
import androidx.databinding.ObservableField
import com.dalralix.mvvm.RxItemViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MenuItemViewModel @Inject constructor() : RxItemViewModel<MenuEntry>() {

    var menuEntry: ObservableField<MenuEntry?> = ObservableField()
    var title: ObservableField<String?> = ObservableField()
    val iconDrawableId: ObservableField<Int?> = ObservableField()
    override fun getSubscriptions(): Array<Disposable> = arrayOf()

    override var item: MenuEntry?
        get() = super.item
        set(item) {
            menuEntry.set(item)
            title.set(if (item != null) item.title else null)
            iconDrawableId.set(item?.iconDrawableId)
        }

    override fun onItemClicked(view: View) {
        // Does nothing when no entry has been set.
        menuEntry.get()?.clickListener?.onClick(view)
    }
}
