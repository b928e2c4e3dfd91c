/*
 * Dagger factory for DurationFormatter, which has no dependencies. create always returns the one
 * shared factory held by the lazily loaded holder class, while get and newInstance build a new
 * formatter on each call.
 */
package com.dalralix.gameengine.format;

import dagger.internal.Factory;

public final class DurationFormatter_Factory implements Factory<DurationFormatter> {
  @Override
  public DurationFormatter get() {
    return newInstance();
  }

  public static DurationFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DurationFormatter newInstance() {
    return new DurationFormatter();
  }

  private static final class InstanceHolder {
    private static final DurationFormatter_Factory INSTANCE = new DurationFormatter_Factory();
  }
}
