/*
 * Builds and holds the app's object graph from a single DependencyFactory. Builder.build() checks
 * that the factory was set, and the constructor runs initialize() once, which creates one Provider
 * per binding in dependency order. Later factories receive earlier Providers as arguments, so the
 * order of assignments in initialize() is part of the contract. Providers wrapped with
 * DoubleCheck.provider keep one instance for the life of this object; the rest keep none. The
 * interface methods then either call get() and return an instance, hand back the Provider itself
 * so the caller decides when get() runs, or construct a new object directly around cached
 * Providers.
 */
package com.dalralix.zombies5ktraining.dagger;

import android.content.Context;

import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager;
import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.commonlibraries.zombielink.ZombieLinkClient;
import com.dalralix.commonlibraries.zombielink.requestManagers.AccountRequestManager;
import com.dalralix.commonlibraries.zombielink.requestManagers.EmailSubscriptionRequestManager;
import com.dalralix.commonlibraries.zombielink.requestManagers.RunRequestManager;
import com.dalralix.commonlibraries.zombielink.requestManagers.SubscriptionRequestManager;
import com.dalralix.gameengine.audio.AudioSettingsFactory;
import com.dalralix.gameengine.audio.AudioSettingsFactory_Factory;
import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.gameengine.format.DistanceFormatter;
import com.dalralix.gameengine.format.DistanceFormatter_Factory;
import com.dalralix.gameengine.format.DurationFormatter_Factory;
import com.dalralix.gameengine.googleApiManagers.GoogleFitManager;
import com.dalralix.gameengine.run.RunNotificationBuilder;
import com.dalralix.gameengine.run.RunRecorder;
import com.dalralix.gameengine.run.tracker.TrackerFactory;
import com.dalralix.gameengine.wear.RunWearManager;
import com.dalralix.gameengine.wear.WearManager;
import com.dalralix.libs.audio.playlist.PlaylistHelper;
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionRepository;
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionRepository_Factory;
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionSyncManager;
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionSyncManager_Factory;
import com.dalralix.zombies5ktraining.app.account.PlayerRepository;
import com.dalralix.zombies5ktraining.app.account.ui.login.AccountLoginViewModel;
import com.dalralix.zombies5ktraining.app.account.ui.login.AccountLoginViewModel_Factory;
import com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel;
import com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel_Factory;
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel;
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLoginViewModel_Factory;
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel;
import com.dalralix.zombies5ktraining.app.account.ui.settings.AccountSettingsLogoutViewModel_Factory;
import com.dalralix.zombies5ktraining.app.account.ui.settings.EmailSubscriptionsViewModel;
import com.dalralix.zombies5ktraining.app.account.ui.settings.EmailSubscriptionsViewModel_Factory;
import com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel;
import com.dalralix.zombies5ktraining.app.account.ui.settings.ListItemEmailSubViewModel_Factory;
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel;
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel_Factory;
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialViewModel;
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialViewModel_Factory;
import com.dalralix.zombies5ktraining.app.icons.AppIconsViewModel;
import com.dalralix.zombies5ktraining.app.icons.AppIconsViewModel_Factory;
import com.dalralix.zombies5ktraining.app.membership.MembershipManagerProvider;
import com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel;
import com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel_Factory;
import com.dalralix.zombies5ktraining.app.more.MoreViewModel;
import com.dalralix.zombies5ktraining.app.more.MoreViewModel_Factory;
import com.dalralix.zombies5ktraining.app.progress.ui.ListItemWeekProgressViewModel;
import com.dalralix.zombies5ktraining.app.progress.ui.ListItemWeekProgressViewModel_Factory;
import com.dalralix.zombies5ktraining.app.progress.ui.ProgressReportViewModel;
import com.dalralix.zombies5ktraining.app.progress.ui.ProgressReportViewModel_Factory;
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository;
import com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel;
import com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel_Factory;
import com.dalralix.zombies5ktraining.app.support.credits.CreditsViewModel;
import com.dalralix.zombies5ktraining.app.support.credits.CreditsViewModel_Factory;
import com.dalralix.zombies5ktraining.app.support.help.HelpViewModel;
import com.dalralix.zombies5ktraining.app.support.help.HelpViewModel_Factory;
import com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel_Factory;
import com.dalralix.zombies5ktraining.app.support.menu.MenuViewModel;
import com.dalralix.zombies5ktraining.app.support.menu.MenuViewModel_Factory;
import com.dalralix.zombies5ktraining.app.support.support.SupportViewModel;
import com.dalralix.zombies5ktraining.app.support.support.SupportViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.DocumentBundleRepository;
import com.dalralix.zombies5ktraining.app.workout.DocumentBundleRepository_Factory;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.FitSessionProcessor;
import com.dalralix.zombies5ktraining.app.workout.run.FitSessionProcessor_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.RunConfigurationHelper;
import com.dalralix.zombies5ktraining.app.workout.run.RunConfigurationHelper_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.RunEventListSorter;
import com.dalralix.zombies5ktraining.app.workout.run.RunEventListSorter_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.RunRecorder_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.RunSyncManager;
import com.dalralix.zombies5ktraining.app.workout.run.RunSyncManager_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.RunWearDeleteHandler;
import com.dalralix.zombies5ktraining.app.workout.run.RunWearDeleteHandler_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.ui.ListItemAudioEventViewModel;
import com.dalralix.zombies5ktraining.app.workout.run.ui.ListItemAudioEventViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.ui.ListItemPauseEventViewModel;
import com.dalralix.zombies5ktraining.app.workout.run.ui.ListItemPauseEventViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel;
import com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.ui.complete.ListItemRunSplitViewModel;
import com.dalralix.zombies5ktraining.app.workout.run.ui.complete.ListItemRunSplitViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.ui.complete.RunCompleteViewModel;
import com.dalralix.zombies5ktraining.app.workout.run.ui.complete.RunCompleteViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel;
import com.dalralix.zombies5ktraining.app.workout.run.ui.countdown.RunCountdownViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemHeaderViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemRunViewModel;
import com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemRunViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.ui.history.RunLogViewModel;
import com.dalralix.zombies5ktraining.app.workout.run.ui.history.RunLogViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel;
import com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel;
import com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutLockedViewModel;
import com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutLockedViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemGraduateViewModel;
import com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemGraduateViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutCompletedViewModel;
import com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutCompletedViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutViewModel;
import com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutListViewModel;
import com.dalralix.zombies5ktraining.app.workout.ui.list.WorkoutListViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel;
import com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel_Factory;
import com.dalralix.zombies5ktraining.app.workout.ui.setting.TrackerSettingsViewModel;
import com.dalralix.zombies5ktraining.app.workout.ui.setting.TrackerSettingsViewModel_Factory;
import com.dalralix.zombies5ktraining.data.RoomDb;
import com.dalralix.zombies5ktraining.data.RunCompletePatcher;
import com.dalralix.zombies5ktraining.legacy.MigrationManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Every Provider field is assigned exactly once, inside initialize(), and no other method writes
 * to one. A field wrapped in DoubleCheck.provider returns the same instance on every get() and
 * builds it on the first call. The other fields add no caching of their own, so whether a repeated
 * get() repeats the work depends on the factory behind that field.
 */
