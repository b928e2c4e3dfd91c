/*
 * Builds the support menu's fixed list of row view models and tells the list adapter how to bind
 * them. The constructor fills itemList once, in display order Help, Tutorial, Support, Credits,
 * Licenses. Tapping a row calls the matching Navigator method.
 */
package com.dalralix.zombies5ktraining.app.support.menu

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.BR
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider
import me.tatarka.bindingcollectionadapter2.OnItemBind

class MenuViewModel @Inject constructor(navigator: Navigator, viewModelProvider: Provider<MenuItemViewModel>, context: Context)
    : RxViewModel() {

    val itemList: ObservableList<MenuItemViewModel> = ObservableArrayList()

    /**
     * Every row, whatever its position, is inflated from support_menu_itemview with its view model
     * bound to the layout's viewModel variable.
     */
    val itemView = OnItemBind<MenuItemViewModel> { itemBinding, _, _ -> itemBinding.set(BR.viewModel, R.layout.support_menu_itemview) }

    override fun getSubscriptions(): Array<Disposable> = arrayOf()

    /**
     * Each block takes a view model from the provider and sets its entry before adding it, so rows
     * are already filled when the adapter first sees them; all five use the icon_help drawable.
     */
    init {
        //--- build item list --

        //Help
        viewModelProvider.get().also {
            // The lambda becomes the View.OnClickListener, and the clicked view it receives is
            // ignored.
            it.item = MenuEntry(context.getString(R.string.title_help_support_help), R.drawable.icon_help, { navigator.goToHelp() })
            itemList.add(it)
        }

        //Tutorial
        viewModelProvider.get().also {
            it.item = MenuEntry(context.getString(R.string.title_help_support_tutorial), R.drawable.icon_help, { navigator.goToTutorialFromMenu() })
            itemList.add(it)
        }

        //Support
        viewModelProvider.get().also {
            it.item = MenuEntry(context.getString(R.string.title_help_support_support), R.drawable.icon_help, { navigator.goToSupport() })
            itemList.add(it)
        }

        //Credits
        viewModelProvider.get().also {
            it.item = MenuEntry(context.getString(R.string.title_credits), R.drawable.icon_help, { navigator.goToCredits() })
            itemList.add(it)
        }

        //Licenses
        viewModelProvider.get().also {
            it.item = MenuEntry(context.getString(R.string.title_help_support_licenses), R.drawable.icon_help, { navigator.goToLicenses() })
            itemList.add(it)
        }
    }
}
