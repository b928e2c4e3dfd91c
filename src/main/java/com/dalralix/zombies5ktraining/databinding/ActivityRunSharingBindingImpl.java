/*
 * Binds the run-sharing screen's views to a RunSharingViewModel: the title, pace, distance, time
 * and background, the graphic and the fetched image, a spinner that picks the image mode, an
 * editable sharing text and two click handlers. setViewModel and the field-change callbacks record
 * work as bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits,
 * reads only the view-model fields whose bits are set, re-registers its listeners on them, and
 * pushes the values into the views. The EditText and the spinner also push data back: their
 * inverse listeners write user input into sharingText and imageModeValue, and those writes return
 * as dirty bits. Every read or write of mDirtyFlags is guarded by synchronized(this).
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

/**
 * Keeps the four views the base class does not expose, the two cached click listeners, the two
 * inverse listeners and a 64-bit dirty mask. Observable slots 0 to 11 watch ObservableFields of
 * the view model, and slot 12 watches the view model itself.
 */
public class ActivityRunSharingBindingImpl extends ActivityRunSharingBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that carry an id but no binding expression fixed indexes 15 to 21 of the
     * bindings array. The tagged, bound views take indexes 0 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the toolbar lands at bindings[15], which the private constructor casts to
        // Toolbar.
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.shareImageLayout, 16);
        sViewsWithIds.put(R.id.shareRunLogo, 17);
        sViewsWithIds.put(R.id.textView10, 18);
        sViewsWithIds.put(R.id.textView9, 19);
        sViewsWithIds.put(R.id.textView, 20);
        // The scroll container at index 21 is the highest index, which is why the public
        // constructor asks mapBindings for an array of 22.
        sViewsWithIds.put(R.id.scroll, 21);
    }
    // views
    @NonNull
    private final android.widget.EditText mboundView11;
    /**
     * Button whose click listener is viewModel.onAddPhotoClicked. It is re-set only when the view
     * model bit 0x1000 or the full-invalidate bit 0x2000 is set.
     */
    @NonNull
    private final android.widget.Button mboundView12;
    /**
     * Spinner whose entries come from imageModeOptions and whose selected position is two-way
     * bound to imageModeValue.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView13;
    /**
     * View shown whenever imageModeValue differs from IMAGE_MODE_GRAPHIC and GONE otherwise, so it
     * is always the opposite of shareRunGraphic.
     */
    @NonNull
    private final android.view.View mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnShareClickedAndroidViewViewOnClickListener;
    /**
     * Cached listener objects: executeBindings reuses them and only changes the view model they
     * forward to, so a rebind does not allocate a new listener.
     */
    private OnClickListenerImpl1 mViewModelOnAddPhotoClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText (mboundView11) text changes, through the TextWatcher that
        // executeBindings installs. It reads mViewModel at call time, so a watcher installed
        // earlier still writes to whichever model is bound now.
        @Override
        public void onChange() {
            // Inverse of viewModel.sharingText.get()
            //         is viewModel.sharingText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // viewModel
            com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel viewModel = mViewModel;
            // viewModel.sharingText
            androidx.databinding.ObservableField<java.lang.String> viewModelSharingText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.sharingText != null
            boolean viewModelSharingTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, or a null sharingText field, the edit is dropped and
            // nothing is written back.
            if (viewModelJavaLangObjectNull) {


                viewModelSharingText = viewModel.sharingText;

                viewModelSharingTextJavaLangObjectNull = (viewModelSharingText) != (null);
                if (viewModelSharingTextJavaLangObjectNull) {




                    // This set fires the field's change callback, which returns through
                    // onFieldChange case 1 as dirty bit 0x2 and is copied back into the EditText
                    // on the next pass.
                    viewModelSharingText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Inverse listener for the spinner: the position returned by
     * BindingAdapters.captureSelectedPosition is written into viewModel.imageModeValue. That write
     * is what changes which image view is visible.
     */
    private androidx.databinding.InverseBindingListener mboundView13selectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.imageModeValue.get()
            //         is viewModel.imageModeValue.set((java.lang.Integer) BindingAdapters.captureSelectedPosition(mboundView13))
            java.lang.Integer callbackArg_0 = com.dalralix.zombies5ktraining.app.utils.BindingAdapters.captureSelectedPosition(mboundView13);
            // localize variables for thread safety
            // viewModel
            com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel viewModel = mViewModel;
            // viewModel.imageModeValue
            androidx.databinding.ObservableField<java.lang.Integer> viewModelImageModeValue = null;
            // viewModel.imageModeValue != null
            boolean viewModelImageModeValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Dropped without effect when no view model or no imageModeValue field is bound.
            if (viewModelJavaLangObjectNull) {


                viewModelImageModeValue = viewModel.imageModeValue;

                viewModelImageModeValueJavaLangObjectNull = (viewModelImageModeValue) != (null);
                if (viewModelImageModeValueJavaLangObjectNull) {




                    // Raises slot 5, dirty bit 0x20, so the next executeBindings recomputes all
                    // four visibilities and calls bindSpinnerData again with the stored value.
                    viewModelImageModeValue.set(((java.lang.Integer) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 22-slot array, indexes 0 to 21.
     * Tagged bound views go in by their tag number, and the other id views go in through
     * sViewsWithIds.
     */
    public ActivityRunSharingBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed to super is the number of observable slots, matching localFieldId 0 to 12 in
     * onFieldChange. The cast views fill the base class's view fields in declaration order.
     */
    private ActivityRunSharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.gms.maps.MapView) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            );
        // Clears, on each bound view, the tag that mapBindings matched to place it in the array.
        this.actionButton.setTag(null);
        this.mainContent.setTag(null);
        // Views 11, 12, 13 and 4 are held by this class rather than the base class, so they are
        // read from the array here by index.
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatSpinner) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.runSharingMap.setTag(null);
        this.shareContentLayout.setTag(null);
        this.shareDistance.setTag(null);
        this.shareDistanceUnit.setTag(null);
        this.sharePace.setTag(null);
        this.shareRunGraphic.setTag(null);
        this.shareRunImage.setTag(null);
        this.shareRunTitle.setTag(null);
        this.shareTime.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called last, after every view field is assigned, because the rebind it schedules touches
        // all of them.
        invalidateAll();
    }

    /**
     * Replaces every dirty bit with 0x2000, the full-invalidate bit. Every mask tested in
     * executeBindings includes 0x2000, so the next pass refreshes every view. A mask of 0x2000 on
     * its own is what installs the EditText TextWatcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row can
        // share one pass.
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings, which clears them all at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows nothing was applied. A value of another
        // type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters. The model is first registered as observable slot 12, so its own change
     * notifications map to bit 0x1000. It is then stored, marked dirty and rebound.
     */
    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel ViewModel) {
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is in every field mask, so a new model makes every field be read and
            // re-registered on the next pass. Each slot then follows the new model's fields.
            mDirtyFlags |= 0x1000L;
        }
        // Tells anything observing this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps each observable slot to one dirty bit, where the bit is 1 shifted left by the slot:
     * slot 0 runTitle is 0x1, slot 5 imageModeValue is 0x20, slot 11 totalDistanceUnit is 0x800
     * and slot 12 the view model is 0x1000. Each cast relies on the slot having been registered
     * with that type in executeBindings or setViewModel. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRunTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSharingText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRunImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAveragePace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStatsBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelImageModeValue((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelTotalTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelImageModeOptions((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 8 :
                return onChangeViewModelGraphicImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelTotalDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelShareEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelTotalDistanceUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The twelve field handlers differ only in the bit they OR in. A true result is what makes the
     * base class schedule a rebind.
     */
    private boolean onChangeViewModelRunTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelRunTitle, int fieldId) {
        // BR._all means the whole observable changed, which is what ObservableField.set
        // reports. Other ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharingText(androidx.databinding.ObservableField<java.lang.String> ViewModelSharingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRunImage(androidx.databinding.ObservableField<java.lang.String> ViewModelRunImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAveragePace(androidx.databinding.ObservableField<java.lang.String> ViewModelAveragePace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatsBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStatsBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageModeValue(androidx.databinding.ObservableField<java.lang.Integer> ViewModelImageModeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageModeOptions(androidx.databinding.ObservableField<java.lang.String[]> ViewModelImageModeOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGraphicImage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelGraphicImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalDistance(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShareEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalDistanceUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalDistanceUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all counts for the view model slot. The fields this layout shows are
     * ObservableFields watched in their own slots, so their changes arrive there instead.
     */
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind the base class schedules. The mask is copied and zeroed under the lock
     * before any view is touched, so a change that lands during this pass sets a fresh bit and
     * gets a pass of its own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel viewModel = mViewModel;
        // viewModel.runTitle
        androidx.databinding.ObservableField<java.lang.String> viewModelRunTitle = null;
        java.lang.String viewModelRunTitleGet = null;
        // viewModel.shareEnabled
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShareEnabled = null;
        java.lang.Boolean viewModelShareEnabledGet = null;
        // ViewDataBinding.safeUnbox(viewModel.shareEnabled.get())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShareEnabledGet = false;
        android.view.View.OnClickListener viewModelOnShareClickedAndroidViewViewOnClickListener = null;
        // viewModel.sharingText
        androidx.databinding.ObservableField<java.lang.String> viewModelSharingText = null;
        java.lang.String viewModelSharingTextGet = null;
        // viewModel.runImage
        androidx.databinding.ObservableField<java.lang.String> viewModelRunImage = null;
        java.lang.String viewModelRunImageGet = null;
        // viewModel.averagePace
        androidx.databinding.ObservableField<java.lang.String> viewModelAveragePace = null;
        java.lang.String viewModelAveragePaceGet = null;
        // viewModel.statsBackground
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStatsBackground = null;
        android.graphics.drawable.Drawable viewModelStatsBackgroundGet = null;
        // viewModel.imageModeValue
        androidx.databinding.ObservableField<java.lang.Integer> viewModelImageModeValue = null;
        java.lang.Integer viewModelImageModeValueGet = null;
        // ViewDataBinding.safeUnbox(viewModel.imageModeValue.get())
        int androidxDatabindingViewDataBindingSafeUnboxViewModelImageModeValueGet = 0;
        boolean imageModeNotGraphic = false;
        boolean imageModeGraphic = false;
        boolean imageModeMap = false;
        boolean imageModePhoto = false;
        int mboundView4Visibility = 0;
        int runSharingMapVisibility = 0;
        int shareRunGraphicVisibility = 0;
        int shareRunImageVisibility = 0;
        // viewModel.totalTime
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalTime = null;
        java.lang.String viewModelTotalTimeGet = null;
        // viewModel.imageModeOptions
        androidx.databinding.ObservableField<java.lang.String[]> viewModelImageModeOptions = null;
        java.lang.String[] viewModelImageModeOptionsGet = null;
        // viewModel.graphicImage
        androidx.databinding.ObservableField<java.lang.Integer> viewModelGraphicImage = null;
        java.lang.Integer viewModelGraphicImageGet = null;
        // ViewDataBinding.safeUnbox(viewModel.graphicImage.get())
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGraphicImageGet = 0;
        // viewModel.totalDistance
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalDistance = null;
        java.lang.String viewModelTotalDistanceGet = null;
        android.view.View.OnClickListener viewModelOnAddPhotoClickedAndroidViewViewOnClickListener = null;
        // viewModel.totalDistanceUnit
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalDistanceUnit = null;
        java.lang.String viewModelTotalDistanceUnitGet = null;

        // 0x3fff covers the twelve field bits, the view model bit and the full-invalidate bit. If
        // none is set, every read below and every view update after it is skipped, because each
        // later mask lies inside 0x3fff.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each block tests its own field bit together with 0x1000 and 0x2000. Example:
            // runTitle.set raises only 0x1, so of the field blocks just this one runs; a new view
            // model raises 0x1000 and runs them all.
            if ((dirtyFlags & 0x3001L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.runTitle
                    viewModelRunTitle = viewModel.runTitle;
                }
                // Registers slot 0 on whichever field was found, null included, before reading it,
                // so a later set on that field returns as bit 0x1.
                updateRegistration(0, viewModelRunTitle);


                if ((viewModelRunTitle) != (null)) {
                    // read viewModel.runTitle.get()
                    viewModelRunTitleGet = viewModelRunTitle.get();
                }
            }

            // The share button depends on bit 0x400, shareEnabled. The click listener is refreshed
            // in the same block because setOnClick below takes both the listener and the enabled
            // flag.
            if ((dirtyFlags & 0x3400L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel::onShareClicked
                    viewModelOnShareClickedAndroidViewViewOnClickListener = (((mViewModelOnShareClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnShareClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShareClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.shareEnabled
                    viewModelShareEnabled = viewModel.shareEnabled;
                }
                updateRegistration(10, viewModelShareEnabled);


                // A missing field or a null value ends as false after safeUnbox, so without a view
                // model the button gets no listener and is not clickable.
                if ((viewModelShareEnabled) != (null)) {
                    // read viewModel.shareEnabled.get()
                    viewModelShareEnabledGet = viewModelShareEnabled.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.shareEnabled.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShareEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShareEnabledGet);
            }

            if ((dirtyFlags & 0x3002L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.sharingText
                    viewModelSharingText = viewModel.sharingText;
                }
                updateRegistration(1, viewModelSharingText);


                if ((viewModelSharingText) != (null)) {
                    // read viewModel.sharingText.get()
                    viewModelSharingTextGet = viewModelSharingText.get();
                }
            }

            if ((dirtyFlags & 0x3004L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.runImage
                    viewModelRunImage = viewModel.runImage;
                }
                updateRegistration(2, viewModelRunImage);


                if ((viewModelRunImage) != (null)) {
                    // read viewModel.runImage.get()
                    viewModelRunImageGet = viewModelRunImage.get();
                }
            }

            if ((dirtyFlags & 0x3008L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.averagePace
                    viewModelAveragePace = viewModel.averagePace;
                }
                updateRegistration(3, viewModelAveragePace);


                if ((viewModelAveragePace) != (null)) {
                    // read viewModel.averagePace.get()
                    viewModelAveragePaceGet = viewModelAveragePace.get();
                }
            }

            if ((dirtyFlags & 0x3010L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.statsBackground
                    viewModelStatsBackground = viewModel.statsBackground;
                }
                updateRegistration(4, viewModelStatsBackground);


                if ((viewModelStatsBackground) != (null)) {
                    // read viewModel.statsBackground.get()
                    viewModelStatsBackgroundGet = viewModelStatsBackground.get();
                }
            }

            // One Integer, imageModeValue, decides which of four views is shown.
            if ((dirtyFlags & 0x3020L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.imageModeValue
                    viewModelImageModeValue = viewModel.imageModeValue;
                }
                updateRegistration(5, viewModelImageModeValue);


                // A null value or a missing field becomes 0 after safeUnbox, and that 0 is what
                // gets compared with the three mode constants.
                if ((viewModelImageModeValue) != (null)) {
                    // read viewModel.imageModeValue.get()
                    viewModelImageModeValueGet = viewModelImageModeValue.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.imageModeValue.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelImageModeValueGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImageModeValueGet);


                // compare the selected mode with RunSharingViewModel's image modes
                imageModeNotGraphic = (androidxDatabindingViewDataBindingSafeUnboxViewModelImageModeValueGet) != (com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel.IMAGE_MODE_GRAPHIC);
                // imageModeGraphic is the negation of imageModeNotGraphic. Example: a value equal
                // to IMAGE_MODE_GRAPHIC makes shareRunGraphic VISIBLE and mboundView4 GONE.
                imageModeGraphic = (androidxDatabindingViewDataBindingSafeUnboxViewModelImageModeValueGet) == (com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel.IMAGE_MODE_GRAPHIC);
                imageModeMap = (androidxDatabindingViewDataBindingSafeUnboxViewModelImageModeValueGet) == (com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel.IMAGE_MODE_MAP);
                imageModePhoto = (androidxDatabindingViewDataBindingSafeUnboxViewModelImageModeValueGet) == (com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel.IMAGE_MODE_PHOTO);
                if ((dirtyFlags & 0x3020L) != 0) {
                    if (imageModeNotGraphic) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    if (imageModeGraphic) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    if (imageModeMap) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    if (imageModePhoto) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // each view is visible only for its own image mode
                mboundView4Visibility = ((imageModeNotGraphic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // runSharingMap and shareRunImage each follow their own equality test, so a value
                // matching neither IMAGE_MODE_MAP nor IMAGE_MODE_PHOTO leaves both GONE.
                shareRunGraphicVisibility = ((imageModeGraphic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                runSharingMapVisibility = ((imageModeMap) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                shareRunImageVisibility = ((imageModePhoto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x3040L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.totalTime
                    viewModelTotalTime = viewModel.totalTime;
                }
                updateRegistration(6, viewModelTotalTime);


                if ((viewModelTotalTime) != (null)) {
                    // read viewModel.totalTime.get()
                    viewModelTotalTimeGet = viewModelTotalTime.get();
                }
            }

            // The options array is read as a whole. The spinner entries are replaced only for bit
            // 0x80 or the view model and full-invalidate bits, not when the selected value
            // changes.
            if ((dirtyFlags & 0x3080L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.imageModeOptions
                    viewModelImageModeOptions = viewModel.imageModeOptions;
                }
                updateRegistration(7, viewModelImageModeOptions);


                if ((viewModelImageModeOptions) != (null)) {
                    // read viewModel.imageModeOptions.get()
                    viewModelImageModeOptionsGet = viewModelImageModeOptions.get();
                }
            }

            // graphicImage is unboxed to an int, with null or a missing field becoming 0, before
            // it is passed to setImageCompatResource.
            if ((dirtyFlags & 0x3100L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.graphicImage
                    viewModelGraphicImage = viewModel.graphicImage;
                }
                updateRegistration(8, viewModelGraphicImage);


                if ((viewModelGraphicImage) != (null)) {
                    // read viewModel.graphicImage.get()
                    viewModelGraphicImageGet = viewModelGraphicImage.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.graphicImage.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelGraphicImageGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGraphicImageGet);
            }

            if ((dirtyFlags & 0x3200L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.totalDistance
                    viewModelTotalDistance = viewModel.totalDistance;
                }
                updateRegistration(9, viewModelTotalDistance);


                if ((viewModelTotalDistance) != (null)) {
                    // read viewModel.totalDistance.get()
                    viewModelTotalDistanceGet = viewModelTotalDistance.get();
                }
            }
            // The add-photo listener depends on no observable field, only on which model is bound,
            // so it is rebuilt just for bits 0x1000 and 0x2000.
            if (((dirtyFlags & 0x3000L) != 0)) {

                // The first pass creates the cached OnClickListenerImpl1; later passes only point
                // it at the current model.
                if ((viewModel) != (null)) {
                    // read viewModel::onAddPhotoClicked
                    viewModelOnAddPhotoClickedAndroidViewViewOnClickListener = (((mViewModelOnAddPhotoClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAddPhotoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnAddPhotoClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }

            if ((dirtyFlags & 0x3800L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.totalDistanceUnit
                    viewModelTotalDistanceUnit = viewModel.totalDistanceUnit;
                }
                updateRegistration(11, viewModelTotalDistanceUnit);


                if ((viewModelTotalDistanceUnit) != (null)) {
                    // read viewModel.totalDistanceUnit.get()
                    viewModelTotalDistanceUnitGet = viewModelTotalDistanceUnit.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3400L) != 0) {

            // Sets the listener and the clickable state together. When shareEnabled is false or
            // null the button is not clickable even though a listener is attached.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.actionButton, viewModelOnShareClickedAndroidViewViewOnClickListener, androidxDatabindingViewDataBindingSafeUnboxViewModelShareEnabledGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what is already shown. So when a
            // user edit echoes back through sharingText, the field is not rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelSharingTextGet);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Attached only when bit 0x2000 is set, which comes from invalidateAll. A later
            // setViewModel keeps the same watcher, since its listener reads mViewModel at call
            // time.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // When no view model is bound, the listener is null here.
            this.mboundView12.setOnClickListener(viewModelOnAddPhotoClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Replaces the spinner entries with the options array, which may be null when no model
            // or field is bound.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView13, viewModelImageModeOptionsGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Passes the boxed value, which may be null, and the spinner's inverse listener. The
            // spinner update and the four visibilities share bit 0x20, so they always change in
            // the same pass.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.bindSpinnerData(this.mboundView13, viewModelImageModeValueGet, mboundView13selectedValueAttrChanged);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.runSharingMap.setVisibility(runSharingMapVisibility);
            this.shareRunGraphic.setVisibility(shareRunGraphicVisibility);
            this.shareRunImage.setVisibility(shareRunImageVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // Gives the stats layout the statsBackground drawable, which is null when no model or
            // field is bound.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.shareContentLayout, viewModelStatsBackgroundGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // Distance value and its unit have separate bits, 0x200 and 0x800, so either can
            // change without the other being rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareDistance, viewModelTotalDistanceGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareDistanceUnit, viewModelTotalDistanceUnitGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // Pace text, bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sharePace, viewModelAveragePaceGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // Receives the unboxed int, so a missing graphic arrives as 0, not as null.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageCompatResource(this.shareRunGraphic, androidxDatabindingViewDataBindingSafeUnboxViewModelGraphicImageGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // Passes the runImage string, null when no model or field is bound, to
            // BindingAdapters.fetchImage for the photo view.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.fetchImage(this.shareRunImage, viewModelRunImageGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Title text, bit 0x1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareRunTitle, viewModelRunTitleGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Total time text, bit 0x40.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareTime, viewModelTotalTimeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards each click to the model stored by setValue. setValue returns null for a null
         * model, so a caller binds no listener at all rather than one with nothing to call.
         */
        private com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel value;
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onAddPhotoClicked for the add-photo
     * Button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.zombies5ktraining.app.workout.run.ui.share.RunSharingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before this listener is handed to the Button, because executeBindings
            // only calls setValue with a non-null model.
            this.value.onAddPhotoClicked(arg0); 
        }
    }
}
