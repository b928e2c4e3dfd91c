/*
 * Dagger Factory for ListItemGraduateViewModel: it stores a context provider and a navigator
 * provider, and each get resolves both and constructs a new item view model.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.list;

import android.content.Context;

import com.dalralix.zombies5ktraining.app.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListItemGraduateViewModel_Factory implements Factory<ListItemGraduateViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  public ListItemGraduateViewModel_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ListItemGraduateViewModel get() {
    // Context is resolved before the navigator, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), navigatorProvider.get());
  }

  public static ListItemGraduateViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    return new ListItemGraduateViewModel_Factory(contextProvider, navigatorProvider);
  }

  /**
   * Builds the view model from objects the caller already holds, without providers.
   */
  public static ListItemGraduateViewModel newInstance(Context context,
      Navigator navigator) {
    return new ListItemGraduateViewModel(context, navigator);
  }
}
