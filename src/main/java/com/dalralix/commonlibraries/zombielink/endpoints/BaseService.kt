/*
 * Retrofit endpoints on the runner store service that read the base and replace it with PUT. The
 * update emits the BaseTransport the server returns.
 */
package com.dalralix.commonlibraries.zombielink.endpoints

import com.dalralix.commonlibraries.zombielink.ServiceType
import com.dalralix.commonlibraries.zombielink.transport.base.BaseTransport

import io.reactivex.Maybe

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface BaseService {

    @GET("bases/")
    fun getGetBase(): Maybe<BaseTransport>

    @PUT("bases/")
    fun updateBase(@Body base: BaseTransport): Maybe<BaseTransport>

    companion object {
        val type: ServiceType
            get() = ServiceType.RUNNERSTORE
    }
}
