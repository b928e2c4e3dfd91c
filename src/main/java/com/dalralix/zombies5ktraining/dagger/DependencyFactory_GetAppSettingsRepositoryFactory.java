/*
 * Supplies AppSettingsRepository by passing the Context from contextProvider to
 * DependencyFactory.getAppSettingsRepository. A null result is rejected with a
 * NullPointerException from Preconditions.checkNotNullFromProvides. get() resolves the context,
 * and the static getAppSettingsRepository makes the module call and the check.
 */
package com.dalralix.zombies5ktraining.dagger;

import android.content.Context;

import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetAppSettingsRepositoryFactory implements Factory<AppSettingsRepository> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  public DependencyFactory_GetAppSettingsRepositoryFactory(DependencyFactory module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettingsRepository get() {
    return getAppSettingsRepository(module, contextProvider.get());
  }

  public static DependencyFactory_GetAppSettingsRepositoryFactory create(DependencyFactory module,
      Provider<Context> contextProvider) {
    return new DependencyFactory_GetAppSettingsRepositoryFactory(module, contextProvider);
  }

  public static AppSettingsRepository getAppSettingsRepository(DependencyFactory instance,
      Context context) {
    // The null check applies only to the module's return value; the context argument is not
    // checked here.
    return Preconditions.checkNotNullFromProvides(instance.getAppSettingsRepository(context));
  }
}
