/*
 * Wraps the account endpoints of AuthService in RxJava pipelines that run each request on the IO
 * scheduler, emit on the Android main thread and turn failures into ZombieLinkException. Login and
 * registration copy a returned token into the caller's Credential and save it in the shared
 * AuthenticationStore. When the store then reports an authenticated session, me is fetched before
 * the result is emitted, and login copies that account's email and username into the stored
 * credential. HTTP error bodies are decoded for a readable message, and a completed password reset
 * clears the stored credentials.
 */
package com.dalralix.commonlibraries.zombielink.requestManagers

import android.util.Log
import com.dalralix.commonlibraries.zombielink.AuthenticationStore
import com.dalralix.commonlibraries.zombielink.GsonHelper
import com.dalralix.commonlibraries.zombielink.ZombieLinkClient
import com.dalralix.commonlibraries.zombielink.endpoints.AuthService
import com.dalralix.commonlibraries.zombielink.transport.ErrorableResponse
import com.dalralix.commonlibraries.zombielink.transport.ZombieLinkException
import com.dalralix.commonlibraries.zombielink.transport.auth.AccountTransport
import com.dalralix.commonlibraries.zombielink.transport.auth.Credential
import com.dalralix.commonlibraries.zombielink.transport.auth.LoginResponse
import com.dalralix.commonlibraries.zombielink.transport.auth.PasswordResetRequest
import com.dalralix.commonlibraries.zombielink.transport.auth.RegistrationResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class AccountRequestManager(client: ZombieLinkClient, internal val authStore: AuthenticationStore) : ZombieLinkRequestManager() {

    internal val authService = client.getService(AuthService::class.java, AuthService.type)

    companion object {
        private val TAG = "AccountRequestManager"
    }

    /**
     * Errors here are wrapped without reading the HTTP body, so the exception carries only the
     * original throwable.
     */
    fun getMe(): Maybe<AccountTransport> {
        return authService.me
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Function { t -> Maybe.error(ZombieLinkException(t))})
    }

    // Reads the error body of an HTTP error into the given response type, or null if that is not possible
    private fun parseZLErrorResponse(t: Throwable, clazz: Class<out ErrorableResponse>): ErrorableResponse? {
        (t as? HttpException)?.response()?.errorBody()?.also { errorBody ->
            try {
                // An unparseable body throws and is only logged; a non-HTTP throwable or a missing
                // body goes straight to the null return.
                return GsonHelper.gson.fromJson(errorBody.string(), clazz)
            } catch (e: Exception) {
                Log.w(TAG, "error parsing error response", e)
            }
        }
        return null
    }

    fun login(credential: Credential): Maybe<LoginResponse> {
        return authService.getToken(credential)
                .subscribeOn(Schedulers.io())
                .doOnEvent { response, _ ->
                    Log.d(TAG, "login response received")
                    // response is null when the call completes empty or fails, so nothing is
                    // stored in those cases.
                    if(response != null) {
                        // A null or blank token leaves both the credential and the store
                        // untouched.
                        if (response.token?.isNotBlank() == true) {
                            credential.token = response.token
                            authStore.store(credential)
                        }

                        // A null isSuccess counts as success; only an explicit false fails. The
                        // throw becomes an onError signal, and because it is not an HttpException
                        // the handler below wraps it in another ZombieLinkException.
                        if (response.isSuccess == false) {
                            throw ZombieLinkException(response.formatedErrorMessage)
                        }
                    }
                }
                .flatMap { response ->
                    if(!authStore.isAuthenticated){
                        Maybe.just(response)
                    }
                    else{
                        // If me completes empty, the zip completes empty too and the login emits
                        // nothing; if me fails, the whole login fails.
                        Maybe.zip(
                                Maybe.just(response),
                                authService.me.subscribeOn(Schedulers.io()),
                                BiFunction { loginResp: LoginResponse, accountResp: AccountTransport ->
                                    Log.d(TAG, "got me() response")
                                    // a login may use either the email or the username, so take both from the account
                                    val authCred = authStore.currentCredential
                                    // The store is checked again inside the zipper, which runs
                                    // only after me returns.
                                    if (authCred != null && authStore.isAuthenticated) {
                                        if(accountResp.email?.isNotBlank() == true){
                                            authCred.email = accountResp.email
                                        }
                                        if(accountResp.username?.isNotBlank() == true){
                                            authCred.username = accountResp.username
                                        }
                                        authStore.store(authCred)
                                    }

                                    loginResp
                                }
                        )
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Function { t ->
                    val resp = parseZLErrorResponse(t, LoginResponse::class.java)
                    // For example, an HTTP 401 whose body parses into a LoginResponse gives an
                    // exception with that response's formatted message, the original throwable and
                    // the parsed response.
                    if(resp != null){
                        Maybe.error(ZombieLinkException(resp.formatedErrorMessage, t, resp))
                    }
                    else{
                        Maybe.error(ZombieLinkException(t))
                    }
                })
    }

    fun registerNewUser(credential: Credential): Maybe<RegistrationResponse> {
        // Error mapping sits before the token step here, so a failure thrown by the success check
        // or by getMe reaches the subscriber without the error-body parsing.
        return authService.registerAccount(credential)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Function { t ->
                    val resp = parseZLErrorResponse(t, RegistrationResponse::class.java)
                    if(resp != null){
                        // Only the parsed message is kept; the parsed response itself is not
                        // attached.
                        Maybe.error(ZombieLinkException(resp.formatedErrorMessage, t))
                    }
                    else{
                        Maybe.error(ZombieLinkException(t))
                    }

                })
                .doOnEvent { response, _ ->
                    if(response != null) {
                        // This runs on the main thread, because observeOn comes before this step.
                        response.token?.also { token ->
                            if (token.isNotBlank()) {
                                credential.token = token
                                authStore.store(credential)
                            }
                        }

                        // As in login, only an explicit false fails, and the thrown exception
                        // becomes the error of the returned Maybe.
                        if (response.isSuccess == false) {
                            throw ZombieLinkException(response.formatedErrorMessage)
                        }
                    }
                }
                .flatMap { response ->
                    if(!authStore.isAuthenticated){
                        Maybe.just(response)
                    }
                    else{
                        // getMe already switches to the main thread and wraps its own errors, and
                        // an empty result from it empties the registration result.
                        Maybe.zip(
                                Maybe.just(response),
                                getMe(),
                                // the credential already holds the registered username and email
                                BiFunction { registrationResp: RegistrationResponse, _: AccountTransport ->
                                    registrationResp
                                }
                        )
                    }
                }
    }

    fun resetPassword(email: String): Completable {
        return authService.resetPassword(PasswordResetRequest(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext { t -> Completable.error(ZombieLinkException(t)) }
                .doOnComplete {
                    // This comes after the error mapping, so credentials are cleared only when the
                    // reset request completes without error.
                    authStore.resetCredentials()
                }
    }
}
