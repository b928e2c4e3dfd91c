/*
 * Copies RunEventViewModel properties into the row views. Each observed property owns one bit of
 * mDirtyFlags: 0x1 for the whole view model, 0x2 imageResourceId, 0x4 maxTitleLines, 0x8 title,
 * 0x10 subtitle, 0x20 showSubtitle and 0x40 footerText, with 0x80 for a full invalidation.
 * setViewModel and onFieldChange only set bits and request a rebind. executeBindings later takes
 * and clears the bits and updates only the views whose mask intersects them.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.BR;

public class ListItemRunEventBindingImpl extends ListItemRunEventBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set so that nothing is skipped before the constructor's invalidateAll
   * replaces the value with 0x80.
   */
  private long mDirtyFlags = -1L;

  public ListItemRunEventBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings walks the inflated tree and fills a five-slot array with the tagged views; there
    // are no included layouts or extra id lookups, so both static tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListItemRunEventBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The slot indices come from the layout's binding tags: 0 is the row container, 1 the icon, 2
    // the title, 3 the caption and 4 the timestamp. One local field slot is reserved for observing
    // the view model.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find the views, then tags the root so that a later
    // bind() on that view can find this binding.
    this.eventRow.setTag(null);
    this.rowCaption.setTag(null);
    this.rowIcon.setTag(null);
    this.rowTimestamp.setTag(null);
    this.rowTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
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
    if (BR.viewModel == variableId) {
      setViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.RunEventViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.run.ui.RunEventViewModel ViewModel) {
    // Moves the slot-0 listener from the previous view model to the new one, so its property
    // changes reach onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dalralix.zombies5ktraining.app.workout.run.ui.RunEventViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dalralix.zombies5ktraining.app.workout.run.ui.RunEventViewModel ViewModel, int fieldId) {
    // BR._all means every property changed, so it sets bit 0x1, which every mask in
    // executeBindings includes. Returning true makes the superclass schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.imageResourceId) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.maxTitleLines) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.title) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.subtitle) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.showSubtitle) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.footerText) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears it under the lock, so a change that arrives during this pass
    // sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelMaxTitleLines = 0;
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelSubtitle = null;
    boolean viewModelShowSubtitle = false;
    int iconImageResourceId = 0;
    int viewModelShowSubtitleViewVISIBLEViewGONE = 0;
    com.dalralix.zombies5ktraining.app.workout.run.ui.RunEventViewModel viewModel = mViewModel;
    java.lang.String viewModelFooterText = null;

    // Mask 0x83 covers a full invalidation, a view-model swap and imageResourceId. Example: a
    // title change sets 0x8. Because 0x8 & 0x83 is 0, the icon is left alone, while 0x8 & 0x89 is
    // non-zero, so only rowTitle's text is rewritten.
    if ((dirtyFlags & 0x83L) != 0) {

        if (viewModel != null) {
          // read viewModel.imageResourceId
          iconImageResourceId = viewModel.getImageResourceId();
        }
    }
    // Mask 0xa1 covers a full invalidation, a view-model swap and showSubtitle. False, which is
    // also the result with a null view model, maps to GONE, so a hidden caption takes no space in
    // the row.
    if ((dirtyFlags & 0xa1L) != 0) {

        if (viewModel != null) {
          // read viewModel.showSubtitle
          viewModelShowSubtitle = viewModel.getShowSubtitle();
        }
        if((dirtyFlags & 0xa1L) != 0) {
          if(viewModelShowSubtitle) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
        }

        // read viewModel.showSubtitle ? View.VISIBLE : View.GONE
        viewModelShowSubtitleViewVISIBLEViewGONE = (viewModelShowSubtitle) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x85L) != 0) {

        if (viewModel != null) {
          // read viewModel.maxTitleLines
          viewModelMaxTitleLines = viewModel.getMaxTitleLines();
        }
    }
    if ((dirtyFlags & 0x89L) != 0) {

        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
    }
    if ((dirtyFlags & 0x91L) != 0) {

        if (viewModel != null) {
          // read viewModel.subtitle
          viewModelSubtitle = viewModel.getSubtitle();
        }
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        if (viewModel != null) {
          // read viewModel.footerText
          viewModelFooterText = viewModel.getFooterText();
        }
    }
    if ((dirtyFlags & 0x91L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowCaption, viewModelSubtitle);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
        this.rowCaption.setVisibility(viewModelShowSubtitleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x83L) != 0) {
        com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setImageCompatResource(this.rowIcon, iconImageResourceId);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimestamp, viewModelFooterText);
    }
    if ((dirtyFlags & 0x85L) != 0) {
        this.rowTitle.setMaxLines(viewModelMaxTitleLines);
    }
    if ((dirtyFlags & 0x89L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowTitle, viewModelTitle);
    }
  }
}
