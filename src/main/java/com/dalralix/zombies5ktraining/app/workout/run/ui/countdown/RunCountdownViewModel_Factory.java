/*
 * Builds RunCountdownViewModel instances for dependency injection from a settings repository
 * provider and a navigator provider. Each get() call resolves both providers and constructs a new
 * view model through newInstance. create only wraps the providers in a new factory.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.countdown;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.app.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RunCountdownViewModel_Factory implements Factory<RunCountdownViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public RunCountdownViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Navigator> navigatorProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RunCountdownViewModel get() {
    // Providers are resolved per call, not when the factory is built, so nothing is fetched until
    // a view model is requested.
    return newInstance(settingsRepositoryProvider.get(), navigatorProvider.get());
  }

  public static RunCountdownViewModel_Factory create(Provider<SettingsRepository> settingsRepositoryProvider, Provider<Navigator> navigatorProvider) {
    return new RunCountdownViewModel_Factory(settingsRepositoryProvider, navigatorProvider);
  }

  /** Proxies {@link RunCountdownViewModel#RunCountdownViewModel(SettingsRepository, Navigator)}. */
  public static RunCountdownViewModel newInstance(SettingsRepository settingsRepository, Navigator navigator) {
    return new RunCountdownViewModel(settingsRepository, navigator);
  }
}
