/* Stand-in for Realm (io.realm): Realm's native core can't load on the JVM, so the legacy models and
 * the migration run against this small in-memory store. Only the members the app calls. */
package io.realm;

import io.reactivex.Flowable;

public abstract class RealmObject implements RealmModel {
    /** No change notifications in memory: emits the object as it is now. */
    public static <E extends RealmModel> Flowable<E> asFlowable(E object) {
        return Flowable.just(object);
    }

    public static <E extends RealmModel> boolean isLoaded(E object) {
        return object != null;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && !Realm.isDeleted(object);
    }
}
