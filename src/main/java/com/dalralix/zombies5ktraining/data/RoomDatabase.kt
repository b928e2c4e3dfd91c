/*
 * Upgrades a version 1 database to version 2 by rebuilding the RunRecords and WorkoutRecords
 * tables, because SQLite cannot change a primary key in place. Each table goes through the same
 * four steps. First a `_new` table is created with the version 2 layout, then every row is copied
 * across with INSERT ... SELECT, then the old table is dropped, and finally the copy is renamed
 * and its index created. This order is required: the rename needs the name freed by the drop, and
 * the index is built on the renamed table. The two tables are rebuilt independently of each other.
 */
package com.dalralix.zombies5ktraining.data

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs migrate when it opens a database file at schema version 1 while version 2 is declared,
 * provided this object is handed to the database builder. Without such a migration Room refuses to
 * open the file unless destructive fallback is enabled.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    // Both copies name every column explicitly, so the version 1 tables must already have all of
    // them, or execSQL throws. A null in a NOT NULL column such as localId, version, isAnonymous,
    // isCompleted or isUploaded aborts the insert. So does a duplicate localId, which breaks the
    // new primary key.
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.i("RoomDatabase", "Starting version 1 -> 2 migration")
        // Create a new RunRecords table keyed on localId
        database.execSQL("CREATE TABLE IF NOT EXISTS `RunRecords_new` (" +
                "`localId` TEXT NOT NULL, " +
                "`id` INTEGER NOT NULL, " +
                "`version` TEXT NOT NULL, " +
                "`startTime` INTEGER NOT NULL, " +
                "`endTime` INTEGER, " +
                "`isPublic` INTEGER, " +
                "`isAnonymous` INTEGER NOT NULL, " +
                "`playerId` INTEGER, " +
                "`mission` TEXT, " +
                "`steps` INTEGER, " +
                "`totalDistanceValue` REAL, " +
                "`totalDistanceUnit` TEXT, " +
                "`totalCalorieValue` REAL, " +
                "`totalTimeValue` INTEGER, " +
                "`totalTimeUnit` TEXT, " +
                "`runProgressPercentage` INTEGER, " +
                "`eventName` TEXT, " +
                "`runName` TEXT, " +
                "`runThumbnailUrl` TEXT, " +
                "`isCompleted` INTEGER NOT NULL, " +
                "`isUploaded` INTEGER NOT NULL, " +
                "`shareText` TEXT, " +
                "`runImageUrl` TEXT, " +
                "`gpsDataUrl` TEXT, " +
                "`isRace` INTEGER, " +
                "`hasZombieLinkChanges` INTEGER, " +
                "`audioEvents` TEXT, " +
                "`pauses` TEXT, " +
                "PRIMARY KEY(`localId`))"
        )
        // Copy the data
        database.execSQL("INSERT INTO `RunRecords_new` (" +
                "`localId`, " +
                "`id`, " +
                "`version` , " +
                "`startTime`, " +
                " `endTime`, " +
                "`isPublic`, " +
                "`isAnonymous`, " +
                "`playerId`, " +
                "`mission`, " +
                "`steps`, " +
                "`totalDistanceValue`, " +
                "`totalDistanceUnit`, " +
                "`totalCalorieValue`, " +
                "`totalTimeValue`, " +
                "`totalTimeUnit`, " +
                "`runProgressPercentage`, " +
                "`eventName`, " +
                "`runName`, " +
                "`runThumbnailUrl`, " +
                "`isCompleted`, " +
                "`isUploaded`, " +
                "`shareText`, " +
                "`runImageUrl`, " +
                "`gpsDataUrl`, " +
                "`isRace`, " +
                "`hasZombieLinkChanges`, " +
                "`audioEvents`, " +
                "`pauses`) SELECT " +
                "`localId`, " +
                "`id`, " +
                "`version`, " +
                "`startTime`, " +
                " `endTime`, " +
                "`isPublic`, " +
                "`isAnonymous`, " +
                "`playerId`, " +
                "`mission`, " +
                "`steps`, " +
                "`totalDistanceValue`, " +
                "`totalDistanceUnit`, " +
                "`totalCalorieValue`, " +
                "`totalTimeValue`, " +
                "`totalTimeUnit`, " +
                "`runProgressPercentage`, " +
                "`eventName`, " +
                "`runName`, " +
                "`runThumbnailUrl`, " +
                "`isCompleted`, " +
                "`isUploaded`, " +
                "`shareText`, " +
                "`runImageUrl`, " +
                "`gpsDataUrl`, " +
                "`isRace`, " +
                "`hasZombieLinkChanges`, " +
                "`audioEvents`, " +
                "`pauses` FROM `RunRecords`")
        // Drop the old table
        database.execSQL("DROP TABLE `RunRecords`")
        // Rename the new table and recreate the index
        database.execSQL("ALTER TABLE `RunRecords_new` RENAME TO RunRecords")
        // Dropping RunRecords also dropped its indexes, so the index must be created again here.
        // Room checks the migrated schema against the entities after migrate returns. This name
        // and column list must therefore match the index Room expects for RunRecords, or opening
        // fails with a schema mismatch.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_RunRecords_id_startTime_isAnonymous_playerId_mission` " +
                "ON `RunRecords` " +
                "(`id`, " +
                "`startTime`, " +
                "`isAnonymous`, " +
                "`playerId`, " +
                "`mission`)")
        // Create a new WorkoutRecords table keyed on id
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutRecords_new` (" +
                "`id` TEXT NOT NULL, " +
                "`summary` TEXT, " +
                "`postCompletionSummary` TEXT, " +
                "`briefing` TEXT, " +
                "`diary` TEXT, " +
                "`missionCode` TEXT NOT NULL, " +
                "`completed` INTEGER NOT NULL, " +
                "`instructions` TEXT, " +
                "`week` INTEGER NOT NULL, " +
                "`workout` INTEGER NOT NULL, " +
                "`isLocked` INTEGER NOT NULL, " +
                "`purchased` INTEGER, " +
                "`completedDate` INTEGER, " +
                "`order` INTEGER NOT NULL, " +
                "`completionCriteria` TEXT, " +
                "PRIMARY KEY(`id`))")
        // Copy the data
        database.execSQL("INSERT INTO `WorkoutRecords_new` (" +
                "`id`, " +
                "`summary`, " +
                "`postCompletionSummary`, " +
                "`briefing`, " +
                "`diary`, " +
                "`missionCode`, " +
                "`completed`, " +
                "`instructions`, " +
                "`week`, " +
                "`workout`, " +
                "`isLocked`, " +
                "`purchased`, " +
                "`completedDate`, " +
                "`order`, " +
                "`completionCriteria`) SELECT " +
                "`id`, " +
                "`summary`, " +
                "`postCompletionSummary`, " +
                "`briefing`, " +
                "`diary`, " +
                "`missionCode`, " +
                "`completed`, " +
                "`instructions`, " +
                "`week`, " +
                "`workout`, " +
                "`isLocked`, " +
                "`purchased`, " +
                "`completedDate`, " +
                "`order`, " +
                "`completionCriteria` FROM `WorkoutRecords`")
        // Drop the old table
        database.execSQL("DROP TABLE `WorkoutRecords`")
        // Rename the new table and recreate the index
        database.execSQL("ALTER TABLE `WorkoutRecords_new` RENAME TO WorkoutRecords")
        // This is the same rebuild as for RunRecords. `order` is a SQL keyword, which is why it
        // stays quoted in every statement that names it.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkoutRecords_id_missionCode_order` ON `WorkoutRecords` (`id`, `missionCode`, `order`)")
        // Both log messages share the tag RoomDatabase, so a start message with no finish message
        // points to a statement that threw.
        Log.i("RoomDatabase", "Finished version 1 -> 2 migration")
    }
}
