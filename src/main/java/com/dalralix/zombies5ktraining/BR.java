/*
 * Integer ids naming data-binding variables. Layouts and binding code refer to a bindable name by
 * one of these constants, and each id from 0 to 18 is used once.
 */
package com.dalralix.zombies5ktraining;

public class BR {
  public static final int R = 1;

  /**
   * In Android data binding, notifying a change with _all marks every bindable property as changed
   * at once.
   */
  public static final int _all = 0;

  public static final int appSettingsRepositoryCompanion = 2;

  public static final int footerText = 3;

  public static final int headerItem = 4;

  public static final int imageResourceId = 5;

  public static final int listItemExerciseViewModel = 6;

  public static final int listItemGraduateViewModel = 7;

  public static final int listItemRepetitionViewModel = 8;

  public static final int listItemRunViewModel = 9;

  public static final int listItemWorkoutCompletedViewModel = 10;

  public static final int listItemWorkoutViewModel = 11;

  public static final int maxTitleLines = 12;

  public static final int pagerModel = 13;

  public static final int progressWeekViewModel = 14;

  public static final int showSubtitle = 15;

  public static final int subtitle = 16;

  public static final int title = 17;

  public static final int viewModel = 18;
}
