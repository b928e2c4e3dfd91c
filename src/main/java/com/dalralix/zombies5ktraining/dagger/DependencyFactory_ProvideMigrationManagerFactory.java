/*
 * Supplies MigrationManager from DependencyFactory.provideMigrationManager. get() resolves only
 * the Context and passes the RoomDb and Realm providers through unresolved, so this factory itself
 * requests neither database object. The static helper makes the module call and rejects a null
 * result with a NullPointerException through Preconditions.checkNotNullFromProvides.
 */
package com.dalralix.zombies5ktraining.dagger;

import android.content.Context;

import com.dalralix.zombies5ktraining.data.RoomDb;
import com.dalralix.zombies5ktraining.legacy.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class DependencyFactory_ProvideMigrationManagerFactory implements Factory<MigrationManager> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<RoomDb> roomProvider;

  private final Provider<Realm> realmProvider;

  public DependencyFactory_ProvideMigrationManagerFactory(DependencyFactory module,
      Provider<Context> contextProvider,
      Provider<RoomDb> roomProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.roomProvider = roomProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public MigrationManager get() {
    // roomProvider and realmProvider go in as Provider objects, so the module or the manager
    // decides when, and whether, to call get() on them.
    return provideMigrationManager(module, contextProvider.get(), roomProvider, realmProvider);
  }

  public static DependencyFactory_ProvideMigrationManagerFactory create(DependencyFactory module,
      Provider<Context> contextProvider,
      Provider<RoomDb> roomProvider,
      Provider<Realm> realmProvider) {
    return new DependencyFactory_ProvideMigrationManagerFactory(module, contextProvider, roomProvider, realmProvider);
  }

  public static MigrationManager provideMigrationManager(DependencyFactory instance,
      Context context,
      Provider<RoomDb> roomProvider,
      Provider<Realm> realmProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationManager(context, roomProvider, realmProvider));
  }
}
