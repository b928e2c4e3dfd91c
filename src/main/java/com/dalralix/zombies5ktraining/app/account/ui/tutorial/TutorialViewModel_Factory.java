/*
 * Dagger factory for TutorialViewModel that stores four providers. On each get it resolves the
 * settings repository, navigator and context to values. The item provider is passed through
 * unresolved, so the view model can create tutorial items itself, as many as it needs.
 */
package com.dalralix.zombies5ktraining.app.account.ui.tutorial;

import android.content.Context;

import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final Provider<TutorialItemViewModel> tutorialItemProvider;

  private final Provider<AppSettingsRepository> settingsRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  public TutorialViewModel_Factory(Provider<TutorialItemViewModel> tutorialItemProvider,
      Provider<AppSettingsRepository> settingsRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
    this.tutorialItemProvider = tutorialItemProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TutorialViewModel get() {
    // tutorialItemProvider is handed over as a Provider rather than a value, so no item view model
    // is built here; items come into being only when the view model calls get on it.
    return newInstance(tutorialItemProvider, settingsRepositoryProvider.get(), navigatorProvider.get(), contextProvider.get());
  }

  public static TutorialViewModel_Factory create(
      Provider<TutorialItemViewModel> tutorialItemProvider,
      Provider<AppSettingsRepository> settingsRepositoryProvider,
      Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
    return new TutorialViewModel_Factory(tutorialItemProvider, settingsRepositoryProvider, navigatorProvider, contextProvider);
  }

  /**
   * Static entry point for callers that already hold the settings, navigator and context as values
   * and only need the item provider passed along.
   */
  public static TutorialViewModel newInstance(
      Provider<TutorialItemViewModel> tutorialItemProvider,
      AppSettingsRepository settingsRepository, Navigator navigator, Context context) {
    return new TutorialViewModel(tutorialItemProvider, settingsRepository, navigator, context);
  }
}
