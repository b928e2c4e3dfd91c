/*
 * Dagger factory that creates an AppSettingsRepository from a Context. It fetches the Context from
 * its provider on every get() call, so each call yields a separate repository object; create and
 * newInstance expose the same steps statically.
 */
package com.dalralix.zombies5ktraining.app.setting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsRepository_Factory implements Factory<AppSettingsRepository> {
  private final Provider<Context> contextProvider;

  public AppSettingsRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettingsRepository get() {
    return newInstance(contextProvider.get());
  }

  public static AppSettingsRepository_Factory create(Provider<Context> contextProvider) {
    return new AppSettingsRepository_Factory(contextProvider);
  }

  public static AppSettingsRepository newInstance(Context context) {
    return new AppSettingsRepository(context);
  }
}
