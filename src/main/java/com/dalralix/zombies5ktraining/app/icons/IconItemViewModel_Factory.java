/*
 * Dagger factory for IconItemViewModel, which needs no dependencies; create returns one lazily
 * built shared factory, and each get constructs a new view model.
 */
package com.dalralix.zombies5ktraining.app.icons;

import dagger.internal.Factory;

public final class IconItemViewModel_Factory implements Factory<IconItemViewModel> {
  @Override
  public IconItemViewModel get() {
    return newInstance();
  }

  public static IconItemViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IconItemViewModel newInstance() {
    return new IconItemViewModel();
  }

  private static final class InstanceHolder {
    private static final IconItemViewModel_Factory INSTANCE = new IconItemViewModel_Factory();
  }
}
