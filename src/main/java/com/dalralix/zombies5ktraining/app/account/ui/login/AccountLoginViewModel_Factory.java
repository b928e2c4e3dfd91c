/*
 * Dagger factory that builds AccountLoginViewModel from eight injected dependencies. The
 * constructor and create only store providers. Each get() resolves every provider and passes the
 * results to newInstance, which calls the view model constructor. Nothing is cached here, so
 * whether instances are shared between calls depends entirely on how the providers are scoped.
 */
package com.dalralix.zombies5ktraining.app.account.ui.login;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.commonlibraries.zombielink.requestManagers.AccountRequestManager;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionSyncManager;
import com.dalralix.zombies5ktraining.app.account.PlayerRepository;
import com.dalralix.zombies5ktraining.app.membership.MembershipManagerProvider;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLoginViewModel_Factory implements Factory<AccountLoginViewModel> {
  /**
   * There is one provider per view model constructor parameter, held in the same order as that
   * constructor.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AccountRequestManager> requestManagerProvider;

  private final Provider<RunSyncManager> runSyncManagerProvider;

  private final Provider<EmailSubscriptionSyncManager> subSyncManagerProvider;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<MembershipManagerProvider> membershipManagerProvider;

  /**
   * Providers are stored without being called, so resolution is deferred until get().
   */
  public AccountLoginViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<AccountRequestManager> requestManagerProvider,
      Provider<RunSyncManager> runSyncManagerProvider,
      Provider<EmailSubscriptionSyncManager> subSyncManagerProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<MembershipManagerProvider> membershipManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.runSyncManagerProvider = runSyncManagerProvider;
    this.subSyncManagerProvider = subSyncManagerProvider;
    this.runRepositoryProvider = runRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.membershipManagerProvider = membershipManagerProvider;
  }

  @Override
  public AccountLoginViewModel get() {
    // Each call resolves all eight providers once, in constructor order, and returns a new view
    // model.
    return newInstance(navigatorProvider.get(), requestManagerProvider.get(), runSyncManagerProvider.get(), subSyncManagerProvider.get(), runRepositoryProvider.get(), playerRepositoryProvider.get(), authenticationStoreProvider.get(), membershipManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers.
   */
  public static AccountLoginViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<AccountRequestManager> requestManagerProvider,
      Provider<RunSyncManager> runSyncManagerProvider,
      Provider<EmailSubscriptionSyncManager> subSyncManagerProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<MembershipManagerProvider> membershipManagerProvider) {
    return new AccountLoginViewModel_Factory(navigatorProvider, requestManagerProvider, runSyncManagerProvider, subSyncManagerProvider, runRepositoryProvider, playerRepositoryProvider, authenticationStoreProvider, membershipManagerProvider);
  }

  /**
   * Parameter order must match AccountLoginViewModel's constructor, because the values are
   * forwarded positionally.
   */
  public static AccountLoginViewModel newInstance(Navigator navigator,
      AccountRequestManager requestManager, RunSyncManager runSyncManager,
      EmailSubscriptionSyncManager subSyncManager, RunRepository runRepository,
      PlayerRepository playerRepository, AuthenticationStore authenticationStore,
      MembershipManagerProvider membershipManagerProvider) {
    return new AccountLoginViewModel(navigator, requestManager, runSyncManager, subSyncManager, runRepository, playerRepository, authenticationStore, membershipManagerProvider);
  }
}
