/*
 * Keeps the music settings screen in step with a MusicSettingsViewModel. setViewModel and the
 * observable-field callbacks set bits in mDirtyFlags. executeBindings later takes and clears those
 * bits and updates only the views whose masks they hit. Five observable slots are watched: 0
 * shuffle, 1 loop, 2 playlist name, 3 the view model itself and 4 music type, while bit 0x20
 * forces a full pass. Click handling goes through small listener stubs that hold the current view
 * model and forward each click to one of its methods, and the constructor fills both this class's
 * view fields and the base class's radio and title fields from the array built by mapBindings.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

public class SettingsMusicFragmentBindingImpl extends SettingsMusicFragmentBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 12 to 14 in the bindings
        // array, and the constructor hands those slots to the base class as title text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingsTrackerNoneTitle, 12);
        sViewsWithIds.put(R.id.settingsTrackerInternalTitle, 13);
        sViewsWithIds.put(R.id.settingsTrackerExternalTitle, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1, mboundView3 and mboundView5 receive the same click listeners as the none,
     * internal and external radio buttons, so tapping the row or the button has the same effect.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * The two switches show the shuffle and loop values, and their clicks go to onShuffleToggled
     * and onLoopToggled.
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView10;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * mboundView7 is shown only while the music type equals MUSIC_MODE_INTERNAL, mboundView8
     * forwards clicks to onPlaylistClicked, and mboundView9 shows the playlist name.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Each stub is created on the first pass that has a non-null view model and is then reused,
     * with later passes only re-pointing it at the current model.
     */
    private OnClickListenerImpl mViewModelOnInternalClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnLoopToggledAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnPlaylistClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnNoneClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnShuffleToggledAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnExternalClickedAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills a 15-slot array with the views this binding
     * uses, placing the id-only views through sViewsWithIds.
     */
    public SettingsMusicFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SettingsMusicFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observable slots and matches cases 0 to 4 in onFieldChange;
        // slots 2, 4 and 6 are radio buttons and slots 12 to 14 are the title text views.
        super(bindingComponent, root, 5
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tags only served to locate these views while the array was built, so they are
        // cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.SwitchCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.SwitchCompat) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.settingsTrackerExternalRadio.setTag(null);
        this.settingsTrackerInternalRadio.setTag(null);
        this.settingsTrackerNoneRadio.setTag(null);
        // Marks the root with this binding, so a later lookup on the same root finds this
        // instance.
        setRootTag(root);
        // Schedules the first full pass, and hasPendingBindings reports true until executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than ORing into them. Bit 0x20 is
                // part of every mask tested in executeBindings (0x28, 0x29, 0x2a, 0x2c and 0x38),
                // so this one bit makes the next pass refresh every view and listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a field change that has not
            // been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves this
        // binding untouched. A value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel ViewModel) {
        // Slot 3 now watches the new model, so its whole-object notifications reach
        // onChangeViewModel. The field slots 0, 1, 2 and 4 are re-pointed during the next
        // executeBindings.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so swapping the model re-reads all fields and rebinds all
            // listeners. With a null model every field reads as null and the click handlers are
            // cleared.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. A true result means the
        // change matters and a rebind is requested, while false drops the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaylistShuffle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPlaylistLoop((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPlaylistName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelMusicType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Slot numbers outside 0 to 4 are ignored.
        return false;
    }
    private boolean onChangeViewModelPlaylistShuffle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPlaylistShuffle, int fieldId) {
        // Only BR._all, the whole-object change that ObservableField.set sends, marks the flag.
        // Other ids are ignored.
        if (fieldId == BR._all) {
            // The flag update is done under the lock so it cannot interleave with executeBindings,
            // which swaps the flags under the same lock.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaylistLoop(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPlaylistLoop, int fieldId) {
        if (fieldId == BR._all) {
            // Example: setting playlistLoop raises 0x2. Among the masks tested in executeBindings
            // only 0x2a contains that bit, so the next pass rereads the loop field and updates
            // only the loop switch.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaylistName(androidx.databinding.ObservableField<java.lang.String> ViewModelPlaylistName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            // This fires when the model reports a change to all of its properties, and it
            // refreshes everything just as setViewModel does.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMusicType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMusicType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 appears only in mask 0x38, so a music type change touches only the
                    // three radio buttons and the visibility of mboundView7.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock. A change that arrives during this pass
        // therefore sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, 0 or false, and it is only used by a setter guarded by the
        // same mask as the block that fills it.
        java.lang.Boolean viewModelPlaylistShuffleGet = null;
        java.lang.Boolean viewModelPlaylistLoopGet = null;
        com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPlaylistShuffle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMusicTypeGetInt2ViewVISIBLEViewGONE = 0;
        boolean viewModelMusicTypeInt1 = false;
        boolean viewModelMusicTypeInt2 = false;
        boolean viewModelMusicTypeInt3 = false;
        java.lang.Integer viewModelMusicTypeGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMusicTypeGet = 0;
        com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel viewModelOnLoopToggledAndroidViewViewOnClickListenerViewModel = null;
        com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel viewModelOnExternalClickedAndroidViewViewOnClickListenerViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlaylistName = null;
        java.lang.String viewModelPlaylistNameGet = null;
        com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel viewModelOnPlaylistClickedAndroidViewViewOnClickListenerViewModel = null;
        com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel viewModelOnShuffleToggledAndroidViewViewOnClickListenerViewModel = null;
        com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel viewModelOnInternalClickedAndroidViewViewOnClickListenerViewModel = null;
        com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel viewModelOnNoneClickedAndroidViewViewOnClickListenerViewModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPlaylistLoop = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMusicType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlaylistLoopGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlaylistShuffleGet = false;
        android.view.View.OnClickListener viewModelOnShuffleToggledAndroidViewViewOnClickList = null;
        android.view.View.OnClickListener viewModelOnInternalClickedAndroidViewViewOnClickL = null;
        android.view.View.OnClickListener viewModelOnNoneClickedAndroidViewViewOnClickListe = null;
        android.view.View.OnClickListener viewModelOnLoopToggledAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnExternalClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnPlaylistClickedAndroidViewViewOnClickList = null;

        // Listeners depend only on the model reference, so they are rebuilt on a model change or a
        // full invalidate, never on a field change.
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null model every listener local stays null, and the setters below then
                // remove the click handlers.
                if (viewModel != null) {
                    // read viewModel.onShuffleToggled(android.view.View)
                    viewModelOnShuffleToggledAndroidViewViewOnClickListenerViewModel = viewModel;
                    if (mViewModelOnShuffleToggledAndroidViewViewOnClickListener == null) {
                        mViewModelOnShuffleToggledAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    // setValue stores the model in the stub and returns that same stub instance on
                    // every pass.
                    viewModelOnShuffleToggledAndroidViewViewOnClickList = mViewModelOnShuffleToggledAndroidViewViewOnClickListener.setValue(viewModelOnShuffleToggledAndroidViewViewOnClickListenerViewModel);
                    // read viewModel.onInternalClicked(android.view.View)
                    viewModelOnInternalClickedAndroidViewViewOnClickListenerViewModel = viewModel;
                    if (mViewModelOnInternalClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnInternalClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnInternalClickedAndroidViewViewOnClickL = mViewModelOnInternalClickedAndroidViewViewOnClickListener.setValue(viewModelOnInternalClickedAndroidViewViewOnClickListenerViewModel);
                    // read viewModel.onNoneClicked(android.view.View)
                    viewModelOnNoneClickedAndroidViewViewOnClickListenerViewModel = viewModel;
                    if (mViewModelOnNoneClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnNoneClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelOnNoneClickedAndroidViewViewOnClickListe = mViewModelOnNoneClickedAndroidViewViewOnClickListener.setValue(viewModelOnNoneClickedAndroidViewViewOnClickListenerViewModel);
                    // read viewModel.onLoopToggled(android.view.View)
                    viewModelOnLoopToggledAndroidViewViewOnClickListenerViewModel = viewModel;
                    if (mViewModelOnLoopToggledAndroidViewViewOnClickListener == null) {
                        mViewModelOnLoopToggledAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnLoopToggledAndroidViewViewOnClickListener = mViewModelOnLoopToggledAndroidViewViewOnClickListener.setValue(viewModelOnLoopToggledAndroidViewViewOnClickListenerViewModel);
                    // read viewModel.onExternalClicked(android.view.View)
                    viewModelOnExternalClickedAndroidViewViewOnClickListenerViewModel = viewModel;
                    if (mViewModelOnExternalClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnExternalClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    viewModelOnExternalClickedAndroidViewViewOnClickListener = mViewModelOnExternalClickedAndroidViewViewOnClickListener.setValue(viewModelOnExternalClickedAndroidViewViewOnClickListenerViewModel);
                    // read viewModel.onPlaylistClicked(android.view.View)
                    viewModelOnPlaylistClickedAndroidViewViewOnClickListenerViewModel = viewModel;
                    if (mViewModelOnPlaylistClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnPlaylistClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelOnPlaylistClickedAndroidViewViewOnClickList = mViewModelOnPlaylistClickedAndroidViewViewOnClickListener.setValue(viewModelOnPlaylistClickedAndroidViewViewOnClickListenerViewModel);
                }
        }
        // Each of the next four blocks follows the same order: fetch the field from the model,
        // re-register its slot, then read its current value.
        if ((dirtyFlags & 0x29L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPlaylistShuffle()
                    viewModelPlaylistShuffle = viewModel.getPlaylistShuffle();
                }
                // This runs even when the field is null, so the slot stops watching the old
                // model's field once the model is gone or returns no field.
                updateRegistration(0, viewModelPlaylistShuffle);


                if (viewModelPlaylistShuffle != null) {
                    // read viewModel.getPlaylistShuffle().get()
                    viewModelPlaylistShuffleGet = viewModelPlaylistShuffle.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPlaylistShuffle().get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPlaylistShuffleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlaylistShuffleGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPlaylistLoop()
                    viewModelPlaylistLoop = viewModel.getPlaylistLoop();
                }
                updateRegistration(1, viewModelPlaylistLoop);


                if (viewModelPlaylistLoop != null) {
                    // read viewModel.getPlaylistLoop().get()
                    viewModelPlaylistLoopGet = viewModelPlaylistLoop.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPlaylistLoop().get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPlaylistLoopGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlaylistLoopGet);
        }
        // The name is not unboxed here, so a null name is passed to setText as it is.
        if ((dirtyFlags & 0x2cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPlaylistName()
                    viewModelPlaylistName = viewModel.getPlaylistName();
                }
                updateRegistration(2, viewModelPlaylistName);


                if (viewModelPlaylistName != null) {
                    // read viewModel.getPlaylistName().get()
                    viewModelPlaylistNameGet = viewModelPlaylistName.get();
                }
        }
        // Mask 0x38 combines the music type bit with the model and full-refresh bits.
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getMusicType()
                    viewModelMusicType = viewModel.getMusicType();
                }
                updateRegistration(4, viewModelMusicType);


                // A null field or value becomes 0 after safeUnbox. The result is then compared
                // with MUSIC_MODE_NONE, MUSIC_MODE_EXTERNAL and MUSIC_MODE_INTERNAL, and the
                // internal comparison also chooses VISIBLE or GONE for mboundView7.
                if (viewModelMusicType != null) {
                    // read viewModel.getMusicType().get()
                    viewModelMusicTypeGet = viewModelMusicType.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getMusicType().get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelMusicTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMusicTypeGet);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getMusicType().get()) == MUSIC_MODE_NONE
                viewModelMusicTypeInt1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelMusicTypeGet) == (SettingsRepository.MUSIC_MODE_NONE);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getMusicType().get()) == MUSIC_MODE_EXTERNAL
                viewModelMusicTypeInt3 = (androidxDatabindingViewDataBindingSafeUnboxViewModelMusicTypeGet) == (SettingsRepository.MUSIC_MODE_EXTERNAL);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getMusicType().get()) == MUSIC_MODE_INTERNAL
                viewModelMusicTypeInt2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelMusicTypeGet) == (SettingsRepository.MUSIC_MODE_INTERNAL);
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelMusicTypeInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getMusicType().get()) == 2 ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelMusicTypeGetInt2ViewVISIBLEViewGONE = ((viewModelMusicTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each row container and its radio button get the same listener instance.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnNoneClickedAndroidViewViewOnClickListe);
            this.mboundView10.setOnClickListener(viewModelOnShuffleToggledAndroidViewViewOnClickList);
            this.mboundView11.setOnClickListener(viewModelOnLoopToggledAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnInternalClickedAndroidViewViewOnClickL);
            this.mboundView5.setOnClickListener(viewModelOnExternalClickedAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelOnPlaylistClickedAndroidViewViewOnClickList);
            this.settingsTrackerExternalRadio.setOnClickListener(viewModelOnExternalClickedAndroidViewViewOnClickListener);
            this.settingsTrackerInternalRadio.setOnClickListener(viewModelOnInternalClickedAndroidViewViewOnClickL);
            this.settingsTrackerNoneRadio.setOnClickListener(viewModelOnNoneClickedAndroidViewViewOnClickListe);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The adapter only calls setChecked when the switch's current state differs from the
            // model value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxViewModelPlaylistShuffleGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxViewModelPlaylistLoopGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // GONE removes mboundView7 from the layout entirely, and this applies whenever the
            // mode is not MUSIC_MODE_INTERNAL.
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMusicTypeGetInt2ViewVISIBLEViewGONE);
            // Each radio button is checked only when the mode equals its constant, so a value
            // matching none of the three leaves all of them unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsTrackerExternalRadio, viewModelMusicTypeInt3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsTrackerInternalRadio, viewModelMusicTypeInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsTrackerNoneRadio, viewModelMusicTypeInt1);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelPlaylistNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is reassigned on each pass that has a
         * non-null model.
         */
        private com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel value;
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the view's click handler is cleared rather
            // than given a stub with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks from mboundView3 and from the internal radio button both arrive here.
            this.value.onInternalClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks from the loop switch mboundView11 arrive here.
            this.value.onLoopToggled(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel value;
        public OnClickListenerImpl2 setValue(com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks from mboundView8 arrive here.
            this.value.onPlaylistClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel value;
        public OnClickListenerImpl3 setValue(com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks from mboundView1 and from the none radio button both arrive here.
            this.value.onNoneClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel value;
        public OnClickListenerImpl4 setValue(com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks from the shuffle switch mboundView10 arrive here.
            this.value.onShuffleToggled(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel value;
        public OnClickListenerImpl5 setValue(com.dalralix.zombies5ktraining.app.workout.ui.setting.MusicSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks from mboundView5 and from the external radio button both arrive here.
            this.value.onExternalClicked(arg0); 
        }
    }
}
// flag mapping
//       flag 0 (0x1L): viewModel.playlistShuffle
//       flag 1 (0x2L): viewModel.playlistLoop
//       flag 2 (0x4L): viewModel.playlistName
//       flag 3 (0x8L): viewModel
//       flag 4 (0x10L): viewModel.musicType
//       flag 5 (0x20L): invalidate all
//       flag 6 (0x40L): viewModel.musicType.get() == 2 ? View.VISIBLE : View.GONE
//       flag 7 (0x80L): viewModel.musicType.get() == 2 ? View.VISIBLE : View.GONE
