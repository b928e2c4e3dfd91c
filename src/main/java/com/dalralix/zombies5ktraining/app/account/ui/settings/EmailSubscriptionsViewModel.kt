/*
 * Drives the email-subscription settings list from the repository's subscriptionsFlow. Each
 * emission rebuilds the row view models, reuses any row whose record still has unsaved changes,
 * recomputes the all-subscribed flag and applies the new list through SmoothListUpdater. Toggling
 * all writes through the repository and flips the flag locally before the next emission confirms
 * it. On pause, any row with pending changes causes a sync to be scheduled through a sync manager
 * that is only created when first needed.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.dalralix.mvvm.RxViewModel
import com.dalralix.zombies5ktraining.BR
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionRepository
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionSyncManager
import com.dalralix.zombies5ktraining.app.utils.SmoothListUpdater
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider
import me.tatarka.bindingcollectionadapter2.ItemBinding

class EmailSubscriptionsViewModel @Inject constructor(
    private val subscriptionRepository: EmailSubscriptionRepository,
    private val subscriptionSyncManagerLazy: dagger.Lazy<EmailSubscriptionSyncManager>,
    private val itemProvider: Provider<ListItemEmailSubViewModel>
) : RxViewModel()
{
    /**
     * True only when every emitted record is subscribed; an empty emission leaves it true because
     * the loop never clears it.
     */
    var isSubscribedAll = ObservableField(false)

    val itemList: ObservableList<ListItemEmailSubViewModel> = ObservableArrayList<ListItemEmailSubViewModel>()

    val itemBinding = ItemBinding.of<ListItemEmailSubViewModel>(BR.viewModel, R.layout.list_item_email_subscription)

    @Suppress( "UNCHECKED_CAST" )
    override fun getSubscriptions(): Array<Disposable>
    {
        return arrayOf(
                loadEmailSubscriptions()
        )
    }

    override fun onPause()
    {
        super.onPause()
        // Leaving the screen is the point where pending row toggles are handed to the sync
        // manager.
        syncIfNeeded()
    }

    private fun loadEmailSubscriptions(): Disposable
    {
        return subscriptionRepository.subscriptionsFlow
                .subscribe { subscriptions ->

                    // Don't destroy items that haven't been saved to the API yet.
                    val unsavedItemViewModels = HashMap<String, ListItemEmailSubViewModel>()

                    // Rows are keyed by listId so that edited rows survive a re-emission; if two
                    // rows share a listId, the later one wins.
                    for( viewModel in itemList )
                    {
                        val item = viewModel.item
                        if( item != null && item.hasChanges )
                        {
                            unsavedItemViewModels[item.listId] = viewModel
                        }
                    }

                    // Example: records [A subscribed, B not] give false; [A subscribed, B
                    // subscribed] give true.
                    var isSubscribedAll = true
                    val newItems = ArrayList<ListItemEmailSubViewModel>(subscriptions.size)
                    for( subscription in subscriptions )
                    {
                        if( !subscription.isSubscribed )
                        {
                            isSubscribedAll = false
                        }

                        // Assigning item to a reused row runs its setter, which clears that row's
                        // pending update disposables and reloads name and isSubscribed from the
                        // emitted record.
                        val itemViewModel = unsavedItemViewModels[subscription.listId] ?: itemProvider.get()
                        itemViewModel.item = subscription
                        newItems.add(itemViewModel)
                    }

                    this.isSubscribedAll.set(isSubscribedAll)

                    SmoothListUpdater.update(itemList, newItems)
                }
    }

    fun syncIfNeeded()
    {
        // dagger.Lazy.get is only reached when some row is edited, so the sync manager is not
        // built otherwise.
        if( itemList.any { it.item?.hasChanges == true } )
        {
            subscriptionSyncManagerLazy.get()
                    .scheduleEmailSubscriptionSync()
        }
    }

    fun onSubscribedAllToggled( view: View )
    {
        // A null value counts as false, so the first toggle subscribes to all.
        val newAllSubscribedValue = isSubscribedAll.get() != true
        val disposable = subscriptionRepository.subscribeAll(newAllSubscribedValue)
                .subscribe()

        addSubscription(disposable)

        // The flag is set locally right away; the next repository emission recomputes it from the
        // records.
        isSubscribedAll.set(newAllSubscribedValue)
        notifyChange()
    }

}
