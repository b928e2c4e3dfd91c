/*
 * Holds one training week's state as plain mutable fields: a title, whether it is an induction
 * week, and a completed flag for each of three workouts. ListItemWeekProgressViewModel.setItem
 * reads these fields to fill a progress row.
 */
package com.dalralix.zombies5ktraining.app.progress.model;

public class WorkoutWeek {

    /**
     * Flags start false and the title starts null until a setter runs; nothing here checks values
     * or the order of calls.
     */
    private boolean workout1Completed;
    private boolean workout2Completed;
    private boolean workout3Completed;
    private String title;
    private boolean inductionWeek;

    public boolean isWorkout1Completed() {
        return workout1Completed;
    }

    public void setWorkout1Completed(boolean workout1Completed) {
        this.workout1Completed = workout1Completed;
    }

    public boolean isWorkout2Completed() {
        return workout2Completed;
    }

    public void setWorkout2Completed(boolean workout2Completed) {
        this.workout2Completed = workout2Completed;
    }

    public boolean isWorkout3Completed() {
        return workout3Completed;
    }

    public void setWorkout3Completed(boolean workout3Completed) {
        this.workout3Completed = workout3Completed;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInductionWeek() {
        return inductionWeek;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsInductionWeek(boolean inductionWeek) {
        this.inductionWeek = inductionWeek;
    }
}
