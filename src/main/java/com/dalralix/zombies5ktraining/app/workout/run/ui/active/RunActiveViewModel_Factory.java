/*
 * Builds RunActiveViewModel instances for dependency injection by holding one javax.inject
 * Provider for each of the eight constructor dependencies. The providers are resolved only when
 * get() is called, and they are resolved again on every call, so the factory itself caches
 * nothing. create() wraps a set of providers in a new factory, and newInstance() is the single
 * place that calls the view model constructor. Both get() and callers that already hold concrete
 * dependencies go through newInstance().
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.active;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.gameengine.format.DistanceFormatter;
import com.dalralix.gameengine.format.DurationFormatter;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.workout.run.RunEventListSorter;
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunRecorder;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunActiveViewModel_Factory implements Factory<RunActiveViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  private final Provider<RunEventListSorter> runEventListSorterProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<RunRecorder> runRecorderProvider;

  public RunActiveViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<RunEventListSorter> runEventListSorterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<RunRecorder> runRecorderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runRepositoryProvider = runRepositoryProvider;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
    this.runEventListSorterProvider = runEventListSorterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
    this.runRecorderProvider = runRecorderProvider;
  }

  @Override
  public RunActiveViewModel get() {
    // Each call resolves all eight providers and builds a new view model. Whether the dependencies
    // it gets are shared or fresh depends on how each provider is bound, not on this factory. The
    // argument order must stay navigator, run repository, location repository, sorter, settings,
    // duration formatter, distance formatter, recorder, matching newInstance exactly; swapping two
    // arguments of the same type would still compile.
    return newInstance(navigatorProvider.get(), runRepositoryProvider.get(), runLocationRepositoryProvider.get(), runEventListSorterProvider.get(), settingsRepositoryProvider.get(), durationFormatterProvider.get(), distanceFormatterProvider.get(), runRecorderProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only stores the providers and resolves none of them.
   */
  public static RunActiveViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<RunEventListSorter> runEventListSorterProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<RunRecorder> runRecorderProvider) {
    return new RunActiveViewModel_Factory(navigatorProvider, runRepositoryProvider, runLocationRepositoryProvider, runEventListSorterProvider, settingsRepositoryProvider, durationFormatterProvider, distanceFormatterProvider, runRecorderProvider);
  }

  /**
   * Builds a view model directly from already resolved dependencies, with no Provider involved.
   * Changes to the view model constructor only need to be mirrored here and in the argument lists
   * above.
   */
  public static RunActiveViewModel newInstance(Navigator navigator, RunRepository runRepository,
      RunLocationRepository runLocationRepository, RunEventListSorter runEventListSorter,
      SettingsRepository settingsRepository, DurationFormatter durationFormatter,
      DistanceFormatter distanceFormatter, RunRecorder runRecorder) {
    return new RunActiveViewModel(navigator, runRepository, runLocationRepository, runEventListSorter, settingsRepository, durationFormatter, distanceFormatter, runRecorder);
  }
}
