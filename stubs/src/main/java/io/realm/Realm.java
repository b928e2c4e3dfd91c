/* Stand-in for Realm (io.realm): Realm's native core can't load on the JVM, so the legacy models and
 * the migration run against this small in-memory store. Only the members the app calls. */
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps objects in static in-memory stores keyed by configuration path, shared by all instances on
 * that path; unlike Realm, nothing reaches disk.
 */
public class Realm {
    static final class Store {
        long schemaVersion;
        final Map<Class<?>, List<Object>> objects = new LinkedHashMap<>();
        final RealmSchema schema = new RealmSchema();
    }

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Set<Object> DELETED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration, open(defaultConfiguration));
    }

    /** The store is in memory: compacting only opens it, which runs a pending migration. */
    public static synchronized boolean compactRealm(RealmConfiguration configuration) {
        open(configuration);
        return true;
    }

    /**
     * Unlike Realm, does not refuse while instances on this path are still open.
     */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        Store store = STORES.remove(configuration.getPath());
        if (store != null) {
            for (List<Object> list : store.objects.values()) {
                DELETED.addAll(list);
            }
        }
        File file = new File(configuration.getPath());
        return !file.exists() || file.delete();
    }

    private static Store open(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new Store();
            store.schemaVersion = configuration.getSchemaVersion();
            STORES.put(configuration.getPath(), store);
        } else if (store.schemaVersion < configuration.getSchemaVersion()) {
            if (configuration.getMigration() != null) {
                configuration.getMigration().migrate(new DynamicRealm(store.schema),
                        store.schemaVersion, configuration.getSchemaVersion());
            }
            store.schemaVersion = configuration.getSchemaVersion();
        }
        return store;
    }

    static synchronized boolean isDeleted(Object object) {
        return DELETED.contains(object);
    }

    static synchronized void delete(Object object) {
        for (Store store : STORES.values()) {
            List<Object> list = store.objects.get(object.getClass());
            if (list != null) {
                list.removeIf(o -> o == object);
            }
        }
        DELETED.add(object);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Returns a copy of the stored list taken now, not live results as in Realm.
     */
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        List<E> items = new ArrayList<>();
        List<Object> stored = store.objects.get(clazz);
        if (stored != null) {
            for (Object o : stored) {
                items.add(clazz.cast(o));
            }
        }
        return new RealmQuery<>(items);
    }

    /**
     * Stores this same object and needs no write transaction, where Realm throws outside one and
     * copies the object into the database.
     */
    public void insert(RealmModel object) {
        checkOpen();
        synchronized (Realm.class) {
            store.objects.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        }
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        Map<Class<?>, List<Object>> snapshot = new HashMap<>();
        synchronized (Realm.class) {
            for (Map.Entry<Class<?>, List<Object>> e : store.objects.entrySet()) {
                snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
        // On failure only the set of stored objects is restored; field changes made to those
        // objects stay, unlike Realm's rollback.
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            synchronized (Realm.class) {
                store.objects.clear();
                store.objects.putAll(snapshot);
            }
            throw e;
        }
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
