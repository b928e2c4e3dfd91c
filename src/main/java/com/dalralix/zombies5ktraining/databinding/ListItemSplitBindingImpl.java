/*
 * Shows one split row: a label plus a pace text whose layout weight comes from the view model. It
 * observes four objects in local slots: 0 splitLabel, 1 splitPace, 2 the view model and 3
 * barWeight, with dirty bits 0x1, 0x2, 0x4 and 0x8. Bit 0x20 marks a full invalidation.
 * executeBindings re-reads the fields from the current view model, re-registers the
 * ObservableFields, then pushes their values into the two text views and sets the pace view's
 * weight.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;

public class ListItemSplitBindingImpl extends ListItemSplitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * The value -1 keeps every bit set until invalidateAll in the constructor replaces it with 0x20.
   */
  private long mDirtyFlags = -1L;

  public ListItemSplitBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Collects three tagged views: index 0 is the LinearLayout root, 1 the label and 2 the pace
    // text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemSplitBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Reserves four observation slots, one for each object registered below; the nested
    // ObservableFields need their own slots because they notify separately from the view model.
    super(bindingComponent, root, 4
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    if (BR.R == variableId) {
      setR((com.dalralix.zombies5ktraining.R) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.complete.ListItemRunSplitViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setR(@Nullable com.dalralix.zombies5ktraining.R R) {
    // Only stores the value: unlike setViewModel, it sets no dirty bit and requests no rebind.
    this.mR = R;
  }

  @Override
  public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.run.ui.complete.ListItemRunSplitViewModel ViewModel) {
    // Slot 2 follows the view model itself. A swap sets bit 0x4, which all three masks in
    // executeBindings include, so every field is re-read from the new model.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Routes each change by its slot; when a handler returns true, the superclass schedules
    // executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSplitLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelSplitPace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.complete.ListItemRunSplitViewModel) object, fieldId);
      case 3 :
        return onChangeViewModelBarWeight((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all counts, because ObservableField reports its changes with BR._all.
   */
  private boolean onChangeViewModelSplitLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSplitLabel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSplitPace(androidx.databinding.ObservableField<java.lang.String> ViewModelSplitPace, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Any property id from the view model other than BR._all returns false and triggers nothing; the
   * shown values change only through the three ObservableField slots or a whole-object
   * notification.
   */
  private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.workout.run.ui.complete.ListItemRunSplitViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBarWeight(androidx.databinding.ObservableField<java.lang.Float> ViewModelBarWeight, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
      mDirtyFlags = 0;
    }
    com.dalralix.zombies5ktraining.app.workout.run.ui.complete.ListItemRunSplitViewModel viewModel = mViewModel;
    java.lang.String viewModelSplitLabelGet = null;
    androidx.databinding.ObservableField<java.lang.Float> viewModelBarWeight = null;
    float viewModelBarWeightGetViewDataBindingSafeUnboxViewModelBarWeightGet = 0f;
    androidx.databinding.ObservableField<java.lang.String> viewModelSplitPace = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSplitLabel = null;
    java.lang.String viewModelSplitPaceGet = null;

    // Mask 0x25 covers a full invalidation, a view-model swap and a splitLabel change. Example:
    // the label field notifies and slot 0 sets 0x1. Then 0x1 & 0x25 is non-zero, but 0x1 & 0x26
    // and 0x1 & 0x2c are zero, so only the label text is refreshed.
    if ((dirtyFlags & 0x25L) != 0) {

        if (viewModel != null) {
          // read viewModel.splitLabel
          viewModelSplitLabel = viewModel.splitLabel;
        }
        // Re-registering on each pass moves the slot-0 listener to whichever field the current
        // view model holds; with a null view model, passing null drops the old listener.
        updateRegistration(0, viewModelSplitLabel);


        if (viewModelSplitLabel != null) {
          // read viewModel.splitLabel.get()
          viewModelSplitLabelGet = viewModelSplitLabel.get();
        }
    }
    if ((dirtyFlags & 0x26L) != 0) {

        if (viewModel != null) {
          // read viewModel.splitPace
          viewModelSplitPace = viewModel.splitPace;
        }
        updateRegistration(1, viewModelSplitPace);


        if (viewModelSplitPace != null) {
          // read viewModel.splitPace.get()
          viewModelSplitPaceGet = viewModelSplitPace.get();
        }
    }
    if ((dirtyFlags & 0x2cL) != 0) {

        if (viewModel != null) {
          // read viewModel.barWeight
          viewModelBarWeight = viewModel.barWeight;
        }
        updateRegistration(3, viewModelBarWeight);


        // safeUnbox turns a null Float into 0f, so an unset weight gives weight 0 instead of a
        // NullPointerException.
        if (viewModelBarWeight != null) {
          // read viewModel.barWeight.get()
          viewModelBarWeightGetViewDataBindingSafeUnboxViewModelBarWeightGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBarWeight.get());
        }
    }
    if ((dirtyFlags & 0x25L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSplitLabelGet);
    }
    if ((dirtyFlags & 0x26L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSplitPaceGet);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        // Applies the weight to the pace view, mboundView2, through a static adapter on the view
        // model class.
        com.dalralix.zombies5ktraining.app.workout.run.ui.complete.ListItemRunSplitViewModel.setLayoutWeight(this.mboundView2, viewModelBarWeightGetViewDataBindingSafeUnboxViewModelBarWeightGet);
    }
  }
}
