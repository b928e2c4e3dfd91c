/*
 * Binds the settings screen layout to a SettingsViewModel and to the AppSettingsRepository
 * companion's debug constants, in both directions. Setting either variable, or a change in one of
 * the view model's observable fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the sources whose bits are set,
 * re-registers the observed fields and pushes the values into the affected views. Clicks reach the
 * view model through reusable per-method listener stubs or through numbered callbacks routed to
 * _internalCallbackOnClick. Seek bar and spinner changes are written back into the view model's
 * fields by four inverse binding listeners.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

/**
 * Implements the callback Listener interface so the ten numbered OnClickListener objects built in
 * the constructor can call back into _internalCallbackOnClick with their source id. mDirtyFlags,
 * always read and written inside synchronized(this), is the state shared by the setters, the
 * field-change handlers and executeBindings.
 */
public class SettingsFragmentBindingImpl extends SettingsFragmentBinding implements com.dalralix.zombies5ktraining.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 42 to 47 of the bindings array; the constructor hands those views to
     * the base class as the grid, the weight spinner layout and the title texts, and no value is
     * bound to any of them here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers put here must match the bindings[...] indexes cast in the private
        // constructor; if the layout and these indexes drift apart, the wrong view is cast and
        // construction fails with a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingsDebugTitle, 42);
        sViewsWithIds.put(R.id.settingsWeightSpinnerLayout, 43);
        sViewsWithIds.put(R.id.grid, 44);
        sViewsWithIds.put(R.id.settingsAudioTitle, 45);
        sViewsWithIds.put(R.id.settingsAudioDescription, 46);
        sViewsWithIds.put(R.id.settingsCountdownTitle, 47);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Text whose visibility follows viewModel.isInternal: VISIBLE when true, GONE when false or
     * when the field or its value is null.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Grid shown and hidden together with mboundView1, from the same visibility value computed
     * from isInternal.
     */
    @NonNull
    private final androidx.gridlayout.widget.GridLayout mboundView2;
    /**
     * Label whose click goes through mCallback1 (source id 1) and sends DEBUG_CONTENT_PLAY, the
     * same constant as its radio mboundView4.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Radio checked only when the unboxed debugContentUnlock equals DEBUG_APP_SUBSCRIBED; its
     * click goes through mCallback8, which sends that same constant.
     */
    @NonNull
    private final android.widget.RadioButton mboundView10;
    /**
     * Label paired with radio mboundView12; its click, through mCallback9, sends DEBUG_APP_VIP.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Radio checked only when debugContentUnlock equals DEBUG_APP_VIP; clicking it sends
     * DEBUG_APP_VIP through mCallback10.
     */
    @NonNull
    private final android.widget.RadioButton mboundView12;
    /**
     * Switch whose checked state comes from debugEnableZLSubscriptionStatus (false when absent)
     * and whose click goes to onUnifiedSubscriptionToggled.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView13;
    /**
     * Switch mirroring debugUseStaging; its click calls onUseStagingToggled with the switch as the
     * view argument.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView14;
    /**
     * Text whose click calls onShowAppRatingTapped; no value is bound to it.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Text whose click calls onResetAppRatingTapped; no value is bound to it.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Switch mirroring debugCompleteWorkouts; its click calls onCompleteWorkoutsToggled.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView17;
    /**
     * Radio checked when debugContentUnlock equals DEBUG_CONTENT_PLAY; its clicks go through
     * mCallback2.
     */
    @NonNull
    private final android.widget.RadioButton mboundView4;
    /**
     * Label for the DEBUG_CONTENT_LOCK choice, clicked through mCallback3.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Radio checked when debugContentUnlock equals DEBUG_CONTENT_LOCK; its clicks go through
     * mCallback4.
     */
    @NonNull
    private final android.widget.RadioButton mboundView6;
    /**
     * Label for the DEBUG_APP_PURCHASED choice, clicked through mCallback5.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Radio checked when debugContentUnlock equals DEBUG_APP_PURCHASED; its clicks go through
     * mCallback6.
     */
    @NonNull
    private final android.widget.RadioButton mboundView8;
    /**
     * Label for the DEBUG_APP_SUBSCRIBED choice, clicked through mCallback7.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Each numbered callback wraps this binding and one source id; a click calls
     * _internalCallbackOnClick with that id, which reads mViewModel and the companion at click
     * time. That is why these listeners are attached only under the invalidate-all bit and are not
     * rebuilt when either variable changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 9: label mboundView11, sends DEBUG_APP_VIP.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source id 1: label mboundView3, sends DEBUG_CONTENT_PLAY.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 8: radio mboundView10, sends DEBUG_APP_SUBSCRIBED.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Source id 7: label mboundView9, sends DEBUG_APP_SUBSCRIBED.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 6: radio mboundView8, sends DEBUG_APP_PURCHASED.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 5: label mboundView7, sends DEBUG_APP_PURCHASED.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 4: radio mboundView6, sends DEBUG_CONTENT_LOCK.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 10: radio mboundView12, sends DEBUG_APP_VIP.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Source id 3: label mboundView5, sends DEBUG_CONTENT_LOCK.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Radio checked when useImperialUnits is false, which includes a null field or value; its
     * click calls onMetricUnitsSelected, like the label mboundView22.
     */
    @NonNull
    private final android.widget.RadioButton mboundView23;
    /**
     * Label whose click calls onImperialUnitsSelected, the same handler as radio mboundView25.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Radio checked when useImperialUnits is true; it and mboundView23 receive opposite values in
     * the same step, so exactly one of the two is checked after that step runs.
     */
    @NonNull
    private final android.widget.RadioButton mboundView25;
    /**
     * Label whose click calls onCalorieUnitsSelected, as its radio mboundView27 does.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Radio checked when useJoulesEnergyUnits is false or absent; its click calls
     * onCalorieUnitsSelected.
     */
    @NonNull
    private final android.widget.RadioButton mboundView27;
    /**
     * Label whose click calls onJoulesUnitsSelected, as radio mboundView29 does.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Radio checked when useJoulesEnergyUnits is true; it is set in the same step as mboundView27,
     * which gets the inverse value.
     */
    @NonNull
    private final android.widget.RadioButton mboundView29;
    /**
     * Label whose click calls onMetricUnitsSelected; it has no bound value of its own.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Seek bar bound two ways to audioPercentage: rebinds set its progress, and user drags write
     * the progress back through audioPercentageAttrChanged.
     */
    @NonNull
    private final android.widget.SeekBar mboundView32;
    /**
     * Seek bar whose maximum comes from seekDurationMax and whose progress is bound two ways to
     * seekDuration through seekDurationAttrChanged.
     */
    @NonNull
    private final android.widget.SeekBar mboundView34;
    /**
     * Switch checked from googleFitConnected; its click calls onGoogleFitToggled.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView20;
    /**
     * Switch checked from androidWearConnected and enabled from isWearAvailable; each value has
     * its own dirty bit, so either one can update without the other.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView21;
    /**
     * Switch checked from useDistanceAnnouncer; its click calls useDistanceAnnouncerToggled.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView30;
    // listener stubs, created lazily and reused
    private OnClickListenerImpl mViewModelOnMapSharingNeverAndroidViewViewOnClickListener;
    /**
     * Each stub forwards to one view model method; after setViewModel the rebind points the kept
     * object at the new model through setValue.
     */
    private OnClickListenerImpl1 mViewModelOnCompleteWorkoutsToggledAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnResetAppRatingTappedAndroidViewViewOnClickListener;
    /**
     * Attached to both mapSharingAsk and mapSharingAskRadio, so the text and the radio act alike.
     */
    private OnClickListenerImpl3 mViewModelOnMapSharingAskAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnShowAppRatingTappedAndroidViewViewOnClickListener;
    /**
     * Shared by label mboundView24 and radio mboundView25.
     */
    private OnClickListenerImpl5 mViewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener;
    /**
     * Attached to the restore view, whose enabled state follows the negation of isRestoring.
     */
    private OnClickListenerImpl6 mViewModelOnRestorePurchasesTappedAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelOnUseStagingToggledAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelUseDistanceAnnouncerToggledAndroidViewViewOnClickListener;
    /**
     * Attached to both mapSharingAlways and mapSharingAlwaysRadio.
     */
    private OnClickListenerImpl9 mViewModelOnMapSharingAlwaysAndroidViewViewOnClickListener;
    /**
     * Shared by label mboundView22 and radio mboundView23.
     */
    private OnClickListenerImpl10 mViewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener;
    /**
     * Shared by label mboundView28 and radio mboundView29.
     */
    private OnClickListenerImpl11 mViewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener;
    /**
     * Shared by label mboundView26 and radio mboundView27.
     */
    private OnClickListenerImpl12 mViewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener;
    private OnClickListenerImpl13 mViewModelOnAndroidWearToggledAndroidViewViewOnClickListener;
    private OnClickListenerImpl14 mViewModelOnGoogleFitToggledAndroidViewViewOnClickListener;
    private OnClickListenerImpl15 mViewModelOnUnifiedSubscriptionToggledAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the 48 views of the inflated root into an array indexed by binding
     * slot, using sViewsWithIds to place slots 42 to 47.
     */
    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below assumes the layout puts a view of that type at that index; editing the
     * layout without matching these indexes makes construction fail with a ClassCastException.
     */
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of observable slots this binding registers, 0 to 22 as dispatched in
        // onFieldChange; the views passed after it become the base class's named view fields.
        super(bindingComponent, root, 23
            , (androidx.gridlayout.widget.GridLayout) bindings[44]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[19]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[18]);
        // Once a view is held in a field, the tag that let mapBindings find it is cleared.
        this.mapSharingAlways.setTag(null);
        this.mapSharingAlwaysRadio.setTag(null);
        this.mapSharingAsk.setTag(null);
        this.mapSharingAskRadio.setTag(null);
        this.mapSharingNever.setTag(null);
        this.mapSharingNeverRadio.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RadioButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RadioButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.SwitchCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.SwitchCompat) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.SwitchCompat) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (androidx.gridlayout.widget.GridLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.SwitchCompat) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.SwitchCompat) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.RadioButton) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.RadioButton) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.RadioButton) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.RadioButton) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (androidx.appcompat.widget.SwitchCompat) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.SeekBar) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.SeekBar) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RadioButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RadioButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.restore.setTag(null);
        this.settingsAudioValue.setTag(null);
        this.settingsCountdownDuration.setTag(null);
        this.spinnerWeightUnit.setTag(null);
        this.spinnerWeightValueUnit.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dalralix.zombies5ktraining.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.dalralix.zombies5ktraining.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.dalralix.zombies5ktraining.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.dalralix.zombies5ktraining.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.dalralix.zombies5ktraining.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.dalralix.zombies5ktraining.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.dalralix.zombies5ktraining.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.dalralix.zombies5ktraining.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.dalralix.zombies5ktraining.generated.callback.OnClickListener(this, 10);
        mCallback3 = new com.dalralix.zombies5ktraining.generated.callback.OnClickListener(this, 3);
        // mDirtyFlags and the four inverse listener fields are initialised after super(...)
        // returns and before this body runs, so they already exist here. mDirtyFlags starts at -1
        // and is narrowed here to the invalidate-all bit, which every mask in executeBindings
        // includes, so the first pass reads every source and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 24 (0x1000000) alone is enough because every block test in
        // executeBindings includes it, so any pending per-field bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a setter, a field change or invalidateAll, means
            // executeBindings still has work; executeBindings resets the field to 0 when it
            // starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // These are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing, so the caller can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (BR.appSettingsRepositoryCompanion == variableId) {
            // The cast throws ClassCastException if a caller passes an object of another type
            // under this id.
            setAppSettingsRepositoryCompanion((com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppSettingsRepositoryCompanion(@Nullable com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion AppSettingsRepositoryCompanion) {
        // The companion is stored but never registered with updateRegistration, so changes inside
        // it are not observed; only calling this setter again refreshes the radios that depend on
        // it.
        this.mAppSettingsRepositoryCompanion = AppSettingsRepositoryCompanion;
        synchronized(this) {
            // Besides the all-bits test, bit 23 (0x800000) appears only in mask 0x1908000, so it
            // re-reads the five companion constants and the debug-unlock radios compared against
            // them, and nothing else.
            mDirtyFlags |= 0x800000L;
        }
        // Notifies observers of this binding, as an Observable, about the changed variable before
        // the rebind is queued.
        notifyPropertyChanged(BR.appSettingsRepositoryCompanion);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel ViewModel) {
        // Slot 20 watches the view model object itself; registering a different or null object
        // first unregisters the previous one, so the old model's notifications stop reaching this
        // binding.
        updateRegistration(20, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 20 (0x100000) is in every per-field mask and in the stub mask, so a new view
            // model makes executeBindings read and re-register all of its fields and point every
            // click stub at it.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids are the first argument of the updateRegistration calls in executeBindings
        // and setViewModel, and each cast relies on a slot only ever holding the type registered
        // for it. An unknown id returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeightValueText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUseDistanceAnnouncer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDebugEnableZLSubscriptionStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelWeightUnitText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsWearAvailable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRestoring((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAudioPercentage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelSeekDurationMax((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelMapSharingMode((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelGoogleFitConnected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelDebugUseStaging((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelDebugCompleteWorkouts((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsInternal((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelUseJoulesEnergyUnits((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelSeekDuration((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelDebugContentUnlock((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelWeightUnitLabels((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 17 :
                return onChangeViewModelAudioValueString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelWeightValues((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 19 :
                return onChangeViewModelAndroidWearConnected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel) object, fieldId);
            case 21 :
                return onChangeViewModelUseImperialUnits((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelCountdownDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWeightValueText(androidx.databinding.ObservableField<java.lang.String> ViewModelWeightValueText, int fieldId) {
        // Only BR._all, the id used when an ObservableField's whole value is replaced, marks the
        // bit. Any other id returns false and causes no rebind. Every per-slot handler below
        // follows this same pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0 (0x1) matches mask 0x1100001, so a new weightValueText re-runs only that
                // read and the selection bound into spinnerWeightValueUnit.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseDistanceAnnouncer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUseDistanceAnnouncer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 1 (0x2) leads only to the read of useDistanceAnnouncer and to mboundView30's
                // checked state.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDebugEnableZLSubscriptionStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDebugEnableZLSubscriptionStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 2 (0x4) refreshes only mboundView13's checked state.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeightUnitText(androidx.databinding.ObservableField<java.lang.String> ViewModelWeightUnitText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 3 (0x8) re-runs only the selected text bound into spinnerWeightUnit.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWearAvailable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsWearAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 4 (0x10) re-runs only mboundView21's enabled state.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRestoring(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRestoring, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 5 (0x20) re-runs only the restore view's enabled state.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAudioPercentage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAudioPercentage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 6 (0x40) re-runs only the progress of mboundView32.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekDurationMax(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSeekDurationMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 7 (0x80) re-runs only setMax on mboundView34.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapSharingMode(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMapSharingMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 8 (0x100) re-runs the mode comparison and the three map-sharing radios
                // together.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoogleFitConnected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGoogleFitConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 9 (0x200) re-runs only mboundView20's checked state.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDebugUseStaging(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDebugUseStaging, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 10 (0x400) re-runs only mboundView14's checked state.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDebugCompleteWorkouts(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDebugCompleteWorkouts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 11 (0x800) re-runs only mboundView17's checked state.
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInternal(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsInternal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 12 (0x1000) re-runs the visibility shared by mboundView1 and mboundView2.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseJoulesEnergyUnits(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUseJoulesEnergyUnits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 13 (0x2000) re-runs both energy-unit radios, mboundView27 and mboundView29.
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekDuration(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSeekDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 14 (0x4000) re-runs only the progress of mboundView34.
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDebugContentUnlock(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDebugContentUnlock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 15 (0x8000) falls under mask 0x1908000, so the five companion constants are
                // read again and all five debug-unlock radios are recomputed.
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeightUnitLabels(androidx.databinding.ObservableField<java.lang.String[]> ViewModelWeightUnitLabels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 16 (0x10000) re-runs only the entries of spinnerWeightUnit.
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAudioValueString(androidx.databinding.ObservableField<java.lang.String> ViewModelAudioValueString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 17 (0x20000) re-runs only the text of settingsAudioValue.
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeightValues(androidx.databinding.ObservableField<java.lang.String[]> ViewModelWeightValues, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 18 (0x40000) re-runs only the entries of spinnerWeightValueUnit.
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAndroidWearConnected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAndroidWearConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 19 (0x80000) re-runs only mboundView21's checked state.
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel ViewModel, int fieldId) {
        // Only whole-object notifications on the view model (BR._all) count. A change reported
        // for a single property id is ignored here, because each watched field has its own slot.
        if (fieldId == BR._all) {
            synchronized(this) {
                // This is the same bit setViewModel sets, so a whole-object notification re-reads
                // every field and re-targets every stub, just like installing a new view model.
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseImperialUnits(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUseImperialUnits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 21 (0x200000) re-runs both distance-unit radios, mboundView23 and
                // mboundView25.
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelCountdownDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 22 (0x400000) re-runs only the text of settingsCountdownDuration.
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets a fresh bit and triggers another pass, instead of being wiped out
        // when this pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied into locals once, so the whole pass works from one view model
        // and one companion even if a setter runs meanwhile.
        com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion appSettingsRepositoryCompanion = mAppSettingsRepositoryCompanion;
        com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
        // Locals start at 0, false or null. Each view update below is guarded by the same mask as
        // the block that fills its value, so a default reaches a view only when its source is
        // missing, not merely because the block was skipped.
        int appSettingsRepositoryCompanionDEBUG_APP_VIP = 0;
        int appSettingsRepositoryCompanionDEBUG_APP_PURCHASED = 0;
        int appSettingsRepositoryCompanionDEBUG_APP_SUBSCRIBED = 0;
        int appSettingsRepositoryCompanionDEBUG_CONTENT_LOCK = 0;
        int appSettingsRepositoryCompanionDEBUG_CONTENT_PLAY = 0;
        java.lang.String viewModelWeightValueTextGet = null;
        boolean viewModelUseDistanceAnnouncerSafeUnboxViewModelUseDistanceAnnouncerGet = false;
        boolean viewModelDebugEnableZLSubscriptionStatusGet = false;
        java.lang.String viewModelWeightUnitTextGet = null;
        boolean viewModelIsWearAvailableSafeUnboxViewModelIsWearAvailableGet = false;
        boolean viewModelIsRestoringSafeUnboxViewModelIsRestoringGet = false;
        int viewModelAudioPercentageSafeUnboxViewModelAudioPercentageGet = 0;
        int viewModelSeekDurationMaxSafeUnboxViewModelSeekDurationMaxGet = 0;
        boolean viewModelMapSharingModeAlways = false;
        boolean viewModelMapSharingModeAsk = false;
        boolean viewModelMapSharingModeNever = false;
        boolean viewModelGoogleFitConnectedSafeUnboxViewModelGoogleFitConnectedGet = false;
        boolean viewModelDebugUseStagingSafeUnboxViewModelDebugUseStagingGet = false;
        boolean viewModelDebugCompleteWorkoutsSafeUnboxViewModelDebugCompleteWorkoutsGet = false;
        int viewModelIsInternalViewVISIBLEViewGONE = 0;
        boolean viewModelUseJoulesEnergyUnitsSafeUnboxViewModelUseJoulesEnergyUnitsGet = false;
        boolean viewModelUseJoulesEnergyUnitsViewModelUseJoulesEnergyUnitsGetViewModelUseJoulesEnergyUnitsGetInvertBoolean = false;
        int viewModelSeekDurationSafeUnboxViewModelSeekDurationGet = 0;
        boolean viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_PURCHASEDCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_PURCHASED = false;
        boolean viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_CONTENT_LOCKCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_CONTENT_LOCK = false;
        boolean viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_SUBSCRIBEDCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_SUBSCRIBED = false;
        boolean viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_CONTENT_PLAYCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_CONTENT_PLAY = false;
        boolean viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_VIPCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_VIP = false;
        java.lang.String[] viewModelWeightUnitLabelsGet = null;
        java.lang.String viewModelAudioValueStringGet = null;
        java.lang.String[] viewModelWeightValuesGet = null;
        boolean viewModelAndroidWearConnectedSafeUnboxViewModelAndroidWearConnectedGet = false;
        boolean viewModelUseImperialUnitsSafeUnboxViewModelUseImperialUnitsGet = false;
        boolean viewModelUseImperialUnitsViewModelUseImperialUnitsGetViewModelUseImperialUnitsGetInvertBoolean = false;
        java.lang.String viewModelCountdownDurationGet = null;
        OnClickListenerImpl androidViewViewOnClickViewModelOnMapSharingNeverAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 androidViewViewOnClickViewModelOnCompleteWorkoutsToggledAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 androidViewViewOnClickViewModelOnResetAppRatingTappedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 androidViewViewOnClickViewModelOnMapSharingAskAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 androidViewViewOnClickViewModelOnShowAppRatingTappedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 androidViewViewOnClickViewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 androidViewViewOnClickViewModelOnRestorePurchasesTappedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelOnUseStagingToggledAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 viewModelUseDistanceAnnouncerToggledAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 androidViewViewOnClickViewModelOnMapSharingAlwaysAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 androidViewViewOnClickViewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl11 androidViewViewOnClickViewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl12 androidViewViewOnClickViewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl13 androidViewViewOnClickViewModelOnAndroidWearToggledAndroidViewViewOnClickListener = null;
        OnClickListenerImpl14 androidViewViewOnClickViewModelOnGoogleFitToggledAndroidViewViewOnClickListener = null;
        OnClickListenerImpl15 androidViewViewOnClickViewModelOnUnifiedSubscriptionToggledAndroidViewViewOnClickListener = null;

        // The five constants are read whenever the companion, the view model, debugContentUnlock
        // or invalidate-all changed. With a null companion all five keep 0, and the unlock
        // comparisons further down compare against those zeros.
        if ((dirtyFlags & 0x1908000L) != 0 && appSettingsRepositoryCompanion != null) {
            // read appSettingsRepositoryCompanion.DEBUG_APP_VIP
            appSettingsRepositoryCompanionDEBUG_APP_VIP = appSettingsRepositoryCompanion.getDEBUG_APP_VIP();
            // read appSettingsRepositoryCompanion.DEBUG_APP_PURCHASED
            appSettingsRepositoryCompanionDEBUG_APP_PURCHASED = appSettingsRepositoryCompanion.getDEBUG_APP_PURCHASED();
            // read appSettingsRepositoryCompanion.DEBUG_APP_SUBSCRIBED
            appSettingsRepositoryCompanionDEBUG_APP_SUBSCRIBED = appSettingsRepositoryCompanion.getDEBUG_APP_SUBSCRIBED();
            // read appSettingsRepositoryCompanion.DEBUG_CONTENT_LOCK
            appSettingsRepositoryCompanionDEBUG_CONTENT_LOCK = appSettingsRepositoryCompanion.getDEBUG_CONTENT_LOCK();
            // read appSettingsRepositoryCompanion.DEBUG_CONTENT_PLAY
            appSettingsRepositoryCompanionDEBUG_CONTENT_PLAY = appSettingsRepositoryCompanion.getDEBUG_CONTENT_PLAY();
        }

        // 0x1ffffff covers bits 0 to 24, every bit the setters, handlers and invalidateAll can
        // set, so this outer test passes for any pending change.
        if ((dirtyFlags & 0x1ffffffL) != 0) {

            // Each inner mask is that field's own bit plus 0x100000 (new view model) and 0x1000000
            // (invalidate all). Example: with only audioPercentage changed, dirtyFlags is 0x40, so
            // 0x1100001 & 0x40 is 0 and this block is skipped.
            if ((dirtyFlags & 0x1100001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelWeightValueText = null;
                if (viewModel != null) {
                    // read viewModel.weightValueText
                    viewModelWeightValueText = viewModel.getWeightValueText();
                }
                // Registering again on every read moves the listener if the view model now returns
                // a different ObservableField object; a null field unregisters slot 0.
                updateRegistration(0, viewModelWeightValueText);

                // A null field leaves the text null, and null is what reaches bindSpinnerData.
                if (viewModelWeightValueText != null) {
                    // read viewModel.weightValueText.get()
                    viewModelWeightValueTextGet = viewModelWeightValueText.get();
                }
            }
            if ((dirtyFlags & 0x1100002L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelUseDistanceAnnouncer = null;
                java.lang.Boolean viewModelUseDistanceAnnouncerGet = null;
                if (viewModel != null) {
                    // read viewModel.useDistanceAnnouncer
                    viewModelUseDistanceAnnouncer = viewModel.getUseDistanceAnnouncer();
                }
                updateRegistration(1, viewModelUseDistanceAnnouncer);

                // Without a field the boxed value stays null, and the safeUnbox that follows maps
                // null to false, which unchecks mboundView30.
                if (viewModelUseDistanceAnnouncer != null) {
                    // read viewModel.useDistanceAnnouncer.get()
                    viewModelUseDistanceAnnouncerGet = viewModelUseDistanceAnnouncer.get();
                }
                // read SafeUnbox.unbox(viewModel.useDistanceAnnouncer.get())
                viewModelUseDistanceAnnouncerSafeUnboxViewModelUseDistanceAnnouncerGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseDistanceAnnouncerGet);
            }
            // Click stubs depend only on which view model is set, so they are refreshed on a new
            // view model or on invalidate-all but not on field changes. With a null view model
            // every stub local stays null, and the views below lose their listeners.
            if ((dirtyFlags & 0x1100000L) != 0) {

                // The ternary creates each stub on first use and reuses it after that; setValue
                // returns the stub itself for a non-null model, and that return value is the
                // listener handed to the views.
                if (viewModel != null) {
                    // read viewModel::onMapSharingNever
                    androidViewViewOnClickViewModelOnMapSharingNeverAndroidViewViewOnClickListener = (((mViewModelOnMapSharingNeverAndroidViewViewOnClickListener == null) ? (mViewModelOnMapSharingNeverAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnMapSharingNeverAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onCompleteWorkoutsToggled
                    androidViewViewOnClickViewModelOnCompleteWorkoutsToggledAndroidViewViewOnClickListener = (((mViewModelOnCompleteWorkoutsToggledAndroidViewViewOnClickListener == null) ? (mViewModelOnCompleteWorkoutsToggledAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCompleteWorkoutsToggledAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onResetAppRatingTapped
                    androidViewViewOnClickViewModelOnResetAppRatingTappedAndroidViewViewOnClickListener = (((mViewModelOnResetAppRatingTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnResetAppRatingTappedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnResetAppRatingTappedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onMapSharingAsk
                    androidViewViewOnClickViewModelOnMapSharingAskAndroidViewViewOnClickListener = (((mViewModelOnMapSharingAskAndroidViewViewOnClickListener == null) ? (mViewModelOnMapSharingAskAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnMapSharingAskAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onShowAppRatingTapped
                    androidViewViewOnClickViewModelOnShowAppRatingTappedAndroidViewViewOnClickListener = (((mViewModelOnShowAppRatingTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnShowAppRatingTappedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnShowAppRatingTappedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onImperialUnitsSelected
                    androidViewViewOnClickViewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener = (((mViewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener == null) ? (mViewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onRestorePurchasesTapped
                    androidViewViewOnClickViewModelOnRestorePurchasesTappedAndroidViewViewOnClickListener = (((mViewModelOnRestorePurchasesTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnRestorePurchasesTappedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnRestorePurchasesTappedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onUseStagingToggled
                    viewModelOnUseStagingToggledAndroidViewViewOnClickListener = (((mViewModelOnUseStagingToggledAndroidViewViewOnClickListener == null) ? (mViewModelOnUseStagingToggledAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnUseStagingToggledAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::useDistanceAnnouncerToggled
                    viewModelUseDistanceAnnouncerToggledAndroidViewViewOnClickListener = (((mViewModelUseDistanceAnnouncerToggledAndroidViewViewOnClickListener == null) ? (mViewModelUseDistanceAnnouncerToggledAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mViewModelUseDistanceAnnouncerToggledAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onMapSharingAlways
                    androidViewViewOnClickViewModelOnMapSharingAlwaysAndroidViewViewOnClickListener = (((mViewModelOnMapSharingAlwaysAndroidViewViewOnClickListener == null) ? (mViewModelOnMapSharingAlwaysAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mViewModelOnMapSharingAlwaysAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onMetricUnitsSelected
                    androidViewViewOnClickViewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener = (((mViewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener == null) ? (mViewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mViewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onJoulesUnitsSelected
                    androidViewViewOnClickViewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener = (((mViewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener == null) ? (mViewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mViewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onCalorieUnitsSelected
                    androidViewViewOnClickViewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener = (((mViewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener == null) ? (mViewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mViewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onAndroidWearToggled
                    androidViewViewOnClickViewModelOnAndroidWearToggledAndroidViewViewOnClickListener = (((mViewModelOnAndroidWearToggledAndroidViewViewOnClickListener == null) ? (mViewModelOnAndroidWearToggledAndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mViewModelOnAndroidWearToggledAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onGoogleFitToggled
                    androidViewViewOnClickViewModelOnGoogleFitToggledAndroidViewViewOnClickListener = (((mViewModelOnGoogleFitToggledAndroidViewViewOnClickListener == null) ? (mViewModelOnGoogleFitToggledAndroidViewViewOnClickListener = new OnClickListenerImpl14()) : mViewModelOnGoogleFitToggledAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onUnifiedSubscriptionToggled
                    androidViewViewOnClickViewModelOnUnifiedSubscriptionToggledAndroidViewViewOnClickListener = (((mViewModelOnUnifiedSubscriptionToggledAndroidViewViewOnClickListener == null) ? (mViewModelOnUnifiedSubscriptionToggledAndroidViewViewOnClickListener = new OnClickListenerImpl15()) : mViewModelOnUnifiedSubscriptionToggledAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // Same read, register and unbox steps for slot 2; the unboxed value drives
            // mboundView13.
            if ((dirtyFlags & 0x1100004L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelDebugEnableZLSubscriptionStatus = null;
                java.lang.Boolean viewModelDebugEnableZLSubscriptionStatusValue = null;
                if (viewModel != null) {
                    // read viewModel.debugEnableZLSubscriptionStatus
                    viewModelDebugEnableZLSubscriptionStatus = viewModel.getDebugEnableZLSubscriptionStatus();
                }
                updateRegistration(2, viewModelDebugEnableZLSubscriptionStatus);

                if (viewModelDebugEnableZLSubscriptionStatus != null) {
                    // read viewModel.debugEnableZLSubscriptionStatus.get()
                    viewModelDebugEnableZLSubscriptionStatusValue = viewModelDebugEnableZLSubscriptionStatus.get();
                }
                // read SafeUnbox.unbox(viewModel.debugEnableZLSubscriptionStatus.get())
                viewModelDebugEnableZLSubscriptionStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDebugEnableZLSubscriptionStatusValue);
            }
            // Slot 3 supplies the selected text for spinnerWeightUnit; being a String, it is
            // passed on without unboxing.
            if ((dirtyFlags & 0x1100008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelWeightUnitText = null;
                if (viewModel != null) {
                    // read viewModel.weightUnitText
                    viewModelWeightUnitText = viewModel.getWeightUnitText();
                }
                updateRegistration(3, viewModelWeightUnitText);

                if (viewModelWeightUnitText != null) {
                    // read viewModel.weightUnitText.get()
                    viewModelWeightUnitTextGet = viewModelWeightUnitText.get();
                }
            }
            // Slot 4 decides whether the wear switch can be used; a null value unboxes to false
            // and disables it.
            if ((dirtyFlags & 0x1100010L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWearAvailable = null;
                java.lang.Boolean viewModelIsWearAvailableGet = null;
                if (viewModel != null) {
                    // read viewModel.isWearAvailable
                    viewModelIsWearAvailable = viewModel.isWearAvailable();
                }
                updateRegistration(4, viewModelIsWearAvailable);

                if (viewModelIsWearAvailable != null) {
                    // read viewModel.isWearAvailable.get()
                    viewModelIsWearAvailableGet = viewModelIsWearAvailable.get();
                }
                // read SafeUnbox.unbox(viewModel.isWearAvailable.get())
                viewModelIsWearAvailableSafeUnboxViewModelIsWearAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWearAvailableGet);
            }
            // isRestoring is negated after unboxing so the restore view is enabled while no
            // restore is reported. Example: get() returns true, unbox gives true, the negation
            // gives false and restore is disabled; a null field gives false, then true, and
            // restore stays enabled.
            if ((dirtyFlags & 0x1100020L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRestoring = null;
                java.lang.Boolean viewModelIsRestoringGet = null;
                if (viewModel != null) {
                    // read viewModel.isRestoring
                    viewModelIsRestoring = viewModel.isRestoring();
                }
                updateRegistration(5, viewModelIsRestoring);

                if (viewModelIsRestoring != null) {
                    // read viewModel.isRestoring.get()
                    viewModelIsRestoringGet = viewModelIsRestoring.get();
                }
                // read SafeUnbox.unbox(viewModel.isRestoring.get())
                viewModelIsRestoringSafeUnboxViewModelIsRestoringGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRestoringGet);
                // read !SafeUnbox.unbox(viewModel.isRestoring.get())
                viewModelIsRestoringSafeUnboxViewModelIsRestoringGet = !viewModelIsRestoringSafeUnboxViewModelIsRestoringGet;
            }
            // audioPercentage is unboxed through the view model's own safeUnbox method, not the
            // ViewDataBinding one; with a null view model that call is skipped and the progress
            // stays 0.
            if ((dirtyFlags & 0x1100040L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelAudioPercentage = null;
                java.lang.Integer viewModelAudioPercentageGet = null;
                if (viewModel != null) {
                    // read viewModel.audioPercentage
                    viewModelAudioPercentage = viewModel.getAudioPercentage();
                }
                updateRegistration(6, viewModelAudioPercentage);

                if (viewModelAudioPercentage != null) {
                    // read viewModel.audioPercentage.get()
                    viewModelAudioPercentageGet = viewModelAudioPercentage.get();
                }
                if (viewModel != null) {
                    // read viewModel.safeUnbox(viewModel.audioPercentage.get())
                    viewModelAudioPercentageSafeUnboxViewModelAudioPercentageGet = viewModel.safeUnbox(viewModelAudioPercentageGet);
                }
            }
            // Slot 7 supplies the upper bound applied to mboundView34 with setMax; a null value
            // unboxes to 0.
            if ((dirtyFlags & 0x1100080L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelSeekDurationMax = null;
                java.lang.Integer viewModelSeekDurationMaxGet = null;
                if (viewModel != null) {
                    // read viewModel.seekDurationMax
                    viewModelSeekDurationMax = viewModel.getSeekDurationMax();
                }
                updateRegistration(7, viewModelSeekDurationMax);

                if (viewModelSeekDurationMax != null) {
                    // read viewModel.seekDurationMax.get()
                    viewModelSeekDurationMaxGet = viewModelSeekDurationMax.get();
                }
                // read SafeUnbox.unbox(viewModel.seekDurationMax.get())
                viewModelSeekDurationMaxSafeUnboxViewModelSeekDurationMaxGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeekDurationMaxGet);
            }
            // The unboxed mode is compared with three SettingsRepository constants, one per radio,
            // and each radio's checked state is just its own comparison result.
            if ((dirtyFlags & 0x1100100L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelMapSharingMode = null;
                java.lang.Integer viewModelMapSharingModeGetValue = null;
                if (viewModel != null) {
                    // read viewModel.mapSharingMode
                    viewModelMapSharingMode = viewModel.getMapSharingMode();
                }
                updateRegistration(8, viewModelMapSharingMode);

                // A missing field or a null value unboxes to 0, which matches no mode and leaves
                // all three map-sharing radios unchecked.
                if (viewModelMapSharingMode != null) {
                    // read viewModel.mapSharingMode.get()
                    viewModelMapSharingModeGetValue = viewModelMapSharingMode.get();
                }
                // read SafeUnbox.unbox(viewModel.mapSharingMode.get())
                int viewModelMapSharingModeSafeUnboxViewModelMapSharingModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMapSharingModeGetValue);

                // read SafeUnbox.unbox(viewModel.mapSharingMode.get()) == MAP_SHARING_MODE_ALWAYS
                viewModelMapSharingModeAlways = (viewModelMapSharingModeSafeUnboxViewModelMapSharingModeGetValue) == (SettingsRepository.MAP_SHARING_MODE_ALWAYS);
                // read SafeUnbox.unbox(viewModel.mapSharingMode.get()) == MAP_SHARING_MODE_ASK
                viewModelMapSharingModeAsk = (viewModelMapSharingModeSafeUnboxViewModelMapSharingModeGetValue) == (SettingsRepository.MAP_SHARING_MODE_ASK);
                // read SafeUnbox.unbox(viewModel.mapSharingMode.get()) == MAP_SHARING_MODE_NEVER
                viewModelMapSharingModeNever = (viewModelMapSharingModeSafeUnboxViewModelMapSharingModeGetValue) == (SettingsRepository.MAP_SHARING_MODE_NEVER);
            }
            // Slot 9 gives the Google Fit switch state; null unboxes to false.
            if ((dirtyFlags & 0x1100200L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelGoogleFitConnected = null;
                java.lang.Boolean viewModelGoogleFitConnectedGet = null;
                if (viewModel != null) {
                    // read viewModel.googleFitConnected
                    viewModelGoogleFitConnected = viewModel.getGoogleFitConnected();
                }
                updateRegistration(9, viewModelGoogleFitConnected);

                if (viewModelGoogleFitConnected != null) {
                    // read viewModel.googleFitConnected.get()
                    viewModelGoogleFitConnectedGet = viewModelGoogleFitConnected.get();
                }
                // read SafeUnbox.unbox(viewModel.googleFitConnected.get())
                viewModelGoogleFitConnectedSafeUnboxViewModelGoogleFitConnectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoogleFitConnectedGet);
            }
            // Slot 10 feeds mboundView14's checked state.
            if ((dirtyFlags & 0x1100400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelDebugUseStaging = null;
                java.lang.Boolean viewModelDebugUseStagingGet = null;
                if (viewModel != null) {
                    // read viewModel.debugUseStaging
                    viewModelDebugUseStaging = viewModel.getDebugUseStaging();
                }
                updateRegistration(10, viewModelDebugUseStaging);

                if (viewModelDebugUseStaging != null) {
                    // read viewModel.debugUseStaging.get()
                    viewModelDebugUseStagingGet = viewModelDebugUseStaging.get();
                }
                // read SafeUnbox.unbox(viewModel.debugUseStaging.get())
                viewModelDebugUseStagingSafeUnboxViewModelDebugUseStagingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDebugUseStagingGet);
            }
            // Slot 11 feeds mboundView17's checked state.
            if ((dirtyFlags & 0x1100800L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelDebugCompleteWorkouts = null;
                java.lang.Boolean viewModelDebugCompleteWorkoutsGet = null;
                if (viewModel != null) {
                    // read viewModel.debugCompleteWorkouts
                    viewModelDebugCompleteWorkouts = viewModel.getDebugCompleteWorkouts();
                }
                updateRegistration(11, viewModelDebugCompleteWorkouts);

                if (viewModelDebugCompleteWorkouts != null) {
                    // read viewModel.debugCompleteWorkouts.get()
                    viewModelDebugCompleteWorkoutsGet = viewModelDebugCompleteWorkouts.get();
                }
                // read SafeUnbox.unbox(viewModel.debugCompleteWorkouts.get())
                viewModelDebugCompleteWorkoutsSafeUnboxViewModelDebugCompleteWorkoutsGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDebugCompleteWorkoutsGet);
            }
            // Slot 12 sets the visibility shared by mboundView1 and mboundView2. Example: true
            // gives View.VISIBLE, while false, a null value or a null field all give View.GONE,
            // which also takes the views out of the layout.
            if ((dirtyFlags & 0x1101000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsInternal = null;
                java.lang.Boolean viewModelIsInternalGet = null;
                if (viewModel != null) {
                    // read viewModel.isInternal
                    viewModelIsInternal = viewModel.isInternal();
                }
                updateRegistration(12, viewModelIsInternal);

                if (viewModelIsInternal != null) {
                    // read viewModel.isInternal.get()
                    viewModelIsInternalGet = viewModelIsInternal.get();
                }
                // read SafeUnbox.unbox(viewModel.isInternal.get())
                boolean viewModelIsInternalSafeUnboxViewModelIsInternalGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInternalGet);
                if((dirtyFlags & 0x1101000L) != 0) {
                    if(viewModelIsInternalSafeUnboxViewModelIsInternalGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read SafeUnbox.unbox(viewModel.isInternal.get()) ? View.VISIBLE : View.GONE
                    viewModelIsInternalViewVISIBLEViewGONE = ((viewModelIsInternalSafeUnboxViewModelIsInternalGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The unboxed value checks the joules radio and its negation checks the calorie radio,
            // so false or null selects the calorie option.
            if ((dirtyFlags & 0x1102000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelUseJoulesEnergyUnits = null;
                java.lang.Boolean viewModelUseJoulesEnergyUnitsGet = null;
                if (viewModel != null) {
                    // read viewModel.useJoulesEnergyUnits
                    viewModelUseJoulesEnergyUnits = viewModel.getUseJoulesEnergyUnits();
                }
                updateRegistration(13, viewModelUseJoulesEnergyUnits);

                if (viewModelUseJoulesEnergyUnits != null) {
                    // read viewModel.useJoulesEnergyUnits.get()
                    viewModelUseJoulesEnergyUnitsGet = viewModelUseJoulesEnergyUnits.get();
                }
                // read SafeUnbox.unbox(viewModel.useJoulesEnergyUnits.get())
                viewModelUseJoulesEnergyUnitsSafeUnboxViewModelUseJoulesEnergyUnitsGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseJoulesEnergyUnitsGet);

                // read !SafeUnbox.unbox(viewModel.useJoulesEnergyUnits.get())
                viewModelUseJoulesEnergyUnitsViewModelUseJoulesEnergyUnitsGetViewModelUseJoulesEnergyUnitsGetInvertBoolean = !viewModelUseJoulesEnergyUnitsSafeUnboxViewModelUseJoulesEnergyUnitsGet;
            }
            // Slot 14 is the progress of mboundView34; like audioPercentage, it is unboxed by the
            // view model and stays 0 without one.
            if ((dirtyFlags & 0x1104000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelSeekDuration = null;
                java.lang.Integer viewModelSeekDurationGet = null;
                if (viewModel != null) {
                    // read viewModel.seekDuration
                    viewModelSeekDuration = viewModel.getSeekDuration();
                }
                updateRegistration(14, viewModelSeekDuration);

                if (viewModelSeekDuration != null) {
                    // read viewModel.seekDuration.get()
                    viewModelSeekDurationGet = viewModelSeekDuration.get();
                }
                if (viewModel != null) {
                    // read viewModel.safeUnbox(viewModel.seekDuration.get())
                    viewModelSeekDurationSafeUnboxViewModelSeekDurationGet = viewModel.safeUnbox(viewModelSeekDurationGet);
                }
            }
            // The unlock value is compared with each of the five companion constants read under
            // this same mask, so a new companion or a new unlock value both re-run every
            // comparison. Example: a value equal to DEBUG_APP_VIP checks mboundView12, and each
            // other radio is checked only if its constant equals that same value.
            if ((dirtyFlags & 0x1908000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelDebugContentUnlock = null;
                java.lang.Integer viewModelDebugContentUnlockValue = null;
                if (viewModel != null) {
                    // read viewModel.debugContentUnlock
                    viewModelDebugContentUnlock = viewModel.getDebugContentUnlock();
                }
                updateRegistration(15, viewModelDebugContentUnlock);

                if (viewModelDebugContentUnlock != null) {
                    // read viewModel.debugContentUnlock.get()
                    viewModelDebugContentUnlockValue = viewModelDebugContentUnlock.get();
                }
                // read SafeUnbox.unbox(viewModel.debugContentUnlock.get())
                int viewModelDebugContentUnlockGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDebugContentUnlockValue);

                    // read SafeUnbox.unbox(viewModel.debugContentUnlock.get()) == appSettingsRepositoryCompanion.DEBUG_APP_PURCHASED
                    viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_PURCHASEDCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_PURCHASED = (viewModelDebugContentUnlockGet) == (appSettingsRepositoryCompanionDEBUG_APP_PURCHASED);
                    // read SafeUnbox.unbox(viewModel.debugContentUnlock.get()) == appSettingsRepositoryCompanion.DEBUG_CONTENT_PLAY
                    viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_CONTENT_PLAYCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_CONTENT_PLAY = (viewModelDebugContentUnlockGet) == (appSettingsRepositoryCompanionDEBUG_CONTENT_PLAY);
                    // read SafeUnbox.unbox(viewModel.debugContentUnlock.get()) == appSettingsRepositoryCompanion.DEBUG_APP_VIP
                    viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_VIPCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_VIP = (viewModelDebugContentUnlockGet) == (appSettingsRepositoryCompanionDEBUG_APP_VIP);
                    // read SafeUnbox.unbox(viewModel.debugContentUnlock.get()) == appSettingsRepositoryCompanion.DEBUG_CONTENT_LOCK
                    viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_CONTENT_LOCKCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_CONTENT_LOCK = (viewModelDebugContentUnlockGet) == (appSettingsRepositoryCompanionDEBUG_CONTENT_LOCK);
                    // read SafeUnbox.unbox(viewModel.debugContentUnlock.get()) == appSettingsRepositoryCompanion.DEBUG_APP_SUBSCRIBED
                    viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_SUBSCRIBEDCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_SUBSCRIBED = (viewModelDebugContentUnlockGet) == (appSettingsRepositoryCompanionDEBUG_APP_SUBSCRIBED);
            }
            // Slot 16 supplies the entries array for spinnerWeightUnit.
            if ((dirtyFlags & 0x1110000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String[]> viewModelWeightUnitLabels = null;
                if (viewModel != null) {
                    // read viewModel.weightUnitLabels
                    viewModelWeightUnitLabels = viewModel.getWeightUnitLabels();
                }
                updateRegistration(16, viewModelWeightUnitLabels);

                if (viewModelWeightUnitLabels != null) {
                    // read viewModel.weightUnitLabels.get()
                    viewModelWeightUnitLabelsGet = viewModelWeightUnitLabels.get();
                }
            }
            // Slot 17 supplies the text shown in settingsAudioValue; a null string is handed to
            // setText unchanged.
            if ((dirtyFlags & 0x1120000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAudioValueString = null;
                if (viewModel != null) {
                    // read viewModel.audioValueString
                    viewModelAudioValueString = viewModel.getAudioValueString();
                }
                updateRegistration(17, viewModelAudioValueString);

                if (viewModelAudioValueString != null) {
                    // read viewModel.audioValueString.get()
                    viewModelAudioValueStringGet = viewModelAudioValueString.get();
                }
            }
            // Slot 18 supplies the entries array for spinnerWeightValueUnit.
            if ((dirtyFlags & 0x1140000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String[]> viewModelWeightValues = null;
                if (viewModel != null) {
                    // read viewModel.weightValues
                    viewModelWeightValues = viewModel.getWeightValues();
                }
                updateRegistration(18, viewModelWeightValues);

                if (viewModelWeightValues != null) {
                    // read viewModel.weightValues.get()
                    viewModelWeightValuesGet = viewModelWeightValues.get();
                }
            }
            // Slot 19 gives the checked state of the wear switch, separate from slot 4, which
            // controls whether the switch is enabled.
            if ((dirtyFlags & 0x1180000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelAndroidWearConnected = null;
                java.lang.Boolean viewModelAndroidWearConnectedGet = null;
                if (viewModel != null) {
                    // read viewModel.androidWearConnected
                    viewModelAndroidWearConnected = viewModel.getAndroidWearConnected();
                }
                updateRegistration(19, viewModelAndroidWearConnected);

                if (viewModelAndroidWearConnected != null) {
                    // read viewModel.androidWearConnected.get()
                    viewModelAndroidWearConnectedGet = viewModelAndroidWearConnected.get();
                }
                // read SafeUnbox.unbox(viewModel.androidWearConnected.get())
                viewModelAndroidWearConnectedSafeUnboxViewModelAndroidWearConnectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAndroidWearConnectedGet);
            }
            // Slot 21: true checks mboundView25 and its negation checks mboundView23, so a null
            // value selects the metric radio.
            if ((dirtyFlags & 0x1300000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelUseImperialUnits = null;
                java.lang.Boolean viewModelUseImperialUnitsGet = null;
                if (viewModel != null) {
                    // read viewModel.useImperialUnits
                    viewModelUseImperialUnits = viewModel.getUseImperialUnits();
                }
                updateRegistration(21, viewModelUseImperialUnits);

                if (viewModelUseImperialUnits != null) {
                    // read viewModel.useImperialUnits.get()
                    viewModelUseImperialUnitsGet = viewModelUseImperialUnits.get();
                }
                // read SafeUnbox.unbox(viewModel.useImperialUnits.get())
                viewModelUseImperialUnitsSafeUnboxViewModelUseImperialUnitsGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseImperialUnitsGet);

                // read !SafeUnbox.unbox(viewModel.useImperialUnits.get())
                viewModelUseImperialUnitsViewModelUseImperialUnitsGetViewModelUseImperialUnitsGetInvertBoolean = !viewModelUseImperialUnitsSafeUnboxViewModelUseImperialUnitsGet;
            }
            // Slot 22 supplies the countdown text for settingsCountdownDuration.
            if ((dirtyFlags & 0x1500000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCountdownDuration = null;
                if (viewModel != null) {
                    // read viewModel.countdownDuration
                    viewModelCountdownDuration = viewModel.getCountdownDuration();
                }
                updateRegistration(22, viewModelCountdownDuration);

                if (viewModelCountdownDuration != null) {
                    // read viewModel.countdownDuration.get()
                    viewModelCountdownDurationGet = viewModelCountdownDuration.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1100000L) != 0) {
            // Each text and radio pair shares one listener, so tapping either the label or the
            // button runs the same view model method; with a null view model every call here
            // passes null and clears the listener.
            this.mapSharingAlways.setOnClickListener(androidViewViewOnClickViewModelOnMapSharingAlwaysAndroidViewViewOnClickListener);
            this.mapSharingAlwaysRadio.setOnClickListener(androidViewViewOnClickViewModelOnMapSharingAlwaysAndroidViewViewOnClickListener);
            this.mapSharingAsk.setOnClickListener(androidViewViewOnClickViewModelOnMapSharingAskAndroidViewViewOnClickListener);
            this.mapSharingAskRadio.setOnClickListener(androidViewViewOnClickViewModelOnMapSharingAskAndroidViewViewOnClickListener);
            this.mapSharingNever.setOnClickListener(androidViewViewOnClickViewModelOnMapSharingNeverAndroidViewViewOnClickListener);
            this.mapSharingNeverRadio.setOnClickListener(androidViewViewOnClickViewModelOnMapSharingNeverAndroidViewViewOnClickListener);
            // The switches get click listeners, not checked-change listeners, so their checked
            // state only flows from the view model to the view; this binding never writes it back.
            this.mboundView13.setOnClickListener(androidViewViewOnClickViewModelOnUnifiedSubscriptionToggledAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(viewModelOnUseStagingToggledAndroidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(androidViewViewOnClickViewModelOnShowAppRatingTappedAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(androidViewViewOnClickViewModelOnResetAppRatingTappedAndroidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(androidViewViewOnClickViewModelOnCompleteWorkoutsToggledAndroidViewViewOnClickListener);
            this.mboundView20.setOnClickListener(androidViewViewOnClickViewModelOnGoogleFitToggledAndroidViewViewOnClickListener);
            this.mboundView21.setOnClickListener(androidViewViewOnClickViewModelOnAndroidWearToggledAndroidViewViewOnClickListener);
            this.mboundView22.setOnClickListener(androidViewViewOnClickViewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener);
            this.mboundView23.setOnClickListener(androidViewViewOnClickViewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener);
            this.mboundView24.setOnClickListener(androidViewViewOnClickViewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener);
            this.mboundView25.setOnClickListener(androidViewViewOnClickViewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener);
            this.mboundView26.setOnClickListener(androidViewViewOnClickViewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener);
            this.mboundView27.setOnClickListener(androidViewViewOnClickViewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener);
            this.mboundView28.setOnClickListener(androidViewViewOnClickViewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener);
            this.mboundView29.setOnClickListener(androidViewViewOnClickViewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener);
            this.mboundView30.setOnClickListener(viewModelUseDistanceAnnouncerToggledAndroidViewViewOnClickListener);
            this.restore.setOnClickListener(androidViewViewOnClickViewModelOnRestorePurchasesTappedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1100100L) != 0) {
            // CompoundButtonBindingAdapter.setChecked calls the view only when the state differs,
            // so applying an unchanged mode again does not fire another check change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mapSharingAlwaysRadio, viewModelMapSharingModeAlways);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mapSharingAskRadio, viewModelMapSharingModeAsk);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mapSharingNeverRadio, viewModelMapSharingModeNever);
        }
        if ((dirtyFlags & 0x1101000L) != 0) {
            // Both views take the same value, so they appear and disappear together.
            this.mboundView1.setVisibility(viewModelIsInternalViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelIsInternalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1908000L) != 0) {
            // Each radio's state is its own equality test from the debug-unlock block; the five
            // are set together because they share one mask.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_SUBSCRIBEDCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_SUBSCRIBED);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_VIPCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_VIP);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_CONTENT_PLAYCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_CONTENT_PLAY);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_CONTENT_LOCKCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_CONTENT_LOCK);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_PURCHASEDCompanionViewModelDebugContentUnlockAppSettingsRepositoryCompanionDEBUG_APP_PURCHASED);
        }
        // Only invalidateAll sets bit 24, so these listeners are attached in the first pass after
        // construction and again only after another invalidateAll. They need no refresh on
        // variable changes, because the numbered callbacks and the inverse listeners read
        // mViewModel when they fire.
        if ((dirtyFlags & 0x1000000L) != 0) {
            this.mboundView10.setOnClickListener(this.mCallback8);
            this.mboundView11.setOnClickListener(this.mCallback9);
            this.mboundView12.setOnClickListener(this.mCallback10);
            this.mboundView3.setOnClickListener(this.mCallback1);
            // Only the attribute-changed hook is supplied and the other three are null; progress
            // changes on this bar reach audioPercentageAttrChanged, which stores them in the view
            // model.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView32, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, audioPercentageAttrChanged);
            // Same wiring for the duration bar, reporting to seekDurationAttrChanged.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView34, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekDurationAttrChanged);
            this.mboundView4.setOnClickListener(this.mCallback2);
            this.mboundView5.setOnClickListener(this.mCallback3);
            this.mboundView6.setOnClickListener(this.mCallback4);
            this.mboundView7.setOnClickListener(this.mCallback5);
            this.mboundView8.setOnClickListener(this.mCallback6);
            this.mboundView9.setOnClickListener(this.mCallback7);
        }
        if ((dirtyFlags & 0x1100004L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, viewModelDebugEnableZLSubscriptionStatusGet);
        }
        if ((dirtyFlags & 0x1100400L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView14, viewModelDebugUseStagingSafeUnboxViewModelDebugUseStagingGet);
        }
        if ((dirtyFlags & 0x1100800L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView17, viewModelDebugCompleteWorkoutsSafeUnboxViewModelDebugCompleteWorkoutsGet);
        }
        if ((dirtyFlags & 0x1100200L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView20, viewModelGoogleFitConnectedSafeUnboxViewModelGoogleFitConnectedGet);
        }
        if ((dirtyFlags & 0x1180000L) != 0) {
            // The wear switch's checked and enabled states are applied in separate blocks with
            // separate masks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView21, viewModelAndroidWearConnectedSafeUnboxViewModelAndroidWearConnectedGet);
        }
        if ((dirtyFlags & 0x1100010L) != 0) {
            this.mboundView21.setEnabled(viewModelIsWearAvailableSafeUnboxViewModelIsWearAvailableGet);
        }
        if ((dirtyFlags & 0x1300000L) != 0) {
            // The metric radio gets the negated value and the imperial radio the direct one;
            // setting both here keeps them from disagreeing after a pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView23, viewModelUseImperialUnitsViewModelUseImperialUnitsGetViewModelUseImperialUnitsGetInvertBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView25, viewModelUseImperialUnitsSafeUnboxViewModelUseImperialUnitsGet);
        }
        if ((dirtyFlags & 0x1102000L) != 0) {
            // The calorie radio gets the negated value and the joules radio the direct one, in the
            // same step.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView27, viewModelUseJoulesEnergyUnitsViewModelUseJoulesEnergyUnitsGetViewModelUseJoulesEnergyUnitsGetInvertBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView29, viewModelUseJoulesEnergyUnitsSafeUnboxViewModelUseJoulesEnergyUnitsGet);
        }
        if ((dirtyFlags & 0x1100002L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView30, viewModelUseDistanceAnnouncerSafeUnboxViewModelUseDistanceAnnouncerGet);
        }
        if ((dirtyFlags & 0x1100040L) != 0) {
            // SeekBarBindingAdapter.setProgress skips the view call when the bar already shows
            // that progress, so the rebind caused by audioPercentageAttrChanged's write-back ends
            // without another change.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView32, viewModelAudioPercentageSafeUnboxViewModelAudioPercentageGet);
        }
        if ((dirtyFlags & 0x1100080L) != 0) {
            // The max is applied before the progress because SeekBar clamps progress to its
            // current max. Example: if in one pass the max goes from 60 to 120 and the progress to
            // 90, setting the progress first would store 60 instead of 90.
            this.mboundView34.setMax(viewModelSeekDurationMaxSafeUnboxViewModelSeekDurationMaxGet);
        }
        if ((dirtyFlags & 0x1104000L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView34, viewModelSeekDurationSafeUnboxViewModelSeekDurationGet);
        }
        if ((dirtyFlags & 0x1100020L) != 0) {
            // Enabled only while the negated isRestoring is true, that is, while no restore is
            // reported.
            this.restore.setEnabled(viewModelIsRestoringSafeUnboxViewModelIsRestoringGet);
        }
        if ((dirtyFlags & 0x1120000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsAudioValue, viewModelAudioValueStringGet);
        }
        if ((dirtyFlags & 0x1500000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsCountdownDuration, viewModelCountdownDurationGet);
        }
        if ((dirtyFlags & 0x1110000L) != 0) {
            // Each spinner's entries are applied before its selected text, so the list is already
            // in place when bindSpinnerData applies the value in the same pass.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinnerWeightUnit, viewModelWeightUnitLabelsGet);
        }
        if ((dirtyFlags & 0x1100008L) != 0) {
            // The inverse listener is handed to bindSpinnerData with the value; when it fires,
            // spinnerWeightUnitselectedValueAttrChanged copies the spinner's selection into
            // weightUnitText.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.bindSpinnerData(this.spinnerWeightUnit, viewModelWeightUnitTextGet, spinnerWeightUnitselectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x1140000L) != 0) {
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinnerWeightValueUnit, viewModelWeightValuesGet);
        }
        if ((dirtyFlags & 0x1100001L) != 0) {
            // Same pairing for the weight value spinner, whose selection reaches weightValueText
            // through spinnerWeightValueUnitselectedValueAttrChanged.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.bindSpinnerData(this.spinnerWeightValueUnit, viewModelWeightValueTextGet, spinnerWeightValueUnitselectedValueAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model target; it is assigned only through setValue, from executeBindings.
         */
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        /**
         * Returning null for a null model lets executeBindings hand null straight to
         * setOnClickListener; otherwise the same stub instance comes back on every rebind.
         */
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this stub is attached, because setValue returns null
            // instead of the stub for a null model and executeBindings calls it only with a
            // non-null one.
            this.value.onMapSharingNever(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView17 to onCompleteWorkoutsToggled.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCompleteWorkoutsToggled(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView16 to onResetAppRatingTapped.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl2 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetAppRatingTapped(arg0);
        }
    }
    /**
     * Used by mapSharingAsk and mapSharingAskRadio; forwards to onMapSharingAsk.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl3 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMapSharingAsk(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView15 to onShowAppRatingTapped.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl4 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowAppRatingTapped(arg0);
        }
    }
    /**
     * Used by mboundView24 and mboundView25; forwards to onImperialUnitsSelected.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl5 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImperialUnitsSelected(arg0);
        }
    }
    /**
     * Forwards clicks on restore to onRestorePurchasesTapped.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl6 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRestorePurchasesTapped(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView14 to onUseStagingToggled.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl7 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUseStagingToggled(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView30 to useDistanceAnnouncerToggled.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl8 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.useDistanceAnnouncerToggled(arg0);
        }
    }
    /**
     * Used by mapSharingAlways and mapSharingAlwaysRadio; forwards to onMapSharingAlways.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl9 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMapSharingAlways(arg0);
        }
    }
    /**
     * Used by mboundView22 and mboundView23; forwards to onMetricUnitsSelected.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl10 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMetricUnitsSelected(arg0);
        }
    }
    /**
     * Used by mboundView28 and mboundView29; forwards to onJoulesUnitsSelected.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl11 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onJoulesUnitsSelected(arg0);
        }
    }
    /**
     * Used by mboundView26 and mboundView27; forwards to onCalorieUnitsSelected.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl12 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCalorieUnitsSelected(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView21 to onAndroidWearToggled.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl13 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAndroidWearToggled(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView20 to onGoogleFitToggled.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl14 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGoogleFitToggled(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView13 to onUnifiedSubscriptionToggled.
     */
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener {
        private com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value;
        public OnClickListenerImpl15 setValue(com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUnifiedSubscriptionToggled(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids map to companion constants in pairs: 1 and 2 DEBUG_CONTENT_PLAY, 3 and 4
        // DEBUG_CONTENT_LOCK, 5 and 6 DEBUG_APP_PURCHASED, 7 and 8 DEBUG_APP_SUBSCRIBED, 9 and 10
        // DEBUG_APP_VIP, with the odd id on the label and the even id on its radio. An id outside
        // 1 to 10 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // appSettingsRepositoryCompanion
                com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion appSettingsRepositoryCompanion = mAppSettingsRepositoryCompanion;
                // viewModel
                com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // appSettingsRepositoryCompanion != null
                boolean appSettingsRepositoryCompanionJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                appSettingsRepositoryCompanionJavaLangObjectNull = (appSettingsRepositoryCompanion) != (null);

                // A click while either variable is unset is dropped with no other effect; the
                // constant is read from the companion at click time, not from the values read in
                // executeBindings.
                if (viewModelJavaLangObjectNull && appSettingsRepositoryCompanionJavaLangObjectNull) {

                    // The radios change only when the view model then reports a new
                    // debugContentUnlock value through slot 15.
                    viewModel.onDebugContentUnlock(appSettingsRepositoryCompanion.getDEBUG_CONTENT_PLAY());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // appSettingsRepositoryCompanion
                com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion appSettingsRepositoryCompanion = mAppSettingsRepositoryCompanion;
                // viewModel
                com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // appSettingsRepositoryCompanion != null
                boolean appSettingsRepositoryCompanionJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                appSettingsRepositoryCompanionJavaLangObjectNull = (appSettingsRepositoryCompanion) != (null);

                if (viewModelJavaLangObjectNull && appSettingsRepositoryCompanionJavaLangObjectNull) {

                    viewModel.onDebugContentUnlock(appSettingsRepositoryCompanion.getDEBUG_CONTENT_PLAY());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // appSettingsRepositoryCompanion
                com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion appSettingsRepositoryCompanion = mAppSettingsRepositoryCompanion;
                // viewModel
                com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // appSettingsRepositoryCompanion != null
                boolean appSettingsRepositoryCompanionJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                appSettingsRepositoryCompanionJavaLangObjectNull = (appSettingsRepositoryCompanion) != (null);

                if (viewModelJavaLangObjectNull && appSettingsRepositoryCompanionJavaLangObjectNull) {

                    // Ids 3 and 4 send DEBUG_CONTENT_LOCK, checked by mboundView6 when it comes
                    // back as the unlock value.
                    viewModel.onDebugContentUnlock(appSettingsRepositoryCompanion.getDEBUG_CONTENT_LOCK());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // appSettingsRepositoryCompanion
                com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion appSettingsRepositoryCompanion = mAppSettingsRepositoryCompanion;
                // viewModel
                com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // appSettingsRepositoryCompanion != null
                boolean appSettingsRepositoryCompanionJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                appSettingsRepositoryCompanionJavaLangObjectNull = (appSettingsRepositoryCompanion) != (null);

                if (viewModelJavaLangObjectNull && appSettingsRepositoryCompanionJavaLangObjectNull) {

                    viewModel.onDebugContentUnlock(appSettingsRepositoryCompanion.getDEBUG_CONTENT_LOCK());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // appSettingsRepositoryCompanion
                com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion appSettingsRepositoryCompanion = mAppSettingsRepositoryCompanion;
                // viewModel
                com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // appSettingsRepositoryCompanion != null
                boolean appSettingsRepositoryCompanionJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                appSettingsRepositoryCompanionJavaLangObjectNull = (appSettingsRepositoryCompanion) != (null);

                if (viewModelJavaLangObjectNull && appSettingsRepositoryCompanionJavaLangObjectNull) {

                    // Ids 5 and 6 send DEBUG_APP_PURCHASED, shown by mboundView8.
                    viewModel.onDebugContentUnlock(appSettingsRepositoryCompanion.getDEBUG_APP_PURCHASED());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // appSettingsRepositoryCompanion
                com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion appSettingsRepositoryCompanion = mAppSettingsRepositoryCompanion;
                // viewModel
                com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // appSettingsRepositoryCompanion != null
                boolean appSettingsRepositoryCompanionJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                appSettingsRepositoryCompanionJavaLangObjectNull = (appSettingsRepositoryCompanion) != (null);

                if (viewModelJavaLangObjectNull && appSettingsRepositoryCompanionJavaLangObjectNull) {

                    viewModel.onDebugContentUnlock(appSettingsRepositoryCompanion.getDEBUG_APP_PURCHASED());
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // appSettingsRepositoryCompanion
                com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion appSettingsRepositoryCompanion = mAppSettingsRepositoryCompanion;
                // viewModel
                com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // appSettingsRepositoryCompanion != null
                boolean appSettingsRepositoryCompanionJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                appSettingsRepositoryCompanionJavaLangObjectNull = (appSettingsRepositoryCompanion) != (null);

                if (viewModelJavaLangObjectNull && appSettingsRepositoryCompanionJavaLangObjectNull) {

                    // Ids 7 and 8 send DEBUG_APP_SUBSCRIBED, shown by mboundView10.
                    viewModel.onDebugContentUnlock(appSettingsRepositoryCompanion.getDEBUG_APP_SUBSCRIBED());
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // appSettingsRepositoryCompanion
                com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion appSettingsRepositoryCompanion = mAppSettingsRepositoryCompanion;
                // viewModel
                com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // appSettingsRepositoryCompanion != null
                boolean appSettingsRepositoryCompanionJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                appSettingsRepositoryCompanionJavaLangObjectNull = (appSettingsRepositoryCompanion) != (null);

                if (viewModelJavaLangObjectNull && appSettingsRepositoryCompanionJavaLangObjectNull) {

                    viewModel.onDebugContentUnlock(appSettingsRepositoryCompanion.getDEBUG_APP_SUBSCRIBED());
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // appSettingsRepositoryCompanion
                com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion appSettingsRepositoryCompanion = mAppSettingsRepositoryCompanion;
                // viewModel
                com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // appSettingsRepositoryCompanion != null
                boolean appSettingsRepositoryCompanionJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                appSettingsRepositoryCompanionJavaLangObjectNull = (appSettingsRepositoryCompanion) != (null);

                if (viewModelJavaLangObjectNull && appSettingsRepositoryCompanionJavaLangObjectNull) {

                    // Ids 9 and 10 send DEBUG_APP_VIP, shown by mboundView12.
                    viewModel.onDebugContentUnlock(appSettingsRepositoryCompanion.getDEBUG_APP_VIP());
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // appSettingsRepositoryCompanion
                com.dalralix.zombies5ktraining.app.setting.AppSettingsRepository.Companion appSettingsRepositoryCompanion = mAppSettingsRepositoryCompanion;
                // viewModel
                com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // appSettingsRepositoryCompanion != null
                boolean appSettingsRepositoryCompanionJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                appSettingsRepositoryCompanionJavaLangObjectNull = (appSettingsRepositoryCompanion) != (null);

                if (viewModelJavaLangObjectNull && appSettingsRepositoryCompanionJavaLangObjectNull) {

                    viewModel.onDebugContentUnlock(appSettingsRepositoryCompanion.getDEBUG_APP_VIP());
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener audioPercentageAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when mboundView32's progress changes; the progress goes through viewModel.box into
        // audioPercentage, and that set notifies slot 6, whose rebind calls setProgress with the
        // value the bar already shows.
        @Override
        public void onChange() {
            // Inverse of viewModel.audioPercentage.get()
            //         is viewModel.audioPercentage.set(viewModel.box(progress))
            // localize variables for thread safety
            // viewModel
            com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
            // mboundView32.getProgress()
            int boundViewInt = mboundView32.getProgress();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model or an audioPercentage field, the progress is not stored
            // anywhere and nothing else happens.
            if (viewModelJavaLangObjectNull) {

                // viewModel.audioPercentage
                androidx.databinding.ObservableField<java.lang.Integer> viewModelAudioPercentage = viewModel.getAudioPercentage();

                boolean viewModelAudioPercentageJavaLangObjectNull = (viewModelAudioPercentage) != (null);
                if (viewModelAudioPercentageJavaLangObjectNull) {

                    // The stored value is whatever viewModel.box returns for the int progress.
                    viewModelAudioPercentage.set(viewModel.box(boundViewInt));
                }
            }
        }
    };
    /**
     * Same form as audioPercentageAttrChanged, for mboundView34 and seekDuration; storing the
     * value notifies slot 14.
     */
    private androidx.databinding.InverseBindingListener seekDurationAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.seekDuration.get()
            //         is viewModel.seekDuration.set(viewModel.box(progress))
            // localize variables for thread safety
            // viewModel
            com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
            // mboundView34.getProgress()
            int boundViewInt = mboundView34.getProgress();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.seekDuration
                androidx.databinding.ObservableField<java.lang.Integer> viewModelSeekDuration = viewModel.getSeekDuration();

                boolean viewModelSeekDurationJavaLangObjectNull = (viewModelSeekDuration) != (null);
                if (viewModelSeekDurationJavaLangObjectNull) {

                    viewModelSeekDuration.set(viewModel.box(boundViewInt));
                }
            }
        }
    };
    /**
     * Reads the spinner's current selection through captureSelectedValue and stores it in
     * weightUnitText; the set notifies slot 3, so the next pass hands that text back to
     * bindSpinnerData.
     */
    private androidx.databinding.InverseBindingListener spinnerWeightUnitselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weightUnitText.get()
            //         is viewModel.weightUnitText.set((java.lang.String) value)
            // localize variables for thread safety
            // selected value of spinnerWeightUnit
            java.lang.String spinnerWeightUnitSelectedValue = com.dalralix.zombies5ktraining.app.utils.BindingAdapters.captureSelectedValue(spinnerWeightUnit);
            // viewModel
            com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // The selection is read before this check, so it is computed even when there is no
            // view model to store it in.
            if (viewModelJavaLangObjectNull) {

                // viewModel.weightUnitText
                androidx.databinding.ObservableField<java.lang.String> viewModelWeightUnitText = viewModel.getWeightUnitText();

                // viewModel.weightUnitText != null
                boolean viewModelWeightUnitTextJavaLangObjectNull = (viewModelWeightUnitText) != (null);
                if (viewModelWeightUnitTextJavaLangObjectNull) {

                    viewModelWeightUnitText.set(spinnerWeightUnitSelectedValue);
                }
            }
        }
    };
    /**
     * Same steps for spinnerWeightValueUnit and weightValueText, the field watched in slot 0.
     */
    private androidx.databinding.InverseBindingListener spinnerWeightValueUnitselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weightValueText.get()
            //         is viewModel.weightValueText.set((java.lang.String) value)
            // localize variables for thread safety
            // selected value of spinnerWeightValueUnit
            java.lang.String spinnerWeightValueUnitSelectedValue = com.dalralix.zombies5ktraining.app.utils.BindingAdapters.captureSelectedValue(spinnerWeightValueUnit);
            // viewModel
            com.dalralix.zombies5ktraining.app.setting.ui.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.weightValueText
                androidx.databinding.ObservableField<java.lang.String> viewModelWeightValueText = viewModel.getWeightValueText();

                boolean viewModelWeightValueTextJavaLangObjectNull = (viewModelWeightValueText) != (null);
                if (viewModelWeightValueTextJavaLangObjectNull) {

                    // Storing the text notifies slot 0, which re-runs only the weightValueText
                    // read and the bindSpinnerData call for this spinner.
                    viewModelWeightValueText.set(spinnerWeightValueUnitSelectedValue);
                }
            }
        }
    };
}
