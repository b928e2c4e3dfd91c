/*
 * Binds an audio event record to a list row. Icon, title, caption and start time are derived from
 * the record on each getter call. Assigning item calls notifyChange so that every bound property
 * is re-read.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui

import android.content.Context
import com.dalralix.gameengine.audio.runEvents.AudioRunEventInfo
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.data.AudioEventRecord
import io.reactivex.disposables.Disposable
import java.text.DateFormat
import javax.inject.Inject

class ListItemAudioEventViewModel @Inject constructor(
        context: Context
) : RunEventViewModel<AudioEventRecord>() {

    /**
     * Time-only format that follows the device's locale and 12/24-hour setting.
     */
    private val dateFormat: DateFormat = android.text.format.DateFormat.getTimeFormat(context)

    override var item: AudioEventRecord?
        get() = super.item
        set(value) {
            super.item = value
            notifyChange()
        }

    override val imageResourceId: Int
        get() {
            // A null item or icon id falls back to NONE. NONE, CLIP and any other non-MUSIC value
            // select the clip drawable; only MUSIC selects the music drawable.
            return if ((item?.iconId ?: AudioRunEventInfo.ICON_ID.NONE.name) == AudioRunEventInfo.ICON_ID.MUSIC.name) {
                R.drawable.music
            } else {
                R.drawable.clip
            }
        }

    override val title: String?
        get() {
            return if (item?.isCompleted == true) {
                item?.postCompletionTitle
            } else {
                item?.preCompletionTitle
            }
        }

    override val subtitle: String?
        get() = item?.caption

    override val footerText: String?
        get() = item?.startTime?.let { dateFormat.format(it) }

    override val maxTitleLines: Int
        get() = if (item?.iconId == AudioRunEventInfo.ICON_ID.CLIP.name) 2 else 1

    override val showSubtitle: Boolean
        get() = item?.iconId == AudioRunEventInfo.ICON_ID.MUSIC.name

    override fun getSubscriptions(): Array<Disposable> = arrayOf()
}
