/*
 * Renders durations as clock text: "mm:ss" when the duration is under one hour and "hh:mm:ss" when
 * it is longer. A TimeSpan is first turned into a Joda Duration according to its unit and then
 * passed to format(Duration). That method splits the duration into a Period and picks the
 * formatter that fits.
 */
package com.dalralix.gameengine.format;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.Duration;
import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import dalralix.com.runengine2.utils.TimeSpan;

public class DurationFormatter {

    /**
     * printZeroAlways together with minimumPrintedDigits(2) pads each field, so 65 seconds prints
     * as "01:05" and zero prints as "00:00".
     */
    private final PeriodFormatter minutesAndSeconds = new PeriodFormatterBuilder()
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendMinutes()
            .appendSeparator(":")
            .appendSeconds()
            .toFormatter();

    /**
     * Adds a leading hours field, so 3725 seconds prints as "01:02:05".
     */
    private final PeriodFormatter hoursMinutesAndSeconds = new PeriodFormatterBuilder()
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendHours()
            .appendSeparator(":")
            .appendMinutes()
            .appendSeparator(":")
            .appendSeconds()
            .toFormatter();

    @Inject
    public DurationFormatter() {}

    public String format(TimeSpan timeSpan) {
        String output = null;
        if (timeSpan != null) {
            Duration duration = null;
            TimeUnit durationUnit = timeSpan.getTimeUnit();
            // Only milliseconds, seconds and hours are converted. Any other unit, such as MINUTES,
            // leaves duration null, and the method then returns null, just as it does for a null
            // span.
            if (durationUnit == TimeUnit.MILLISECONDS) {
                duration = Duration.millis(timeSpan.getValue());
            } else if (durationUnit == TimeUnit.SECONDS) {
                duration = Duration.standardSeconds(timeSpan.getValue());
            } else if (durationUnit == TimeUnit.HOURS) {
                duration = Duration.standardHours(timeSpan.getValue());
            }
            if (duration != null) {
                output = format(duration);
            }
        }
        return output;
    }

    public String format(Duration duration) {
        // toPeriod fills hours, minutes, seconds and millis, never days, so 25 hours prints as
        // "25:00:00". The millis are not printed, so 1500 ms shows as "00:01".
        Period period = duration.toPeriod();

        // getStandardHours truncates, so 59:59 still uses the short form and exactly one hour
        // prints as "01:00:00".
        return duration.getStandardHours() > 0 ? hoursMinutesAndSeconds.print(period) : minutesAndSeconds.print(period);
    }
}
