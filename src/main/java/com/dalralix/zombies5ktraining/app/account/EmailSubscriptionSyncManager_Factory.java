/*
 * Dagger factory for EmailSubscriptionSyncManager. Only the Context is resolved when get runs. The
 * repository, request manager and authentication store are passed as dagger.Lazy handles, so
 * building the sync manager does not build them. create wraps the four providers, and newInstance
 * accepts Lazy values directly.
 */
package com.dalralix.zombies5ktraining.app.account;

import android.content.Context;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.commonlibraries.zombielink.requestManagers.EmailSubscriptionRequestManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSubscriptionSyncManager_Factory implements
    Factory<EmailSubscriptionSyncManager> {
  private final Provider<EmailSubscriptionRepository> repositoryProvider;

  private final Provider<EmailSubscriptionRequestManager> requestManagerProvider;

  private final Provider<AuthenticationStore> authStoreProvider;

  private final Provider<Context> contextProvider;

  public EmailSubscriptionSyncManager_Factory(
      Provider<EmailSubscriptionRepository> repositoryProvider,
      Provider<EmailSubscriptionRequestManager> requestManagerProvider,
      Provider<AuthenticationStore> authStoreProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.authStoreProvider = authStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmailSubscriptionSyncManager get() {
    // DoubleCheck.lazy wraps each provider so that the first Lazy.get() creates the dependency.
    // Later calls on that same Lazy return the same instance, and the double-checked locking keeps
    // this true across threads. Each get call on this factory still produces new Lazy wrappers, so
    // separate sync managers do not share these cached instances.
    return newInstance(DoubleCheck.lazy(repositoryProvider), DoubleCheck.lazy(requestManagerProvider), DoubleCheck.lazy(authStoreProvider), contextProvider.get());
  }

  public static EmailSubscriptionSyncManager_Factory create(
      Provider<EmailSubscriptionRepository> repositoryProvider,
      Provider<EmailSubscriptionRequestManager> requestManagerProvider,
      Provider<AuthenticationStore> authStoreProvider, Provider<Context> contextProvider) {
    return new EmailSubscriptionSyncManager_Factory(repositoryProvider, requestManagerProvider, authStoreProvider, contextProvider);
  }

  /**
   * Callers that already hold Lazy values can construct the manager here without going through
   * providers.
   */
  public static EmailSubscriptionSyncManager newInstance(
      Lazy<EmailSubscriptionRepository> repository,
      Lazy<EmailSubscriptionRequestManager> requestManager, Lazy<AuthenticationStore> authStore,
      Context context) {
    return new EmailSubscriptionSyncManager(repository, requestManager, authStore, context);
  }
}
