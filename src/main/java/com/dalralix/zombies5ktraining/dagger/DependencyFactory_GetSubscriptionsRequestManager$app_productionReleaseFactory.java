/*
 * Supplies SubscriptionRequestManager. get() resolves a ZombieLinkClient and then an
 * AuthenticationStore, and the static helper passes both to the module's
 * getSubscriptionsRequestManager$app_productionRelease. The result goes through
 * Preconditions.checkNotNullFromProvides, so a null throws NullPointerException.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.commonlibraries.zombielink.ZombieLinkClient;
import com.dalralix.commonlibraries.zombielink.requestManagers.SubscriptionRequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetSubscriptionsRequestManager$app_productionReleaseFactory implements Factory<SubscriptionRequestManager> {
  private final DependencyFactory module;

  private final Provider<ZombieLinkClient> clientProvider;

  /**
   * The ZombieLinkClient factory in this package also takes an AuthenticationStore as input. When
   * that factory supplies the client, the store reaches the module method both directly through
   * this provider and as an input of the client.
   */
  private final Provider<AuthenticationStore> authenticationStoreProvider;

  public DependencyFactory_GetSubscriptionsRequestManager$app_productionReleaseFactory(DependencyFactory module,
      Provider<ZombieLinkClient> clientProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
  }

  @Override
  public SubscriptionRequestManager get() {
    // clientProvider is asked first; if it throws, the authentication store is never resolved.
    return getSubscriptionsRequestManager$app_productionRelease(module, clientProvider.get(), authenticationStoreProvider.get());
  }

  public static DependencyFactory_GetSubscriptionsRequestManager$app_productionReleaseFactory create(DependencyFactory module,
      Provider<ZombieLinkClient> clientProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    return new DependencyFactory_GetSubscriptionsRequestManager$app_productionReleaseFactory(module, clientProvider, authenticationStoreProvider);
  }

  public static SubscriptionRequestManager getSubscriptionsRequestManager$app_productionRelease(DependencyFactory instance,
      ZombieLinkClient client,
      AuthenticationStore authenticationStore) {
    return Preconditions.checkNotNullFromProvides(instance.getSubscriptionsRequestManager$app_productionRelease(client, authenticationStore));
  }
}
