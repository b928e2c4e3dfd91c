/*
 * Supplies AnalyticsManager by calling DependencyFactory.getAnalyticsManager with a Context and a
 * MembershipManager resolved from the stored providers. Preconditions.checkNotNullFromProvides
 * rejects a null result by throwing NullPointerException. get() does the resolving, the static
 * getAnalyticsManager makes the module call and the check, and create only wraps the constructor.
 */
package com.dalralix.zombies5ktraining.dagger;

import android.content.Context;

import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager;
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<MembershipManager> membershipManagerProvider;

  public DependencyFactory_GetAnalyticsManagerFactory(DependencyFactory module,
      Provider<Context> contextProvider,
      Provider<MembershipManager> membershipManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.membershipManagerProvider = membershipManagerProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Both providers are resolved on every call, before the module method runs; if either one
    // throws, getAnalyticsManager is never reached.
    return getAnalyticsManager(module, contextProvider.get(), membershipManagerProvider.get());
  }

  public static DependencyFactory_GetAnalyticsManagerFactory create(DependencyFactory module,
      Provider<Context> contextProvider,
      Provider<MembershipManager> membershipManagerProvider) {
    return new DependencyFactory_GetAnalyticsManagerFactory(module, contextProvider, membershipManagerProvider);
  }

  public static AnalyticsManager getAnalyticsManager(DependencyFactory instance,
      Context context,
      MembershipManager membershipManager) {
    return Preconditions.checkNotNullFromProvides(instance.getAnalyticsManager(context, membershipManager));
  }
}
