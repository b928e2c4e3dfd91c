/*
 * Builds AccountSettingsLogoutViewModel for injection from eight providers, among them a Context,
 * a SubscriptionRequestManager, the sync managers, the player repository and analytics. The stored
 * providers are read only in get(), which takes one value from each per call and forwards them
 * through newInstance() to the view model constructor.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings;

import android.content.Context;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.commonlibraries.zombielink.requestManagers.SubscriptionRequestManager;
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionSyncManager;
import com.dalralix.zombies5ktraining.app.account.PlayerRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsLogoutViewModel_Factory implements Factory<AccountSettingsLogoutViewModel> {
  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<RunSyncManager> runSyncManagerProvider;

  private final Provider<EmailSubscriptionSyncManager> subSyncManagerProvider;

  /**
   * The Context comes from whatever the dependency graph binds for Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SubscriptionRequestManager> subscriptionRequestManagerProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AccountSettingsLogoutViewModel_Factory(Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<RunSyncManager> runSyncManagerProvider,
      Provider<EmailSubscriptionSyncManager> subSyncManagerProvider,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<SubscriptionRequestManager> subscriptionRequestManagerProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.runSyncManagerProvider = runSyncManagerProvider;
    this.subSyncManagerProvider = subSyncManagerProvider;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.subscriptionRequestManagerProvider = subscriptionRequestManagerProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AccountSettingsLogoutViewModel get() {
    // Values are taken from providers in constructor order. Each get() yields a new view model,
    // even when the providers return shared dependencies.
    return newInstance(authenticationStoreProvider.get(), runSyncManagerProvider.get(), subSyncManagerProvider.get(), contextProvider.get(), navigatorProvider.get(), subscriptionRequestManagerProvider.get(), playerRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static AccountSettingsLogoutViewModel_Factory create(Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<RunSyncManager> runSyncManagerProvider,
      Provider<EmailSubscriptionSyncManager> subSyncManagerProvider,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<SubscriptionRequestManager> subscriptionRequestManagerProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // create() is a static alias for the constructor, with an identical parameter order.
    return new AccountSettingsLogoutViewModel_Factory(authenticationStoreProvider, runSyncManagerProvider, subSyncManagerProvider, contextProvider, navigatorProvider, subscriptionRequestManagerProvider, playerRepositoryProvider, analyticsManagerProvider);
  }

  public static AccountSettingsLogoutViewModel newInstance(
      AuthenticationStore authenticationStore, RunSyncManager runSyncManager,
      EmailSubscriptionSyncManager subSyncManager, Context context, Navigator navigator,
      SubscriptionRequestManager subscriptionRequestManager, PlayerRepository playerRepository,
      AnalyticsManager analyticsManager) {
    // Parameter order mirrors the AccountSettingsLogoutViewModel constructor: authentication
    // store, run sync, subscription sync, context, navigator, subscription request manager, player
    // repository, analytics.
    return new AccountSettingsLogoutViewModel(authenticationStore, runSyncManager, subSyncManager, context, navigator, subscriptionRequestManager, playerRepository, analyticsManager);
  }
}
