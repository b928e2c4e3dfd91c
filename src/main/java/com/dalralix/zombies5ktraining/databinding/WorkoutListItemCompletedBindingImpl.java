/*
 * Keeps one completed-workout list row in step with a ListItemWorkoutCompletedViewModel, whose
 * observable fields supply the row's sizes, margins, texts, images, title visibility and click
 * handler. Setting the model, or a change reported by any of its registered observables, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * rereads only the affected fields and writes them into the views. Bit 0x4000 (the model itself)
 * and bit 0x40000 (invalidateAll) are part of every mask, so either one refreshes everything. The
 * listener slots 0 to 17 used with updateRegistration match the cases of onFieldChange and the low
 * bits of the flags.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

/**
 * Binds the row's views, held as fields by the superclass, to the model in
 * mListItemWorkoutCompletedViewModel. The only state shared between the setter, the change
 * handlers and executeBindings is mDirtyFlags, and every read or write of it after construction
 * happens under the instance lock.
 */
public class WorkoutListItemCompletedBindingImpl extends WorkoutListItemCompletedBinding  {

    /**
     * No layouts are included into this one, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and placed in fixed
        // slots after the tagged views, which occupy slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 12);
        sViewsWithIds.put(R.id.workout_list_title, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * TextView in slot 6 with no field in the superclass; its only binding is a font, applied on
     * invalidateAll.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mListItemWorkoutCompletedViewModelOnItemClickedAndroidViewViewOnClickListener;

    /**
     * Public entry point: mapBindings walks root and fills a 14-slot array (indices 0 to 13) with
     * the views, which the private constructor then casts into place.
     */
    public WorkoutListItemCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 holds the outer FrameLayout, slots 1 to 11 the other views found by tag, and slots 12
     * and 13 the two views looked up through sViewsWithIds.
     */
    private WorkoutListItemCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable slots; it must match cases 0 to 17 of onFieldChange and
        // every id passed to updateRegistration.
        super(bindingComponent, root, 18
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tag removes the marker by which mapBindings located each bound view, so the
        // tag is free again; slots 12 and 13 were found by id and get no clearing.
        this.completedLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.workoutItemRoot.setTag(null);
        this.workoutListBackground.setTag(null);
        this.workoutListCompleteDate.setTag(null);
        this.workoutListCompleteItem.setTag(null);
        this.workoutListSummary.setTag(null);
        this.workoutListTitleWeek.setTag(null);
        this.workoutListTitleWeekValue.setTag(null);
        this.workoutListTitleWorkout.setTag(null);
        this.workoutListTitleWorkoutValue.setTag(null);
        // Links the root view back to this binding, so the binding can later be retrieved from
        // that view.
        setRootTag(root);
        // Runs last, once every view field is assigned, so the first binding pass finds all views
        // in place; it marks everything dirty and schedules that pass.
        invalidateAll();
    }

