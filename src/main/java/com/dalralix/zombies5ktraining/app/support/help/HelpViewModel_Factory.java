/*
 * Dagger Factory for HelpViewModel with no dependencies: create returns one factory held in
 * InstanceHolder, and each get builds a new view model through newInstance.
 */
package com.dalralix.zombies5ktraining.app.support.help;

import dagger.internal.Factory;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  @Override
  public HelpViewModel get() {
    return newInstance();
  }

  public static HelpViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpViewModel newInstance() {
    return new HelpViewModel();
  }

  private static final class InstanceHolder {
    private static final HelpViewModel_Factory INSTANCE = new HelpViewModel_Factory();
  }
}
