/*
 * Mutable audio event that fulfils RunEvent through its overridden startTime and endTime; endTime
 * and the text fields default to null, and isCompleted defaults to false.
 */
package com.dalralix.zombies5ktraining.data

import com.dalralix.zombies5ktraining.app.workout.run.model.RunEvent
import java.util.Date

data class AudioEventRecord(
  override var startTime: Date,
  override var endTime: Date? = null,
  var preCompletionTitle: String? = null,
  var postCompletionTitle: String? = null,
  val artworkPath: String? = null,
  var caption: String? = null,
  val iconId: String? = null,
  val sceneIdentifier: String? = null,
  var isCompleted: Boolean = false
): RunEvent
