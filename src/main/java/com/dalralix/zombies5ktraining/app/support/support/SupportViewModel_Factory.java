/*
 * Builds SupportViewModel for Dagger from a player repository and a membership manager. Both come
 * through providers kept as fields and are resolved afresh on each get(). They then reach the
 * constructor through newInstance(), which other code can also call directly with ready instances.
 */
package com.dalralix.zombies5ktraining.app.support.support;

import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager;
import com.dalralix.zombies5ktraining.app.account.PlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<MembershipManager> membershipManagerProvider;

  public SupportViewModel_Factory(Provider<PlayerRepository> playerRepositoryProvider,
      Provider<MembershipManager> membershipManagerProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.membershipManagerProvider = membershipManagerProvider;
  }

  @Override
  public SupportViewModel get() {
    // Both providers are queried on every call, so each new SupportViewModel gets whatever
    // instances the providers supply at that moment.
    return newInstance(playerRepositoryProvider.get(), membershipManagerProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<MembershipManager> membershipManagerProvider) {
    return new SupportViewModel_Factory(playerRepositoryProvider, membershipManagerProvider);
  }

  public static SupportViewModel newInstance(PlayerRepository playerRepository,
      MembershipManager membershipManager) {
    return new SupportViewModel(playerRepository, membershipManager);
  }
}
