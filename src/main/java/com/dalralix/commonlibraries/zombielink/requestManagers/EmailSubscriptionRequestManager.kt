/*
 * Exposes the email subscription calls of AuthService as RxJava streams that run on the io
 * scheduler, deliver on the Android main thread and turn errors into ZombieLinkException. The list
 * fetch yields a Maybe of transports, while adding and removing a subscription return Completables
 * that only signal success or failure.
 */
package com.dalralix.commonlibraries.zombielink.requestManagers

import com.dalralix.commonlibraries.zombielink.ZombieLinkClient
import com.dalralix.commonlibraries.zombielink.endpoints.AuthService
import com.dalralix.commonlibraries.zombielink.transport.ZombieLinkException
import com.dalralix.commonlibraries.zombielink.transport.auth.EmailSubscriptionTransport
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class EmailSubscriptionRequestManager(client: ZombieLinkClient) : ZombieLinkRequestManager() {

    //logging
    companion object {
        private const val TAG = "EmailSubRequestManager"
    }

    //services
     internal var service = client.getService(AuthService::class.java, AuthService.type)

    val emailSubscriptionsTransport: Maybe<List<EmailSubscriptionTransport>>
        get() {

            // An empty upstream Maybe becomes an empty list through defaultIfEmpty, so a
            // successful fetch always emits a list. Because error wrapping comes last here, a
            // failure in the toList mapping is wrapped as well.
            return service.fetchEmailSubsctiptions()
                    .map { it.toList() }
                    .defaultIfEmpty(emptyList())
                    .subscribeOn ( Schedulers.io() )
                    .observeOn ( AndroidSchedulers.mainThread() )
                    .onErrorResumeNext(Function { throwable -> Maybe.error(ZombieLinkException(throwable)) })
        }

    fun addSubscription(subscriptionTransport : EmailSubscriptionTransport) : Completable {

        return service.addEmailSubscription(subscriptionTransport)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext { throwable: Throwable ->
                    Completable.error(ZombieLinkException(throwable))
                }
    }

    fun removeSubscription(listId : String) : Completable {

        // listId is passed straight to the delete call. The Completable carries no result, so
        // success shows only as completion.
        return service.deleteEmailSubscription(listId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext { throwable: Throwable ->
                    Completable.error(ZombieLinkException(throwable))
                }
    }
}
