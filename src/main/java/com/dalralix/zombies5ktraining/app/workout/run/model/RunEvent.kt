/*
 * Start time and nullable end time that run event models expose.
 */
package com.dalralix.zombies5ktraining.app.workout.run.model

import java.util.Date

interface RunEvent {
    var startTime: Date
    var endTime: Date?
}
