/*
 * Dagger factory for ListItemPauseEventViewModel that resolves a Context and a DurationFormatter
 * and passes both to the view model constructor. create wraps the two providers, and newInstance
 * builds the view model from values supplied directly.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import android.content.Context;

import com.dalralix.gameengine.format.DurationFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListItemPauseEventViewModel_Factory implements Factory<ListItemPauseEventViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  public ListItemPauseEventViewModel_Factory(Provider<Context> contextProvider,
      Provider<DurationFormatter> durationFormatterProvider) {
    this.contextProvider = contextProvider;
    this.durationFormatterProvider = durationFormatterProvider;
  }

  @Override
  public ListItemPauseEventViewModel get() {
    // Both providers are queried on every get, Context first, so each view model receives whatever
    // instances the providers return at that moment.
    return newInstance(contextProvider.get(), durationFormatterProvider.get());
  }

  public static ListItemPauseEventViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DurationFormatter> durationFormatterProvider) {
    return new ListItemPauseEventViewModel_Factory(contextProvider, durationFormatterProvider);
  }

  public static ListItemPauseEventViewModel newInstance(Context context,
      DurationFormatter durationFormatter) {
    return new ListItemPauseEventViewModel(context, durationFormatter);
  }
}
