/*
 * Static date helpers that pick the earlier or later of two Dates, shift a Date by fractional
 * seconds, convert to and from ISO-8601 text without milliseconds through a Joda formatter, and
 * count calendar days between two epoch-millisecond instants in the default time zone.
 */
package com.dalralix.coreutils;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateUtilities {
    private static final DateTimeFormatter DATE_FORMATTER = ISODateTimeFormat.dateTimeNoMillis();
    private static final int millisecondsInDay = 86400000;

    public static Date earlierOf(Date left, Date right) {
        // When the two dates are equal the right argument is returned, while laterOf returns the
        // left one in that case.
        return left.before(right) ? left : right;
    }

    public static Date laterOf(Date left, Date right) {
        return left.before(right) ? right : left;
    }

    public static Date addSeconds(Date date, double seconds) {
        // The cast truncates sub-millisecond fractions toward zero, so 1.5009 seconds adds 1500
        // ms.
        return new Date(((long) (1000.0d * seconds)) + date.getTime());
    }

    public static String getISOString(Date date) {
        // Milliseconds are not printed, so parsing this output gives back the time cut down to the
        // whole second.
        return DATE_FORMATTER.print(new DateTime(date));
    }

    public static Date parseISOString(String dateString) {
        return DATE_FORMATTER.parseDateTime(dateString).toDate();
    }

    public static int getCalendarDaysBetween(long start, long end) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(start);
        // Both instants are moved to midnight of their own day in the default zone before
        // subtracting, so 23:00 on one day and 01:00 on the next count as 1 day.
        truncateCalendar(startCal);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(end);
        truncateCalendar(endCal);
        long startTime = startCal.getTimeInMillis();
        long endTime = endCal.getTimeInMillis();
        // Rounding, not truncating, absorbs days of 23 or 25 hours around daylight-saving changes.
        // The result is negative when the end's day comes before the start's.
        return (int) Math.round((endTime - startTime) / (double) millisecondsInDay);
    }

    /**
     * Clears Calendar MILLISECOND, SECOND, MINUTE and HOUR_OF_DAY.
     */
    private static void truncateCalendar(Calendar cal) {
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
    }
}
