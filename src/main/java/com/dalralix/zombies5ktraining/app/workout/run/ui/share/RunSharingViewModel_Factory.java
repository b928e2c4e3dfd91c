/*
 * Dagger Factory that builds RunSharingViewModel from eight providers. The constructor, or create,
 * stores the providers. Each get call pulls one value from every provider and passes them to
 * newInstance, which calls the view model's constructor. Each get therefore returns a new view
 * model, while whether its dependencies are new or shared depends on how each Provider is scoped.
 * newInstance can also be called directly with ready-made objects, skipping the providers.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.share;

import android.content.Context;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.gameengine.format.DistanceFormatter;
import com.dalralix.gameengine.format.DurationFormatter;
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunSharingViewModel_Factory implements Factory<RunSharingViewModel> {
  /**
   * Providers are kept instead of values, so no dependency is resolved until get is called;
   * building the factory does no lookup.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Takes the providers in the order of the view model's constructor arguments. Null providers are
   * not checked here and would only fail once get calls them.
   */
  public RunSharingViewModel_Factory(Provider<Context> contextProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.runRepositoryProvider = runRepositoryProvider;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RunSharingViewModel get() {
    // Arguments are fetched left to right, context first and analytics manager last. If any
    // provider throws, no view model is returned.
    return newInstance(contextProvider.get(), runRepositoryProvider.get(), runLocationRepositoryProvider.get(), settingsRepositoryProvider.get(), durationFormatterProvider.get(), distanceFormatterProvider.get(), navigatorProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameters in the same order; each call
   * makes a separate factory.
   */
  public static RunSharingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RunSharingViewModel_Factory(contextProvider, runRepositoryProvider, runLocationRepositoryProvider, settingsRepositoryProvider, durationFormatterProvider, distanceFormatterProvider, navigatorProvider, analyticsManagerProvider);
  }

  public static RunSharingViewModel newInstance(Context context,
      RunRepository runRepository,
      RunLocationRepository runLocationRepository,
      SettingsRepository settingsRepository,
      DurationFormatter durationFormatter,
      DistanceFormatter distanceFormatter,
      Navigator navigator,
      AnalyticsManager analyticsManager) {
    return new RunSharingViewModel(context, runRepository, runLocationRepository, settingsRepository, durationFormatter, distanceFormatter, navigator, analyticsManager);
  }
}
