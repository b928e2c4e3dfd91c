/*
 * Supplies Navigator by handing an AnalyticsManager, resolved from analyticsManagerProvider on
 * each get(), to DependencyFactory.getNavigator. Preconditions.checkNotNullFromProvides turns a
 * null result into a NullPointerException.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.zombies5ktraining.analytics.AnalyticsManager;
import com.dalralix.zombies5ktraining.app.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetNavigatorFactory implements Factory<Navigator> {
  private final DependencyFactory module;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DependencyFactory_GetNavigatorFactory(DependencyFactory module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public Navigator get() {
    return getNavigator(module, analyticsManagerProvider.get());
  }

  public static DependencyFactory_GetNavigatorFactory create(DependencyFactory module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DependencyFactory_GetNavigatorFactory(module, analyticsManagerProvider);
  }

  public static Navigator getNavigator(DependencyFactory instance,
      AnalyticsManager analyticsManager) {
    // A caller that already holds an AnalyticsManager can use this static form to get a Navigator
    // from the module, with the same null check, without a factory object.
    return Preconditions.checkNotNullFromProvides(instance.getNavigator(analyticsManager));
  }
}
