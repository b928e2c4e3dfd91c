/*
 * Supplies WearManager by calling DependencyFactory.provideAndroidWearManager on the stored
 * module, with no other inputs. Each get() calls the module again, and
 * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.gameengine.wear.WearManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory_ProvideAndroidWearManagerFactory implements Factory<WearManager> {
  private final DependencyFactory module;

  public DependencyFactory_ProvideAndroidWearManagerFactory(DependencyFactory module) {
    this.module = module;
  }

  @Override
  public WearManager get() {
    return provideAndroidWearManager(module);
  }

  public static DependencyFactory_ProvideAndroidWearManagerFactory create(DependencyFactory module) {
    return new DependencyFactory_ProvideAndroidWearManagerFactory(module);
  }

  public static WearManager provideAndroidWearManager(DependencyFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidWearManager());
  }
}
