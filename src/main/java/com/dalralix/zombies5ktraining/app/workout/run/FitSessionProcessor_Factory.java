/*
 * Dagger factory that builds FitSessionProcessor. get resolves the context, Fit manager and
 * workout repository from their providers on every call, so each call yields a new instance with
 * the dependencies current at that time. newInstance calls the constructor directly with ready
 * objects.
 */
package com.dalralix.zombies5ktraining.app.workout.run;

import android.content.Context;

import com.dalralix.gameengine.googleApiManagers.GoogleFitManager;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FitSessionProcessor_Factory implements Factory<FitSessionProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  public FitSessionProcessor_Factory(Provider<Context> contextProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.googleFitManagerProvider = googleFitManagerProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
  }

  @Override
  public FitSessionProcessor get() {
    return newInstance(contextProvider.get(), googleFitManagerProvider.get(), workoutRepositoryProvider.get());
  }

  public static FitSessionProcessor_Factory create(Provider<Context> contextProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider) {
    return new FitSessionProcessor_Factory(contextProvider, googleFitManagerProvider, workoutRepositoryProvider);
  }

  public static FitSessionProcessor newInstance(Context context, GoogleFitManager googleFitManager,
      WorkoutRepository workoutRepository) {
    return new FitSessionProcessor(context, googleFitManager, workoutRepository);
  }
}
