/*
 * Dagger factory that builds RunEventListSorter. Unlike most factories, it passes the two
 * list-item view model providers themselves, not instances, so the sorter can create a new view
 * model each time it asks one.
 */
package com.dalralix.zombies5ktraining.app.workout.run;

import com.dalralix.zombies5ktraining.app.workout.run.ui.ListItemAudioEventViewModel;
import com.dalralix.zombies5ktraining.app.workout.run.ui.ListItemPauseEventViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunEventListSorter_Factory implements Factory<RunEventListSorter> {
  private final Provider<ListItemAudioEventViewModel> listItemAudioEventProvider;

  private final Provider<ListItemPauseEventViewModel> listItemPauseEventProvider;

  public RunEventListSorter_Factory(
      Provider<ListItemAudioEventViewModel> listItemAudioEventProvider,
      Provider<ListItemPauseEventViewModel> listItemPauseEventProvider) {
    this.listItemAudioEventProvider = listItemAudioEventProvider;
    this.listItemPauseEventProvider = listItemPauseEventProvider;
  }

  @Override
  public RunEventListSorter get() {
    // Providers are handed over unresolved, so no view model is created here.
    return newInstance(listItemAudioEventProvider, listItemPauseEventProvider);
  }

  public static RunEventListSorter_Factory create(
      Provider<ListItemAudioEventViewModel> listItemAudioEventProvider,
      Provider<ListItemPauseEventViewModel> listItemPauseEventProvider) {
    return new RunEventListSorter_Factory(listItemAudioEventProvider, listItemPauseEventProvider);
  }

  public static RunEventListSorter newInstance(
      Provider<ListItemAudioEventViewModel> listItemAudioEventProvider,
      Provider<ListItemPauseEventViewModel> listItemPauseEventProvider) {
    return new RunEventListSorter(listItemAudioEventProvider, listItemPauseEventProvider);
  }
}
