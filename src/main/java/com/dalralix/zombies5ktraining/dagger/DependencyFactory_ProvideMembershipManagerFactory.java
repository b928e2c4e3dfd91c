/*
 * Supplies MembershipManager by resolving a MembershipManagerProvider and passing it to
 * DependencyFactory.provideMembershipManager. Preconditions.checkNotNullFromProvides turns a null
 * result into a NullPointerException. This factory sits between the MembershipManagerProvider
 * factory in this package, which builds its input, and the AnalyticsManager factory, which takes
 * its output as an input.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager;
import com.dalralix.zombies5ktraining.app.membership.MembershipManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_ProvideMembershipManagerFactory implements Factory<MembershipManager> {
  private final DependencyFactory module;

  /**
   * A javax.inject.Provider whose value type is MembershipManagerProvider. get() calls it once per
   * request, so the module receives the MembershipManagerProvider object itself, not a Provider.
   */
  private final Provider<MembershipManagerProvider> membershipManagerProviderProvider;

  public DependencyFactory_ProvideMembershipManagerFactory(DependencyFactory module,
      Provider<MembershipManagerProvider> membershipManagerProviderProvider) {
    this.module = module;
    this.membershipManagerProviderProvider = membershipManagerProviderProvider;
  }

  @Override
  public MembershipManager get() {
    return provideMembershipManager(module, membershipManagerProviderProvider.get());
  }

  public static DependencyFactory_ProvideMembershipManagerFactory create(DependencyFactory module,
      Provider<MembershipManagerProvider> membershipManagerProviderProvider) {
    return new DependencyFactory_ProvideMembershipManagerFactory(module, membershipManagerProviderProvider);
  }

  public static MembershipManager provideMembershipManager(DependencyFactory instance,
      MembershipManagerProvider membershipManagerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMembershipManager(membershipManagerProvider));
  }
}
