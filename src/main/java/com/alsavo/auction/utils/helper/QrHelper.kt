/*
 * Renders a string as a QR code bitmap. ZXing encodes the string into a bit matrix, and each cell
 * is copied into an ARGB pixel buffer, black where the bit is set and white otherwise.
 */
package com.alsavo.auction.utils.helper

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

object QrHelper {

    fun encodeAsBitmap(
        str: String,
        width: Int = 500,
        height: Int = 500
    ): Bitmap? {
        // An IllegalArgumentException from the encoder gives null instead of a bitmap, and other
        // exceptions propagate.
        val result: BitMatrix = try {
            MultiFormatWriter().encode(
                str,
                BarcodeFormat.QR_CODE,
                width, height, null
            )
        } catch (iae: IllegalArgumentException) {
            return null
        }

        val w = result.width
        val h = result.height
        // The buffer is row-major, so cell (x, y) sits at y * w + x, which matches the stride w
        // passed to setPixels.
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                pixels[offset + x] =
                    if (result[x, y]) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }
}
