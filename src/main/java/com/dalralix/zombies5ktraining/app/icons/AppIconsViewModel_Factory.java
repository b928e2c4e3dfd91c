/*
 * Dagger factory for AppIconsViewModel that keeps a Navigator provider and resolves it on every
 * get, so each view model receives whatever instance that provider returns at that moment.
 */
package com.dalralix.zombies5ktraining.app.icons;

import com.dalralix.zombies5ktraining.app.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppIconsViewModel_Factory implements Factory<AppIconsViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public AppIconsViewModel_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AppIconsViewModel get() {
    return newInstance(navigatorProvider.get());
  }

  public static AppIconsViewModel_Factory create(Provider<Navigator> navigatorProvider) {
    return new AppIconsViewModel_Factory(navigatorProvider);
  }

  /**
   * Builds the view model from an already resolved navigator, bypassing the provider.
   */
  public static AppIconsViewModel newInstance(Navigator navigator) {
    return new AppIconsViewModel(navigator);
  }
}
