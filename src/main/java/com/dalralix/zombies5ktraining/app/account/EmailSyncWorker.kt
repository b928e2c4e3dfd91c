/*
 * Runs the email subscription sync as the WorkManager job scheduled by
 * EmailSubscriptionSyncManager, looking the manager up from the application at run time and
 * returning its result.
 */
package com.dalralix.zombies5ktraining.app.account

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.dalralix.zombies5ktraining.MainApplication
import io.reactivex.Single

class EmailSyncWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) :
    RxWorker(appContext, workerParameters) {

    override fun createWork(): Single<Result> {
        // If the application instance, its provider or the manager is unavailable, retry makes
        // WorkManager run the job again later.
        val manager: EmailSubscriptionSyncManager? = MainApplication.instance?.dependencyProvider?.emailSubscriptionSyncManager?.get()

        return if (manager == null) {
            Single.just(ListenableWorker.Result.retry())
        } else {
            manager.syncSubscriptionsForWorker()
        }
    }

}
