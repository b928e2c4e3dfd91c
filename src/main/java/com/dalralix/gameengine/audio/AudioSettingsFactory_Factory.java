/*
 * Dagger Factory for AudioSettingsFactory: each get() pulls a SettingsRepository from the provider
 * and builds a new instance, create wraps a provider, and newInstance builds one directly from a
 * repository.
 */
package com.dalralix.gameengine.audio;

import com.dalralix.gameengine.configuration.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioSettingsFactory_Factory implements Factory<AudioSettingsFactory> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AudioSettingsFactory_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AudioSettingsFactory get() {
    // No caching here, so two get calls return two distinct AudioSettingsFactory objects.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static AudioSettingsFactory_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AudioSettingsFactory_Factory(settingsRepositoryProvider);
  }

  public static AudioSettingsFactory newInstance(SettingsRepository settingsRepository) {
    return new AudioSettingsFactory(settingsRepository);
  }
}
