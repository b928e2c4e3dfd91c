/*
 * Supplies PlayerRepository from DependencyFactory.providePlayerRepository. It passes an
 * AuthenticationStore resolved on each get() and the RoomDb provider unresolved. The static helper
 * makes the module call and throws NullPointerException via Preconditions.checkNotNullFromProvides
 * if the module returns null.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.zombies5ktraining.app.account.PlayerRepository;
import com.dalralix.zombies5ktraining.data.RoomDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_ProvidePlayerRepositoryFactory implements Factory<PlayerRepository> {
  private final DependencyFactory module;

  /**
   * Kept as a Provider and passed on unresolved, so creating a PlayerRepository does not by itself
   * ask for a RoomDb; the receiving side calls get() on it whenever it chooses.
   */
  private final Provider<RoomDb> dbProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  public DependencyFactory_ProvidePlayerRepositoryFactory(DependencyFactory module,
      Provider<RoomDb> dbProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
  }

  @Override
  public PlayerRepository get() {
    return providePlayerRepository(module, dbProvider, authenticationStoreProvider.get());
  }

  public static DependencyFactory_ProvidePlayerRepositoryFactory create(DependencyFactory module,
      Provider<RoomDb> dbProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    return new DependencyFactory_ProvidePlayerRepositoryFactory(module, dbProvider, authenticationStoreProvider);
  }

  public static PlayerRepository providePlayerRepository(DependencyFactory instance,
      Provider<RoomDb> dbProvider,
      AuthenticationStore authenticationStore) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerRepository(dbProvider, authenticationStore));
  }
}
