/*
 * Dagger factory for PlayerRepository. get resolves the AuthenticationStore immediately but passes
 * the RoomDb Provider through unresolved. The repository therefore fetches the database itself
 * whenever it calls get on that provider. create wraps both providers, and newInstance builds the
 * repository from a provider and a ready store.
 */
package com.dalralix.zombies5ktraining.app.account;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.zombies5ktraining.data.RoomDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerRepository_Factory implements Factory<PlayerRepository> {
  private final Provider<RoomDb> roomProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  public PlayerRepository_Factory(Provider<RoomDb> roomProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    this.roomProvider = roomProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
  }

  @Override
  public PlayerRepository get() {
    // The mixed handling is deliberate: the authentication store exists before the repository
    // does, while database creation is deferred to the repository.
    return newInstance(roomProvider, authenticationStoreProvider.get());
  }

  public static PlayerRepository_Factory create(Provider<RoomDb> roomProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    return new PlayerRepository_Factory(roomProvider, authenticationStoreProvider);
  }

  public static PlayerRepository newInstance(Provider<RoomDb> roomProvider,
      AuthenticationStore authenticationStore) {
    return new PlayerRepository(roomProvider, authenticationStore);
  }
}
