/*
 * Declares the binding for the settings_music_fragment layout. It holds six views, a radio button
 * and a title for each of the external, internal and none choices, plus one bindable
 * MusicSettingsViewModel whose setter is left abstract. The inflate and bind overloads mirror each
 * other, and the shorter ones supply DataBindingUtil's default component.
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
import com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel;

public abstract class SettingsMusicFragmentBinding extends ViewDataBinding {

    /**
     * Radio buttons and titles come in pairs, one pair per option; all six are final and set once
     * by the constructor.
     */
    public final android.widget.RadioButton settingsTrackerExternalRadio;
    public final android.widget.TextView settingsTrackerExternalTitle;
    public final android.widget.RadioButton settingsTrackerInternalRadio;
    public final android.widget.TextView settingsTrackerInternalTitle;
    public final android.widget.RadioButton settingsTrackerNoneRadio;
    public final android.widget.TextView settingsTrackerNoneTitle;
    /**
     * Null until a subclass setter stores a view model; getViewModel returns this field directly.
     */
    @Bindable
    protected MusicSettingsViewModel mViewModel;

    protected SettingsMusicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton settingsTrackerExternalRadio
        , android.widget.TextView settingsTrackerExternalTitle
        , android.widget.RadioButton settingsTrackerInternalRadio
        , android.widget.TextView settingsTrackerInternalTitle
        , android.widget.RadioButton settingsTrackerNoneRadio
        , android.widget.TextView settingsTrackerNoneTitle
    ) {
        // _localFieldCount is handed to ViewDataBinding to size its table of observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsTrackerExternalRadio = settingsTrackerExternalRadio;
        this.settingsTrackerExternalTitle = settingsTrackerExternalTitle;
        this.settingsTrackerInternalRadio = settingsTrackerInternalRadio;
        this.settingsTrackerInternalTitle = settingsTrackerInternalTitle;
        this.settingsTrackerNoneRadio = settingsTrackerNoneRadio;
        this.settingsTrackerNoneTitle = settingsTrackerNoneTitle;
    }

    public abstract void setViewModel(MusicSettingsViewModel viewModel);

    public MusicSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SettingsMusicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsMusicFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (SettingsMusicFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_music_fragment, null, false, _bindingComponent);
    }

    @NonNull
    public static SettingsMusicFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsMusicFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (SettingsMusicFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_music_fragment, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static SettingsMusicFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsMusicFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (SettingsMusicFragmentBinding)bind(_bindingComponent, view, R.layout.settings_music_fragment);
    }
}
