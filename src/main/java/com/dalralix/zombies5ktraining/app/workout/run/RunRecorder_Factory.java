/*
 * Dagger factory that builds RunRecorder. get resolves the run, location, workout, Fit session and
 * player dependencies at once. It wraps the sync manager provider in a Lazy through
 * DoubleCheck.lazy, so the sync manager is created only on the recorder's first get, and that one
 * instance is kept. create only stores the providers and newInstance calls the constructor
 * directly.
 */
package com.dalralix.zombies5ktraining.app.workout.run;

import com.dalralix.zombies5ktraining.app.account.PlayerRepository;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunRecorder_Factory implements Factory<RunRecorder> {
  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  /**
   * Resolved only through the Lazy built in get, never directly.
   */
  private final Provider<RunSyncManager> runSyncManagerLazyProvider;

  private final Provider<FitSessionProcessor> fitSessionProcessorProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  public RunRecorder_Factory(Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<RunSyncManager> runSyncManagerLazyProvider,
      Provider<FitSessionProcessor> fitSessionProcessorProvider,
      Provider<PlayerRepository> playerRepositoryProvider) {
    this.runRepositoryProvider = runRepositoryProvider;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.runSyncManagerLazyProvider = runSyncManagerLazyProvider;
    this.fitSessionProcessorProvider = fitSessionProcessorProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public RunRecorder get() {
    // A new FitSessionProcessor is resolved for each recorder unless its provider is scoped, and a
    // new Lazy is made on every call.
    return newInstance(runRepositoryProvider.get(), runLocationRepositoryProvider.get(), workoutRepositoryProvider.get(), DoubleCheck.lazy(runSyncManagerLazyProvider), fitSessionProcessorProvider.get(), playerRepositoryProvider.get());
  }

  public static RunRecorder_Factory create(Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<RunSyncManager> runSyncManagerLazyProvider,
      Provider<FitSessionProcessor> fitSessionProcessorProvider,
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new RunRecorder_Factory(runRepositoryProvider, runLocationRepositoryProvider, workoutRepositoryProvider, runSyncManagerLazyProvider, fitSessionProcessorProvider, playerRepositoryProvider);
  }

  public static RunRecorder newInstance(RunRepository runRepository,
      RunLocationRepository runLocationRepository, WorkoutRepository workoutRepository,
      Lazy<RunSyncManager> runSyncManagerLazy, FitSessionProcessor fitSessionProcessor,
      PlayerRepository playerRepository) {
    return new RunRecorder(runRepository, runLocationRepository, workoutRepository, runSyncManagerLazy, fitSessionProcessor, playerRepository);
  }
}
