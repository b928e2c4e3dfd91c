/*
 * Connects a MembershipViewModel to the membership screen's views. The view model's observable
 * fields drive text, visibility and enabled state, and its tap handlers are wrapped as click
 * listeners. One bit mask, mDirtyFlags, records what has changed: bits 0x1 to 0x40 stand for the
 * seven observable fields, 0x80 for the view model itself and 0x100 for a full refresh.
 * setViewModel and the onChange handlers set bits and request a rebind. executeBindings later
 * takes and clears the mask under the lock, reads only the values whose bits are set and pushes
 * them onto the views. updateRegistration ties each observable to a local field id from 0 to 7, so
 * that onFieldChange can route a change back to its matching bit.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel;

/**
 * Concrete binding for the membership layout. Field views come from the MembershipBinding base
 * class; this class adds the dirty-bit tracking and the click listener wrappers.
 */
public class MembershipBindingImpl extends MembershipBinding  {

    /**
     * Null because this layout maps no included layouts into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are looked up by id rather than bound to expressions; each is given a fixed slot
     * from 14 to 24 in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // The slots here must match the indices the private constructor reads, for example
        // viewPager at 14 and tabDots at 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.tabDots, 15);
        sViewsWithIds.put(R.id.vip_benefits_layout, 16);
        sViewsWithIds.put(R.id.benefits_title, 17);
        sViewsWithIds.put(R.id.benefits_background_line, 18);
        sViewsWithIds.put(R.id.benefits_text, 19);
        sViewsWithIds.put(R.id.vip_purchase_button_frame, 20);
        sViewsWithIds.put(R.id.benefits_refund, 21);
        sViewsWithIds.put(R.id.grid_background, 22);
        sViewsWithIds.put(R.id.icon_5k, 23);
        sViewsWithIds.put(R.id.icon_walk, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView6;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnZRAppClickedAndroidViewViewOnClickListener;
    /**
     * Each listener field is created lazily on the first bind that has a view model, then reused,
     * with only its target view model replaced.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelOnSigninTappedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnLegacyAppInstallTappedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelOnRestoreTappedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mViewModelOnWalkAppClickedAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it is
     * constructed.
     */
    private long mDirtyFlags = -1L;

