/*
 * Builds and owns two Retrofit instances, one for the runnerstore host that attaches a JWT and
 * renews it on 401, and one for the subscriptions host without authentication, and hands out
 * cached service proxies from them via getService. Both share one OkHttp setup that adds platform,
 * device and app headers, optional body logging and timeouts, and counts calls in flight. That
 * count feeds a BehaviorProcessor, so callers can observe or poll whether any request is running.
 * The constructor must set useStagingEndpoints and isDebug before building the clients, because
 * the URL getters and setupHttpClient read them at that moment.
 */
package com.dalralix.commonlibraries.zombielink

import android.net.TrafficStats
import android.os.Build
import com.dalralix.commonlibraries.zombielink.endpoints.AuthService
import com.dalralix.commonlibraries.zombielink.transport.auth.Credential
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ZombieLinkClient {

    companion object {
        const val AUTHORIZATION = "Authorization"
        /**
         * Tag applied through TrafficStats to the socket traffic of each thread that sends a
         * request, so this client's traffic can be told apart in Android's network usage stats.
         */
        const val NETWORK_TAG = 6363
    }

    /**
     * Read on every request by the header interceptor, so a change through setLegacyStatus applies
     * to the next request sent.
     */
    private var isLegacyUser = false
    /**
     * Cache of service proxies keyed by interface class; it is filled and read only under
     * getService's lock.
     */
    private val services = HashMap<Class<*>, Any?>()
    /**
     * Set only on the thread running a re-login inside the authenticator, so a nested authenticate
     * call on that thread gives up instead of recursing.
     */
    private val isReauthenticating = ThreadLocal<Boolean>()
    private val subscriptionsRetrofit: Retrofit
    private val runnerstoreRetrofit: Retrofit

    /**
     * Calls in flight across both clients: raised in callStart, lowered in callEnd or callFailed.
     */
    private val numberOfConnections = AtomicInteger(0)
    /**
     * Holds the latest count and replays it to new subscribers, starting from 0.
     */
    private val numberOfConnectsionProcessor =
        BehaviorProcessor.createDefault(numberOfConnections.get())

    /**
     * Emits true while at least one call is running; for example, counts 0, 1, 2, 1, 0 map to
     * false, true, true, true, false.
     */
    val isTranmittingData: Flowable<Boolean>
        get() = numberOfConnectsionProcessor.map { it > 0 }

    private val useStagingEndpoints: Boolean
    private val isDebug: Boolean
    private val metadata: ZombieLinkAppMetadata

    private val runnerstoreBaseUrl: String
        get() {
            // When this system property is set, it overrides both base URLs and the staging flag.
            System.getProperty("zombielink.baseUrl")?.let { return it }
            return if (useStagingEndpoints) {
                "https://runnerstore.staging.appvendor.example"
            } else {
                "https://runnerstore.svc.appvendor.example"
            }
        }

    private val subscriptionsBaseUrl: String
        get() {
            System.getProperty("zombielink.baseUrl")?.let { return it }
            return if (useStagingEndpoints) {
                "https://subscriptions.staging.appvendor.example"
            } else {
                "https://subscriptions.svc.appvendor.example"
            }
        }

    constructor(
        useStagingEndpoints: Boolean = false,
        authStore: AuthenticationStore,
        mockInterceptor: Interceptor,
        isDebug: Boolean,
        metadata: ZombieLinkAppMetadata
    ) {
        this.useStagingEndpoints = useStagingEndpoints
        this.isDebug = isDebug
        // Runs after useStagingEndpoints and isDebug are set, since the base URL getter and
        // setupHttpClient read them here; metadata is only read inside interceptors when a request
        // runs, so setting it afterwards is enough.
        runnerstoreRetrofit =
            initRunnersoreRetrofit(runnerstoreBaseUrl, authStore, mockInterceptor)
        subscriptionsRetrofit =
            initSubscriptionRetrofit(subscriptionsBaseUrl, mockInterceptor)
        this.metadata = metadata
    }

    constructor(
        useStagingEndpoints: Boolean = false,
        authStore: AuthenticationStore,
        isDebug: Boolean,
        metadata: ZombieLinkAppMetadata
    ) {
        this.useStagingEndpoints = useStagingEndpoints
        this.isDebug = isDebug
        // Same setup as the other constructor, but with no mock interceptor on either client.
        runnerstoreRetrofit = initRunnersoreRetrofit(runnerstoreBaseUrl, authStore)
        subscriptionsRetrofit = initSubscriptionRetrofit(subscriptionsBaseUrl)
        this.metadata = metadata
    }

    fun isTranmittingDataNow(): Boolean {
        // Snapshot of the same counter behind isTranmittingData, for callers that poll instead of
        // subscribing.
        return numberOfConnections.get() > 0
    }

    fun setLegacyStatus(isLegacy: Boolean) {
        this.isLegacyUser = isLegacy
    }


    private fun initRunnersoreRetrofit(
        baseUrl: String,
        authStore: AuthenticationStore,
        mockInterceptor: Interceptor? = null
    ): Retrofit {

        val client = setupHttpClient(OkHttpClient.Builder())

        // Interceptors run in the order they were added, so the mock one sees the common headers
        // but not yet the Authorization header added next.
        if (mockInterceptor != null) {
            client.addInterceptor(mockInterceptor)
        }

        client.addInterceptor { chain ->
            val request = chain.request()

            val builder = request.newBuilder()

            // Read per request, so a token stored by the authenticator is used by later requests.
            val token = authStore.authToken

            // A blank or missing token sends no header; a raw token "abc" becomes "JWT abc", while
            // "JWT abc" is passed on as is.
            if (token != null && !token.isBlank()) {
                if (!token.startsWith("JWT ")) {
                    builder.addHeader(AUTHORIZATION, "JWT $token")
                } else {
                    builder.addHeader(AUTHORIZATION, token)
                }
            }

            val response = chain.proceed(builder.build())
            // The response is still returned to the caller after the stored credentials are
            // dropped.
            if (response.code() == 403) {
                // clear all current credentials
                authStore.resetCredentials()
            }
            return@addInterceptor response
        }

        client.authenticator(object : Authenticator {
            // OkHttp calls this on a 401; returning null gives up and passes the 401 on, while a
            // returned request is retried with the new token.
            override fun authenticate(route: Route?, response: Response): Request? {
                if (isReauthenticating.get() == true) return null
                // Without a stored credential there is nothing to log in with, so the 401 stands.
                val credential = authStore.currentCredential ?: return null

                var authToken: String? = null

                // no password or no login name to log in again with
                if (credential.password.isNullOrBlank() || (credential.email).isNullOrBlank() && credential.username.isNullOrBlank()) {
                    authStore.resetCredentials()
                    return null
                } else {
                    val authServiceResponse =
                        try {
                            // The flag is set only around the synchronous token call and removed
                            // in finally, so a thrown exception cannot leave it set on this
                            // thread.
                            isReauthenticating.set(true)
                            getService(AuthService::class.java, AuthService.type)
                                .getAuthToken(credential).execute()
                        } finally {
                            isReauthenticating.remove()
                        }

                    authToken = authServiceResponse.body()?.token

                    if (authToken.isNullOrBlank()) {
                        // cant get a valid token, clear all credentials
                        authStore.resetCredentials()
                        return null
                    } else {

                        // Keeps the login fields from the old credential and swaps in the new
                        // token, which the auth interceptor reads on later requests.
                        authStore.store(
                            Credential(
                                credential.email,
                                credential.username,
                                credential.password,
                                authToken
                            )
                        )

                        val request = response.request().newBuilder();
                        // Removing the header first ensures the retried request carries exactly
                        // one Authorization header.
                        request.removeHeader(AUTHORIZATION)
                        request.addHeader(AUTHORIZATION, "JWT $authToken")
                        return request.build()
                    }

                }
            }
        })


        val retrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client.build())
                .build()

        return retrofit
    }

    private fun initSubscriptionRetrofit(
        baseUrl: String,
        mockInterceptor: Interceptor? = null
    ): Retrofit {
        val client = setupHttpClient(OkHttpClient.Builder())

        if (mockInterceptor != null) {
            client.addInterceptor(mockInterceptor)
        }

        val retrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client.build())
                .build()

        return retrofit
    }

    private fun setupHttpClient(client: OkHttpClient.Builder): OkHttpClient.Builder {
        // Added first on both clients, so every request gets these headers before any mock or auth
        // interceptor runs.
        client.addInterceptor { chain ->

            TrafficStats.setThreadStatsTag(NETWORK_TAG);

            val builder = chain.request().newBuilder()

            builder.addHeader("Accept", "application/json; charset=UTF-8")
                    .addHeader("X-Platform", "Android")
                    .addHeader("X-OS-Version",Build.VERSION.SDK_INT.toString() + "  (" + Build.VERSION.RELEASE + ")")
                    .addHeader("X-App-Version",metadata.versionName + " (" + metadata.versionCode + ")")
                    .addHeader("X-Device",Build.MANUFACTURER + " (" + Build.MODEL + ")")

            // Example: appCode "A", install time 100 and update time 200 give "A 100 200"; without
            // an update time the code is "A 100", and without an install time it is just "A".
            if (isLegacyUser) {
                var code: String

                if (metadata.installTimeMillis != null) {
                    code =
                        metadata.appCode + " " + metadata.installTimeMillis + (if (metadata.updateTimeMillis != null) " " + metadata.updateTimeMillis else "")
                } else {
                    code = metadata.appCode
                }

                builder.addHeader("X-LA-Code", code)
            }


            val request = builder.build()

            return@addInterceptor chain.proceed(request)
        }


        client.eventListener(object : EventListener() {

            // Each finished call lowers the count and publishes it, balancing the raise in
            // callStart.
            override fun callEnd(call: Call) {
                super.callEnd(call)
                val connections = numberOfConnections.decrementAndGet()
                numberOfConnectsionProcessor.onNext(connections)
            }

            // a failed call never reaches callEnd, so it has to be counted down here
            override fun callFailed(call: Call, ioe: IOException) {
                super.callFailed(call, ioe)
                val connections = numberOfConnections.decrementAndGet()
                numberOfConnectsionProcessor.onNext(connections)
            }

            override fun callStart(call: Call) {
                super.callStart(call)
                val connections = numberOfConnections.incrementAndGet()
                numberOfConnectsionProcessor.onNext(connections)
            }
        })


        // Logs full bodies only when isDebug is set, with the Authorization header value hidden.
        if (isDebug) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            loggingInterceptor.redactHeader(AUTHORIZATION)
            client.addInterceptor(loggingInterceptor)
        }

        // Reads may wait up to 600 seconds, far longer than the connect (30 s) and write (60 s)
        // limits.
        client
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)

        return client
    }

    /**
     * Synchronized so that concurrent first calls for one class share a single proxy in the cache.
     */
    @Synchronized
    fun <T> getService(klass: Class<T>, type: ServiceType): T {

        // The cache is keyed by class alone, so type matters only on the first call for a class;
        // later calls return the cached proxy whatever type is passed.
        var service: T? = services.get(klass) as T?

        if (service == null) {
            service = when (type) {
                ServiceType.SUBSCRIPTIONS -> subscriptionsRetrofit.create(klass)
                ServiceType.RUNNERSTORE -> runnerstoreRetrofit.create(klass)
                // Asking for DOCUMENTS throws, and nothing is cached.
                ServiceType.DOCUMENTS -> throw NotImplementedError("ServiceType.DOCUMENTS is not implemented")
            }
            services.put(klass, service)
        }

        return service!!
    }
}
