/*
 * Wraps the fetch and update endpoints of BaseService so that each runs on the IO scheduler, emits
 * on the Android main thread, and fails with a ZombieLinkException wrapping the original error.
 */
package com.dalralix.commonlibraries.zombielink.requestManagers

import com.dalralix.commonlibraries.zombielink.ZombieLinkClient
import com.dalralix.commonlibraries.zombielink.endpoints.BaseService
import com.dalralix.commonlibraries.zombielink.transport.ZombieLinkException
import com.dalralix.commonlibraries.zombielink.transport.base.BaseTransport
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class BaseRequestManager(client: ZombieLinkClient) : ZombieLinkRequestManager() {

    /**
     * This is mutable, so it can be replaced after construction; each call uses whichever service
     * is set when the call is made.
     */
    internal var service: BaseService = client.getService(BaseService::class.java, BaseService.type)

    companion object {
        private val TAG = "BaseRequestManager"
    }

    fun getBase(): Maybe<BaseTransport> {
        return service.getGetBase()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Function { t -> Maybe.error(ZombieLinkException(t))})
    }

    /**
     * Emits the BaseTransport returned by the service, not the object passed in.
     */
    fun updateBase(base: BaseTransport): Maybe<BaseTransport> {
        return service.updateBase(base)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Function { t -> Maybe.error(ZombieLinkException(t)) })
    }
}
