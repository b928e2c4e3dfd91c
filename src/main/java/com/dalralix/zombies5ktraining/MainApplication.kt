/*
 * Starts the app process: sets the static instance, installs LeakCanary, configures crash
 * reporting, builds the dependency graph, then starts background data migration, audio engine
 * warm-up and an optional Google Fit sign-in refresh. The run, settings and wear properties all
 * read from that graph, so they must not be used before onCreate has built it. The class also
 * listens for wear messages and turns a run-delete message into a call on the graph's delete
 * handler.
 */
package com.dalralix.zombies5ktraining

import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import com.google.android.gms.wearable.MessageEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalralix.gameengine.audio.AudioEngineInstance
import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.gameengine.run.RunApplication
import com.dalralix.gameengine.run.RunNotificationBuilder
import com.dalralix.gameengine.run.RunRecorder
import com.dalralix.gameengine.wear.RunWearManager
import com.dalralix.gameengine.wear.WearManager
import com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel
import com.dalralix.zombies5ktraining.app.workout.run.ui.NotificationBuilder
import com.dalralix.zombies5ktraining.dagger.DaggerDependencyProvider
import com.dalralix.zombies5ktraining.dagger.DependencyFactory
import com.dalralix.zombies5ktraining.dagger.DependencyProvider
import com.dalralix.zombies5ktraining.data.DatabaseManager
import com.dalralix.zombies5ktraining.legacy.MigrationManager
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider

class MainApplication : MultiDexApplication(), RunApplication, WearManager.WearMessageListener,
    Configuration.Provider {
    /**
     * Built in onCreate; because it is lateinit, reading it or any property that delegates to it
     * before then throws.
     */
    lateinit var dependencyProvider: DependencyProvider
    private val disposables = CompositeDisposable()
    /**
     * Assigned only outside the LeakCanary analyzer process, since onCreate returns before this
     * line in that process.
     */
    lateinit var refWatcher: RefWatcher
    private val databaseManager: DatabaseManager

    override val runRecorderProvider: Provider<RunRecorder>
        get() = dependencyProvider.runRecorderProvider
    override val runNotificationBuilder: RunNotificationBuilder
        get() = dependencyProvider.runNotificationBuilderProvider.get()

    override val settingsRepository: SettingsRepository
        get() = dependencyProvider.settingsRepository

    override val androidWearManager: WearManager
        get() = dependencyProvider.androidWearManager

    override val runWearManager: RunWearManager
        get() = dependencyProvider.runWearManager

    // WorkManager starts on demand with this, in place of the manifest's startup entry.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Set before the analyzer-process check, so instance is non-null in both kinds of process.
        instance = this
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return
        }
        refWatcher = LeakCanary.install(this)
        // With the literal "production", neither substring matches, so the else branch runs and
        // crash collection is enabled.
        if ("production".contains("development") || "production".contains("automation")) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
        } else {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
        // The database manager is initialised only when realmDbExists reports true; the init block
        // has already created it, so it exists here.
        if (MigrationManager.realmDbExists(this)) {
            databaseManager.initialiseDatabase(applicationContext)
        }
        dependencyProvider = DaggerDependencyProvider.builder()
            .dependencyFactory(DependencyFactory(this))
            .build()
        val workoutRepository = dependencyProvider.workoutRepository
        val sharedPreferences =
            getSharedPreferences("workoutDataUpdate", MODE_PRIVATE)
        // Migration runs first, then the run-complete patch; the JSON workout update runs only if
        // both complete. observeOn moves just that completion callback to the io scheduler, so the
        // update runs off the main thread.
        disposables.add(
            dependencyProvider.migrationManagerProvider.get()!!
                .migrateIfNeeded(this)
                .andThen(dependencyProvider.runCompletePatcher.patchRunCompeteData())
                .observeOn(Schedulers.io())
                .subscribe({
                    // The preference flag limits the JSON update to once per install, because it
                    // is written only after updateWorkoutDataFromJSON returns.
                    if (!sharedPreferences.getBoolean(
                            "update_2021/2/18",
                            false
                        )
                    ) {
                        Log.d(TAG, "updating workout data from JSON")
                        workoutRepository.updateWorkoutDataFromJSON(
                            applicationContext
                        )
                        sharedPreferences.edit().putBoolean("update_2021/2/18", true)
                            .apply()
                    }
                }, { e -> Log.e(TAG, "Error during migration or run-complete patch", e) })
        )
        // Getting the singleton is the only work here, and its result is discarded.
        disposables.add(
            Completable.fromAction {
                AudioEngineInstance.getInstance(
                    applicationContext
                )
            } // Call here to init super early.
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
        // The sign-in refresh is subscribed only when Google Fit is marked connected and the
        // activity permission is still granted.
        if (dependencyProvider.appSettingsRepository.isGoogleFitConnected &&
            ContextCompat.checkSelfPermission(
                applicationContext,
                SettingsViewModel.activityPermissionString
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The refresh runs on the io scheduler; both its result and any error are only logged.
            disposables.add(dependencyProvider.googleFitManager.get()
                .refreshSignin
                .map { googleSignInAccountBox -> googleSignInAccountBox.valueNotNull() }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ b -> Log.d("GoogleFit", "Connected $b") },
                    { e -> Log.d("GoogleFit", "Error during connection", e) })
            )
        }
        // Registers this application for wear messages, which arrive in onMessageReceived below.
        dependencyProvider.androidWearManager.addListener(this, this)
        NotificationBuilder.createNotificationChannel(this)
    }

    companion object {
        private const val TAG = "MainApplication"
        var instance: MainApplication? = null
            private set

        const val pubKey =
            "YOUR_PLAY_LICENSE_PUBLIC_KEY"
    }

    init {
        databaseManager = DatabaseManager()
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        Log.d(TAG, "onMessage(): " + messageEvent.path)
        // Only the run-delete path is acted on; other paths, and delete messages without data, are
        // logged and ignored.
        if ("/zra/run/delete" == messageEvent.path) {
            val data = messageEvent.data
            if (data != null) {
                Log.d(TAG, "delete run message; has data")
                // The payload bytes are decoded as a UTF-8 string and passed as the run's UUID to
                // the lazily obtained delete handler.
                String(data).also { Log.d(TAG, "delete run message' data: $it") }
                    .let { runUuid ->
                        dependencyProvider.runWearDeleteHandlerLazy.get().deleteRun(runUuid)
                    }
            }
        }
    }
}
