/*
 * Supplies a RunNotificationBuilder by passing a Context from the injected provider to
 * DependencyFactory.provideRunNotificationBuilder. get() and the static
 * provideRunNotificationBuilder share that path, and a null from the module fails with
 * NullPointerException.
 */
package com.dalralix.zombies5ktraining.dagger;

import android.content.Context;

import com.dalralix.gameengine.run.RunNotificationBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_ProvideRunNotificationBuilderFactory implements Factory<RunNotificationBuilder> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  public DependencyFactory_ProvideRunNotificationBuilderFactory(DependencyFactory module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RunNotificationBuilder get() {
    // Every get() pulls a Context and calls the module again; this class caches nothing, so any
    // sharing of one builder has to come from elsewhere.
    return provideRunNotificationBuilder(module, contextProvider.get());
  }

  public static DependencyFactory_ProvideRunNotificationBuilderFactory create(DependencyFactory module,
      Provider<Context> contextProvider) {
    return new DependencyFactory_ProvideRunNotificationBuilderFactory(module, contextProvider);
  }

  public static RunNotificationBuilder provideRunNotificationBuilder(DependencyFactory instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRunNotificationBuilder(context));
  }
}
