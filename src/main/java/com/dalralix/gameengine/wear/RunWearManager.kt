/*
 * Forwards run-engine state to a wearable through WearManager. initialise subscribes to the run
 * status and countdown streams only when WearManager reports wear as available, while
 * setRunUpdateFlow and the countdown callbacks check the wear setting instead. All subscriptions
 * share one CompositeDisposable, so tearDown stops every one of them, and a stream added after
 * tearDown is disposed at once and sends nothing. Stream work runs on the io scheduler, but the
 * countdown callbacks call WearManager on the caller's thread.
 */
package com.dalralix.gameengine.wear

import android.util.Log

import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.zombiesrunclient.wear.run.RunStatus
import com.dalralix.zombiesrunclient.wear.run.RunUpdate

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import dalralix.com.runengine2.RunEngineManager

class RunWearManager @Inject constructor(
        private val settingsRepository: SettingsRepository,
        private val wearManager: WearManager) {

    private val compositeDisposable = CompositeDisposable()

    fun initialise(runStatusFlow: Flowable<RunEngineManager.RunStatus>, countdownEmitter: Observable<Int>) {
        if (wearManager.wearAvailable) {
            // Only STARTED statuses reach the watch. If more than five statuses wait unconsumed,
            // the buffer signals an error, which is logged and ends this subscription.
            compositeDisposable.add(runStatusFlow
                    .onBackpressureBuffer(5)
                    .observeOn(Schedulers.io())
                    .filter { runStatus -> runStatus == RunEngineManager.RunStatus.STARTED }
                    .subscribe ({
                        wearManager.sendRunStart()
                        Log.d(TAG, "Sent Run Start")
                    }, { e ->
                        Log.e(TAG, "error sending wear run status: ${e.message}")
                    }))

            compositeDisposable.add(countdownEmitter
                    .observeOn(Schedulers.io())
                    .subscribe({
                        Log.d(TAG, "CountDown Update")
                                   // toByte keeps only the low eight bits, so a countdown value of
                                   // 300 arrives as 44.
                                   wearManager.sendCountdownUpdate(it.toByte())
                    }, { e ->
                        Log.e(TAG, "error sending wear countdown update: ${e.message}")
                    }))
        }
    }

    fun setRunUpdateFlow(runUpdateFlow : Flowable<RunUpdate>) {
        if (!settingsRepository.isWearEnabled) return

        // Latest-only backpressure can skip intermediate updates while the io thread is busy. A
        // STOPPED update is sent as a run end and anything else as a run update. An exception from
        // either send ends the whole subscription.
        compositeDisposable.add(runUpdateFlow
                .onBackpressureLatest()
                .doOnNext { runUpdate -> if (runUpdate.status == RunStatus.STOPPED) { Log.d(TAG, "setRunUpdateFlow() incrementing") } }
                .observeOn(Schedulers.io())
                .flatMapCompletable { runUpdate ->
                    Completable.fromAction {
                        if (runUpdate.status == RunStatus.STOPPED) {
                            wearManager.sendRunEnd(runUpdate)
                        } else {
                            wearManager.sendRunUpdate(runUpdate)
                        }
                    }
                }
                .subscribe ({}, { e -> Log.e(TAG, "error sending wear run update: ${e.message}") }))
    }

    fun tearDown() {
        compositeDisposable.dispose()
    }

    fun onCountdownStart(initialValue: Int) {
        if (settingsRepository.isWearEnabled) {
            wearManager.sendCountdownStart(initialValue.toByte())
        }
    }

    fun onCountdownStopped() {
        if (settingsRepository.isWearEnabled) {
            wearManager.sendRunClear()
        }
    }

    companion object {
        private const val TAG = "RunWearManager"
    }
}
