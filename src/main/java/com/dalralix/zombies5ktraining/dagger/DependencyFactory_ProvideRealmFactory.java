/*
 * Supplies the Realm from DependencyFactory.provideRealm through Dagger's Factory interface; get()
 * delegates to the static provideRealm, which makes the actual call.
 */
package com.dalralix.zombies5ktraining.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class DependencyFactory_ProvideRealmFactory implements Factory<Realm> {
  private final DependencyFactory module;

  public DependencyFactory_ProvideRealmFactory(DependencyFactory module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return provideRealm(module);
  }

  public static DependencyFactory_ProvideRealmFactory create(DependencyFactory module) {
    return new DependencyFactory_ProvideRealmFactory(module);
  }

  public static Realm provideRealm(DependencyFactory instance) {
    // A null from the module throws NullPointerException here instead of reaching the class being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRealm());
  }
}
