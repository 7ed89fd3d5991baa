// Stand-in for kandroid (com.pawegio.kandroid), which no registry serves: delayed actions, an
// animation listener taking lambdas and an alert dialog builder. Kotlin, as its callers import
// top-level functions.
package com.pawegio.kandroid

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation

/** Runs action after delayMillis on the calling thread's looper (the main one if it has none). */
fun runDelayed(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed(action, delayMillis)
}

/** Runs action after delayMillis on the main thread. */
fun runDelayedOnUiThread(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
}

class AnimListener : Animation.AnimationListener {
    private var end: ((Animation?) -> Unit)? = null

    /** Sets what runs when the animation ends. */
    fun onAnimationEnd(f: (Animation?) -> Unit) {
        end = f
    }

    override fun onAnimationEnd(animation: Animation?) {
        end?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}

class KAlertDialogBuilder(context: Context) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
}
