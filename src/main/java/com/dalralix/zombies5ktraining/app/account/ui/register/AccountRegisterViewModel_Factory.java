/*
 * Builds AccountRegisterViewModel for injection from a Navigator provider and a Context provider.
 * get() asks each provider for a value on every call and passes the values to the constructor.
 * create() wraps the same constructor call. newInstance() skips the providers when the caller
 * already holds the values.
 */
package com.dalralix.zombies5ktraining.app.account.ui.register;

import android.content.Context;

import com.dalralix.zombies5ktraining.app.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRegisterViewModel_Factory implements Factory<AccountRegisterViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  public AccountRegisterViewModel_Factory(
      Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountRegisterViewModel get() {
    // Arguments follow the view model constructor's order: navigator, then context.
    return newInstance(navigatorProvider.get(), contextProvider.get());
  }

  public static AccountRegisterViewModel_Factory create(
      Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
    return new AccountRegisterViewModel_Factory(navigatorProvider, contextProvider);
  }

  public static AccountRegisterViewModel newInstance(Navigator navigator, Context context) {
    return new AccountRegisterViewModel(navigator, context);
  }
}
