/*
 * Builds a TrackerSettingsViewModel for Dagger. get() resolves a Context, a SettingsRepository and
 * an AnalyticsManager from the stored providers and passes them to newInstance, which calls the
 * view model constructor; create only wraps the constructor.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.setting;

import android.content.Context;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerSettingsViewModel_Factory implements Factory<TrackerSettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TrackerSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TrackerSettingsViewModel get() {
    // Providers are asked in argument order, context first, and every call yields a new view model
    // because this factory keeps no instance of its own.
    return newInstance(contextProvider.get(), settingsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static TrackerSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TrackerSettingsViewModel_Factory(contextProvider, settingsRepositoryProvider, analyticsManagerProvider);
  }

  public static TrackerSettingsViewModel newInstance(Context context,
      SettingsRepository settingsRepository,
      AnalyticsManager analyticsManager) {
    // Static, so a caller can build the view model from dependencies it already holds without
    // going through any Provider.
    return new TrackerSettingsViewModel(context, settingsRepository, analyticsManager);
  }
}
