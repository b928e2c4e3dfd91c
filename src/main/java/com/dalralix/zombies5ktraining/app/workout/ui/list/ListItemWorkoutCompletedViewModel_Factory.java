/*
 * Dagger Factory for ListItemWorkoutCompletedViewModel that keeps a context provider and a
 * navigator provider. Each get resolves both and returns a new item view model, never a cached
 * one.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.list;

import android.content.Context;

import com.dalralix.zombies5ktraining.app.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListItemWorkoutCompletedViewModel_Factory implements Factory<ListItemWorkoutCompletedViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  public ListItemWorkoutCompletedViewModel_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ListItemWorkoutCompletedViewModel get() {
    // Both providers are queried again on every call, so shared values depend on their scope.
    return newInstance(contextProvider.get(), navigatorProvider.get());
  }

  public static ListItemWorkoutCompletedViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    return new ListItemWorkoutCompletedViewModel_Factory(contextProvider, navigatorProvider);
  }

  /**
   * Usable without the providers when the caller already has a context and navigator.
   */
  public static ListItemWorkoutCompletedViewModel newInstance(Context context,
      Navigator navigator) {
    return new ListItemWorkoutCompletedViewModel(context, navigator);
  }
}
