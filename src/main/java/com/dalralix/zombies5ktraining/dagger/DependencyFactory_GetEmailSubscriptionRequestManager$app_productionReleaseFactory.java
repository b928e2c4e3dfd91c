/*
 * Supplies EmailSubscriptionRequestManager by resolving a ZombieLinkClient from clientProvider on
 * each get(). The static helper passes that client to the module's
 * getEmailSubscriptionRequestManager$app_productionRelease and wraps the result in
 * Preconditions.checkNotNullFromProvides, so a null becomes a NullPointerException.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.commonlibraries.zombielink.ZombieLinkClient;
import com.dalralix.commonlibraries.zombielink.requestManagers.EmailSubscriptionRequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetEmailSubscriptionRequestManager$app_productionReleaseFactory implements Factory<EmailSubscriptionRequestManager> {
  private final DependencyFactory module;

  private final Provider<ZombieLinkClient> clientProvider;

  public DependencyFactory_GetEmailSubscriptionRequestManager$app_productionReleaseFactory(DependencyFactory module,
      Provider<ZombieLinkClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public EmailSubscriptionRequestManager get() {
    // The client is resolved before the module method runs. When the ZombieLinkClient factory in
    // this package is the one bound, building this manager also reaches that client's auth store,
    // settings and migration inputs.
    return getEmailSubscriptionRequestManager$app_productionRelease(module, clientProvider.get());
  }

  public static DependencyFactory_GetEmailSubscriptionRequestManager$app_productionReleaseFactory create(DependencyFactory module,
      Provider<ZombieLinkClient> clientProvider) {
    return new DependencyFactory_GetEmailSubscriptionRequestManager$app_productionReleaseFactory(module, clientProvider);
  }

  public static EmailSubscriptionRequestManager getEmailSubscriptionRequestManager$app_productionRelease(DependencyFactory instance,
      ZombieLinkClient client) {
    return Preconditions.checkNotNullFromProvides(instance.getEmailSubscriptionRequestManager$app_productionRelease(client));
  }
}
