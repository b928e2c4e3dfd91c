/* Stand-in for Realm (io.realm): Realm's native core can't load on the JVM, so the legacy models and
 * the migration run against this small in-memory store. Only the members the app calls. */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
