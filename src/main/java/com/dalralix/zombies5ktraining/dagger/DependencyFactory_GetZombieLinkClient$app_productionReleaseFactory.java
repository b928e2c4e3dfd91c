/*
 * Supplies ZombieLinkClient by resolving an AuthenticationStore, an AppSettingsRepository and a
 * MigrationManager from the stored providers. It passes them to the module's
 * getZombieLinkClient$app_productionRelease through the static helper, which throws
 * NullPointerException via Preconditions.checkNotNullFromProvides if the module returns null. The
 * account, email subscription, run and subscription request manager factories in this package all
 * take this client type as an input.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.commonlibraries.zombielink.ZombieLinkClient;
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository;
import com.dalralix.zombies5ktraining.legacy.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetZombieLinkClient$app_productionReleaseFactory implements Factory<ZombieLinkClient> {
  private final DependencyFactory module;

  private final Provider<AuthenticationStore> authStoreProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  /**
   * Resolved eagerly on each get(). The MigrationManager factory in this package, in turn,
   * receives its RoomDb and Realm as unresolved providers.
   */
  private final Provider<MigrationManager> migrationManagerProvider;

  public DependencyFactory_GetZombieLinkClient$app_productionReleaseFactory(DependencyFactory module,
      Provider<AuthenticationStore> authStoreProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<MigrationManager> migrationManagerProvider) {
    this.module = module;
    this.authStoreProvider = authStoreProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.migrationManagerProvider = migrationManagerProvider;
  }

  @Override
  public ZombieLinkClient get() {
    // Argument order fixes the order of resolution: auth store, then settings, then migration
    // manager.
    return getZombieLinkClient$app_productionRelease(module, authStoreProvider.get(), appSettingsRepositoryProvider.get(), migrationManagerProvider.get());
  }

  public static DependencyFactory_GetZombieLinkClient$app_productionReleaseFactory create(DependencyFactory module,
      Provider<AuthenticationStore> authStoreProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<MigrationManager> migrationManagerProvider) {
    return new DependencyFactory_GetZombieLinkClient$app_productionReleaseFactory(module, authStoreProvider, appSettingsRepositoryProvider, migrationManagerProvider);
  }

  public static ZombieLinkClient getZombieLinkClient$app_productionRelease(DependencyFactory instance,
      AuthenticationStore authStore,
      AppSettingsRepository appSettingsRepository,
      MigrationManager migrationManager) {
    return Preconditions.checkNotNullFromProvides(instance.getZombieLinkClient$app_productionRelease(authStore, appSettingsRepository, migrationManager));
  }
}
