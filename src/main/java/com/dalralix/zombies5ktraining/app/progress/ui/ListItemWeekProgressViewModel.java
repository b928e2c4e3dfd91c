/*
 * Turns one WorkoutWeek into observable fields that a data-bound progress row reads: the week
 * title, which workout slots are shown, the label of the middle slot and a completion flag for
 * each slot. The constructor loads both label strings from resources before any item arrives, and
 * setItem then copies the week's state into the fields.
 */
package com.dalralix.zombies5ktraining.app.progress.ui;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.dalralix.mvvm.RxItemViewModel;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.progress.model.WorkoutWeek;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ListItemWeekProgressViewModel extends RxItemViewModel<WorkoutWeek> {


    public ObservableField<String> workout2Text = new ObservableField<>();
    public ObservableField<String> weekTitle = new ObservableField<>();
    public ObservableField<Boolean> hasWorkout1 = new ObservableField<>(true);
    public ObservableField<Boolean> hasWorkout3 = new ObservableField<>(true);

    public ObservableField<Boolean> isWorkout1Complete = new ObservableField<>(false);
    public ObservableField<Boolean> isWorkout2Complete = new ObservableField<>(false);
    public ObservableField<Boolean> isWorkout3Complete = new ObservableField<>(false);

    /**
     * Kept so setItem can relabel the middle slot without needing a Context later.
     */
    private String textOne;

    @Inject
    public ListItemWeekProgressViewModel(Context context) {
        super();
        textOne = context.getString(R.string.digit_1);
        workout2Text.set(context.getString(R.string.digit_2));
    }

    @Override
    public void setItem(final WorkoutWeek item) {
        super.setItem(item);
        // A null item leaves every field as it was.
        if (item != null) {
            // An induction week hides slots 1 and 3 and shows the R.string.digit_1 text in slot 2.
            // For example, an induction week with only workout 2 done ends with hasWorkout1 false,
            // hasWorkout3 false and isWorkout2Complete true.
            if (item.isInductionWeek()) {
                hasWorkout1.set(false);
                hasWorkout3.set(false);
                workout2Text.set(textOne);
            }
            weekTitle.set(item.getTitle());
            isWorkout1Complete.set(item.isWorkout1Completed());
            isWorkout2Complete.set(item.isWorkout2Completed());
            isWorkout3Complete.set(item.isWorkout3Completed());
        }
    }

    @Override
    public Disposable[] getSubscriptions() {
        // No Rx streams are opened, so there is nothing to dispose.
        return new Disposable[0];
    }


}
