/*
 * Keeps the tracker settings screen in step with a TrackerSettingsViewModel, driving four
 * selectable rows with radio buttons, two texts, row visibility and six spinners from the model's
 * observable fields. Each observed field owns one bit of mDirtyFlags, and a change notification
 * arrives through onFieldChange, sets that bit and asks for a rebind. executeBindings later takes
 * and clears the bits under the instance lock, re-reads only the fields whose bits are set and
 * pushes their values into the views. Spinner selections travel the other way through the inverse
 * listeners, which write into the same fields and so start the next pass. Row and radio clicks
 * reach the model through four small listener classes that hold the current model.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.BR;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.utils.BindingAdapters;
import com.dalralix.zombies5ktraining.app.workout.ui.setting.TrackerSettingsViewModel;

/**
 * Built from an inflated root by the public constructor; setViewModel then supplies the one
 * variable this binding accepts.
 */
public class SettingsTrackerFragmentBindingImpl extends SettingsTrackerFragmentBinding   {

    /**
     * There are no included sub-layouts, so mapBindings creates no nested bindings and
     * hasPendingBindings only has to look at this object's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression; these are the title and description texts handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 19 to 26 follow the 19 slots 0 to 18 used by views that carry binding expressions,
        // which gives the 27 slots requested from mapBindings. For example,
        // settingsTrackerGpsTitle lands in bindings[19].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingsTrackerGpsTitle, 19);
        sViewsWithIds.put(R.id.settingsTrackerGpsDescription, 20);
        sViewsWithIds.put(R.id.settingsTrackerStepTitle, 21);
        sViewsWithIds.put(R.id.settingsTrackerStepDescription, 22);
        sViewsWithIds.put(R.id.settingsTrackerConstantTitle, 23);
        sViewsWithIds.put(R.id.settingsTrackerConstantDescription, 24);
        sViewsWithIds.put(R.id.settingsTrackerDebugTitle, 25);
        sViewsWithIds.put(R.id.settingsTrackerDebugDescription, 26);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Clickable row whose listener forwards to onGpsClicked; the rows below in slots 3, 5 and 7 do
     * the same for steps, constant and debug.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Shows stepMajorUnits as text, while mboundView13 below shows stepMinorUnits.
     */
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    /**
     * Container shown only when trackerType equals TRACKER_MODE_CONSTANT, and hidden with GONE
     * otherwise.
     */
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final RelativeLayout mboundView5;
    /**
     * Debug row: besides its click listener, its visibility follows debugTrackerIsVisible.
     */
    @NonNull
    private final RelativeLayout mboundView7;
    /**
     * Container shown only when trackerType equals TRACKER_MODE_STEP.
     */
    @NonNull
    private final LinearLayout mboundView9;
    // variables
    private OnClickListenerImpl1 mViewModelOnConstantClickedAndroidViewViewOnClickListener;
    /**
     * Listener objects cached across passes; each is created on the first pass that has a model
     * and afterwards only re-pointed at the current model.
     */
    private OnClickListenerImpl mViewModelOnDebugClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnGpsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnStepsClickedAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener spinnerMinutesselectedValueAttrChanged = new InverseBindingListener() {
        // Runs when the minutes spinner reports a new selection. The value is captured first, then
        // stored in viewModel.paceMinutes only if both the model and that field are non-null;
        // otherwise the selection is dropped and the model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.paceMinutes: writes the selected spinner value back
            String callbackArg_0 = BindingAdapters.captureSelectedValue(spinnerMinutes);
            // localize variables for thread safety
            // viewModel.paceMinutes
            ObservableField<String> viewModelPaceMinutes = null;
            // viewModel
            TrackerSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.paceMinutes != null
            boolean viewModelPaceMinutesJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPaceMinutes = viewModel.getPaceMinutes();

                viewModelPaceMinutesJavaLangObjectNull = (viewModelPaceMinutes) != (null);
                if (viewModelPaceMinutesJavaLangObjectNull) {




                    // Setting the field notifies its observers, and this binding is one of them
                    // through registration slot 8. onFieldChange therefore marks bit 0x100, and
                    // the minutes spinner is bound again with the value just written.
                    viewModelPaceMinutes.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path as the minutes listener, for spinnerSeconds and viewModel.paceSeconds, which this
     * binding observes in slot 9 with bit 0x200.
     */
    private InverseBindingListener spinnerSecondsselectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.paceSeconds: writes the selected spinner value back
            String callbackArg_0 = BindingAdapters.captureSelectedValue(spinnerSeconds);
            // localize variables for thread safety
            // viewModel.paceSeconds
            ObservableField<String> viewModelPaceSeconds = null;
            // viewModel
            TrackerSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.paceSeconds != null
            boolean viewModelPaceSecondsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPaceSeconds = viewModel.getPaceSeconds();

                viewModelPaceSecondsJavaLangObjectNull = (viewModelPaceSeconds) != (null);
                if (viewModelPaceSecondsJavaLangObjectNull) {




                    viewModelPaceSeconds.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path for spinnerStepUnit and viewModel.stepsUnits, observed in slot 1 with bit 0x2.
     */
    private InverseBindingListener spinnerStepUnitselectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.stepsUnits: writes the selected spinner value back
            String callbackArg_0 = BindingAdapters.captureSelectedValue(spinnerStepUnit);
            // localize variables for thread safety
            // viewModel.stepsUnits
            ObservableField<String> viewModelStepsUnits = null;
            // viewModel
            TrackerSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.stepsUnits != null
            boolean viewModelStepsUnitsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStepsUnits = viewModel.getStepsUnits();

                viewModelStepsUnitsJavaLangObjectNull = (viewModelStepsUnits) != (null);
                if (viewModelStepsUnitsJavaLangObjectNull) {




                    viewModelStepsUnits.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path for spinnerUnits and viewModel.paceUnits, observed in slot 7 with bit 0x80.
     */
    private InverseBindingListener spinnerUnitsselectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.paceUnits: writes the selected spinner value back
            String callbackArg_0 = BindingAdapters.captureSelectedValue(spinnerUnits);
            // localize variables for thread safety
            // viewModel.paceUnits
            ObservableField<String> viewModelPaceUnits = null;
            // viewModel
            TrackerSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.paceUnits != null
            boolean viewModelPaceUnitsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPaceUnits = viewModel.getPaceUnits();

                viewModelPaceUnitsJavaLangObjectNull = (viewModelPaceUnits) != (null);
                if (viewModelPaceUnitsJavaLangObjectNull) {




                    viewModelPaceUnits.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path for stepMajorUnit and viewModel.stepsMajor, observed in slot 5 with bit 0x20; the
     * entries of this spinner come from a different field, stepsMajorValues.
     */
    private InverseBindingListener stepMajorUnitselectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.stepsMajor: writes the selected spinner value back
            String callbackArg_0 = BindingAdapters.captureSelectedValue(stepMajorUnit);
            // localize variables for thread safety
            // viewModel
            TrackerSettingsViewModel viewModel = mViewModel;
            // viewModel.stepsMajor
            ObservableField<String> viewModelStepsMajor = null;
            // viewModel.stepsMajor != null
            boolean viewModelStepsMajorJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStepsMajor = viewModel.getStepsMajor();

                viewModelStepsMajorJavaLangObjectNull = (viewModelStepsMajor) != (null);
                if (viewModelStepsMajorJavaLangObjectNull) {




                    viewModelStepsMajor.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path for stepMinorUnit and viewModel.stepsMinor, observed in slot 6 with bit 0x40; its
     * entries come from stepsMinorValues.
     */
    private InverseBindingListener stepMinorUnitselectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.stepsMinor: writes the selected spinner value back
            String callbackArg_0 = BindingAdapters.captureSelectedValue(stepMinorUnit);
            // localize variables for thread safety
            // viewModel
            TrackerSettingsViewModel viewModel = mViewModel;
            // viewModel.stepsMinor
            ObservableField<String> viewModelStepsMinor = null;
            // viewModel.stepsMinor != null
            boolean viewModelStepsMinorJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStepsMinor = viewModel.getStepsMinor();

                viewModelStepsMinorJavaLangObjectNull = (viewModelStepsMinor) != (null);
                if (viewModelStepsMinorJavaLangObjectNull) {




                    viewModelStepsMinor.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the hierarchy under root and returns one slot per view, 27 in all, filled
     * from the tagged views and from sViewsWithIds.
     */
    public SettingsTrackerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and hands the id-only texts, the four radio buttons and the six
     * spinners to the superclass, keeping the remaining bound views in private fields.
     */
    private SettingsTrackerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots this binding uses, matching localFieldId 0 to 12 in
        // onFieldChange and the slot numbers passed to updateRegistration.
        super(bindingComponent, root, 13
            , (TextView) bindings[24]
            , (RadioButton) bindings[6]
            , (TextView) bindings[23]
            , (TextView) bindings[26]
            , (RadioButton) bindings[8]
            , (TextView) bindings[25]
            , (RadioButton) bindings[2]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (RadioButton) bindings[4]
            , (TextView) bindings[21]
            , (AppCompatSpinner) bindings[16]
            , (AppCompatSpinner) bindings[17]
            , (AppCompatSpinner) bindings[14]
            , (AppCompatSpinner) bindings[18]
            , (AppCompatSpinner) bindings[10]
            , (AppCompatSpinner) bindings[12]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Each bound view's tag is cleared once the view has been picked out of the array, so the
        // tag that mapBindings used to find it does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.settingsTrackerConstantRadio.setTag(null);
        this.settingsTrackerDebugRadio.setTag(null);
        this.settingsTrackerGpdRadio.setTag(null);
        this.settingsTrackerStepRadio.setTag(null);
        this.spinnerMinutes.setTag(null);
        this.spinnerSeconds.setTag(null);
        this.spinnerStepUnit.setTag(null);
        this.spinnerUnits.setTag(null);
        this.stepMajorUnit.setTag(null);
        this.stepMinorUnit.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the root later.
        setRootTag(root);
        // Asks for a first pass covering every binding. With mViewModel still null, that pass
        // reads nothing from a model and binds null or default values.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with every bit set; invalidateAll replaces that with the single bit
     * 0x2000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 belongs to no field, yet 0x3fff and every mask tested in
                // executeBindings (0x3001, 0x3004, 0x3800 and the rest) contain it. This one bit
                // therefore makes every branch run on the next pass.
                mDirtyFlags = 0x2000L;
        }
        // Schedules a pass instead of running executeBindings here, so several invalidations
        // before that pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set variables by BR id; only BR.viewModel is recognised here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, meaning this binding has no such variable.
        if (BR.viewModel == variableId) {
            // A non-null value of another type fails this cast with a ClassCastException.
            setViewModel((TrackerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrackerSettingsViewModel ViewModel) {
        // Slot 12 makes this binding observe the model object itself, so a later BR._all
        // notification from it reaches onChangeViewModel; passing null drops the registration.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is in every mask in executeBindings, so a new model re-reads and rebinds all
            // fields and re-points the four click listeners. For example, 0x1000 & 0x3008 is
            // non-zero, so the stepMajorUnits text is refreshed too.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a notification to the handler for the slot given when the object was registered with
     * updateRegistration. Returning true means a bit was set and a rebind should follow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStepMinorUnits((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelStepsUnits((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTrackerType((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelStepMajorUnits((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelStepsMinorValues((ObservableField<String[]>) object, fieldId);
            case 5 :
                return onChangeViewModelStepsMajor((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelStepsMinor((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelPaceUnits((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelPaceMinutes((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelPaceSeconds((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelDebugTrackerIsVisible((ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelStepsMajorValues((ObservableField<String[]>) object, fieldId);
            case 12 :
                // Slot 12 is the model itself rather than one of its fields.
                return onChangeViewModel((TrackerSettingsViewModel) object, fieldId);
        }
        // An unknown slot sets no bit and causes no rebind.
        return false;
    }
    private boolean onChangeViewModelStepMinorUnits(ObservableField<String> ViewModelStepMinorUnits, int fieldId) {
        // An ObservableField reports its own value change under BR._all. Other ids are ignored and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every handler here has the same shape and owns the bit 1 << slot: slot 1 maps to 0x2, slot 2
     * to 0x4, and so on up to slot 11 at 0x800 and slot 12 at 0x1000.
     */
    private boolean onChangeViewModelStepsUnits(ObservableField<String> ViewModelStepsUnits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of the constant and step containers and the checked state of
     * all four radio buttons.
     */
    private boolean onChangeViewModelTrackerType(ObservableField<Integer> ViewModelTrackerType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepMajorUnits(ObservableField<String> ViewModelStepMajorUnits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepsMinorValues(ObservableField<String[]> ViewModelStepsMinorValues, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepsMajor(ObservableField<String> ViewModelStepsMajor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepsMinor(ObservableField<String> ViewModelStepsMinor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaceUnits(ObservableField<String> ViewModelPaceUnits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaceMinutes(ObservableField<String> ViewModelPaceMinutes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaceSeconds(ObservableField<String> ViewModelPaceSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives only the visibility of the debug row.
     */
    private boolean onChangeViewModelDebugTrackerIsVisible(ObservableField<Boolean> ViewModelDebugTrackerIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reloads the entries of stepMajorUnit; its selection has a separate bit, 0x20.
     */
    private boolean onChangeViewModelStepsMajorValues(ObservableField<String[]> ViewModelStepsMajorValues, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) rebinds. Changes to individual bindable properties
     * of the view model are not acted on here.
     */
    private boolean onChangeViewModel(TrackerSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and reset in one locked step. A change that arrives while the views are
     * being updated therefore sets a fresh bit and asks for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelStepMinorUnits = null;
        String viewModelStepMinorUnitsGet = null;
        boolean viewModelTrackerTypeTwo = false;
        boolean viewModelTrackerTypeThree = false;
        String viewModelPaceUnitsGet = null;
        ObservableField<Integer> viewModelTrackerType = null;
        boolean viewModelTrackerTypeOne = false;
        String viewModelPaceMinutesGet = null;
        // The model is read once, so the whole pass sees a single model even if setViewModel runs
        // meanwhile.
        TrackerSettingsViewModel viewModel = mViewModel;
        OnClickListenerImpl3 viewModelOnStepsClickedAndroidViewViewOnClickListener = null;
        ObservableField<String[]> viewModelStepsMinorValues = null;
        String[] viewModelStepsMajorValuesGet = null;
        int trackerType = 0;
        ObservableField<String> viewModelPaceUnits = null;
        OnClickListenerImpl viewModelOnDebugClickedAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelPaceMinutes = null;
        OnClickListenerImpl1 viewModelOnConstantClickedAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelStepMajorUnits = null;
        String viewModelStepMajorUnitsGet = null;
        boolean viewModelTrackerTypeFour = false;
        ObservableField<String> viewModelStepsUnits = null;
        ObservableField<String> viewModelStepsMajor = null;
        String viewModelStepsMajorGet = null;
        ObservableField<String> viewModelStepsMinor = null;
        String viewModelStepsUnitsGet = null;
        String[] viewModelStepsMinorValuesGet = null;
        ObservableField<Boolean> viewModelDebugTrackerIsVisible = null;
        boolean viewModelDebugTrackerIsVisibleGet = false;
        int viewModelDebugTrackerIsVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String[]> viewModelStepsMajorValues = null;
        OnClickListenerImpl2 viewModelOnGpsClickedAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelPaceSeconds = null;
        String viewModelStepsMinorGet = null;
        int viewModelTrackerTypeTwoViewVISIBLEViewGONE = 0;
        String viewModelPaceSecondsGet = null;
        int viewModelTrackerTypeThreeViewVISIBLEViewGONE = 0;

        // 0x3fff covers the thirteen field bits plus 0x2000; when none of them is set, no value is
        // read.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // Each block below re-reads one field only when its own bit, the model bit 0x1000
                // or the full-rebind bit 0x2000 is set. For example, a change to stepMinorUnits
                // sets 0x1: 0x1 & 0x3001 is non-zero but 0x1 & 0x3002 is zero, so only this block
                // and the mboundView13 text update run.
                if ((dirtyFlags & 0x3001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stepMinorUnits
                        viewModelStepMinorUnits = viewModel.getStepMinorUnits();
                    }
                    // Registration is redone even when the field is null, so a model that replaces
                    // or drops this ObservableField is no longer observed through the old object.
                    // Slot 0 pairs with onChangeViewModelStepMinorUnits.
                    updateRegistration(0, viewModelStepMinorUnits);


                    if (viewModelStepMinorUnits != null) {
                        // read viewModel.stepMinorUnits.get()
                        viewModelStepMinorUnitsGet = viewModelStepMinorUnits.get();
                    }
                }
                // This block depends only on the model, not on any of its fields.
                if ((dirtyFlags & 0x3000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onDebugClicked
                        viewModelOnDebugClickedAndroidViewViewOnClickListener = (mViewModelOnDebugClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDebugClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnDebugClickedAndroidViewViewOnClickListener;
                        // setValue stores the model and returns the same cached object. It would
                        // return null for a null model, but this block runs only when the model is
                        // non-null.
                        viewModelOnDebugClickedAndroidViewViewOnClickListener = viewModelOnDebugClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onConstantClicked
                        viewModelOnConstantClickedAndroidViewViewOnClickListener = (mViewModelOnConstantClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnConstantClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnConstantClickedAndroidViewViewOnClickListener;
                        viewModelOnConstantClickedAndroidViewViewOnClickListener = viewModelOnConstantClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onGpsClicked
                        viewModelOnGpsClickedAndroidViewViewOnClickListener = (mViewModelOnGpsClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnGpsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnGpsClickedAndroidViewViewOnClickListener;
                        viewModelOnGpsClickedAndroidViewViewOnClickListener = viewModelOnGpsClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onStepsClicked
                        viewModelOnStepsClickedAndroidViewViewOnClickListener = (mViewModelOnStepsClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnStepsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnStepsClickedAndroidViewViewOnClickListener;
                        viewModelOnStepsClickedAndroidViewViewOnClickListener = viewModelOnStepsClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                }


                // stepsUnits is the selected value of spinnerStepUnit, observed in slot 1.
                if ((dirtyFlags & 0x3002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stepsUnits
                        viewModelStepsUnits = viewModel.getStepsUnits();
                    }
                    updateRegistration(1, viewModelStepsUnits);


                    if (viewModelStepsUnits != null) {
                        // read viewModel.stepsUnits.get()
                        viewModelStepsUnitsGet = viewModelStepsUnits.get();
                    }
                }


                // trackerType, slot 2: safeUnbox turns a missing field or a null value into 0
                // before the four comparisons with the SettingsRepository mode constants.
                if ((dirtyFlags & 0x3004L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.trackerType
                        viewModelTrackerType = viewModel.getTrackerType();
                    }
                    // The same registration keeps the radio buttons and both containers following
                    // later mode changes.
                    updateRegistration(2, viewModelTrackerType);
                    // read viewModel.trackerType.get()
                    trackerType = ViewDataBinding.safeUnbox(viewModelTrackerType != null ? viewModelTrackerType.get() : null);


                    // read viewModel.trackerType.get() == TRACKER_MODE_CONSTANT
                    viewModelTrackerTypeTwo = (trackerType) == (SettingsRepository.TRACKER_MODE_CONSTANT);
                    // read viewModel.trackerType.get() == TRACKER_MODE_STEP
                    viewModelTrackerTypeThree = (trackerType) == (SettingsRepository.TRACKER_MODE_STEP);
                    // read viewModel.trackerType.get() == TRACKER_MODE_GPS
                    viewModelTrackerTypeOne = (trackerType) == (SettingsRepository.TRACKER_MODE_GPS);
                    // read viewModel.trackerType.get() == TRACKER_MODE_DEBUG
                    viewModelTrackerTypeFour = (trackerType) == (SettingsRepository.TRACKER_MODE_DEBUG);
                    if((dirtyFlags & 0x3004L) != 0) {
                        if(viewModelTrackerTypeTwo) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x3004L) != 0) {
                        if(viewModelTrackerTypeThree) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read viewModel.trackerType.get() == 2 ? View.VISIBLE : View.GONE
                    viewModelTrackerTypeTwoViewVISIBLEViewGONE = (viewModelTrackerTypeTwo) ? (View.VISIBLE) : (View.GONE);
                    // read viewModel.trackerType.get() == 3 ? View.VISIBLE : View.GONE
                    viewModelTrackerTypeThreeViewVISIBLEViewGONE = (viewModelTrackerTypeThree) ? (View.VISIBLE) : (View.GONE);
                }


                // stepMajorUnits is the text shown in mboundView11, observed in slot 3.
                if ((dirtyFlags & 0x3008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stepMajorUnits
                        viewModelStepMajorUnits = viewModel.getStepMajorUnits();
                    }
                    updateRegistration(3, viewModelStepMajorUnits);


                    if (viewModelStepMajorUnits != null) {
                        // read viewModel.stepMajorUnits.get()
                        viewModelStepMajorUnitsGet = viewModelStepMajorUnits.get();
                    }
                }


                // stepsMinorValues supplies the entry array for stepMinorUnit, observed in slot 4.
                if ((dirtyFlags & 0x3010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stepsMinorValues
                        viewModelStepsMinorValues = viewModel.getStepsMinorValues();
                    }
                    updateRegistration(4, viewModelStepsMinorValues);


                    if (viewModelStepsMinorValues != null) {
                        // read viewModel.stepsMinorValues.get()
                        viewModelStepsMinorValuesGet = viewModelStepsMinorValues.get();
                    }
                }


                // stepsMajor is the selected value of stepMajorUnit, observed in slot 5.
                if ((dirtyFlags & 0x3020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stepsMajor
                        viewModelStepsMajor = viewModel.getStepsMajor();
                    }
                    updateRegistration(5, viewModelStepsMajor);


                    if (viewModelStepsMajor != null) {
                        // read viewModel.stepsMajor.get()
                        viewModelStepsMajorGet = viewModelStepsMajor.get();
                    }
                }


                // stepsMinor is the selected value of stepMinorUnit, observed in slot 6.
                if ((dirtyFlags & 0x3040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stepsMinor
                        viewModelStepsMinor = viewModel.getStepsMinor();
                    }
                    updateRegistration(6, viewModelStepsMinor);


                    if (viewModelStepsMinor != null) {
                        // read viewModel.stepsMinor.get()
                        viewModelStepsMinorGet = viewModelStepsMinor.get();
                    }
                }


                // paceUnits is the selected value of spinnerUnits, observed in slot 7.
                if ((dirtyFlags & 0x3080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.paceUnits
                        viewModelPaceUnits = viewModel.getPaceUnits();
                    }
                    updateRegistration(7, viewModelPaceUnits);


                    if (viewModelPaceUnits != null) {
                        // read viewModel.paceUnits.get()
                        viewModelPaceUnitsGet = viewModelPaceUnits.get();
                    }
                }


                // paceMinutes, observed in slot 8, is also the field the minutes inverse listener
                // writes to.
                if ((dirtyFlags & 0x3100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.paceMinutes
                        viewModelPaceMinutes = viewModel.getPaceMinutes();
                    }
                    updateRegistration(8, viewModelPaceMinutes);


                    if (viewModelPaceMinutes != null) {
                        // read viewModel.paceMinutes.get()
                        viewModelPaceMinutesGet = viewModelPaceMinutes.get();
                    }
                }


                // paceSeconds, observed in slot 9, is also the field the seconds inverse listener
                // writes to.
                if ((dirtyFlags & 0x3200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.paceSeconds
                        viewModelPaceSeconds = viewModel.getPaceSeconds();
                    }
                    updateRegistration(9, viewModelPaceSeconds);


                    if (viewModelPaceSeconds != null) {
                        // read viewModel.paceSeconds.get()
                        viewModelPaceSecondsGet = viewModelPaceSeconds.get();
                    }
                }


                // A null field or a null value counts as false here, which leaves the debug row
                // GONE.
                if ((dirtyFlags & 0x3400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.debugTrackerIsVisible
                        viewModelDebugTrackerIsVisible = viewModel.getDebugTrackerIsVisible();
                    }
                    // Slot 10 pairs with onChangeViewModelDebugTrackerIsVisible.
                    updateRegistration(10, viewModelDebugTrackerIsVisible);


                    // read viewModel.debugTrackerIsVisible.get()
                    viewModelDebugTrackerIsVisibleGet = ViewDataBinding.safeUnbox(viewModelDebugTrackerIsVisible != null ? viewModelDebugTrackerIsVisible.get() : null);
                    if((dirtyFlags & 0x3400L) != 0) {
                        if(viewModelDebugTrackerIsVisibleGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read viewModel.debugTrackerIsVisible.get() ? View.VISIBLE : View.GONE
                        viewModelDebugTrackerIsVisibleViewVISIBLEViewGONE = ((viewModelDebugTrackerIsVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }


                // stepsMajorValues supplies the entry array for stepMajorUnit, observed in slot
                // 11.
                if ((dirtyFlags & 0x3800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stepsMajorValues
                        viewModelStepsMajorValues = viewModel.getStepsMajorValues();
                    }
                    updateRegistration(11, viewModelStepsMajorValues);


                    if (viewModelStepsMajorValues != null) {
                        // read viewModel.stepsMajorValues.get()
                        viewModelStepsMajorValuesGet = viewModelStepsMajorValues.get();
                    }
                }
        }

        // View updates use the same masks as the reads, so a view is touched only when the value
        // it shows may have changed.
        if ((dirtyFlags & 0x3008L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, viewModelStepMajorUnitsGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, viewModelStepMinorUnitsGet);
        }
        // Both containers and all four radio buttons follow trackerType alone; a check is set only
        // by comparison with the mode constants, never by the click itself.
        if ((dirtyFlags & 0x3004L) != 0) {

            // GONE rather than INVISIBLE, so a hidden container takes no layout space.
            this.mboundView15.setVisibility(viewModelTrackerTypeTwoViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelTrackerTypeThreeViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.settingsTrackerConstantRadio, viewModelTrackerTypeTwo);
            CompoundButtonBindingAdapter.setChecked(this.settingsTrackerDebugRadio, viewModelTrackerTypeFour);
            CompoundButtonBindingAdapter.setChecked(this.settingsTrackerGpdRadio, viewModelTrackerTypeOne);
            CompoundButtonBindingAdapter.setChecked(this.settingsTrackerStepRadio, viewModelTrackerTypeThree);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // Debug row visibility, taken from debugTrackerIsVisible.
            this.mboundView7.setVisibility(viewModelDebugTrackerIsVisibleViewVISIBLEViewGONE);
        }
        // Each model method is attached twice, to its row and to its radio button, so tapping
        // either reaches the same method. With a null model the locals stay null and all eight
        // views lose their click listener.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnGpsClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnStepsClickedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnConstantClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnDebugClickedAndroidViewViewOnClickListener);
            this.settingsTrackerConstantRadio.setOnClickListener(viewModelOnConstantClickedAndroidViewViewOnClickListener);
            this.settingsTrackerDebugRadio.setOnClickListener(viewModelOnDebugClickedAndroidViewViewOnClickListener);
            this.settingsTrackerGpdRadio.setOnClickListener(viewModelOnGpsClickedAndroidViewViewOnClickListener);
            this.settingsTrackerStepRadio.setOnClickListener(viewModelOnStepsClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // The inverse listener is passed along with the value, so selection changes made in
            // the spinner can flow back into paceMinutes.
            BindingAdapters.bindSpinnerData(this.spinnerMinutes, viewModelPaceMinutesGet, spinnerMinutesselectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            BindingAdapters.bindSpinnerData(this.spinnerSeconds, viewModelPaceSecondsGet, spinnerSecondsselectedValueAttrChanged);
        }
        // spinnerStepUnit is bound to stepsUnits together with its inverse listener.
        if ((dirtyFlags & 0x3002L) != 0) {

            BindingAdapters.bindSpinnerData(this.spinnerStepUnit, viewModelStepsUnitsGet, spinnerStepUnitselectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            BindingAdapters.bindSpinnerData(this.spinnerUnits, viewModelPaceUnitsGet, spinnerUnitsselectedValueAttrChanged);
        }
        // stepMajorUnit takes its list from stepsMajorValues rather than from a fixed resource.
        if ((dirtyFlags & 0x3800L) != 0) {

            // Entries are set before the selected value is bound just below. On a full pass, when
            // both are dirty, the selection is applied after the new list is in place.
            AbsSpinnerBindingAdapter.setEntries(this.stepMajorUnit, viewModelStepsMajorValuesGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            BindingAdapters.bindSpinnerData(this.stepMajorUnit, viewModelStepsMajorGet, stepMajorUnitselectedValueAttrChanged);
        }
        // Same order for stepMinorUnit: the stepsMinorValues entries first, then the stepsMinor
        // selection.
        if ((dirtyFlags & 0x3010L) != 0) {

            AbsSpinnerBindingAdapter.setEntries(this.stepMinorUnit, viewModelStepsMinorValuesGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            BindingAdapters.bindSpinnerData(this.stepMinorUnit, viewModelStepsMinorGet, stepMinorUnitselectedValueAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private TrackerSettingsViewModel value;
        /**
         * setValue returns this for a non-null model and null otherwise, and executeBindings
         * assigns the result straight to the views.
         */
        public OnClickListenerImpl setValue(TrackerSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onDebugClicked on the model stored by the last
            // setValue.
            this.value.onDebugClicked(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards to onConstantClicked.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private TrackerSettingsViewModel value;
        public OnClickListenerImpl1 setValue(TrackerSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onConstantClicked(arg0); 
        }
    }
    /**
     * Same shape, but forwards to onGpsClicked.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private TrackerSettingsViewModel value;
        public OnClickListenerImpl2 setValue(TrackerSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onGpsClicked(arg0); 
        }
    }
    /**
     * Same shape, but forwards to onStepsClicked.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private TrackerSettingsViewModel value;
        public OnClickListenerImpl3 setValue(TrackerSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onStepsClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
