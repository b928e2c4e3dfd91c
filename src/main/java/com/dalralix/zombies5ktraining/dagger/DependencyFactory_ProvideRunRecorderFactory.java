/*
 * Assembles a RunRecorder from six collaborators through DependencyFactory.provideRunRecorder.
 * get() resolves each provider and hands the results to the static provideRunRecorder, which
 * rejects a null return with NullPointerException. Five dependencies are resolved at once.
 * RunSyncManager is wrapped as a Dagger Lazy, so it is created only when the recorder first asks
 * for it. create() and the constructor only store the providers, and no dependency is touched
 * until get() runs.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.gameengine.run.RunRecorder;
import com.dalralix.zombies5ktraining.app.account.PlayerRepository;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository;
import com.dalralix.zombies5ktraining.app.workout.run.FitSessionProcessor;
import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunSyncManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_ProvideRunRecorderFactory implements Factory<RunRecorder> {
  private final DependencyFactory module;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  /**
   * Kept as a Provider instead of being resolved in get(), because get() turns it into a Lazy.
   */
  private final Provider<RunSyncManager> runSyncManagerProvider;

  private final Provider<FitSessionProcessor> fitSessionProcessorProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  public DependencyFactory_ProvideRunRecorderFactory(DependencyFactory module,
      Provider<RunRepository> runRepositoryProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<RunSyncManager> runSyncManagerProvider,
      Provider<FitSessionProcessor> fitSessionProcessorProvider,
      Provider<PlayerRepository> playerRepositoryProvider) {
    this.module = module;
    this.runRepositoryProvider = runRepositoryProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
    this.runSyncManagerProvider = runSyncManagerProvider;
    this.fitSessionProcessorProvider = fitSessionProcessorProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public RunRecorder get() {
    // DoubleCheck.lazy calls runSyncManagerProvider at most once, on the first Lazy.get(), and
    // returns that same object afterwards. Each RunRecorder built here gets its own Lazy, so two
    // recorders can each trigger one lookup. The other arguments are resolved right now, left to
    // right.
    return provideRunRecorder(module, runRepositoryProvider.get(), workoutRepositoryProvider.get(), runLocationRepositoryProvider.get(), DoubleCheck.lazy(runSyncManagerProvider), fitSessionProcessorProvider.get(), playerRepositoryProvider.get());
  }

  public static DependencyFactory_ProvideRunRecorderFactory create(DependencyFactory module,
      Provider<RunRepository> runRepositoryProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<RunSyncManager> runSyncManagerProvider,
      Provider<FitSessionProcessor> fitSessionProcessorProvider,
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new DependencyFactory_ProvideRunRecorderFactory(module, runRepositoryProvider, workoutRepositoryProvider, runLocationRepositoryProvider, runSyncManagerProvider, fitSessionProcessorProvider, playerRepositoryProvider);
  }

  /**
   * Public so a caller that already has the dependencies can build a recorder without providers;
   * that caller must pass the RunSyncManager already wrapped in a Lazy.
   */
  public static RunRecorder provideRunRecorder(DependencyFactory instance,
      RunRepository runRepository,
      WorkoutRepository workoutRepository,
      RunLocationRepository runLocationRepository,
      Lazy<RunSyncManager> runSyncManager,
      FitSessionProcessor fitSessionProcessor,
      PlayerRepository playerRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRunRecorder(runRepository, workoutRepository, runLocationRepository, runSyncManager, fitSessionProcessor, playerRepository));
  }
}
