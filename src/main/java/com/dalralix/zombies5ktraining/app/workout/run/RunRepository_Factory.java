/*
 * Dagger factory that builds RunRepository. The database provider is passed through unresolved so
 * the repository can obtain the database later. The context is resolved on every get call.
 */
package com.dalralix.zombies5ktraining.app.workout.run;

import android.content.Context;

import com.dalralix.zombies5ktraining.data.RoomDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunRepository_Factory implements Factory<RunRepository> {
  private final Provider<RoomDb> roomProvider;

  private final Provider<Context> contextProvider;

  public RunRepository_Factory(Provider<RoomDb> roomProvider, Provider<Context> contextProvider) {
    this.roomProvider = roomProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RunRepository get() {
    // Only the context is resolved here, and the database provider is passed on as is.
    return newInstance(roomProvider, contextProvider.get());
  }

  public static RunRepository_Factory create(Provider<RoomDb> roomProvider,
      Provider<Context> contextProvider) {
    return new RunRepository_Factory(roomProvider, contextProvider);
  }

  public static RunRepository newInstance(Provider<RoomDb> roomProvider, Context context) {
    return new RunRepository(roomProvider, context);
  }
}
