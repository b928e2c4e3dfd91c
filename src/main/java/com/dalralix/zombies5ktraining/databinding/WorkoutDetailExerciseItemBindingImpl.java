/*
 * Wires the five observable fields of a DetailListItemViewModel to one row: duration text, a
 * duration icon, unit text, title text and title colour, plus fixed fonts. A long dirty mask
 * records what changed. The change handlers, the model setter and invalidateAll each set their own
 * bits under the object lock, and requestRebind schedules a pass. executeBindings then takes and
 * clears the mask, re-reads only the parts whose bits are set and pushes them to the views.
 * Re-reading a field also moves this binding's listener onto the field object the model holds now,
 * so later changes arrive through onFieldChange.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dalralix.zombies5ktraining.BR;

public class WorkoutDetailExerciseItemBindingImpl extends WorkoutDetailExerciseItemBinding {

  /**
   * Null for both tells mapBindings there are no included layouts and no views to look up by id
   * alone.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * The row's root ConstraintLayout, kept so its tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bits 0x1 to 0x10 each mark one observable field, 0x20 marks a new model, and 0x40 a full
   * refresh. Starting at -1 sets every bit until the constructor's invalidateAll narrows the mask
   * to 0x40.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  };

  /**
   * mapBindings walks the inflated tree and collects the five tagged views into an array indexed
   * by tag.
   */
  public WorkoutDetailExerciseItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WorkoutDetailExerciseItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // 5 is the number of observable slots, one per ObservableField. The array follows the
      // layout's tag order, so duration is index 2 and title is index 4.
      super(bindingComponent, root, 5
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    // The tags mapBindings matched on are cleared once the views are held in fields.
    this.exerciseItemDuration.setTag(null);
    this.exerciseItemTitle.setTag(null);
    this.imageView2.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView3.setTag(null);
    // setRootTag links the root view to this binding, and invalidateAll then schedules the first
    // full bind.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Overwrites the mask with 0x40 rather than adding to it. Every mask executeBindings tests
   * includes 0x40, so the next pass redoes all the views, fonts included.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /**
   * True while any bit is set, from the time invalidateAll, a setter or a field change sets one
   * until executeBindings clears the mask.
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
    // Only this variable id is recognised, the same id passed to notifyPropertyChanged. Any other
    // id returns false and changes nothing.
    if (BR.listItemExerciseViewModel == variableId) {
      setListItemExerciseViewModel((com.dalralix.zombies5ktraining.app.workout.ui.detail.DetailListItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets 0x20, which is part of every per-field mask, so the next pass re-reads all five fields of
   * the new model and moves every listener. The fonts are tied only to 0x40 and are not reapplied.
   * A null model leaves every read value null or 0.
   */
  @Override
  public void setListItemExerciseViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.ui.detail.DetailListItemViewModel ListItemExerciseViewModel) {
    this.mListItemExerciseViewModel = ListItemExerciseViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.listItemExerciseViewModel);
    super.requestRebind();
  }

  /**
   * localFieldId is the slot given to updateRegistration, numbered 0 to 4 in the order duration,
   * durationImage, durationUnit, text, textColor. Any other slot returns false, and nothing is
   * rebound.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeListItemExerciseViewModelDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeListItemExerciseViewModelDurationImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeListItemExerciseViewModelDurationUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeListItemExerciseViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeListItemExerciseViewModelTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all, a change of the whole value, marks the slot dirty; true tells the caller to
   * rebind. The four handlers below follow the same rule, each with its own bit.
   */
  private boolean onChangeListItemExerciseViewModelDuration(androidx.databinding.ObservableField<java.lang.String> ListItemExerciseViewModelDuration, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListItemExerciseViewModelDurationImage(androidx.databinding.ObservableField<java.lang.Integer> ListItemExerciseViewModelDurationImage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListItemExerciseViewModelDurationUnit(androidx.databinding.ObservableField<java.lang.String> ListItemExerciseViewModelDurationUnit, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListItemExerciseViewModelText(androidx.databinding.ObservableField<java.lang.String> ListItemExerciseViewModelText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListItemExerciseViewModelTextColor(androidx.databinding.ObservableField<java.lang.Integer> ListItemExerciseViewModelTextColor, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and zeroed under the lock. A change that arrives while the views are
    // being updated therefore sets a fresh bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int listItemExerciseViewModelDurationImageGet = 0;
    int listItemExerciseViewModelTextColorGet = 0;
    com.dalralix.zombies5ktraining.app.workout.ui.detail.DetailListItemViewModel listItemExerciseViewModel = mListItemExerciseViewModel;
    androidx.databinding.ObservableField<java.lang.String> listItemExerciseViewModelDuration = null;
    java.lang.String listItemExerciseViewModelDurationUnitGet1 = null;
    java.lang.String listItemExerciseViewModelTextGet1 = null;
    java.lang.Integer listItemExerciseViewModelDurationImageGet1 = null;
    java.lang.String listItemExerciseViewModelDurationGet1 = null;
    java.lang.Integer listItemExerciseViewModelTextColorGet1 = null;
    androidx.databinding.ObservableField<java.lang.Integer> listItemExerciseViewModelTextColor = null;
    androidx.databinding.ObservableField<java.lang.Integer> listItemExerciseViewModelDurationImage = null;
    androidx.databinding.ObservableField<java.lang.String> listItemExerciseViewModelDurationUnit = null;
    androidx.databinding.ObservableField<java.lang.String> listItemExerciseViewModelText = null;

    // 0x7f covers all seven bits, and each inner test is 0x60 plus one field bit. A full refresh
    // or a new model reads every field, while a single ObservableField change reads only its own.
    if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (listItemExerciseViewModel != null) {
                        // read listItemExerciseViewModel.duration
                        listItemExerciseViewModelDuration = listItemExerciseViewModel.getDuration();
                    }
                    // Points slot 0 at the current duration field, dropping the listener on any
                    // earlier field object. With a null model the value is null and the slot is
                    // left without a field.
                    updateRegistration(0, listItemExerciseViewModelDuration);


                    if (listItemExerciseViewModelDuration != null) {
                        // read listItemExerciseViewModel.duration.get()
                        listItemExerciseViewModelDurationGet1 = listItemExerciseViewModelDuration.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (listItemExerciseViewModel != null) {
                        // read listItemExerciseViewModel.durationImage
                        listItemExerciseViewModelDurationImage = listItemExerciseViewModel.getDurationImage();
                    }
                    updateRegistration(1, listItemExerciseViewModelDurationImage);


                    // A null Integer, from a null model, field or value, is unboxed to 0 just
                    // below. That 0 is what setImageCompatResource receives.
                    if (listItemExerciseViewModelDurationImage != null) {
                        // read listItemExerciseViewModel.durationImage.get()
                        listItemExerciseViewModelDurationImageGet1 = listItemExerciseViewModelDurationImage.get();
                    }


                // read ViewDataBinding.safeUnbox(listItemExerciseViewModel.durationImage.get())
                listItemExerciseViewModelDurationImageGet = androidx.databinding.ViewDataBinding.safeUnbox(listItemExerciseViewModelDurationImageGet1);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (listItemExerciseViewModel != null) {
                        // read listItemExerciseViewModel.durationUnit
                        listItemExerciseViewModelDurationUnit = listItemExerciseViewModel.getDurationUnit();
                    }
                    updateRegistration(2, listItemExerciseViewModelDurationUnit);


                    if (listItemExerciseViewModelDurationUnit != null) {
                        // read listItemExerciseViewModel.durationUnit.get()
                        listItemExerciseViewModelDurationUnitGet1 = listItemExerciseViewModelDurationUnit.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (listItemExerciseViewModel != null) {
                        // read listItemExerciseViewModel.text
                        listItemExerciseViewModelText = listItemExerciseViewModel.getText();
                    }
                    updateRegistration(3, listItemExerciseViewModelText);


                    if (listItemExerciseViewModelText != null) {
                        // read listItemExerciseViewModel.text.get()
                        listItemExerciseViewModelTextGet1 = listItemExerciseViewModelText.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (listItemExerciseViewModel != null) {
                        // read listItemExerciseViewModel.textColor
                        listItemExerciseViewModelTextColor = listItemExerciseViewModel.getTextColor();
                    }
                    updateRegistration(4, listItemExerciseViewModelTextColor);


                    // Unboxed as for the icon, so a missing colour becomes 0, which setTextColor
                    // applies as fully transparent.
                    if (listItemExerciseViewModelTextColor != null) {
                        // read listItemExerciseViewModel.textColor.get()
                        listItemExerciseViewModelTextColorGet1 = listItemExerciseViewModelTextColor.get();
                    }


                // read ViewDataBinding.safeUnbox(listItemExerciseViewModel.textColor.get())
                listItemExerciseViewModelTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(listItemExerciseViewModelTextColorGet1);
            }
    }
    // For example, a change to duration alone sets 0x1, so only this block and its read above run.
    // The title, colour, icon and unit views are not touched.
    if ((dirtyFlags & 0x61L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseItemDuration, listItemExerciseViewModelDurationGet1);
    }
    // Fonts depend on nothing in the model, so they are applied only on a full refresh (0x40) and
    // never when the model is swapped.
    if ((dirtyFlags & 0x40L) != 0) {

        com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.exerciseItemDuration, "veneer");
        com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.exerciseItemTitle, "veneer");
        com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.textView3, "veneer");
    }
    if ((dirtyFlags & 0x68L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseItemTitle, listItemExerciseViewModelTextGet1);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        this.exerciseItemTitle.setTextColor(listItemExerciseViewModelTextColorGet);
    }
    // The resource id may be 0 when the model or value is missing, and it is passed on unchanged.
    if ((dirtyFlags & 0x62L) != 0) {

        com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageCompatResource(this.imageView2, listItemExerciseViewModelDurationImageGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, listItemExerciseViewModelDurationUnitGet1);
    }
  }
  /**
   * flag mapping
   *   flag 0 (0x1L): listItemExerciseViewModel.duration
   *   flag 1 (0x2L): listItemExerciseViewModel.durationImage
   *   flag 2 (0x4L): listItemExerciseViewModel.durationUnit
   *   flag 3 (0x8L): listItemExerciseViewModel.text
   *   flag 4 (0x10L): listItemExerciseViewModel.textColor
   *   flag 5 (0x20L): listItemExerciseViewModel
   *   flag 6 (0x40L): null
   * flag mapping end*/
}
