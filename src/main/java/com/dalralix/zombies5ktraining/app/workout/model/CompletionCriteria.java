/*
 * Stores a workout's completion goal in Realm as a kind string, with TYPE_TIMED and TYPE_DISTANCE
 * as its named values, paired with a long amount and keyed by a random UUID. update merges another
 * instance into this one field by field and reports whether anything changed, while isLoaded and
 * isValid defer to Realm's static checks on this object.
 */
package com.dalralix.zombies5ktraining.app.workout.model;

import com.dalralix.zombies5ktraining.data.ItemRepository;
import com.dalralix.zombies5ktraining.data.model.UpdatableModel;

import io.reactivex.Observable;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.UUID;

@RealmClass
public class CompletionCriteria implements UpdatableModel<CompletionCriteria>, RealmModel {

    public static final String TYPE_TIMED = "timed";
    public static final String TYPE_DISTANCE = "distance";

    @PrimaryKey
    private String id;

    private String type;

    private long value;

    public CompletionCriteria() {
        // Every new instance gets a fresh random UUID string as its primary key, so criteria built
        // in memory do not collide on id.
        id = UUID.randomUUID().toString();
    }

    public String getType() {
        return type;
    }

    public long getValue() {
        return value;
    }

    @Override
    public String getLocalId() {
        return id;
    }

    @Override
    public boolean isDefault() {
        // Returns false whatever the id holds, unlike the other models, which test id for null.
        return false;
    }

    @Override
    public boolean update(ItemRepository localItemRepository, CompletionCriteria completionCriteria) {
        boolean didUpdate = false;
        // A null argument leaves both fields as they are and the method returns false.
        if (completionCriteria != null) {
            // A null incoming type counts as not supplied, so it never clears the stored type, and
            // an equal type does not count as a change.
            if (completionCriteria.type != null  && !completionCriteria.type.equals(type)) {
                type = completionCriteria.type;
                didUpdate = true;
            }

            // Zero or negative amounts are skipped: with a stored 300, merging 0 keeps 300 and
            // returns false, while merging 600 stores 600 and returns true.
            if (completionCriteria.value > 0 && value != completionCriteria.value) {
                value = completionCriteria.value;
                didUpdate = true;
            }
        }

        return didUpdate;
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
    public Observable<CompletionCriteria> asObservable() {
        return null;
    }
}
