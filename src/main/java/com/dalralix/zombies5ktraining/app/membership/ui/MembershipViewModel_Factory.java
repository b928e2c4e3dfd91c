/*
 * Dagger factory for MembershipViewModel that holds five providers: context, navigator, membership
 * manager, authentication store and player repository. create and the public constructor only
 * store these providers, and nothing is fetched until get runs. get resolves every provider and
 * passes the values to newInstance. An exception thrown by any provider therefore surfaces when a
 * view model is requested, not when the factory is created.
 */
package com.dalralix.zombies5ktraining.app.membership.ui;

import android.content.Context;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.account.PlayerRepository;
import com.dalralix.zombies5ktraining.app.membership.MembershipManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipViewModel_Factory implements Factory<MembershipViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Supplies a MembershipManagerProvider object, which is passed into the constructor's
   * membershipManager parameter.
   */
  private final Provider<MembershipManagerProvider> membershipManagerProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  public MembershipViewModel_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<MembershipManagerProvider> membershipManagerProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<PlayerRepository> playerRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.membershipManagerProvider = membershipManagerProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public MembershipViewModel get() {
    // Each provider is called exactly once per get, in the order of newInstance's parameters, so
    // every call yields a new view model built from freshly resolved dependencies.
    return newInstance(contextProvider.get(), navigatorProvider.get(), membershipManagerProvider.get(), authenticationStoreProvider.get(), playerRepositoryProvider.get());
  }

  public static MembershipViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<MembershipManagerProvider> membershipManagerProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new MembershipViewModel_Factory(contextProvider, navigatorProvider, membershipManagerProvider, authenticationStoreProvider, playerRepositoryProvider);
  }

  /**
   * Builds the view model directly for callers that already hold every dependency; the
   * membershipManager parameter takes a MembershipManagerProvider, not a resolved manager.
   */
  public static MembershipViewModel newInstance(Context context, Navigator navigator,
      MembershipManagerProvider membershipManager, AuthenticationStore authenticationStore,
      PlayerRepository playerRepository) {
    return new MembershipViewModel(context, navigator, membershipManager, authenticationStore, playerRepository);
  }
}
