/*
 * Declares the Room database over five entity tables at schema version 2, with RoomTypeConverters
 * registered for non-primitive columns and RoomDao as its access point.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [RunRecord::class, RunLocationRecord::class, WorkoutRecord::class, PlayerRecord::class, EmailSubscriptionRecord::class], version = 2)
@TypeConverters(RoomTypeConverters::class)
abstract class RoomDb : RoomDatabase() { abstract fun dao(): RoomDao }