public final class DaggerDependencyProvider implements DependencyProvider {
  /**
   * Not cached. It is the first field assigned because the Room provider, the migration manager,
   * the app settings repository, the analytics manager and most view-model factories below take
   * it.
   */
  private Provider<Context> provideContextProvider;

  private Provider<WorkoutRepository> workoutRepositoryProvider;

  /**
   * The one cached RoomDb for this component. The workout, run, run-location, email-subscription
   * and player repositories, the migration manager, getWorkoutRepository() and
   * getRunCompletePatcher() all receive this same Provider, so every get() through it returns one
   * database object.
   */
  private Provider<RoomDb> provideRoomProvider;

  /**
   * Not cached, so each get() calls the DependencyFactory's provide method again. Within this
   * class, only the migration manager takes it.
   */
  private Provider<Realm> provideRealmProvider;

  /**
   * Cached. Besides building from context, Room and Realm, it feeds the ZombieLinkClient, the
   * MembershipManagerProvider and SettingsViewModel, and getMigrationManagerProvider() exposes it.
   */
  private Provider<MigrationManager> provideMigrationManagerProvider;

  /**
   * Cached and built from the DependencyFactory alone, so it can be assigned before the client and
   * request managers that take it.
   */
  private Provider<AuthenticationStore> getAuthRepositoryProvider;

  private Provider<AppSettingsRepository> getAppSettingsRepositoryProvider;

  private Provider<Navigator> getNavigatorProvider;

  private Provider<AnalyticsManager> getAnalyticsManagerProvider;

  private Provider<AccountRegisterViewModel> accountRegisterViewModelProvider;

  /**
   * One cached client, shared by the subscriptions, account, run and email-subscription request
   * managers. It is assigned deep inside the getNavigatorProvider statement in initialize(), so
   * only statements after that one may read it.
   */
  private Provider<ZombieLinkClient> getZombieLinkClient$app_productionReleaseProvider;

  private Provider<AccountRequestManager> getAccountRequestManager$app_productionReleaseProvider;

  private Provider<RunRepository> runRepositoryProvider;

  private Provider<RunLocationRepository> runLocationRepositoryProvider;

  private Provider<RunRequestManager> getRunRequestManager$app_productionReleaseProvider;

  private Provider<DocumentBundleRepository> documentBundleRepositoryProvider;

  private Provider<PlayerRepository> providePlayerRepositoryProvider;

  private Provider<RunSyncManager> runSyncManagerProvider;

  private Provider<EmailSubscriptionRepository> emailSubscriptionRepositoryProvider;

  private Provider<EmailSubscriptionRequestManager> getEmailSubscriptionRequestManager$app_productionReleaseProvider;

  private Provider<EmailSubscriptionSyncManager> emailSubscriptionSyncManagerProvider;

  private Provider<SubscriptionRequestManager> getSubscriptionsRequestManager$app_productionReleaseProvider;

  /**
   * The names are close, but this field supplies a cached MembershipManagerProvider, while
   * provideMembershipManagerProvider2 supplies the MembershipManager built from it. The login,
   * settings-login and membership view models take this one.
   */
  private Provider<MembershipManagerProvider> provideMembershipManagerProvider;

  /**
   * Not cached. Each get() asks the DependencyFactory again and passes the one cached
   * MembershipManagerProvider. The analytics manager, the locked-workout, settings, support and
   * more view models, and getMembershipManager() use it.
   */
  private Provider<MembershipManager> provideMembershipManagerProvider2;

