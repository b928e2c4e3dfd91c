/*
 * Builds the ordered list of pause and audio event rows for a run by updating a caller-owned list
 * of view models in place. Events are merged and sorted by start time. Each position reuses the
 * existing view model when it holds the same item or one of the same class; otherwise a new one
 * from the matching provider is inserted there. Rows left past the last event are removed.
 */
package com.dalralix.zombies5ktraining.app.workout.run

import com.dalralix.gameengine.audio.runEvents.AudioRunEventInfo
import com.dalralix.zombies5ktraining.app.workout.run.model.RunEvent
import com.dalralix.zombies5ktraining.app.workout.run.ui.ListItemAudioEventViewModel
import com.dalralix.zombies5ktraining.app.workout.run.ui.ListItemPauseEventViewModel
import com.dalralix.zombies5ktraining.app.workout.run.ui.RunEventViewModel
import com.dalralix.zombies5ktraining.data.AudioEventRecord
import com.dalralix.zombies5ktraining.data.PauseEventRecord
import java.util.ArrayList
import java.util.Collections
import javax.inject.Inject
import javax.inject.Provider

class RunEventListSorter @Inject constructor(
    private val listItemAudioEventProvider: Provider<ListItemAudioEventViewModel>,
    private val listItemPauseEventProvider: Provider<ListItemPauseEventViewModel>
) {

    fun displayEventList(
        existingDisplayList: MutableList<RunEventViewModel<*>>,
        pauses: List<PauseEventRecord>?,
        audioEvents: List<AudioEventRecord>?
    ) {
        val selectedRunData: ArrayList<RunEvent> = ArrayList()

        // A null list counts as empty; with both null, the trimming loop removes every existing
        // row.
        pauses?.let {
            selectedRunData.addAll(it)
        }
        audioEvents?.let {
            selectedRunData.addAll(it)
        }

        // Collections.sort is stable, so events with equal start times keep pauses ahead of audio
        // events.
        Collections.sort(selectedRunData) { event1, event2 -> event1.startTime.compareTo(event2.startTime) }

        for (i in 0 until selectedRunData.size) {
            val currentViewModel = existingDisplayList.getOrNull(i)
            var added = false

            currentViewModel?.let {
                // Example: sorted [audio@5, pause@10] over rows [pause, pause, audio]. Row 0 is a
                // pause, so it is removed and an audio row inserted at 0. Row 1 is reused for
                // pause@10, and the third row is trimmed below.
                added = if (currentViewModel.item == selectedRunData[i]) {
                    true
                } else {
                    // A view model with a null item never matches and is replaced.
                    currentViewModel.item?.javaClass == selectedRunData[i].javaClass
                }

                if (added) {
                    //easy view model resetting by just overwriting the record
                    currentViewModel.setEvent(selectedRunData[i])
                } else {
                    existingDisplayList.removeAt(i)
                }
            }

            // Inserting at i refills the slot after removeAt(i), or appends when the list ended
            // before i.
            if (!added) {
                if (selectedRunData[i] is AudioEventRecord) {
                    addAudioEvent(i, selectedRunData[i] as AudioEventRecord, existingDisplayList)
                } else {
                    addPauseEvent(i, selectedRunData[i] as PauseEventRecord, existingDisplayList)
                }
            }
        }

        val i = selectedRunData.size
        var j = existingDisplayList.size

        while (j > i) {
            existingDisplayList.removeAt(existingDisplayList.lastIndex)
            j--
        }
    }

    private fun addAudioEvent(
        position: Int,
        event: AudioEventRecord,
        existingDisplayList: MutableList<RunEventViewModel<*>>
    ): String? {
        val viewModel = listItemAudioEventProvider.get()

        viewModel.item = event
        existingDisplayList.add(position, viewModel)

        // Returns the artwork path only for events with the music icon.
        return if (event.iconId == AudioRunEventInfo.ICON_ID.MUSIC.name) {
            event.artworkPath
        } else {
            null
        }
    }

    private fun addPauseEvent(
        position: Int,
        event: PauseEventRecord,
        existingDisplayList: MutableList<RunEventViewModel<*>>
    ) {
        val viewModel = listItemPauseEventProvider.get()

        viewModel.item = event
        existingDisplayList.add(position, viewModel)
    }
}
