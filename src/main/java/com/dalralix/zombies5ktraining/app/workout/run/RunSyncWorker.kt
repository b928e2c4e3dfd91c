/*
 * Runs the run sync as a WorkManager RxWorker by delegating to the run sync manager reached
 * through the application's dependency provider.
 */
package com.dalralix.zombies5ktraining.app.workout.run

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.dalralix.zombies5ktraining.MainApplication
import io.reactivex.Single

class RunSyncWorker(appContext: Context, workerParameters: WorkerParameters) : RxWorker(appContext, workerParameters) {
    /**
     * A sync error becomes a permanent failure rather than a retry; only a missing provider chain
     * yields a retry.
     */
    override fun createWork(): Single<Result> {
        // Retry later when the dependency graph is not available yet
        return MainApplication.instance?.dependencyProvider?.runSyncManager?.get()?.syncRunsWithWorker()
                ?.onErrorReturnItem(Result.failure())
                ?: Single.just(Result.retry())

    }
}
