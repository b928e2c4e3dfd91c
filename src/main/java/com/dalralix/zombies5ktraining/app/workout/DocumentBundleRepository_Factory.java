/*
 * Dagger factory that builds a DocumentBundleRepository from a Context provider. Each get() asks
 * the provider for a Context and constructs a new repository, so this class caches nothing.
 */
package com.dalralix.zombies5ktraining.app.workout;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentBundleRepository_Factory implements Factory<DocumentBundleRepository> {
  private final Provider<Context> contextProvider;

  public DocumentBundleRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentBundleRepository get() {
    return newInstance(contextProvider.get());
  }

  public static DocumentBundleRepository_Factory create(Provider<Context> contextProvider) {
    return new DocumentBundleRepository_Factory(contextProvider);
  }

  /**
   * Static entry point that bypasses the provider, for callers that already hold a Context.
   */
  public static DocumentBundleRepository newInstance(Context context) {
    return new DocumentBundleRepository(context);
  }
}
