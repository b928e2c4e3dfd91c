/*
 * Fills a week progress row from a ListItemWeekProgressViewModel: a ConstraintLayout holding a
 * title, three workout marker views and three completion TextViews, driven by seven observable
 * fields on the model. Setting the model, or a change in one of its fields, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, re-reads only the
 * fields whose masks match, moves its listeners onto them, and applies text and visibility, plus
 * fonts on a full invalidation only. Boolean fields become VISIBLE or GONE, with null read as
 * false. All flag access happens inside synchronized(this).
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;

public class ListItemProgressReportWeekBindingImpl extends ListItemProgressReportWeekBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_report_week_underline, 7);
        sViewsWithIds.put(R.id.progress_report_week_workout2, 8);
    }
    /**
     * The root ConstraintLayout, taken from bindings[0]; this class keeps it only to clear its
     * tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemProgressReportWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total number of views to collect: seven found by tag plus the two found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemProgressReportWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of listener slots, 0 to 7. The casts follow the superclass's parameter
        // order, not the index order: title 1, underline 7, workout1 2, workout1Complete 3,
        // workout2 8, workout2Complete 4, workout3 5, workout3Complete 6.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the seven tag-found views are cleared; the underline and workout2 marker, found by
        // id, keep their tags.
        this.progressReportWeekTitle.setTag(null);
        this.progressReportWeekWorkout1.setTag(null);
        this.progressReportWeekWorkout1Complete.setTag(null);
        this.progressReportWeekWorkout2Complete.setTag(null);
        this.progressReportWeekWorkout3.setTag(null);
        this.progressReportWeekWorkout3Complete.setTag(null);
        setRootTag(root);
        // Sets flag 0x100, which is in every mask below, so the first pass writes every field and
        // also applies the fonts, which run only on that flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 alone is enough, since each apply mask (0x109, 0x10a, 0x10c,
                // 0x118, 0x128, 0x148, 0x188 and 0x100) contains it.
                mDirtyFlags = 0x100L;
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
        if (BR.progressWeekViewModel == variableId) {
            setProgressWeekViewModel((com.dalralix.zombies5ktraining.app.progress.ui.ListItemWeekProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressWeekViewModel(@Nullable com.dalralix.zombies5ktraining.app.progress.ui.ListItemWeekProgressViewModel ProgressWeekViewModel) {
        // The model uses slot 3 and bit 0x8. Every field mask contains 0x8, so a new model
        // re-reads all seven fields. Bit 0x100 is not set, so the fonts are not applied again.
        updateRegistration(3, ProgressWeekViewModel);
        this.mProgressWeekViewModel = ProgressWeekViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progressWeekViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets bit 1 << slot. For example, slot 5, weekTitle, sets 0x20, which only mask
        // 0x128 tests, so only the title text is redone.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressWeekViewModelHasWorkout3((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProgressWeekViewModelWorkout2Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProgressWeekViewModelHasWorkout1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeProgressWeekViewModel((com.dalralix.zombies5ktraining.app.progress.ui.ListItemWeekProgressViewModel) object, fieldId);
            case 4 :
                return onChangeProgressWeekViewModelIsWorkout1Complete((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeProgressWeekViewModelWeekTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeProgressWeekViewModelIsWorkout3Complete((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeProgressWeekViewModelIsWorkout2Complete((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 appears only in mask 0x109, so a hasWorkout3 change recomputes just the workout3
     * marker's visibility.
     */
    private boolean onChangeProgressWeekViewModelHasWorkout3(androidx.databinding.ObservableField<java.lang.Boolean> ProgressWeekViewModelHasWorkout3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears only in 0x10a, which sets the text of the workout2 completion view.
     */
    private boolean onChangeProgressWeekViewModelWorkout2Text(androidx.databinding.ObservableField<java.lang.String> ProgressWeekViewModelWorkout2Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears only in 0x10c, which sets the workout1 marker's visibility.
     */
    private boolean onChangeProgressWeekViewModelHasWorkout1(androidx.databinding.ObservableField<java.lang.Boolean> ProgressWeekViewModelHasWorkout1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change on the model sets the same bit as the setter, so all seven fields are
     * re-read.
     */
    private boolean onChangeProgressWeekViewModel(com.dalralix.zombies5ktraining.app.progress.ui.ListItemWeekProgressViewModel ProgressWeekViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives mask 0x118, which sets the workout1 completion view's visibility.
     */
    private boolean onChangeProgressWeekViewModelIsWorkout1Complete(androidx.databinding.ObservableField<java.lang.Boolean> ProgressWeekViewModelIsWorkout1Complete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives mask 0x128, which sets the title text.
     */
    private boolean onChangeProgressWeekViewModelWeekTitle(androidx.databinding.ObservableField<java.lang.String> ProgressWeekViewModelWeekTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives mask 0x148, which sets the workout3 completion view's visibility.
     */
    private boolean onChangeProgressWeekViewModelIsWorkout3Complete(androidx.databinding.ObservableField<java.lang.Boolean> ProgressWeekViewModelIsWorkout3Complete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives mask 0x188, which sets the workout2 completion view's visibility.
     */
    private boolean onChangeProgressWeekViewModelIsWorkout2Complete(androidx.databinding.ObservableField<java.lang.Boolean> ProgressWeekViewModelIsWorkout2Complete, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during the pass sets new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are overwritten only inside the matching branch. Each apply step below
        // tests the same mask as its read, so a default is never written to a view.
        int progressWeekViewModelHasWorkout3VisibleGone = 0;
        java.lang.Boolean progressWeekViewModelHasWorkout3Get = null;
        boolean progressWeekViewModelHasWorkout3Unboxed = false;
        androidx.databinding.ObservableField<java.lang.Boolean> progressWeekViewModelHasWorkout3 = null;
        java.lang.String progressWeekViewModelWorkout2TextGet = null;
        androidx.databinding.ObservableField<java.lang.String> progressWeekViewModelWorkout2Text = null;
        int progressWeekViewModelHasWorkout1VisibleGone = 0;
        java.lang.Boolean progressWeekViewModelHasWorkout1Get = null;
        boolean progressWeekViewModelHasWorkout1Unboxed = false;
        androidx.databinding.ObservableField<java.lang.Boolean> progressWeekViewModelHasWorkout1 = null;
        com.dalralix.zombies5ktraining.app.progress.ui.ListItemWeekProgressViewModel progressWeekViewModel = mProgressWeekViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> progressWeekViewModelIsWorkout1Complete = null;
        java.lang.Boolean progressWeekViewModelIsWorkout1CompleteGet = null;
        boolean progressWeekViewModelIsWorkout1CompleteUnboxed = false;
        int progressWeekViewModelIsWorkout1CompleteVisibleGone = 0;
        java.lang.String progressWeekViewModelWeekTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> progressWeekViewModelWeekTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> progressWeekViewModelIsWorkout3Complete = null;
        java.lang.Boolean progressWeekViewModelIsWorkout3CompleteGet = null;
        boolean progressWeekViewModelIsWorkout3CompleteUnboxed = false;
        int progressWeekViewModelIsWorkout3CompleteVisibleGone = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> progressWeekViewModelIsWorkout2Complete = null;
        java.lang.Boolean progressWeekViewModelIsWorkout2CompleteGet = null;
        boolean progressWeekViewModelIsWorkout2CompleteUnboxed = false;
        int progressWeekViewModelIsWorkout2CompleteVisibleGone = 0;

        // 0x1ff covers flags 0 to 8.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x109 is flags 0, 3 and 8: hasWorkout3 changed, the model changed, or everything
                // was invalidated.
                if ((dirtyFlags & 0x109L) != 0) {

                        if (progressWeekViewModel != null) {
                            // read progressWeekViewModel.hasWorkout3
                            progressWeekViewModelHasWorkout3 = progressWeekViewModel.hasWorkout3;
                        }
                        // Re-registered on each run of this branch, so a replaced or null field
                        // stops feeding the old one.
                        updateRegistration(0, progressWeekViewModelHasWorkout3);


                        if (progressWeekViewModelHasWorkout3 != null) {
                            // read progressWeekViewModel.hasWorkout3.get()
                            progressWeekViewModelHasWorkout3Get = progressWeekViewModelHasWorkout3.get();
                        }


                        // safeUnbox turns a null Boolean into false. A missing model or an unset
                        // field therefore hides the marker.
                        progressWeekViewModelHasWorkout3Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(progressWeekViewModelHasWorkout3Get);
                        // Records which branch of the visibility choice was taken, 0x4000 for true
                        // and 0x2000 for false, in the local copy only.
                        if((dirtyFlags & 0x109L) != 0) {
                            if(progressWeekViewModelHasWorkout3Unboxed) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // GONE removes the view from layout rather than only hiding it.
                        progressWeekViewModelHasWorkout3VisibleGone = ((progressWeekViewModelHasWorkout3Unboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x10a is flags 1, 3 and 8, for the workout2Text field.
                if ((dirtyFlags & 0x10aL) != 0) {

                        if (progressWeekViewModel != null) {
                            // read progressWeekViewModel.workout2Text
                            progressWeekViewModelWorkout2Text = progressWeekViewModel.workout2Text;
                        }
                        updateRegistration(1, progressWeekViewModelWorkout2Text);


                        if (progressWeekViewModelWorkout2Text != null) {
                            // read progressWeekViewModel.workout2Text.get()
                            progressWeekViewModelWorkout2TextGet = progressWeekViewModelWorkout2Text.get();
                        }
                }
                // 0x10c is flags 2, 3 and 8, for hasWorkout1.
                if ((dirtyFlags & 0x10cL) != 0) {

                        if (progressWeekViewModel != null) {
                            // read progressWeekViewModel.hasWorkout1
                            progressWeekViewModelHasWorkout1 = progressWeekViewModel.hasWorkout1;
                        }
                        updateRegistration(2, progressWeekViewModelHasWorkout1);


                        if (progressWeekViewModelHasWorkout1 != null) {
                            // read progressWeekViewModel.hasWorkout1.get()
                            progressWeekViewModelHasWorkout1Get = progressWeekViewModelHasWorkout1.get();
                        }


                        progressWeekViewModelHasWorkout1Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(progressWeekViewModelHasWorkout1Get);
                        if((dirtyFlags & 0x10cL) != 0) {
                            if(progressWeekViewModelHasWorkout1Unboxed) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }


                        progressWeekViewModelHasWorkout1VisibleGone = ((progressWeekViewModelHasWorkout1Unboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x118 is flags 4, 3 and 8, for isWorkout1Complete.
                if ((dirtyFlags & 0x118L) != 0) {

                        if (progressWeekViewModel != null) {
                            // read progressWeekViewModel.isWorkout1Complete
                            progressWeekViewModelIsWorkout1Complete = progressWeekViewModel.isWorkout1Complete;
                        }
                        updateRegistration(4, progressWeekViewModelIsWorkout1Complete);


                        if (progressWeekViewModelIsWorkout1Complete != null) {
                            // read progressWeekViewModel.isWorkout1Complete.get()
                            progressWeekViewModelIsWorkout1CompleteGet = progressWeekViewModelIsWorkout1Complete.get();
                        }


                        progressWeekViewModelIsWorkout1CompleteUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(progressWeekViewModelIsWorkout1CompleteGet);
                        if((dirtyFlags & 0x118L) != 0) {
                            if(progressWeekViewModelIsWorkout1CompleteUnboxed) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        progressWeekViewModelIsWorkout1CompleteVisibleGone = ((progressWeekViewModelIsWorkout1CompleteUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x128 is flags 5, 3 and 8. The title is plain text, so there is no unboxing
                // step.
                if ((dirtyFlags & 0x128L) != 0) {

                        if (progressWeekViewModel != null) {
                            // read progressWeekViewModel.weekTitle
                            progressWeekViewModelWeekTitle = progressWeekViewModel.weekTitle;
                        }
                        updateRegistration(5, progressWeekViewModelWeekTitle);


                        if (progressWeekViewModelWeekTitle != null) {
                            // read progressWeekViewModel.weekTitle.get()
                            progressWeekViewModelWeekTitleGet = progressWeekViewModelWeekTitle.get();
                        }
                }
                // 0x148 is flags 6, 3 and 8, for isWorkout3Complete.
                if ((dirtyFlags & 0x148L) != 0) {

                        if (progressWeekViewModel != null) {
                            // read progressWeekViewModel.isWorkout3Complete
                            progressWeekViewModelIsWorkout3Complete = progressWeekViewModel.isWorkout3Complete;
                        }
                        updateRegistration(6, progressWeekViewModelIsWorkout3Complete);


                        if (progressWeekViewModelIsWorkout3Complete != null) {
                            // read progressWeekViewModel.isWorkout3Complete.get()
                            progressWeekViewModelIsWorkout3CompleteGet = progressWeekViewModelIsWorkout3Complete.get();
                        }


                        progressWeekViewModelIsWorkout3CompleteUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(progressWeekViewModelIsWorkout3CompleteGet);
                        if((dirtyFlags & 0x148L) != 0) {
                            if(progressWeekViewModelIsWorkout3CompleteUnboxed) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }


                        progressWeekViewModelIsWorkout3CompleteVisibleGone = ((progressWeekViewModelIsWorkout3CompleteUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x188 is flags 7, 3 and 8, for isWorkout2Complete.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (progressWeekViewModel != null) {
                            // read progressWeekViewModel.isWorkout2Complete
                            progressWeekViewModelIsWorkout2Complete = progressWeekViewModel.isWorkout2Complete;
                        }
                        updateRegistration(7, progressWeekViewModelIsWorkout2Complete);


                        if (progressWeekViewModelIsWorkout2Complete != null) {
                            // read progressWeekViewModel.isWorkout2Complete.get()
                            progressWeekViewModelIsWorkout2CompleteGet = progressWeekViewModelIsWorkout2Complete.get();
                        }


                        progressWeekViewModelIsWorkout2CompleteUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(progressWeekViewModelIsWorkout2CompleteGet);
                        if((dirtyFlags & 0x188L) != 0) {
                            if(progressWeekViewModelIsWorkout2CompleteUnboxed) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        progressWeekViewModelIsWorkout2CompleteVisibleGone = ((progressWeekViewModelIsWorkout2CompleteUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // A null model or field passes a null title string through.
        if ((dirtyFlags & 0x128L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressReportWeekTitle, progressWeekViewModelWeekTitleGet);
        }
        // Runs only when 0x100 is set, which happens in invalidateAll or from the initial all-ones
        // value, and not when the model is replaced. The same name string goes to the title and to
        // all three completion views.
        if ((dirtyFlags & 0x100L) != 0) {

            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.progressReportWeekTitle, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.progressReportWeekWorkout1Complete, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.progressReportWeekWorkout2Complete, "veneer");
            com.dalralix.zombies5ktraining.app.utils.BindingAdapters.setFont(this.progressReportWeekWorkout3Complete, "veneer");
        }
        // Example: hasWorkout1 is true and isWorkout1Complete is null, so the marker is VISIBLE
        // and the completion view is GONE.
        if ((dirtyFlags & 0x10cL) != 0) {

            this.progressReportWeekWorkout1.setVisibility(progressWeekViewModelHasWorkout1VisibleGone);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            this.progressReportWeekWorkout1Complete.setVisibility(progressWeekViewModelIsWorkout1CompleteVisibleGone);
        }
        // workout2Text is written into the workout2 completion view, whose visibility comes
        // separately from isWorkout2Complete. The workout1 and workout3 completion views get no
        // text here.
        if ((dirtyFlags & 0x10aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressReportWeekWorkout2Complete, progressWeekViewModelWorkout2TextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.progressReportWeekWorkout2Complete.setVisibility(progressWeekViewModelIsWorkout2CompleteVisibleGone);
        }
        // Only the workout1 and workout3 markers have data-driven visibility; the workout2 marker
        // is found by id and never set here.
        if ((dirtyFlags & 0x109L) != 0) {

            this.progressReportWeekWorkout3.setVisibility(progressWeekViewModelHasWorkout3VisibleGone);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.progressReportWeekWorkout3Complete.setVisibility(progressWeekViewModelIsWorkout3CompleteVisibleGone);
        }
    }
    /**
     * The field starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressWeekViewModel.hasWorkout3
        flag 1 (0x2L): progressWeekViewModel.workout2Text
        flag 2 (0x4L): progressWeekViewModel.hasWorkout1
        flag 3 (0x8L): progressWeekViewModel
        flag 4 (0x10L): progressWeekViewModel.isWorkout1Complete
        flag 5 (0x20L): progressWeekViewModel.weekTitle
        flag 6 (0x40L): progressWeekViewModel.isWorkout3Complete
        flag 7 (0x80L): progressWeekViewModel.isWorkout2Complete
        flag 8 (0x100L): null
        flag 9 (0x200L): progressWeekViewModel.isWorkout1Complete ? View.VISIBLE : View.GONE
        flag 10 (0x400L): progressWeekViewModel.isWorkout1Complete ? View.VISIBLE : View.GONE
        flag 11 (0x800L): progressWeekViewModel.isWorkout2Complete ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): progressWeekViewModel.isWorkout2Complete ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): progressWeekViewModel.hasWorkout3 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): progressWeekViewModel.hasWorkout3 ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): progressWeekViewModel.hasWorkout1 ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): progressWeekViewModel.hasWorkout1 ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): progressWeekViewModel.isWorkout3Complete ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): progressWeekViewModel.isWorkout3Complete ? View.VISIBLE : View.GONE
    flag mapping end*/
}
