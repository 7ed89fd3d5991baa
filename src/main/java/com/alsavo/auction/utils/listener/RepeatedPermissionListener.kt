/*
 * Dexter single-permission listener: a grant runs the success callback, a rationale request simply
 * continues the request, and a denial shows an alert with the caller's message.
 */
package com.alsavo.auction.utils.listener

import android.content.Context
import com.alsavo.auction.R
import com.alsavo.auction.utils.ViewUtils
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class RepeatedPermissionListener(
        private val context: Context,
        private val messageIfDenied: String,
        private val successEvent: () -> Unit) : PermissionListener{

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        successEvent()
    }

    /**
     * No rationale is shown to the user; the request is continued through the token, and with a
     * null token nothing is continued.
     */
    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?,
                                                    token: PermissionToken?) {
        token?.continuePermissionRequest()
    }

    /**
     * Denial only shows the alert titled with R.string.attention; successEvent is not called.
     */
    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        val title = context.getString(R.string.attention)
        ViewUtils.showAlert(context, title, messageIfDenied)
    }

}
