/*
 * Dagger factory that builds RunConfigurationHelper from five dependencies: the document bundle
 * repository, app settings, audio settings factory, tracker factory and navigator. Each field
 * keeps the provider for one of them. get resolves all five providers on every call and passes
 * them in constructor order to newInstance, which returns a new helper each time. create wraps the
 * providers without resolving any, so building the factory does not build the dependencies.
 * Swapping two arguments of the same type would compile, so the parameter order must match the
 * constructor.
 */
package com.dalralix.zombies5ktraining.app.workout.run;

import com.dalralix.gameengine.audio.AudioSettingsFactory;
import com.dalralix.gameengine.run.tracker.TrackerFactory;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository;
import com.dalralix.zombies5ktraining.app.workout.DocumentBundleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunConfigurationHelper_Factory implements Factory<RunConfigurationHelper> {
  private final Provider<DocumentBundleRepository> documentBundleRepositoryProvider;

  private final Provider<AppSettingsRepository> settingsRepositoryProvider;

  private final Provider<AudioSettingsFactory> audioSettingsFactoryProvider;

  private final Provider<TrackerFactory> trackerFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public RunConfigurationHelper_Factory(
      Provider<DocumentBundleRepository> documentBundleRepositoryProvider,
      Provider<AppSettingsRepository> settingsRepositoryProvider,
      Provider<AudioSettingsFactory> audioSettingsFactoryProvider,
      Provider<TrackerFactory> trackerFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.documentBundleRepositoryProvider = documentBundleRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.audioSettingsFactoryProvider = audioSettingsFactoryProvider;
    this.trackerFactoryProvider = trackerFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RunConfigurationHelper get() {
    // Providers are resolved in constructor order. Any scoping is decided by the providers
    // themselves.
    return newInstance(documentBundleRepositoryProvider.get(), settingsRepositoryProvider.get(), audioSettingsFactoryProvider.get(), trackerFactoryProvider.get(), navigatorProvider.get());
  }

  public static RunConfigurationHelper_Factory create(
      Provider<DocumentBundleRepository> documentBundleRepositoryProvider,
      Provider<AppSettingsRepository> settingsRepositoryProvider,
      Provider<AudioSettingsFactory> audioSettingsFactoryProvider,
      Provider<TrackerFactory> trackerFactoryProvider,
      Provider<Navigator> navigatorProvider) {
    return new RunConfigurationHelper_Factory(documentBundleRepositoryProvider, settingsRepositoryProvider, audioSettingsFactoryProvider, trackerFactoryProvider, navigatorProvider);
  }

  public static RunConfigurationHelper newInstance(
      DocumentBundleRepository documentBundleRepository, AppSettingsRepository settingsRepository,
      AudioSettingsFactory audioSettingsFactory, TrackerFactory trackerFactory,
      Navigator navigator) {
    return new RunConfigurationHelper(documentBundleRepository, settingsRepository, audioSettingsFactory, trackerFactory, navigator);
  }
}
