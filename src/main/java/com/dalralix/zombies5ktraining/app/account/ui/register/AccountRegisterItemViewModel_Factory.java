/*
 * Supplies AccountRegisterItemViewModel instances for injection. One shared factory object, handed
 * out by create(), builds a new view model on every get().
 */
package com.dalralix.zombies5ktraining.app.account.ui.register;

import dagger.internal.Factory;

public final class AccountRegisterItemViewModel_Factory implements Factory<AccountRegisterItemViewModel> {
  @Override
  public AccountRegisterItemViewModel get() {
    return newInstance();
  }

  public static AccountRegisterItemViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountRegisterItemViewModel newInstance() {
    return new AccountRegisterItemViewModel();
  }

  /**
   * This is the holder idiom: INSTANCE is built when this class is first loaded, on the first
   * create() call, and JVM class initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final AccountRegisterItemViewModel_Factory INSTANCE = new AccountRegisterItemViewModel_Factory();
  }
}
