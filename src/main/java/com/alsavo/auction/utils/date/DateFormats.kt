/*
 * Date patterns passed to SimpleDateFormat; hh is a 12-hour clock with no AM/PM marker.
 */
package com.alsavo.auction.utils.date

enum class DateFormats(val format: String) {
    DAY_MONTH("dd.MM"),
    HOURS_MINUTES_SECONDS("hh:mm:ss"),
    DAY_MONTH_YEAR_HOURS_MINUTES_SECONDS("yyyy/MM/dd HH:mm:ss"),
    DAY_MONTH_HOURS_MINUTES("dd MMMM, HH:mm")
}
