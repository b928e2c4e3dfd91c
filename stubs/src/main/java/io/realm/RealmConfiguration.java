/* Stand-in for Realm (io.realm): Realm's native core can't load on the JVM, so the legacy models and
 * the migration run against this small in-memory store. Only the members the app calls. */
package io.realm;

import java.io.File;

/**
 * Holds the store path, schema version and migration that Realm reads when opening a store; the
 * Builder needs Realm.init to have run first.
 */
public class RealmConfiguration {
    private final String path;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.path = builder.path;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    String getPath() {
        return path;
    }

    long getSchemaVersion() {
        return schemaVersion;
    }

    RealmMigration getMigration() {
        return migration;
    }

    public static class Builder {
        private final String path;
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
            path = new File(Realm.getApplicationContext().getFilesDir(), "default.realm").getAbsolutePath();
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
