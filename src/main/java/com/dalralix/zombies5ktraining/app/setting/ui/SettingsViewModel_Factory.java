/*
 * Supplies SettingsViewModel objects to Dagger from seven stored providers. get() resolves the
 * settings repository, analytics manager and navigator at once. It wraps the Google Fit, wear,
 * migration and membership providers in DoubleCheck.lazy, so those four objects are not requested
 * until the view model first calls get() on the Lazy. create builds the factory from providers;
 * newInstance takes arguments that are already resolved or lazy.
 */
package com.dalralix.zombies5ktraining.app.setting.ui;

import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager;
import com.dalralix.gameengine.googleApiManagers.GoogleFitManager;
import com.dalralix.gameengine.wear.WearManager;
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository;
import com.dalralix.zombies5ktraining.legacy.MigrationManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<GoogleFitManager> googleFitManagerLazyProvider;

  private final Provider<WearManager> androidWearManagerLazyProvider;

  private final Provider<MigrationManager> migrationManagerLazyProvider;

  /**
   * Unlike the three fields above, its name lacks Lazy, yet get() still hands it over as a Lazy,
   * matching the Lazy<MembershipManager> parameter of newInstance.
   */
  private final Provider<MembershipManager> membershipManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  public SettingsViewModel_Factory(Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerLazyProvider,
      Provider<WearManager> androidWearManagerLazyProvider,
      Provider<MigrationManager> migrationManagerLazyProvider,
      Provider<MembershipManager> membershipManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Navigator> navigatorProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.googleFitManagerLazyProvider = googleFitManagerLazyProvider;
    this.androidWearManagerLazyProvider = androidWearManagerLazyProvider;
    this.migrationManagerLazyProvider = migrationManagerLazyProvider;
    this.membershipManagerProvider = membershipManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SettingsViewModel get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once and then caches the
    // result using double-checked locking. New Lazy wrappers are made on each get(), so the
    // caching is per SettingsViewModel: two view models can each trigger their own first fetch of
    // the wear manager.
    return newInstance(appSettingsRepositoryProvider.get(), DoubleCheck.lazy(googleFitManagerLazyProvider), DoubleCheck.lazy(androidWearManagerLazyProvider), DoubleCheck.lazy(migrationManagerLazyProvider), DoubleCheck.lazy(membershipManagerProvider), analyticsManagerProvider.get(), navigatorProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerLazyProvider,
      Provider<WearManager> androidWearManagerLazyProvider,
      Provider<MigrationManager> migrationManagerLazyProvider,
      Provider<MembershipManager> membershipManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Navigator> navigatorProvider) {
    return new SettingsViewModel_Factory(appSettingsRepositoryProvider, googleFitManagerLazyProvider, androidWearManagerLazyProvider, migrationManagerLazyProvider, membershipManagerProvider, analyticsManagerProvider, navigatorProvider);
  }

  /**
   * Argument order follows the SettingsViewModel constructor; the four Lazy parameters let a
   * caller pass deferred values directly without any provider.
   */
  public static SettingsViewModel newInstance(
      AppSettingsRepository appSettingsRepository,
      Lazy<GoogleFitManager> googleFitManagerLazy, Lazy<WearManager> androidWearManagerLazy,
      Lazy<MigrationManager> migrationManagerLazy, Lazy<MembershipManager> membershipManager,
      AnalyticsManager analyticsManager, Navigator navigator) {
    return new SettingsViewModel(appSettingsRepository, googleFitManagerLazy, androidWearManagerLazy, migrationManagerLazy, membershipManager, analyticsManager, navigator);
  }
}
