/*
 * Stores one training session in Realm: text fields, an indexed mission code, week and workout
 * numbers, linked Instruction groups and a CompletionCriteria, plus progress state (completed,
 * completion date, purchased, locked, order). update copies only the progress fields from another
 * Workout and reports whether any of them changed, so the content fields stay as first loaded.
 * Setters let callers change the progress state and the id directly.
 */
package com.dalralix.zombies5ktraining.app.workout.model;

import com.google.gson.annotations.SerializedName;
import com.dalralix.zombies5ktraining.data.ItemRepository;
import com.dalralix.zombies5ktraining.data.model.UpdatableModel;

import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.UUID;

@RealmClass
public class Workout implements UpdatableModel<Workout>, RealmModel {

    @PrimaryKey
    private String id;

    private String summary;
    private String diary;
    private String briefing;
    /**
     * Gson maps this to the JSON key "postsummary".
     */
    @SerializedName("postsummary")
	private String postCompletionSummary;
    @SerializedName("missioncode")
    @Index
	private String missionCode;
    private boolean completed;
    private Date completedDate;
    private RealmList<Instruction> instructions;
    private int week;
    private int workout;
    /**
     * Boxed so it can be null for not set: update skips a null incoming value, and isPurchased
     * reads null as false.
     */
    private Boolean purchased;
    /**
     * The nested JSON object "completion_criteria" is stored as a linked CompletionCriteria row.
     */
    @SerializedName("completion_criteria")
    private CompletionCriteria completionCriteria;
    @SerializedName("locked")
    private boolean isLocked;

    /**
     * Boxed, so a workout can have no order; it changes only through setOrder.
     */
    private Integer order;

    public Workout() {
        this.id = UUID.randomUUID().toString();
    }

    public Workout(String id) {
        this.id = UUID.randomUUID().toString();
        // The given id replaces the random one, so a record can be built with a known key; a null
        // argument leaves id null, and isDefault then returns true.
        this.id = id;
    }

    @Override
    public String getLocalId() {
        return id;
    }

    @Override
    public boolean update(ItemRepository localItemRepository, Workout newWorkout) {
        boolean didUpdate = false;

        if (newWorkout != null) {
            // completed and isLocked are primitives and always copied when they differ, even to
            // false: with a stored true and an incoming false, completed becomes false and the
            // method returns true.
            if (completed != newWorkout.completed) {
                completed = newWorkout.completed;
                didUpdate = true;
            }
            if (isLocked != newWorkout.isLocked) {
                isLocked = newWorkout.isLocked;
                didUpdate = true;
            }

            // A null incoming date is ignored, so a merge cannot erase a recorded completion date.
            if (newWorkout.completedDate != null && completedDate != newWorkout.completedDate) {
                completedDate = newWorkout.completedDate;
                didUpdate = true;
            }

            // A null incoming flag is ignored, so a payload without purchase data keeps the stored
            // value.
            if (newWorkout.purchased != null && purchased != newWorkout.purchased) {
                purchased = newWorkout.purchased;
                didUpdate = true;
            }
        }

        return didUpdate;
    }

    @Override
    public boolean isValid() {
        return RealmObject.isValid(this);
    }

    @Override
    public boolean isLoaded() {
        return RealmObject.isLoaded(this);
    }

    @Override
    public boolean isDefault() {
        return id == null;
    }

    @Override
    public Observable<Workout> asObservable() {
        return RealmObject.asFlowable(this).toObservable();
    }

    public String getSummary() {
        return summary;
    }

    public String getPostCompletionSummary() {
        return postCompletionSummary;
    }

    public String getBriefing() {
        return briefing;
    }

    public String getDiary() {
        return diary;
    }

    public String getMissionCode() {
        return missionCode;
    }


    public boolean isCompleted() {
        return completed;
    }

    public RealmList<Instruction> getInstructions() {
        return instructions;
    }

    public int getWeekNumber() {
        return week;
    }

    public int getWorkoutNumber() {
        return workout;
    }


    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public Date getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(Date completedDate) {
        this.completedDate = completedDate;
    }

    /**
     * Replaces the id that getLocalId and isDefault read.
     */
    public void setLocalId(String id) {
        this.id = id;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isPurchased() {
        // Null counts as not purchased; otherwise the stored Boolean is unboxed.
        return this.purchased == null ? false : purchased;
    }

    public CompletionCriteria getCompletionCriteria() {
        return completionCriteria;
    }
}
