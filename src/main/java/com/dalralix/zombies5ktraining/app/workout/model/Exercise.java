/*
 * Stores one workout step in Realm with a title, a type string, a code string and a duration,
 * keyed by a random UUID. isWalk, isRun and isTimed classify the step by matching its code or type
 * against fixed strings. update merges nothing and always reports no change, and asObservable
 * exposes Realm's change stream for this object.
 */
package com.dalralix.zombies5ktraining.app.workout.model;

import com.google.gson.annotations.SerializedName;
import com.dalralix.zombies5ktraining.data.ItemRepository;
import com.dalralix.zombies5ktraining.data.model.UpdatableModel;

import io.reactivex.Observable;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.UUID;

@RealmClass
public class Exercise implements UpdatableModel<Exercise>, RealmModel {
    @PrimaryKey
    private String id;

    private String title;
    private String type;
    private String code;

    /**
     * Gson reads and writes this field under the JSON key "duration".
     */
    @SerializedName("duration")
    private int durationInSeconds;

    public Exercise() {
        this.id = UUID.randomUUID().toString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDurationInSeconds() {
        return durationInSeconds;
    }

    public void setDurationInSeconds(int durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }

    @Override
    public boolean update(ItemRepository localItemRepository, Exercise exercise) {
        // Reports no change, so a caller merging fresh data into an existing Exercise leaves it
        // untouched.
        return false;
    }

    @Override
    public boolean isLoaded() {
        return RealmObject.isLoaded(this);
    }

    @Override
    public boolean isValid() {
        return RealmObject.isValid(this);
    }

    @Override
    public boolean isDefault() {
        // The constructor always sets an id, so this is true only if id is null at the time of the
        // call.
        return this.id == null;
    }

    @Override
    public String getLocalId() {
        return id;
    }

    @Override
    public Observable<Exercise> asObservable() {
        // Realm's Flowable emits this object as it changes, and toObservable converts it to the
        // Observable type the interface requires.
        return RealmObject.asFlowable(this).toObservable();
    }

    public boolean isWalk() {
        String exo = getCode();
        // The constant is on the left of equals, so a null code gives false instead of throwing;
        // no code satisfies both isWalk and isRun, because the two lists share no string.
        return "FWA".equals(exo) || "WLK".equals(exo);
    }

    public boolean isRun() {
        String exo = getCode();
        return "FFR".equals(exo) || "SRU".equals(exo) || "RRR".equals(exo) || "RUN".equals(exo);
    }

    public boolean isTimed() {
        // Classifies by type, not by code, so a step can be timed and also a walk or a run.
        return "TM".equals(getType());
    }
}
