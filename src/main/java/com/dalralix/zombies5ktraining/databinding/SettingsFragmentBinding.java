/*
 * Declares the binding for the settings_fragment layout: seventeen view references set once in the
 * constructor, and two bindable variables whose setters are left abstract. The variables are a
 * SettingsViewModel and the AppSettingsRepository companion. Static inflate and bind methods build
 * an instance from a LayoutInflater or an existing view. The shorter overloads fill in
 * DataBindingUtil's default component and then delegate to the deprecated ones that take an
 * explicit component.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository;
import com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel;

public abstract class SettingsFragmentBinding extends ViewDataBinding {

    /**
     * Each view is a public final field, so fragment code reaches it directly without a lookup;
     * the references cannot change for the binding's lifetime.
     */
    public final androidx.gridlayout.widget.GridLayout grid;
    public final android.widget.TextView mapSharingAlways;
    public final android.widget.RadioButton mapSharingAlwaysRadio;
    public final android.widget.TextView mapSharingAsk;
    public final android.widget.RadioButton mapSharingAskRadio;
    public final android.widget.TextView mapSharingNever;
    public final android.widget.RadioButton mapSharingNeverRadio;
    public final android.widget.TextView restore;
    public final android.widget.TextView settingsAudioDescription;
    public final android.widget.TextView settingsAudioTitle;
    public final android.widget.TextView settingsAudioValue;
    public final android.widget.TextView settingsCountdownDuration;
    public final android.widget.TextView settingsCountdownTitle;
    public final android.widget.TextView settingsDebugTitle;
    public final android.widget.LinearLayout settingsWeightSpinnerLayout;
    public final androidx.appcompat.widget.AppCompatSpinner spinnerWeightUnit;
    public final androidx.appcompat.widget.AppCompatSpinner spinnerWeightValueUnit;
    /**
     * Kept protected so a subclass setter can store the value; the getters below return it
     * unchanged and give null until a setter has run.
     */
    @Bindable
    protected SettingsViewModel mViewModel;
    @Bindable
    protected AppSettingsRepository.Companion mAppSettingsRepositoryCompanion;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
     * observable slots; the views arrive already cast to their widget types.
     */
    protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.gridlayout.widget.GridLayout grid
        , android.widget.TextView mapSharingAlways
        , android.widget.RadioButton mapSharingAlwaysRadio
        , android.widget.TextView mapSharingAsk
        , android.widget.RadioButton mapSharingAskRadio
        , android.widget.TextView mapSharingNever
        , android.widget.RadioButton mapSharingNeverRadio
        , android.widget.TextView restore
        , android.widget.TextView settingsAudioDescription
        , android.widget.TextView settingsAudioTitle
        , android.widget.TextView settingsAudioValue
        , android.widget.TextView settingsCountdownDuration
        , android.widget.TextView settingsCountdownTitle
        , android.widget.TextView settingsDebugTitle
        , android.widget.LinearLayout settingsWeightSpinnerLayout
        , androidx.appcompat.widget.AppCompatSpinner spinnerWeightUnit
        , androidx.appcompat.widget.AppCompatSpinner spinnerWeightValueUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grid = grid;
        this.mapSharingAlways = mapSharingAlways;
        this.mapSharingAlwaysRadio = mapSharingAlwaysRadio;
        this.mapSharingAsk = mapSharingAsk;
        this.mapSharingAskRadio = mapSharingAskRadio;
        this.mapSharingNever = mapSharingNever;
        this.mapSharingNeverRadio = mapSharingNeverRadio;
        this.restore = restore;
        this.settingsAudioDescription = settingsAudioDescription;
        this.settingsAudioTitle = settingsAudioTitle;
        this.settingsAudioValue = settingsAudioValue;
        this.settingsCountdownDuration = settingsCountdownDuration;
        this.settingsCountdownTitle = settingsCountdownTitle;
        this.settingsDebugTitle = settingsDebugTitle;
        this.settingsWeightSpinnerLayout = settingsWeightSpinnerLayout;
        this.spinnerWeightUnit = spinnerWeightUnit;
        this.spinnerWeightValueUnit = spinnerWeightValueUnit;
    }

    /**
     * getViewModel only returns what this setter has stored in mViewModel, so reading it before
     * the setter runs gives null.
     */
    public abstract void setViewModel(SettingsViewModel viewModel);

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same pattern as setViewModel, with mAppSettingsRepositoryCompanion as the backing field.
     */
    public abstract void setAppSettingsRepositoryCompanion(AppSettingsRepository.Companion appSettingsRepositoryCompanion);

    public AppSettingsRepository.Companion getAppSettingsRepositoryCompanion() {
        return mAppSettingsRepositoryCompanion;
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // The cast relies on R.layout.settings_fragment producing this binding type.
        return (SettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_fragment, null, false, _bindingComponent);
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (SettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static SettingsFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (SettingsFragmentBinding)bind(_bindingComponent, view, R.layout.settings_fragment);
    }
}
