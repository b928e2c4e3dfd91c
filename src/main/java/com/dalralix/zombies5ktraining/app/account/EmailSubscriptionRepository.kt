/*
 * Exposes the Room email-subscription DAO as RxJava streams that do their database work on the io
 * scheduler and deliver results on the main thread. Every operation asks the Provider for the
 * database again, and multi-step writes run inside runInTransaction. The writes are lazy
 * Completables, so nothing happens until they are subscribed.
 */
package com.dalralix.zombies5ktraining.app.account

import com.dalralix.zombies5ktraining.data.EmailSubscriptionRecord
import com.dalralix.zombies5ktraining.data.RoomDao
import com.dalralix.zombies5ktraining.data.RoomDb
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider

class EmailSubscriptionRepository @Inject constructor(private val roomProvider: Provider<RoomDb>) {

    /**
     * Resolved on every access, so each operation fetches the database from the Provider again.
     */
    private val dao: RoomDao
        get() = roomProvider.get().dao()

    /**
     * Each access builds a new chain from the DAO query.
     */
    val subscriptionsFlow: Observable<List<EmailSubscriptionRecord>> get() =
        dao.observeEmailSubscriptions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun subscribeAll(isSubscribed: Boolean): Completable =
        Completable.fromAction {
            // The status change and the change flag are committed together. The flag is set only
            // under the "NewsUpdates" key.
            roomProvider.get().runInTransaction {
                dao.updateAllSubscriptionStatus(isSubscribed)
                dao.setSubscriptionHasChanges("NewsUpdates", true)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Both update overloads write through the DAO insert calls.
     */
    fun update(sub: EmailSubscriptionRecord): Completable =
        Completable.fromAction {
            dao.insertEmailSubscription(sub)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun update(subs: List<EmailSubscriptionRecord>): Completable =
        Completable.fromAction {
            dao.insertEmailSubscriptions(subs)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun replaceAllSubs(subs: List<EmailSubscriptionRecord>): Completable =
        Completable.fromAction {
            // Deleting and inserting in one transaction means no reader sees the table empty in
            // between. An empty list leaves the table empty.
            roomProvider.get().runInTransaction {
                dao.deleteEmailSubscriptions()
                dao.insertEmailSubscriptions(subs)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        private const val TAG = "EmailSubRepository"
    }
}
