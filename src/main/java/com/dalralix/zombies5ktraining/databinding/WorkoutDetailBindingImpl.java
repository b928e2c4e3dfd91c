/*
 * Keeps the views of a workout detail screen in step with a WorkoutDetailViewModel, and routes
 * clicks on those views back to the view model. Changes are tracked in one long bit mask,
 * mDirtyFlags. Each observable field of the view model owns one bit, the view model itself owns
 * 0x1000, and a full invalidation owns 0x4000. setViewModel, invalidateAll and the onChange
 * handlers OR bits into the mask under the object's lock and then request a rebind.
 * executeBindings takes and clears the mask, re-reads and re-registers only the fields whose bits
 * are set, then pushes the results into the views. Six small listener classes hold the current
 * view model and forward clicks to it; they are reused across rebinds.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

/**
 * Subclass of WorkoutDetailBinding. The views that the superclass exposes by name are handed up
 * through its constructor; the views used only here are kept in the private mboundView fields.
 */
public class WorkoutDetailBindingImpl extends WorkoutDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Ids registered here land at slots 26 to 38 of the 39-slot array that the public
        // constructor builds. The private constructor reads these same slots: for example
        // R.id.barrier at 36 becomes the first view passed to the super constructor. Each slot
        // must be unique and below 39, or two views would share a slot or the array index would
        // overflow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.workout_detail_content, 26);
        sViewsWithIds.put(R.id.workout_summary, 27);
        sViewsWithIds.put(R.id.imageView5, 28);
        sViewsWithIds.put(R.id.imageView4, 29);
        sViewsWithIds.put(R.id.leftGuideline, 30);
        sViewsWithIds.put(R.id.rightGuideLine, 31);
        sViewsWithIds.put(R.id.view5, 32);
        sViewsWithIds.put(R.id.view6, 33);
        sViewsWithIds.put(R.id.view7, 34);
        sViewsWithIds.put(R.id.view, 35);
        sViewsWithIds.put(R.id.barrier, 36);
        sViewsWithIds.put(R.id.workout_detail, 37);
        sViewsWithIds.put(R.id.workout_details_instructions_list, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds bindings[N]. N is the slot number filled by mapBindings, not a
     * resource id, so these fields stay correct only while the slot numbers match the layout.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.FrameLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.FrameLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.FrameLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Listener caches, created the first time a view model is present and reused on every later
     * rebind. Each rebind only swaps the view model they forward to.
     */
    private com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl.OnClickListenerImpl5 mViewModelOnBackClickedAndroidViewViewOnClickListener;
    private com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl.OnClickListenerImpl1 mViewModelOnCompletedTagClickedAndroidViewViewOnClickListener;
    private com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl.OnClickListenerImpl2 mViewModelOnMostRecentRunClickedAndroidViewViewOnClickListener;
    private com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl.OnClickListenerImpl mViewModelOnMusicClickedAndroidViewViewOnClickListener;
    private com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl.OnClickListenerImpl3 mViewModelOnRunClickedAndroidViewViewOnClickListener;
    private com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl.OnClickListenerImpl4 mViewModelOnTrackerClickedAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 to 0x800 and 0x2000 belong to the twelve observable fields, 0x1000 to the view
     * model and 0x4000 to a full rebind. The all-ones starting value is replaced with 0x4000 by
     * the invalidateAll call at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills a 39-element array, one slot per view
     * the binding touches, using sViewsWithIds for slots 26 to 38.
     */
    public WorkoutDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private WorkoutDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 matches the local field ids 0 to 13 used with updateRegistration and
        // onFieldChange. The 24 views that follow must keep the order of the superclass
        // constructor's parameters, since each one is cast to the type that parameter expects.
        super(bindingComponent, root, 14
            , (androidx.constraintlayout.widget.Barrier) bindings[36]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            );
        // Each view is cast from its slot and its tag is cleared once the view is held in a field.
        // A slot whose view has another type throws ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.FrameLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.FrameLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.FrameLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.textView2.setTag(null);
        this.view2.setTag(null);
        this.visibilityGroup.setTag(null);
        this.workoutDetailCompletedDateLabel.setTag(null);
        this.workoutDetailCompletedDateValue.setTag(null);
        this.workoutDetailCompletedDistanceLabel.setTag(null);
        this.workoutDetailCompletedDistanceValue.setTag(null);
        this.workoutDetailCompletedSummaryDetail.setTag(null);
        this.workoutDetailCompletedSummaryTitle.setTag(null);
        this.workoutDetailCompletedTimeLabel.setTag(null);
        this.workoutDetailCompletedTimeValue.setTag(null);
        // Attaches this binding to the root view, so the binding can later be found from that
        // view.
        setRootTag(root);
        // Runs last so that every view field is assigned before any rebind can read them. The
        // resulting 0x4000 mask makes the first pass apply fonts and read every field.
        invalidateAll();
    }

    /**
     * Replaces the mask instead of OR-ing into it. That is enough, because 0x4000 is part of every
     * test in executeBindings, so one bit recomputes every value, listener and font.
     */
    @Override
    public void invalidateAll() {
        // The mask is shared between whatever thread reports field changes and the thread running
        // executeBindings, so every read and write of it takes this lock.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Asks the base binding to schedule executeBindings instead of running it at once. Several
        // changes made before the pass runs are therefore applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false for any other id tells the caller this layout has no such variable. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel ViewModel) {
        // Moves the id-12 registration to the new view model before the field is assigned, so
        // later whole-object notifications from it arrive in onFieldChange as id 12. Any listener
        // held on the previous model under id 12 is dropped.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is part of every field and listener test but not the font test. A new
            // view model therefore re-reads all twelve fields and rebinds all click listeners, but
            // does not reapply fonts.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding itself that its viewModel variable changed. This is
        // separate from the rebind request that follows.
        notifyPropertyChanged(BR.viewModel);
        // Goes straight to the base class's requestRebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked. It holds only because id 0 is registered solely with the
                // lastCompletedDate field.
                return onChangeViewModelLastCompletedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTracker((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelExerciseExample((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastCompletedDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCompletedSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLastCompletedTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsCompleted((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelShowExerciseExample((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelMusic((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelExerciseExampleTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel) object, fieldId);
            case 13 :
                return onChangeViewModelExerciseExampleDetail((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Ids outside 0 to 13 are never registered by this class, so they change nothing.
        return false;
    }
    private boolean onChangeViewModelLastCompletedDate(androidx.databinding.ObservableField<java.lang.String> ViewModelLastCompletedDate, int fieldId) {
        // Only BR._all counts, the id an ObservableField reports when set() changes its value.
        // Any other id returns false and causes no rebind. The same rule holds in each handler
        // below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the tracker read and the text of mboundView25.
     */
    private boolean onChangeViewModelTracker(androidx.databinding.ObservableField<java.lang.String> ViewModelTracker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the image resource given to mboundView16.
     */
    private boolean onChangeViewModelExerciseExample(androidx.databinding.ObservableField<java.lang.Integer> ViewModelExerciseExample, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the text of mboundView12. For example, title.set(...) sets 0x8; in
     * executeBindings only the tests whose mask contains 0x8, the title read and its setText,
     * pass.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives workoutDetailCompletedDistanceValue.
     */
    private boolean onChangeViewModelLastCompletedDistance(androidx.databinding.ObservableField<java.lang.String> ViewModelLastCompletedDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the text of workoutDetailCompletedSummaryDetail. That view's click listener
     * is tied to 0x1000 and 0x4000 instead.
     */
    private boolean onChangeViewModelCompletedSummary(androidx.databinding.ObservableField<java.lang.String> ViewModelCompletedSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetails(androidx.databinding.ObservableField<java.lang.String> ViewModelDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives workoutDetailCompletedTimeValue.
     */
    private boolean onChangeViewModelLastCompletedTime(androidx.databinding.ObservableField<java.lang.String> ViewModelLastCompletedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the visibility of visibilityGroup.
     */
    private boolean onChangeViewModelIsCompleted(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCompleted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the visibility of mboundView14.
     */
    private boolean onChangeViewModelShowExerciseExample(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowExerciseExample, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the text of mboundView21.
     */
    private boolean onChangeViewModelMusic(androidx.databinding.ObservableField<java.lang.String> ViewModelMusic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the string resource shown by mboundView15.
     */
    private boolean onChangeViewModelExerciseExampleTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelExerciseExampleTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x1000 here reaches as far as setViewModel: all fields are re-read and all click
     * listeners rebound.
     */
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel ViewModel, int fieldId) {
        // For the view model only a whole-object notification (BR._all) marks it dirty. A
        // notification for a single property id is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives mboundView17. It lies above the view-model bit, so its tests use 0x7000
     * rather than 0x5000 plus one bit.
     */
    private boolean onChangeViewModelExerciseExampleDetail(androidx.databinding.ObservableField<java.lang.Integer> ViewModelExerciseExampleDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change reported during this pass sets fresh
        // bits and causes another pass, instead of being erased when the pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false. A missing view model or a null field therefore
        // falls through to empty text, resource 0 and GONE.
        java.lang.String viewModelLastCompletedDateGet = null;
        java.lang.String viewModelTrackerGet = null;
        int viewModelExerciseExampleTitleGet = 0;
        int viewModelExerciseExampleGet = 0;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelIsCompletedGet = false;
        java.lang.String viewModelCompletedSummaryGet = null;
        java.lang.String viewModelMusicGet = null;
        com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelDetailsGet = null;
        int viewModelExerciseExampleDetailGet = 0;
        java.lang.String viewModelLastCompletedTimeGet = null;
        java.lang.String viewModelLastCompletedDistanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTracker = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastCompletedDate = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelExerciseExample = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastCompletedDistance = null;
        boolean viewModelShowExerciseExamplegetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowExerciseExample = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetails = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCompletedSummary = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastCompletedTime = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCompleted = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMusic = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelExerciseExampleTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelExerciseExampleDetail = null;
        int visibilityGroupAndroidViewVisibilityViewModelIsCompletedGetViewVISIBLEViewGONE = 0;
        int mboundView14AndroidViewVisibilityViewModelShowExerciseExampleGetViewVISIBLEViewGONE = 0;
        com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl.OnClickListenerImpl viewModelOnMusicClickedAndroidViewViewOnClickListener = null;
        com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl.OnClickListenerImpl1 viewModelOnCompletedTagClickedAndroidViewViewOnClickListener = null;
        com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl.OnClickListenerImpl2 viewModelOnMostRecentRunClickedAndroidViewViewOnClickListener = null;
        com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl.OnClickListenerImpl3 viewModelOnRunClickedAndroidViewViewOnClickListener = null;
        com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl.OnClickListenerImpl4 viewModelOnTrackerClickedAndroidViewViewOnClickListener = null;
        com.dalralix.zombies5ktraining.databinding.WorkoutDetailBindingImpl.OnClickListenerImpl5 viewModelOnBackClickedAndroidViewViewOnClickListener = null;

        // 0x7fff covers all fifteen bits, 0x1 through 0x4000. When none are set, no field is read,
        // and every later test also fails.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x5001 is the field's own bit 0x1 plus the view-model bit 0x1000 and the full bit
            // 0x4000. The read runs if any of the three is set; the same pattern holds for each
            // field below.
            if ((dirtyFlags & 0x5001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastCompletedDate
                        viewModelLastCompletedDate = viewModel.lastCompletedDate;
                    }
                    // Runs even when the field object is null. It replaces any earlier id-0
                    // registration, so the binding follows whichever field object the current view
                    // model holds and stops listening to a replaced one.
                    updateRegistration(0, viewModelLastCompletedDate);


                    if (viewModelLastCompletedDate != null) {
                        // read viewModel.lastCompletedDate.get()
                        viewModelLastCompletedDateGet = viewModelLastCompletedDate.get();
                    }
            }
            // Listeners depend only on which view model is bound, not on any field's value. So
            // only 0x1000 or 0x4000 rebinds them.
            if ((dirtyFlags & 0x5000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onMusicClicked
                        if (this.mViewModelOnMusicClickedAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnMusicClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewModelOnMusicClickedAndroidViewViewOnClickListener = this.mViewModelOnMusicClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onCompletedTagClicked
                        if (this.mViewModelOnCompletedTagClickedAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnCompletedTagClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelOnCompletedTagClickedAndroidViewViewOnClickListener = this.mViewModelOnCompletedTagClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onMostRecentRunClicked
                        if (this.mViewModelOnMostRecentRunClickedAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnMostRecentRunClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        viewModelOnMostRecentRunClickedAndroidViewViewOnClickListener = this.mViewModelOnMostRecentRunClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onRunClicked
                        if (this.mViewModelOnRunClickedAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnRunClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        viewModelOnRunClickedAndroidViewViewOnClickListener = this.mViewModelOnRunClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onTrackerClicked
                        if (this.mViewModelOnTrackerClickedAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnTrackerClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        viewModelOnTrackerClickedAndroidViewViewOnClickListener = this.mViewModelOnTrackerClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onBackClicked
                        if (this.mViewModelOnBackClickedAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                        }
                        viewModelOnBackClickedAndroidViewViewOnClickListener = this.mViewModelOnBackClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x5002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tracker
                        viewModelTracker = viewModel.tracker;
                    }
                    updateRegistration(1, viewModelTracker);


                    if (viewModelTracker != null) {
                        // read viewModel.tracker.get()
                        viewModelTrackerGet = viewModelTracker.get();
                    }
            }
            if ((dirtyFlags & 0x5004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exerciseExample
                        viewModelExerciseExample = viewModel.exerciseExample;
                    }
                    updateRegistration(2, viewModelExerciseExample);


                    if (viewModelExerciseExample != null) {
                        // read viewModel.exerciseExample.get()
                        viewModelExerciseExampleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExerciseExample.get());
                    }
            }
            if ((dirtyFlags & 0x5008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x5010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastCompletedDistance
                        viewModelLastCompletedDistance = viewModel.lastCompletedDistance;
                    }
                    updateRegistration(4, viewModelLastCompletedDistance);


                    if (viewModelLastCompletedDistance != null) {
                        // read viewModel.lastCompletedDistance.get()
                        viewModelLastCompletedDistanceGet = viewModelLastCompletedDistance.get();
                    }
            }
            if ((dirtyFlags & 0x5020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.completedSummary
                        viewModelCompletedSummary = viewModel.completedSummary;
                    }
                    updateRegistration(5, viewModelCompletedSummary);


                    if (viewModelCompletedSummary != null) {
                        // read viewModel.completedSummary.get()
                        viewModelCompletedSummaryGet = viewModelCompletedSummary.get();
                    }
            }
            if ((dirtyFlags & 0x5040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.details
                        viewModelDetails = viewModel.details;
                    }
                    updateRegistration(6, viewModelDetails);


                    if (viewModelDetails != null) {
                        // read viewModel.details.get()
                        viewModelDetailsGet = viewModelDetails.get();
                    }
            }
            if ((dirtyFlags & 0x5080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastCompletedTime
                        viewModelLastCompletedTime = viewModel.lastCompletedTime;
                    }
                    updateRegistration(7, viewModelLastCompletedTime);


                    if (viewModelLastCompletedTime != null) {
                        // read viewModel.lastCompletedTime.get()
                        viewModelLastCompletedTimeGet = viewModelLastCompletedTime.get();
                    }
            }
            if ((dirtyFlags & 0x5100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCompleted
                        viewModelIsCompleted = viewModel.isCompleted;
                    }
                    updateRegistration(8, viewModelIsCompleted);


                    if (viewModelIsCompleted != null) {
                        // read viewModel.isCompleted.get()
                        viewModelIsCompletedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCompleted.get());
                    }


                    // Always true here, since the enclosing test is the same. It marks 0x10000
                    // when visible and 0x8000 when gone, on the local copy only; mDirtyFlags is
                    // not touched.
                    if((dirtyFlags & 0x5100L) != 0) {
                        if(viewModelIsCompletedGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                // read viewModel.isCompleted.get() ? View.VISIBLE : View.GONE
                visibilityGroupAndroidViewVisibilityViewModelIsCompletedGetViewVISIBLEViewGONE = ((viewModelIsCompletedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showExerciseExample
                        viewModelShowExerciseExample = viewModel.showExerciseExample;
                    }
                    updateRegistration(9, viewModelShowExerciseExample);


                    if (viewModelShowExerciseExample != null) {
                        // read viewModel.showExerciseExample.get()
                        viewModelShowExerciseExamplegetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowExerciseExample.get());
                    }


                    if((dirtyFlags & 0x5200L) != 0) {
                        if(viewModelShowExerciseExamplegetValue) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                // read viewModel.showExerciseExample.get() ? View.VISIBLE : View.GONE
                mboundView14AndroidViewVisibilityViewModelShowExerciseExampleGetViewVISIBLEViewGONE = ((viewModelShowExerciseExamplegetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.music
                        viewModelMusic = viewModel.music;
                    }
                    updateRegistration(10, viewModelMusic);


                    if (viewModelMusic != null) {
                        // read viewModel.music.get()
                        viewModelMusicGet = viewModelMusic.get();
                    }
            }
            if ((dirtyFlags & 0x5800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exerciseExampleTitle
                        viewModelExerciseExampleTitle = viewModel.exerciseExampleTitle;
                    }
                    updateRegistration(11, viewModelExerciseExampleTitle);


                    if (viewModelExerciseExampleTitle != null) {
                        // read viewModel.exerciseExampleTitle.get()
                        viewModelExerciseExampleTitleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExerciseExampleTitle.get());
                    }
            }
            // 0x7000 is 0x4000, 0x1000 and this field's own bit 0x2000 together.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exerciseExampleDetail
                        viewModelExerciseExampleDetail = viewModel.exerciseExampleDetail;
                    }
                    updateRegistration(13, viewModelExerciseExampleDetail);


                    if (viewModelExerciseExampleDetail != null) {
                        // read viewModel.exerciseExampleDetail.get()
                        viewModelExerciseExampleDetailGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExerciseExampleDetail.get());
                    }
            }
        }

        // Applied after all reads. mboundView1 and mboundView18 both route to onBackClicked;
        // workoutDetailCompletedSummaryDetail gets both this click listener and the text from bit
        // 0x20.
        if ((dirtyFlags & 0x5000L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnBackClickedAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(viewModelOnBackClickedAndroidViewViewOnClickListener);
            this.mboundView20.setOnClickListener(viewModelOnMusicClickedAndroidViewViewOnClickListener);
            this.mboundView22.setOnClickListener(viewModelOnRunClickedAndroidViewViewOnClickListener);
            this.mboundView24.setOnClickListener(viewModelOnTrackerClickedAndroidViewViewOnClickListener);
            this.view2.setOnClickListener(viewModelOnMostRecentRunClickedAndroidViewViewOnClickListener);
            this.workoutDetailCompletedSummaryDetail.setOnClickListener(viewModelOnCompletedTagClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTitleGet);
        }
        // Tests 0x4000 alone, so fonts are set only after invalidateAll, normally once at
        // construction. Example: setViewModel leaves 0x1000, and 0x1000 & 0x4000 is 0, so the
        // fonts are not reapplied.
        if ((dirtyFlags & 0x4000L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.mboundView12, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.mboundView13, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.mboundView15, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.mboundView17, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.mboundView23, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.textView2, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutDetailCompletedDateLabel, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutDetailCompletedDateValue, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutDetailCompletedDistanceLabel, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutDetailCompletedDistanceValue, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutDetailCompletedSummaryDetail, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutDetailCompletedSummaryTitle, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutDetailCompletedTimeLabel, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutDetailCompletedTimeValue, "courier_bold");
        }
        if ((dirtyFlags & 0x5040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelDetailsGet);
        }
        if ((dirtyFlags & 0x5200L) != 0) {

            this.mboundView14.setVisibility(mboundView14AndroidViewVisibilityViewModelShowExerciseExampleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5800L) != 0) {

            // This int overload of setText treats the value as a string resource id, not as a
            // number to print. The same holds for mboundView17 below.
            this.mboundView15.setText(viewModelExerciseExampleTitleGet);
        }
        if ((dirtyFlags & 0x5004L) != 0) {

            // The int from exerciseExample is passed as an image resource for mboundView16. A null
            // field arrives as 0.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageCompatResource(this.mboundView16, viewModelExerciseExampleGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            this.mboundView17.setText(viewModelExerciseExampleDetailGet);
        }
        if ((dirtyFlags & 0x5400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelMusicGet);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, viewModelTrackerGet);
        }
        if ((dirtyFlags & 0x5100L) != 0) {

            // Shows or hides all views of visibilityGroup together, based on isCompleted.
            this.visibilityGroup.setVisibility(visibilityGroupAndroidViewVisibilityViewModelIsCompletedGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutDetailCompletedDateValue, viewModelLastCompletedDateGet);
        }
        if ((dirtyFlags & 0x5010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutDetailCompletedDistanceValue, viewModelLastCompletedDistanceGet);
        }
        if ((dirtyFlags & 0x5020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutDetailCompletedSummaryDetail, viewModelCompletedSummaryGet);
        }
        if ((dirtyFlags & 0x5080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutDetailCompletedTimeValue, viewModelLastCompletedTimeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to, swapped on each rebind that carries 0x1000 or
         * 0x4000.
         */
        private com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel value;
        /**
         * Returning null for a null view model lets the caller pass the result straight to
         * setOnClickListener, which then removes the handler instead of installing one with no
         * target. The same contract holds in the five classes below.
         */
        public OnClickListenerImpl5 setValue(com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to onBackClicked. It is set on both mboundView1 and
         * mboundView18.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
    /**
     * Forwards clicks from mboundView24 to the view model's onTrackerClicked.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel value;
        public OnClickListenerImpl4 setValue(com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTrackerClicked(arg0); 
        }
    }
    /**
     * Forwards clicks from mboundView22 to the view model's onRunClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel value;
        public OnClickListenerImpl3 setValue(com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRunClicked(arg0); 
        }
    }
    /**
     * Forwards clicks from view2 to the view model's onMostRecentRunClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel value;
        public OnClickListenerImpl2 setValue(com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMostRecentRunClicked(arg0); 
        }
    }
    /**
     * Forwards clicks from workoutDetailCompletedSummaryDetail to onCompletedTagClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCompletedTagClicked(arg0); 
        }
    }
    /**
     * Forwards clicks from mboundView20 to the view model's onMusicClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel value;
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.workout.ui.detail.WorkoutDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMusicClicked(arg0); 
        }
    }
}