  private Provider<AccountLoginViewModel> accountLoginViewModelProvider;

  private Provider<AccountSettingsLogoutViewModel> accountSettingsLogoutViewModelProvider;

  private Provider<AccountSettingsLoginViewModel> accountSettingsLoginViewModelProvider;

  private Provider<ListItemEmailSubViewModel> listItemEmailSubViewModelProvider;

  private Provider<EmailSubscriptionsViewModel> emailSubscriptionsViewModelProvider;

  private Provider<TutorialViewModel> tutorialViewModelProvider;

  private Provider<ListItemWorkoutViewModel> listItemWorkoutViewModelProvider;

  private Provider<ListItemWorkoutCompletedViewModel> listItemWorkoutCompletedViewModelProvider;

  private Provider<ListItemGraduateViewModel> listItemGraduateViewModelProvider;

  private Provider<WorkoutListViewModel> workoutListViewModelProvider;

  private Provider<WorkoutLockedViewModel> workoutLockedViewModelProvider;

  /**
   * The cached gameengine SettingsRepository. It is a separate object from the
   * AppSettingsRepository in getAppSettingsRepositoryProvider, and the formatters, the tracker
   * factory and the run view models read this one.
   */
  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  private Provider<AudioSettingsFactory> audioSettingsFactoryProvider;

  private Provider<GoogleFitManager> provideGoogleFitManagerProvider;

  private Provider<TrackerFactory> provideTrackerFactoryProvider;

  private Provider<RunConfigurationHelper> runConfigurationHelperProvider;

  private Provider<DistanceFormatter> distanceFormatterProvider;

  private Provider<PlaylistHelper> providePlaylistHelperProvider;

  private Provider<WorkoutDetailViewModel> workoutDetailViewModelProvider;

  private Provider<FitSessionProcessor> fitSessionProcessorProvider;

  /**
   * The gameengine RunRecorder, supplied by the DependencyFactory and not cached.
   * getRunRecorderProvider() hands it out.
   */
  private Provider<RunRecorder> provideRunRecorderProvider;

  private Provider<RunNotificationBuilder> provideRunNotificationBuilderProvider;

  /**
   * Cached, so SettingsViewModel, RunCompleteViewModel, getAndroidWearManager() and every
   * RunWearManager from getRunWearManager() share one WearManager.
   */
  private Provider<WearManager> provideAndroidWearManagerProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<ListItemAudioEventViewModel> listItemAudioEventViewModelProvider;

  private Provider<ListItemPauseEventViewModel> listItemPauseEventViewModelProvider;

  private Provider<RunEventListSorter> runEventListSorterProvider;

  private Provider<com.dalralix.zombies5ktraining.app.workout.run.RunRecorder> runRecorderProvider;

  private Provider<RunActiveViewModel> runActiveViewModelProvider;

  private Provider<TrackerSettingsViewModel> trackerSettingsViewModelProvider;

  private Provider<MusicSettingsViewModel> musicSettingsViewModelProvider;

  private Provider<ListItemRunSplitViewModel> listItemRunSplitViewModelProvider;

  private Provider<RunCompleteViewModel> runCompleteViewModelProvider;

  private Provider<RunCountdownViewModel> runCountdownViewModelProvider;

  private Provider<ListItemRunViewModel> listItemRunViewModelProvider;

  private Provider<RunLogViewModel> runLogViewModelProvider;

  private Provider<SupportViewModel> supportViewModelProvider;

  private Provider<MoreViewModel> moreViewModelProvider;

  private Provider<MenuViewModel> menuViewModelProvider;

  private Provider<ListItemWeekProgressViewModel> listItemWeekProgressViewModelProvider;

  private Provider<ProgressReportViewModel> progressReportViewModelProvider;

  private Provider<MembershipViewModel> membershipViewModelProvider;

  private Provider<RunSharingViewModel> runSharingViewModelProvider;

  /**
   * Not cached here. getRunWearDeleteHandlerLazy() adds caching per returned Lazy.
   */
  private Provider<RunWearDeleteHandler> runWearDeleteHandlerProvider;

  private Provider<AppIconsViewModel> appIconsViewModelProvider;

  /**
   * Private, so Builder.build() is the only way in, and by then the factory has been checked for
   * null. All wiring happens here, once, before any getter can run.
   */
  private DaggerDependencyProvider(DependencyFactory dependencyFactoryParam) {
    initialize(dependencyFactoryParam);
  }

