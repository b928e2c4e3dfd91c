/*
 * Builds a MusicSettingsViewModel for Dagger from four providers. get() resolves each of them in
 * declaration order and passes the four objects to newInstance, which calls the view model
 * constructor. create and the public constructor are two equal ways to make the factory, and
 * newInstance can be used on its own when the four dependencies are already at hand.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.setting;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.libs.audio.playlist.PlaylistHelper;
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager;
import com.dalralix.zombies5ktraining.app.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicSettingsViewModel_Factory implements Factory<MusicSettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PlaylistHelper> playlistHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MusicSettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PlaylistHelper> playlistHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.playlistHelperProvider = playlistHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MusicSettingsViewModel get() {
    // Each call resolves all four providers again and builds a new view model, so this factory
    // caches nothing; whether the dependencies themselves are shared depends on how their
    // providers were bound.
    return newInstance(settingsRepositoryProvider.get(), navigatorProvider.get(), playlistHelperProvider.get(), analyticsManagerProvider.get());
  }

  public static MusicSettingsViewModel_Factory create(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PlaylistHelper> playlistHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MusicSettingsViewModel_Factory(settingsRepositoryProvider, navigatorProvider, playlistHelperProvider, analyticsManagerProvider);
  }

  public static MusicSettingsViewModel newInstance(SettingsRepository settingsRepository,
      Navigator navigator,
      PlaylistHelper playlistHelper,
      AnalyticsManager analyticsManager) {
    return new MusicSettingsViewModel(settingsRepository, navigator, playlistHelper, analyticsManager);
  }
}
