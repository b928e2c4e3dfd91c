/*
 * Builds the More menu as an observable list of menu item view models. Each comes from the
 * provider and is given a title, an icon and a click action that calls the navigator. The list is
 * fixed at construction, and the app icon entry is added only when the current membership level
 * marks a VIP subscriber. itemView picks each row's layout from its title, and getSubscriptions
 * returns no subscriptions.
 */
package com.dalralix.zombies5ktraining.app.more

import android.content.Context
import android.net.Uri
import android.view.View.OnClickListener
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.BR
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.support.menu.MenuEntry
import com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class MoreViewModel @Inject constructor(navigator: Navigator, menuItemViewModelProvider: Provider<MenuItemViewModel>, context: Context, membershipManager: MembershipManager) : RxViewModel() {

	val itemList: ObservableList<MenuItemViewModel> = ObservableArrayList()
	/**
	 * A null or empty title gives the spacer row, and any other title gives the normal menu row;
	 * both are bound through BR.viewModel.
	 */
	val itemView: OnItemBind<MenuItemViewModel> = OnItemBind { itemBinding: ItemBinding<*>, position: Int, item: MenuItemViewModel ->

		val title = item.title.get()

		when (title == null || title.isEmpty()) {
			true -> itemBinding.set(BR.viewModel, R.layout.spacer_menu_itemview)
			false -> itemBinding.set(BR.viewModel, R.layout.support_menu_itemview)
		}
	}

	init {
		// apply sets the entry on the provided view model, and also then adds that same object to
		// itemList, so list order is the order of these blocks.
		menuItemViewModelProvider.get().apply {
			val title = context.getString(R.string.zombielink_title)
			val onClickListener = OnClickListener {
				navigator.goToZombieLink()
			}

			item = MenuEntry(title, R.drawable.icon_zombielinnk, onClickListener)
		}.also {
			itemList.add(it)
		}

		menuItemViewModelProvider.get().apply {
			val title = context.getString(R.string.settings_title)
			val onClickListener = OnClickListener {
				navigator.goToSettings()
			}

			item = MenuEntry(title, R.drawable.icon_settings, onClickListener)
		}.also {
			itemList.add(it)
		}

		// A null current membership level counts as not VIP, so the app icon entry is left out.
		if (membershipManager.membershipLevelCurrent?.isVipSubscriber == true) {
			menuItemViewModelProvider.get().apply {
				val title = context.getString(R.string.icon_settings_title)
				val onClickListener = OnClickListener {
					navigator.goToAppIconSettings()
				}

				item = MenuEntry(title, R.drawable.app_icon_settings, onClickListener)
			}.also {
				itemList.add(it)
			}
		}

		// This entry has an empty title, icon 0 and a click listener that does nothing. It sits
		// between the navigation entries and the help and store entries.
		menuItemViewModelProvider.get().apply {
			val title = ""
			val onClickListener = OnClickListener {}

			item = MenuEntry(title, 0, onClickListener)
		}.also {
			itemList.add(it)
		}

		menuItemViewModelProvider.get().apply {
			val title = context.getString(R.string.title_help_support)
			val onClickListener = OnClickListener {
				navigator.goToHelpAndSupport()
			}

			item = MenuEntry(title, R.drawable.icon_help, onClickListener)
		}.also {
			itemList.add(it)
		}

		menuItemViewModelProvider.get().apply {
			val title = context.getString(R.string.title_store)
			val onClickListener = OnClickListener {
				navigator.goToWebPage(Uri.parse("https://store.example"))
			}

			item = MenuEntry(title, R.drawable.icon_store, onClickListener)
		}.also {
			itemList.add(it)
		}
	}

	override fun getSubscriptions(): Array<Disposable> = arrayOf()
}
