/*
 * Builds a TrackerFactory by resolving a SettingsRepository and a GoogleFitManager from their
 * providers and passing both to DependencyFactory.provideTrackerFactory. get() resolves the
 * providers each time it runs and forwards to the static provideTrackerFactory, which throws
 * NullPointerException if the module returns null.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.gameengine.googleApiManagers.GoogleFitManager;
import com.dalralix.gameengine.run.tracker.TrackerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_ProvideTrackerFactoryFactory implements Factory<TrackerFactory> {
  private final DependencyFactory module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  public DependencyFactory_ProvideTrackerFactoryFactory(DependencyFactory module,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.googleFitManagerProvider = googleFitManagerProvider;
  }

  @Override
  public TrackerFactory get() {
    // The settings provider is resolved before the Google Fit one, because Java evaluates
    // arguments left to right; both are looked up on every call.
    return provideTrackerFactory(module, settingsRepositoryProvider.get(), googleFitManagerProvider.get());
  }

  public static DependencyFactory_ProvideTrackerFactoryFactory create(DependencyFactory module,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerProvider) {
    return new DependencyFactory_ProvideTrackerFactoryFactory(module, settingsRepositoryProvider, googleFitManagerProvider);
  }

  /**
   * Can be called directly with dependencies that are already built, which skips the providers
   * entirely.
   */
  public static TrackerFactory provideTrackerFactory(DependencyFactory instance,
      SettingsRepository settingsRepository,
      GoogleFitManager googleFitManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackerFactory(settingsRepository, googleFitManager));
  }
}
