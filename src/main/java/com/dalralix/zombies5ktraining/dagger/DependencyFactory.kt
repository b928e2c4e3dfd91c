/*
 * Builds the app's Dagger object graph: each @Provides method tells the component how to create
 * one dependency, and Dagger passes the results into other methods' parameters. Methods marked
 * @Singleton run at most once per component, while unscoped ones run on every injection. Most
 * objects hang off a few shared roots: the application Context, the Room database, the
 * AuthenticationStore and the ZombieLinkClient. Some methods call sibling methods such as
 * provideContext() or provideSharedPreferencesUtil() directly, and those are plain function calls
 * outside Dagger's scoping.
 */
package com.dalralix.zombies5ktraining.dagger

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import androidx.room.Room

import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager
import com.dalralix.commonlibraries.zombielink.AuthenticationStore
import com.dalralix.commonlibraries.zombielink.GsonHelper
import com.dalralix.commonlibraries.zombielink.ZombieLinkAppMetadata
import com.dalralix.commonlibraries.zombielink.ZombieLinkClient
import com.dalralix.commonlibraries.zombielink.requestManagers.AccountRequestManager
import com.dalralix.commonlibraries.zombielink.requestManagers.EmailSubscriptionRequestManager
import com.dalralix.commonlibraries.zombielink.requestManagers.RunRequestManager
import com.dalralix.commonlibraries.zombielink.requestManagers.SubscriptionRequestManager
import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.gameengine.googleApiManagers.GoogleFitManager
import com.dalralix.gameengine.run.RunNotificationBuilder
import com.dalralix.gameengine.run.RunRecorder
import com.dalralix.gameengine.run.tracker.TrackerFactory
import com.dalralix.gameengine.wear.WearManager
import com.dalralix.libs.audio.playlist.PlaylistHelper
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.account.PlayerRepository
import com.dalralix.zombies5ktraining.app.membership.MembershipManagerProvider
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository
import com.dalralix.zombies5ktraining.app.utils.SharedPreferencesUtil
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository
import com.dalralix.zombies5ktraining.app.workout.run.FitSessionProcessor
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository
import com.dalralix.zombies5ktraining.app.workout.run.RunSyncManager
import com.dalralix.zombies5ktraining.app.workout.run.ui.NotificationBuilder
import com.dalralix.zombies5ktraining.data.MIGRATION_1_2
import com.dalralix.zombies5ktraining.data.RoomDb
import com.dalralix.zombies5ktraining.legacy.MigrationManager

import dagger.Module
import dagger.Provides

import io.realm.Realm

import javax.inject.Provider
import javax.inject.Singleton

/**
 * Holds the Application given at construction, so Dagger cannot create this module itself and the
 * component must be handed an instance.
 */
@Module
class DependencyFactory(private val application: Application) {

    @Provides
    @Singleton
    fun getGsonHelper(): GsonHelper {
        return GsonHelper()
    }

    /**
     * Unscoped, so every injection calls Realm.getDefaultInstance() again, including each get() on
     * the Provider<Realm> passed to MigrationManager; each call opens its own reference-counted
     * Realm instance, which its receiver has to close.
     */
    @Provides
    fun provideRealm(): Realm {
        return Realm.getDefaultInstance()
    }

    /**
     * Returns the application context, not an Activity, so singletons that keep it do not hold a
     * screen alive.
     */
    @Provides
    fun provideContext(): Context {
        return application.applicationContext
    }

    @Provides
    @Singleton
    fun provideRoom(context: Context): RoomDb {
        // Room fails to open a version 1 database file unless a migration path is registered, and
        // MIGRATION_1_2 supplies the path to version 2; being @Singleton, every Provider<RoomDb>
        // in the graph yields this one instance.
        return Room.databaseBuilder(context,
            RoomDb::class.java, "new_database").addMigrations(MIGRATION_1_2).build()
    }

    @Provides
    @Singleton
    fun getNavigator(analyticsManager: AnalyticsManager) = Navigator(analyticsManager)

    /**
     * MembershipManager comes from provideMembershipManager, so building this manager, and the
     * Navigator that needs it, also builds MembershipManagerProvider and everything it depends on.
     */
    @Provides
    @Singleton
    fun getAnalyticsManager(context: Context, membershipManager: MembershipManager) =
        AnalyticsManager(context, membershipManager)

