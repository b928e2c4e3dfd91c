/*
 * Dagger factory that builds RunLocationRepository and hands it the database provider itself, so
 * the database is only obtained when the repository asks for it.
 */
package com.dalralix.zombies5ktraining.app.workout.run;

import com.dalralix.zombies5ktraining.data.RoomDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunLocationRepository_Factory implements Factory<RunLocationRepository> {
  private final Provider<RoomDb> roomProvider;

  public RunLocationRepository_Factory(Provider<RoomDb> roomProvider) {
    this.roomProvider = roomProvider;
  }

  @Override
  public RunLocationRepository get() {
    return newInstance(roomProvider);
  }

  public static RunLocationRepository_Factory create(Provider<RoomDb> roomProvider) {
    return new RunLocationRepository_Factory(roomProvider);
  }

  public static RunLocationRepository newInstance(Provider<RoomDb> roomProvider) {
    return new RunLocationRepository(roomProvider);
  }
}
