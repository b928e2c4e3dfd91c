/*
 * Binds a ListItemWorkoutViewModel to one workout list row. The setter stores the model and
 * registers for its changes, and each observable field of the model is watched in its own local
 * slot. A change in any slot sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits, re-reads only the fields whose bits are set, and pushes the
 * values into the row's views through plain setters and binding adapters. Bit 0x800 (full
 * invalidate) and bit 0x80 (model replaced or changed as a whole) are part of every field's mask,
 * so either one forces all fields to be re-read. Clicks on the image and the background go through
 * OnClickListenerImpl back to the model.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

public class WorkoutListItemBindingImpl extends WorkoutListItemBinding {

    /**
     * The row has no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are found by resource id, each mapped to its slot in the bindings array; the four
     * guidelines take slots 8 to 11, after the views in slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftGuide, 8);
        sViewsWithIds.put(R.id.rightGuide, 9);
        sViewsWithIds.put(R.id.topGuide, 10);
        sViewsWithIds.put(R.id.bottomGuide, 11);
    }
    /**
     * Outer FrameLayout from slot 0; executeBindings sets its width from the view model.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Cached click listener. It is created on the first bind that has a non-null model and is then
     * reused, with only its target model swapped through setValue.
     */
    private OnClickListenerImpl mListItemWorkoutViewModelOnItemClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and fills a 12-slot array with the row's views (0 to 11), which
     * the private constructor then hands to the base class.
     */
    public WorkoutListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WorkoutListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local slots, 0 to 10, that updateRegistration and
        // onFieldChange use in this class.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared once the views have been located, so the tag values that mapBindings
        // read are not left on the views.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.workoutItemRoot.setTag(null);
        this.workoutListBackground.setTag(null);
        this.workoutListLocked.setTag(null);
        this.workoutListPin.setTag(null);
        this.workoutListSummary.setTag(null);
        this.workoutListTitle.setTag(null);
        // Links the root view back to this binding instance.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, including the
        // fixed fonts that are only set on a full invalidate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x800 alone is enough, because every update mask in
                // executeBindings includes that bit.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any change bit has not yet been consumed by executeBindings.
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

    /**
     * Setter keyed by variable id. It returns true only for BR.listItemWorkoutViewModel; any other
     * id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listItemWorkoutViewModel == variableId) {
            setListItemWorkoutViewModel((com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the whole model. Because 0x80 is in every per-field mask, the next executeBindings
     * re-reads all fields and re-registers each observable field against the new model. Null is
     * accepted and drives every view to its default value (hidden, empty text, zero sizes, no
     * click listener).
     */
    public void setListItemWorkoutViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutViewModel ListItemWorkoutViewModel) {
        // Slot 7 watches the model object itself. Registering a new object drops the listener on
        // the previous one, so only the current model can mark this row dirty.
        updateRegistration(7, ListItemWorkoutViewModel);
        this.mListItemWorkoutViewModel = ListItemWorkoutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(BR.listItemWorkoutViewModel);
        super.requestRebind();
    }

    /**
     * Routes a change callback by local slot to its handler. Slot numbers are the first argument
     * given to updateRegistration in executeBindings; for example slot 3 is backgroundImage and
     * sets bit 0x8. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListItemWorkoutViewModelLocked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeListItemWorkoutViewModelPaddingTop((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeListItemWorkoutViewModelWidth((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeListItemWorkoutViewModelBackgroundImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeListItemWorkoutViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeListItemWorkoutViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeListItemWorkoutViewModelMarginRight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeListItemWorkoutViewModel((com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutViewModel) object, fieldId);
            case 8 :
                return onChangeListItemWorkoutViewModelHeight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeListItemWorkoutViewModelSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeListItemWorkoutViewModelPinColorResId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a new value with BR._all, so only that id sets bit 0x1 and
     * returns true; any other property id is ignored. The handlers below follow the same pattern,
     * each with its own bit, from 0x2 for slot 1 to 0x400 for slot 10.
     */
    private boolean onChangeListItemWorkoutViewModelLocked(androidx.databinding.ObservableField<java.lang.Boolean> ListItemWorkoutViewModelLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemWorkoutViewModelPaddingTop(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutViewModelPaddingTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemWorkoutViewModelWidth(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutViewModelWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemWorkoutViewModelBackgroundImage(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutViewModelBackgroundImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemWorkoutViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ListItemWorkoutViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemWorkoutViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ListItemWorkoutViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemWorkoutViewModelMarginRight(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutViewModelMarginRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * An _all notification from the model sets the same bit as replacing the model, so every field
     * is re-read on the next pass. A notification for one named property returns false and changes
     * nothing.
     */
    private boolean onChangeListItemWorkoutViewModel(com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutViewModel ListItemWorkoutViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemWorkoutViewModelHeight(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemWorkoutViewModelSummary(androidx.databinding.ObservableField<java.lang.String> ListItemWorkoutViewModelSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemWorkoutViewModelPinColorResId(androidx.databinding.ObservableField<java.lang.Integer> ListItemWorkoutViewModelPinColorResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Each block re-reads its field only when its own bit,
     * 0x80 or 0x800 is set, and each view setter runs under the same mask as the value it uses.
     */
    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits under the lock, so a change that arrives while the views
        // are being updated sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, false or null. When the model or one of its observables is null, the
        // value pushed to the view is this default.
        int listItemWorkoutViewModelLockedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> listItemWorkoutViewModelLocked = null;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutViewModelPaddingTop = null;
        int listItemWorkoutViewModelWidthInt = 0;
        boolean listItemWorkoutViewModelLockedBoolean = false;
        int listItemWorkoutViewModelPaddingTopInt = 0;
        int listItemWorkoutViewModelPinColorResIdInt = 0;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutViewModelBackgroundImage = null;
        android.view.View.OnClickListener listItemWorkoutViewModelOnItemClickedAndroidViewViewOnClickListener = null;
        java.lang.String listItemWorkoutViewModelSummaryGet = null;
        java.lang.Integer listItemWorkoutViewModelHeightInt = null;
        com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutViewModel listItemWorkoutViewModel = mListItemWorkoutViewModel;
        int listItemWorkoutViewModelHeightInt1 = 0;
        androidx.databinding.ObservableField<java.lang.String> listItemWorkoutViewModelSummary = null;
        java.lang.String listItemWorkoutViewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutViewModelMarginRight1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutViewModelPinColorResId1 = null;
        java.lang.Integer listItemWorkoutViewModelBackgroundImageInt = null;
        int listItemWorkoutViewModelVisibleViewVISIBLEViewGONE = 0;
        boolean listItemWorkoutViewModelVisibleBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> listItemWorkoutViewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutViewModelWidth = null;
        androidx.databinding.ObservableField<java.lang.Integer> listItemWorkoutViewModelHeight = null;
        int listItemWorkoutViewModelBackgroundImageInt1 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> listItemWorkoutViewModelVisible = null;
        int listItemWorkoutViewModelMarginRightInt = 0;

        // 0xfff covers bits 0 to 11: any field, the model, or a full invalidate.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0x881 means full invalidate, new model, or locked changed.
            if ((dirtyFlags & 0x881L) != 0) {

                    if (listItemWorkoutViewModel != null) {
                        // read listItemWorkoutViewModel.locked
                        listItemWorkoutViewModelLocked = listItemWorkoutViewModel.getLocked();
                    }
                    // Re-registers slot 0 on the current locked field. Passing null when the model
                    // is null removes the old listener.
                    updateRegistration(0, listItemWorkoutViewModelLocked);


                    // safeUnbox turns a null Boolean into false. So locked = true gives
                    // View.VISIBLE for the lock icon, while false, a null value or a null model
                    // gives View.GONE.
                    if (listItemWorkoutViewModelLocked != null) {
                        // read listItemWorkoutViewModel.locked.get()
                        listItemWorkoutViewModelLockedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(listItemWorkoutViewModelLocked.get());
                    }
                if((dirtyFlags & 0x881L) != 0) {
                    if(listItemWorkoutViewModelLockedBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read listItemWorkoutViewModel.locked.get() ? View.VISIBLE : View.GONE
                    listItemWorkoutViewModelLockedViewVISIBLEViewGONE = ((listItemWorkoutViewModelLockedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x882: paddingTop. A null field or model yields a top padding of 0.
            if ((dirtyFlags & 0x882L) != 0) {

                    if (listItemWorkoutViewModel != null) {
                        // read listItemWorkoutViewModel.paddingTop
                        listItemWorkoutViewModelPaddingTop = listItemWorkoutViewModel.getPaddingTop();
                    }
                    updateRegistration(1, listItemWorkoutViewModelPaddingTop);


                    if (listItemWorkoutViewModelPaddingTop != null) {
                        // read listItemWorkoutViewModel.paddingTop.get()
                        listItemWorkoutViewModelPaddingTopInt = androidx.databinding.ViewDataBinding.safeUnbox(listItemWorkoutViewModelPaddingTop.get());
                    }
            }
            // 0x884: width for the outer FrameLayout. A null value becomes 0.
            if ((dirtyFlags & 0x884L) != 0) {

                    if (listItemWorkoutViewModel != null) {
                        // read listItemWorkoutViewModel.width
                        listItemWorkoutViewModelWidth = listItemWorkoutViewModel.getWidth();
                    }
                    updateRegistration(2, listItemWorkoutViewModelWidth);


                    if (listItemWorkoutViewModelWidth != null) {
                        // read listItemWorkoutViewModel.width.get()
                        listItemWorkoutViewModelWidthInt = androidx.databinding.ViewDataBinding.safeUnbox(listItemWorkoutViewModelWidth.get());
                    }
            }
            // 0x888: background drawable resource id.
            if ((dirtyFlags & 0x888L) != 0) {

                    if (listItemWorkoutViewModel != null) {
                        // read listItemWorkoutViewModel.backgroundImage
                        listItemWorkoutViewModelBackgroundImage = listItemWorkoutViewModel.getBackgroundImage();
                    }
                    updateRegistration(3, listItemWorkoutViewModelBackgroundImage);


                    // The value is kept as a boxed Integer and unboxed in a separate step, so a
                    // null get() becomes resource id 0 rather than throwing.
                    if (listItemWorkoutViewModelBackgroundImage != null) {
                        // read listItemWorkoutViewModel.backgroundImage.get()
                        listItemWorkoutViewModelBackgroundImageInt = listItemWorkoutViewModelBackgroundImage.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(listItemWorkoutViewModel.backgroundImage.get())
                    listItemWorkoutViewModelBackgroundImageInt1 = androidx.databinding.ViewDataBinding.safeUnbox(listItemWorkoutViewModelBackgroundImageInt);
            }
            // 0x890: title text. This stays null when either the model or the field is null.
            if ((dirtyFlags & 0x890L) != 0) {

                    if (listItemWorkoutViewModel != null) {
                        // read listItemWorkoutViewModel.title
                        listItemWorkoutViewModelTitle = listItemWorkoutViewModel.getTitle();
                    }
                    updateRegistration(4, listItemWorkoutViewModelTitle);


                    if (listItemWorkoutViewModelTitle != null) {
                        // read listItemWorkoutViewModel.title.get()
                        listItemWorkoutViewModelTitleGet = listItemWorkoutViewModelTitle.get();
                    }
            }
            // 0x8a0: visible. It drives five views at once (see the 0x8a0 block below); true gives
            // VISIBLE, while false or null gives GONE.
            if ((dirtyFlags & 0x8a0L) != 0) {

                    if (listItemWorkoutViewModel != null) {
                        // read listItemWorkoutViewModel.visible
                        listItemWorkoutViewModelVisible = listItemWorkoutViewModel.getVisible();
                    }
                    updateRegistration(5, listItemWorkoutViewModelVisible);


                    if (listItemWorkoutViewModelVisible != null) {
                        // read listItemWorkoutViewModel.visible.get()
                        listItemWorkoutViewModelVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(listItemWorkoutViewModelVisible.get());
                    }
                if((dirtyFlags & 0x8a0L) != 0) {
                    if(listItemWorkoutViewModelVisibleBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read listItemWorkoutViewModel.visible.get() ? View.VISIBLE : View.GONE
                    listItemWorkoutViewModelVisibleViewVISIBLEViewGONE = ((listItemWorkoutViewModelVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x8c0: right margin of the pin image, with 0 when missing.
            if ((dirtyFlags & 0x8c0L) != 0) {

                    if (listItemWorkoutViewModel != null) {
                        // read listItemWorkoutViewModel.marginRight
                        listItemWorkoutViewModelMarginRight1 = listItemWorkoutViewModel.getMarginRight();
                    }
                    updateRegistration(6, listItemWorkoutViewModelMarginRight1);


                    if (listItemWorkoutViewModelMarginRight1 != null) {
                        // read listItemWorkoutViewModel.marginRight.get()
                        listItemWorkoutViewModelMarginRightInt = androidx.databinding.ViewDataBinding.safeUnbox(listItemWorkoutViewModelMarginRight1.get());
                    }
            }
            // 0x980: height. It is unboxed the same way as backgroundImage, so a null value
            // becomes 0.
            if ((dirtyFlags & 0x980L) != 0) {

                    if (listItemWorkoutViewModel != null) {
                        // read listItemWorkoutViewModel.height
                        listItemWorkoutViewModelHeight = listItemWorkoutViewModel.getHeight();
                    }
                    updateRegistration(8, listItemWorkoutViewModelHeight);


                    if (listItemWorkoutViewModelHeight != null) {
                        // read listItemWorkoutViewModel.height.get()
                        listItemWorkoutViewModelHeightInt = listItemWorkoutViewModelHeight.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(listItemWorkoutViewModel.height.get())
                    listItemWorkoutViewModelHeightInt1 = androidx.databinding.ViewDataBinding.safeUnbox(listItemWorkoutViewModelHeightInt);
            }
            // 0xa80: summary text, null when missing.
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (listItemWorkoutViewModel != null) {
                        // read listItemWorkoutViewModel.summary
                        listItemWorkoutViewModelSummary = listItemWorkoutViewModel.getSummary();
                    }
                    updateRegistration(9, listItemWorkoutViewModelSummary);


                    if (listItemWorkoutViewModelSummary != null) {
                        // read listItemWorkoutViewModel.summary.get()
                        listItemWorkoutViewModelSummaryGet = listItemWorkoutViewModelSummary.get();
                    }
            }
            // 0xc80: colour resource id used to tint the pin, with 0 when missing.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (listItemWorkoutViewModel != null) {
                        // read listItemWorkoutViewModel.pinColorResId
                        listItemWorkoutViewModelPinColorResId1 = listItemWorkoutViewModel.getPinColorResId();
                    }
                    updateRegistration(10, listItemWorkoutViewModelPinColorResId1);


                    if (listItemWorkoutViewModelPinColorResId1 != null) {
                        // read listItemWorkoutViewModel.pinColorResId.get()
                        listItemWorkoutViewModelPinColorResIdInt = androidx.databinding.ViewDataBinding.safeUnbox(listItemWorkoutViewModelPinColorResId1.get());
                    }
            }
            // The listener is built only when a model exists. With a null model the local stays
            // null, so the block below removes the click listeners. For example, binding row A and
            // then row B reuses one listener, which now points at B.
            if ((dirtyFlags & 0x880L) != 0 && listItemWorkoutViewModel != null) {

                    listItemWorkoutViewModelOnItemClickedAndroidViewViewOnClickListener = (((mListItemWorkoutViewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mListItemWorkoutViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListItemWorkoutViewModelOnItemClickedAndroidViewViewOnClickListener)).setValue(listItemWorkoutViewModel);
            }
        }
        // The same listener goes on the image and the background, so a tap on either reaches the
        // model.
        if ((dirtyFlags & 0x880L) != 0) {

            this.imageView.setOnClickListener(listItemWorkoutViewModelOnItemClickedAndroidViewViewOnClickListener);
            this.workoutListBackground.setOnClickListener(listItemWorkoutViewModelOnItemClickedAndroidViewViewOnClickListener);
        }
        // visible shows or hides the image, background, pin, summary and title together; the lock
        // icon is handled separately.
        if ((dirtyFlags & 0x8a0L) != 0) {

            this.imageView.setVisibility(listItemWorkoutViewModelVisibleViewVISIBLEViewGONE);
            this.workoutListBackground.setVisibility(listItemWorkoutViewModelVisibleViewVISIBLEViewGONE);
            this.workoutListPin.setVisibility(listItemWorkoutViewModelVisibleViewVISIBLEViewGONE);
            this.workoutListSummary.setVisibility(listItemWorkoutViewModelVisibleViewVISIBLEViewGONE);
            this.workoutListTitle.setVisibility(listItemWorkoutViewModelVisibleViewVISIBLEViewGONE);
        }
        // Width goes on the outer FrameLayout, while padding and height go on the inner
        // ConstraintLayout.
        if ((dirtyFlags & 0x884L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setLayoutWidth(this.mboundView0, listItemWorkoutViewModelWidthInt);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.workoutItemRoot, listItemWorkoutViewModelPaddingTopInt);
        }
        if ((dirtyFlags & 0x980L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setLayoutHeight(this.workoutItemRoot, listItemWorkoutViewModelHeightInt1);
        }
        if ((dirtyFlags & 0x888L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setBackgroundResource(this.workoutListBackground, listItemWorkoutViewModelBackgroundImageInt1);
        }
        // Lock icon visibility comes from locked alone, independent of visible.
        if ((dirtyFlags & 0x881L) != 0) {

            this.workoutListLocked.setVisibility(listItemWorkoutViewModelLockedViewVISIBLEViewGONE);
        }
        // Tint and margin both act on the pin, but each has its own bit, so one can change without
        // redoing the other.
        if ((dirtyFlags & 0xc80L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setColorTint(this.workoutListPin, listItemWorkoutViewModelPinColorResIdInt);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageMarginRight(this.workoutListPin, listItemWorkoutViewModelMarginRightInt);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutListSummary, listItemWorkoutViewModelSummaryGet);
        }
        // The font names are constants, so they are applied only on a full invalidate, which
        // happens on the first bind after construction or after an explicit invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutListSummary, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.workoutListTitle, "veneer");
        }
        if ((dirtyFlags & 0x890L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutListTitle, listItemWorkoutViewModelTitleGet);
        }
    }
    /**
     * Forwards a view click to the current model's onItemClicked, passing the view that was
     * clicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutViewModel value;
        /**
         * Returns null for a null model so that no listener would be installed; executeBindings
         * calls it only with a non-null model.
         */
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reaches the model given by the most recent setValue call.
            this.value.onItemClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
