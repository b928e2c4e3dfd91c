/*
 * Binds a ProgressReportViewModel to the progress report layout and keeps those views in step with
 * it. The view model's observable fields for maximum kilometres, first run date, week items, total
 * distance and longest run are registered in slots 0–4, and the view model itself in slot 5. Each
 * change sets one bit in mDirtyFlags: 0x1 to 0x10 for the fields, 0x20 for the view model and 0x40
 * for a full bind. A rebind then runs executeBindings, which takes and clears the bits and updates
 * only the views whose masks match. The five kilometre badges are shown or hidden from the maximum
 * kilometres value.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.progress.ui.ListItemWeekProgressViewModel;
import com.dalralix.zombies5ktraining.app.progress.ui.ProgressReportViewModel;
import com.dalralix.zombies5ktraining.app.utils.BindingAdapters;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds the dirty-bit state and the view updates for a layout whose view fields are declared in
 * ProgressReportBinding.
 */
public class ProgressReportBindingImpl extends ProgressReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views without binding expressions get slots 14–20 from these ids. The views with
        // expressions fill slots 0–13, which gives the 21 slots that mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.view4, 15);
        sViewsWithIds.put(R.id.progress_report_passed_1_kilometer, 16);
        sViewsWithIds.put(R.id.progress_report_passed_2_kilometer, 17);
        sViewsWithIds.put(R.id.progress_report_passed_3_kilometer, 18);
        sViewsWithIds.put(R.id.progress_report_passed_4_kilometer, 19);
        sViewsWithIds.put(R.id.progress_report_passed_5_kilometer, 20);
    }
    /**
     * The NestedScrollView at slot 0 of the bindings array, which is the layout's outer view.
     */
    @NonNull
    private final NestedScrollView mboundView0;

    public ProgressReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 21 views indexed by slot. A null
        // sIncludes means the layout pulls in no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ProgressReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots (0–5) used by updateRegistration and
        // onFieldChange. The views are passed in the order of the superclass constructor's
        // parameters, not in slot order.
        super(bindingComponent, root, 6
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[16]
            , (TextView) bindings[8]
            , (View) bindings[17]
            , (TextView) bindings[9]
            , (View) bindings[18]
            , (TextView) bindings[10]
            , (View) bindings[19]
            , (TextView) bindings[11]
            , (View) bindings[20]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[14]
            , (View) bindings[15]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The tags were used by mapBindings to find these views, so they are cleared once each
        // view has its field.
        this.progressReportFirstRun.setTag(null);
        this.progressReportJoinedLabel.setTag(null);
        this.progressReportLongestRun.setTag(null);
        this.progressReportLongestRunLabel.setTag(null);
        this.progressReportPassed1KilometerComplete.setTag(null);
        this.progressReportPassed2KilometerComplete.setTag(null);
        this.progressReportPassed3KilometerComplete.setTag(null);
        this.progressReportPassed4KilometerComplete.setTag(null);
        this.progressReportPassed5KilometerComplete.setTag(null);
        this.progressReportRecyclerView.setTag(null);
        this.progressReportTitle.setTag(null);
        this.progressReportTotalDistance.setTag(null);
        this.progressReportTotalDistanceLabel.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it again
        // from that view.
        setRootTag(root);
        // Schedules the first bind. That bind applies the fonts and writes every value, even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Every mask tested in executeBindings contains 0x40, so
                // this single bit makes every block run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout. Any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ProgressReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProgressReportViewModel ViewModel) {
        // Moves the slot-5 listener from the previous view model to this one. A null view model
        // only removes the listener.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every data mask includes 0x20, so a new view model refreshes all the text, the
            // badges and the list. The fonts are not reapplied because they test 0x40 alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. The method returns true only when
        // a bit was marked, so a rebind follows. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaximumKilometresRun((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstRunDate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((ObservableArrayList<ListItemWeekProgressViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalDistance((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLongestRun((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModel((ProgressReportViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 feeds only the badge visibility block, which tests mask 0x61.
     */
    private boolean onChangeViewModelMaximumKilometresRun(ObservableField<Integer> ViewModelMaximumKilometresRun, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Any other property id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the first-run text (mask 0x62). Like the other handlers, it reacts only
     * to BR._all.
     */
    private boolean onChangeViewModelFirstRunDate(ObservableField<String> ViewModelFirstRunDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the RecyclerView adapter (mask 0x64). The list is registered under the same
     * BR._all rule as the other fields.
     */
    private boolean onChangeViewModelItems(ObservableArrayList<ListItemWeekProgressViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the total distance text (mask 0x68).
     */
    private boolean onChangeViewModelTotalDistance(ObservableField<String> ViewModelTotalDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the longest run text (mask 0x70).
     */
    private boolean onChangeViewModelLongestRun(ObservableField<String> ViewModelLongestRun, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object notification sets 0x20. This re-reads every field and re-registers the
     * listeners on the fields.
     */
    private boolean onChangeViewModel(ProgressReportViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while this method
        // runs sets fresh bits and asks for another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressReportViewModel viewModel = mViewModel;
        ObservableField<Integer> viewModelMaximumKilometresRun = null;
        int viewModelMaximumKilometresRunGet = 0;
        boolean passed1Kilometer = false;
        boolean passed2Kilometer = false;
        boolean passed3Kilometer = false;
        boolean passed4Kilometer = false;
        boolean passed5Kilometer = false;
        ObservableField<String> viewModelFirstRunDate = null;
        String viewModelFirstRunDateGet = null;
        ObservableArrayList<ListItemWeekProgressViewModel> viewModelItems = null;
        ItemBinding viewModelItemView = null;
        ObservableField<String> viewModelTotalDistance = null;
        String viewModelTotalDistanceGet = null;
        ObservableField<String> viewModelLongestRun = null;
        String viewModelLongestRunGet = null;
        int passed1KilometerVisibility = 0;
        int passed2KilometerVisibility = 0;
        int passed3KilometerVisibility = 0;
        int passed4KilometerVisibility = 0;
        int passed5KilometerVisibility = 0;
        GridLayoutManager viewModelListLayoutManager = null;

        // Mask 0x61 is the maximum kilometres bit, the view model bit or the full bind.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.maximumKilometresRun
                    viewModelMaximumKilometresRun = viewModel.maximumKilometresRun;
                }
                // Points slot 0 at the current field, or at nothing when there is no view model,
                // so later writes to that field set 0x1.
                updateRegistration(0, viewModelMaximumKilometresRun);

                // read viewModel.maximumKilometresRun.get()
                viewModelMaximumKilometresRunGet = ViewDataBinding.safeUnbox(viewModelMaximumKilometresRun != null ? viewModelMaximumKilometresRun.get() : null);

                // Each badge needs at least its own number of kilometres. For example, 3 gives
                // true for badges 1–3 and false for 4–5. Zero or a negative value gives false for
                // all five.
                passed1Kilometer = viewModelMaximumKilometresRunGet >= 1;
                passed2Kilometer = viewModelMaximumKilometresRunGet >= 2;
                passed3Kilometer = viewModelMaximumKilometresRunGet >= 3;
                passed4Kilometer = viewModelMaximumKilometresRunGet >= 4;
                passed5Kilometer = viewModelMaximumKilometresRunGet >= 5;
            if((dirtyFlags & 0x61L) != 0) {
                if(passed4Kilometer) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                if(passed5Kilometer) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                if(passed1Kilometer) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(passed2Kilometer) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if(passed3Kilometer) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // VISIBLE when reached and GONE otherwise, so hidden badges take up no space.
            passed1KilometerVisibility = passed1Kilometer ? View.VISIBLE : View.GONE;
            passed2KilometerVisibility = passed2Kilometer ? View.VISIBLE : View.GONE;
            passed3KilometerVisibility = passed3Kilometer ? View.VISIBLE : View.GONE;
            passed4KilometerVisibility = passed4Kilometer ? View.VISIBLE : View.GONE;
            passed5KilometerVisibility = passed5Kilometer ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstRunDate
                    viewModelFirstRunDate = viewModel.firstRunDate;
                }
                // Slot 1 follows the firstRunDate field now held by the view model. The value
                // stays null when that field is null.
                updateRegistration(1, viewModelFirstRunDate);

                if (viewModelFirstRunDate != null) {
                    // read viewModel.firstRunDate.get()
                    viewModelFirstRunDateGet = viewModelFirstRunDate.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                    // The list and the ItemBinding that chooses each row's layout are read
                    // together because the adapter needs both. Only the list is observed, so
                    // replacing itemView shows up only after a view model notification.
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                    updateRegistration(2, viewModelItems);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                    // listLayoutManager is not observed. It is read again only for a new view
                    // model or a full bind (mask 0x60).
                    if (viewModel != null) {
                        // read viewModel.listLayoutManager
                        viewModelListLayoutManager = viewModel.listLayoutManager;
                    }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalDistance
                    viewModelTotalDistance = viewModel.totalDistance;
                }
                // Slot 3 is registered the same way as slot 1, and the text stays null without a
                // field.
                updateRegistration(3, viewModelTotalDistance);

                if (viewModelTotalDistance != null) {
                    // read viewModel.totalDistance.get()
                    viewModelTotalDistanceGet = viewModelTotalDistance.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.longestRun
                    viewModelLongestRun = viewModel.longestRun;
                }
                // Slot 4 follows longestRun. Its text is written under the same mask, 0x70.
                updateRegistration(4, viewModelLongestRun);

                if (viewModelLongestRun != null) {
                    // read viewModel.longestRun.get()
                    viewModelLongestRunGet = viewModelLongestRun.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.progressReportFirstRun, viewModelFirstRunDateGet);
        }
        // The fonts depend on no view model value, so they are applied only on a full bind and
        // never reapplied by setViewModel.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingAdapters.setFont(this.progressReportFirstRun, "dear_joe");
            BindingAdapters.setFont(this.progressReportJoinedLabel, "veneer");
            BindingAdapters.setFont(this.progressReportLongestRun, "dear_joe");
            BindingAdapters.setFont(this.progressReportLongestRunLabel, "veneer");
            BindingAdapters.setFont(this.progressReportPassed1KilometerComplete, "veneer");
            BindingAdapters.setFont(this.progressReportPassed2KilometerComplete, "veneer");
            BindingAdapters.setFont(this.progressReportPassed3KilometerComplete, "veneer");
            BindingAdapters.setFont(this.progressReportPassed4KilometerComplete, "veneer");
            BindingAdapters.setFont(this.progressReportPassed5KilometerComplete, "veneer");
            BindingAdapters.setFont(this.progressReportTitle, "veneer");
            BindingAdapters.setFont(this.progressReportTotalDistance, "dear_joe");
            BindingAdapters.setFont(this.progressReportTotalDistanceLabel, "veneer");
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.progressReportLongestRun, viewModelLongestRunGet);
        }
        // Uses the visibilities worked out above under the same 0x61 mask, so a new value and its
        // badges are always updated together.
        if ((dirtyFlags & 0x61L) != 0) {

            this.progressReportPassed1KilometerComplete.setVisibility(passed1KilometerVisibility);
            this.progressReportPassed2KilometerComplete.setVisibility(passed2KilometerVisibility);
            this.progressReportPassed3KilometerComplete.setVisibility(passed3KilometerVisibility);
            this.progressReportPassed4KilometerComplete.setVisibility(passed4KilometerVisibility);
            this.progressReportPassed5KilometerComplete.setVisibility(passed5KilometerVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // May receive null when no view model is set.
            this.progressReportRecyclerView.setLayoutManager(viewModelListLayoutManager);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Hands the list and its ItemBinding to the bindingcollectionadapter library. The
            // remaining optional arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.progressReportRecyclerView, viewModelItemView, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.progressReportTotalDistance, viewModelTotalDistanceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
