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

@Singleton
@Component(modules = [DependencyFactory::class])
interface DependencyProvider {
    fun getNavigator(): Navigator
    fun getAnalyticsManager(): AnalyticsManager
    fun getAuthRepository(): AuthenticationStore
    fun getAppSettingsRepository(): AppSettingsRepository
    fun getWorkoutRepository(): WorkoutRepository
    fun getPlayerRepository(): PlayerRepository
    fun getRunWearManager(): RunWearManager
    /**
     * dagger.Lazy delays creating RunWearDeleteHandler until the first get(). Later calls on the
     * same Lazy return that same object.
     */
    fun getRunWearDeleteHandlerLazy(): dagger.Lazy<RunWearDeleteHandler>

    /**
     * Provider accessors let callers create objects on demand. For unscoped view models each get()
     * builds a fresh instance, so a screen that needs one stable instance should call it once and
     * keep the result.
     */
    fun getAccountLoginViewModel(): Provider<AccountLoginViewModel>
    fun getAccountRegisterViewModel(): Provider<AccountRegisterViewModel>
    fun getCreditsViewModel(): Provider<CreditsViewModel>
    fun getEmailSubscriptionsViewModel(): Provider<EmailSubscriptionsViewModel>
    fun getEmailSubscriptionSyncManager(): Provider<EmailSubscriptionSyncManager>
    fun getHelpViewModel(): Provider<HelpViewModel>
    fun getTutorialViewModel(): Provider<TutorialViewModel>
    fun getTutorialItemViewModel(): Provider<TutorialItemViewModel>
    fun getSupportViewModel(): Provider<SupportViewModel>
    fun getSupportMenuViewModel(): Provider<MenuViewModel>
    fun getMoreViewModel(): Provider<MoreViewModel>
    fun getMembershipViewModel(): Provider<MembershipViewModel>
    fun getSettingsViewModel(): Provider<SettingsViewModel>
    fun getAppIconsViewModel(): Provider<AppIconsViewModel>
    fun getWorkoutListViewModel(): Provider<WorkoutListViewModel>
    fun getWorkoutDetailViewModel(): Provider<WorkoutDetailViewModel>
    fun getWorkoutLockedViewModel(): Provider<WorkoutLockedViewModel>
    fun getProgressReportViewModel(): Provider<ProgressReportViewModel>
    fun getTrackerSettingsViewModel(): Provider<TrackerSettingsViewModel>
    fun getMusicSettingsViewModel(): Provider<MusicSettingsViewModel>
    /**
     * RunRecorder is unscoped in the module, so each get() yields a new recorder with its own
     * state.
     */
    fun getRunRecorderProvider(): Provider<RunRecorder>
    fun getRunLogViewModel(): Provider<RunLogViewModel>
    /**
     * For a singleton binding such as MigrationManager, the Provider still returns the same
     * instance on every get(). It only defers creation.
     */
    fun getMigrationManagerProvider(): Provider<MigrationManager>
    /**
     * Each get() resolves the membership manager again through MembershipManagerProvider. A caller
     * that keeps the Provider therefore sees the current manager.
     */
    fun getMembershipManager(): Provider<MembershipManager>

    fun getRunShareViewModel(): Provider<RunSharingViewModel>

    fun getRunActiveViewModel(): Provider<RunActiveViewModel>
    fun getRunCountdownViewModel(): Provider<RunCountdownViewModel>
    fun getRunCompleteViewModel(): Provider<RunCompleteViewModel>
    fun getRunNotificationBuilderProvider(): Provider<RunNotificationBuilder>
    fun getAccountSettingsLoginViewModel(): Provider<AccountSettingsLoginViewModel>
    fun getAccountSettingsViewModel(): Provider<AccountSettingsLogoutViewModel>
    fun getRunSyncManager(): Provider<RunSyncManager>
    fun getRunCompletePatcher(): RunCompletePatcher
    fun getSettingsRepository(): SettingsRepository
    fun getAndroidWearManager(): WearManager
    fun getGoogleFitManager(): Provider<GoogleFitManager>
}
