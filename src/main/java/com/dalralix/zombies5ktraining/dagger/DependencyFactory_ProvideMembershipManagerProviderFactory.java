/*
 * Supplies MembershipManagerProvider from DependencyFactory.provideMembershipManagerProvider,
 * which takes a workout repository, a migration manager, a subscription request manager, an
 * authentication store and an app settings repository. get() resolves all five, in that order, on
 * every call and hands them to the static helper. The helper makes the module call and passes the
 * result through Preconditions.checkNotNullFromProvides, so a null throws NullPointerException. In
 * the factories of this package, SubscriptionRequestManager needs a ZombieLinkClient, which needs
 * the same AuthenticationStore, AppSettingsRepository and MigrationManager types. One request here
 * can therefore reach those bindings more than once unless they are scoped.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.commonlibraries.zombielink.requestManagers.SubscriptionRequestManager;
import com.dalralix.zombies5ktraining.app.membership.MembershipManagerProvider;
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository;
import com.dalralix.zombies5ktraining.legacy.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_ProvideMembershipManagerProviderFactory implements Factory<MembershipManagerProvider> {
  private final DependencyFactory module;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  /**
   * In the factories of this package, this is the only one of the five inputs built on a
   * ZombieLinkClient. A failure there stops get() before the authentication store and settings are
   * resolved.
   */
  private final Provider<SubscriptionRequestManager> subscriptionRequestManagerProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public DependencyFactory_ProvideMembershipManagerProviderFactory(DependencyFactory module,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<SubscriptionRequestManager> subscriptionRequestManagerProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.module = module;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.subscriptionRequestManagerProvider = subscriptionRequestManagerProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public MembershipManagerProvider get() {
    // All five providers are resolved eagerly, and none is passed through as a Provider, unlike
    // the database providers in the MigrationManager factory.
    return provideMembershipManagerProvider(module, workoutRepositoryProvider.get(), migrationManagerProvider.get(), subscriptionRequestManagerProvider.get(), authenticationStoreProvider.get(), appSettingsRepositoryProvider.get());
  }

  public static DependencyFactory_ProvideMembershipManagerProviderFactory create(DependencyFactory module,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<SubscriptionRequestManager> subscriptionRequestManagerProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new DependencyFactory_ProvideMembershipManagerProviderFactory(module, workoutRepositoryProvider, migrationManagerProvider, subscriptionRequestManagerProvider, authenticationStoreProvider, appSettingsRepositoryProvider);
  }

  public static MembershipManagerProvider provideMembershipManagerProvider(DependencyFactory instance,
      WorkoutRepository workoutRepository,
      MigrationManager migrationManager,
      SubscriptionRequestManager subscriptionRequestManager,
      AuthenticationStore authenticationStore,
      AppSettingsRepository appSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipManagerProvider(workoutRepository, migrationManager, subscriptionRequestManager, authenticationStore, appSettingsRepository));
  }
}
