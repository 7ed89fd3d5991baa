/*
 * Converts between epoch times and display strings with Joda-Time, using the default time zone and
 * locale. Inputs given in seconds go through getMillis first.
 */
package com.alsavo.auction.utils;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class JTUtil {
    public static final String PATTERN_DATETIME_RU = "HH:mm dd MMMM yyyy";
    public static final String PATTERN_TIME_RU = "HH:mm";
    public static final String PATTERN_DATE_RU = "dd MMMM yyyy";
    public static final String PATTERN_LONG_DATE = "dd MMMM yyyy";
    public static final String PATTERN_DATE_MONTH = "dd MMMM";

    /**
     * Prints only the day, full month name and year, using PATTERN_DATE_RU; hours and minutes are
     * dropped.
     */
    public static String getDateTimeString(long dateTestMillis) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern(PATTERN_DATE_RU);
        return fmt.print(dateTestMillis);
    }

    public static String getLongDateString(long dateTestMillis) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern(PATTERN_LONG_DATE);
        return fmt.print(dateTestMillis);
    }

    public static String getDateOrTimeString(Context context, int dateTestSec) {
        // The interval runs from midnight of the given day to midnight of the next, end excluded.
        // A time on the current day is printed as HH:mm alone, and any other day also gets its
        // date.
        DateTime date = new DateTime(getMillis(dateTestSec)).withTimeAtStartOfDay();
        DateTime tomorrow = date.plusDays(1).withTimeAtStartOfDay();
        Interval interval = new Interval(date.getMillis(), tomorrow.getMillis());

        if (interval.containsNow()) {
            DateTimeFormatter fmt = DateTimeFormat.forPattern(PATTERN_TIME_RU);
            return fmt.print(getMillis(dateTestSec));
        } else {
            DateTimeFormatter fmt = DateTimeFormat.forPattern(PATTERN_DATETIME_RU);
            return fmt.print(getMillis(dateTestSec));
        }
    }

    public static int getNowInSec() {
        return (int) (DateTime.now().getMillis() / 1000);
    }

    public static long getMillis(int dateTestSec) {
        // Widening to long before multiplying avoids int overflow: 3,000,000 seconds times 1000
        // would exceed the int range.
        return ((long) dateTestSec) * 1000l;
    }

    public static Long parseLongDateString(String dateTestS) {
        // Text that does not match the pattern makes parse throw IllegalArgumentException.
        return DateTime.parse(dateTestS, DateTimeFormat.forPattern(PATTERN_LONG_DATE)).getMillis();
    }
}
