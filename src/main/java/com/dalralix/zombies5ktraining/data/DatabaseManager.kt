/*
 * Sets up Realm: initialiseDatabase must run before any Realm use, as it initialises Realm, builds
 * a configuration at schema version 3 with the shared migration, compacts the file and makes that
 * configuration the default. The migration applies each step whose threshold the old version is
 * below, in order, so a version 1 file gets both steps.
 */
package com.dalralix.zombies5ktraining.data

import android.content.Context
import io.realm.DynamicRealm
import io.realm.RealmConfiguration
import io.realm.Realm
import io.realm.RealmMigration
import java.util.Locale

class DatabaseManager {
    companion object {
        private const val TAG = "DatabaseManager"

        /**
         * Each step is gated only on oldVersion, so a file at version 2 skips the
         * EmailSubscription step and receives just the Workout order field.
         */
        private val migration = RealmMigration { realm: DynamicRealm?, oldVersion: Long, newVersion: Long ->
            if (oldVersion < newVersion) {
                android.util.Log.d(TAG, String.format(Locale.UK, "Realm migration. %d -> %d", oldVersion, newVersion))
            }

            val schema = realm!!.schema
            if (oldVersion < 2L) {
                android.util.Log.d(TAG, "applying v2 migration: EmailSubscription")

                try {
                    // Checking for the class first lets the step run on a file that already has
                    // it, and any IllegalArgumentException from the schema calls is logged rather
                    // than stopping the migration.
                    if (!schema.contains("EmailSubscription")) {
                        schema.create("EmailSubscription")
                                .addField("listId", String::class.java)
                                .addPrimaryKey("listId")
                                .addField("name", String::class.java)
                                .addField("version", String::class.java)
                                .addField("isSubscribed", Boolean::class.javaPrimitiveType)
                                .addField("isDefaultList", Boolean::class.javaPrimitiveType)
                                .addField("hasChanges", Boolean::class.javaPrimitiveType)
                                .addField("updateTimestamp", Long::class.javaPrimitiveType)
                    }
                } catch (e: IllegalArgumentException) {
                    android.util.Log.e(TAG, "Migration error", e)
                }
            }
            if (oldVersion < 3L) {
                android.util.Log.d(TAG, "applying v3 migration: Workout order")
                try {
                    val workoutSchema = schema["Workout"]
                    // The boxed Integer type makes order nullable, so existing Workout rows get
                    // null; if the schema has no Workout class, the safe call skips the step.
                    workoutSchema?.addField("order", Int::class.javaObjectType)
                } catch (e: IllegalArgumentException) {
                    android.util.Log.e(TAG, "Migration error", e)
                }
            }
        }
    }

    fun initialiseDatabase(context: Context) {
        Realm.init(context)

        val config = RealmConfiguration.Builder()
            .schemaVersion(3)
            .migration(migration)
            .build()

        Realm.compactRealm(config)
        Realm.setDefaultConfiguration(config)
    }
}
