/*
 * Supplies the AccountRequestManager binding by delegating to
 * DependencyFactory.getAccountRequestManager$app_productionRelease. get() resolves a
 * ZombieLinkClient and an AuthenticationStore from the stored providers and passes them, with the
 * stored module, to the static helper. The helper checks the module's result with
 * Preconditions.checkNotNullFromProvides, so a null from the module method throws a
 * NullPointerException at injection time instead of becoming a null dependency.
 */
package com.dalralix.zombies5ktraining.dagger;

import com.dalralix.commonlibraries.zombielink.AuthenticationStore;
import com.dalralix.commonlibraries.zombielink.ZombieLinkClient;
import com.dalralix.commonlibraries.zombielink.requestManagers.AccountRequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetAccountRequestManager$app_productionReleaseFactory implements Factory<AccountRequestManager> {
  /**
   * The module object whose method actually builds the manager; the same module instance is called
   * on every get().
   */
  private final DependencyFactory module;

  private final Provider<ZombieLinkClient> clientProvider;

  private final Provider<AuthenticationStore> authRepositoryProvider;

  public DependencyFactory_GetAccountRequestManager$app_productionReleaseFactory(DependencyFactory module,
      Provider<ZombieLinkClient> clientProvider,
      Provider<AuthenticationStore> authRepositoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AccountRequestManager get() {
    return getAccountRequestManager$app_productionRelease(module, clientProvider.get(), authRepositoryProvider.get());
  }

  public static DependencyFactory_GetAccountRequestManager$app_productionReleaseFactory create(DependencyFactory module,
      Provider<ZombieLinkClient> clientProvider,
      Provider<AuthenticationStore> authRepositoryProvider) {
    return new DependencyFactory_GetAccountRequestManager$app_productionReleaseFactory(module, clientProvider, authRepositoryProvider);
  }

  public static AccountRequestManager getAccountRequestManager$app_productionRelease(DependencyFactory instance,
      ZombieLinkClient client,
      AuthenticationStore authRepository) {
    return Preconditions.checkNotNullFromProvides(instance.getAccountRequestManager$app_productionRelease(client, authRepository));
  }
}
