/*
 * Hands out the PlaylistHelper that DependencyFactory.providePlaylistHelper builds, through
 * Dagger's Factory interface; the static methods give callers the same result without holding an
 * instance.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.libs.audio.playlist.PlaylistHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory_ProvidePlaylistHelperFactory implements Factory<PlaylistHelper> {
  private final DependencyFactory module;

  public DependencyFactory_ProvidePlaylistHelperFactory(DependencyFactory module) {
    this.module = module;
  }

  @Override
  public PlaylistHelper get() {
    // Each call asks the module again; this class keeps no instance of its own.
    return providePlaylistHelper(module);
  }

  public static DependencyFactory_ProvidePlaylistHelperFactory create(DependencyFactory module) {
    return new DependencyFactory_ProvidePlaylistHelperFactory(module);
  }

  public static PlaylistHelper providePlaylistHelper(DependencyFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaylistHelper());
  }
}
