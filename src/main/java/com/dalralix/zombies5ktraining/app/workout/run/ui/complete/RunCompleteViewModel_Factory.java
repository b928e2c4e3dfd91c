/*
 * Supplies RunCompleteViewModel instances for dependency injection from ten providers. get()
 * resolves nine of them to concrete objects, but hands the ListItemRunSplitViewModel provider
 * itself through to the view model unresolved. The view model can then obtain item view models as
 * many times as it needs after construction. create() wraps the providers in a new factory, and
 * newInstance() is the single place that calls the view model constructor.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.complete;

import android.content.Context;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.gameengine.format.DistanceFormatter;
import com.dalralix.gameengine.format.DurationFormatter;
import com.dalralix.gameengine.wear.WearManager;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.workout.run.RunEventListSorter;
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunCompleteViewModel_Factory implements Factory<RunCompleteViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<RunEventListSorter> runEventListSorterProvider;

  /**
   * Unlike the other fields, this provider is never resolved here. It is passed to the view model
   * as a Provider, so each later get() on it yields a fresh item view model.
   */
  private final Provider<ListItemRunSplitViewModel> splitViewModelProvider;

  private final Provider<WearManager> wearManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  public RunCompleteViewModel_Factory(Provider<Context> contextProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<RunEventListSorter> runEventListSorterProvider,
      Provider<ListItemRunSplitViewModel> splitViewModelProvider,
      Provider<WearManager> wearManagerProvider, Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.runRepositoryProvider = runRepositoryProvider;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
    this.runEventListSorterProvider = runEventListSorterProvider;
    this.splitViewModelProvider = splitViewModelProvider;
    this.wearManagerProvider = wearManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RunCompleteViewModel get() {
    // Nine providers are resolved on every call, while splitViewModelProvider is passed as is. The
    // order must match newInstance: context, run repository, location repository, settings,
    // duration formatter, distance formatter, sorter, split provider, wear manager, navigator.
    // This differs from the order used by the active run factory.
    return newInstance(contextProvider.get(), runRepositoryProvider.get(), runLocationRepositoryProvider.get(), settingsRepositoryProvider.get(), durationFormatterProvider.get(), distanceFormatterProvider.get(), runEventListSorterProvider.get(), splitViewModelProvider, wearManagerProvider.get(), navigatorProvider.get());
  }

  /**
   * Static equivalent of the constructor. It stores the ten providers and resolves none of them.
   */
  public static RunCompleteViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<RunEventListSorter> runEventListSorterProvider,
      Provider<ListItemRunSplitViewModel> splitViewModelProvider,
      Provider<WearManager> wearManagerProvider, Provider<Navigator> navigatorProvider) {
    return new RunCompleteViewModel_Factory(contextProvider, runRepositoryProvider, runLocationRepositoryProvider, settingsRepositoryProvider, durationFormatterProvider, distanceFormatterProvider, runEventListSorterProvider, splitViewModelProvider, wearManagerProvider, navigatorProvider);
  }

  /**
   * The split view model parameter is a Provider rather than an instance. Callers using this
   * method directly must pass something that can produce ListItemRunSplitViewModel objects on
   * demand, not a single item.
   */
  public static RunCompleteViewModel newInstance(Context context, RunRepository runRepository,
      RunLocationRepository runLocationRepository, SettingsRepository settingsRepository,
      DurationFormatter durationFormatter, DistanceFormatter distanceFormatter,
      RunEventListSorter runEventListSorter,
      Provider<ListItemRunSplitViewModel> splitViewModelProvider, WearManager wearManager,
      Navigator navigator) {
    return new RunCompleteViewModel(context, runRepository, runLocationRepository, settingsRepository, durationFormatter, distanceFormatter, runEventListSorter, splitViewModelProvider, wearManager, navigator);
  }
}
