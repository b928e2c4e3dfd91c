/*
 * Binds the support screen. Five TextViews show version, device, link and subscription strings
 * from SupportViewModel, and a RelativeLayout forwards clicks to the model's onEmailClicked. Each
 * ObservableField, and the model itself, has its own observation slot and dirty bit. setViewModel,
 * invalidateAll and the onChange handlers set bits, and executeBindings rereads and reapplies only
 * the groups whose bit mask overlaps the pending flags. One OnClickListenerImpl is reused and
 * pointed at the current model.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

public class SupportFragmentBindingImpl extends SupportFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get array slots 7 to 11, after the seven bound
        // views in slots 0 to 6; the constructor reads them back at these indices to fill the
        // superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_verison, 7);
        sViewsWithIds.put(R.id.device, 8);
        sViewsWithIds.put(R.id.android_version, 9);
        sViewsWithIds.put(R.id.zombielink_username, 10);
        sViewsWithIds.put(R.id.subscritption_status, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // listeners
    private OnClickListenerImpl mViewModelOnEmailClickedAndroidViewViewOnClickListener;

    public SupportFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 6 for bound views, 7 to 11 for the id-mapped views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SupportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observation slots, 0 to 5, cover the five fields and the model. The TextView
        // arguments follow the superclass order: for example androidVersion comes from slot 9,
        // where R.id.android_version was put.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Starts every path dirty so the first pass fills all five texts and sets the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests, so one invalidate rereads all
                // five fields and resets the listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, from a field, the model or a full invalidate, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, since this layout declares only viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.support.support.SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.support.support.SupportViewModel ViewModel) {
        // Slot 5 follows the new model, so its whole-object change callbacks set 0x20.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every group mask, so a new model refreshes all text and the listener,
            // while a single field change refreshes only its own group.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 match the updateRegistration calls in executeBindings, and slot 5 is the
        // model registered by setViewModel; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAndroidVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelZombieLink((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubscription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.support.support.SupportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAndroidVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelAndroidVersion, int fieldId) {
        // Only BR._all, a whole-object change, sets the bit. Other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler sets only its slot's bit. For example device sets 0x2, which only the 0x62
     * group and the mboundView2 write test for.
     */
    private boolean onChangeViewModelDevice(androidx.databinding.ObservableField<java.lang.String> ViewModelDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZombieLink(androidx.databinding.ObservableField<java.lang.String> ViewModelZombieLink, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscription(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelAppVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.support.support.SupportViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that lands mid-pass sets
            // new bits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelAndroidVersion = null;
        java.lang.String viewModelDeviceGet = null;
        java.lang.String viewModelZombieLinkGet = null;
        java.lang.String viewModelSubscriptionGet = null;
        java.lang.String viewModelAndroidVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelZombieLink = null;
        java.lang.String viewModelAppVersionGet = null;
        OnClickListenerImpl viewModelOnEmailClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDevice = null;
        // The model is read once, so every group in this pass works on the same instance.
        com.dalralix.zombies5ktraining.app.support.support.SupportViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAppVersion = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscription = null;

        // 0x7f is the union of all seven flags; when nothing is pending the whole read phase is
        // skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is androidVersion's bit 0x1 plus the model bit 0x20 and the invalidate bit
            // 0x40. If only the Android version changed, the flags are 0x1, so this group and the
            // mboundView3 write run and the other four reads are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAndroidVersion()
                        viewModelAndroidVersion = viewModel.getAndroidVersion();
                    }
                    // Registering even null moves slot 0 off a field that belonged to a previous
                    // model.
                    updateRegistration(0, viewModelAndroidVersion);


                    if (viewModelAndroidVersion != null) {
                        // read viewModel.androidVersion.get()
                        viewModelAndroidVersionGet = viewModelAndroidVersion.get();
                    }
            }
            // 0x60 has no field bit because the listener depends only on which model is set.
            if ((dirtyFlags & 0x60L) != 0) {


                    // The listener is created lazily once and reused, and setValue points it at
                    // the current model. With a null model the local stays null, which later
                    // clears the click handler.
                    if (viewModel != null) {
                        // read viewModel::onEmailClicked
                        viewModelOnEmailClickedAndroidViewViewOnClickListener = (((mViewModelOnEmailClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnEmailClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnEmailClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Same pattern for device, slot 1, bit 0x2.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDevice()
                        viewModelDevice = viewModel.getDevice();
                    }
                    updateRegistration(1, viewModelDevice);


                    if (viewModelDevice != null) {
                        // read viewModel.device.get()
                        viewModelDeviceGet = viewModelDevice.get();
                    }
            }
            // Same for zombieLink, slot 2, bit 0x4.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getZombieLink()
                        viewModelZombieLink = viewModel.getZombieLink();
                    }
                    updateRegistration(2, viewModelZombieLink);


                    if (viewModelZombieLink != null) {
                        // read viewModel.zombieLink.get()
                        viewModelZombieLinkGet = viewModelZombieLink.get();
                    }
            }
            // Same for subscription, slot 3, bit 0x8.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubscription()
                        viewModelSubscription = viewModel.getSubscription();
                    }
                    updateRegistration(3, viewModelSubscription);


                    if (viewModelSubscription != null) {
                        // read viewModel.subscription.get()
                        viewModelSubscriptionGet = viewModelSubscription.get();
                    }
            }
            // Same for appVersion, slot 4, bit 0x10.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAppVersion()
                        viewModelAppVersion = viewModel.getAppVersion();
                    }
                    updateRegistration(4, viewModelAppVersion);


                    if (viewModelAppVersion != null) {
                        // read viewModel.appVersion.get()
                        viewModelAppVersionGet = viewModelAppVersion.get();
                    }
            }
        }
        // Each write repeats its group's mask, so a view is written only when its value was reread
        // above; a skipped group's null local is never applied.
        if ((dirtyFlags & 0x70L) != 0) {

            // A null string leaves the view showing empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAppVersionGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDeviceGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAndroidVersionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelZombieLinkGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSubscriptionGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null listener here removes any earlier click handler from the layout.
            this.mboundView6.setOnClickListener(viewModelOnEmailClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is reassigned on each pass that includes
         * 0x60.
         */
        private com.dalralix.zombies5ktraining.app.support.support.SupportViewModel value;
        /**
         * Returning null for a null model lets the caller install no listener rather than one
         * holding null.
         */
        public OnClickListenerImpl setValue(com.dalralix.zombies5ktraining.app.support.support.SupportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setValue only with a non-null
            // model and installs only a non-null return.
            this.value.onEmailClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.androidVersion
        flag 1 (0x2L): viewModel.device
        flag 2 (0x4L): viewModel.zombieLink
        flag 3 (0x8L): viewModel.subscription
        flag 4 (0x10L): viewModel.appVersion
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
