/*
 * Builds MenuViewModel for Dagger from three providers held as fields. On each get() the navigator
 * and context are resolved to instances. The item view model provider is handed over unresolved,
 * so the new MenuViewModel can obtain item view models itself.
 */
package com.dalralix.zombies5ktraining.app.support.menu;

import android.content.Context;

import com.dalralix.zombies5ktraining.app.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MenuItemViewModel> viewModelProvider;

  private final Provider<Context> contextProvider;

  public MenuViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<MenuItemViewModel> viewModelProvider, Provider<Context> contextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuViewModel get() {
    // viewModelProvider is passed as is, not through get(), because MenuViewModel's constructor
    // takes a Provider rather than one item.
    return newInstance(navigatorProvider.get(), viewModelProvider, contextProvider.get());
  }

  public static MenuViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<MenuItemViewModel> viewModelProvider, Provider<Context> contextProvider) {
    // Unlike the factories without dependencies, this returns a new factory on every call.
    return new MenuViewModel_Factory(navigatorProvider, viewModelProvider, contextProvider);
  }

  public static MenuViewModel newInstance(Navigator navigator,
      Provider<MenuItemViewModel> viewModelProvider, Context context) {
    return new MenuViewModel(navigator, viewModelProvider, context);
  }
}
