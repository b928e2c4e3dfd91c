/*
 * Wraps the run endpoints of a ZombieLink service in RxJava streams that do their network work on
 * the IO scheduler, deliver results on the Android main thread and replace any error with a
 * ZombieLinkException wrapping the cause. The constructor fetches one RunService from the client,
 * and every method reuses it. Single-item calls pass the service's Maybe or Completable through
 * this same chain. The batch methods getRuns and deleteRuns issue one request per id through
 * flatMap, with at most MAX_CONCURRENCY requests in flight.
 */
package com.dalralix.commonlibraries.zombielink.requestManagers

import com.dalralix.commonlibraries.zombielink.ZombieLinkClient
import com.dalralix.commonlibraries.zombielink.endpoints.RunService
import com.dalralix.commonlibraries.zombielink.transport.ZombieLinkException
import com.dalralix.commonlibraries.zombielink.transport.run.RaceEntryInfoTransport
import com.dalralix.commonlibraries.zombielink.transport.run.RunInfoTransport
import com.dalralix.commonlibraries.zombielink.transport.run.RunMetricsTransport
import com.dalralix.commonlibraries.zombielink.transport.run.RunRacePreferencesTransport
import com.dalralix.commonlibraries.zombielink.transport.run.RunTransport
import com.dalralix.commonlibraries.zombielink.transport.run.UnlockablesInfoTransport

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RunRequestManager(client: ZombieLinkClient) : ZombieLinkRequestManager() {

    companion object {
        private const val TAG = "RunRequestManager"
    }

    internal var service: RunService
    init {
        // The service is resolved once, in the constructor, so every request made by this manager
        // shares the same RunService instance.
        service = client.getService(RunService::class.java, RunService.type)
    }

    // ---------------------------------------
    //              API REQUESTS
    // ---------------------------------------

    fun getGetRunInfosTransport(): Maybe<List<RunInfoTransport>> {
        // If the service completes without a value, defaultIfEmpty emits an empty list, so callers
        // get onSuccess with an empty list rather than a bare completion.
        return service.getGetRuns()
            .defaultIfEmpty(ArrayList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext {
                    // The mapping sits after observeOn, so the wrapped error reaches subscribers
                    // on the main thread.
                    throwable:Throwable -> Maybe.error(ZombieLinkException(throwable))
            }
    }

    fun getGet5KRunInfosTransport(): Maybe<List<RunInfoTransport>> {
        return service.getGet5kRuns()
            .defaultIfEmpty(ArrayList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext {
                    throwable:Throwable -> Maybe.error(ZombieLinkException(throwable))
            }
    }

    /**
     * There is no defaultIfEmpty here, so the Maybe can complete with no RunTransport and callers
     * must handle onComplete as well as onSuccess.
     */
    fun getRun(runId:Long): Maybe<RunTransport> {
        return service.getRun(runId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext {
                    throwable:Throwable -> Maybe.error(ZombieLinkException(throwable))
            }
    }

    /**
     * Each inner request subscribes on the IO scheduler, so requests for different ids run in
     * parallel. Results arrive in completion order, not in set order. The first wrapped error ends
     * the stream and cancels the requests still running. An empty set completes at once with no
     * items.
     */
    fun getRuns(runIds:Set<Long>): Flowable<RunTransport> {
        return Flowable.fromIterable(runIds)
            .flatMap({ runId ->
                        service.getRun(runId)
                            .subscribeOn(Schedulers.io())
                            .onErrorResumeNext { throwable:Throwable -> Maybe.error(ZombieLinkException(throwable)) }
                            .toFlowable()
            }, MAX_CONCURRENCY)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun createRun(run: RunTransport) : Maybe<RunTransport> {
        return service.create(run)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable:Throwable -> Maybe.error(ZombieLinkException(throwable)) }
    }

    fun updateRun(remoteRunId: Long, run: RunTransport): Maybe<RunInfoTransport> {
        return service.update(remoteRunId, run)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable:Throwable -> Maybe.error(ZombieLinkException(throwable)) }
    }

    fun deleteRun(remoteRunId:Long): Completable {
        return service.delete(remoteRunId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable: Throwable -> Completable.error(ZombieLinkException(throwable)) }
    }

    fun deleteRuns(runIds:Set<Long>): Completable {
        // The outer subscribeOn only moves iteration of the id set off the caller's thread. Each
        // delete still picks its own IO thread.
        return Flowable.fromIterable(runIds)
            .subscribeOn(Schedulers.io())
            .flatMap( { runId ->
                    service.delete(runId)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext { throwable:Throwable -> Completable.error(ZombieLinkException(throwable)) }
                        .toFlowable<Unit>() // element type is irrelevant, only completion matters
            }, MAX_CONCURRENCY)
            .ignoreElements()
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateRunMetrics(remoteRunId: Long, metricsTransport: RunMetricsTransport): Maybe<RunInfoTransport> {
        return service.updateMetrics(remoteRunId, metricsTransport)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable:Throwable ->
                    Maybe.error(ZombieLinkException(throwable))
            }
    }

    /**
     * This method forwards to updateRunRacePreferences on the service and returns the preferences
     * the server sends back.
     */
    fun upateRunRacePreferences(remoteRunId: Long, prefs: RunRacePreferencesTransport): Maybe<RunRacePreferencesTransport> {
        return service.updateRunRacePreferences(remoteRunId, prefs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable:Throwable ->
                Maybe.error(ZombieLinkException(throwable))
            }
    }

    fun getRaces(): Maybe<List<RaceEntryInfoTransport>> {
        // Any empty completion from the service passes through unchanged, because no default list
        // is supplied here.
        return service.getRaceElegibility()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable:Throwable ->
                Maybe.error(ZombieLinkException(throwable))
            }
    }

    fun getUnlockables(type:UNLOCKABLE_TYPE): Maybe<UnlockablesInfoTransport> {
        // The enum's endpoint string, not its name, goes to the service. For example, SUPPLY sends
        // "supplies".
        return service.getUnlockables(type.endpoint)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable:Throwable ->
                Maybe.error(ZombieLinkException(throwable))
            }
    }

    fun updateUnlockables(type:UNLOCKABLE_TYPE, info:UnlockablesInfoTransport): Maybe<UnlockablesInfoTransport> {
        return service.updateUnlockables(type.endpoint, info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable:Throwable ->
                Maybe.error(ZombieLinkException(throwable))
            }
    }

    /**
     * Each constant holds the path segment that getUnlockables and updateUnlockables pass to the
     * service to pick the kind of unlockable.
     */
    enum class UNLOCKABLE_TYPE(val endpoint:String) {
        SUPPLY("supplies"),
        ARTEFACT("artefacts")
    }
}
