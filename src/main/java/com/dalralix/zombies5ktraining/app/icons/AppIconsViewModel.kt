/*
 * Builds the list of selectable launcher icons and switches which one is active by enabling one
 * launcher component per icon and disabling the rest. At construction it reads each component's
 * enabled state through the package manager to mark the selected item. It falls back to DEFAULT
 * when none reads as enabled, for example when every component is still in its manifest default
 * state. Click listeners stored in each AppIconEntry do the switch and then re-read all states
 * through updateSelections. When navigator.activity is null the package manager is null, so
 * nothing is toggled and no state reads as enabled.
 */
package com.dalralix.zombies5ktraining.app.icons

import android.content.ComponentName
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.BR
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.OnItemBind

class AppIconsViewModel @Inject constructor(
        val navigator: Navigator
) : RxViewModel() {
    /**
     * Each drawable is paired with the IconId whose name forms its component class name; the order
     * here is the display order.
     */
    private val icons by lazy {
        arrayListOf(
            AppIcon(R.drawable.icon_square_v01, IconId.DEFAULT),
            AppIcon(R.drawable.icon_square_v02, IconId.V02),
            AppIcon(R.drawable.icon_square_v03, IconId.V03),
            AppIcon(R.drawable.icon_square_v04, IconId.V04),
            AppIcon(R.drawable.icon_square_v05, IconId.V05),
            AppIcon(R.drawable.icon_square_v06, IconId.V06),
            AppIcon(R.drawable.icon_square_v07, IconId.V07),
            AppIcon(R.drawable.icon_square_v08, IconId.V08),
            AppIcon(R.drawable.icon_square_v09, IconId.V09),
            AppIcon(R.drawable.icon_square_v10, IconId.V10),
            AppIcon(R.drawable.icon_square_v11, IconId.V11),
            AppIcon(R.drawable.icon_square_v12, IconId.V12),
            AppIcon(R.drawable.icon_square_v13, IconId.V13),
            AppIcon(R.drawable.icon_square_v14, IconId.V14),
            AppIcon(R.drawable.icon_square_v15, IconId.V15),
            AppIcon(R.drawable.icon_square_v16, IconId.V16),
            AppIcon(R.drawable.icon_square_v17, IconId.V17),
            AppIcon(R.drawable.icon_square_v18, IconId.V18),
            AppIcon(R.drawable.icon_square_v19, IconId.V19),
            AppIcon(R.drawable.icon_square_v20, IconId.V20),
            AppIcon(R.drawable.icon_square_v21, IconId.V21),
            AppIcon(R.drawable.icon_square_v22, IconId.V22),
            AppIcon(R.drawable.icon_square_v23, IconId.V23),
            AppIcon(R.drawable.icon_square_v24, IconId.V24),
            AppIcon(R.drawable.icon_square_v25, IconId.V25)
        )
    }

    val itemList: ObservableList<IconItemViewModel> = ObservableArrayList<IconItemViewModel>()
    /**
     * Every item binds to the same row layout through its viewModel variable.
     */
    val itemView = OnItemBind<IconItemViewModel> { itemBinding, _, _ ->
        itemBinding.set(BR.viewModel, R.layout.app_icons_itemview)
    }


    init {
        val pm = navigator.activity?.packageManager

        val iconItems = icons.map {
            val item = IconItemViewModel()
            item.iconDrawableId.set(it.resourceId)
            // The component class is the package plus the enum name, so V05 gives
            // "com.dalralix.zombies5ktraining.V05"; a component never toggled at runtime reports
            // the default state and so reads as unselected.
            item.isSelected.set(pm?.getComponentEnabledSetting(ComponentName("com.dalralix.zombies5ktraining", "com.dalralix.zombies5ktraining.${it.iconId.name}"))
                    == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            item.item = AppIconEntry(it.iconId, it.resourceId, View.OnClickListener { _ ->
                // Enable only the launcher alias of the chosen icon
                for (id in IconId.values()) {
                    // Only the clicked icon's component is enabled; every other IconId's component
                    // is disabled.
                    val enable = if (id == it.iconId) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    try {
                        // DONT_KILL_APP keeps the process running while the launcher entry
                        // changes.
                        pm?.setComponentEnabledSetting(
                                ComponentName("com.dalralix.zombies5ktraining",
                                        "com.dalralix.zombies5ktraining.${id.name}"),
                                enable,
                                PackageManager.DONT_KILL_APP)
                    } catch (e: IllegalArgumentException) {
                        // The package manager throws this for a component it does not know; the
                        // error is logged and the loop goes on to the next id.
                        Log.e("AppIconsVM", "Error changing selected icon", e)
                    }

                    // Re-reads the real component states so the checkmarks follow what the package
                    // manager now reports.
                    updateSelections()
                }
            })
            item
        }
        val listHasSelection = iconItems.any { it.isSelected.get() == true }
        // Falls back to showing DEFAULT as selected when no component reads as enabled.
        if (!listHasSelection) iconItems.find { it.item?.iconId == IconId.DEFAULT }?.isSelected?.set(true)
        // Items are added only after all are built, so list observers get one batch insert.
        itemList.addAll(iconItems)
    }

    private fun updateSelections() {
        val pm = navigator.activity?.packageManager
        itemList.forEach {
            // An item with no entry has no component to query, so it is shown unselected.
            if (it.item == null) it.isSelected.set(false)
            else it.isSelected.set(pm?.getComponentEnabledSetting(ComponentName("com.dalralix.zombies5ktraining", "com.dalralix.zombies5ktraining.${it.item!!.iconId.name}"))
                    == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            // Forces the row to rebind even if the selection value did not change.
            it.notifyChange()
        }
    }

    override fun getSubscriptions(): Array<Disposable> = emptyArray()

    data class AppIcon(val resourceId: Int, val iconId: IconId)
    /**
     * Each name must match a component class suffix in the app's package, or toggling it fails.
     */
    enum class IconId { DEFAULT, V02, V03, V04, V05, V06, V07, V08, V09, V10, V11, V12, V13, V14, V15, V16, V17, V18, V19, V20, V21, V22, V23, V24, V25 }
}
