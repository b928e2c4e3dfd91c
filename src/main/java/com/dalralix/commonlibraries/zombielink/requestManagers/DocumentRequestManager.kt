/*
 * Wraps the document endpoints of DocService as RxJava Maybe streams, each delivering a response's
 * content length paired with its unread byte stream. Each call builds a fresh chain: it subscribes
 * on the io scheduler, delivers on the Android main thread, rewraps upstream failures as
 * ZombieLinkException, and only then maps the body to the pair. The internal variants differ only
 * in passing the chosen environment's value to the service first.
 */
package com.dalralix.commonlibraries.zombielink.requestManagers

import android.util.Pair
import com.dalralix.commonlibraries.zombielink.DocumentClient
import com.dalralix.commonlibraries.zombielink.endpoints.DocService
import com.dalralix.commonlibraries.zombielink.endpoints.ZombieLinkEnvironment
import com.dalralix.commonlibraries.zombielink.transport.ZombieLinkException
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.InputStream

class DocumentRequestManager(client : DocumentClient) : ZombieLinkRequestManager() {

    //logging
    companion object {
        private const val TAG : String = "DocumentRequestManager"
    }

    //services
    internal val service = client.getService(DocService::class.java)

    /**
     * A getter, so each read builds a new request chain, and nothing runs until something
     * subscribes.
     */
    val documentManifest: Maybe<Pair<Long, InputStream>>
        get() {
            // onErrorResumeNext sits before map, so only failures from the service call are
            // wrapped in ZombieLinkException; an exception thrown inside the map lambda reaches
            // the subscriber unwrapped.
            return service.getDocumentManifest()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(Function { throwable -> Maybe.error(ZombieLinkException(throwable)) })
                    .map { responseBody -> Pair(responseBody.contentLength(), responseBody.byteStream()) }
        }

    fun getDocumentBundle(documentGroup: String, documentId: String): Maybe<Pair<Long, InputStream>> {
        return service.getDocumentBundle(documentGroup, documentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Function { throwable -> Maybe.error(ZombieLinkException(throwable)) })
                .map { responseBody -> Pair(responseBody.contentLength(), responseBody.byteStream()) }
    }

    fun getInternalDocumentBundle(environment: ZombieLinkEnvironment, documentGroup: String, documentId: String): Maybe<Pair<Long, InputStream>> {
        // environment.value goes in as the first argument, followed by group and id in the same
        // order as in getDocumentBundle.
        return service.getInternalDocumentBundle(environment.value, documentGroup, documentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Function { throwable -> Maybe.error(ZombieLinkException(throwable)) })
                .map { responseBody -> Pair(responseBody.contentLength(), responseBody.byteStream()) }
    }

    fun getInternalDocumentManifest(environment: ZombieLinkEnvironment): Maybe<Pair<Long, InputStream>> {
        return service.getInternalDocumentManifest(environment.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Function { throwable -> Maybe.error(ZombieLinkException(throwable)) })
                .map { responseBody -> Pair(responseBody.contentLength(), responseBody.byteStream()) }
    }
}
