/*
 * Binds the run-complete screen's views to a RunCompleteViewModel: its text and image fields, its
 * hide-map switch, two observable lists and a share action on the floating button. Each observable
 * the view model exposes gets a local field id from 0 to 13, the view model itself gets 14, and
 * each id owns one bit in mDirtyFlags. A change callback sets that bit and the base class
 * schedules a rebind. executeBindings takes and clears the bits under a lock, re-reads and
 * re-registers only the dirty observables, then pushes values only to the views whose masks match.
 * The constructor ends with invalidateAll, so the first pass refreshes every view, and a view
 * model set later through setViewModel also forces a full refresh.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.utils.BindingAdapters;
import com.dalralix.zombies5ktraining.app.workout.run.ui.complete.RunCompleteViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RunCompleteFragmentBindingImpl extends RunCompleteFragmentBinding  {

    /**
     * No included layouts are declared for this layout, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are listed with their slot in the
        // bindings array (14 to 18), so mapBindings can still find them and hand them to the
        // parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsingMapFragment, 14);
        sViewsWithIds.put(R.id.scroll, 15);
        sViewsWithIds.put(R.id.stats_section, 16);
        sViewsWithIds.put(R.id.timeLabel, 17);
        sViewsWithIds.put(R.id.detailScroll, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * mapContainer and rootLayout are held here rather than in the parent, which has no fields for
     * them; only their visibility and tag are touched.
     */
    @NonNull
    private final View mapContainer;
    // listeners
    private OnClickListenerImpl shareClickListener;

    /**
     * Bits 0 to 13 track the observable fields, bit 14 the view model and bit 15 a full
     * invalidation, as the flag-mapping block at the end lists. The starting value of -1 has every
     * bit set, but the constructor's invalidateAll call replaces it with 0x8000 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public RunCompleteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills 19 slots (0 to 18): slots 0 to 13 hold the
        // views with binding expressions, 14 to 18 the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RunCompleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable slots the base class tracks, matching ids 0 to 14 in
        // onFieldChange. The casts rely on the slot order that mapBindings produced, so the
        // argument order must match the parent constructor's parameter order.
        super(bindingComponent, root, 15
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.gms.maps.MapView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clearing the view tags used to locate these views keeps them out of later lookups once
        // the views are mapped.
        this.actionButton.setTag(null);
        this.caloriesLabel.setTag(null);
        this.caloriesValue.setTag(null);
        this.distanceLabel.setTag(null);
        this.distanceValue.setTag(null);
        this.eventsList.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mapContainer = (android.view.View) bindings[1];
        this.mapContainer.setTag(null);
        this.paceLabel.setTag(null);
        this.paceValue.setTag(null);
        this.runImageview.setTag(null);
        this.splitsList.setTag(null);
        this.timeValue.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag links the root view to this binding so it can later be found from the view.
        setRootTag(root);
        // Schedules the first pass with every view dirty, so the screen shows defaults or the view
        // model's values before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 15 (0x8000) alone forces a full refresh, because every mask in
                // executeBindings includes 0xc000. Assigning rather than OR-ing loses nothing,
                // since this bit already covers every view.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The read is made under the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returning false for any other id tells the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((RunCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RunCompleteViewModel ViewModel) {
        // Slot 14 moves the observer from the previous view model to this one, or drops it when
        // the argument is null, so onFieldChange case 14 fires only for the current one.
        updateRegistration(14, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4000 is part of every mask in executeBindings, so a new view model re-reads and
            // re-registers all its fields and refreshes every view.
            mDirtyFlags |= 0x4000L;
        }
        // notifyPropertyChanged tells listeners of this binding that viewModel changed.
        // requestRebind then schedules executeBindings instead of binding right away.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each cast matches the object
        // registered in that slot. A true result makes the base class schedule a rebind; an
        // unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRunTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCalorieValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShareImageResource((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelRunImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelAveragePace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHideMap((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTotalTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCalorieUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSplitsList((androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.workout.run.ui.complete.ListItemRunSplitViewModel>) object, fieldId);
            case 9 :
                return onChangeViewModelAveragePaceUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTotalDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelItemList((androidx.databinding.ObservableList) object, fieldId);
            case 12 :
                return onChangeViewModelShareEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelTotalDistanceUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.complete.RunCompleteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRunTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelRunTitle, int fieldId) {
        // Only BR._all marks the field dirty. Any other id returns false and leaves the flags
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler below follows the same rule as onChangeViewModelRunTitle with its own bit from
     * the flag mapping; for example a calorieValue change sets only 0x2, so the next pass updates
     * only caloriesValue.
     */
    private boolean onChangeViewModelCalorieValue(androidx.databinding.ObservableField<java.lang.String> ViewModelCalorieValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareImageResource(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShareImageResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRunImage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRunImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAveragePace(androidx.databinding.ObservableField<java.lang.String> ViewModelAveragePace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideMap(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHideMap, int fieldId) {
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
    private boolean onChangeViewModelCalorieUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelCalorieUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the two lists the bit is set only on BR._all, and it triggers a pass that rebinds the
     * list's RecyclerView adapter.
     */
    private boolean onChangeViewModelSplitsList(androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.workout.run.ui.complete.ListItemRunSplitViewModel> ViewModelSplitsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAveragePaceUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelAveragePaceUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalDistance(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableList ViewModelItemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShareEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalDistanceUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalDistanceUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A property change reported by the view model itself sets 0x4000. Because that bit is in
     * every mask, any such change re-reads every field and refreshes all views.
     */
    private boolean onChangeViewModel(RunCompleteViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false and keeps that value when the view model or a
        // field is null, so the views are then set to empty text, resource 0, hidden or visible
        // defaults and no share listener.
        java.lang.String ViewModelRunTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShareEnabled = null;
        java.lang.String ViewModelCalorieValueGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHideMap = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTotalDistanceUnit = null;
        java.lang.String ViewModelAveragePaceGet = null;
        androidx.databinding.ObservableList<com.dalralix.zombies5ktraining.app.workout.run.ui.complete.ListItemRunSplitViewModel> ViewModelSplitsList = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelAveragePaceUnit = null;
        java.lang.String ViewModelTotalDistanceGet = null;
        java.lang.String ViewModelAveragePaceUnitGet = null;
        ItemBinding ViewModelSplitsListViewModelSplitsView = null;
        androidx.databinding.ObservableList ViewModelItemList = null;
        int ViewModelShareImageResourceGet = 0;
        int ViewModelRunImageGet = 0;
        com.dalralix.zombies5ktraining.app.workout.run.ui.complete.RunCompleteViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTotalTime = null;
        ItemBinding ViewModelItemListViewModelItemView = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCalorieUnit = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTotalDistance = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCalorieValue = null;
        com.dalralix.zombies5ktraining.databinding.RunCompleteFragmentBindingImpl.OnClickListenerImpl viewModelOnShareClickedAndroidViewViewOnClickListener = null;
        java.lang.String ViewModelTotalTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelRunTitle = null;
        int ViewModelHideMapGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelShareImageResource = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelAveragePace = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelRunImage = null;
        boolean ViewModelShareEnabledGet = false;
        java.lang.String ViewModelCalorieUnitGet = null;
        java.lang.String ViewModelTotalDistanceUnitGet = null;
        boolean ViewModelHideMapGet = false;
        int viewModelHideMapGetViewGONEViewVISIBLE = 0;

        // 0xffff covers bits 0 to 15, the bits that can reach mDirtyFlags; bits 16 to 19 are only
        // added to the local copy further down.
        if ((dirtyFlags & 0xffffL) != 0) {


            // The field objects are read for every pass, but each one is used only when its own
            // mask below matches.
            if (ViewModel != null) {
                // read viewModel.runTitle
                ViewModelRunTitle = ViewModel.runTitle;
                // read viewModel.calorieValue
                ViewModelCalorieValue = ViewModel.calorieValue;
                // read viewModel.shareImageResource
                ViewModelShareImageResource = ViewModel.shareImageResource;
                // read viewModel.runImage
                ViewModelRunImage = ViewModel.runImage;
                // read viewModel.averagePace
                ViewModelAveragePace = ViewModel.averagePace;
                // read viewModel.hideMap
                ViewModelHideMap = ViewModel.hideMap;
                // read viewModel.totalTime
                ViewModelTotalTime = ViewModel.totalTime;
                // read viewModel.calorieUnit
                ViewModelCalorieUnit = ViewModel.calorieUnit;
                // read viewModel.splitsList
                ViewModelSplitsList = ViewModel.splitsList;
                // read viewModel.averagePaceUnit
                ViewModelAveragePaceUnit = ViewModel.averagePaceUnit;
                // read viewModel.totalDistance
                ViewModelTotalDistance = ViewModel.totalDistance;
                // read viewModel.itemList
                ViewModelItemList = ViewModel.itemList;
                // read viewModel.shareEnabled
                ViewModelShareEnabled = ViewModel.shareEnabled;
                // read viewModel.totalDistanceUnit
                ViewModelTotalDistanceUnit = ViewModel.totalDistanceUnit;
            }


            // Each mask is 0xc000 (new view model or full invalidation) plus the field's own bit.
            // Example: only runTitle changed, so dirtyFlags is 0x1; 0x1 & 0xc001 is nonzero, so
            // the title is re-read and the toolbar updated, while 0x1 & 0xc002 is 0 and
            // calorieValue is skipped.
            if ((dirtyFlags & 0xc001L) != 0) {
                // Re-registering slot 0 moves the observer to the current field object, so a view
                // model that swapped its field instance is still watched; a null field drops the
                // observer.
                updateRegistration(0, ViewModelRunTitle);

                if (ViewModelRunTitle != null) {
                    // read viewModel.runTitle.get()
                    ViewModelRunTitleGet = ViewModelRunTitle.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                updateRegistration(1, ViewModelCalorieValue);

                if (ViewModelCalorieValue != null) {
                    // read viewModel.calorieValue.get()
                    ViewModelCalorieValueGet = ViewModelCalorieValue.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                // safeUnbox turns a null Integer into 0, so a missing field or value passes
                // resource 0 to setImageCompatResource.
                updateRegistration(2, ViewModelShareImageResource);

                // read viewModel.shareImageResource.get()
                ViewModelShareImageResourceGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShareImageResource != null ? ViewModelShareImageResource.get() : null);
            }
            // The item binding for splitsList is read here only when the list or the view model
            // changed; both values feed the splitsList adapter call further down.
            if ((dirtyFlags & 0xc100L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.splitsView
                    ViewModelSplitsListViewModelSplitsView = ViewModel.splitsView;
                }
                updateRegistration(8, ViewModelSplitsList);
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                updateRegistration(3, ViewModelRunImage);

                // read viewModel.runImage.get()
                ViewModelRunImageGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelRunImage != null ? ViewModelRunImage.get() : null);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                updateRegistration(4, ViewModelAveragePace);

                if (ViewModelAveragePace != null) {
                    // read viewModel.averagePace.get()
                    ViewModelAveragePaceGet = ViewModelAveragePace.get();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                // A null field or null value unboxes to false.
                updateRegistration(5, ViewModelHideMap);

                // read viewModel.hideMap.get()
                ViewModelHideMapGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelHideMap != null ? ViewModelHideMap.get() : null);
            if((dirtyFlags & 0xc020L) != 0) {
                if(ViewModelHideMapGet) {
                        // These bits record which branch was taken; they are added to the local
                        // copy only and never reach mDirtyFlags.
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read ViewModel.hideMap.get() ? View.VISIBLE : View.GONE
                ViewModelHideMapGetViewVISIBLEViewGONE = ((ViewModelHideMapGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.hideMap.get() ? View.GONE : View.VISIBLE
                viewModelHideMapGetViewGONEViewVISIBLE = ((ViewModelHideMapGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                updateRegistration(6, ViewModelTotalTime);

                if (ViewModelTotalTime != null) {
                    // read viewModel.totalTime.get()
                    ViewModelTotalTimeGet = ViewModelTotalTime.get();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                updateRegistration(7, ViewModelCalorieUnit);

                if (ViewModelCalorieUnit != null) {
                    // read viewModel.calorieUnit.get()
                    ViewModelCalorieUnitGet = ViewModelCalorieUnit.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                updateRegistration(9, ViewModelAveragePaceUnit);

                if (ViewModelAveragePaceUnit != null) {
                    // read viewModel.averagePaceUnit.get()
                    ViewModelAveragePaceUnitGet = ViewModelAveragePaceUnit.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                updateRegistration(10, ViewModelTotalDistance);

                if (ViewModelTotalDistance != null) {
                    // read viewModel.totalDistance.get()
                    ViewModelTotalDistanceGet = ViewModelTotalDistance.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {


                // itemView is the item binding for eventsList and is paired with itemList in the
                // adapter call further down.
                if (ViewModel != null) {
                    // read viewModel.itemView
                    ViewModelItemListViewModelItemView = ViewModel.itemView;
                }
                updateRegistration(11, ViewModelItemList);
            }
            if ((dirtyFlags & 0xd000L) != 0) {


                // One OnClickListenerImpl is created on the first pass and reused. setValue points
                // it at the current view model and returns null when that is null, in which case
                // the button gets no listener.
                if (ViewModel != null) {
                    // read viewModel::onShareClicked
                    viewModelOnShareClickedAndroidViewViewOnClickListener = (((shareClickListener == null) ? (shareClickListener = new OnClickListenerImpl()) : shareClickListener).setValue(ViewModel));
                }
                updateRegistration(12, ViewModelShareEnabled);


                // Repeats the enclosing mask, so shareEnabled is unboxed whenever the share bit,
                // the view-model bit or bit 15 is dirty; null unboxes to false.
                if ((dirtyFlags & 0xd000L) != 0) {
                    // read viewModel.shareEnabled.get()
                    ViewModelShareEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShareEnabled != null ? ViewModelShareEnabled.get() : null);
                }
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                updateRegistration(13, ViewModelTotalDistanceUnit);

                if (ViewModelTotalDistanceUnit != null) {
                    // read viewModel.totalDistanceUnit.get()
                    ViewModelTotalDistanceUnitGet = ViewModelTotalDistanceUnit.get();
                }
            }
        }
        // Runs for bit 12, bit 14 or bit 15. setOnClick sets the listener and makes the button
        // clickable only when shareEnabled is true, so a false or null value leaves the listener
        // attached but the button not clickable.
        if ((dirtyFlags & 0xd000L) != 0) {

            ViewBindingAdapter.setOnClick(this.actionButton, viewModelOnShareClickedAndroidViewViewOnClickListener, ViewModelShareEnabledGet);
        }
        // The same button also shows the share image resource, updated independently of its
        // listener.
        if ((dirtyFlags & 0xc004L) != 0) {

            BindingAdapters.setImageCompatResource(this.actionButton, ViewModelShareImageResourceGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesLabel, ViewModelCalorieUnitGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesValue, ViewModelCalorieValueGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceLabel, ViewModelTotalDistanceUnitGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceValue, ViewModelTotalDistanceGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // The adapter is rebuilt from the itemView binding and itemList. The null adapter,
            // item ids, view-holder factory and diff config leave those choices to the library's
            // defaults.
            BindingRecyclerViewAdapters.setAdapter(this.eventsList, ViewModelItemListViewModelItemView, ViewModelItemList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        // mapContainer and runImageview always get the same visibility, and splitsList always gets
        // the opposite one.
        if ((dirtyFlags & 0xc020L) != 0) {

            this.mapContainer.setVisibility(ViewModelHideMapGetViewVISIBLEViewGONE);
            this.runImageview.setVisibility(ViewModelHideMapGetViewVISIBLEViewGONE);
            this.splitsList.setVisibility(viewModelHideMapGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paceLabel, ViewModelAveragePaceUnitGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paceValue, ViewModelAveragePaceGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            BindingAdapters.setImageCompatResource(this.runImageview, ViewModelRunImageGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            // Uses the same adapter rules as eventsList, driven by splitsView and splitsList.
            BindingRecyclerViewAdapters.setAdapter(this.splitsList, ViewModelSplitsListViewModelSplitsView, ViewModelSplitsList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeValue, ViewModelTotalTimeGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // With no view model the title is set to null.
            this.toolbar.setTitle(ViewModelRunTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model from the last pass that set it; onClick forwards the clicked view
         * to its onShareClicked method.
         */
        private com.dalralix.zombies5ktraining.app.workout.run.ui.complete.RunCompleteViewModel value;
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.workout.run.ui.complete.RunCompleteViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass no listener at all instead
            // of one that would call onShareClicked on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClicked(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.runTitle
        flag 1 (0x2L): viewModel.calorieValue
        flag 2 (0x4L): viewModel.shareImageResource
        flag 3 (0x8L): viewModel.runImage
        flag 4 (0x10L): viewModel.averagePace
        flag 5 (0x20L): viewModel.hideMap
        flag 6 (0x40L): viewModel.totalTime
        flag 7 (0x80L): viewModel.calorieUnit
        flag 8 (0x100L): viewModel.splitsList
        flag 9 (0x200L): viewModel.averagePaceUnit
        flag 10 (0x400L): viewModel.totalDistance
        flag 11 (0x800L): viewModel.itemList
        flag 12 (0x1000L): viewModel.shareEnabled
        flag 13 (0x2000L): viewModel.totalDistanceUnit
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModel.hideMap.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.hideMap.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.hideMap.get() ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): viewModel.hideMap.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
