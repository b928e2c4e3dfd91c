/*
 * Binds one DetailListItemViewModel's text to a single TextView inside a LinearLayout. The text is
 * shown as given, the view is hidden when the value is null, and a fixed font is applied. The
 * dirty mask has three bits: text change 0x1, new model 0x2 and full refresh 0x4. Setters and the
 * change handler set bits under the lock, and executeBindings takes the mask, re-reads the text
 * field and updates the view.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalralix.zombies5ktraining.BR;

public class WorkoutDetailRepetitionItemBindingImpl extends WorkoutDetailRepetitionItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The only view bound to data. It receives text, visibility and font.
   */
  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  };

  public WorkoutDetailRepetitionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects two tagged views, the root and the TextView, but only one observable
    // slot is passed on, for the text field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WorkoutDetailRepetitionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with the full-refresh bit. The next pass sets text and visibility
        // and reapplies the font.
        mDirtyFlags = 0x4L;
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
    // Only this variable id is recognised, the same id passed to notifyPropertyChanged. Other ids
    // return false.
    if (BR.listItemRepetitionViewModel == variableId) {
      setListItemRepetitionViewModel((com.dalralix.zombies5ktraining.app.workout.ui.detail.DetailListItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListItemRepetitionViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.ui.detail.DetailListItemViewModel ListItemRepetitionViewModel) {
    this.mListItemRepetitionViewModel = ListItemRepetitionViewModel;
    synchronized(this) {
      // 0x2 lies inside the 0x7 mask, so the next pass reads the new model's text, but the font is
      // not reapplied.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listItemRepetitionViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeListItemRepetitionViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 is the only slot, and any other localFieldId in onFieldChange returns false.
   */
  private boolean onChangeListItemRepetitionViewModelText(androidx.databinding.ObservableField<java.lang.String> ListItemRepetitionViewModelText, int fieldId) {
    // Only a whole-value change (BR._all) marks the text dirty.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    int listItemRepetitionViewModelEmptyMboundView1Visible = 0;
    com.dalralix.zombies5ktraining.app.workout.ui.detail.DetailListItemViewModel listItemRepetitionViewModel = mListItemRepetitionViewModel;
    java.lang.String listItemRepetitionViewModelTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> listItemRepetitionViewModelText = null;

    // The mask holds only bits inside 0x7, so every pass with a dirty bit reads the text. Only the
    // font step is limited to a full refresh.
    if ((dirtyFlags & 0x7L) != 0) {



            if (listItemRepetitionViewModel != null) {
                // read listItemRepetitionViewModel.text
                listItemRepetitionViewModelText = listItemRepetitionViewModel.getText();
            }
            // Moves slot 0's listener to the text field the model holds now, or clears it when the
            // model or the field is null.
            updateRegistration(0, listItemRepetitionViewModelText);


            if (listItemRepetitionViewModelText != null) {
                // read listItemRepetitionViewModel.text.get()
                listItemRepetitionViewModelTextGet = listItemRepetitionViewModelText.get();
            }


            // read listItemRepetitionViewModel.text.get() == null
            boolean listItemRepetitionViewModelTextJavaLangObjectNull = false;

            // For example, null text, from a null model, field or value, gives GONE. An empty
            // string is not null, so the view stays VISIBLE and shows nothing.
            listItemRepetitionViewModelTextJavaLangObjectNull = (listItemRepetitionViewModelTextGet) == (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (listItemRepetitionViewModelTextJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read listItemRepetitionViewModel.text.get() == null ? View.GONE : View.VISIBLE
                listItemRepetitionViewModelEmptyMboundView1Visible = ((listItemRepetitionViewModelTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Text and visibility are set together, so a view hidden for null text becomes visible
        // again as soon as a non-null value arrives.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, listItemRepetitionViewModelTextGet);
        this.mboundView1.setVisibility(listItemRepetitionViewModelEmptyMboundView1Visible);
    }
    // Runs only on a full refresh. A new model or a text change leaves the font as it is.
    if ((dirtyFlags & 0x4L) != 0) {

        com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.mboundView1, "courier_bold");
    }
  }
  /**
   * flag mapping
   *   flag 0 (0x1L): listItemRepetitionViewModel.text
   *   flag 1 (0x2L): listItemRepetitionViewModel
   *   flag 2 (0x4L): null
   *   flag 3 (0x8L): listItemRepetitionViewModel.text.get() == null ? View.GONE : View.VISIBLE
   *   flag 4 (0x10L): listItemRepetitionViewModel.text.get() == null ? View.GONE : View.VISIBLE
   * flag mapping end*/
}
