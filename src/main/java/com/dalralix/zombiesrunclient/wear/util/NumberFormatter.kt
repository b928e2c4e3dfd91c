/*
 * Turns durations in seconds and distances in meters into display strings, rounding seconds to a
 * whole number first. Each function stands alone; they share only the suffixes and the two-decimal
 * distance format.
 */
package com.dalralix.zombiesrunclient.wear.util

import java.text.DecimalFormat
import java.util.Locale

object NumberFormatter {

    const val kmSuffix = "km"
    const val miSuffix = "mi"
    const val minSuffix = "min"

    /**
     * Always two decimals in the default locale's symbols, e.g. 1234 m gives "1.23".
     */
    private val distanceFormat = DecimalFormat("0.00")

    fun secondsToFormattedTime(seconds: Double): String {
        val totalSeconds = Math.round(seconds).toInt()
        val hours = totalSeconds / 60 / 60
        val minutes = (totalSeconds - hours * 60 * 60) / 60
        val secondsPart = totalSeconds % 60

        // Hours appear only when nonzero: 3725 s gives "1:02:05", 65 s gives "1:05".
        return if (hours > 0) {
            "%d:%02d:%02d".format(Locale.UK, hours, minutes, secondsPart)
        } else {
            "%d:%02d".format(Locale.UK, minutes, secondsPart)
        }
    }

    fun secondsToDisplayMinutes(seconds: Double): String {
        val totalSeconds = Math.round(seconds).toInt()
        // Truncates, so 119 s gives "1 min".
        val minutes = totalSeconds / 60
        return "$minutes $minSuffix"
    }

    fun secondsToFormattedTimeRoundingSeconds(seconds: Double): String {
        val totalSeconds = Math.round(seconds).toInt()
        // Round to the nearest minute
        val extraMinute = if (totalSeconds % 60 >= 30) 1 else 0
        // The extra minute joins before the hour split so it can carry: 3599 s gives minutes -1+1,
        // which is "1:00:00".
        val hours = (totalSeconds / 60 + extraMinute) / 60
        val minutes = totalSeconds / 60 - 60 * hours
        val roundMinutes = minutes + extraMinute
        return if (hours > 0) {
            "%d:%02d:00".format(Locale.UK, hours, roundMinutes)
        } else {
            "%d:00".format(Locale.UK, roundMinutes)
        }
    }

    fun metersAsMajorUnit(meters: Double, usingKm: Boolean): String {
        val km = meters / 1000
        return if (usingKm) {
            distanceFormat.format(km)
        } else {
            // 1609 m gives 1.609 × 0.62137, which is "1.00".
            distanceFormat.format(km * Distance.MILES_IN_A_KM)
        }
    }
}
