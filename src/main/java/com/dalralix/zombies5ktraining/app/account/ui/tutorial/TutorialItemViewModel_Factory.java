/*
 * Dagger factory for TutorialItemViewModel, which needs no dependencies; one shared factory
 * instance is reused, and each get builds a new view model.
 */
package com.dalralix.zombies5ktraining.app.account.ui.tutorial;

import dagger.internal.Factory;

public final class TutorialItemViewModel_Factory implements Factory<TutorialItemViewModel> {
  @Override
  public TutorialItemViewModel get() {
    return newInstance();
  }

  public static TutorialItemViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TutorialItemViewModel newInstance() {
    return new TutorialItemViewModel();
  }

  /**
   * The holder class delays creating the shared factory until create is first called, and JVM
   * class initialization makes that setup run once.
   */
  private static final class InstanceHolder {
    private static final TutorialItemViewModel_Factory INSTANCE = new TutorialItemViewModel_Factory();
  }
}