    @Provides
    @Singleton
    internal fun getZombieLinkClient(
        authStore: AuthenticationStore,
        appSettingsRepository: AppSettingsRepository,
        migrationManager: MigrationManager
    ): ZombieLinkClient {

        // get the package info from the package manager
        val packageInfo = try {
            application.packageManager.getPackageInfo(
                application.packageName, 0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w(
                "MainApplication",
                "packing info not found for name: " + application.packageName,
                e
            )
            // A missing package is logged and becomes null, so the client is still created.
            null
        }

        // With packageInfo null, the safe calls pass null for both the install time and the update
        // time.
        val appMetadata = ZombieLinkAppMetadata(
            "FKA",
            "2.6.11",
            344,
            packageInfo?.firstInstallTime,
            packageInfo?.lastUpdateTime
        )

        val client = ZombieLinkClient(false, authStore, false, appMetadata)
        // haspurchased is read once, when the singleton is built; this method does not pass on
        // later changes.
        client.setLegacyStatus(migrationManager.haspurchased)

        return client
    }

    @Provides
    @Singleton
    internal fun getAccountRequestManager(client: ZombieLinkClient, authRepository: AuthenticationStore): AccountRequestManager {
        return AccountRequestManager(client, authRepository)
    }

    @Provides
    @Singleton
    internal fun getRunRequestManager(client: ZombieLinkClient): RunRequestManager {
        return RunRequestManager(client)
    }

    @Provides
    @Singleton
    internal fun getSubscriptionsRequestManager(client: ZombieLinkClient, authenticationStore: AuthenticationStore): SubscriptionRequestManager {
        return SubscriptionRequestManager(client, authenticationStore) {
            // SubscriptionRequestManager supplies the argument, and each call constructs a new
            // SharedPreferencesUtil from the Application through a direct call on this module.
            provideSharedPreferencesUtil().getPreferences(it)
        }
    }

    @Provides
    @Singleton
    internal fun getEmailSubscriptionRequestManager(client: ZombieLinkClient): EmailSubscriptionRequestManager {
        return EmailSubscriptionRequestManager(client)
    }

    @Provides
    @Singleton
    fun getAuthRepository(): AuthenticationStore {
        return AuthenticationStore { provideSharedPreferencesUtil().getPreferences(it) }
    }

    @Provides
    @Singleton
    fun getAppSettingsRepository(context: Context): AppSettingsRepository {
        return AppSettingsRepository(context)
    }

    @Provides
    fun provideRunNotificationBuilder(context: Context): RunNotificationBuilder {
        return NotificationBuilder(context)
    }

    @Provides
    fun provideRunRecorder(
        runRepository: RunRepository,
        workoutRepository: WorkoutRepository,
        runLocationRepository: RunLocationRepository,
        runSyncManager: dagger.Lazy<RunSyncManager>,
        fitSessionProcessor: FitSessionProcessor,
        playerRepository: PlayerRepository
    ): RunRecorder {
        // Returns the app's own RunRecorder under the engine type; its constructor takes
        // runLocationRepository before workoutRepository. Being unscoped, each injection builds a
        // new recorder.
        return com.dalralix.zombies5ktraining.app.workout.run.RunRecorder(
            runRepository,
            runLocationRepository,
            workoutRepository,
            runSyncManager,
            fitSessionProcessor,
            playerRepository
        )
    }

    @Provides
    fun providePlaylistHelper(): PlaylistHelper {
        return PlaylistHelper(provideContext())
    }

    @Provides
    @Singleton
    fun provideSettingsRepository(): SettingsRepository {
        return SettingsRepository(provideContext())
    }

    @Provides
    @Singleton
    fun providePlayerRepository(
        dbProvider: Provider<RoomDb>, authenticationStore: AuthenticationStore
    ): PlayerRepository {
        // Taking Provider<RoomDb> means the database is only built when the repository first calls
        // get().
        return PlayerRepository(dbProvider, authenticationStore)
    }

    @Provides
    fun provideTrackerFactory(
        settingsRepository: SettingsRepository,
        googleFitManager: GoogleFitManager
    ): TrackerFactory {
        return TrackerFactory(provideContext(), settingsRepository, googleFitManager, false)
    }

    @Provides
    @Singleton
    fun provideMembershipManagerProvider(
        workoutRepository: WorkoutRepository,
        migrationManager: MigrationManager,
        subscriptionRequestManager: SubscriptionRequestManager,
        authenticationStore: AuthenticationStore,
        appSettingsRepository: AppSettingsRepository
    ): MembershipManagerProvider {
        return MembershipManagerProvider(
            provideContext(),
            workoutRepository,
            migrationManager,
            subscriptionRequestManager,
            authenticationStore,
            appSettingsRepository,
            provideSharedPreferencesUtil()
        )
    }

    @Provides
    fun provideMembershipManager(membershipManagerProvider: MembershipManagerProvider): MembershipManager {
        // Unscoped, so each request re-reads membershipManager from the singleton provider;
        // earlier receivers keep whatever object they got.
        return membershipManagerProvider.membershipManager
    }

    @Provides
    @Singleton
    fun provideAndroidWearManager(): WearManager {
        return WearManager(provideContext())
    }

    @Provides
    @Singleton
    fun provideGoogleFitManager(): GoogleFitManager {
        return GoogleFitManager(provideContext())
    }

    @Provides
    @Singleton
    fun provideMigrationManager(
        context: Context,
        roomProvider: Provider<RoomDb>,
        realmProvider: Provider<Realm>
    ): MigrationManager {
        // Neither store is opened until MigrationManager calls get() on its Provider.
        return MigrationManager(context, roomProvider, realmProvider)
    }

    @Provides
    @Singleton
    fun provideSharedPreferencesUtil(): SharedPreferencesUtil {
        // Dagger keeps this single instance for injection, while direct calls from inside the
        // module each build another.
        return SharedPreferencesUtil(application)
    }
}
