/*
 * Declares the typed binding for the workout_list_item layout. Public final fields give direct
 * access to its guidelines, images, texts and root ConstraintLayout, and a bindable field holds
 * the ListItemWorkoutViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.workout_list_item, and the shorter
 * overloads supply DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * setListItemWorkoutViewModel and the binding logic.
 */
package com.dalralix.zombies5ktraining.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.dalralix.zombies5ktraining.R;

/**
 * The binding.
 */
public abstract class WorkoutListItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuide;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline leftGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rightGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuide;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout workoutItemRoot;
    @NonNull
    public final android.widget.ImageView workoutListBackground;
    @NonNull
    public final android.widget.ImageView workoutListLocked;
    @NonNull
    public final android.widget.ImageView workoutListPin;
    @NonNull
    public final android.widget.TextView workoutListSummary;
    @NonNull
    public final android.widget.TextView workoutListTitle;
    // variables
    @Bindable
    protected com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutViewModel mListItemWorkoutViewModel;

    /**
     * Subclasses pass in the mapped views, and _localFieldCount goes to the superclass as the
     * number of observable slots the subclass will register. Each view is stored once and never
     * reassigned.
     */
    protected WorkoutListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline bottomGuide
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.Guideline leftGuide
        , androidx.constraintlayout.widget.Guideline rightGuide
        , androidx.constraintlayout.widget.Guideline topGuide
        , androidx.constraintlayout.widget.ConstraintLayout workoutItemRoot
        , android.widget.ImageView workoutListBackground
        , android.widget.ImageView workoutListLocked
        , android.widget.ImageView workoutListPin
        , android.widget.TextView workoutListSummary
        , android.widget.TextView workoutListTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuide = bottomGuide;
        this.imageView = imageView;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.topGuide = topGuide;
        this.workoutItemRoot = workoutItemRoot;
        this.workoutListBackground = workoutListBackground;
        this.workoutListLocked = workoutListLocked;
        this.workoutListPin = workoutListPin;
        this.workoutListSummary = workoutListSummary;
        this.workoutListTitle = workoutListTitle;
    }

    //getters

    public com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutViewModel getListItemWorkoutViewModel() {
        // Returns whatever a subclass last stored, since this class never assigns the field
        // itself.
        return mListItemWorkoutViewModel;
    }

    //setters

    public abstract void setListItemWorkoutViewModel(@Nullable com.dalralix.zombies5ktraining.app.workout.ui.list.ListItemWorkoutViewModel ListItemWorkoutViewModel);

    //static methods

    /**
     * This method will inflate the binding
     *
     * @param inflater - inflater
     * @return WorkoutListItemBinding
     */
    @NonNull
    public static WorkoutListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will inflate the binding
     *
     * @param inflater      - inflater
     * @param bindingComponent - binding component
     * @return WorkoutListItemBinding
     */
    @Deprecated
	@NonNull
    public static WorkoutListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root stands alone and the
        // caller must add it to a view hierarchy.
        return (WorkoutListItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.workout_list_item, null, false, bindingComponent);
    }

    /**
     * This method will inflate the binding with attachToRoot
     *
     * @param inflater - inflater
     * @param parent     - parent
     * @return WorkoutListItemBinding
     */
    @NonNull
    public static WorkoutListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // This is the default-component variant of the parent-aware overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will inflate the binding with attachToRoot
     *
     * @param inflater      - inflater
     * @param root      - root
     * @param bindingComponent - binding component
     * @return WorkoutListItemBinding
     */
    @Deprecated
	@NonNull
    public static WorkoutListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated views are added to the given parent; with false the
        // parent only supplies layout parameters.
        return (WorkoutListItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.workout_list_item, root, attachToRoot, bindingComponent);
    }

    /**
     * This method will bind the binding
     *
     * @param view - root view
     * @return WorkoutListItemBinding
     */
    public static WorkoutListItemBinding bind(@NonNull View view) {
        // This is for a view already inflated from workout_list_item, such as one held by a
        // recycled list row.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method will bind the binding
     *
     * @param view   - root view
     * @param bindingComponent - binding component
     * @return WorkoutListItemBinding
     */
    @Deprecated
	public static WorkoutListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so that the binding class matching workout_list_item is chosen, and
        // casts the result to this type.
        return (WorkoutListItemBinding) bind(bindingComponent, view, R.layout.workout_list_item);
    }
}
