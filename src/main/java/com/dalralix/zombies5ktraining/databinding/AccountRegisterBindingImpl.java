/*
 * Binds the account registration screen to an AccountRegisterViewModel. It wires three buttons to
 * the view model's skip, signup and login handlers, sets the recycler view's layout manager, and
 * feeds the view model's item list, item layout selector and adapter into that recycler view.
 * Changes come in through setViewModel or through observer callbacks routed by onFieldChange; each
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose bits are set: 0x1 for the view model, 0x2
 * for its items list, 0x4 for a full invalidation.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class AccountRegisterBindingImpl extends AccountRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression still get fixed slots in the bindings
        // array: the logo at 5 and the sign-up layout at 6, which the private constructor passes
        // to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_image, 5);
        sViewsWithIds.put(R.id.sign_up_layout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    private OnClickListenerImpl mViewModelOnSkipTappedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnSignupTappedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnLoginTappedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4. Since 0x4
     * falls inside the 0x7, 0x5 and 0x4 masks, the first executeBindings runs every branch.
     */
    private long mDirtyFlags = -1L;
    
    public AccountRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the view tree and returns an array of 7 entries, indexed 0 to 6,
        // which the private constructor casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 for the view model and slot 1 for its
        // items list, the same indices used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags that marked the bound views in the layout are cleared once the views are found;
        // setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.registerSkipButton.setTag(null);
        setRootTag(root);
        // invalidateAll is the only place that sets bit 0x4, so the signup button's font is
        // applied on this first pass and after later full invalidations only.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4, which already selects every
                // branch in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still queued; the flags are read under the same lock
            // executeBindings uses to clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel ViewModel) {
        // Registers the new view model in observer slot 0 so its change notifications reach
        // onFieldChange; passing null drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread the adapter, items, item layout,
            // layout manager and all three listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it here, so the view updates
        // on a later pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the view model, 1 for its
        // items list; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.dalralix.mvvm.RxItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel ViewModel, int fieldId) {
        // Only BR._all, a change to the whole object, marks the view model dirty. Changes to
        // single properties return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.dalralix.mvvm.RxItemViewModel> ViewModelItems, int fieldId) {
        // List changes arrive with BR._all and set bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared inside the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnSkipTappedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableArrayList<com.dalralix.mvvm.RxItemViewModel> viewModelItems = null;
        OnItemBind<com.dalralix.mvvm.RxItemViewModel> viewModelItemView = null;
        OnClickListenerImpl2 viewModelOnLoginTappedAndroidViewViewOnClickListener = null;
        com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.dalralix.mvvm.RxItemViewModel> viewModelAdapter = null;
        androidx.recyclerview.widget.LinearLayoutManager viewModelLayoutManager = null;
        OnClickListenerImpl1 viewModelOnSignupTappedAndroidViewViewOnClickListener = null;

        // 0x7 covers all three bits, so any change rereads the three fields the recycler adapter
        // needs.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model every read stays null, so the adapter gets a null list
                // and the listeners below are cleared.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
            // The items list is re-registered in slot 1 on each pass, so a new list object
            // replaces the old subscription and later list changes return through
            // onChangeViewModelItems as bit 0x2.
            updateRegistration(1, viewModelItems);


            // Only view model or full changes (mask 0x5) rebuild the listeners and layout manager;
            // a list-only change (0x2) leaves them untouched. Each listener object is created once
            // and reused, with setValue pointing it at the current view model.
            if (((dirtyFlags & 0x5L) != 0) && (viewModel != null)) {
                // read viewModel::onSkipTapped
                viewModelOnSkipTappedAndroidViewViewOnClickListener = (((mViewModelOnSkipTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnSkipTappedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSkipTappedAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel.layoutManager
                viewModelLayoutManager = viewModel.layoutManager;
                // read viewModel::onSignupTapped
                viewModelOnSignupTappedAndroidViewViewOnClickListener = (((mViewModelOnSignupTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnSignupTappedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnSignupTappedAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onLoginTapped
                viewModelOnLoginTappedAndroidViewViewOnClickListener = (((mViewModelOnLoginTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnLoginTappedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnLoginTappedAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // Uses the same 0x5 mask as the reads above, so the setters receive null only when the
        // view model itself is null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setOnClickListener(viewModelOnSignupTappedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnLoginTappedAndroidViewViewOnClickListener);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
            this.registerSkipButton.setOnClickListener(viewModelOnSkipTappedAndroidViewViewOnClickListener);
        }
        // The font is a fixed string, not view model data, so only a full invalidation applies it.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.mboundView2, "veneer");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setAdapter combines the item layout selector, the items and any adapter the view
            // model supplies; item ids, view holder factory and diff config are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemView), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel value;
        /**
         * Returning null for a null view model leaves the view with no listener at all; the other
         * two listener classes follow the same pattern.
         */
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // onClick relies on value being non-null, which holds because executeBindings installs
            // the listener only after setValue returned this.
            this.value.onSkipTapped(arg0);
        }
    }
    /**
     * Routes clicks on mboundView2 to onSignupTapped.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignupTapped(arg0);
        }
    }
    /**
     * Routes clicks on mboundView4 to onLoginTapped.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel value;
        public OnClickListenerImpl2 setValue(com.dalralix.zombies5ktraining.app.account.ui.register.AccountRegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginTapped(arg0);
        }
    }
}
