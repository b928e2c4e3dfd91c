/*
 * Retrofit endpoints that fetch document manifests and bundles as a raw ResponseBody. @Streaming
 * stops Retrofit from buffering the whole body, so callers must read the stream and close it. Each
 * manifest and bundle call has a public form and an environment-scoped internal form.
 */
package com.dalralix.commonlibraries.zombielink.endpoints

import com.dalralix.commonlibraries.zombielink.ServiceType

import io.reactivex.Maybe

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * Gets a list of the available document groups and names that are managed on the
 * server for a given [ZombieLinkEnvironment].
 */
interface DocService {

    /**
     * Manifest for one environment, the internal counterpart of getDocumentManifest.
     */
    @Streaming
    @GET("documents/environments/{environment}/metadata/")
    fun getInternalDocumentManifest(@Path("environment") environment: String): Maybe<ResponseBody>

    @Streaming
    @GET("documents/groups/{docGroup}/names/{docId}/")
    fun getDocumentBundle(@Path("docGroup") docGroup: String, @Path("docId") docId: String): Maybe<ResponseBody>

    /**
     * Adds the environment segment and a fixed platform=android query, which the public bundle
     * call does not send.
     */
    @Streaming
    @GET("documents/environments/{environment}/groups/{docGroup}/names/{docId}/?platform=android")
    fun getInternalDocumentBundle(@Path("environment") environment: String,
                      @Path("docGroup") docGroup: String,
                      @Path("docId") docId: String): Maybe<ResponseBody>

    @Streaming
    @GET("documents/metadata/")
    fun getDocumentManifest(): Maybe<ResponseBody>

    companion object {
        val type: ServiceType
            get() = ServiceType.DOCUMENTS
    }
}
