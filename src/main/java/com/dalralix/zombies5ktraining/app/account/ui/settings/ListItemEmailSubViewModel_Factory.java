/*
 * Builds ListItemEmailSubViewModel for injection. It resolves the EmailSubscriptionRepository from
 * its provider on every get() and passes it to the constructor.
 * EmailSubscriptionsViewModel_Factory forwards a provider of these items.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings;

import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListItemEmailSubViewModel_Factory implements Factory<ListItemEmailSubViewModel> {
  private final Provider<EmailSubscriptionRepository> repositoryProvider;

  public ListItemEmailSubViewModel_Factory(
      Provider<EmailSubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListItemEmailSubViewModel get() {
    // A new list item view model is built on every call. Whether the repository is shared depends
    // on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static ListItemEmailSubViewModel_Factory create(
      Provider<EmailSubscriptionRepository> repositoryProvider) {
    return new ListItemEmailSubViewModel_Factory(repositoryProvider);
  }

  public static ListItemEmailSubViewModel newInstance(EmailSubscriptionRepository repository) {
    return new ListItemEmailSubViewModel(repository);
  }
}
