/*
 * Dagger factory that builds a WorkoutRepository, passing it the RoomDb provider itself rather
 * than a database. The repository therefore chooses when to call get() on it. Every get()
 * constructs a new repository.
 */
package com.dalralix.zombies5ktraining.app.workout;

import com.dalralix.zombies5ktraining.data.RoomDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutRepository_Factory implements Factory<WorkoutRepository> {
  private final Provider<RoomDb> dbProvider;

  public WorkoutRepository_Factory(Provider<RoomDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WorkoutRepository get() {
    return newInstance(dbProvider);
  }

  public static WorkoutRepository_Factory create(Provider<RoomDb> dbProvider) {
    return new WorkoutRepository_Factory(dbProvider);
  }

  /**
   * Takes the Provider, not a RoomDb, to match the repository constructor.
   */
  public static WorkoutRepository newInstance(Provider<RoomDb> dbProvider) {
    return new WorkoutRepository(dbProvider);
  }
}
