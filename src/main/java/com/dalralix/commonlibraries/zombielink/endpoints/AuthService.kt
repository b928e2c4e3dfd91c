/*
 * Declares Retrofit endpoints for login tokens, registration, the current account, email
 * subscriptions and password reset. Methods meant for reactive callers return RxJava Maybe when a
 * body is expected, or Completable when only success or failure matters. getAuthToken hits the
 * same path as getToken but returns a Call, so it can be executed synchronously. Paths have no
 * leading slash, so Retrofit resolves them against the base URL of whichever instance builds the
 * proxy. The companion reports ServiceType.RUNNERSTORE for this interface.
 */
package com.dalralix.commonlibraries.zombielink.endpoints

import com.dalralix.commonlibraries.zombielink.ServiceType
import com.dalralix.commonlibraries.zombielink.transport.auth.AccountTransport
import com.dalralix.commonlibraries.zombielink.transport.auth.Credential
import com.dalralix.commonlibraries.zombielink.transport.auth.EmailSubscriptionTransport
import com.dalralix.commonlibraries.zombielink.transport.auth.LoginResponse
import com.dalralix.commonlibraries.zombielink.transport.auth.PasswordResetRequest
import com.dalralix.commonlibraries.zombielink.transport.auth.RegistrationResponse

import io.reactivex.Completable
import io.reactivex.Maybe

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthService {

    /**
     * Gets a login token from an account and password.
     */
    @POST("api-token-auth/")
    fun getToken(@Body credential: Credential): Maybe<LoginResponse>

    /**
     * Creates a new account using a user-selected account and password
     */
    @POST("account/register/")
    fun registerAccount(@Body credential: Credential): Maybe<RegistrationResponse>

    /**
     * Returns information about the running user
     */
    @get:GET("account/me/")
    val me: Maybe<AccountTransport>

    /**
     * Returns every subscription in one array; adding and deleting use the same path.
     */
    @GET("account/email_subscriptions/")
    fun fetchEmailSubsctiptions(): Maybe<Array<EmailSubscriptionTransport>>

    @POST("account/email_subscriptions/")
    fun addEmailSubscription(@Body subscriptionTransport: EmailSubscriptionTransport): Completable

    /**
     * listId is substituted into the path segment, and Retrofit URL-encodes it by default.
     */
    @DELETE("account/email_subscriptions/{listId}/")
    fun deleteEmailSubscription(@Path("listId") listId: String): Completable

    companion object {
        val type: ServiceType
            get() = ServiceType.RUNNERSTORE
    }

    /**
     * The body is a PasswordResetRequest object, not a bare email string.
     */
    @POST("account/password/reset/")
    fun resetPassword(@Body email: PasswordResetRequest): Completable


    /**
     * Synchronous variant of the login token request, returned as a plain [Call].
     */
    @POST("api-token-auth/")
    fun getAuthToken(@Body credential: Credential): Call<LoginResponse>
}
