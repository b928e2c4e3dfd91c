/*
 * Abstract base for the run_log layout binding: it holds the RecyclerView reference and the
 * current RunLogViewModel and offers static factories to inflate or bind the layout. A subclass
 * provides setViewModel and the view updates. The inflate and bind overloads without a component
 * pass the default component to the deprecated overloads, which call into ViewDataBinding with
 * R.layout.run_log.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.workout.run.ui.history.RunLogViewModel;

public abstract class RunLogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView runLogList;

  @Bindable
  protected RunLogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected RunLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView runLogList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.runLogList = runLogList;
  }

  public abstract void setViewModel(@Nullable RunLogViewModel viewModel);

  @Nullable
  public RunLogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RunLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.run_log, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RunLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<RunLogBinding>inflateInternal(inflater, R.layout.run_log, root, attachToRoot, component);
  }

  @NonNull
  public static RunLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.run_log, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RunLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false: the view is inflated without being attached to any parent.
    return ViewDataBinding.<RunLogBinding>inflateInternal(inflater, R.layout.run_log, null, false, component);
  }

  public static RunLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RunLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a run_log layout.
    return (RunLogBinding)bind(component, view, R.layout.run_log);
  }
}
