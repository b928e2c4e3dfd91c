/*
 * Builds a WorkoutListViewModel for Dagger. The constructor or create stores six providers. Each
 * get() resolves the context, settings repository and workout repository on the spot, passes the
 * three list item providers through unresolved, and hands all six to newInstance, which calls the
 * view model constructor. Each get() therefore makes a new view model. The list item providers let
 * that view model ask for item view models later, as many times as it needs.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.list;

import android.content.Context;

import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutListViewModel_Factory implements Factory<WorkoutListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  /**
   * Passed on as a Provider rather than an instance, so no ListItemWorkoutViewModel is created
   * when the list view model is built; the next two fields work the same way.
   */
  private final Provider<ListItemWorkoutViewModel> listItemProvider;

  private final Provider<ListItemWorkoutCompletedViewModel> listItemCompletedProvider;

  private final Provider<ListItemGraduateViewModel> graduateItemProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  public WorkoutListViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<ListItemWorkoutViewModel> listItemProvider,
      Provider<ListItemWorkoutCompletedViewModel> listItemCompletedProvider,
      Provider<ListItemGraduateViewModel> graduateItemProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.listItemProvider = listItemProvider;
    this.listItemCompletedProvider = listItemCompletedProvider;
    this.graduateItemProvider = graduateItemProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
  }

  @Override
  public WorkoutListViewModel get() {
    // Java evaluates arguments left to right, so contextProvider is resolved first and
    // workoutRepositoryProvider last; if one of them throws, the later ones are never asked.
    return newInstance(contextProvider.get(), appSettingsRepositoryProvider.get(), listItemProvider, listItemCompletedProvider, graduateItemProvider, workoutRepositoryProvider.get());
  }

  public static WorkoutListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<ListItemWorkoutViewModel> listItemProvider,
      Provider<ListItemWorkoutCompletedViewModel> listItemCompletedProvider,
      Provider<ListItemGraduateViewModel> graduateItemProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider) {
    return new WorkoutListViewModel_Factory(contextProvider, appSettingsRepositoryProvider, listItemProvider, listItemCompletedProvider, graduateItemProvider, workoutRepositoryProvider);
  }

  public static WorkoutListViewModel newInstance(Context context,
      AppSettingsRepository appSettingsRepository,
      Provider<ListItemWorkoutViewModel> listItemProvider,
      Provider<ListItemWorkoutCompletedViewModel> listItemCompletedProvider,
      Provider<ListItemGraduateViewModel> graduateItemProvider,
      WorkoutRepository workoutRepository) {
    return new WorkoutListViewModel(context, appSettingsRepository, listItemProvider, listItemCompletedProvider, graduateItemProvider, workoutRepository);
  }
}
