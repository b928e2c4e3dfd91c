/*
 * Maps layout resource IDs and root-view tags to the concrete binding classes that the androidx
 * data binding library builds for this app's layouts. A static SparseIntArray turns each R.layout
 * ID into a local constant from 1 to 44. getDataBinder switches on that constant, checks that the
 * root view's tag equals the layout's "layout/<name>_0" string, and constructs the matching
 * binding from the component and view. getLayoutId runs the other way, from a tag string back to
 * the R.layout ID, through a HashMap held in a nested class, and convertBrIdToString turns a
 * numeric binding-variable ID into its name through a SparseArray in another nested class.
 * collectDependencies supplies three further mappers from libraries, and the only shared state is
 * the static tables, filled once in static initializers and only read afterwards.
 */
package com.dalralix.zombies5ktraining;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.databinding.AccountLoginBindingImpl;
import com.dalralix.zombies5ktraining.databinding.AccountRegisterBindingImpl;
import com.dalralix.zombies5ktraining.databinding.AccountRegisterItemBindingImpl;
import com.dalralix.zombies5ktraining.databinding.ActivityRunSharingBindingImpl;
import com.dalralix.zombies5ktraining.databinding.AppIconsFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.AppIconsItemviewBindingImpl;
import com.dalralix.zombies5ktraining.databinding.EmailSubscriptionsFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.ListItemEmailSubscriptionBindingImpl;
import com.dalralix.zombies5ktraining.databinding.ListItemHeaderBindingImpl;
import com.dalralix.zombies5ktraining.databinding.ListItemProgressReportWeekBindingImpl;
import com.dalralix.zombies5ktraining.databinding.ListItemRunEventBindingImpl;
import com.dalralix.zombies5ktraining.databinding.ListItemSplitBindingImpl;
import com.dalralix.zombies5ktraining.databinding.MembershipBindingImpl;
import com.dalralix.zombies5ktraining.databinding.MembershipPurchaseButtonBindingImpl;
import com.dalralix.zombies5ktraining.databinding.MembershipViewpagerItemBindingImpl;
import com.dalralix.zombies5ktraining.databinding.MoreFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.ProgressReportBindingImpl;
import com.dalralix.zombies5ktraining.databinding.RunActiveFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.RunCompleteFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.RunCountdownFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.RunLogBindingImpl;
import com.dalralix.zombies5ktraining.databinding.RunLogListItemBindingImpl;
import com.dalralix.zombies5ktraining.databinding.SettingsFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.SettingsMusicFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.SettingsTrackerFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.SpacerMenuItemviewBindingImpl;
import com.dalralix.zombies5ktraining.databinding.SupportCreditsFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.SupportFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.SupportHelpFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.SupportMenuFragmentBindingImpl;
import com.dalralix.zombies5ktraining.databinding.SupportMenuItemviewBindingImpl;
import com.dalralix.zombies5ktraining.databinding.TutorialBindingImpl;
import com.dalralix.zombies5ktraining.databinding.TutorialItemBindingImpl;
import com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl;
import com.dalralix.zombies5ktraining.databinding.WorkoutDetailExerciseItemBindingImpl;
import com.dalralix.zombies5ktraining.databinding.WorkoutDetailRepetitionItemBindingImpl;
import com.dalralix.zombies5ktraining.databinding.WorkoutDetailRunItemBindingImpl;
import com.dalralix.zombies5ktraining.databinding.WorkoutListBindingImpl;
import com.dalralix.zombies5ktraining.databinding.WorkoutListGraduateBindingImpl;
import com.dalralix.zombies5ktraining.databinding.WorkoutListItemBindingImpl;
import com.dalralix.zombies5ktraining.databinding.WorkoutListItemCompletedBindingImpl;
import com.dalralix.zombies5ktraining.databinding.WorkoutLockedBindingImpl;
import com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBindingImpl;
import com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedOutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so any number of instances behave identically; every overridden method
 * is a pure read of the static tables or of the view passed in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local IDs run from 1 to 44 with no gaps, and none is 0, because SparseIntArray.get returns 0
   * for a missing key; getDataBinder treats 0 as "not a layout of this module", so a constant of 0
   * would make its layout unreachable.
   */
  private static final int LAYOUT_ACCOUNTLOGIN = 1;

  private static final int LAYOUT_ACCOUNTREGISTER = 2;

  private static final int LAYOUT_ACCOUNTREGISTERITEM = 3;

  private static final int LAYOUT_ACTIVITYRUNSHARING = 4;

  private static final int LAYOUT_APPICONSFRAGMENT = 5;

  private static final int LAYOUT_APPICONSITEMVIEW = 6;

  private static final int LAYOUT_EMAILSUBSCRIPTIONSFRAGMENT = 7;

  private static final int LAYOUT_LISTITEMEMAILSUBSCRIPTION = 8;

  private static final int LAYOUT_LISTITEMHEADER = 9;

  private static final int LAYOUT_LISTITEMPROGRESSREPORTWEEK = 10;

  private static final int LAYOUT_LISTITEMRUNEVENT = 11;

  private static final int LAYOUT_LISTITEMSPLIT = 12;

  /**
   * Values follow the alphabetical order of the layout names and must stay distinct, since each
   * one is also a switch label in getDataBinder.
   */
  private static final int LAYOUT_MEMBERSHIP = 13;

  private static final int LAYOUT_MEMBERSHIPPURCHASEBUTTON = 14;

  private static final int LAYOUT_MEMBERSHIPVIEWPAGERITEM = 15;

  private static final int LAYOUT_MOREFRAGMENT = 16;

  private static final int LAYOUT_PROGRESSREPORT = 17;

  private static final int LAYOUT_RUNACTIVEFRAGMENT = 18;

  private static final int LAYOUT_RUNCOMPLETEFRAGMENT = 19;

  private static final int LAYOUT_RUNCOUNTDOWNFRAGMENT = 20;

  private static final int LAYOUT_RUNLOG = 21;

  private static final int LAYOUT_RUNLOGLISTITEM = 22;

  private static final int LAYOUT_SETTINGSFRAGMENT = 23;

  private static final int LAYOUT_SETTINGSMUSICFRAGMENT = 24;

  private static final int LAYOUT_SETTINGSTRACKERFRAGMENT = 25;

  private static final int LAYOUT_SPACERMENUITEMVIEW = 26;

  private static final int LAYOUT_SUPPORTCREDITSFRAGMENT = 27;

  private static final int LAYOUT_SUPPORTFRAGMENT = 28;

  private static final int LAYOUT_SUPPORTHELPFRAGMENT = 29;

  private static final int LAYOUT_SUPPORTMENUFRAGMENT = 30;

  private static final int LAYOUT_SUPPORTMENUITEMVIEW = 31;

  private static final int LAYOUT_TUTORIAL = 32;

  private static final int LAYOUT_TUTORIALITEM = 33;

  private static final int LAYOUT_WORKOUTDETAIL = 34;

  private static final int LAYOUT_WORKOUTDETAILEXERCISEITEM = 35;

  private static final int LAYOUT_WORKOUTDETAILREPETITIONITEM = 36;

  private static final int LAYOUT_WORKOUTDETAILRUNITEM = 37;

  private static final int LAYOUT_WORKOUTLIST = 38;

  private static final int LAYOUT_WORKOUTLISTGRADUATE = 39;

  private static final int LAYOUT_WORKOUTLISTITEM = 40;

  private static final int LAYOUT_WORKOUTLISTITEMCOMPLETED = 41;

  private static final int LAYOUT_WORKOUTLOCKED = 42;

  private static final int LAYOUT_ZOMBIELINKLOGGEDIN = 43;

  /**
   * 44 is the highest constant and equals the entry count, which is also the initial capacity
   * given to both lookup tables below.
   */
  private static final int LAYOUT_ZOMBIELINKLOGGEDOUT = 44;

  /**
   * Keyed by R.layout resource ID, valued by one of the local constants above, so the switch in
   * getDataBinder runs on a small local value rather than on the resource ID itself.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Adding a layout takes four matching edits: a constant, a put here, a case with its tag in
    // getDataBinder, and a put in InnerLayoutIdLookup; leaving out the put here makes
    // getDataBinder return null for that layout even when its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_login, LAYOUT_ACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_register, LAYOUT_ACCOUNTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_register_item, LAYOUT_ACCOUNTREGISTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_sharing, LAYOUT_ACTIVITYRUNSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_icons_fragment, LAYOUT_APPICONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_icons_itemview, LAYOUT_APPICONSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_subscriptions_fragment, LAYOUT_EMAILSUBSCRIPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_email_subscription, LAYOUT_LISTITEMEMAILSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_header, LAYOUT_LISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_progress_report_week, LAYOUT_LISTITEMPROGRESSREPORTWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_run_event, LAYOUT_LISTITEMRUNEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_split, LAYOUT_LISTITEMSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership, LAYOUT_MEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_purchase_button, LAYOUT_MEMBERSHIPPURCHASEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.membership_viewpager_item, LAYOUT_MEMBERSHIPVIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_fragment, LAYOUT_MOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_report, LAYOUT_PROGRESSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.run_active_fragment, LAYOUT_RUNACTIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.run_complete_fragment, LAYOUT_RUNCOMPLETEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.run_countdown_fragment, LAYOUT_RUNCOUNTDOWNFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.run_log, LAYOUT_RUNLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.run_log_list_item, LAYOUT_RUNLOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_music_fragment, LAYOUT_SETTINGSMUSICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_tracker_fragment, LAYOUT_SETTINGSTRACKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spacer_menu_itemview, LAYOUT_SPACERMENUITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_credits_fragment, LAYOUT_SUPPORTCREDITSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_fragment, LAYOUT_SUPPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_help_fragment, LAYOUT_SUPPORTHELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_menu_fragment, LAYOUT_SUPPORTMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_menu_itemview, LAYOUT_SUPPORTMENUITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial, LAYOUT_TUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_item, LAYOUT_TUTORIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_detail, LAYOUT_WORKOUTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_detail_exercise_item, LAYOUT_WORKOUTDETAILEXERCISEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_detail_repetition_item, LAYOUT_WORKOUTDETAILREPETITIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_detail_run_item, LAYOUT_WORKOUTDETAILRUNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_list, LAYOUT_WORKOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_list_graduate, LAYOUT_WORKOUTLISTGRADUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_list_item, LAYOUT_WORKOUTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_list_item_completed, LAYOUT_WORKOUTLISTITEMCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_locked, LAYOUT_WORKOUTLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zombielink_logged_in, LAYOUT_ZOMBIELINKLOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zombielink_logged_out, LAYOUT_ZOMBIELINKLOGGEDOUT);
  }

  /**
   * Resolves the binding for a single-root view and returns a new binding when the layout is known
   * and the tag matches, null when the layout ID isn't in the table, a RuntimeException for a
   * missing tag and an IllegalArgumentException for a wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.run_log yields 21 and the switch picks the run_log case, while any
    // resource ID never put into the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check that the view really came from the layout named by
      // layoutId; with a null tag no case can be verified, so this throws rather than returning
      // null, which would read as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on its expected String literal, so a tag of another type, or a
      // String for a different layout, never matches and reaches that case's
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTLOGIN: {
          // Example: layoutId R.layout.account_login with tag "layout/account_login_0" builds
          // AccountLoginBindingImpl, while the same layoutId with tag "layout/account_register_0"
          // throws, naming the received tag in the message.
          if ("layout/account_login_0".equals(tag)) {
            return new AccountLoginBindingImpl(component, view);
          }
          // The message concatenates the tag, so the tag's toString() output is what appears in
          // the exception text.
          throw new IllegalArgumentException("The tag for account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTREGISTER: {
          if ("layout/account_register_0".equals(tag)) {
            return new AccountRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTREGISTERITEM: {
          if ("layout/account_register_item_0".equals(tag)) {
            return new AccountRegisterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_register_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUNSHARING: {
          if ("layout/activity_run_sharing_0".equals(tag)) {
            return new ActivityRunSharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_run_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_APPICONSFRAGMENT: {
          if ("layout/app_icons_fragment_0".equals(tag)) {
            return new AppIconsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_icons_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPICONSITEMVIEW: {
          if ("layout/app_icons_itemview_0".equals(tag)) {
            return new AppIconsItemviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_icons_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILSUBSCRIPTIONSFRAGMENT: {
          if ("layout/email_subscriptions_fragment_0".equals(tag)) {
            return new EmailSubscriptionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_subscriptions_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEMAILSUBSCRIPTION: {
          if ("layout/list_item_email_subscription_0".equals(tag)) {
            return new ListItemEmailSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_email_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHEADER: {
          if ("layout/list_item_header_0".equals(tag)) {
            return new ListItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROGRESSREPORTWEEK: {
          if ("layout/list_item_progress_report_week_0".equals(tag)) {
            return new ListItemProgressReportWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_progress_report_week is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRUNEVENT: {
          if ("layout/list_item_run_event_0".equals(tag)) {
            return new ListItemRunEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_run_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSPLIT: {
          if ("layout/list_item_split_0".equals(tag)) {
            return new ListItemSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_split is invalid. Received: " + tag);
        }
        // Each case accepts only the tag ending in _0; a view tagged with another suffix for the
        // same layout name fails just like a tag belonging to an unrelated layout.
        case  LAYOUT_MEMBERSHIP: {
          if ("layout/membership_0".equals(tag)) {
            return new MembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membership is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPPURCHASEBUTTON: {
          if ("layout/membership_purchase_button_0".equals(tag)) {
            return new MembershipPurchaseButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_purchase_button is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPVIEWPAGERITEM: {
          if ("layout/membership_viewpager_item_0".equals(tag)) {
            return new MembershipViewpagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_viewpager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFRAGMENT: {
          if ("layout/more_fragment_0".equals(tag)) {
            return new MoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSREPORT: {
          if ("layout/progress_report_0".equals(tag)) {
            return new ProgressReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_report is invalid. Received: " + tag);
        }
        case  LAYOUT_RUNACTIVEFRAGMENT: {
          if ("layout/run_active_fragment_0".equals(tag)) {
            return new RunActiveFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for run_active_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RUNCOMPLETEFRAGMENT: {
          if ("layout/run_complete_fragment_0".equals(tag)) {
            return new RunCompleteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for run_complete_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RUNCOUNTDOWNFRAGMENT: {
          if ("layout/run_countdown_fragment_0".equals(tag)) {
            return new RunCountdownFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for run_countdown_fragment is invalid. Received: " + tag);
        }
        // Every case block ends by returning or throwing, so none falls through into the next case
        // even though no break statements are written.
        case  LAYOUT_RUNLOG: {
          if ("layout/run_log_0".equals(tag)) {
            return new RunLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for run_log is invalid. Received: " + tag);
        }
        case  LAYOUT_RUNLOGLISTITEM: {
          if ("layout/run_log_list_item_0".equals(tag)) {
            return new RunLogListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for run_log_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMUSICFRAGMENT: {
          if ("layout/settings_music_fragment_0".equals(tag)) {
            return new SettingsMusicFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_music_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSTRACKERFRAGMENT: {
          if ("layout/settings_tracker_fragment_0".equals(tag)) {
            return new SettingsTrackerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_tracker_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPACERMENUITEMVIEW: {
          if ("layout/spacer_menu_itemview_0".equals(tag)) {
            return new SpacerMenuItemviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spacer_menu_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTCREDITSFRAGMENT: {
          if ("layout/support_credits_fragment_0".equals(tag)) {
            return new SupportCreditsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_credits_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTFRAGMENT: {
          if ("layout/support_fragment_0".equals(tag)) {
            return new SupportFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTHELPFRAGMENT: {
          if ("layout/support_help_fragment_0".equals(tag)) {
            return new SupportHelpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_help_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTMENUFRAGMENT: {
          if ("layout/support_menu_fragment_0".equals(tag)) {
            return new SupportMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTMENUITEMVIEW: {
          if ("layout/support_menu_itemview_0".equals(tag)) {
            return new SupportMenuItemviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_menu_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIAL: {
          if ("layout/tutorial_0".equals(tag)) {
            return new TutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALITEM: {
          if ("layout/tutorial_item_0".equals(tag)) {
            return new TutorialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKOUTDETAIL: {
          if ("layout/workout_detail_0".equals(tag)) {
            return new WorkoutDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workout_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKOUTDETAILEXERCISEITEM: {
          if ("layout/workout_detail_exercise_item_0".equals(tag)) {
            return new WorkoutDetailExerciseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workout_detail_exercise_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKOUTDETAILREPETITIONITEM: {
          if ("layout/workout_detail_repetition_item_0".equals(tag)) {
            return new WorkoutDetailRepetitionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workout_detail_repetition_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKOUTDETAILRUNITEM: {
          if ("layout/workout_detail_run_item_0".equals(tag)) {
            return new WorkoutDetailRunItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workout_detail_run_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKOUTLIST: {
          if ("layout/workout_list_0".equals(tag)) {
            return new WorkoutListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workout_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKOUTLISTGRADUATE: {
          if ("layout/workout_list_graduate_0".equals(tag)) {
            return new WorkoutListGraduateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workout_list_graduate is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKOUTLISTITEM: {
          if ("layout/workout_list_item_0".equals(tag)) {
            return new WorkoutListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workout_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKOUTLISTITEMCOMPLETED: {
          if ("layout/workout_list_item_completed_0".equals(tag)) {
            return new WorkoutListItemCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workout_list_item_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKOUTLOCKED: {
          if ("layout/workout_locked_0".equals(tag)) {
            return new WorkoutLockedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workout_locked is invalid. Received: " + tag);
        }
        case  LAYOUT_ZOMBIELINKLOGGEDIN: {
          if ("layout/zombielink_logged_in_0".equals(tag)) {
            return new ZombielinkLoggedInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zombielink_logged_in is invalid. Received: " + tag);
        }
        // The last case; a local constant present in the table but without a case here would leave
        // the switch without effect, and the method would return null below.
        case  LAYOUT_ZOMBIELINKLOGGEDOUT: {
          if ("layout/zombielink_logged_out_0".equals(tag)) {
            return new ZombielinkLoggedOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zombielink_logged_out is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource ID had no entry; null marks "not handled here", in contrast
    // to the exceptions above, which mark a known layout paired with an unsuitable view.
    return null;
  }

  /**
   * Array form for layouts inflated with several root views; no layout has a case in this method,
   * so its only outcomes are null or the missing-tag exception for a layout that is in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below: a null array or one of length 0 returns null before any indexing or
    // table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view form; a layout not in the table skips the tag check
    // entirely and ends at the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; views after index 0 are never read.
      final Object tag = views[0].getTag();
      // As in the single-view form, a known layout whose first view carries no tag throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: turns a tag string into the R.layout ID, for example
   * "layout/workout_list_0" into R.layout.workout_list, and returns 0 for null or for any tag not
   * in the table, such as "layout/workout_list_1".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here before touching InnerLayoutIdLookup means a null tag does not trigger that
    // class's static initializer and its 44 puts.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an absent key; the ternary maps that to 0 before unboxing, which
    // would otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable ID to its name: 17 gives "title", 0 gives "_all", and any ID
   * outside 0 to 18 gives null, because SparseArray.get returns null for a missing key and the
   * value is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding three further mappers, which cover layouts and
   * variable IDs that this class does not map itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base-adapters mapper comes from the androidx data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This and the next mapper come from the binding-collection-adapter library, one for its core
    // package and one for its recyclerview package; each is a fresh instance per call.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder so the 19-entry table is built on the first convertBrIdToString call rather than
   * when the outer class loads; JVM class initialization also makes that first build happen once,
   * even with concurrent callers.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 19 equals the entry count, covering IDs 0 through 18.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // SparseArray keeps its keys sorted internally, so putting 1 before 0 changes nothing for
      // lookups; what matters is that each ID appears once, since a second put for the same ID
      // would replace the first name.
      sKeys.put(1, "R");
      // ID 0 holds "_all", the reserved name the data binding library uses for its zero variable
      // ID.
      sKeys.put(0, "_all");
      sKeys.put(2, "appSettingsRepositoryCompanion");
      sKeys.put(3, "footerText");
      sKeys.put(4, "headerItem");
      sKeys.put(5, "imageResourceId");
      sKeys.put(6, "listItemExerciseViewModel");
      sKeys.put(7, "listItemGraduateViewModel");
      sKeys.put(8, "listItemRepetitionViewModel");
      sKeys.put(9, "listItemRunViewModel");
      sKeys.put(10, "listItemWorkoutCompletedViewModel");
      sKeys.put(11, "listItemWorkoutViewModel");
      sKeys.put(12, "maxTitleLines");
      sKeys.put(13, "pagerModel");
      sKeys.put(14, "progressWeekViewModel");
      sKeys.put(15, "showSubtitle");
      sKeys.put(16, "subtitle");
      sKeys.put(17, "title");
      sKeys.put(18, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, built on first access; its keys are
   * the same tag literals the switch in getDataBinder accepts and its values the same R.layout IDs
   * that INTERNAL_LAYOUT_ID_LOOKUP maps, so all three must stay in step.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity 44 up to 64 buckets, and with the 0.75 load factor the
     * resize threshold is 48, so the 44 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // A mistyped key here only breaks getLayoutId for that layout, which then returns 0, while
      // getDataBinder keeps working from its own literal; a mistyped literal in the switch breaks
      // only getDataBinder.
      sKeys.put("layout/account_login_0", com.dalralix.zombies5ktraining.R.layout.account_login);
      sKeys.put("layout/account_register_0", com.dalralix.zombies5ktraining.R.layout.account_register);
      sKeys.put("layout/account_register_item_0", com.dalralix.zombies5ktraining.R.layout.account_register_item);
      sKeys.put("layout/activity_run_sharing_0", com.dalralix.zombies5ktraining.R.layout.activity_run_sharing);
      sKeys.put("layout/app_icons_fragment_0", com.dalralix.zombies5ktraining.R.layout.app_icons_fragment);
      sKeys.put("layout/app_icons_itemview_0", com.dalralix.zombies5ktraining.R.layout.app_icons_itemview);
      sKeys.put("layout/email_subscriptions_fragment_0", com.dalralix.zombies5ktraining.R.layout.email_subscriptions_fragment);
      sKeys.put("layout/list_item_email_subscription_0", com.dalralix.zombies5ktraining.R.layout.list_item_email_subscription);
      sKeys.put("layout/list_item_header_0", com.dalralix.zombies5ktraining.R.layout.list_item_header);
      sKeys.put("layout/list_item_progress_report_week_0", com.dalralix.zombies5ktraining.R.layout.list_item_progress_report_week);
      sKeys.put("layout/list_item_run_event_0", com.dalralix.zombies5ktraining.R.layout.list_item_run_event);
      sKeys.put("layout/list_item_split_0", com.dalralix.zombies5ktraining.R.layout.list_item_split);
      sKeys.put("layout/membership_0", com.dalralix.zombies5ktraining.R.layout.membership);
      sKeys.put("layout/membership_purchase_button_0", com.dalralix.zombies5ktraining.R.layout.membership_purchase_button);
      sKeys.put("layout/membership_viewpager_item_0", com.dalralix.zombies5ktraining.R.layout.membership_viewpager_item);
      sKeys.put("layout/more_fragment_0", com.dalralix.zombies5ktraining.R.layout.more_fragment);
      sKeys.put("layout/progress_report_0", com.dalralix.zombies5ktraining.R.layout.progress_report);
      sKeys.put("layout/run_active_fragment_0", com.dalralix.zombies5ktraining.R.layout.run_active_fragment);
      sKeys.put("layout/run_complete_fragment_0", com.dalralix.zombies5ktraining.R.layout.run_complete_fragment);
      sKeys.put("layout/run_countdown_fragment_0", com.dalralix.zombies5ktraining.R.layout.run_countdown_fragment);
      sKeys.put("layout/run_log_0", com.dalralix.zombies5ktraining.R.layout.run_log);
      sKeys.put("layout/run_log_list_item_0", com.dalralix.zombies5ktraining.R.layout.run_log_list_item);
      sKeys.put("layout/settings_fragment_0", com.dalralix.zombies5ktraining.R.layout.settings_fragment);
      sKeys.put("layout/settings_music_fragment_0", com.dalralix.zombies5ktraining.R.layout.settings_music_fragment);
      sKeys.put("layout/settings_tracker_fragment_0", com.dalralix.zombies5ktraining.R.layout.settings_tracker_fragment);
      sKeys.put("layout/spacer_menu_itemview_0", com.dalralix.zombies5ktraining.R.layout.spacer_menu_itemview);
      sKeys.put("layout/support_credits_fragment_0", com.dalralix.zombies5ktraining.R.layout.support_credits_fragment);
      sKeys.put("layout/support_fragment_0", com.dalralix.zombies5ktraining.R.layout.support_fragment);
      sKeys.put("layout/support_help_fragment_0", com.dalralix.zombies5ktraining.R.layout.support_help_fragment);
      sKeys.put("layout/support_menu_fragment_0", com.dalralix.zombies5ktraining.R.layout.support_menu_fragment);
      sKeys.put("layout/support_menu_itemview_0", com.dalralix.zombies5ktraining.R.layout.support_menu_itemview);
      sKeys.put("layout/tutorial_0", com.dalralix.zombies5ktraining.R.layout.tutorial);
      sKeys.put("layout/tutorial_item_0", com.dalralix.zombies5ktraining.R.layout.tutorial_item);
      sKeys.put("layout/workout_detail_0", com.dalralix.zombies5ktraining.R.layout.workout_detail);
      sKeys.put("layout/workout_detail_exercise_item_0", com.dalralix.zombies5ktraining.R.layout.workout_detail_exercise_item);
      sKeys.put("layout/workout_detail_repetition_item_0", com.dalralix.zombies5ktraining.R.layout.workout_detail_repetition_item);
      sKeys.put("layout/workout_detail_run_item_0", com.dalralix.zombies5ktraining.R.layout.workout_detail_run_item);
      sKeys.put("layout/workout_list_0", com.dalralix.zombies5ktraining.R.layout.workout_list);
      sKeys.put("layout/workout_list_graduate_0", com.dalralix.zombies5ktraining.R.layout.workout_list_graduate);
      sKeys.put("layout/workout_list_item_0", com.dalralix.zombies5ktraining.R.layout.workout_list_item);
      sKeys.put("layout/workout_list_item_completed_0", com.dalralix.zombies5ktraining.R.layout.workout_list_item_completed);
      sKeys.put("layout/workout_locked_0", com.dalralix.zombies5ktraining.R.layout.workout_locked);
      sKeys.put("layout/zombielink_logged_in_0", com.dalralix.zombies5ktraining.R.layout.zombielink_logged_in);
      sKeys.put("layout/zombielink_logged_out_0", com.dalralix.zombies5ktraining.R.layout.zombielink_logged_out);
    }
  }
}