  /**
   * Each Builder can build any number of components, and each component holds its own set of
   * cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Java passes a field's current value, so a factory created before a field is assigned would
   * receive null. Each statement therefore only reads fields assigned above it. No get() is called
   * in this method: it builds Provider objects only, and no repository, client or view model is
   * requested from them until a getter runs.
   */
  private void initialize(final DependencyFactory dependencyFactoryParam) {
    this.provideContextProvider = DependencyFactory_ProvideContextFactory.create(dependencyFactoryParam);
    // provideRoomProvider is assigned inside the argument, so the cached Room provider exists
    // before WorkoutRepository_Factory receives it. The workout repository itself is not wrapped
    // in DoubleCheck, so this field keeps no instance.
    this.workoutRepositoryProvider = WorkoutRepository_Factory.create(this.provideRoomProvider = DoubleCheck.provider(DependencyFactory_ProvideRoomFactory.create(dependencyFactoryParam, this.provideContextProvider)));
    this.provideRealmProvider = DependencyFactory_ProvideRealmFactory.create(dependencyFactoryParam);
    // Placed after the context, Room and Realm providers because it takes all three.
    this.provideMigrationManagerProvider = DoubleCheck.provider(DependencyFactory_ProvideMigrationManagerFactory.create(dependencyFactoryParam, provideContextProvider, provideRoomProvider, provideRealmProvider));
    this.getAuthRepositoryProvider = DoubleCheck.provider(DependencyFactory_GetAuthRepositoryFactory.create(dependencyFactoryParam));
    this.getAppSettingsRepositoryProvider = DoubleCheck.provider(DependencyFactory_GetAppSettingsRepositoryFactory.create(dependencyFactoryParam, provideContextProvider));
    // Read from the innermost call outward. The ZombieLinkClient (auth, app settings, migration
    // manager) comes first, then the subscriptions request manager (client, auth), then the cached
    // MembershipManagerProvider (workout repository, migration manager, subscriptions manager,
    // auth, app settings). After that come the uncached MembershipManager, the cached
    // AnalyticsManager (context, MembershipManager) and finally the cached Navigator (analytics).
    // This one statement assigns six fields, each before the enclosing create call receives it.
    // Splitting it into separate statements keeps the same meaning only if they run innermost
    // first.
    this.getNavigatorProvider = DoubleCheck.provider(DependencyFactory_GetNavigatorFactory.create(dependencyFactoryParam, getAnalyticsManagerProvider = DoubleCheck.provider(DependencyFactory_GetAnalyticsManagerFactory.create(dependencyFactoryParam, provideContextProvider, provideMembershipManagerProvider2 = DependencyFactory_ProvideMembershipManagerFactory.create(dependencyFactoryParam, provideMembershipManagerProvider = DoubleCheck.provider(DependencyFactory_ProvideMembershipManagerProviderFactory.create(dependencyFactoryParam, workoutRepositoryProvider, provideMigrationManagerProvider, getSubscriptionsRequestManager$app_productionReleaseProvider = DoubleCheck.provider(DependencyFactory_GetSubscriptionsRequestManager$app_productionReleaseFactory.create(dependencyFactoryParam, getZombieLinkClient$app_productionReleaseProvider = DoubleCheck.provider(DependencyFactory_GetZombieLinkClient$app_productionReleaseFactory.create(dependencyFactoryParam, getAuthRepositoryProvider, getAppSettingsRepositoryProvider, provideMigrationManagerProvider)), getAuthRepositoryProvider)), getAuthRepositoryProvider, getAppSettingsRepositoryProvider)))))));
    // The first statement that needs the Navigator, so it must follow the chain.
    // getAccountRegisterViewModel() returns this Provider itself, and callers choose when get()
    // runs.
    this.accountRegisterViewModelProvider = AccountRegisterViewModel_Factory.create(getNavigatorProvider, provideContextProvider);
    // Reuses the client assigned in the getNavigatorProvider chain above. Moved above that line,
    // it would capture null.
    this.getAccountRequestManager$app_productionReleaseProvider = DoubleCheck.provider(DependencyFactory_GetAccountRequestManager$app_productionReleaseFactory.create(dependencyFactoryParam, getZombieLinkClient$app_productionReleaseProvider, getAuthRepositoryProvider));
    this.runRepositoryProvider = RunRepository_Factory.create(provideRoomProvider, provideContextProvider);
    this.runLocationRepositoryProvider = RunLocationRepository_Factory.create(provideRoomProvider);
    // Shares the one cached client, like the account request manager.
    this.getRunRequestManager$app_productionReleaseProvider = DoubleCheck.provider(DependencyFactory_GetRunRequestManager$app_productionReleaseFactory.create(dependencyFactoryParam, getZombieLinkClient$app_productionReleaseProvider));
    this.documentBundleRepositoryProvider = DocumentBundleRepository_Factory.create(provideContextProvider);
    // Cached and built from Room and auth. Sync managers, the account view models, both
    // RunRecorders, support and membership all read the same player repository.
    this.providePlayerRepositoryProvider = DoubleCheck.provider(DependencyFactory_ProvidePlayerRepositoryFactory.create(dependencyFactoryParam, provideRoomProvider, getAuthRepositoryProvider));
    // Takes eight Providers, all assigned above: the run and location repositories, run request
    // manager, auth, workout repository, document bundle repository, player repository and
    // context. It is not cached, and the same Provider goes to the login, logout and
    // settings-login view models, both RunRecorders and getRunSyncManager().
    this.runSyncManagerProvider = RunSyncManager_Factory.create(runRepositoryProvider, runLocationRepositoryProvider, getRunRequestManager$app_productionReleaseProvider, getAuthRepositoryProvider, workoutRepositoryProvider, documentBundleRepositoryProvider, providePlayerRepositoryProvider, provideContextProvider);
    this.emailSubscriptionRepositoryProvider = EmailSubscriptionRepository_Factory.create(provideRoomProvider);
    this.getEmailSubscriptionRequestManager$app_productionReleaseProvider = DoubleCheck.provider(DependencyFactory_GetEmailSubscriptionRequestManager$app_productionReleaseFactory.create(dependencyFactoryParam, getZombieLinkClient$app_productionReleaseProvider));
    // Must precede the three account view models below, which each take this sync manager
    // alongside runSyncManagerProvider.
    this.emailSubscriptionSyncManagerProvider = EmailSubscriptionSyncManager_Factory.create(emailSubscriptionRepositoryProvider, getEmailSubscriptionRequestManager$app_productionReleaseProvider, getAuthRepositoryProvider, provideContextProvider);
    // Takes the cached MembershipManagerProvider, not the uncached MembershipManager that
    // provideMembershipManagerProvider2 supplies.
    this.accountLoginViewModelProvider = AccountLoginViewModel_Factory.create(getNavigatorProvider, getAccountRequestManager$app_productionReleaseProvider, runSyncManagerProvider, emailSubscriptionSyncManagerProvider, runRepositoryProvider, providePlayerRepositoryProvider, getAuthRepositoryProvider, provideMembershipManagerProvider);
    // Needs the subscriptions request manager and analytics assigned in the getNavigatorProvider
    // chain above.
    this.accountSettingsLogoutViewModelProvider = AccountSettingsLogoutViewModel_Factory.create(getAuthRepositoryProvider, runSyncManagerProvider, emailSubscriptionSyncManagerProvider, provideContextProvider, getNavigatorProvider, getSubscriptionsRequestManager$app_productionReleaseProvider, providePlayerRepositoryProvider, getAnalyticsManagerProvider);
    // Takes both the account request manager and the analytics manager, so it depends on the
    // getNavigatorProvider chain and on the account request manager statement.
    this.accountSettingsLoginViewModelProvider = AccountSettingsLoginViewModel_Factory.create(getAuthRepositoryProvider, getAccountRequestManager$app_productionReleaseProvider, runSyncManagerProvider, emailSubscriptionSyncManagerProvider, getNavigatorProvider, runRepositoryProvider, providePlayerRepositoryProvider, getAnalyticsManagerProvider, provideMembershipManagerProvider);
    this.listItemEmailSubViewModelProvider = ListItemEmailSubViewModel_Factory.create(emailSubscriptionRepositoryProvider);
    // Receives the item view model's Provider rather than an instance, so item view models are
    // created only when EmailSubscriptionsViewModel calls get(), not here.
    this.emailSubscriptionsViewModelProvider = EmailSubscriptionsViewModel_Factory.create(emailSubscriptionRepositoryProvider, emailSubscriptionSyncManagerProvider, listItemEmailSubViewModelProvider);
    // TutorialItemViewModel_Factory.create() is called inline and not stored.
    // getTutorialItemViewModel() calls it again, so callers of that getter hold a different
    // Provider object from the one inside this view model.
    this.tutorialViewModelProvider = TutorialViewModel_Factory.create(TutorialItemViewModel_Factory.create(), getAppSettingsRepositoryProvider, getNavigatorProvider, provideContextProvider);
    this.listItemWorkoutViewModelProvider = ListItemWorkoutViewModel_Factory.create(provideContextProvider, getNavigatorProvider);
    this.listItemWorkoutCompletedViewModelProvider = ListItemWorkoutCompletedViewModel_Factory.create(provideContextProvider, getNavigatorProvider);
    this.listItemGraduateViewModelProvider = ListItemGraduateViewModel_Factory.create(provideContextProvider, getNavigatorProvider);
    // Gets the three list-item Providers assigned just above, so each statement must stay before
    // this one.
    this.workoutListViewModelProvider = WorkoutListViewModel_Factory.create(provideContextProvider, getAppSettingsRepositoryProvider, listItemWorkoutViewModelProvider, listItemWorkoutCompletedViewModelProvider, listItemGraduateViewModelProvider, workoutRepositoryProvider);
    // Takes the uncached MembershipManager, so each locked-workout view model's get() on it
    // reaches the DependencyFactory again.
    this.workoutLockedViewModelProvider = WorkoutLockedViewModel_Factory.create(provideContextProvider, getNavigatorProvider, provideMembershipManagerProvider2, workoutRepositoryProvider);
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(DependencyFactory_ProvideSettingsRepositoryFactory.create(dependencyFactoryParam));
    this.audioSettingsFactoryProvider = AudioSettingsFactory_Factory.create(provideSettingsRepositoryProvider);
    this.provideGoogleFitManagerProvider = DoubleCheck.provider(DependencyFactory_ProvideGoogleFitManagerFactory.create(dependencyFactoryParam));
    // Not cached. Each get() asks the DependencyFactory again and passes the one cached
    // SettingsRepository and GoogleFitManager.
    this.provideTrackerFactoryProvider = DependencyFactory_ProvideTrackerFactoryFactory.create(dependencyFactoryParam, provideSettingsRepositoryProvider, provideGoogleFitManagerProvider);
    // Depends on the audio settings and tracker factories from the two statements before it, as
    // well as on the document bundle repository and the navigator.
    this.runConfigurationHelperProvider = RunConfigurationHelper_Factory.create(documentBundleRepositoryProvider, getAppSettingsRepositoryProvider, audioSettingsFactoryProvider, provideTrackerFactoryProvider, getNavigatorProvider);
    this.distanceFormatterProvider = DistanceFormatter_Factory.create(provideContextProvider, provideSettingsRepositoryProvider);
    this.providePlaylistHelperProvider = DependencyFactory_ProvidePlaylistHelperFactory.create(dependencyFactoryParam);
    // DurationFormatter_Factory.create() is called inline here and at six more view-model and item
    // factories. No DurationFormatter field exists, so each consumer holds its own Provider
    // object.
    this.workoutDetailViewModelProvider = WorkoutDetailViewModel_Factory.create(provideContextProvider, workoutRepositoryProvider, runRepositoryProvider, provideSettingsRepositoryProvider, runConfigurationHelperProvider, distanceFormatterProvider, DurationFormatter_Factory.create(), getNavigatorProvider, providePlaylistHelperProvider);
    this.fitSessionProcessorProvider = FitSessionProcessor_Factory.create(provideContextProvider, provideGoogleFitManagerProvider, workoutRepositoryProvider);
    // Takes the same six Providers as the app's runRecorderProvider, but passes the workout
    // repository before the location repository, where the app's factory takes them the other way
    // round.
    this.provideRunRecorderProvider = DependencyFactory_ProvideRunRecorderFactory.create(dependencyFactoryParam, runRepositoryProvider, workoutRepositoryProvider, runLocationRepositoryProvider, runSyncManagerProvider, fitSessionProcessorProvider, providePlayerRepositoryProvider);
    this.provideRunNotificationBuilderProvider = DependencyFactory_ProvideRunNotificationBuilderFactory.create(dependencyFactoryParam, provideContextProvider);
    this.provideAndroidWearManagerProvider = DoubleCheck.provider(DependencyFactory_ProvideAndroidWearManagerFactory.create(dependencyFactoryParam));
    // Collects seven Providers, among them the cached migration manager and wear manager and the
    // uncached MembershipManager.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(getAppSettingsRepositoryProvider, provideGoogleFitManagerProvider, provideAndroidWearManagerProvider, provideMigrationManagerProvider, provideMembershipManagerProvider2, getAnalyticsManagerProvider, getNavigatorProvider);
    this.listItemAudioEventViewModelProvider = ListItemAudioEventViewModel_Factory.create(provideContextProvider);
    this.listItemPauseEventViewModelProvider = ListItemPauseEventViewModel_Factory.create(provideContextProvider, DurationFormatter_Factory.create());
    // Needs the audio-event and pause-event item Providers from the two statements before it. The
    // run active and run complete view models share this sorter's Provider.
    this.runEventListSorterProvider = RunEventListSorter_Factory.create(listItemAudioEventViewModelProvider, listItemPauseEventViewModelProvider);
    // This is the app's own RunRecorder type, different from the gameengine one in
    // provideRunRecorderProvider above, although it takes the same dependencies. Only
    // RunActiveViewModel receives it, and each get() builds it through its factory.
    this.runRecorderProvider = RunRecorder_Factory.create(runRepositoryProvider, runLocationRepositoryProvider, workoutRepositoryProvider, runSyncManagerProvider, fitSessionProcessorProvider, providePlayerRepositoryProvider);
    // Its last argument is the app's runRecorderProvider, so this statement must follow that
    // assignment.
    this.runActiveViewModelProvider = RunActiveViewModel_Factory.create(getNavigatorProvider, runRepositoryProvider, runLocationRepositoryProvider, runEventListSorterProvider, provideSettingsRepositoryProvider, DurationFormatter_Factory.create(), distanceFormatterProvider, runRecorderProvider);
    this.trackerSettingsViewModelProvider = TrackerSettingsViewModel_Factory.create(provideContextProvider, provideSettingsRepositoryProvider, getAnalyticsManagerProvider);
    this.musicSettingsViewModelProvider = MusicSettingsViewModel_Factory.create(provideSettingsRepositoryProvider, getNavigatorProvider, providePlaylistHelperProvider, getAnalyticsManagerProvider);
    this.listItemRunSplitViewModelProvider = ListItemRunSplitViewModel_Factory.create(provideContextProvider, provideSettingsRepositoryProvider, DurationFormatter_Factory.create());
    // Takes ten Providers, including the event sorter, the split item Provider from the statement
    // above and the cached wear manager.
    this.runCompleteViewModelProvider = RunCompleteViewModel_Factory.create(provideContextProvider, runRepositoryProvider, runLocationRepositoryProvider, provideSettingsRepositoryProvider, DurationFormatter_Factory.create(), distanceFormatterProvider, runEventListSorterProvider, listItemRunSplitViewModelProvider, provideAndroidWearManagerProvider, getNavigatorProvider);
    this.runCountdownViewModelProvider = RunCountdownViewModel_Factory.create(provideSettingsRepositoryProvider, getNavigatorProvider);
    this.listItemRunViewModelProvider = ListItemRunViewModel_Factory.create(provideContextProvider, getNavigatorProvider, distanceFormatterProvider, DurationFormatter_Factory.create());
    // ListItemHeaderViewModel_Factory.create() is built inline and used only here.
    this.runLogViewModelProvider = RunLogViewModel_Factory.create(provideContextProvider, ListItemHeaderViewModel_Factory.create(), listItemRunViewModelProvider, runRepositoryProvider, runLocationRepositoryProvider);
    this.supportViewModelProvider = SupportViewModel_Factory.create(providePlayerRepositoryProvider, provideMembershipManagerProvider2);
    // MenuItemViewModel_Factory.create() is called separately here and for the menu view model
    // below, so the two view models hold different Provider objects.
    this.moreViewModelProvider = MoreViewModel_Factory.create(getNavigatorProvider, MenuItemViewModel_Factory.create(), provideContextProvider, provideMembershipManagerProvider2);
    this.menuViewModelProvider = MenuViewModel_Factory.create(getNavigatorProvider, MenuItemViewModel_Factory.create(), provideContextProvider);
    this.listItemWeekProgressViewModelProvider = ListItemWeekProgressViewModel_Factory.create(provideContextProvider);
    this.progressReportViewModelProvider = ProgressReportViewModel_Factory.create(provideContextProvider, runRepositoryProvider, workoutRepositoryProvider, listItemWeekProgressViewModelProvider, distanceFormatterProvider);
    // Takes the cached MembershipManagerProvider, as the login view models do, rather than the
    // MembershipManager.
    this.membershipViewModelProvider = MembershipViewModel_Factory.create(provideContextProvider, getNavigatorProvider, provideMembershipManagerProvider, getAuthRepositoryProvider, providePlayerRepositoryProvider);
    this.runSharingViewModelProvider = RunSharingViewModel_Factory.create(provideContextProvider, runRepositoryProvider, runLocationRepositoryProvider, provideSettingsRepositoryProvider, DurationFormatter_Factory.create(), distanceFormatterProvider, getNavigatorProvider, getAnalyticsManagerProvider);
    // Needs only the run and location repositories. It stays uncached; see
    // getRunWearDeleteHandlerLazy().
    this.runWearDeleteHandlerProvider = RunWearDeleteHandler_Factory.create(runRepositoryProvider, runLocationRepositoryProvider);
    // The last assignment. It only needs the Navigator, so it could sit anywhere after the chain.
    this.appIconsViewModelProvider = AppIconsViewModel_Factory.create(getNavigatorProvider);
  }

