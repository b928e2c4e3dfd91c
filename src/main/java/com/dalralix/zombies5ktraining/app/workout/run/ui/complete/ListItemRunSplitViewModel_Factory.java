/*
 * Supplies ListItemRunSplitViewModel instances for dependency injection from providers of a
 * Context, the settings repository and the duration formatter. get() resolves all three providers
 * on each call and passes them to newInstance(), so every call yields a separate item view model.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.complete;

import android.content.Context;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.gameengine.format.DurationFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListItemRunSplitViewModel_Factory implements Factory<ListItemRunSplitViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  public ListItemRunSplitViewModel_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.durationFormatterProvider = durationFormatterProvider;
  }

  @Override
  public ListItemRunSplitViewModel get() {
    // A new item view model is returned on every call, so each list row can hold its own split and
    // bar weight.
    return newInstance(contextProvider.get(), settingsRepositoryProvider.get(), durationFormatterProvider.get());
  }

  public static ListItemRunSplitViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider) {
    return new ListItemRunSplitViewModel_Factory(contextProvider, settingsRepositoryProvider, durationFormatterProvider);
  }

  public static ListItemRunSplitViewModel newInstance(Context context,
      SettingsRepository settingsRepository, DurationFormatter durationFormatter) {
    return new ListItemRunSplitViewModel(context, settingsRepository, durationFormatter);
  }
}
