/*
 * Supplies AuthenticationStore by calling DependencyFactory.getAuthRepository on the stored
 * module. That method takes no inputs, so the factory holds no providers, and a null result
 * becomes a NullPointerException through Preconditions.checkNotNullFromProvides.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory_GetAuthRepositoryFactory implements Factory<AuthenticationStore> {
  private final DependencyFactory module;

  public DependencyFactory_GetAuthRepositoryFactory(DependencyFactory module) {
    this.module = module;
  }

  @Override
  public AuthenticationStore get() {
    return getAuthRepository(module);
  }

  public static DependencyFactory_GetAuthRepositoryFactory create(DependencyFactory module) {
    return new DependencyFactory_GetAuthRepositoryFactory(module);
  }

  public static AuthenticationStore getAuthRepository(DependencyFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAuthRepository());
  }
}
