/*
 * Builds AccountSettingsLoginViewModel for injection from nine providers: the authentication
 * store, account request manager, run and email-subscription sync managers, navigator, run and
 * player repositories, analytics manager and membership manager provider. The constructor and
 * create() only store the providers. The real work happens in get(), which draws one value from
 * each provider per call and hands them in a fixed order to newInstance(). newInstance() in turn
 * calls the view model constructor.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.commonlibraries.zombielink.requestManagers.AccountRequestManager;
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionSyncManager;
import com.dalralix.zombies5ktraining.app.account.PlayerRepository;
import com.dalralix.zombies5ktraining.app.membership.MembershipManagerProvider;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsLoginViewModel_Factory implements Factory<AccountSettingsLoginViewModel> {
  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<AccountRequestManager> requestManagerProvider;

  private final Provider<RunSyncManager> runSyncManagerProvider;

  private final Provider<EmailSubscriptionSyncManager> subSyncManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * This is a Provider whose product is itself a MembershipManagerProvider, so get() passes the
   * view model a MembershipManagerProvider object, not a javax Provider.
   */
  private final Provider<MembershipManagerProvider> membershipManagerProvider;

  public AccountSettingsLoginViewModel_Factory(Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AccountRequestManager> requestManagerProvider,
      Provider<RunSyncManager> runSyncManagerProvider,
      Provider<EmailSubscriptionSyncManager> subSyncManagerProvider,
      Provider<Navigator> navigatorProvider, Provider<RunRepository> runRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MembershipManagerProvider> membershipManagerProvider) {
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.runSyncManagerProvider = runSyncManagerProvider;
    this.subSyncManagerProvider = subSyncManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.runRepositoryProvider = runRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.membershipManagerProvider = membershipManagerProvider;
  }

  @Override
  public AccountSettingsLoginViewModel get() {
    // Every provider is asked again on each get(). Whether the values are shared or fresh depends
    // on how each provider is scoped.
    return newInstance(authenticationStoreProvider.get(), requestManagerProvider.get(), runSyncManagerProvider.get(), subSyncManagerProvider.get(), navigatorProvider.get(), runRepositoryProvider.get(), playerRepositoryProvider.get(), analyticsManagerProvider.get(), membershipManagerProvider.get());
  }

  public static AccountSettingsLoginViewModel_Factory create(Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<AccountRequestManager> requestManagerProvider,
      Provider<RunSyncManager> runSyncManagerProvider,
      Provider<EmailSubscriptionSyncManager> subSyncManagerProvider,
      Provider<Navigator> navigatorProvider, Provider<RunRepository> runRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MembershipManagerProvider> membershipManagerProvider) {
    // create() is equivalent to the public constructor and keeps the same argument order.
    return new AccountSettingsLoginViewModel_Factory(authenticationStoreProvider, requestManagerProvider, runSyncManagerProvider, subSyncManagerProvider, navigatorProvider, runRepositoryProvider, playerRepositoryProvider, analyticsManagerProvider, membershipManagerProvider);
  }

  public static AccountSettingsLoginViewModel newInstance(
      AuthenticationStore authenticationStore, AccountRequestManager requestManager,
      RunSyncManager runSyncManager, EmailSubscriptionSyncManager subSyncManager,
      Navigator navigator, RunRepository runRepository, PlayerRepository playerRepository,
      AnalyticsManager analyticsManager, MembershipManagerProvider membershipManagerProvider) {
    // Argument order here must match the AccountSettingsLoginViewModel constructor exactly.
    // Several parameters share no type with their neighbours, but reordering any pair would still
    // break compilation or wiring.
    return new AccountSettingsLoginViewModel(authenticationStore, requestManager, runSyncManager, subSyncManager, navigator, runRepository, playerRepository, analyticsManager, membershipManagerProvider);
  }
}
