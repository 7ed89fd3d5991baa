package com.alsavo.auction.data

import android.net.Uri
import com.alsavo.auction.data.model.entity.LocationEntity.LocationType
import com.alsavo.auction.utils.helper._toSeconds
import org.joda.time.DateTime
import java.io.File

fun DateTime._toSeconds() = this.millis._toSeconds()
fun File._toUri(): Uri = Uri.fromFile(this)
fun Uri._toFile(): File = File(this.toString().replace("file://", ""))
fun Uri._toString(): String = this.toString().replace("file://", "")
/**
 * Nullable return type, yet every branch yields a code; BOTH joins both as "0,1".
 */
fun LocationType._toString(): String? = when (this) {
    LocationType.CUSTOMER -> "0"
    LocationType.CONTRACTOR -> "1"
    LocationType.BOTH -> "0,1"
}
