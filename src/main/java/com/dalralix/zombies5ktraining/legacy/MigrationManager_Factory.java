/*
 * Builds a MigrationManager for Dagger: each get() resolves the Context immediately, but hands
 * over the Room and Realm providers themselves, so neither database is opened when the manager is
 * built.
 */
package com.dalralix.zombies5ktraining.legacy;

import android.content.Context;

import com.dalralix.zombies5ktraining.data.RoomDb;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class MigrationManager_Factory implements Factory<MigrationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RoomDb> roomProvider;

  private final Provider<Realm> realmProvider;

  public MigrationManager_Factory(
      Provider<Context> contextProvider,
      Provider<RoomDb> roomProvider,
      Provider<Realm> realmProvider) {
    this.contextProvider = contextProvider;
    this.roomProvider = roomProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public MigrationManager get() {
    // Only the context is unwrapped here, and each call creates a new manager rather than reusing
    // one.
    return newInstance(contextProvider.get(), roomProvider, realmProvider);
  }

  public static MigrationManager_Factory create(
      Provider<Context> contextProvider,
      Provider<RoomDb> roomProvider,
      Provider<Realm> realmProvider) {
    return new MigrationManager_Factory(contextProvider, roomProvider, realmProvider);
  }

  /**
   * Static entry point with the same wiring, for callers that already hold a Context and the two
   * providers.
   */
  public static MigrationManager newInstance(
      Context context, Provider<RoomDb> roomProvider, Provider<Realm> realmProvider) {
    return new MigrationManager(context, roomProvider, realmProvider);
  }
}