  /**
   * Forces the whole getNavigatorProvider chain in initialize() to build on first call. After that
   * it returns the same cached Navigator.
   */
  @Override
  public Navigator getNavigator() {
    return getNavigatorProvider.get();
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    // Returns the one cached AnalyticsManager, the same instance the Navigator and every view
    // model that takes analytics received.
    return getAnalyticsManagerProvider.get();
  }

  @Override
  public Provider<AccountRegisterViewModel> getAccountRegisterViewModel() {
    // Returns the Provider, not an instance, so no view model is made until the caller calls
    // get().
    return accountRegisterViewModelProvider;
  }

  @Override
  public Provider<AccountLoginViewModel> getAccountLoginViewModel() {
    return accountLoginViewModelProvider;
  }

  @Override
  public Provider<AccountSettingsLogoutViewModel> getAccountSettingsViewModel() {
    // Supplies AccountSettingsLogoutViewModel, the view model built with the subscriptions request
    // manager and analytics.
    return accountSettingsLogoutViewModelProvider;
  }

  @Override
  public Provider<AccountSettingsLoginViewModel> getAccountSettingsLoginViewModel() {
    return accountSettingsLoginViewModelProvider;
  }

  @Override
  public Provider<EmailSubscriptionsViewModel> getEmailSubscriptionsViewModel() {
    return emailSubscriptionsViewModelProvider;
  }