    public MembershipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, covering slots 0 to 24: the bound views in 0 to 13
        // and the id-only views in 14 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MembershipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots, which matches ids 0 to 7 used by
        // updateRegistration and onFieldChange; every following argument is cast from its fixed
        // array slot.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewPager) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[20]
            );
        // Each view that carries a binding expression has its tag cleared once it has been picked
        // out of the array.
        this.included.setTag(null);
        this.layoutWalk.setTag(null);
        this.layoutZr.setTag(null);
        this.legacyInstallText.setTag(null);
        // Slot 6 is held only by this class, not by the base class, and is used for the
        // subscribed-apps visibility.
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.message5k.setTag(null);
        this.messageWalk.setTag(null);
        this.purchaseButtonContainer.setTag(null);
        this.restoreButton.setTag(null);
        this.restoreTextContainer.setTag(null);
        this.root.setTag(null);
        this.signinButton.setTag(null);
        this.title5k.setTag(null);
        this.titleWalk.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Schedules the first full bind; until it runs, none of the view model values have reached
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 alone is enough because every section mask in
                // executeBindings (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0, 0x1c0) and the outer
                // 0x1ff contain 0x100, so all sections run, including the font setup.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the variable id that setViewModel also passes to notifyPropertyChanged. Any other
        // id leaves the binding untouched and returns false, so the caller can tell that this
        // layout has no such variable.
        if (18 == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel ViewModel) {
        // Registers the new view model under local id 7, replacing the earlier one, so that its
        // whole-object change events reach onChangeViewModel.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every section mask, so a new view model makes the next bind
            // re-read all seven fields and rebuild every listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local id: 0 legacy install visibility, 1 restore enabled, 2
        // subscribed apps text, 3 subscribed apps visibility, 4 restore text, 5 sign-in
        // visibility, 6 sign-in/restore visibility, 7 the view model. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLegacyAppInstallVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRestoreIsEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSubscribedAppsText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSubscribedAppsVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelRestoreButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSigninButtonVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSignInRestoreVisibiity((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The same pattern holds for every handler here: only a BR._all notification sets the field's
     * bit and returns true so that a rebind follows. Any other property id is ignored and returns
     * false. Bits run from 0x1 for id 0 up to 0x80 for id 7.
     */
    private boolean onChangeViewModelLegacyAppInstallVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLegacyAppInstallVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRestoreIsEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRestoreIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscribedAppsText(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSubscribedAppsText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscribedAppsVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSubscribedAppsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRestoreButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelRestoreButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSigninButtonVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSigninButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignInRestoreVisibiity(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSignInRestoreVisibiity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass, rather than being wiped
        // out by a late reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer subscribedAppsTextViewModelGet = null;
        int viewModelSubscribedAppsTextViewModelGetBoxed = 0;
        java.lang.String restoreButtonTextViewModelGet = null;
        com.dalralix.zombies5ktraining.app.membership.ui.MembershipViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLegacyAppInstallVisibility = null;
        boolean viewModelSubscribedAppsVisibilityViewModelGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSignInRestoreVisibiity = null;
        int viewModelLegacyAppInstallVisibilityViewModelGetBoxed = 0;
        java.lang.Boolean viewModelRestoreIsEnabledViewModelGet = null;
        boolean viewModelRestoreIsEnabledViewModelGetViewModelRestoreIsEnabledViewModelGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSubscribedAppsText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRestoreIsEnabled = null;
        java.lang.Boolean viewModelRestoreIsEnabledViewModelGetJavaLangObjectNull = null;
        int viewModelSubscribedAppsVisibilityViewModelGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelRestoreButtonText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSigninButtonVisibility = null;
        java.lang.Integer viewModelSigninButtonVisibilityViewModelGetJavaLangObjectNull = null;
        java.lang.Boolean viewModelSubscribedAppsVisibilityViewModelGetJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSubscribedAppsVisibility = null;
        java.lang.Integer viewModelLegacyAppInstallVisibilityViewModelGetJavaLangObjectNull = null;
        java.lang.Integer viewModelSignInRestoreVisibiityViewModelGet = null;
        int viewModelSignInRestoreVisibiityViewModelGetBoxed = 0;
        java.lang.Integer viewModelSubscribedAppsTextViewModelGetJavaLangObjectNull = null;
        android.view.View.OnClickListener viewModelOnZRAppClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRestoreTappedAndroidViewViewOnClickListener = null;
        int viewModelSubscribedAppsVisibilityViewModelGetViewGONEViewVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.String viewModelRestoreButtonTextViewModelGetJavaLangObjectNull = null;
        android.view.View.OnClickListener viewModelOnSigninTappedAndroidViewViewOnClickListener = null;
        int viewModelSigninButtonVisibilityViewModelGetBoxed = 0;
        android.view.View.OnClickListener viewModelOnLegacyAppInstallTappedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnWalkAppClickedAndroidViewViewOnClickListener = null;

        // 0x1ff covers every field bit, the view model bit and the full-refresh bit; when none of
        // them is set, no view model value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines field bit 0x1 with 0x80 (new view model) and 0x100 (full refresh);
            // each later section uses its own field bit combined with the same 0x180.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.legacyAppInstallVisibility
                        viewModelLegacyAppInstallVisibility = viewModel.getLegacyAppInstallVisibility();
                    }
                    // Re-registers local id 0 on the field object found now, so that a replaced
                    // field is observed; with no view model, the value passed is null.
                    updateRegistration(0, viewModelLegacyAppInstallVisibility);


                    // A null view model, null field or null value all end as 0, which equals
                    // View.VISIBLE, so the install text shows by default.
                    if (viewModelLegacyAppInstallVisibility != null) {
                        // read viewModel.legacyAppInstallVisibility.get()
                        viewModelLegacyAppInstallVisibilityViewModelGetJavaLangObjectNull = viewModelLegacyAppInstallVisibility.get();
                    }


                // read ((viewModel.legacyAppInstallVisibility.get()) != null) ? (viewModel.legacyAppInstallVisibility.get()) : (0)
                viewModelLegacyAppInstallVisibilityViewModelGetBoxed = ((viewModelLegacyAppInstallVisibilityViewModelGetJavaLangObjectNull) != null) ? (viewModelLegacyAppInstallVisibilityViewModelGetJavaLangObjectNull) : (0);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // With a missing view model or a null value, the flag below stays false and
                    // the restore button is disabled.
                    if (viewModel != null) {
                        // read viewModel.restoreIsEnabled
                        viewModelRestoreIsEnabled = viewModel.getRestoreIsEnabled();
                    }
                    updateRegistration(1, viewModelRestoreIsEnabled);


                    if (viewModelRestoreIsEnabled != null) {
                        // read viewModel.restoreIsEnabled.get()
                        viewModelRestoreIsEnabledViewModelGetJavaLangObjectNull = viewModelRestoreIsEnabled.get();
                    }

                // read safeUnbox(viewModel.restoreIsEnabled.get())
                viewModelRestoreIsEnabledViewModelGet = viewModelRestoreIsEnabledViewModelGetJavaLangObjectNull;
                // read safeUnbox(viewModel.restoreIsEnabled.get())
                viewModelRestoreIsEnabledViewModelGetViewModelRestoreIsEnabledViewModelGet = false;
                // Unboxes only when non-null, for example a stored null gives false rather than a
                // NullPointerException.
                if (viewModelRestoreIsEnabledViewModelGet != null) {
                    viewModelRestoreIsEnabledViewModelGetViewModelRestoreIsEnabledViewModelGet = viewModelRestoreIsEnabledViewModelGet;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // A missing view model, field or value leaves the resource id at 0.
                    if (viewModel != null) {
                        // read viewModel.subscribedAppsText
                        viewModelSubscribedAppsText = viewModel.getSubscribedAppsText();
                    }
                    updateRegistration(2, viewModelSubscribedAppsText);


                    if (viewModelSubscribedAppsText != null) {
                        // read viewModel.subscribedAppsText.get()
                        viewModelSubscribedAppsTextViewModelGetJavaLangObjectNull = viewModelSubscribedAppsText.get();
                    }

                // read safeUnbox(viewModel.subscribedAppsText.get())
                subscribedAppsTextViewModelGet = viewModelSubscribedAppsTextViewModelGetJavaLangObjectNull;
                // read safeUnbox(viewModel.subscribedAppsText.get())
                viewModelSubscribedAppsTextViewModelGetBoxed = 0;
                if (subscribedAppsTextViewModelGet != null) {
                    // read (safeUnbox(viewModel.subscribedAppsText.get())).intValue()
                    viewModelSubscribedAppsTextViewModelGetBoxed = subscribedAppsTextViewModelGet;
                }
            }
            // Listeners depend only on the view model, so they are refreshed on 0x80 or 0x100 but
            // not on field changes. With a null view model every listener stays null, and the
            // views are given no click handler.
            if ((dirtyFlags & 0x180L) != 0) {
                if(viewModel != null) {
                    // read viewModel::onZRAppClicked
                    viewModelOnZRAppClickedAndroidViewViewOnClickListener = (((mViewModelOnZRAppClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnZRAppClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnZRAppClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if(viewModel != null) {
                    // read viewModel::onSigninTapped
                    viewModelOnSigninTappedAndroidViewViewOnClickListener = (((mViewModelOnSigninTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnSigninTappedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnSigninTappedAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if(viewModel != null) {
                    // read viewModel::onLegacyAppInstallTapped
                    viewModelOnLegacyAppInstallTappedAndroidViewViewOnClickListener = (((mViewModelOnLegacyAppInstallTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnLegacyAppInstallTappedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnLegacyAppInstallTappedAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if(viewModel != null) {
                    // read viewModel::onRestoreTapped
                    viewModelOnRestoreTappedAndroidViewViewOnClickListener = (((mViewModelOnRestoreTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnRestoreTappedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnRestoreTappedAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if(viewModel != null) {
                    // read viewModel::onWalkAppClicked
                    viewModelOnWalkAppClickedAndroidViewViewOnClickListener = (((mViewModelOnWalkAppClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnWalkAppClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnWalkAppClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // One boolean drives two opposite visibilities. True shows mboundView6 and hides
            // purchaseButtonContainer; false or null does the reverse.
            if ((dirtyFlags & 0x188L) != 0) {

                    // Read once, this value feeds both computed visibilities below.
                    if (viewModel != null) {
                        // read viewModel.subscribedAppsVisibility
                        viewModelSubscribedAppsVisibility = viewModel.getSubscribedAppsVisibility();
                    }
                    updateRegistration(3, viewModelSubscribedAppsVisibility);


                    if (viewModelSubscribedAppsVisibility != null) {
                        // read viewModel.subscribedAppsVisibility.get()
                        viewModelSubscribedAppsVisibilityViewModelGetJavaLangObjectNull = viewModelSubscribedAppsVisibility.get();
                    }

                // read safeUnbox(viewModel.subscribedAppsVisibility.get())
                viewModelSubscribedAppsVisibilityViewModelGet = ViewDataBinding.safeUnbox(viewModelSubscribedAppsVisibilityViewModelGetJavaLangObjectNull);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelSubscribedAppsVisibilityViewModelGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read (safeUnbox(viewModel.subscribedAppsVisibility.get())) ? (View.GONE) : (View.VISIBLE)
                viewModelSubscribedAppsVisibilityViewModelGetViewGONEViewVISIBLE = ((viewModelSubscribedAppsVisibilityViewModelGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (safeUnbox(viewModel.subscribedAppsVisibility.get())) ? (View.VISIBLE) : (View.GONE)
                viewModelSubscribedAppsVisibilityViewModelGetViewGONEViewVISIBLEViewVISIBLEViewGONE = ((viewModelSubscribedAppsVisibilityViewModelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null view model or value is passed on as null text to the restore button.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.restoreButtonText
                        viewModelRestoreButtonText = viewModel.getRestoreButtonText();
                    }
                    updateRegistration(4, viewModelRestoreButtonText);


                    if (viewModelRestoreButtonText != null) {
                        // read viewModel.restoreButtonText.get()
                        viewModelRestoreButtonTextViewModelGetJavaLangObjectNull = viewModelRestoreButtonText.get();
                    }
                // read viewModel.restoreButtonText.get()
                restoreButtonTextViewModelGet = viewModelRestoreButtonTextViewModelGetJavaLangObjectNull;
            }
            // A null value falls back to 0 (View.VISIBLE), so the sign-in button shows by default.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signinButtonVisibility
                        viewModelSigninButtonVisibility = viewModel.getSigninButtonVisibility();
                    }
                    updateRegistration(5, viewModelSigninButtonVisibility);


                    if (viewModelSigninButtonVisibility != null) {
                        // read viewModel.signinButtonVisibility.get()
                        viewModelSigninButtonVisibilityViewModelGetJavaLangObjectNull = viewModelSigninButtonVisibility.get();
                    }


                // read safeUnbox(viewModel.signinButtonVisibility.get())
                viewModelSigninButtonVisibilityViewModelGetBoxed = ((viewModelSigninButtonVisibilityViewModelGetJavaLangObjectNull) != null) ? (viewModelSigninButtonVisibilityViewModelGetJavaLangObjectNull) : (0);
            }
            // Same fallback: a null value leaves restoreTextContainer visible with 0.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signInRestoreVisibiity
                        viewModelSignInRestoreVisibiity = viewModel.getSignInRestoreVisibiity();
                    }
                    updateRegistration(6, viewModelSignInRestoreVisibiity);


                    if (viewModelSignInRestoreVisibiity != null) {
                        // read viewModel.signInRestoreVisibiity.get()
                        viewModelSignInRestoreVisibiityViewModelGet = viewModelSignInRestoreVisibiity.get();
                    }


                // read safeUnbox(viewModel.signInRestoreVisibiity.get())
                viewModelSignInRestoreVisibiityViewModelGetBoxed = ((viewModelSignInRestoreVisibiityViewModelGet) != null) ? (viewModelSignInRestoreVisibiityViewModelGet) : (0);
            }
        }
        // Fonts are constants, so they are applied only on a full refresh (0x100); setting a new
        // view model, which sets only 0x80, does not reapply them.
        if ((dirtyFlags & 0x100L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.included, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.message5k, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.messageWalk, "courier_bold");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.title5k, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.titleWalk, "veneer");
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // the value is a string resource id
            this.included.setText(viewModelSubscribedAppsTextViewModelGetBoxed);
        }
        // Each view gets the listener built above; null clears any handler it had before.
        if ((dirtyFlags & 0x180L) != 0) {

            this.layoutWalk.setOnClickListener(viewModelOnWalkAppClickedAndroidViewViewOnClickListener);
            this.layoutZr.setOnClickListener(viewModelOnZRAppClickedAndroidViewViewOnClickListener);
            this.legacyInstallText.setOnClickListener(viewModelOnLegacyAppInstallTappedAndroidViewViewOnClickListener);
            this.restoreButton.setOnClickListener(viewModelOnRestoreTappedAndroidViewViewOnClickListener);
            this.signinButton.setOnClickListener(viewModelOnSigninTappedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The integer goes straight to setVisibility, so the view model must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.legacyInstallText.setVisibility(viewModelLegacyAppInstallVisibilityViewModelGetBoxed);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The two views always receive opposite visibilities from the one boolean.
            this.mboundView6.setVisibility(viewModelSubscribedAppsVisibilityViewModelGetViewGONEViewVISIBLEViewVISIBLEViewGONE);
            this.purchaseButtonContainer.setVisibility(viewModelSubscribedAppsVisibilityViewModelGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // false when the view model, field or value is null.
            this.restoreButton.setEnabled(viewModelRestoreIsEnabledViewModelGetViewModelRestoreIsEnabledViewModelGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Uses the data binding text adapter rather than calling setText on the view directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restoreButton, restoreButtonTextViewModelGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Applied only when bit 0x40, 0x80 or 0x100 was set at the start of this bind.
            this.restoreTextContainer.setVisibility(viewModelSignInRestoreVisibiityViewModelGetBoxed);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Takes the same 0-defaulted integer as the other visibility fields.
            this.signinButton.setVisibility(viewModelSigninButtonVisibilityViewModelGetBoxed);
        }
    }
    /**
     * Listener for layoutZr. setValue returns null for a null view model, so the binding hands
     * views either a live listener or none at all.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MembershipViewModel value;
        public OnClickListenerImpl setValue(MembershipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model instance held at the time of the click.
            this.value.onZRAppClicked(arg0); 
        }
    }
    /**
     * Listener for signinButton; it follows the same setValue contract and forwards to
     * onSigninTapped.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MembershipViewModel value;
        public OnClickListenerImpl1 setValue(MembershipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSigninTapped(arg0); 
        }
    }
    /**
     * Listener for legacyInstallText, forwarding to onLegacyAppInstallTapped.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MembershipViewModel value;
        public OnClickListenerImpl2 setValue(MembershipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLegacyAppInstallTapped(arg0); 
        }
    }
    /**
     * Listener for restoreButton, forwarding to onRestoreTapped.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MembershipViewModel value;
        public OnClickListenerImpl3 setValue(MembershipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRestoreTapped(arg0); 
        }
    }
    /**
     * Listener for layoutWalk, forwarding to onWalkAppClicked.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MembershipViewModel value;
        public OnClickListenerImpl4 setValue(MembershipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWalkAppClicked(arg0); 
        }
    }
}
