/*
 * Stores a pause interval of a run as a Realm object: start time, end time and a default flag.
 * Public getters and setters go through the realmGet$ and realmSet$ accessors, so a Realm proxy
 * can serve them from the stored row. update merges another pause's times into this one.
 * asObservable, isLoaded and isValid hand off to RealmObject.
 */
package com.dalralix.zombies5ktraining.app.workout.run.model;

import com.dalralix.zombies5ktraining.data.ItemRepository;
import com.dalralix.zombies5ktraining.data.model.UpdatableModel;

import io.reactivex.Observable;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.com_dalralix_zombies5ktraining_app_workout_run_model_PauseEventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class PauseEvent implements UpdatableModel<PauseEvent>, RunEvent,
        com_dalralix_zombies5ktraining_app_workout_run_model_PauseEventRealmProxyInterface {

    private boolean isDefault;

    private Date startTime;
    private Date endTime;

    public PauseEvent() {
        this(false);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
     * unboxed for realmSet$isDefault.
     */
    public PauseEvent(Boolean isDefault) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$isDefault(isDefault);
    }

    @Override
    public String getLocalId() {
        // Always throws, because pauses carry no id of their own.
        throw new IllegalAccessError("This doesn't have an ID returned from the endpoint");
    }

    @Override
    public boolean update(ItemRepository repo, PauseEvent other) {
        boolean updated = false;

        // A null, unloaded or invalid other is rejected before any of its fields are read, and the
        // method returns false.
        if (other == null) return false;

        if (!other.isLoaded() || !other.isValid()) return false;

        // Unlike AudioEvent, times here are overwritten whenever other's value is non-null and
        // differs, not only when empty. For example, if this end is 10:00 and other's is 10:05,
        // the end becomes 10:05 and the method returns true. If other's end is null, 10:00 is kept
        // and the method returns false.
        if (other.realmGet$startTime() != null && !other.realmGet$startTime().equals(realmGet$startTime())) {
            realmSet$startTime(other.realmGet$startTime());
            updated = true;
        }

        if (other.realmGet$endTime() != null && !other.realmGet$endTime().equals(realmGet$endTime())) {
            realmSet$endTime(other.realmGet$endTime());
            updated = true;
        }

        return updated;
    }

    @Override
    public Observable<PauseEvent> asObservable() {
        return RealmObject.asFlowable(this).toObservable();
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
        return realmGet$isDefault();
    }

    @Override
    public Date getStartTime() {
        return realmGet$startTime();
    }

    @Override
    public void setStartTime(Date startTime) {
        realmSet$startTime(startTime);
    }

    @Override
    public Date getEndTime() {
        return realmGet$endTime();
    }

    @Override
    public void setEndTime(Date endTime) {
        realmSet$endTime(endTime);
    }

    /**
     * Plain field accessors, and the only code that touches the fields directly.
     */
    @Override
    public Date realmGet$endTime() {
        return endTime;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public Date realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$endTime(Date value) {
        endTime = value;
    }

    @Override
    public void realmSet$isDefault(boolean value) {
        isDefault = value;
    }

    @Override
    public void realmSet$startTime(Date value) {
        startTime = value;
    }
}
