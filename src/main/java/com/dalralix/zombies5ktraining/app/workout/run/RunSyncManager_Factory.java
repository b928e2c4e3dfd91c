/*
 * Builds RunSyncManager objects for the dependency injection container from eight providers that
 * the factory holds from the time it is created. On each get call, seven of those providers are
 * wrapped with DoubleCheck.lazy, so the run and location repositories, the request manager, the
 * authentication store, the workout, document bundle and player repositories are only resolved
 * when RunSyncManager first asks for them. The Context is fetched right away. create is the static
 * way to build the factory, and newInstance is where get and any caller that already holds Lazy
 * values reach the constructor.
 */
package com.dalralix.zombies5ktraining.app.workout.run;

import android.content.Context;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.commonlibraries.zombielink.requestManagers.RunRequestManager;
import com.dalralix.zombies5ktraining.app.account.PlayerRepository;
import com.dalralix.zombies5ktraining.app.workout.DocumentBundleRepository;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunSyncManager_Factory implements Factory<RunSyncManager> {
  /**
   * Providers are stored rather than resolved, so building the factory creates none of the
   * dependencies.
   */
  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  private final Provider<RunRequestManager> runRequestManagerProvider;

  private final Provider<AuthenticationStore> authStoreProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  private final Provider<DocumentBundleRepository> documentBundleRepositoryProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<Context> contextProvider;

  public RunSyncManager_Factory(Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<RunRequestManager> runRequestManagerProvider,
      Provider<AuthenticationStore> authStoreProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<DocumentBundleRepository> documentBundleRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider, Provider<Context> contextProvider) {
    this.runRepositoryProvider = runRepositoryProvider;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
    this.runRequestManagerProvider = runRequestManagerProvider;
    this.authStoreProvider = authStoreProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.documentBundleRepositoryProvider = documentBundleRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call returns a new RunSyncManager with new Lazy wrappers, and each wrapper keeps the
   * first value its provider gives. Within one manager a dependency is resolved at most once. Two
   * managers from two get calls resolve their dependencies separately, unless the providers
   * themselves return shared objects.
   */
  @Override
  public RunSyncManager get() {
    return newInstance(DoubleCheck.lazy(runRepositoryProvider),
        DoubleCheck.lazy(runLocationRepositoryProvider),
        DoubleCheck.lazy(runRequestManagerProvider),
        DoubleCheck.lazy(authStoreProvider),
        DoubleCheck.lazy(workoutRepositoryProvider),
        DoubleCheck.lazy(documentBundleRepositoryProvider),
        DoubleCheck.lazy(playerRepositoryProvider),
        contextProvider.get());
  }

  public static RunSyncManager_Factory create(
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<RunRequestManager> runRequestManagerProvider,
      Provider<AuthenticationStore> authStoreProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<DocumentBundleRepository> documentBundleRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider, Provider<Context> contextProvider) {
    return new RunSyncManager_Factory(runRepositoryProvider, runLocationRepositoryProvider,
        runRequestManagerProvider, authStoreProvider, workoutRepositoryProvider,
        documentBundleRepositoryProvider, playerRepositoryProvider, contextProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order and checks nothing, so a
   * null Lazy or Context reaches RunSyncManager unchanged.
   */
  public static RunSyncManager newInstance(Lazy<RunRepository> runRepository,
      Lazy<RunLocationRepository> runLocationRepository, Lazy<RunRequestManager> runRequestManager,
      Lazy<AuthenticationStore> authStore, Lazy<WorkoutRepository> workoutRepository,
      Lazy<DocumentBundleRepository> documentBundleRepository,
      Lazy<PlayerRepository> playerRepository, Context context) {
    return new RunSyncManager(runRepository, runLocationRepository, runRequestManager, authStore,
        workoutRepository, documentBundleRepository, playerRepository, context);
  }
}
