/*
 * Dagger factory for Navigator, which needs only an AnalyticsManager. get resolves that dependency
 * and passes it to newInstance, so each call builds a new Navigator. create only wraps the
 * provider.
 */
package com.dalralix.zombies5ktraining.app;

import com.dalralix.zombies5ktraining.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public Navigator_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public Navigator get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static Navigator_Factory create(Provider<AnalyticsManager> analyticsManagerProvider) {
    return new Navigator_Factory(analyticsManagerProvider);
  }

  public static Navigator newInstance(AnalyticsManager analyticsManager) {
    return new Navigator(analyticsManager);
  }
}
