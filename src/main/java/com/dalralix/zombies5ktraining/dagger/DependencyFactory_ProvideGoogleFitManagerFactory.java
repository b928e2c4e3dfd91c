/*
 * Supplies GoogleFitManager by calling DependencyFactory.provideGoogleFitManager on the stored
 * module. The method takes no inputs, so the factory holds only the module, and a null result
 * throws NullPointerException via Preconditions.checkNotNullFromProvides. Each get() reaches the
 * module method again.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.gameengine.googleApiManagers.GoogleFitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory_ProvideGoogleFitManagerFactory implements Factory<GoogleFitManager> {
  private final DependencyFactory module;

  public DependencyFactory_ProvideGoogleFitManagerFactory(DependencyFactory module) {
    this.module = module;
  }

  @Override
  public GoogleFitManager get() {
    return provideGoogleFitManager(module);
  }

  public static DependencyFactory_ProvideGoogleFitManagerFactory create(DependencyFactory module) {
    return new DependencyFactory_ProvideGoogleFitManagerFactory(module);
  }

  public static GoogleFitManager provideGoogleFitManager(DependencyFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleFitManager());
  }
}
