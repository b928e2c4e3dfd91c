/*
 * Keeps the purchase-button views in step with a PurchaseButtonModel. setViewModel and
 * invalidateAll set bits in mDirtyFlags under the object's lock and call requestRebind. The later
 * executeBindings pass takes and clears those bits, reads every model value once, and writes the
 * title, accent badge, price, unit text and sub-unit visibility to the views. The views come from
 * one mapBindings pass in the public constructor, which the private constructor hands to the
 * parent. No observable fields are registered, so a change inside the model only shows after
 * setViewModel or invalidateAll runs again.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalralix.zombies5ktraining.R;

public class MembershipPurchaseButtonBindingImpl extends MembershipPurchaseButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // colored_layout has no binding expression, so it is found by its id and stored in slot 6
        // of the bindings array. Slots 0 to 5 are found through their binding tags, which is why
        // those tags are cleared in the constructor.
        sViewsWithIds.put(R.id.colored_layout, 6);
    }

    public MembershipPurchaseButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the view array: slot 0 is the root ConstraintLayout, slots 1 to 5 are
        // the text views and slot 6 is the linear layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MembershipPurchaseButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange always returns
        // false. Each slot is cast to the type of the matching parent parameter, so this order
        // must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags served only to locate these views during mapBindings. Clearing them leaves each
        // view's tag free; colored_layout was found by id and keeps its own.
        this.accentText.setTag(null);
        this.buttonLayout.setTag(null);
        this.perSubunitText.setTag(null);
        this.priceText.setTag(null);
        this.title.setTag(null);
        this.unitText.setTag(null);
        // Stores this binding on the root view so later lookups on that view find it instead of
        // mapping the views again.
        setRootTag(root);
        // Forces the first full bind: it sets the 0x2 flag and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed. Any pending 0x1 bit is still covered,
                // because executeBindings tests 0x1 and 0x2 together with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass that calls executeBindings; the views do not change until that pass
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen. Any
        // nonzero bit counts as pending.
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
        // Only variable id 18 is accepted, and the value is cast to PurchaseButtonModel. Any other
        // id leaves the binding unchanged and returns false.
        if (18 == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel.PurchaseButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel.PurchaseButtonModel ViewModel) {
        // The field is written before the flag is set. executeBindings copies mViewModel only
        // after it takes the flags, so a pass that sees 0x1 also sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 18 changed. The views themselves only
        // update in the rebind requested next.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags in one locked step. A setViewModel that arrives during
            // the pass sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when viewModel is null: the int values stay 0, vip stays false,
        // and product and price stay null.
        int viewModelAccentText = 0;
        java.lang.String viewModelProductPrice = null;
        boolean viewModelVip = false;
        boolean safeUnboxViewModelVip = false;
        int viewModelSubUnitVisibility = 0;
        int viewModelTitle = 0;
        com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel.PurchaseButtonModel viewModel = mViewModel;
        int viewModelUnit = 0;
        int accentTextBackgroundColor = 0;
        com.dalralix.commonlibraries.unifiedsubscriptions.billing.Product viewModelProduct = null;
        int viewModelAccentVisibility = 0;

        // 0x3 covers a new model (0x1) and a full invalidate (0x2). There are no finer flags, so
        // either case rereads every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.accentText
                    viewModelAccentText = viewModel.getAccentText();
                    // read viewModel.accentVisibility
                    viewModelAccentVisibility = viewModel.getAccentVisibility();
                    // read viewModel.subUnitVisibility
                    viewModelSubUnitVisibility = viewModel.getSubUnitVisibility();
                    // read viewModel.isVip()
                    viewModelVip = viewModel.isVip();
                    // read viewModel.unit
                    viewModelUnit = viewModel.getUnit();
                    // read viewModel.product
                    viewModelProduct = viewModel.getProduct();
                }


                // read ViewDataBinding.safeUnbox(viewModel.isVip())
                safeUnboxViewModelVip = ViewDataBinding.safeUnbox(viewModelVip);
            // Records the chosen colour branch in the local flags: 0x8 when the model is vip, 0x4
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxViewModelVip) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewModel.product.price
                if (viewModelProduct != null) {
                    // Price stays null when the model or its product is null.
                    viewModelProductPrice = viewModelProduct.getPrice();
                }


                // read viewModel.isVip() ? @color/background_transparent : @color/color_main_red
                accentTextBackgroundColor = getColorFromResource(this.accentText, (safeUnboxViewModelVip) ? R.color.background_transparent : R.color.color_main_red);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The colour becomes a drawable and is set as the accent's background. The int
                // title, accent and unit values go to TextView.setText(int), so they are treated
                // as string resource ids. The price string goes through
                // TextViewBindingAdapter.setText, which leaves the view alone when its text
                // already equals the new value.
                ViewBindingAdapter.setBackground(this.accentText, Converters.convertColorToDrawable(accentTextBackgroundColor));
                // read viewModel.accentText
                this.accentText.setText(viewModelAccentText);
                // read viewModel.accentVisibility
                this.accentText.setVisibility(viewModelAccentVisibility);
                // read viewModel.subUnitVisibility
                this.perSubunitText.setVisibility(viewModelSubUnitVisibility);
                // read viewModel.product.price
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelProductPrice);
                // read viewModel.title
                this.title.setText(viewModelTitle);
                // read viewModel.unit
                this.unitText.setText(viewModelUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isVip() ? @color/background_transparent : @color/color_main_red
        flag 3 (0x8L): viewModel.isVip() ? @color/background_transparent : @color/color_main_red
    flag mapping end*/
}
