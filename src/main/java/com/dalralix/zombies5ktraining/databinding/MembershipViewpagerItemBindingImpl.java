/*
 * Binds one membership pager page. executeBindings acts only when the 0x2 flag from invalidateAll
 * is set, and it then applies fixed fonts to the title and message views through
 * BindingAdapters.setFont. mDirtyFlags is guarded by the object's lock. setPagerModel stores the
 * model but sets no flag, so after the constructor's first pass only another invalidateAll leads
 * executeBindings to apply the fonts again.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.utils.BindingAdapters;

public class MembershipViewpagerItemBindingImpl extends MembershipViewpagerItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These six views have no binding expressions, so they are found by id and stored in slots
        // 3 to 8. Slots 0 to 2 (the root, title and message) come from tags.
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.app_card, 4);
        sViewsWithIds.put(R.id.layout_app, 5);
        sViewsWithIds.put(R.id.icon_app, 6);
        sViewsWithIds.put(R.id.title_app, 7);
        sViewsWithIds.put(R.id.message_app, 8);
    }

    public MembershipViewpagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the view array: the root, the two tagged text views and the six views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MembershipViewpagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Only the three views found by tag are cleared, because the others never carried a
        // binding tag.
        this.carouselPageLayout.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and it is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only variable id 13 is accepted, cast to PagerModel. Other ids return false with nothing
        // stored.
        if (13 == variableId) {
            setPagerModel((com.dalralix.zombies5ktraining.app.membership.ui.MembershipPagerAdapter.PagerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagerModel(@Nullable com.dalralix.zombies5ktraining.app.membership.ui.MembershipPagerAdapter.PagerModel PagerModel) {
        // This only stores the model. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads mPagerModel, so the views keep whatever they show.
        this.mPagerModel = PagerModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags in one locked step, so a bit set during the pass waits
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Fonts are set only on a full invalidate, such as the one the constructor triggers. A
        // bare 0x1 bit does nothing here.
        if ((dirtyFlags & 0x2L) != 0) {

            // The font names are fixed strings passed straight to BindingAdapters.setFont. No
            // model value affects which font is applied.
            BindingAdapters.setFont(this.message, "courier_bold");
            BindingAdapters.setFont(this.title, "veneer");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pagerModel
        flag 1 (0x2L): null
    flag mapping end*/
}
