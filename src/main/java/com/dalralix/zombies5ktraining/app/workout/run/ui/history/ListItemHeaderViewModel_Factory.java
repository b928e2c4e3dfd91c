/*
 * Supplies ListItemHeaderViewModel for injection. Having no dependencies, create returns one
 * shared factory, while each get() still builds a new header view model.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.history;

import dagger.internal.Factory;

public final class ListItemHeaderViewModel_Factory implements Factory<ListItemHeaderViewModel> {
  @Override
  public ListItemHeaderViewModel get() {
    return newInstance();
  }

  public static ListItemHeaderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link ListItemHeaderViewModel#ListItemHeaderViewModel()}. */
  public static ListItemHeaderViewModel newInstance() {
    return new ListItemHeaderViewModel();
  }

  /**
   * The holder class defers creating the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ListItemHeaderViewModel_Factory INSTANCE = new ListItemHeaderViewModel_Factory();
  }
}
