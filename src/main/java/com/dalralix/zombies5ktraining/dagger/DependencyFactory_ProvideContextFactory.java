/*
 * Supplies the Context binding from DependencyFactory.provideContext, which takes no inputs. A
 * null from the module throws NullPointerException through Preconditions.checkNotNullFromProvides.
 * Context is a declared input of several factories in this package, such as the analytics,
 * settings and migration ones.
 */
package com.dalralix.zombies5ktraining.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory_ProvideContextFactory implements Factory<Context> {
  private final DependencyFactory module;

  public DependencyFactory_ProvideContextFactory(DependencyFactory module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static DependencyFactory_ProvideContextFactory create(DependencyFactory module) {
    return new DependencyFactory_ProvideContextFactory(module);
  }

  public static Context provideContext(DependencyFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
