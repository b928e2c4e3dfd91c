/*
 * Builds the RoomDb through DependencyFactory.provideRoom. Each get() fetches the Context from its
 * provider and passes it to the static provideRoom, which calls the module and rejects a null
 * result.
 */
package com.dalralix.zombies5ktraining.dagger;

import android.content.Context;

import com.dalralix.zombies5ktraining.data.RoomDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_ProvideRoomFactory implements Factory<RoomDb> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  public DependencyFactory_ProvideRoomFactory(DependencyFactory module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDb get() {
    // The Context is fetched again on every get(); nothing from an earlier call is reused here.
    return provideRoom(module, contextProvider.get());
  }

  public static DependencyFactory_ProvideRoomFactory create(DependencyFactory module,
      Provider<Context> contextProvider) {
    return new DependencyFactory_ProvideRoomFactory(module, contextProvider);
  }

  public static RoomDb provideRoom(DependencyFactory instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoom(context));
  }
}
