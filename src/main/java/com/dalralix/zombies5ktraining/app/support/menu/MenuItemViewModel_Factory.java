/*
 * Builds MenuItemViewModel for Dagger through its no-argument constructor: get() yields a new
 * instance on each call, and create() returns a single factory held lazily in a nested holder
 * class.
 */
package com.dalralix.zombies5ktraining.app.support.menu;

import dagger.internal.Factory;

public final class MenuItemViewModel_Factory implements Factory<MenuItemViewModel> {
  @Override
  public MenuItemViewModel get() {
    return newInstance();
  }

  public static MenuItemViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuItemViewModel newInstance() {
    return new MenuItemViewModel();
  }

  private static final class InstanceHolder {
    private static final MenuItemViewModel_Factory INSTANCE = new MenuItemViewModel_Factory();
  }
}
