/*
 * Builds CreditsViewModel for Dagger: get() makes a new instance on every call, while create()
 * returns one shared factory that the nested holder class creates on first use.
 */
package com.dalralix.zombies5ktraining.app.support.credits;

import dagger.internal.Factory;

public final class CreditsViewModel_Factory implements Factory<CreditsViewModel> {
  @Override
  public CreditsViewModel get() {
    return newInstance();
  }

  public static CreditsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditsViewModel newInstance() {
    return new CreditsViewModel();
  }

  private static final class InstanceHolder {
    private static final CreditsViewModel_Factory INSTANCE = new CreditsViewModel_Factory();
  }
}
