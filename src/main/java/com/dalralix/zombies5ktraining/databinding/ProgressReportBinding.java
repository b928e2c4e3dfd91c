/*
 * Abstract holder for the progress_report layout: twenty public view fields plus the
 * ProgressReportViewModel bound to them. A subclass passes the views to the constructor in
 * parameter order and implements setViewModel, which is where any model value would reach the
 * views. All of the static inflate and bind factories go through ViewDataBinding with the
 * progress_report layout id and cast the result to this type. No view is written in this class,
 * and only getViewModel reads state.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalralix.zombies5ktraining.R;

public abstract class ProgressReportBinding extends ViewDataBinding {

    /**
     * Each field is final and marked non-null, and it is assigned once in the constructor. A
     * caller may hold a reference for the binding's whole life.
     */
    @NonNull
    public final android.widget.TextView progressReportFirstRun;
    @NonNull
    public final android.widget.TextView progressReportJoinedLabel;
    @NonNull
    public final android.widget.TextView progressReportLongestRun;
    @NonNull
    public final android.widget.TextView progressReportLongestRunLabel;
    /**
     * Typed as plain View, not TextView, so only View methods such as setVisibility or
     * setBackground apply without a cast.
     */
    @NonNull
    public final android.view.View progressReportPassed1Kilometer;
    /**
     * Each Passed…Kilometer View field is followed by a TextView field of the same name plus
     * Complete. The constructor keeps that pairing in its parameter order.
     */
    @NonNull
    public final android.widget.TextView progressReportPassed1KilometerComplete;
    @NonNull
    public final android.view.View progressReportPassed2Kilometer;
    @NonNull
    public final android.widget.TextView progressReportPassed2KilometerComplete;
    @NonNull
    public final android.view.View progressReportPassed3Kilometer;
    @NonNull
    public final android.widget.TextView progressReportPassed3KilometerComplete;
    @NonNull
    public final android.view.View progressReportPassed4Kilometer;
    @NonNull
    public final android.widget.TextView progressReportPassed4KilometerComplete;
    @NonNull
    public final android.view.View progressReportPassed5Kilometer;
    @NonNull
    public final android.widget.TextView progressReportPassed5KilometerComplete;
    /**
     * No adapter or layout manager is set on this view in this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView progressReportRecyclerView;
    @NonNull
    public final android.widget.TextView progressReportTitle;
    @NonNull
    public final android.widget.TextView progressReportTotalDistance;
    @NonNull
    public final android.widget.TextView progressReportTotalDistanceLabel;
    /**
     * view3 and view4 are plain View fields with no further typing. This class does not read or
     * write them after storing them.
     */
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.view.View view4;
    @Bindable
    protected com.dalralix.zombies5ktraining.app.progress.ui.ProgressReportViewModel mViewModel;

    /**
     * The twenty views arrive in exactly this order, so a subclass's casts from its view array
     * must follow it. Swapping two arguments of the same type would compile but bind the wrong
     * views.
     */
    protected ProgressReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView progressReportFirstRun
        , android.widget.TextView progressReportJoinedLabel
        , android.widget.TextView progressReportLongestRun
        , android.widget.TextView progressReportLongestRunLabel
        , android.view.View progressReportPassed1Kilometer
        , android.widget.TextView progressReportPassed1KilometerComplete
        , android.view.View progressReportPassed2Kilometer
        , android.widget.TextView progressReportPassed2KilometerComplete
        , android.view.View progressReportPassed3Kilometer
        , android.widget.TextView progressReportPassed3KilometerComplete
        , android.view.View progressReportPassed4Kilometer
        , android.widget.TextView progressReportPassed4KilometerComplete
        , android.view.View progressReportPassed5Kilometer
        , android.widget.TextView progressReportPassed5KilometerComplete
        , androidx.recyclerview.widget.RecyclerView progressReportRecyclerView
        , android.widget.TextView progressReportTitle
        , android.widget.TextView progressReportTotalDistance
        , android.widget.TextView progressReportTotalDistanceLabel
        , android.view.View view3
        , android.view.View view4
    ) {
        // The base class receives the observable slot count before any field is set. The fields
        // are then assigned one for one from the arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressReportFirstRun = progressReportFirstRun;
        this.progressReportJoinedLabel = progressReportJoinedLabel;
        this.progressReportLongestRun = progressReportLongestRun;
        this.progressReportLongestRunLabel = progressReportLongestRunLabel;
        this.progressReportPassed1Kilometer = progressReportPassed1Kilometer;
        this.progressReportPassed1KilometerComplete = progressReportPassed1KilometerComplete;
        this.progressReportPassed2Kilometer = progressReportPassed2Kilometer;
        this.progressReportPassed2KilometerComplete = progressReportPassed2KilometerComplete;
        this.progressReportPassed3Kilometer = progressReportPassed3Kilometer;
        this.progressReportPassed3KilometerComplete = progressReportPassed3KilometerComplete;
        this.progressReportPassed4Kilometer = progressReportPassed4Kilometer;
        this.progressReportPassed4KilometerComplete = progressReportPassed4KilometerComplete;
        this.progressReportPassed5Kilometer = progressReportPassed5Kilometer;
        this.progressReportPassed5KilometerComplete = progressReportPassed5KilometerComplete;
        this.progressReportRecyclerView = progressReportRecyclerView;
        this.progressReportTitle = progressReportTitle;
        this.progressReportTotalDistance = progressReportTotalDistance;
        this.progressReportTotalDistanceLabel = progressReportTotalDistanceLabel;
        this.view3 = view3;
        this.view4 = view4;
    }

    /**
     * The subclass decides which views a model change updates and when.
     */
    public abstract void setViewModel(@Nullable com.dalralix.zombies5ktraining.app.progress.ui.ProgressReportViewModel viewModel);
    @Nullable
    public com.dalralix.zombies5ktraining.app.progress.ui.ProgressReportViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ProgressReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, and adds the view to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProgressReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the progress_report layout id produces a binding of this type.
        return (ProgressReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.progress_report, root, attachToRoot, component);
    }
    @NonNull
    public static ProgressReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProgressReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the layout's root params are not resolved against a
        // container.
        return (ProgressReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.progress_report, null, false, component);
    }
    public static ProgressReportBinding bind(@NonNull android.view.View view) {
        // Binds a view that has already been inflated from progress_report, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProgressReportBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id is passed so the binding is built for progress_report specifically.
        return (ProgressReportBinding)bind(component, view, R.layout.progress_report);
    }
}
