package com.alsavo.auction.custom

import android.app.Activity
import com.werb.pickphotoview.PickPhotoView

/**
 * The app's photo picker: the pickphotoview picker, started for result with the app's settings.
 */
class CustomPickPhotoView {
    class Builder(activity: Activity) : PickPhotoView.Builder(activity)
}
