// Stand-in for the Kotlin extensions of pickphotoview (com.werb.pickphotoview), which no registry
// serves.
package com.werb.pickphotoview.extensions

import android.content.Context
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat

/** The colour of a colour resource. */
fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
