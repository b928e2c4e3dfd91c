/* Stand-in for Realm (io.realm): Realm's native core can't load on the JVM, so the legacy models and
 * the migration run against this small in-memory store. Only the members the app calls. */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
