/*
 * Binds one run-history list row to a ListItemRunViewModel, filling a checkbox, an image and three
 * text views from the view model's observable fields. Setting the view model, or a change in any
 * field it exposes, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes
 * and clears those bits, and rereads and re-registers only the fields whose masks match, so one
 * field change touches just its own view. The lock on this guards the flags, which the setter, the
 * field listeners and the rebind pass all share.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;

/**
 * Local field slots 0 to 6 are the view model and its six observable fields; each slot id is both
 * the bit index in mDirtyFlags and the id handed to updateRegistration.
 */
public class RunLogListItemBindingImpl extends RunLogListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both left null, mapBindings maps no included layouts and looks up no extra id-only
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // one bit per observed field, 0x80 forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and collects the bound views into a six-slot array, which
     * the private constructor then unpacks by index.
     */
    public RunLogListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RunLogListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, 0 to 6; the casts fix which array slot must hold
        // which widget type, with slot 0 kept below as the root ConstraintLayout.
        super(bindingComponent, root, 7
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags drops the markers mapBindings used to find these views; setRootTag
        // then ties the root view back to this binding.
        this.checkbox.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.runListDate.setTag(null);
        this.runListStats.setTag(null);
        this.runListTitle.setTag(null);
        setRootTag(root);
        // Starting with a full rebind fills the row before any variable or field change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.listItemRunViewModel == variableId) {
            setListItemRunViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemRunViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot 0 listener from the old view model to the new one, stores it, sets bit 0x1
     * and schedules a rebind. Every field mask includes 0x1, so swapping the view model rereads
     * all six fields; a null view model leaves the checkbox hidden and unchecked and the texts
     * null.
     */
    public void setListItemRunViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemRunViewModel ListItemRunViewModel) {
        updateRegistration(0, ListItemRunViewModel);
        this.mListItemRunViewModel = ListItemRunViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding's own properties that the variable changed.
        notifyPropertyChanged(BR.listItemRunViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListItemRunViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemRunViewModel) object, fieldId);
            case 1 :
                return onChangeListItemRunViewModelIsSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeListItemRunViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeListItemRunViewModelIsChoosing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeListItemRunViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeListItemRunViewModelStats((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeListItemRunViewModelImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the row dirty; a change reported for one
     * named property of the view model returns false here.
     */
    private boolean onChangeListItemRunViewModel(com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemRunViewModel ListItemRunViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every field handler follows the same rule with its own bit: isSelected 0x2, title 0x4,
     * isChoosing 0x8, date 0x10, stats 0x20, image 0x40. ObservableField.set notifies with
     * BR._all, so a set on the field passes this check.
     */
    private boolean onChangeListItemRunViewModelIsSelected(androidx.databinding.ObservableField<java.lang.Boolean> ListItemRunViewModelIsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemRunViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ListItemRunViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemRunViewModelIsChoosing(androidx.databinding.ObservableField<java.lang.Boolean> ListItemRunViewModelIsChoosing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemRunViewModelDate(androidx.databinding.ObservableField<java.lang.String> ListItemRunViewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemRunViewModelStats(androidx.databinding.ObservableField<java.lang.String> ListItemRunViewModelStats, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemRunViewModelImage(androidx.databinding.ObservableField<java.lang.Integer> ListItemRunViewModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that lands while this pass runs sets a fresh
        // bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            boolean isChoosing = false;
        boolean listItemRunViewModelIsSelectedGet = false;
        java.lang.String listItemRunViewModelTitleGet = null;
        int isChoosingViewVISIBLEViewGONE = 0;
        java.lang.String listItemRunViewModelDateGet = null;
        java.lang.String listItemRunViewModelStatsGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> listItemRunViewModelIsChoosing = null;
        com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemRunViewModel listItemRunViewModel = mListItemRunViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> listItemRunViewModelIsSelected = null;
        androidx.databinding.ObservableField<java.lang.String> listItemRunViewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> listItemRunViewModelDate = null;
        java.lang.Boolean listItemRunViewModelIsSelectedGet2 = null;
        java.lang.Boolean listItemRunViewModelIsChoosingGet2 = null;
        java.lang.Integer listItemRunViewModelImageGet2 = null;
        int listItemRunViewModelImageGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> listItemRunViewModelImage = null;
        androidx.databinding.ObservableField<java.lang.String> listItemRunViewModelStats = null;

        // 0xff covers the view model bit, the six field bits and the full-rebind bit; with none of
        // them set there is nothing to compute.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x1 and 0x80, so a new view model or a full
            // rebind enters every block.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (listItemRunViewModel != null) {
                        // read ListItemRunViewModel.isSelected
                        listItemRunViewModelIsSelected = listItemRunViewModel.isSelected();
                    }
                    // Re-registering on each pass keeps the listener on whatever field object the
                    // current view model holds; with a null view model the field stays null and
                    // the slot's earlier listener is dropped.
                    updateRegistration(1, listItemRunViewModelIsSelected);


                    if (listItemRunViewModelIsSelected != null) {
                        // read ListItemRunViewModel.isSelected.get()
                        listItemRunViewModelIsSelectedGet2 = listItemRunViewModelIsSelected.get();
                    }


                    // read safeUnbox(ListItemRunViewModel.isSelected.get())
                    listItemRunViewModelIsSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(listItemRunViewModelIsSelectedGet2);
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (listItemRunViewModel != null) {
                        // read ListItemRunViewModel.title
                        listItemRunViewModelTitle = listItemRunViewModel.title;
                    }
                    updateRegistration(2, listItemRunViewModelTitle);


                    if (listItemRunViewModelTitle != null) {
                        // read ListItemRunViewModel.title.get()
                        listItemRunViewModelTitleGet = listItemRunViewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (listItemRunViewModel != null) {
                        // read ListItemRunViewModel.isChoosing
                        listItemRunViewModelIsChoosing = listItemRunViewModel.isChoosing;
                    }
                    updateRegistration(3, listItemRunViewModelIsChoosing);


                    if (listItemRunViewModelIsChoosing != null) {
                        // read ListItemRunViewModel.isChoosing.get()
                        listItemRunViewModelIsChoosingGet2 = listItemRunViewModelIsChoosing.get();
                    }


                    // read safeUnbox(ListItemRunViewModel.isChoosing.get())
                    isChoosing = androidx.databinding.ViewDataBinding.safeUnbox(listItemRunViewModelIsChoosingGet2);
                if((dirtyFlags & 0x89L) != 0) {
                    if(isChoosing) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read isChoosing ? View.VISIBLE : View.GONE
                isChoosingViewVISIBLEViewGONE = ((isChoosing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (listItemRunViewModel != null) {
                        // read ListItemRunViewModel.date
                        listItemRunViewModelDate = listItemRunViewModel.date;
                    }
                    updateRegistration(4, listItemRunViewModelDate);


                    if (listItemRunViewModelDate != null) {
                        // read ListItemRunViewModel.date.get()
                        listItemRunViewModelDateGet = listItemRunViewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (listItemRunViewModel != null) {
                        // read ListItemRunViewModel.stats
                        listItemRunViewModelStats = listItemRunViewModel.stats;
                    }
                    updateRegistration(5, listItemRunViewModelStats);


                    if (listItemRunViewModelStats != null) {
                        // read ListItemRunViewModel.stats.get()
                        listItemRunViewModelStatsGet = listItemRunViewModelStats.get();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (listItemRunViewModel != null) {
                        // read ListItemRunViewModel.image
                        listItemRunViewModelImage = listItemRunViewModel.image;
                    }
                    updateRegistration(6, listItemRunViewModelImage);


                    if (listItemRunViewModelImage != null) {
                        // read ListItemRunViewModel.image.get()
                        listItemRunViewModelImageGet2 = listItemRunViewModelImage.get();
                    }


                    // read safeUnbox(ListItemRunViewModel.image.get())
                    listItemRunViewModelImageGet = androidx.databinding.ViewDataBinding.safeUnbox(listItemRunViewModelImageGet2);
            }
        }
        // The write phase reuses the same masks, so a view is written only when its value was just
        // computed; in any other case the local keeps its default and must not reach the view.
        if ((dirtyFlags & 0x89L) != 0) {

            this.checkbox.setVisibility(isChoosingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, listItemRunViewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageCompatResource(this.image, listItemRunViewModelImageGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so repeated binds do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runListDate, listItemRunViewModelDateGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runListStats, listItemRunViewModelStatsGet);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runListTitle, listItemRunViewModelTitleGet);
        }
    }
}
