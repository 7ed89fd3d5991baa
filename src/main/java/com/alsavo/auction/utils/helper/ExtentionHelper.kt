/*
 * Extension helpers that convert between Int seconds and Long milliseconds and format timestamps
 * in the app's current locale. They also flatten file entities into a list of paths and turn
 * checked categories into an id string.
 */
package com.alsavo.auction.utils.helper

import com.alsavo.auction.App
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.FileEntity
import org.joda.time.format.DateTimeFormat

/**
 * Treats the Int as seconds and scales it to milliseconds before formatting.
 */
fun Int._toDateTimeString(): String{
    return _toMillis()._toDateTimeString()
}

fun Long._toDateTimeString(): String {
    return DateTimeFormat.forPattern("dd.MM.YYYY, HH:mm").withLocale(App.getCurrentLocale()).print(this)
}

fun Int._toDateString(): String {
    return _toMillis()._toDateString()
}

fun Long._toDateString(): String {
    return DateTimeFormat.forPattern("dd.MM.YYYY").withLocale(App.getCurrentLocale()).print(this)
}

/**
 * Integer division drops the sub-second part, so 1999 ms gives 1.
 */
fun Long._toSeconds(): Int {
    return (this / 1000).toInt()
}

fun List<FileEntity>?._toUrls() : MutableList<String> {
    val result = mutableListOf<String>()
    this?.forEach { fileEntity: FileEntity ->
        result.add(fileEntity.path)
    }
    return result
}

// "" when nothing is checked, null when everything is checked, otherwise the checked ids as "1,2,3"
fun List<CategoryEntity>._toString() : String?{
    val result = mutableListOf<Int>()
    this.forEach { categoryEntity ->
        if (categoryEntity.isChecked) result.add(categoryEntity.id)
    }
    // Example: ids 1, 2 and 3 with 1 and 3 checked give "1, 3" from joinToString, and the replace
    // makes it "1,3". An empty list returns "" because the empty check runs first.
    return if (result.isEmpty()) ""
    else if (this.size == result.size) null
    else result.joinToString().replace(" ", "")
}

/**
 * Widens to Long before multiplying, so large second counts do not overflow Int.
 */
fun Int._toMillis():Long{
    return this.toLong() * 1000
}
