/*
 * Supplies the SettingsRepository that DependencyFactory.provideSettingsRepository returns,
 * through Dagger's Factory interface. get() and the static method share one path, and a null from
 * the module throws NullPointerException.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.gameengine.configuration.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final DependencyFactory module;

  public DependencyFactory_ProvideSettingsRepositoryFactory(DependencyFactory module) {
    this.module = module;
  }

  @Override
  public SettingsRepository get() {
    // No caching here: each get() produces whatever the module returns on that call.
    return provideSettingsRepository(module);
  }

  public static DependencyFactory_ProvideSettingsRepositoryFactory create(DependencyFactory module) {
    return new DependencyFactory_ProvideSettingsRepositoryFactory(module);
  }

  public static SettingsRepository provideSettingsRepository(DependencyFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository());
  }
}
