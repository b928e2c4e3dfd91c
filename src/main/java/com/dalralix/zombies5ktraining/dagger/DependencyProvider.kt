/*
 * Declares the Dagger component that exposes the graph built from DependencyFactory; Dagger
 * generates its implementation, and callers read its members to get repositories, managers and
 * view models. Since DependencyFactory needs an Application, a module instance must be handed in
 * when the component is created. Types with no @Provides method in the module, such as
 * WorkoutRepository, the view models and RunCompletePatcher, can only come from their own @Inject
 * constructors. Provider<T> members hand back a factory whose get() asks the graph again on each
 * call.
 */
package com.dalralix.zombies5ktraining.dagger

import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager
import com.dalralix.commonlibraries.zombielink.AuthenticationStore
import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.gameengine.googleApiManagers.GoogleFitManager
import com.dalralix.gameengine.run.RunNotificationBuilder
import com.dalralix.gameengine.run.RunRecorder
import com.dalralix.gameengine.wear.RunWearManager
import com.dalralix.gameengine.wear.WearManager
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager
import com.dalralix.zombies5ktraining.app.Navigator
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionSyncManager
import com.dalralix.zombies5ktraining.app.account.PlayerRepository
import com.dalralix.zombies5ktraining.app.account.ui.login.AccountLoginViewModel
import com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel
import com.dalralix.zombies5ktraining.app.account.ui.settings.EmailSubscriptionsViewModel
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialViewModel
import com.dalralix.zombies5ktraining.app.icons.AppIconsViewModel
import com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel
import com.dalralix.zombies5ktraining.app.more.MoreViewModel
import com.dalralix.zombies5ktraining.app.progress.ui.ProgressReportViewModel
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository
import com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel
import com.dalralix.zombies5ktraining.app.support.credits.CreditsViewModel
import com.dalralix.zombies5ktraining.app.support.help.HelpViewModel
import com.dalralix.zombies5ktraining.app.support.menu.MenuViewModel
import com.dalralix.zombies5ktraining.app.support.support.SupportViewModel
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository
import com.dalralix.zombies5ktraining.app.workout.run.RunSyncManager
import com.dalralix.zombies5ktraining.app.workout.run.RunWearDeleteHandler
import com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel
import com.dalralix.zombies5ktraining.app.workout.run.ui.complete.RunCompleteViewModel
import com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel
import com.dalralix.zombies5ktraining.app.workout.run.ui.history.RunLogViewModel
import com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel
import com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel
import com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutLockedViewModel
import com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutListViewModel
import com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel
import com.dalralix.zombies5ktraining.app.workout.ui.setting.TrackerSettingsViewModel
import com.dalralix.zombies5ktraining.data.RunCompletePatcher
import com.dalralix.zombies5ktraining.legacy.MigrationManager

import dagger.Component

import javax.inject.Provider
import javax.inject.Singleton

/**
 * Singletons live per component instance, so two components would share none of them.
 */
@Singleton
@Component(modules = [DependencyFactory::class])
interface DependencyProvider {
    val navigator: Navigator
    val analyticsManager: AnalyticsManager
    val authRepository: AuthenticationStore
    val appSettingsRepository: AppSettingsRepository
    val workoutRepository: WorkoutRepository
    fun getPlayerRepository(): PlayerRepository
    val runWearManager: RunWearManager
    /**
     * Building RunWearDeleteHandler waits until the first get(), after which this Lazy keeps
     * returning the same object.
     */
    val runWearDeleteHandlerLazy: dagger.Lazy<RunWearDeleteHandler>

    /**
     * Whether get() returns a new view model or a shared one depends on each view model class's
     * own scope, which this interface does not set.
     */
    fun getAccountLoginViewModel(): Provider<AccountLoginViewModel>
    fun getAccountRegisterViewModel(): Provider<AccountRegisterViewModel>
    val creditsViewModel: Provider<CreditsViewModel>
    val emailSubscriptionsViewModel: Provider<EmailSubscriptionsViewModel>
    val emailSubscriptionSyncManager: Provider<EmailSubscriptionSyncManager>
    val helpViewModel: Provider<HelpViewModel>
    fun getTutorialViewModel(): Provider<TutorialViewModel>
    fun getTutorialItemViewModel(): Provider<TutorialItemViewModel>
    val supportViewModel: Provider<SupportViewModel>
    val supportMenuViewModel: Provider<MenuViewModel>
    fun getMoreViewModel(): Provider<MoreViewModel>
    fun getMembershipViewModel(): Provider<MembershipViewModel>
    val settingsViewModel: Provider<SettingsViewModel>
    val appIconsViewModel: Provider<AppIconsViewModel>
    fun getWorkoutListViewModel(): Provider<WorkoutListViewModel>
    val workoutDetailViewModel: Provider<WorkoutDetailViewModel>
    val workoutLockedViewModel: Provider<WorkoutLockedViewModel>
    val progressReportViewModel: Provider<ProgressReportViewModel>
    val trackerSettingsViewModel: Provider<TrackerSettingsViewModel>
    val musicSettingsViewModel: Provider<MusicSettingsViewModel>
    /**
     * provideRunRecorder is unscoped, so each get() constructs a new recorder.
     */
    val runRecorderProvider: Provider<RunRecorder>
    val runLogViewModel: Provider<RunLogViewModel>
    val migrationManagerProvider: Provider<MigrationManager>
    /**
     * Each get() reruns provideMembershipManager and so reads the current membershipManager from
     * the singleton provider.
     */
    val membershipManager: Provider<MembershipManager>

    fun getRunShareViewModel(): Provider<RunSharingViewModel>

    fun getRunActiveViewModel(): Provider<RunActiveViewModel>
    fun getRunCountdownViewModel(): Provider<RunCountdownViewModel>
    fun getRunCompleteViewModel(): Provider<RunCompleteViewModel>
    /**
     * Unscoped in the module, so each get() creates a new NotificationBuilder.
     */
    val runNotificationBuilderProvider: Provider<RunNotificationBuilder>
    val accountSettingsLoginViewModel: Provider<AccountSettingsLoginViewModel>
    /**
     * Despite the name, this yields AccountSettingsLogoutViewModel.
     */
    val accountSettingsViewModel: Provider<AccountSettingsLogoutViewModel>
    val runSyncManager: Provider<RunSyncManager>
    val runCompletePatcher: RunCompletePatcher
    val settingsRepository: SettingsRepository
    /**
     * This WearManager singleton is a different type from runWearManager above.
     */
    val androidWearManager: WearManager
    /**
     * GoogleFitManager is a singleton, so get() returns the same instance that TrackerFactory
     * receives.
     */
    val googleFitManager: Provider<GoogleFitManager>
}