    /**
     * Assigns bit 0x40000 instead of ORing it in. Because that bit is part of every mask
     * executeBindings tests, any other pending bit would be redundant. requestRebind schedules
     * executeBindings rather than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Reports true from the moment invalidateAll, the setter or a field change sets a bit until
     * executeBindings takes and clears the bits. This layout includes no child bindings, so
     * nothing else is checked.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The setter notifies under the same id. Any other id is refused with false and nothing
        // changes.
        if (BR.listItemWorkoutCompletedViewModel == variableId) {
            // A null variable with the right id is accepted, still counts as set, and clears the
            // model; the read blocks then treat it as absent.
            setListItemWorkoutCompletedViewModel((com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutCompletedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters here. updateRegistration first moves slot 14's listener onto the new model, so
     * a later whole-object change reaches onChangeListItemWorkoutCompletedViewModel. Only then is
     * the field stored and bit 0x4000 set. Because 0x4000 is in every field mask, the next
     * executeBindings rereads and re-registers all 17 field slots against the new model, and
     * rebinds the click listener. With a null model, every value falls back to 0, false or null.
     */
    @Override
    public void setListItemWorkoutCompletedViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutCompletedViewModel ListItemWorkoutCompletedViewModel) {
        updateRegistration(14, ListItemWorkoutCompletedViewModel);
        this.mListItemWorkoutCompletedViewModel = ListItemWorkoutCompletedViewModel;
        synchronized(this) {
            // OR keeps any bits already pending from field changes, so those views are still
            // rewritten on the next pass.
            mDirtyFlags |= 0x4000L;
        }
        // Lets anything observing this binding learn that its variable changed.
        notifyPropertyChanged(BR.listItemWorkoutCompletedViewModel);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observable registered under localFieldId reports a change.
     * Each case casts object to the type registered in that slot and forwards it to its handler. A
     * true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListItemWorkoutCompletedViewModelWidth((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeListItemWorkoutCompletedViewModelItemMarginTop((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeListItemWorkoutCompletedViewModelIsInduction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeListItemWorkoutCompletedViewModelCompletedDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeListItemWorkoutCompletedViewModelItemMarginBottom((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeListItemWorkoutCompletedViewModelPaddingTop((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeListItemWorkoutCompletedViewModelWorkout((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeListItemWorkoutCompletedViewModelItemMarginLeft((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeListItemWorkoutCompletedViewModelWeek((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeListItemWorkoutCompletedViewModelCompletedMarginBottom((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeListItemWorkoutCompletedViewModelCompletedMarginRight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeListItemWorkoutCompletedViewModelBackgroundImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeListItemWorkoutCompletedViewModelHeight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeListItemWorkoutCompletedViewModelCompletedImageLeft((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                // Case 14 casts to the model type rather than an ObservableField, because the
                // setter registers the model itself in this slot.
                return onChangeListItemWorkoutCompletedViewModel((com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutCompletedViewModel) object, fieldId);
            case 15 :
                return onChangeListItemWorkoutCompletedViewModelSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeListItemWorkoutCompletedViewModelItemMarginRight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeListItemWorkoutCompletedViewModelWeekText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Slots outside 0 to 17 report no change.
        return false;
    }
    /**
     * Each field handler reacts only to BR._all, the id these change notifications use for the
     * whole object. Other ids return false, leave the flags alone and cause no rebind.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelWidth(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutCompletedViewModelWidth, int fieldId) {
        // Slot 0, width: bit 0x1 feeds mask 0x44001, which rewrites the width of the outer frame
        // mboundView0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, itemMarginTop: bit 0x2 feeds mask 0x44002 and the top margin of
     * workoutListCompleteItem.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelItemMarginTop(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutCompletedViewModelItemMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, isInduction: bit 0x4 feeds mask 0x44004, which recomputes the visibility of the
     * three title views.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelIsInduction(androidx.databinding.ObservableField<java.lang.Boolean> ListItemWorkoutCompletedViewModelIsInduction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, completedDate: bit 0x8 feeds mask 0x44008 and the text of workoutListCompleteDate.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelCompletedDate(androidx.databinding.ObservableField<java.lang.String> ListItemWorkoutCompletedViewModelCompletedDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, itemMarginBottom: bit 0x10 feeds mask 0x44010 and the bottom margin of
     * workoutListCompleteItem.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelItemMarginBottom(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutCompletedViewModelItemMarginBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, paddingTop: bit 0x20 feeds mask 0x44020 and the top padding of workoutItemRoot.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelPaddingTop(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutCompletedViewModelPaddingTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, workout: bit 0x40 feeds mask 0x44040 and the text of workoutListTitleWorkoutValue.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelWorkout(androidx.databinding.ObservableField<java.lang.String> ListItemWorkoutCompletedViewModelWorkout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, itemMarginLeft: bit 0x80 feeds mask 0x44080 and the left margin of
     * workoutListCompleteItem.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelItemMarginLeft(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutCompletedViewModelItemMarginLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, week: bit 0x100 feeds mask 0x44100 and the text of workoutListTitleWeekValue.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelWeek(androidx.databinding.ObservableField<java.lang.String> ListItemWorkoutCompletedViewModelWeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, completedMarginBottom: bit 0x200 feeds mask 0x44200 and the bottom margin of
     * completedLayout.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelCompletedMarginBottom(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutCompletedViewModelCompletedMarginBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, completedMarginRight: bit 0x400 feeds mask 0x44400 and the right margin of
     * completedLayout.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelCompletedMarginRight(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutCompletedViewModelCompletedMarginRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, backgroundImage: bit 0x800 feeds mask 0x44800 and the background resource of
     * workoutListBackground.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelBackgroundImage(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutCompletedViewModelBackgroundImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, height: bit 0x1000 feeds mask 0x45000 and the height of workoutItemRoot.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelHeight(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutCompletedViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, completedImageLeft: bit 0x2000 feeds mask 0x46000 and the image resource of
     * workoutListCompleteItem.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelCompletedImageLeft(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutCompletedViewModelCompletedImageLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is the model itself. Its bit 0x4000 is part of every field mask and of the
     * click-listener mask, so a whole-object notification from the model rereads every field,
     * re-registers each observable and rebinds the click listener.
     */
    private boolean onChangeListItemWorkoutCompletedViewModel(com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutCompletedViewModel ListItemWorkoutCompletedViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, summary: bit 0x8000 feeds mask 0x4c000 and the text of workoutListSummary.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelSummary(androidx.databinding.ObservableField<java.lang.String> ListItemWorkoutCompletedViewModelSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, itemMarginRight: bit 0x10000 feeds mask 0x54000 and the right margin of
     * workoutListCompleteItem.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelItemMarginRight(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutCompletedViewModelItemMarginRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, weekText: bit 0x20000 feeds mask 0x64000 and the text of workoutListTitleWeek. The
     * next bit up, 0x40000, is reserved for invalidateAll.
     */
    private boolean onChangeListItemWorkoutCompletedViewModelWeekText(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutCompletedViewModelWeekText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass that requestRebind schedules, in two phases. First, each source whose own
     * bit, or 0x4000, or 0x40000 is set has its observable read from the model, re-registered in
     * its slot and unwrapped. Second, only the views whose masks match are written. Locals start
     * at 0, false or null, which is also what a null model or null observable yields. So with no
     * model, margins and sizes become 0, texts null, and all three title views VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving while the views are
        // being written sets fresh bits and schedules another pass, rather than being lost or
        // handled twice.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works with the same model.
        com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutCompletedViewModel listItemWorkoutCompletedViewModel = mListItemWorkoutCompletedViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutCompletedViewModelWidth = null;
        int listItemWorkoutCompletedViewModelWidthGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutCompletedViewModelItemMarginTop = null;
        int listItemWorkoutCompletedViewModelItemMarginTopGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> listItemWorkoutCompletedViewModelIsInduction = null;
        boolean listItemWorkoutCompletedViewModelIsInductionGetValue = false;
        int listItemWorkoutCompletedViewModelIsInductionViewINVISIBLEViewVISIBLE = 0;
        int listItemWorkoutCompletedViewModelIsInductionViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> listItemWorkoutCompletedViewModelCompletedDate = null;
        java.lang.String listItemWorkoutCompletedViewModelCompletedDateGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutCompletedViewModelItemMarginBottom = null;
        int listItemWorkoutCompletedViewModelItemMarginBottomGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutCompletedViewModelPaddingTop = null;
        int listItemWorkoutCompletedViewModelPaddingTopGetValue = 0;
        androidx.databinding.ObservableField<java.lang.String> listItemWorkoutCompletedViewModelWorkout = null;
        java.lang.String listItemWorkoutCompletedViewModelWorkoutGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutCompletedViewModelItemMarginLeft = null;
        int listItemWorkoutCompletedViewModelItemMarginLeftGetValue = 0;
        androidx.databinding.ObservableField<java.lang.String> listItemWorkoutCompletedViewModelWeek = null;
        java.lang.String listItemWorkoutCompletedViewModelWeekGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutCompletedViewModelCompletedMarginBottom = null;
        int listItemWorkoutCompletedViewModelCompletedMarginBottomGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutCompletedViewModelCompletedMarginRight = null;
        int listItemWorkoutCompletedViewModelCompletedMarginRightGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutCompletedViewModelBackgroundImage = null;
        int listItemWorkoutCompletedViewModelBackgroundImageGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutCompletedViewModelHeight = null;
        int listItemWorkoutCompletedViewModelHeightGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutCompletedViewModelCompletedImageLeft = null;
        int listItemWorkoutCompletedViewModelCompletedImageLeftGetValue = 0;
        OnClickListenerImpl listItemWorkoutCompletedViewModelOnItemClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> listItemWorkoutCompletedViewModelSummary = null;
        java.lang.String listItemWorkoutCompletedViewModelSummaryGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutCompletedViewModelItemMarginRight = null;
        int listItemWorkoutCompletedViewModelItemMarginRightGetValue = 0;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutCompletedViewModelWeekText = null;
        int listItemWorkoutCompletedViewModelWeekTextGetValue = 0;

        // 0x7ffff covers bits 0 to 18, every source bit plus invalidateAll. When none is set the
        // reads are skipped, and because each write mask is built from these same bits, no write
        // runs either.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Mask 0x44001 is the field's own bit 0x1 plus 0x4000 for a new model and 0x40000 for
            // invalidateAll. Every read block below follows this pattern with its own bit.
            if ((dirtyFlags & 0x44001L) != 0) {
                    // read listItemWorkoutCompletedViewModel.width
                    listItemWorkoutCompletedViewModelWidth = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getWidth() : null;
                    // Re-registering on each pass moves the listener to whichever observable the
                    // model now returns. With a null model the slot is emptied, so a previous
                    // model's field can no longer trigger rebinds.
                    updateRegistration(0, listItemWorkoutCompletedViewModelWidth);


                    // read listItemWorkoutCompletedViewModel.width.get()
                    listItemWorkoutCompletedViewModelWidthGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelWidth != null) ? listItemWorkoutCompletedViewModelWidth.get() : null);
            }
            if ((dirtyFlags & 0x44002L) != 0) {
                    // read listItemWorkoutCompletedViewModel.itemMarginTop
                    listItemWorkoutCompletedViewModelItemMarginTop = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getItemMarginTop() : null;
                    updateRegistration(1, listItemWorkoutCompletedViewModelItemMarginTop);


                    // read listItemWorkoutCompletedViewModel.itemMarginTop.get()
                    listItemWorkoutCompletedViewModelItemMarginTopGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelItemMarginTop != null) ? listItemWorkoutCompletedViewModelItemMarginTop.get() : null);
            }
            // One flag yields two visibilities. INVISIBLE keeps a view's space in the layout,
            // while GONE removes it. For example, when isInduction is true, the week and workout
            // values are hidden but keep their space, and workoutListTitleWorkout is dropped
            // entirely; when it is false, all three show.
            if ((dirtyFlags & 0x44004L) != 0) {
                    // read listItemWorkoutCompletedViewModel.isInduction
                    listItemWorkoutCompletedViewModelIsInduction = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.isInduction() : null;
                    updateRegistration(2, listItemWorkoutCompletedViewModelIsInduction);


                    // read listItemWorkoutCompletedViewModel.isInduction.get()
                    listItemWorkoutCompletedViewModelIsInductionGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelIsInduction != null) ? listItemWorkoutCompletedViewModelIsInduction.get() : null);
                if((dirtyFlags & 0x44004L) != 0) {
                    if(listItemWorkoutCompletedViewModelIsInductionGetValue) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read listItemWorkoutCompletedViewModel.isInduction.get() ? View.INVISIBLE : View.VISIBLE
                    listItemWorkoutCompletedViewModelIsInductionViewINVISIBLEViewVISIBLE = ((listItemWorkoutCompletedViewModelIsInductionGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read listItemWorkoutCompletedViewModel.isInduction.get() ? View.GONE : View.VISIBLE
                    listItemWorkoutCompletedViewModelIsInductionViewGONEViewVISIBLE = ((listItemWorkoutCompletedViewModelIsInductionGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // String fields are not unboxed: a null model or a null value leaves the local null,
            // and it is passed through to TextViewBindingAdapter.setText as null.
            if ((dirtyFlags & 0x44008L) != 0) {
                    // read listItemWorkoutCompletedViewModel.completedDate
                    listItemWorkoutCompletedViewModelCompletedDate = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getCompletedDate() : null;
                    updateRegistration(3, listItemWorkoutCompletedViewModelCompletedDate);


                    // read listItemWorkoutCompletedViewModel.completedDate.get()
                    listItemWorkoutCompletedViewModelCompletedDateGetValue = (listItemWorkoutCompletedViewModelCompletedDate != null) ? listItemWorkoutCompletedViewModelCompletedDate.get() : null;
            }
            if ((dirtyFlags & 0x44010L) != 0) {
                    // read listItemWorkoutCompletedViewModel.itemMarginBottom
                    listItemWorkoutCompletedViewModelItemMarginBottom = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getItemMarginBottom() : null;
                    updateRegistration(4, listItemWorkoutCompletedViewModelItemMarginBottom);


                    // read listItemWorkoutCompletedViewModel.itemMarginBottom.get()
                    listItemWorkoutCompletedViewModelItemMarginBottomGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelItemMarginBottom != null) ? listItemWorkoutCompletedViewModelItemMarginBottom.get() : null);
            }
            if ((dirtyFlags & 0x44020L) != 0) {
                    // read listItemWorkoutCompletedViewModel.paddingTop
                    listItemWorkoutCompletedViewModelPaddingTop = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getPaddingTop() : null;
                    updateRegistration(5, listItemWorkoutCompletedViewModelPaddingTop);


                    // read listItemWorkoutCompletedViewModel.paddingTop.get()
                    listItemWorkoutCompletedViewModelPaddingTopGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelPaddingTop != null) ? listItemWorkoutCompletedViewModelPaddingTop.get() : null);
            }
            if ((dirtyFlags & 0x44040L) != 0) {
                    // read listItemWorkoutCompletedViewModel.workout
                    listItemWorkoutCompletedViewModelWorkout = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getWorkout() : null;
                    updateRegistration(6, listItemWorkoutCompletedViewModelWorkout);


                    // read listItemWorkoutCompletedViewModel.workout.get()
                    listItemWorkoutCompletedViewModelWorkoutGetValue = (listItemWorkoutCompletedViewModelWorkout != null) ? listItemWorkoutCompletedViewModelWorkout.get() : null;
            }
            if ((dirtyFlags & 0x44080L) != 0) {
                    // read listItemWorkoutCompletedViewModel.itemMarginLeft
                    listItemWorkoutCompletedViewModelItemMarginLeft = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getItemMarginLeft() : null;
                    updateRegistration(7, listItemWorkoutCompletedViewModelItemMarginLeft);


                    // read listItemWorkoutCompletedViewModel.itemMarginLeft.get()
                    listItemWorkoutCompletedViewModelItemMarginLeftGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelItemMarginLeft != null) ? listItemWorkoutCompletedViewModelItemMarginLeft.get() : null);
            }
            if ((dirtyFlags & 0x44100L) != 0) {
                    // read listItemWorkoutCompletedViewModel.week
                    listItemWorkoutCompletedViewModelWeek = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getWeek() : null;
                    updateRegistration(8, listItemWorkoutCompletedViewModelWeek);


                    // read listItemWorkoutCompletedViewModel.week.get()
                    listItemWorkoutCompletedViewModelWeekGetValue = (listItemWorkoutCompletedViewModelWeek != null) ? listItemWorkoutCompletedViewModelWeek.get() : null;
            }
            if ((dirtyFlags & 0x44200L) != 0) {
                    // read listItemWorkoutCompletedViewModel.completedMarginBottom
                    listItemWorkoutCompletedViewModelCompletedMarginBottom = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getCompletedMarginBottom() : null;
                    updateRegistration(9, listItemWorkoutCompletedViewModelCompletedMarginBottom);


                    // read listItemWorkoutCompletedViewModel.completedMarginBottom.get()
                    listItemWorkoutCompletedViewModelCompletedMarginBottomGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelCompletedMarginBottom != null) ? listItemWorkoutCompletedViewModelCompletedMarginBottom.get() : null);
            }
            if ((dirtyFlags & 0x44400L) != 0) {
                    // read listItemWorkoutCompletedViewModel.completedMarginRight
                    listItemWorkoutCompletedViewModelCompletedMarginRight = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getCompletedMarginRight() : null;
                    updateRegistration(10, listItemWorkoutCompletedViewModelCompletedMarginRight);


                    // read listItemWorkoutCompletedViewModel.completedMarginRight.get()
                    listItemWorkoutCompletedViewModelCompletedMarginRightGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelCompletedMarginRight != null) ? listItemWorkoutCompletedViewModelCompletedMarginRight.get() : null);
            }
            if ((dirtyFlags & 0x44800L) != 0) {
                    // read listItemWorkoutCompletedViewModel.backgroundImage
                    listItemWorkoutCompletedViewModelBackgroundImage = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getBackgroundImage() : null;
                    updateRegistration(11, listItemWorkoutCompletedViewModelBackgroundImage);


                    // read listItemWorkoutCompletedViewModel.backgroundImage.get()
                    listItemWorkoutCompletedViewModelBackgroundImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelBackgroundImage != null) ? listItemWorkoutCompletedViewModelBackgroundImage.get() : null);
            }
            // From here the own bits are 0x1000, 0x2000, 0x8000, 0x10000 and 0x20000, giving masks
            // 0x45000, 0x46000, 0x4c000, 0x54000 and 0x64000; each still includes 0x44000.
            if ((dirtyFlags & 0x45000L) != 0) {
                    // read listItemWorkoutCompletedViewModel.height
                    listItemWorkoutCompletedViewModelHeight = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getHeight() : null;
                    updateRegistration(12, listItemWorkoutCompletedViewModelHeight);


                    // read listItemWorkoutCompletedViewModel.height.get()
                    listItemWorkoutCompletedViewModelHeightGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelHeight != null) ? listItemWorkoutCompletedViewModelHeight.get() : null);
            }
            if ((dirtyFlags & 0x46000L) != 0) {
                    // read listItemWorkoutCompletedViewModel.completedImageLeft
                    listItemWorkoutCompletedViewModelCompletedImageLeft = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getCompletedImageLeft() : null;
                    updateRegistration(13, listItemWorkoutCompletedViewModelCompletedImageLeft);


                    // read listItemWorkoutCompletedViewModel.completedImageLeft.get()
                    listItemWorkoutCompletedViewModelCompletedImageLeftGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelCompletedImageLeft != null) ? listItemWorkoutCompletedViewModelCompletedImageLeft.get() : null);
            }
            // The click listener needs a non-null model; without one the local listener stays
            // null, and the write below clears the click handler. No observable is registered for
            // it, so only a new model or invalidateAll (0x44000) refreshes it.
            if ((dirtyFlags & 0x44000L) != 0 && listItemWorkoutCompletedViewModel != null) {
                    // read listItemWorkoutCompletedViewModel::onItemClicked, reusing the cached listener
                    if (mListItemWorkoutCompletedViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                            mListItemWorkoutCompletedViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself here, because the model was checked to
                    // be non-null just above.
                    listItemWorkoutCompletedViewModelOnItemClickedAndroidViewViewOnClickListener = mListItemWorkoutCompletedViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(listItemWorkoutCompletedViewModel);
            }
            if ((dirtyFlags & 0x4c000L) != 0) {
                    // read listItemWorkoutCompletedViewModel.summary
                    listItemWorkoutCompletedViewModelSummary = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getSummary() : null;
                    updateRegistration(15, listItemWorkoutCompletedViewModelSummary);


                    // read listItemWorkoutCompletedViewModel.summary.get()
                    listItemWorkoutCompletedViewModelSummaryGetValue = (listItemWorkoutCompletedViewModelSummary != null) ? listItemWorkoutCompletedViewModelSummary.get() : null;
            }
            if ((dirtyFlags & 0x54000L) != 0) {
                    // read listItemWorkoutCompletedViewModel.itemMarginRight
                    listItemWorkoutCompletedViewModelItemMarginRight = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getItemMarginRight() : null;
                    updateRegistration(16, listItemWorkoutCompletedViewModelItemMarginRight);


                    // read listItemWorkoutCompletedViewModel.itemMarginRight.get()
                    listItemWorkoutCompletedViewModelItemMarginRightGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelItemMarginRight != null) ? listItemWorkoutCompletedViewModelItemMarginRight.get() : null);
            }
            // weekText is an Integer observable, unboxed to an int with 0 for null like the
            // margins.
            if ((dirtyFlags & 0x64000L) != 0) {
                    // read listItemWorkoutCompletedViewModel.weekText
                    listItemWorkoutCompletedViewModelWeekText = (listItemWorkoutCompletedViewModel != null) ? listItemWorkoutCompletedViewModel.getWeekText() : null;
                    updateRegistration(17, listItemWorkoutCompletedViewModelWeekText);


                    // read listItemWorkoutCompletedViewModel.weekText.get()
                    listItemWorkoutCompletedViewModelWeekTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox((listItemWorkoutCompletedViewModelWeekText != null) ? listItemWorkoutCompletedViewModelWeekText.get() : null);
            }
        }
        // Write phase: each view is touched only when its source's mask matches, using the value
        // read above. Each write depends only on its own read, so the writes to different views do
        // not depend on one another.
        if ((dirtyFlags & 0x44200L) != 0) {
            // completedLayout receives its bottom and right margins through the app's
            // BindingAdapters. Each margin has its own bit, so one can change without rewriting
            // the other.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setLayoutMarginBottom(this.completedLayout, listItemWorkoutCompletedViewModelCompletedMarginBottomGetValue);
        }
        if ((dirtyFlags & 0x44400L) != 0) {
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setLayoutMarginRight(this.completedLayout, listItemWorkoutCompletedViewModelCompletedMarginRightGetValue);
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            // Width goes to the outer frame mboundView0, while height is set separately on
            // workoutItemRoot under its own mask.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setLayoutWidth(this.mboundView0, listItemWorkoutCompletedViewModelWidthGetValue);
        }
        // Tested with 0x40000 alone, not 0x4000. The fonts are fixed keys rather than model
        // values, so they are applied on invalidateAll, which the constructor triggers, and a new
        // model does not reapply them.
        if ((dirtyFlags & 0x40000L) != 0) {
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.mboundView6, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutListCompleteDate, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutListSummary, "dear_joe");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutListTitleWeek, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutListTitleWeekValue, "dear_joe");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutListTitleWorkout, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutListTitleWorkoutValue, "dear_joe");
        }
        if ((dirtyFlags & 0x44020L) != 0) {
            // Top padding and height both target workoutItemRoot but sit under separate masks, so
            // either can change without the other being rewritten.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.workoutItemRoot, listItemWorkoutCompletedViewModelPaddingTopGetValue);
        }
        if ((dirtyFlags & 0x45000L) != 0) {
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setLayoutHeight(this.workoutItemRoot, listItemWorkoutCompletedViewModelHeightGetValue);
        }
        // Also runs with a null listener when the model is null, which removes any click handler
        // left by the previous model.
        if ((dirtyFlags & 0x44000L) != 0) {
            this.workoutListBackground.setOnClickListener(listItemWorkoutCompletedViewModelOnItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x44800L) != 0) {
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setBackgroundResource(this.workoutListBackground, listItemWorkoutCompletedViewModelBackgroundImageGetValue);
        }
        if ((dirtyFlags & 0x44008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutListCompleteDate, listItemWorkoutCompletedViewModelCompletedDateGetValue);
        }
        if ((dirtyFlags & 0x44010L) != 0) {
            // The four margins of workoutListCompleteItem each have their own bit, so a change to
            // one margin field rewrites only that margin.
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageMarginBottom(this.workoutListCompleteItem, listItemWorkoutCompletedViewModelItemMarginBottomGetValue);
        }
        if ((dirtyFlags & 0x44080L) != 0) {
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageMarginLeft(this.workoutListCompleteItem, listItemWorkoutCompletedViewModelItemMarginLeftGetValue);
        }
        if ((dirtyFlags & 0x54000L) != 0) {
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageMarginRight(this.workoutListCompleteItem, listItemWorkoutCompletedViewModelItemMarginRightGetValue);
        }
        if ((dirtyFlags & 0x44002L) != 0) {
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageMarginTop(this.workoutListCompleteItem, listItemWorkoutCompletedViewModelItemMarginTopGetValue);
        }
        if ((dirtyFlags & 0x46000L) != 0) {
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageCompatResource(this.workoutListCompleteItem, listItemWorkoutCompletedViewModelCompletedImageLeftGetValue);
        }
        if ((dirtyFlags & 0x4c000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutListSummary, listItemWorkoutCompletedViewModelSummaryGetValue);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            // weekText holds an int, so this call uses TextView's setText(int) overload, which
            // looks the value up as a string resource id rather than showing the number.
            this.workoutListTitleWeek.setText(listItemWorkoutCompletedViewModelWeekTextGetValue);
        }
        if ((dirtyFlags & 0x44100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutListTitleWeekValue, listItemWorkoutCompletedViewModelWeekGetValue);
        }
        // One isInduction change updates all three title views together: the two value views get
        // the INVISIBLE/VISIBLE result and workoutListTitleWorkout gets the GONE/VISIBLE result.
        if ((dirtyFlags & 0x44004L) != 0) {
            this.workoutListTitleWeekValue.setVisibility(listItemWorkoutCompletedViewModelIsInductionViewINVISIBLEViewVISIBLE);
            this.workoutListTitleWorkout.setVisibility(listItemWorkoutCompletedViewModelIsInductionViewGONEViewVISIBLE);
            this.workoutListTitleWorkoutValue.setVisibility(listItemWorkoutCompletedViewModelIsInductionViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x44040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutListTitleWorkoutValue, listItemWorkoutCompletedViewModelWorkoutGetValue);
        }
    }
    // forwards clicks to the view model's onItemClicked
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are sent to; each setValue replaces it, so a rebound row forwards
         * clicks to its newest model.
         */
        private com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutCompletedViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener at all rather than one
         * with nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutCompletedViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the instance is only installed after setValue has
            // returned it, and that requires a non-null model.
            this.value.onItemClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
