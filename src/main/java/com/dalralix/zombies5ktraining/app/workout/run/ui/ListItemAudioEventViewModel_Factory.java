/*
 * Dagger factory for ListItemAudioEventViewModel. get asks the Context provider for a value on
 * each call and passes it to newInstance. create wraps a provider in a new factory, and
 * newInstance builds the view model from a Context supplied directly.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListItemAudioEventViewModel_Factory implements Factory<ListItemAudioEventViewModel> {
  private final Provider<Context> contextProvider;

  public ListItemAudioEventViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ListItemAudioEventViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static ListItemAudioEventViewModel_Factory create(Provider<Context> contextProvider) {
    return new ListItemAudioEventViewModel_Factory(contextProvider);
  }

  public static ListItemAudioEventViewModel newInstance(Context context) {
    return new ListItemAudioEventViewModel(context);
  }
}
