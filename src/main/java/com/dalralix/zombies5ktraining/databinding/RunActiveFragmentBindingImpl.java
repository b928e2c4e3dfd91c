/*
 * Binds a RunActiveViewModel to the active-run screen and keeps the views current as the model
 * changes. Each observable field read from the view model is registered under a local id from 0 to
 * 13, and a change to it sets bit 1 << id in mDirtyFlags and requests a rebind. executeBindings
 * then takes a snapshot of the flags under the lock and clears them. It re-reads only the values
 * whose bits are set, or all of them when the view-model bit 0x1000 or the invalidate-all bit
 * 0x4000 is set, and writes them to text views, images, visibility, the progress bar, the recycler
 * adapter and click listeners. Until setViewModel receives a model, every value falls back to
 * null, 0 or false, and every click listener is null.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds the root layout and the title TextView, which the base class does not expose, plus one
 * cached click listener per button action.
 */
public class RunActiveFragmentBindingImpl extends RunActiveFragmentBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression and gives each a fixed slot from
        // 17 to 21 in the bindings array. Slots 0 to 16 are filled with the views that carry
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.runAudioEventsFrame, 19);
        sViewsWithIds.put(R.id.runStatsLayout, 20);
        sViewsWithIds.put(R.id.runTimeLabel, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1, the TextView that shows runTitle.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnStopClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnIncreaseVolumeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnDecreaseVolumeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelOnPauseClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree from root and fills a 22-slot array, indexes 0 to 21, that
     * the private constructor reads by index.
     */
    public RunActiveFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order in the bindings array must line up with the order of the base constructor's
     * parameters. A cast to the wrong slot would fail with a ClassCastException or bind the wrong
     * view.
     */
    private RunActiveFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 tells the base class how many local observable ids to track, matching ids 0 to 13
        // used in onFieldChange and executeBindings.
        super(bindingComponent, root, 14
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (com.google.android.gms.maps.MapView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the marker tags that mapBindings used to locate bound views, so those tags do not
        // stay on the views.
        this.mapFragmentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pauseRunButton.setTag(null);
        this.progressBar2.setTag(null);
        this.racePaceLabel.setTag(null);
        this.racePaceValue.setTag(null);
        this.runAudioEventsRecycler.setTag(null);
        this.runBackground.setTag(null);
        this.runDistanceLabel.setTag(null);
        this.runDistanceValue.setTag(null);
        this.runScreenArt.setTag(null);
        this.runScreenControlVolume.setTag(null);
        this.runTimeValue.setTag(null);
        this.stopRunButton.setTag(null);
        this.volumeDownButton.setTag(null);
        this.volumeUpButton.setTag(null);
        // Attaches this binding to the root view so the root can be mapped back to its binding.
        setRootTag(root);
        // Schedules the first executeBindings pass. With no view model yet, that pass writes null
        // text, 0 resources and progress, hidden views and null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces the initial -1L and any pending bits.
                // Nothing is lost, because every mask tested in executeBindings includes 0x4000.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits set before the first pass, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel. Any other id returns false, so a caller can tell that the
        // variable is not part of this layout. A value of the wrong type throws ClassCastException
        // in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering the view model itself under local id 12 makes its own change notifications set
     * 0x1000, which rebinds every expression. The notification uses BR.viewModel, the same id
     * setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel ViewModel) {
        // Moves local id 12 to the new model, so later BR._all notifications from the old model no
        // longer mark this binding. Passing null only removes the registration.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings, which sees 0x1000 and re-reads every field from the new
        // model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id from updateRegistration to its bit: id n sets 1 << n. For example, a
        // change on pace, registered as id 9, sets 0x200. The ids here, the updateRegistration
        // calls and the bit masks must stay in step. Returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRunTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPausePlayButtonResource((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRunImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelPaceUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelArtworkPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelItemList((androidx.databinding.ObservableList) object, fieldId);
            case 9 :
                return onChangeViewModelPace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelArtworkVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelDistanceUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel) object, fieldId);
            case 13 :
                return onChangeViewModelMapVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An id with no case is reported as not handled, so no rebind follows.
        return false;
    }
    /**
     * Only BR._all marks the bit. Any other property id is ignored and reported as unhandled by
     * returning false.
     */
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which in executeBindings refreshes only the title text.
     */
    private boolean onChangeViewModelRunTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelRunTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which re-reads the pause/play image resource.
     */
    private boolean onChangeViewModelPausePlayButtonResource(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPausePlayButtonResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 for the distance value text.
     */
    private boolean onChangeViewModelDistance(androidx.databinding.ObservableField<java.lang.String> ViewModelDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for the background fill image.
     */
    private boolean onChangeViewModelRunImage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRunImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 for the pace label text.
     */
    private boolean onChangeViewModelPaceUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelPaceUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40 for the elapsed-time text.
     */
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, which re-runs the artwork loader with the current path.
     */
    private boolean onChangeViewModelArtworkPath(androidx.databinding.ObservableField<java.lang.String> ViewModelArtworkPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100, which re-passes the list and item binding to the recycler adapter setter.
     */
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableList ViewModelItemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x200 for the pace value text.
     */
    private boolean onChangeViewModelPace(androidx.databinding.ObservableField<java.lang.String> ViewModelPace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x400 for the artwork's VISIBLE or GONE state.
     */
    private boolean onChangeViewModelArtworkVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelArtworkVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x800 for the distance label text.
     */
    private boolean onChangeViewModelDistanceUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelDistanceUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for notifications from the view model itself under id 12. Setting 0x1000 matches
     * every mask, so a BR._all notification rebinds everything, including listeners and
     * showVolumeControls(). A notification for one named property changes nothing here.
     */
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2000, which matches only the 0x7000 mask, so only the map's visibility is refreshed.
     */
    private boolean onChangeViewModelMapVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMapVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads values for each set mask, then it writes to views under
     * the same masks. A local that was not read in the first phase keeps its default, and because
     * the write uses the identical mask, that default is never written.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every expression in this pass uses the same model even if setViewModel
        // runs meanwhile.
        RunActiveViewModel viewModel = mViewModel;
        int viewModelProgressGetInt0 = 0;
        java.lang.String viewModelRunTitleGet = null;
        int viewModelPausePlayButtonResourceInt0 = 0;
        boolean viewModelShowVolumeControls = false;
        int viewModelShowVolumeControlsViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnStopClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnIncreaseVolumeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnDecreaseVolumeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnPauseClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelDistanceGet = null;
        int viewModelRunImageInt0 = 0;
        java.lang.String viewModelPaceUnitGet = null;
        java.lang.String viewModelTimeGet = null;
        java.lang.String viewModelArtworkPathGet = null;
        ObservableList viewModelItemList = null;
        ItemBinding viewModelItemView = null;
        java.lang.String viewModelPaceGet = null;
        boolean viewModelArtworkVisibilityGet = false;
        int viewModelArtworkVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDistanceUnitGet = null;
        boolean viewModelMapVisibilityGet = false;
        int viewModelMapVisibilityViewVISIBLEViewINVISIBLE = 0;

        // 0x7fff covers bits 0 to 14, the only bits ever stored in mDirtyFlags; bits 15 to 20 are
        // set only on the local copy.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // 0x5001 is the progress bit plus the view-model bit 0x1000 and the invalidate-all bit
            // 0x4000. Each block below follows this pattern with its own field bit.
            if (((dirtyFlags & 0x5001L) != 0)) {
                ObservableField<java.lang.Integer> viewModelProgress = null;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                // Registers the field object currently held by the model, so a set() on it marks
                // bit 0. If the model has swapped in a new ObservableField, the registration
                // follows it; a null field only removes it.
                updateRegistration(0, viewModelProgress);
                // read viewModel.progress.get() ?? 0
                viewModelProgressGetInt0 = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            }
            if (((dirtyFlags & 0x5002L) != 0)) {
                ObservableField<java.lang.String> viewModelRunTitle = null;
                if (viewModel != null) {
                    // read viewModel.runTitle
                    viewModelRunTitle = viewModel.runTitle;
                }
                updateRegistration(1, viewModelRunTitle);
                if (viewModelRunTitle != null) {
                    // read viewModel.runTitle.get()
                    viewModelRunTitleGet = viewModelRunTitle.get();
                }
            }
            // Same pattern for the pause/play icon. A null field or value gives resource 0, which
            // is passed on to setImageCompatResource as is.
            if (((dirtyFlags & 0x5004L) != 0)) {
                ObservableField<java.lang.Integer> viewModelPausePlayButtonResource = null;
                if (viewModel != null) {
                    // read viewModel.pausePlayButtonResource
                    viewModelPausePlayButtonResource = viewModel.pausePlayButtonResource;
                }
                updateRegistration(2, viewModelPausePlayButtonResource);
                // read viewModel.pausePlayButtonResource.get() ?? 0
                viewModelPausePlayButtonResourceInt0 = ViewDataBinding.safeUnbox(viewModelPausePlayButtonResource != null ? viewModelPausePlayButtonResource.get() : null);
            }
            // 0x5000 has no field bit, because the four listeners and showVolumeControls() read
            // the model directly rather than an observable. They refresh only when a model is set,
            // on a BR._all notification from it, or on invalidate-all.
            if (((dirtyFlags & 0x5000L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.stop(RunActiveViewModel::onStopClicked)
                        viewModelOnStopClickedAndroidViewViewOnClickListener = ((mViewModelOnStopClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnStopClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnStopClickedAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel.showVolumeControls()
                        viewModelShowVolumeControls = viewModel.showVolumeControls();
                        // read viewModel.increaseVolume(RunActiveViewModel::onIncreaseVolume)
                        viewModelOnIncreaseVolumeAndroidViewViewOnClickListener = ((mViewModelOnIncreaseVolumeAndroidViewViewOnClickListener == null) ? (mViewModelOnIncreaseVolumeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnIncreaseVolumeAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel.decreaseVolume(RunActiveViewModel::onDecreaseVolume)
                        viewModelOnDecreaseVolumeAndroidViewViewOnClickListener = ((mViewModelOnDecreaseVolumeAndroidViewViewOnClickListener == null) ? (mViewModelOnDecreaseVolumeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnDecreaseVolumeAndroidViewViewOnClickListener).setValue(viewModel);
                        // read viewModel.pause(RunActiveViewModel::onPauseClicked)
                        viewModelOnPauseClickedAndroidViewViewOnClickListener = ((mViewModelOnPauseClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPauseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnPauseClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    }
                // Records the branch taken, bit 20 for shown and bit 19 for hidden, on the local
                // copy only. Both bits lie outside 0x7fff and are never written back to
                // mDirtyFlags.
                if((dirtyFlags & 0x5000L) != 0) {
                    if(viewModelShowVolumeControls) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewModel.showVolumeControls() ? View.VISIBLE : View.GONE
                    viewModelShowVolumeControlsViewVISIBLEViewGONE = ((viewModelShowVolumeControls) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x5008L) != 0)) {
                ObservableField<java.lang.String> viewModelDistance = null;
                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelDistance = viewModel.distance;
                }
                updateRegistration(3, viewModelDistance);
                if (viewModelDistance != null) {
                    // read viewModel.distance.get()
                    viewModelDistanceGet = viewModelDistance.get();
                }
            }
            if (((dirtyFlags & 0x5010L) != 0)) {
                ObservableField<java.lang.Integer> viewModelRunImage = null;
                if (viewModel != null) {
                    // read viewModel.runImage
                    viewModelRunImage = viewModel.runImage;
                }
                updateRegistration(4, viewModelRunImage);
                // read viewModel.runImage.get() ?? 0
                viewModelRunImageInt0 = ViewDataBinding.safeUnbox(viewModelRunImage != null ? viewModelRunImage.get() : null);
            }
            if (((dirtyFlags & 0x5020L) != 0)) {
                ObservableField<java.lang.String> viewModelPaceUnit = null;
                if (viewModel != null) {
                    // read viewModel.paceUnit
                    viewModelPaceUnit = viewModel.paceUnit;
                }
                updateRegistration(5, viewModelPaceUnit);
                if (viewModelPaceUnit != null) {
                    // read viewModel.paceUnit.get()
                    viewModelPaceUnitGet = viewModelPaceUnit.get();
                }
            }
            if (((dirtyFlags & 0x5040L) != 0)) {
                ObservableField<java.lang.String> viewModelTime = null;
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.time;
                }
                updateRegistration(6, viewModelTime);
                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
            }
            if (((dirtyFlags & 0x5080L) != 0)) {
                ObservableField<java.lang.String> viewModelArtworkPath = null;
                if (viewModel != null) {
                    // read viewModel.artworkPath
                    viewModelArtworkPath = viewModel.artworkPath;
                }
                updateRegistration(7, viewModelArtworkPath);
                if (viewModelArtworkPath != null) {
                    // read viewModel.artworkPath.get()
                    viewModelArtworkPathGet = viewModelArtworkPath.get();
                }
            }
            // itemView is read alongside itemList but is not registered, because it is not
            // observable. A new itemView is picked up only when bit 0x100, 0x1000 or 0x4000 is
            // set.
            if (((dirtyFlags & 0x5100L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.itemList
                    viewModelItemList = viewModel.itemList;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                }
                // Registering the list means changes reported on it as BR._all set 0x100.
                updateRegistration(8, viewModelItemList);
            }
            if (((dirtyFlags & 0x5200L) != 0)) {
                ObservableField<java.lang.String> viewModelPace = null;
                if (viewModel != null) {
                    // read viewModel.pace
                    viewModelPace = viewModel.pace;
                }
                updateRegistration(9, viewModelPace);
                if (viewModelPace != null) {
                    // read viewModel.pace.get()
                    viewModelPaceGet = viewModelPace.get();
                }
            }
            if (((dirtyFlags & 0x5400L) != 0)) {
                ObservableField<java.lang.Boolean> viewModelArtworkVisibility = null;
                if (viewModel != null) {
                    // read viewModel.artworkVisibility
                    viewModelArtworkVisibility = viewModel.artworkVisibility;
                }
                // A null field or value unboxes to false, so the artwork is GONE until the model
                // says otherwise.
                updateRegistration(10, viewModelArtworkVisibility);
                    // read viewModel.artworkVisibility.get() ?? false
                    viewModelArtworkVisibilityGet = ViewDataBinding.safeUnbox(viewModelArtworkVisibility != null ? viewModelArtworkVisibility.get() : null);
                if((dirtyFlags & 0x5400L) != 0) {
                    if(viewModelArtworkVisibilityGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.artworkVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelArtworkVisibilityViewVISIBLEViewGONE = ((viewModelArtworkVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x5800L) != 0)) {
                ObservableField<java.lang.String> viewModelDistanceUnit = null;
                if (viewModel != null) {
                    // read viewModel.distanceUnit
                    viewModelDistanceUnit = viewModel.distanceUnit;
                }
                updateRegistration(11, viewModelDistanceUnit);
                if (viewModelDistanceUnit != null) {
                    // read viewModel.distanceUnit.get()
                    viewModelDistanceUnitGet = viewModelDistanceUnit.get();
                }
            }
            // The map's mask is 0x7000 because its own bit is 0x2000. For example, a change on
            // mapVisibility alone sets 0x2000, which matches this block and no other.
            if (((dirtyFlags & 0x7000L) != 0)) {
                ObservableField<java.lang.Boolean> viewModelMapVisibility = null;
                if (viewModel != null) {
                    // read viewModel.mapVisibility
                    viewModelMapVisibility = viewModel.mapVisibility;
                }
                updateRegistration(13, viewModelMapVisibility);
                    // read viewModel.mapVisibility.get() ?? false
                    viewModelMapVisibilityGet = ViewDataBinding.safeUnbox(viewModelMapVisibility != null ? viewModelMapVisibility.get() : null);
                if((dirtyFlags & 0x7000L) != 0) {
                    if(viewModelMapVisibilityGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.mapVisibility.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelMapVisibilityViewVISIBLEViewINVISIBLE = ((viewModelMapVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7000L) != 0) {
            // mapFragmentLayout is the MapView taken from slot 6.
            this.mapFragmentLayout.setVisibility(viewModelMapVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            // mboundView1 shows the run title; a null title is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRunTitleGet);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            // A project adapter sets the button's image; with no model it receives 0.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageCompatResource(this.pauseRunButton, viewModelPausePlayButtonResourceInt0);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // When the model is null these locals are still null, so the buttons lose their click
            // handlers instead of keeping ones tied to an earlier model.
            this.pauseRunButton.setOnClickListener(viewModelOnPauseClickedAndroidViewViewOnClickListener);
            this.runScreenControlVolume.setVisibility(viewModelShowVolumeControlsViewVISIBLEViewGONE);
            this.stopRunButton.setOnClickListener(viewModelOnStopClickedAndroidViewViewOnClickListener);
            this.volumeDownButton.setOnClickListener(viewModelOnDecreaseVolumeAndroidViewViewOnClickListener);
            this.volumeUpButton.setOnClickListener(viewModelOnIncreaseVolumeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            // Receives the unboxed progress, 0 when absent.
            this.progressBar2.setProgress(viewModelProgressGetInt0);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.racePaceLabel, viewModelPaceUnitGet);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.racePaceValue, viewModelPaceGet);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            // Passes the item binding and list to the library's recycler adapter setter, with null
            // for the adapter, item ids, view-holder factory and differ config, so the library
            // supplies its own.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.runAudioEventsRecycler, viewModelItemView, viewModelItemList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            // A project adapter fills the background with the run image resource, 0 when absent.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFillImageResource(this.runBackground, viewModelRunImageInt0);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runDistanceLabel, viewModelDistanceUnitGet);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runDistanceValue, viewModelDistanceGet);
        }
        if ((dirtyFlags & 0x5400L) != 0) {
            // Visibility and the artwork image are refreshed under separate bits, so a path change
            // does not touch visibility and a visibility change does not reload the image.
            this.runScreenArt.setVisibility(viewModelArtworkVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            // A static method on the view model loads the artwork for the given path into
            // runScreenArt; it receives null when there is no path.
            com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel.setAlbumArtworkBitmap(this.runScreenArt, viewModelArtworkPathGet);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runTimeValue, viewModelTimeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced on each bind that has a non-null model.
         */
        private com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel value;
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener at all, rather
            // than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setValue only hands out this instance after being
            // given a non-null model.
            this.value.onStopClicked(arg0); 
        }
    }
    /**
     * Same arrangement as OnClickListenerImpl, forwarding to onIncreaseVolume for the volume-up
     * button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIncreaseVolume(arg0); 
        }
    }
    /**
     * Same arrangement, forwarding to onDecreaseVolume for the volume-down button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel value;
        public OnClickListenerImpl2 setValue(com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDecreaseVolume(arg0); 
        }
    }
    /**
     * Same arrangement, forwarding to onPauseClicked for the pause/play button, whose icon is
     * bound separately from pausePlayButtonResource.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel value;
        public OnClickListenerImpl3 setValue(com.dalralix.zombies5ktraining.app.workout.run.ui.active.RunActiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPauseClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.runTitle
        flag 2 (0x4L): viewModel.pausePlayButtonResource
        flag 3 (0x8L): viewModel.distance
        flag 4 (0x10L): viewModel.runImage
        flag 5 (0x20L): viewModel.paceUnit
        flag 6 (0x40L): viewModel.time
        flag 7 (0x80L): viewModel.artworkPath
        flag 8 (0x100L): viewModel.itemList
        flag 9 (0x200L): viewModel.pace
        flag 10 (0x400L): viewModel.artworkVisibility
        flag 11 (0x800L): viewModel.distanceUnit
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): viewModel.mapVisibility
        flag 14 (0x4000L): invalidate all
        flag 15 (0x8000L): viewModel.mapVisibility.get() ? View.VISIBLE : View.INVISIBLE
        flag 16 (0x10000L): viewModel.mapVisibility.get() ? View.VISIBLE : View.INVISIBLE
        flag 17 (0x20000L): viewModel.artworkVisibility.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.artworkVisibility.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.showVolumeControls() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.showVolumeControls() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
