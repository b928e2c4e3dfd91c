/*
 * Supplies ListItemRunViewModel for injection from providers of a context, a navigator, a distance
 * formatter and a duration formatter. The providers are kept as given and resolved only in get(),
 * which builds a new view model on each call through newInstance. create simply wraps the four
 * providers in a new factory.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.history;

import android.content.Context;

import com.dalralix.gameengine.format.DistanceFormatter;
import com.dalralix.gameengine.format.DurationFormatter;
import com.dalralix.zombies5ktraining.app.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListItemRunViewModel_Factory implements Factory<ListItemRunViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  public ListItemRunViewModel_Factory(Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<DistanceFormatter> distanceFormatterProvider, Provider<DurationFormatter> durationFormatterProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
    this.durationFormatterProvider = durationFormatterProvider;
  }

  @Override
  public ListItemRunViewModel get() {
    // Each call yields a separate view model, so per-row state such as the navigating flag and
    // local id is not shared between rows. Whether the four dependencies are shared depends on
    // their providers.
    return newInstance(contextProvider.get(), navigatorProvider.get(), distanceFormatterProvider.get(), durationFormatterProvider.get());
  }

  public static ListItemRunViewModel_Factory create(Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<DistanceFormatter> distanceFormatterProvider, Provider<DurationFormatter> durationFormatterProvider) {
    return new ListItemRunViewModel_Factory(contextProvider, navigatorProvider, distanceFormatterProvider, durationFormatterProvider);
  }

  /**
   * Proxies {@link ListItemRunViewModel#ListItemRunViewModel(Context, Navigator, DistanceFormatter,
   * DurationFormatter)}.
   */
  public static ListItemRunViewModel newInstance(Context context, Navigator navigator, DistanceFormatter distanceFormatter, DurationFormatter durationFormatter) {
    return new ListItemRunViewModel(context, navigator, distanceFormatter, durationFormatter);
  }
}
