/*
 * Supplies RunLogViewModel for injection. get() resolves the context and run repository
 * immediately, and passes the header and run-row providers through unresolved. It wraps the
 * location repository provider in a lazy handle, then constructs the view model through
 * newInstance. create just stores the five providers in a new factory.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.history;

import android.content.Context;

import com.dalralix.zombies5ktraining.app.workout.run.RunLocationRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RunLogViewModel_Factory implements Factory<RunLogViewModel> {
  private final Provider<Context> contextProvider;

  // Handed to the view model itself rather than resolved here; see get().
  private final Provider<ListItemHeaderViewModel> listHeaderProvider;

  private final Provider<ListItemRunViewModel> listItemProvider;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  public RunLogViewModel_Factory(Provider<Context> contextProvider, Provider<ListItemHeaderViewModel> listHeaderProvider, Provider<ListItemRunViewModel> listItemProvider, Provider<RunRepository> runRepositoryProvider, Provider<RunLocationRepository> runLocationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.listHeaderProvider = listHeaderProvider;
    this.listItemProvider = listItemProvider;
    this.runRepositoryProvider = runRepositoryProvider;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
  }

  @Override
  public RunLogViewModel get() {
    // The row providers stay providers so the view model can request a new header or run item
    // whenever it needs one. With DoubleCheck.lazy, the location repository is fetched on the
    // first get() of the Lazy and then reused for that view model.
    return newInstance(contextProvider.get(), listHeaderProvider, listItemProvider, runRepositoryProvider.get(), DoubleCheck.lazy(runLocationRepositoryProvider));
  }

  public static RunLogViewModel_Factory create(Provider<Context> contextProvider, Provider<ListItemHeaderViewModel> listHeaderProvider, Provider<ListItemRunViewModel> listItemProvider, Provider<RunRepository> runRepositoryProvider, Provider<RunLocationRepository> runLocationRepositoryProvider) {
    return new RunLogViewModel_Factory(contextProvider, listHeaderProvider, listItemProvider, runRepositoryProvider, runLocationRepositoryProvider);
  }

  /**
   * Proxies {@link RunLogViewModel#RunLogViewModel(Context, Provider, Provider, RunRepository,
   * Lazy)}.
   */
  public static RunLogViewModel newInstance(Context context, Provider<ListItemHeaderViewModel> listHeaderProvider, Provider<ListItemRunViewModel> listItemProvider, RunRepository runRepository, Lazy<RunLocationRepository> runLocationRepository) {
    return new RunLogViewModel(context, listHeaderProvider, listItemProvider, runRepository, runLocationRepository);
  }
}
