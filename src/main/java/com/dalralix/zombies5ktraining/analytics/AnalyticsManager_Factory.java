/*
 * Dagger factory for AnalyticsManager. get resolves a Context and a MembershipManager from their
 * providers and passes them to the static newInstance, so each call builds a fresh manager. create
 * only wraps the providers, and newInstance can construct a manager from objects already in hand.
 */
package com.dalralix.zombies5ktraining.analytics;

import android.content.Context;

import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MembershipManager> membershipManagerProvider;

  public AnalyticsManager_Factory(Provider<Context> contextProvider,
      Provider<MembershipManager> membershipManagerProvider) {
    this.contextProvider = contextProvider;
    this.membershipManagerProvider = membershipManagerProvider;
  }

  @Override
  public AnalyticsManager get() {
    // The Context is resolved before the MembershipManager, and both are fetched again on every
    // call.
    return newInstance(contextProvider.get(), membershipManagerProvider.get());
  }

  public static AnalyticsManager_Factory create(Provider<Context> contextProvider,
      Provider<MembershipManager> membershipManagerProvider) {
    return new AnalyticsManager_Factory(contextProvider, membershipManagerProvider);
  }

  public static AnalyticsManager newInstance(Context context, MembershipManager membershipManager) {
    return new AnalyticsManager(context, membershipManager);
  }
}
