/*
 * Supplies ProgressReportViewModel objects to Dagger from five stored providers. Each get()
 * resolves the context, the run and workout repositories and the distance formatter at call time.
 * It forwards the week-row provider itself, so the report view model can ask for a
 * ListItemWeekProgressViewModel whenever it needs one. create builds the factory from providers,
 * and newInstance builds the view model directly from resolved objects.
 */
package com.dalralix.zombies5ktraining.app.progress.ui;

import android.content.Context;

import com.dalralix.gameengine.format.DistanceFormatter;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressReportViewModel_Factory implements Factory<ProgressReportViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  /**
   * Passed on unresolved; the receiving view model decides how many row view models it requests.
   */
  private final Provider<ListItemWeekProgressViewModel> weekProgressProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public ProgressReportViewModel_Factory(Provider<Context> contextProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<ListItemWeekProgressViewModel> weekProgressProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    this.contextProvider = contextProvider;
    this.runRepositoryProvider = runRepositoryProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.weekProgressProvider = weekProgressProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public ProgressReportViewModel get() {
    // Argument order must match the ProgressReportViewModel constructor: context, run repository,
    // workout repository, row provider, formatter.
    return newInstance(contextProvider.get(), runRepositoryProvider.get(), workoutRepositoryProvider.get(), weekProgressProvider, distanceFormatterProvider.get());
  }

  public static ProgressReportViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<ListItemWeekProgressViewModel> weekProgressProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    return new ProgressReportViewModel_Factory(contextProvider, runRepositoryProvider, workoutRepositoryProvider, weekProgressProvider, distanceFormatterProvider);
  }

  public static ProgressReportViewModel newInstance(Context context,
      RunRepository runRepository, WorkoutRepository workoutRepository,
      Provider<ListItemWeekProgressViewModel> weekProgressProvider,
      DistanceFormatter distanceFormatter) {
    // Nothing is resolved here; the caller passes ready objects, and the row provider goes through
    // as it is.
    return new ProgressReportViewModel(context, runRepository, workoutRepository, weekProgressProvider, distanceFormatter);
  }
}
