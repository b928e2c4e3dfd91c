/*
 * Builds one Retrofit instance whose OkHttp client tags every request with platform, OS, app
 * version, device and Basic authorization headers. Optional request logging and an optional mock
 * interceptor can be added. Both constructors store the settings first and then call init, because
 * the header interceptor reads versionName, versionCode and authKey. getService creates each
 * Retrofit service interface once and reuses it on later calls.
 */
package com.dalralix.commonlibraries.zombielink

import android.os.Build
import android.util.Base64

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class DocumentClient {

    companion object {
        val AUTHORIZATION = "Authorization"
    }

    private val services = HashMap<Class<*>, Any>()

    private val baseURL: String

    private val authKey: String

    private val httpLogLevel: HttpLoggingInterceptor.Level?

    private val versionName: String

    private val versionCode: Int

    private var retrofit: Retrofit

    /**
     * Used when requests should also pass through a supplied interceptor, such as one that returns
     * canned responses.
     */
    constructor(
            baseUrl: String,
            authKey: String,
            mockInterceptor: Interceptor,
            httpLogLevel: HttpLoggingInterceptor.Level?,
        versionName: String = "1.3.7",
        versionCode: Int = 10) {
        this.baseURL = baseUrl
        this.authKey = authKey
        this.httpLogLevel = httpLogLevel
        this.versionName = versionName
        this.versionCode = versionCode
        this.retrofit = init(mockInterceptor)
    }

    constructor(baseUrl: String,
            authKey: String,
            httpLogLevel: HttpLoggingInterceptor.Level?,
        versionName: String = "1.3.7",
        versionCode: Int = 10) {
        this.baseURL = baseUrl
        this.authKey = authKey
        this.httpLogLevel = httpLogLevel
        this.versionName = versionName
        this.versionCode = versionCode
        this.retrofit = init(null)
    }

    /**
     * Application interceptors run in the order they are added. Headers are added first, then
     * logging, then the mock, so logging and the mock both see the full headers.
     */
    private fun init(mockInterceptor: Interceptor?): Retrofit {
        val okHttpClient = OkHttpClient.Builder()

        okHttpClient.addInterceptor { chain ->
            val request = chain.request().newBuilder()
            request.addHeader("X-Platform", "Android")
            request.addHeader("X-OS-Version", "${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})")
            request.addHeader("X-App-Version", "$versionName ($versionCode)")
            request.addHeader("X-Device", "${Build.MANUFACTURER} (${Build.MODEL})")
            // The key is sent as the Basic username with an empty password. For example, authKey
            // "abc" becomes "abc:", which encodes to "YWJjOg==", and the header value is "Basic
            // YWJjOg==".
            val string = "$authKey:"
            val auth =
                    Base64.encodeToString(string.toByteArray(), Base64.NO_WRAP)
            request.addHeader(AUTHORIZATION, "Basic $auth")
            //return our future request
            chain.proceed(request.build())
        }

        // A null level means no logging interceptor is installed at all.
        httpLogLevel?.let {
            okHttpClient.addInterceptor(with(HttpLoggingInterceptor()) {
                this.level = it
                this
            })
        }
        // The connect, read and write timeouts are each 15 seconds.
        okHttpClient.connectTimeout(15, TimeUnit.SECONDS)
        okHttpClient.readTimeout(15, TimeUnit.SECONDS)
        okHttpClient.writeTimeout(15, TimeUnit.SECONDS)

        //make sure to allow the mock interceptor to override anything
        mockInterceptor?.let {
            okHttpClient.addInterceptor(it)
        }

        return Retrofit.Builder()
                .baseUrl(baseURL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient.build())
                .build()
    }

    /**
     * The first call for a class makes the proxy with retrofit.create and caches it by class.
     * Later calls return that same instance. klass.cast checks the cached Any against the
     * requested type.
     */
    fun <T : Any> getService(klass: Class<T>): T {
        return klass.cast(services[klass] ?: run {
            retrofit.create(klass).let {
                services[klass] = it
                it
            }
        })
    }
}
