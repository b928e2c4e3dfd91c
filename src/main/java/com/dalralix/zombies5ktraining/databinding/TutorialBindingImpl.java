/*
 * Binds a TutorialViewModel to the tutorial screen: two images, one odd and one even, six page
 * dots, a RecyclerView of tutorial items, and a bottom margin on the dot row and the list.
 * Observable fields of the view model are registered into listener slots 0 to 5, and slot n's
 * change callback sets dirty bit 1 << n. Bit 0x40 marks a full invalidation. Each change then
 * calls requestRebind, which later runs executeBindings. That method takes and clears the bits
 * under the lock, re-reads only the groups whose masks match, and pushes the results into the
 * views. setViewModel must be called before any field reaches the views; until then every value
 * binds as null, 0 or false.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.utils.BindingAdapters;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Adds the views that the base binding does not expose. mboundView4 to mboundView9 are the six
 * page dots, in page order 0 to 5.
 */
public class TutorialBindingImpl extends TutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so there are no included layouts and no views found by id alone.
        // mapBindings locates every bound view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each dot gets dot_page_dark when the page value equals its index and dot_page_light
     * otherwise.
     */
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.widget.ImageView mboundView7;
    private final android.widget.ImageView mboundView8;
    private final android.widget.ImageView mboundView9;

    public TutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 11-slot array by tag index: 0 root, 1 imageOdd,
        // 2 imageEven, 3 dotLayout, 4 to 9 the dots, 10 the RecyclerView. The casts in the private
        // constructor depend on exactly this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable listener slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // The tags were needed only to find the views during mapping, so they are cleared once
        // each view is held in a field.
        this.dotLayout.setTag(null);
        this.imageEven.setTag(null);
        this.imageOdd.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tutorialRecyclerView.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this object.
        setRootTag(root);
        // Runs last, so the first executeBindings sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 belongs to no observable slot, yet every mask in executeBindings
                // contains it. A full invalidation therefore re-reads and rewrites every binding.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialViewModel ViewModel) {
        // Moves listener slot 5 from the previous view model to the new one, or just releases it
        // when ViewModel is null. After that, notifications from the old instance no longer mark
        // this binding dirty.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every mask, so a new view model causes all fields to be re-read
            // and slots 0 to 4 to be re-pointed at its fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change from observable slot n to dirty bit 1 << n. Only BR._all, which an
     * ObservableField sends on set, counts as a change; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDrawableIdOdd((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelDrawableIdEven((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelBottomNavBarSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelPage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Example: setting the page ObservableField notifies slot 4, which sets 0x10. In
     * executeBindings only the masks that contain 0x10 match, namely 0x70, so only the six dots
     * are recomputed.
     */
    private boolean onChangeViewModelDrawableIdOdd(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDrawableIdOdd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 watches the items list itself. A list change sets 0x2, which matches mask 0x62 and
     * re-runs setAdapter with the current list.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawableIdEven(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDrawableIdEven, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomNavBarSize(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBottomNavBarSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialViewModel ViewModel, int fieldId) {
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
            // The flags are copied and zeroed in one locked step. A change that arrives while the
            // views are being updated sets fresh bits and triggers another rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. If it is null, every local below keeps its null, 0 or false
        // default, and those defaults are what get bound.
        com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel> viewModelItems = null;
        ObservableField<Integer> viewModelDrawableIdOdd = null;
        ObservableField<Integer> viewModelBottomNavBarSize = null;
        ObservableField<Integer> viewModelDrawableIdEven = null;
        ObservableField<Integer> viewModelPage = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialItemViewModel> viewModelAdapter = null;
        OnItemBind viewModelItemView = null;
        LinearLayoutManager viewModelLayoutManager = null;
        int viewModelDrawableIdOddGetSafeUnbox = 0;
        int viewModelDrawableIdEvenGetSafeUnbox = 0;
        int viewModelBottomNavBarSizeGetSafeUnbox = 0;
        int viewModelPageGetSafeUnbox = 0;
        Drawable mboundView4Drawable = null;
        Drawable mboundView5Drawable = null;
        Drawable mboundView6Drawable = null;
        Drawable mboundView7Drawable = null;
        Drawable mboundView8Drawable = null;
        Drawable mboundView9Drawable = null;

        // 0x7f covers bits 0 to 6, meaning any observable slot or a full invalidation.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The layout manager has no listener slot. It is re-read only when the view model is
            // replaced (0x20) or everything is invalidated (0x40).
            if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {
                    // read ViewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
            }
            // Mask 0x61 combines drawableIdOdd's own bit 0x1 with the view-model and
            // full-invalidation bits.
            if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.drawableIdOdd
                            viewModelDrawableIdOdd = viewModel.getDrawableIdOdd();
                        }
                        // This is called even when the field is null, so a listener left on a
                        // previous view model's field is released.
                        updateRegistration(0, viewModelDrawableIdOdd);


                        // read ViewModel.drawableIdOdd.get()
                        viewModelDrawableIdOddGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelDrawableIdOdd != null ? viewModelDrawableIdOdd.get() : null);
            }
            // items, adapter and itemView are read together, but only items has a slot. A new
            // adapter or itemView therefore reaches the list only when items changes, the view
            // model is replaced, or everything is invalidated.
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.items
                            viewModelItems = viewModel.getItems();
                            // read ViewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                            // read ViewModel.itemView
                            viewModelItemView = viewModel.getItemView();
                        }
                        updateRegistration(1, viewModelItems);
            }
            // Mask 0x64: drawableIdEven's bit 0x4, plus the view-model and full-invalidation bits.
            if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.drawableIdEven
                            viewModelDrawableIdEven = viewModel.getDrawableIdEven();
                        }
                        updateRegistration(2, viewModelDrawableIdEven);


                        // read ViewModel.drawableIdEven.get()
                        viewModelDrawableIdEvenGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelDrawableIdEven != null ? viewModelDrawableIdEven.get() : null);
            }
            // Mask 0x68: bottomNavBarSize's bit 0x8, plus the view-model and full-invalidation
            // bits. A null size unboxes to 0.
            if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.bottomNavBarSize
                            viewModelBottomNavBarSize = viewModel.getBottomNavBarSize();
                        }
                        updateRegistration(3, viewModelBottomNavBarSize);


                        // read ViewModel.bottomNavBarSize.get()
                        viewModelBottomNavBarSizeGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelBottomNavBarSize != null ? viewModelBottomNavBarSize.get() : null);
            }
            // Mask 0x70 recomputes all six dots from one page value. Example: page 2 makes
            // mboundView6 dark and the other five light. A null page unboxes to 0 and darkens
            // mboundView4, and a page outside 0 to 5, such as 6, leaves every dot light.
            if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.page
                            viewModelPage = viewModel.getPage();
                        }
                        updateRegistration(4, viewModelPage);


                        // read ViewModel.page.get()
                        viewModelPageGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelPage != null ? viewModelPage.get() : null);

                        // read ViewModel.page.get() == 3
                        boolean viewModelPageGet3 = viewModelPageGetSafeUnbox == 3;
                        // read ViewModel.page.get() == 2
                        boolean viewModelPageGet2 = viewModelPageGetSafeUnbox == 2;
                        // read ViewModel.page.get() == 1
                        boolean viewModelPageGet1 = viewModelPageGetSafeUnbox == 1;
                        // read ViewModel.page.get() == 5
                        boolean viewModelPageGet5 = viewModelPageGetSafeUnbox == 5;
                        // read ViewModel.page.get() == 0
                        boolean viewModelPageGet0 = viewModelPageGetSafeUnbox == 0;
                        // read ViewModel.page.get() == 4
                        boolean viewModelPageGet4 = viewModelPageGetSafeUnbox == 4;

                        if((dirtyFlags & 0x70L) != 0) {
                            if(viewModelPageGet3) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        if((dirtyFlags & 0x70L) != 0) {
                            if(viewModelPageGet2) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        if((dirtyFlags & 0x70L) != 0) {
                            if(viewModelPageGet1) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        if((dirtyFlags & 0x70L) != 0) {
                            if(viewModelPageGet5) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        if((dirtyFlags & 0x70L) != 0) {
                            if(viewModelPageGet0) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                        if((dirtyFlags & 0x70L) != 0) {
                            if(viewModelPageGet4) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        // read ViewModel.page.get() == 3 ? @drawable/dot_page_dark : @drawable/dot_page_light
                        mboundView7Drawable = viewModelPageGet3 ? AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.dot_page_dark) : AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.dot_page_light);
                        // read ViewModel.page.get() == 2 ? @drawable/dot_page_dark : @drawable/dot_page_light
                        mboundView6Drawable = viewModelPageGet2 ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.dot_page_dark) : AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.dot_page_light);
                        // read ViewModel.page.get() == 1 ? @drawable/dot_page_dark : @drawable/dot_page_light
                        mboundView5Drawable = viewModelPageGet1 ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.dot_page_dark) : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.dot_page_light);
                        // read ViewModel.page.get() == 5 ? @drawable/dot_page_dark : @drawable/dot_page_light
                        mboundView9Drawable = viewModelPageGet5 ? AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.dot_page_dark) : AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.dot_page_light);
                        // read ViewModel.page.get() == 0 ? @drawable/dot_page_dark : @drawable/dot_page_light
                        mboundView4Drawable = viewModelPageGet0 ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.dot_page_dark) : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.dot_page_light);
                        // read ViewModel.page.get() == 4 ? @drawable/dot_page_dark : @drawable/dot_page_light
                        mboundView8Drawable = viewModelPageGet4 ? AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.dot_page_dark) : AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.dot_page_light);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The dot row and the RecyclerView both receive the same bottom margin value, so they
            // move together when bottomNavBarSize changes.
            BindingAdapters.setLayoutMarginBottom(this.dotLayout, viewModelBottomNavBarSizeGetSafeUnbox);
            BindingAdapters.setLayoutMarginBottom(this.tutorialRecyclerView, viewModelBottomNavBarSizeGetSafeUnbox);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            BindingAdapters.setImageCompatResource(this.imageEven, viewModelDrawableIdEvenGetSafeUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // imageOdd and imageEven are updated independently, each only when its own field, the
            // view model or a full invalidation is dirty.
            BindingAdapters.setImageCompatResource(this.imageOdd, viewModelDrawableIdOddGetSafeUnbox);
        }
        // All six dots are reassigned together, because a change of page can switch the dark dot
        // from one view to another.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, mboundView7Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, mboundView8Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, mboundView9Drawable);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null view model here passes a null layout manager to the RecyclerView.
            this.tutorialRecyclerView.setLayoutManager(viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // toItemBinding turns the view model's OnItemBind into the item binding that the
            // library uses. It is passed with the items list and the view model's adapter, while
            // the three trailing nulls leave item ids, the view holder factory and the diff
            // configuration unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.tutorialRecyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemView), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
