/*
 * Converts between Unix seconds, Date and Calendar values, and formatted strings. Every numeric
 * result is in whole seconds: times from a Date or Calendar are cut down by integer division, and
 * seconds are multiplied by 1000 before formatting. stringToLongWithCurrentTime combines a parsed
 * dd.MM.yyyy date with the current clock time.
 */
package com.alsavo.auction.utils.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateConverter {
    fun dateConvert(timestamp: Int, dateFormat: DateFormats): String {
        // The 1000L factor widens the Int to Long before multiplying, so 1000000000 seconds gives
        // 1000000000000 ms without overflow. The output is in the default time zone.
        val date = Date(timestamp * 1000L)
        val format = SimpleDateFormat(dateFormat.format, Locale.ROOT)
        return format.format(date)
    }

    @Throws(ParseException::class)
    private fun stringToDate(dateString: String): Date {
        // Uses the default locale and time zone. Parsing is lenient by default, so a day of 32
        // rolls into the next month.
        val format = SimpleDateFormat("dd.MM.yyyy")
        return format.parse(dateString)
    }

    fun dateToLong(date: Date): Long {
        // Integer division drops the milliseconds, e.g. 1500 ms gives 1.
        return date.time / 1000
    }

    fun calendarToLong(calendar: Calendar): Long {
        return calendar.time.time / 1000
    }

    /**
     * Milliseconds are lost on the round trip, so the output never shows a fraction of a second.
     */
    fun longToString(calendar: Calendar, format: SimpleDateFormat): String {
        val date = calendarToLong(calendar)
        // calendarToLong returns seconds, the formatter expects milliseconds
        return format.format(date * 1000L)
    }


    @Throws(ParseException::class)
    fun stringToDate(stringDate: String, format: SimpleDateFormat): Date {
        return format.parse(stringDate)
    }

    @Throws(ParseException::class)
    fun stringToLongWithCurrentTime(stringDate: String): Long {
        val calendarDate = Calendar.getInstance()
        // Only year, month and day are kept from the parsed date, which itself carries midnight.
        calendarDate.time = stringToDate(stringDate)
        val year = calendarDate.get(Calendar.YEAR)
        val month = calendarDate.get(Calendar.MONTH)
        val day = calendarDate.get(Calendar.DAY_OF_MONTH)
        val calendarDateTime = Calendar.getInstance()
        // set leaves MILLISECOND at its current value, but calendarToLong divides it away.
        calendarDateTime.set(
                year,
                month,
                day,
                calendarDateTime.get(Calendar.HOUR_OF_DAY),
                calendarDateTime.get(Calendar.MINUTE),
                calendarDateTime.get(Calendar.SECOND)
        )
        return calendarToLong(calendarDateTime)
    }

    fun getCurrentTime(): Long {
        // Truncated to whole seconds, like the other numeric results.
        return System.currentTimeMillis() / 1000
    }
}
