/*
 * Dagger factory that makes a new ListItemWeekProgressViewModel from a Context each time get() is
 * called; create wraps a Context provider, and newInstance builds straight from a Context.
 */
package com.dalralix.zombies5ktraining.app.progress.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListItemWeekProgressViewModel_Factory implements Factory<ListItemWeekProgressViewModel> {
  private final Provider<Context> contextProvider;

  public ListItemWeekProgressViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ListItemWeekProgressViewModel get() {
    // The Context is fetched from the provider on each call rather than stored.
    return newInstance(contextProvider.get());
  }

  public static ListItemWeekProgressViewModel_Factory create(Provider<Context> contextProvider) {
    return new ListItemWeekProgressViewModel_Factory(contextProvider);
  }

  public static ListItemWeekProgressViewModel newInstance(Context context) {
    return new ListItemWeekProgressViewModel(context);
  }
}