  @Override
  public Provider<TutorialViewModel> getTutorialViewModel() {
    return tutorialViewModelProvider;
  }

  @Override
  public Provider<TutorialItemViewModel> getTutorialItemViewModel() {
    // Calls create() on each call, so every result is a fresh Provider object, distinct from the
    // one held by tutorialViewModelProvider.
    return TutorialItemViewModel_Factory.create();
  }

  @Override
  public Provider<WorkoutListViewModel> getWorkoutListViewModel() {
    return workoutListViewModelProvider;
  }

  @Override
  public Provider<WorkoutLockedViewModel> getWorkoutLockedViewModel() {
    return workoutLockedViewModelProvider;
  }

  @Override
  public Provider<WorkoutDetailViewModel> getWorkoutDetailViewModel() {
    return workoutDetailViewModelProvider;
  }

  @Override
  public Provider<RunRecorder> getRunRecorderProvider() {
    // Returns the gameengine RunRecorder from the DependencyFactory, not the app's
    // runRecorderProvider.
    return provideRunRecorderProvider;
  }

  @Override
  public Provider<RunNotificationBuilder> getRunNotificationBuilderProvider() {
    return provideRunNotificationBuilderProvider;
  }

  @Override
  public Provider<SettingsViewModel> getSettingsViewModel() {
    return settingsViewModelProvider;
  }

