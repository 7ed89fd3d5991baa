/*
 * Stateless view helpers: a one-button alert dialog, and dp and pixel conversions that read the
 * system display density rather than a given context's.
 */
package com.alsavo.auction.utils

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.support.annotation.DrawableRes

import com.alsavo.auction.R
import com.pawegio.kandroid.KAlertDialogBuilder

object ViewUtils {

    /**
     * The positive button's listener is empty, so pressing it only closes the dialog.
     */
    fun showAlert(context: Context, title: String, message: String, @DrawableRes iconId: Int = R.drawable.ic_announcement_accent_24dp) {
        KAlertDialogBuilder(context).builder
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconId)
                .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { _, _ -> })
                .show()
    }

    fun dpToPx(dp: Int): Int {
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * Resources.getSystem().displayMetrics.density)
    }

    fun pxToDp(px: Float): Float {
        // densityDpi divided by 160 is the scale factor, so 84 px at 480 dpi gives 28 dp.
        return px / (Resources.getSystem().displayMetrics.densityDpi / 160f)
    }
}
