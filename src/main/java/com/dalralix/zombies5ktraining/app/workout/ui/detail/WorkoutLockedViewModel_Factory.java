/*
 * Dagger Factory that builds WorkoutLockedViewModel from four providers: context, navigator,
 * membership manager and workout repository. The constructor or create stores them, and each get
 * resolves all four and constructs a new view model through newInstance. Sharing of the resolved
 * objects between gets depends only on each Provider's scope.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.detail;

import android.content.Context;

import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutLockedViewModel_Factory implements Factory<WorkoutLockedViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<MembershipManager> membershipManagerProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  public WorkoutLockedViewModel_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<MembershipManager> membershipManagerProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.membershipManagerProvider = membershipManagerProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
  }

  @Override
  public WorkoutLockedViewModel get() {
    // Resolves the four providers in constructor order; an exception from any of them means no
    // view model is built.
    return newInstance(contextProvider.get(), navigatorProvider.get(), membershipManagerProvider.get(), workoutRepositoryProvider.get());
  }

  public static WorkoutLockedViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<MembershipManager> membershipManagerProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider) {
    return new WorkoutLockedViewModel_Factory(contextProvider, navigatorProvider, membershipManagerProvider, workoutRepositoryProvider);
  }

  /**
   * Direct construction path for callers holding the four objects, bypassing the providers.
   */
  public static WorkoutLockedViewModel newInstance(Context context,
      Navigator navigator,
      MembershipManager membershipManager,
      WorkoutRepository workoutRepository) {
    return new WorkoutLockedViewModel(context, navigator, membershipManager, workoutRepository);
  }
}
