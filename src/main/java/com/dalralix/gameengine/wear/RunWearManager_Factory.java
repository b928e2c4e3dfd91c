/*
 * Dagger factory for RunWearManager. The instance method get resolves a SettingsRepository and a
 * WearManager from their providers and passes them to newInstance. The static create wraps the two
 * providers, and newInstance builds the manager directly from ready objects.
 */
package com.dalralix.gameengine.wear;

import com.dalralix.gameengine.configuration.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunWearManager_Factory implements Factory<RunWearManager> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<WearManager> wearManagerProvider;

  public RunWearManager_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WearManager> wearManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.wearManagerProvider = wearManagerProvider;
  }

  @Override
  public RunWearManager get() {
    // Both providers are queried on each call, and a new RunWearManager is constructed each time.
    return newInstance(settingsRepositoryProvider.get(), wearManagerProvider.get());
  }

  public static RunWearManager_Factory create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WearManager> wearManagerProvider) {
    return new RunWearManager_Factory(settingsRepositoryProvider, wearManagerProvider);
  }

  public static RunWearManager newInstance(SettingsRepository settingsRepository,
      WearManager wearManager) {
    return new RunWearManager(settingsRepository, wearManager);
  }
}
