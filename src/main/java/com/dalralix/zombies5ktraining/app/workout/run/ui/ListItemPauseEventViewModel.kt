/*
 * Binds a pause event record to a list row with a fixed pause icon, a one-line title and the start
 * time as footer. Once both start and end are set, the title includes the pause length formatted
 * by the injected DurationFormatter. No subtitle is shown.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui

import android.content.Context
import com.dalralix.gameengine.format.DurationFormatter
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.data.PauseEventRecord
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import dalralix.com.runengine2.utils.TimeSpan

class ListItemPauseEventViewModel @Inject constructor(
        private val context: Context,
        private val durationFormatter: DurationFormatter
) : RunEventViewModel<PauseEventRecord>() {

    private val dateFormat = android.text.format.DateFormat.getTimeFormat(context)

    /**
     * Setting item calls notifyChange so the row re-reads its bindings.
     */
    override
    var item: PauseEventRecord?
        get() = super.item
        set(value) {
            super.item = value
            notifyChange()
        }

    override val title: String?
        get() {
            val startTime = item?.startTime
            val endTime = item?.endTime
            // A pause with no end time yet, or a null item, gets the plain title without a
            // duration.
            if (startTime == null || endTime == null) {
                return context.getString(R.string.run_event_pause_title)
            }
            // The duration is end minus start in milliseconds; for example, 09:00:00 to 09:02:30
            // gives 150000 ms.
            val duration = durationFormatter.format(
                    TimeSpan(
                            TimeUnit.MILLISECONDS,
                            endTime.time - startTime.time
                    )
            )
            return String.format(
                    context.getString(R.string.run_event_pause_title_duration_format_string),
                    duration
            )
        }

    override val footerText: String?
        get() = item?.startTime?.let { dateFormat.format(it) }

    override val imageResourceId: Int
        get() = R.drawable.list_image_pause

    override val maxTitleLines: Int
        get() = 1

    override val showSubtitle: Boolean
        get() = false

    override val subtitle: String?
        get() = null

    override fun getSubscriptions(): Array<Disposable> = arrayOf()
}
