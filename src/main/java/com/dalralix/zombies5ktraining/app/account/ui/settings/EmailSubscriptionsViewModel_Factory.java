/*
 * Builds EmailSubscriptionsViewModel for injection, and it passes its three dependencies in three
 * different forms. The repository is resolved on each get(). The sync manager is wrapped so it is
 * resolved only when first used. The item provider is passed through unchanged, so the view model
 * can make its own list item view models.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings;

import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionRepository;
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionSyncManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSubscriptionsViewModel_Factory implements Factory<EmailSubscriptionsViewModel> {
  private final Provider<EmailSubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * This provider is never called directly in get(); it is only wrapped into a Lazy there.
   */
  private final Provider<EmailSubscriptionSyncManager> subscriptionSyncManagerLazyProvider;

  private final Provider<ListItemEmailSubViewModel> itemProvider;

  public EmailSubscriptionsViewModel_Factory(
      Provider<EmailSubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EmailSubscriptionSyncManager> subscriptionSyncManagerLazyProvider,
      Provider<ListItemEmailSubViewModel> itemProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionSyncManagerLazyProvider = subscriptionSyncManagerLazyProvider;
    this.itemProvider = itemProvider;
  }

  @Override
  public EmailSubscriptionsViewModel get() {
    // DoubleCheck.lazy yields a Lazy that calls the provider once, on its first get(), and caches
    // the result for later calls. Each view model gets its own Lazy. itemProvider is passed as a
    // Provider, not a value, so each call on it can produce another item.
    return newInstance(subscriptionRepositoryProvider.get(), DoubleCheck.lazy(subscriptionSyncManagerLazyProvider), itemProvider);
  }

  public static EmailSubscriptionsViewModel_Factory create(
      Provider<EmailSubscriptionRepository> subscriptionRepositoryProvider,
      Provider<EmailSubscriptionSyncManager> subscriptionSyncManagerLazyProvider,
      Provider<ListItemEmailSubViewModel> itemProvider) {
    return new EmailSubscriptionsViewModel_Factory(subscriptionRepositoryProvider, subscriptionSyncManagerLazyProvider, itemProvider);
  }

  public static EmailSubscriptionsViewModel newInstance(
      EmailSubscriptionRepository subscriptionRepository,
      Lazy<EmailSubscriptionSyncManager> subscriptionSyncManagerLazy,
      Provider<ListItemEmailSubViewModel> itemProvider) {
    // The view model receives a Lazy and a Provider here, not resolved instances.
    return new EmailSubscriptionsViewModel(subscriptionRepository, subscriptionSyncManagerLazy, itemProvider);
  }
}
