/*
 * Row view model for one email list. Assigning item copies the record's name and subscription
 * state into bound fields and cancels update calls still running for the previous record. Toggling
 * marks the record with hasChanges, flips isSubscribed and writes it through repository.update.
 * The parent list relies on hasChanges to keep this row across re-emissions and to schedule a
 * sync. The update disposable is kept until the next item assignment or clearDisposables.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings

import android.view.View
import androidx.databinding.ObservableField
import com.dalralix.mvvm.RxItemViewModel
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionRepository
import com.dalralix.zombies5ktraining.data.EmailSubscriptionRecord
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ListItemEmailSubViewModel @Inject constructor(
    private val repository: EmailSubscriptionRepository
)
    : RxItemViewModel<EmailSubscriptionRecord>()
{
    var isSubscribed = ObservableField(false)
    var name = ObservableField("")

    private val disposables = CompositeDisposable()

    override fun getSubscriptions(): Array<Disposable>
        = arrayOf()

    fun clearDisposables()
    {
        disposables.clear()
    }

    override var item: EmailSubscriptionRecord?
        get() = super.item
        set( item )
        {
            // Cleared first so that a write started for the old record is disposed before the row
            // shows a new one.
            disposables.clear()

            super.item = item

            if( item != null )
            {
                name.set(item.name)
                isSubscribed.set(item.isSubscribed)
            }
            notifyChange()
        }

    fun onSubscriptionToggled(view: View)
    {
        // A null value counts as false, so the first toggle subscribes.
        val isChecked = isSubscribed.get() != true
        val item = item
        if( item != null )
        {
            item.hasChanges = true
            item.isSubscribed = isChecked
            val disposable = repository.update(item)
                    .subscribe()
            disposables.add(disposable)

            isSubscribed.set(isChecked)
        }
        notifyChange()
    }
}
