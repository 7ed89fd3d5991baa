package com.alsavo.auction

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The program's start (README), not a test: the stand-in backend, then the app in Robolectric as
 * the host starts it: the application, the launcher activity of the manifest, and each activity
 * the app starts itself, one on top of the other. The host draws each screen (its dialogs
 * included) into target/screen-N-Name.png and touches nothing. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start : BackendTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        // installed with its permissions granted, as `adb install -g` does
        shadowOf(app).grantPermissions(*pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val started = arrayListOf(pm.getLaunchIntentForPackage(app.packageName)!!)
        val shown = arrayListOf<ActivityController<out Activity>>()
        var pictures = 0
        while (started.isNotEmpty()) {
            val intent = started.removeAt(0)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(pm.resolveActivity(intent, 0)!!.activityInfo.name) as Class<out Activity>
            val below = shown.lastOrNull()?.pause()
            val screen = Robolectric.buildActivity(type, intent).setup()
            below?.stop()
            shown.add(screen)
            run(600)
            picture(screen.get(), File(System.getProperty("screenshotDir", "target"), "screen-${++pictures}-${type.simpleName}.png"))
            run(1500)
            for (c in shown.toList()) {
                generateSequence { shadowOf(c.get()).nextStartedActivity }.forEach { started.add(it) }
                // a finished activity below the top is ended; the top one once the next is shown
                if (c.get().isFinishing && (c != shown.last() || started.isEmpty())) {
                    if (c == shown.last()) c.pause().stop()
                    c.destroy()
                    shown.remove(c)
                }
            }
        }
    }

    /** Lets time pass on the main looper while the app's background requests are answered. */
    private fun run(ms: Long) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    /** The activity's window with its open dialogs centred on top, dimmed behind, as the screen shows them. */
    private fun picture(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing && it.context.activity() == activity }) {
            val view = dialog.window!!.decorView
            canvas.drawColor(Color.argb((255 * dialog.window!!.attributes.dimAmount).toInt(), 0, 0, 0))
            canvas.save()
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName}: $file")
    }
}
