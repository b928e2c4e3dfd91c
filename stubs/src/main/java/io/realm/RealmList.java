/* Stand-in for Realm (io.realm): Realm's native core can't load on the JVM, so the legacy models and
 * the migration run against this small in-memory store. Only the members the app calls. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(new ArrayList<>(this));
    }

    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        for (E item : this) {
            Realm.delete(item);
        }
        clear();
        return any;
    }
}
