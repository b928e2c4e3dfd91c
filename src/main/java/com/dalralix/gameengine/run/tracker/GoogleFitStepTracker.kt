/*
 * Turns Google Fit step-delta data points into a stream of Movement values for the run engine. The
 * warmup method registers this object as the data point listener with GoogleFitManager, and each
 * point arrives through onDataPoint and is pushed into a BehaviorProcessor. The update flow passes
 * values only while isStarted is true; start and resume set it, and pause and stop clear it. The
 * stop method unregisters the listener and completes the processor whether unregistering succeeds
 * or fails.
 */
package com.dalralix.gameengine.run.tracker

import android.widget.Toast
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.OnDataPointListener
import com.dalralix.gameengine.googleApiManagers.GoogleFitManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import kotlin.math.abs
import dalralix.com.runengine2.tracking.Movement
import dalralix.com.runengine2.tracking.trackers.Tracker

class GoogleFitStepTracker(private val googleFitManager: GoogleFitManager) : Tracker<Movement>, OnDataPointListener {
    override fun getTrackerClassType() = Movement::class.java
    override fun getTrackerType() = 3

    private val trackerFlow = BehaviorProcessor.create<Movement>()
    private var isStarted = false

    override fun getTrackerUpdateFlow(): Flowable<Movement> {
        return trackerFlow
                .filter { isStarted }
                .scan { previous: Movement, latest: Movement ->
                    //only return values separated by less than 2 minutes
                    val lastPoint = previous.timestamp
                    val thisPoint = latest.timestamp
                    // The limit is 120000 ms, and scan emits the first item unchanged. If the
                    // previous point was at 0 and the latest is at 150000, the latest is replaced
                    // by a zero Movement stamped with the current time, which the next filter
                    // drops. That replacement then becomes the previous value for the next
                    // comparison.
                    val passes = abs(thisPoint - lastPoint) < 120 * 1000

                    if (passes) latest else Movement(System.currentTimeMillis(), 0.0);
                }
                .filter { movement -> movement.value != 0.0 }
    }

    override fun warmup() {
        this.registerStepsDeltaListener();
    }

    private fun registerStepsDeltaListener(): Disposable {
        return googleFitManager
                .registerStepsDeltaListener(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success: Boolean ->
                    if(!success) {
                        googleFitManager.signOut();
                        Toast.makeText(googleFitManager.context, "GoogleFit step tracking setup failed!", Toast.LENGTH_SHORT).show();
                    }
                }, {
                    googleFitManager.signOut();
                    Toast.makeText(googleFitManager.context, "GoogleFit step tracking error. (${it.localizedMessage})", Toast.LENGTH_SHORT).show();
                });
    }

    override fun start() {
        isStarted = true
    }

    override fun pause() {
        isStarted = false
    }

    override fun resume() {
        isStarted = true
    }

    override fun stop() {
        isStarted = false
        googleFitManager
                .unregisterStepsDeltaListener(this)
                .subscribe({ trackerFlow.onComplete() }, { trackerFlow.onComplete() })
    }

    override fun onDataPoint(dataPoint: DataPoint?) {
        dataPoint?.let {
            // The steps field is read as an Int and stamped with the device clock, not with the
            // data point's own time.
            val steps = it.getValue(Field.FIELD_STEPS).asInt()
            trackerFlow.onNext(Movement(System.currentTimeMillis(), steps.toDouble()))
        }
    }
}
