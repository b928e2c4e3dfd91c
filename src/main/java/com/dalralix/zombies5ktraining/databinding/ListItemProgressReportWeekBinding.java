/*
 * Declares typed references to the views of the week progress row layout,
 * R.layout.list_item_progress_report_week, together with the entry points that create a binding
 * for it. Each inflate and bind overload comes down to ViewDataBinding.inflateInternal or bind
 * with that layout id, and the shorter ones fill in DataBindingUtil.getDefaultComponent(). A
 * subclass finds the views, passes them to the constructor, where they are stored once, and
 * implements setProgressWeekViewModel.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.progress.ui.ListItemWeekProgressViewModel;

@SuppressWarnings("unchecked")
public abstract class ListItemProgressReportWeekBinding extends ViewDataBinding {

    /**
     * The title, the underline, three workout marker views and a completion TextView for each
     * workout. All are final and set only in the constructor.
     */
    @NonNull
public final TextView progressReportWeekTitle;
    @NonNull
public final View progressReportWeekUnderline;
    @NonNull
public final View progressReportWeekWorkout1;
    @NonNull
public final TextView progressReportWeekWorkout1Complete;
    @NonNull
public final View progressReportWeekWorkout2;
    @NonNull
public final TextView progressReportWeekWorkout2Complete;
    @NonNull
public final View progressReportWeekWorkout3;
    @NonNull
public final TextView progressReportWeekWorkout3Complete;

    @Bindable
    protected ListItemWeekProgressViewModel mProgressWeekViewModel;

    /**
     * _localFieldCount is how many observable listener slots the subclass uses. The view arguments
     * must arrive in this order, since each is stored in the field of the same name.
     */
    protected ListItemProgressReportWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView progressReportWeekTitle, View progressReportWeekUnderline, View progressReportWeekWorkout1,
        TextView progressReportWeekWorkout1Complete, View progressReportWeekWorkout2,
        TextView progressReportWeekWorkout2Complete, View progressReportWeekWorkout3, TextView progressReportWeekWorkout3Complete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressReportWeekTitle = progressReportWeekTitle;
        this.progressReportWeekUnderline = progressReportWeekUnderline;
        this.progressReportWeekWorkout1 = progressReportWeekWorkout1;
        this.progressReportWeekWorkout1Complete = progressReportWeekWorkout1Complete;
        this.progressReportWeekWorkout2 = progressReportWeekWorkout2;
        this.progressReportWeekWorkout2Complete = progressReportWeekWorkout2Complete;
        this.progressReportWeekWorkout3 = progressReportWeekWorkout3;
        this.progressReportWeekWorkout3Complete = progressReportWeekWorkout3Complete;
    }

    /**
     * The implementation must store the model in mProgressWeekViewModel, start listening to it and
     * schedule a rebind.
     */
    public abstract void setProgressWeekViewModel(@Nullable ListItemWeekProgressViewModel progressWeekViewModel);

    @Nullable
    public ListItemWeekProgressViewModel getProgressWeekViewModel() {
        return mProgressWeekViewModel;
    }

    /**
     * Follows LayoutInflater rules: root supplies layout params, and attachToRoot decides whether
     * the row is added to root.
     */
    @NonNull
    public static ListItemProgressReportWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed as Object and handed straight to inflateInternal along with this
     * layout id.
     */
    @NonNull
    @Deprecated
    public static ListItemProgressReportWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemProgressReportWeekBinding>inflateInternal(inflater, R.layout.list_item_progress_report_week, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds the row itself.
     */
    @NonNull
    public static ListItemProgressReportWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemProgressReportWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ListItemProgressReportWeekBinding>inflateInternal(inflater, R.layout.list_item_progress_report_week, null, false, component);
    }
    /**
     * For a view that is already inflated. The cast relies on the view having come from this
     * layout.
     */
    public static ListItemProgressReportWeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemProgressReportWeekBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemProgressReportWeekBinding)bind(component, view, R.layout.list_item_progress_report_week);
    }
}