  @Override
  public Provider<RunActiveViewModel> getRunActiveViewModel() {
    return runActiveViewModelProvider;
  }

  @Override
  public Provider<TrackerSettingsViewModel> getTrackerSettingsViewModel() {
    return trackerSettingsViewModelProvider;
  }

  @Override
  public Provider<MusicSettingsViewModel> getMusicSettingsViewModel() {
    return musicSettingsViewModelProvider;
  }

  @Override
  public AuthenticationStore getAuthRepository() {
    // Returns the cached store, the same one every request manager and the player repository
    // received.
    return getAuthRepositoryProvider.get();
  }

  @Override
  public PlayerRepository getPlayerRepository() {
    return providePlayerRepositoryProvider.get();
  }

  @Override
  public WorkoutRepository getWorkoutRepository() {
    // Builds a new WorkoutRepository on each call, directly and not through
    // workoutRepositoryProvider. It hands over the cached Room Provider, so separate repositories
    // all get the one RoomDb from it.
    return new WorkoutRepository(provideRoomProvider);
  }

  @Override
  public RunCompletePatcher getRunCompletePatcher() {
    // A new patcher on each call, built around the cached Room Provider. No field holds it.
    return new RunCompletePatcher(provideRoomProvider);
  }

  @Override
  public Provider<RunCompleteViewModel> getRunCompleteViewModel() {
    return runCompleteViewModelProvider;
  }

