/*
 * Dagger Factory for ListItemWorkoutViewModel: each get resolves its context and navigator
 * providers and builds a fresh item view model from them.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.list;

import android.content.Context;

import com.dalralix.zombies5ktraining.app.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListItemWorkoutViewModel_Factory implements Factory<ListItemWorkoutViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  public ListItemWorkoutViewModel_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ListItemWorkoutViewModel get() {
    // Every call asks both providers again, context first, then navigator.
    return newInstance(contextProvider.get(), navigatorProvider.get());
  }

  public static ListItemWorkoutViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    return new ListItemWorkoutViewModel_Factory(contextProvider, navigatorProvider);
  }

  /**
   * Constructs the view model directly from the two given objects; no checks are made.
   */
  public static ListItemWorkoutViewModel newInstance(Context context,
      Navigator navigator) {
    return new ListItemWorkoutViewModel(context, navigator);
  }
}
