/*
 * Stores in Realm a group of Exercise steps, filled from the JSON array "instructions", together
 * with a repeat count that getRepetitions exposes. The record is keyed by a random UUID, and
 * update never merges anything.
 */
package com.dalralix.zombies5ktraining.app.workout.model;

import com.google.gson.annotations.SerializedName;
import com.dalralix.zombies5ktraining.data.ItemRepository;
import com.dalralix.zombies5ktraining.data.model.UpdatableModel;

import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.UUID;

@RealmClass
public class Instruction implements UpdatableModel<Instruction>, RealmModel {
    @PrimaryKey
    private String id;
    /**
     * Realm keeps this as links to Exercise rows, in list order.
     */
    @SerializedName("instructions")
    private RealmList<Exercise> exercises;
    /**
     * Holds the repeat count; when nothing sets it, it keeps the int default of 0.
     */
    private int repeat;

    public Instruction() {
        this.id = UUID.randomUUID().toString();
    }

    public int getRepetitions() {
        return repeat;
    }

    @Override
    public boolean update(ItemRepository localItemRepository, Instruction instruction) {
        return false;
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
    public String getLocalId() {
        return id;
    }

    @Override
    public Observable<Instruction> asObservable() {
        return RealmObject.asFlowable(this).toObservable();
    }

    public RealmList<Exercise> getExercises() {
        // Returns the field itself, so changes made to the list act on this record's own list.
        return exercises;
    }
}