  @Override
  public Provider<RunCountdownViewModel> getRunCountdownViewModel() {
    return runCountdownViewModelProvider;
  }

  @Override
  public Provider<RunLogViewModel> getRunLogViewModel() {
    return runLogViewModelProvider;
  }

  @Override
  public Provider<RunSyncManager> getRunSyncManager() {
    // Returns the uncached Provider that the account view models and both RunRecorders also hold.
    return runSyncManagerProvider;
  }

  @Override
  public Provider<EmailSubscriptionSyncManager> getEmailSubscriptionSyncManager() {
    return emailSubscriptionSyncManagerProvider;
  }

  @Override
  public Provider<SupportViewModel> getSupportViewModel() {
    return supportViewModelProvider;
  }

  @Override
  public Provider<HelpViewModel> getHelpViewModel() {
    // No field holds this Provider; a new one is created on each call.
    return HelpViewModel_Factory.create();
  }

  @Override
  public Provider<CreditsViewModel> getCreditsViewModel() {
    // Same pattern as getHelpViewModel(): a new Provider on each call.
    return CreditsViewModel_Factory.create();
  }

  @Override
  public Provider<MoreViewModel> getMoreViewModel() {
    return moreViewModelProvider;
  }

  @Override
  public Provider<MenuViewModel> getSupportMenuViewModel() {
    return menuViewModelProvider;
  }

  @Override
  public Provider<MigrationManager> getMigrationManagerProvider() {
    // The Provider is cached, so every get() returns the one MigrationManager that the client and
    // membership chain were built with.
    return provideMigrationManagerProvider;
  }

  @Override
  public Provider<ProgressReportViewModel> getProgressReportViewModel() {
    return progressReportViewModelProvider;
  }

  @Override
  public Provider<MembershipViewModel> getMembershipViewModel() {
    return membershipViewModelProvider;
  }

  @Override
  public SettingsRepository getSettingsRepository() {
    // The gameengine settings repository, not the AppSettingsRepository returned by
    // getAppSettingsRepository().
    return provideSettingsRepositoryProvider.get();
  }

  @Override
  public AppSettingsRepository getAppSettingsRepository() {
    return getAppSettingsRepositoryProvider.get();
  }

  @Override
  public WearManager getAndroidWearManager() {
    // Returns the one cached WearManager.
    return provideAndroidWearManagerProvider.get();
  }

  @Override
  public RunWearManager getRunWearManager() {
    // A new RunWearManager on each call. Both arguments come from cached Providers, so every
    // RunWearManager shares one SettingsRepository and one WearManager. The get() calls run here,
    // so the first call may be what builds those two.
    return new RunWearManager(provideSettingsRepositoryProvider.get(), provideAndroidWearManagerProvider.get());
  }

  @Override
  public Provider<MembershipManager> getMembershipManager() {
    // The MembershipManager Provider is uncached, so each get() on the result asks the
    // DependencyFactory again.
    return provideMembershipManagerProvider2;
  }

  @Override
  public Provider<RunSharingViewModel> getRunShareViewModel() {
    return runSharingViewModelProvider;
  }

  @Override
  public Provider<GoogleFitManager> getGoogleFitManager() {
    // Cached, so every get() on the returned Provider yields the same manager.
    return provideGoogleFitManagerProvider;
  }

  @Override
  public Lazy<RunWearDeleteHandler> getRunWearDeleteHandlerLazy() {
    // Wraps the uncached Provider in a new Lazy on each call. A Lazy calls the Provider on its own
    // first get() and keeps that result, so two calls to this method give two Lazys that do not
    // share a handler.
    return DoubleCheck.lazy(runWearDeleteHandlerProvider);
  }

  @Override
  public Provider<AppIconsViewModel> getAppIconsViewModel() {
    // Returns the Provider, so each view model is created only when the caller calls get().
    return appIconsViewModelProvider;
  }

  /**
   * The DependencyFactory is the only input; every binding in the graph is derived from it.
   */
  public static final class Builder {
    /**
     * Null until dependencyFactory() is called, and build() refuses to proceed while it is.
     */
    private DependencyFactory dependencyFactory;

    private Builder() {
    }

    public Builder dependencyFactory(DependencyFactory dependencyFactory) {
      // Rejects null immediately with a NullPointerException, so the failure points at this setter
      // call rather than at build().
      this.dependencyFactory = Preconditions.checkNotNull(dependencyFactory);
      return this;
    }

    public DependencyProvider build() {
      // Throws IllegalStateException if dependencyFactory() was never called. Each call returns a
      // new component, so calling build() twice gives two graphs with separate singletons.
      Preconditions.checkBuilderRequirement(dependencyFactory, DependencyFactory.class);
      return new DaggerDependencyProvider(dependencyFactory);
    }
  }
}
