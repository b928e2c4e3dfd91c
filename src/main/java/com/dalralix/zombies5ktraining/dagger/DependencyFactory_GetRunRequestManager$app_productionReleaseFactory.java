/*
 * Supplies RunRequestManager. get() resolves a ZombieLinkClient, and the static helper passes it
 * to the module's getRunRequestManager$app_productionRelease. The helper then rejects a null
 * result with a NullPointerException through Preconditions.checkNotNullFromProvides.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.commonlibraries.zombielink.ZombieLinkClient;
import com.dalralix.commonlibraries.zombielink.requestManagers.RunRequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetRunRequestManager$app_productionReleaseFactory implements Factory<RunRequestManager> {
  private final DependencyFactory module;

  private final Provider<ZombieLinkClient> clientProvider;

  public DependencyFactory_GetRunRequestManager$app_productionReleaseFactory(DependencyFactory module,
      Provider<ZombieLinkClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public RunRequestManager get() {
    // There is one client lookup per call, and the factory stores no manager, so each get()
    // reaches the module method again.
    return getRunRequestManager$app_productionRelease(module, clientProvider.get());
  }

  public static DependencyFactory_GetRunRequestManager$app_productionReleaseFactory create(DependencyFactory module,
      Provider<ZombieLinkClient> clientProvider) {
    return new DependencyFactory_GetRunRequestManager$app_productionReleaseFactory(module, clientProvider);
  }

  public static RunRequestManager getRunRequestManager$app_productionRelease(DependencyFactory instance,
      ZombieLinkClient client) {
    // The module instance is passed in explicitly because the helper is static and keeps no
    // reference of its own.
    return Preconditions.checkNotNullFromProvides(instance.getRunRequestManager$app_productionRelease(client));
  }
}
