/*
 * Dagger Factory that builds WorkoutDetailViewModel from nine providers. It stores them at
 * construction, through either the constructor or create. On each get it resolves every provider
 * once and hands the values to newInstance, which always constructs a new view model. Whether
 * repeated gets share a repository, helper or navigator is up to how each Provider is scoped, not
 * up to this class. newInstance also serves callers that already hold all nine objects.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.detail;

import android.content.Context;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.gameengine.format.DistanceFormatter;
import com.dalralix.gameengine.format.DurationFormatter;
import com.dalralix.libs.audio.playlist.PlaylistHelper;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository;
import com.dalralix.zombies5ktraining.app.workout.run.RunConfigurationHelper;
import com.dalralix.zombies5ktraining.app.workout.run.RunRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutDetailViewModel_Factory implements Factory<WorkoutDetailViewModel> {
  /**
   * Holding providers rather than values keeps the factory cheap to create; lookup waits for get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RunConfigurationHelper> runConfigurationHelperProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PlaylistHelper> playlistHelperProvider;

  /**
   * Parameter order follows the view model's constructor. The providers are stored unchecked, so a
   * null one only surfaces as an exception inside get.
   */
  public WorkoutDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RunConfigurationHelper> runConfigurationHelperProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PlaylistHelper> playlistHelperProvider) {
    this.contextProvider = contextProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.runRepositoryProvider = runRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.runConfigurationHelperProvider = runConfigurationHelperProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.navigatorProvider = navigatorProvider;
    this.playlistHelperProvider = playlistHelperProvider;
  }

  @Override
  public WorkoutDetailViewModel get() {
    // Values are resolved left to right. Here the distance formatter comes before the duration
    // formatter, which is the reverse of RunSharingViewModel_Factory. Argument lists copied
    // between the two factories therefore need reordering.
    return newInstance(contextProvider.get(), workoutRepositoryProvider.get(), runRepositoryProvider.get(), settingsRepositoryProvider.get(), runConfigurationHelperProvider.get(), distanceFormatterProvider.get(), durationFormatterProvider.get(), navigatorProvider.get(), playlistHelperProvider.get());
  }

  /**
   * Same as calling the constructor; each call returns a separate factory over the given
   * providers.
   */
  public static WorkoutDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RunConfigurationHelper> runConfigurationHelperProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PlaylistHelper> playlistHelperProvider) {
    return new WorkoutDetailViewModel_Factory(contextProvider, workoutRepositoryProvider, runRepositoryProvider, settingsRepositoryProvider, runConfigurationHelperProvider, distanceFormatterProvider, durationFormatterProvider, navigatorProvider, playlistHelperProvider);
  }

  /**
   * Lets a caller pass all nine objects directly; it makes no checks and returns a new view model
   * on every call.
   */
  public static WorkoutDetailViewModel newInstance(Context context,
      WorkoutRepository workoutRepository,
      RunRepository runRepository,
      SettingsRepository settingsRepository,
      RunConfigurationHelper runConfigurationHelper,
      DistanceFormatter distanceFormatter,
      DurationFormatter durationFormatter,
      Navigator navigator,
      PlaylistHelper playlistHelper) {
    return new WorkoutDetailViewModel(context, workoutRepository, runRepository, settingsRepository, runConfigurationHelper, distanceFormatter, durationFormatter, navigator, playlistHelper);
  }
}
