/*
 * Fills a list header row, a LinearLayout with two TextViews, from the leftText and rightText
 * observable fields of a ListItemHeaderViewModel. Setting the model, or a change in one of its
 * observed fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, re-reads only the affected fields, moves its listeners onto them and writes
 * the strings into the two TextViews. mDirtyFlags is shared between these writers and the binding
 * pass and is only touched inside synchronized(this). The constructor calls invalidateAll last, so
 * the first pass fills both views.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.BR;

public class ListItemHeaderBindingImpl extends ListItemHeaderBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no views to find by id
     * alone; every view in the bindings array is found through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root LinearLayout, taken from bindings[0]; this class keeps it only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 3 views into an array: index 0 is the root, 1
        // the left TextView and 2 the right one, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of listener slots, 0 to 2, that updateRegistration and
        // onFieldChange use for headerItem, leftText and rightText.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags are cleared once mapBindings has used them to find the views;
        // setRootTag then records this binding on the root view.
        this.leftHeaderItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightHeaderItem.setTag(null);
        setRootTag(root);
        // This must come last: it sets flag 0x8, which is in both view masks (0xb and 0xd), so the
        // first pass writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, so pending bits are replaced by 0x8 alone.
                // That is enough because every apply step in executeBindings tests a mask that
                // contains 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a pass has yet to run. The read is locked so it sees the
            // writers' latest bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.headerItem, so a caller can tell that the
        // variable is not part of this layout. An object of another type passed under that id
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.headerItem == variableId) {
            setHeaderItem((com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderItem(@Nullable com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemHeaderViewModel HeaderItem) {
        // Slot 0's listener moves to the new model, and a null model simply drops it. Bit 0x1 is
        // in both 0xb and 0xd, so a new model re-reads both texts.
        updateRegistration(0, HeaderItem);
        this.mHeaderItem = HeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object that headerItem changed, apart from scheduling
        // the rebind.
        notifyPropertyChanged(BR.headerItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is the model, 1 its
        // leftText field and 2 its rightText field. An unknown slot returns false, and no rebind
        // is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderItem((com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemHeaderViewModel) object, fieldId);
            case 1 :
                return onChangeHeaderItemLeftText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHeaderItemRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderItem(com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemHeaderViewModel HeaderItem, int fieldId) {
        // A BR._all change on the model object sets the same bit as replacing it, so both fields
        // are read again from the model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderItemLeftText(androidx.databinding.ObservableField<java.lang.String> HeaderItemLeftText, int fieldId) {
        // Only BR._all counts. Any other id returns false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderItemRightText(androidx.databinding.ObservableField<java.lang.String> HeaderItemRightText, int fieldId) {
        // Example: only rightText changes, so the pass sees 0x4. 0x4 & 0xb is 0, so the left view
        // is left alone, while 0x4 & 0xd is non-zero, so only the right text is re-read and set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerItemLeftTextGet = null;
        java.lang.String headerItemRightTextGet = null;
        com.dalralix.zombies5ktraining.app.workout.run.ui.history.ListItemHeaderViewModel headerItem = mHeaderItem;
        androidx.databinding.ObservableField<java.lang.String> headerItemLeftText = null;
        androidx.databinding.ObservableField<java.lang.String> headerItemRightText = null;

        // 0xf covers all four flags, so this outer test passes whenever any bit is set.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb is flags 0, 1 and 3: the model was replaced, leftText changed, or everything
                // was invalidated.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (headerItem != null) {
                            // read headerItem.leftText
                            headerItemLeftText = headerItem.leftText;
                        }
                        // The listener is re-registered on each run of this branch, even with
                        // null. A model that dropped or swapped its leftText field then stops
                        // feeding the old one.
                        updateRegistration(1, headerItemLeftText);


                        if (headerItemLeftText != null) {
                            // read headerItem.leftText.get()
                            headerItemLeftTextGet = headerItemLeftText.get();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (headerItem != null) {
                            // read headerItem.rightText
                            headerItemRightText = headerItem.rightText;
                        }
                        updateRegistration(2, headerItemRightText);


                        if (headerItemRightText != null) {
                            // read headerItem.rightText.get()
                            headerItemRightTextGet = headerItemRightText.get();
                        }
                }
        }
        // This uses the same mask as the read above, so the view is written exactly when its value
        // was recomputed. A null model or field passes a null string through.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftHeaderItem, headerItemLeftTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightHeaderItem, headerItemRightTextGet);
        }
    }
    /**
     * The field starts with every bit set, so hasPendingBindings reports true until the
     * constructor's invalidateAll replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerItem
        flag 1 (0x2L): headerItem.leftText
        flag 2 (0x4L): headerItem.rightText
        flag 3 (0x8L): null
    flag mapping end*/
}
