/*
 * String constants naming each kind of run, countdown and app-launch message by a slash-separated
 * path, plus three byte constants for pause, resume and stop commands.
 */
package com.dalralix.zombiesrunclient.wear.network

interface Message {
    companion object {
        const val TYPE_RUN_START = "/zra/run/start"
        const val TYPE_RUN_UPDATE = "/zra/run/update"
        const val TYPE_RUN_CLEAR = "/zra/run/clear"
        const val TYPE_RUN_COMPLETE = "/zra/run/complete"
        const val TYPE_RUN_DELETE = "/zra/run/delete"
        const val TYPE_RUN_EVENT = "/zra/run/event"
        const val TYPE_COUNTDOWN_START = "/zra/countdown/start"
        const val TYPE_COUNTDOWN_UPDATE = "/zra/countdown/update"
        const val TYPE_COUNTDOWN_CANCEL = "/zra/countdown/cancel"
        const val TYPE_LAUNCH_APP = "/zra/launch"
        /**
         * Each command byte is a different single bit: 0x01, 0x02 and 0x04.
         */
        const val RUN_EVENT_COMMAND_PAUSE: Byte = 0x01
        const val RUN_EVENT_COMMAND_RESUME: Byte = 0x02
        const val RUN_EVENT_COMMAND_STOP: Byte = 0x04
    }
}
