/*
 * Supplies RunWearDeleteHandler objects to the injection container. Each get call resolves both
 * repository providers right away and passes them to newInstance, which calls the constructor, so
 * every call yields a new handler. create and the constructor only store the providers.
 */
package com.dalralix.zombies5ktraining.app.workout.run;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunWearDeleteHandler_Factory implements Factory<RunWearDeleteHandler> {
  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  public RunWearDeleteHandler_Factory(Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider) {
    this.runRepositoryProvider = runRepositoryProvider;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
  }

  @Override
  public RunWearDeleteHandler get() {
    // Both providers are queried on every call, the run repository first, with no lazy wrapping,
    // so any cost or failure of building a repository happens here.
    return newInstance(runRepositoryProvider.get(), runLocationRepositoryProvider.get());
  }

  public static RunWearDeleteHandler_Factory create(
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider) {
    return new RunWearDeleteHandler_Factory(runRepositoryProvider, runLocationRepositoryProvider);
  }

  /**
   * This is where the handler's constructor is called; it passes the arguments through unchecked.
   */
  public static RunWearDeleteHandler newInstance(RunRepository runRepository,
      RunLocationRepository runLocationRepository) {
    return new RunWearDeleteHandler(runRepository, runLocationRepository);
  }
}
