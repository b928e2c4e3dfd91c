/*
 * Records one pause as a RunEvent, with a start Date and an endTime that stays null until it is
 * set.
 */
package com.dalralix.zombies5ktraining.data

import com.dalralix.zombies5ktraining.app.workout.run.model.RunEvent
import java.util.Date

data class PauseEventRecord(
    override var startTime: Date,
    override var endTime: Date? = null
) : RunEvent
