/*
 * Builds DistanceFormatter instances for Dagger from providers of a Context and a
 * SettingsRepository. get() asks both providers again on each call and passes the results to
 * newInstance, so each call makes a new formatter. create only wraps the providers.
 */
package com.dalralix.gameengine.format;

import android.content.Context;

import com.dalralix.gameengine.configuration.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistanceFormatter_Factory implements Factory<DistanceFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DistanceFormatter_Factory(Provider<Context> contextProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public DistanceFormatter get() {
    return newInstance(contextProvider.get(), settingsRepositoryProvider.get());
  }

  public static DistanceFormatter_Factory create(Provider<Context> contextProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DistanceFormatter_Factory(contextProvider, settingsRepositoryProvider);
  }

  /**
   * Constructs a formatter directly when the caller already holds the dependencies.
   */
  public static DistanceFormatter newInstance(Context context, SettingsRepository settingsRepository) {
    return new DistanceFormatter(context, settingsRepository);
  }
}
