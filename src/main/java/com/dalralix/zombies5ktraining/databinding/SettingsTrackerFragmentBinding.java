/*
 * Declares the binding type for the tracker settings screen: public final view fields that the
 * constructor fills once, and a TrackerSettingsViewModel field that a subclass sets through
 * setViewModel. Every inflate and bind method goes through ViewDataBinding with
 * R.layout.settings_tracker_fragment, which creates the binding registered for that layout. The
 * forms without a component argument pass DataBindingUtil's default component.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.ui.setting.TrackerSettingsViewModel;

public abstract class SettingsTrackerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingsTrackerConstantDescription;

  @NonNull
  public final RadioButton settingsTrackerConstantRadio;

  @NonNull
  public final TextView settingsTrackerConstantTitle;

  @NonNull
  public final TextView settingsTrackerDebugDescription;

  @NonNull
  public final RadioButton settingsTrackerDebugRadio;

  @NonNull
  public final TextView settingsTrackerDebugTitle;

  @NonNull
  public final RadioButton settingsTrackerGpdRadio;

  @NonNull
  public final TextView settingsTrackerGpsDescription;

  @NonNull
  public final TextView settingsTrackerGpsTitle;

  @NonNull
  public final TextView settingsTrackerStepDescription;

  @NonNull
  public final RadioButton settingsTrackerStepRadio;

  @NonNull
  public final TextView settingsTrackerStepTitle;

  @NonNull
  public final AppCompatSpinner spinnerMinutes;

  @NonNull
  public final AppCompatSpinner spinnerSeconds;

  @NonNull
  public final AppCompatSpinner spinnerStepUnit;

  @NonNull
  public final AppCompatSpinner spinnerUnits;

  @NonNull
  public final AppCompatSpinner stepMajorUnit;

  @NonNull
  public final AppCompatSpinner stepMinorUnit;

  @Bindable
  protected TrackerSettingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches, and each view argument is
   * stored exactly as it is passed in.
   */
  protected SettingsTrackerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView settingsTrackerConstantDescription, RadioButton settingsTrackerConstantRadio,
      TextView settingsTrackerConstantTitle, TextView settingsTrackerDebugDescription,
      RadioButton settingsTrackerDebugRadio, TextView settingsTrackerDebugTitle,
      RadioButton settingsTrackerGpdRadio, TextView settingsTrackerGpsDescription,
      TextView settingsTrackerGpsTitle, TextView settingsTrackerStepDescription,
      RadioButton settingsTrackerStepRadio, TextView settingsTrackerStepTitle,
      AppCompatSpinner spinnerMinutes, AppCompatSpinner spinnerSeconds,
      AppCompatSpinner spinnerStepUnit, AppCompatSpinner spinnerUnits,
      AppCompatSpinner stepMajorUnit, AppCompatSpinner stepMinorUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsTrackerConstantDescription = settingsTrackerConstantDescription;
    this.settingsTrackerConstantRadio = settingsTrackerConstantRadio;
    this.settingsTrackerConstantTitle = settingsTrackerConstantTitle;
    this.settingsTrackerDebugDescription = settingsTrackerDebugDescription;
    this.settingsTrackerDebugRadio = settingsTrackerDebugRadio;
    this.settingsTrackerDebugTitle = settingsTrackerDebugTitle;
    this.settingsTrackerGpdRadio = settingsTrackerGpdRadio;
    this.settingsTrackerGpsDescription = settingsTrackerGpsDescription;
    this.settingsTrackerGpsTitle = settingsTrackerGpsTitle;
    this.settingsTrackerStepDescription = settingsTrackerStepDescription;
    this.settingsTrackerStepRadio = settingsTrackerStepRadio;
    this.settingsTrackerStepTitle = settingsTrackerStepTitle;
    this.spinnerMinutes = spinnerMinutes;
    this.spinnerSeconds = spinnerSeconds;
    this.spinnerStepUnit = spinnerStepUnit;
    this.spinnerUnits = spinnerUnits;
    this.stepMajorUnit = stepMajorUnit;
    this.stepMinorUnit = stepMinorUnit;
  }

  /**
   * Implementations decide how the model is stored and watched, while getViewModel only returns
   * the stored field.
   */
  public abstract void setViewModel(@Nullable TrackerSettingsViewModel viewModel);

  @Nullable
  public TrackerSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<SettingsTrackerFragmentBinding>inflateInternal(inflater, R.layout.settings_tracker_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsTrackerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<SettingsTrackerFragmentBinding>inflateInternal(inflater, R.layout.settings_tracker_fragment, null, false, component);
  }

  /**
   * Binds to a view that has already been inflated instead of inflating a new one.
   */
  public static SettingsTrackerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsTrackerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of settings_tracker_fragment, and the looked-up binding
    // is cast to this type.
    return (SettingsTrackerFragmentBinding)bind(component, view, R.layout.settings_tracker_fragment);
  }
}
