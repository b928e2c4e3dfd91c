/*
 * Builds MoreViewModel instances for Dagger from four stored providers. Each get() call resolves
 * the navigator, context and membership manager at that moment, but hands over the
 * MenuItemViewModel provider unresolved. create and newInstance give the same wiring as static
 * calls, the first from providers and the second from ready objects.
 */
package com.dalralix.zombies5ktraining.app.more;

import android.content.Context;

import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.support.menu.MenuItemViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Passed into MoreViewModel as a Provider, so that class can ask for menu item view models
   * itself instead of receiving a single one.
   */
  private final Provider<MenuItemViewModel> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MembershipManager> membershipManagerProvider;

  public MoreViewModel_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<MenuItemViewModel> modelProvider,
      Provider<Context> contextProvider,
      Provider<MembershipManager> membershipManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.membershipManagerProvider = membershipManagerProvider;
  }

  @Override
  public MoreViewModel get() {
    // Three dependencies are resolved on every call, and newInstance always runs the constructor,
    // so two calls give two separate MoreViewModel objects.
    return newInstance(navigatorProvider.get(), modelProvider, contextProvider.get(), membershipManagerProvider.get());
  }

  public static MoreViewModel_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<MenuItemViewModel> modelProvider,
      Provider<Context> contextProvider,
      Provider<MembershipManager> membershipManagerProvider) {
    return new MoreViewModel_Factory(navigatorProvider, modelProvider, contextProvider, membershipManagerProvider);
  }

  public static MoreViewModel newInstance(Navigator navigator,
      Provider<MenuItemViewModel> modelProvider, Context context,
      MembershipManager membershipManager) {
    return new MoreViewModel(navigator, modelProvider, context, membershipManager);
  }
}
