/*
 * Checks that the manifest declares CustomFirebaseMessagingService for the messaging event, then
 * hands it a message as that intent's extras through Robolectric's service controller. The posted
 * notification is read back from the shadow NotificationManager: its channel, title, text and
 * colour come from the extras, and its content intent starts MenuActivity.
 */
package com.alsavo.auction.utils.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.alsavo.auction.view.menu.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J6: a push message, delivered to the messaging service the manifest declares, becomes a notification. */
@RunWith(RobolectricTestRunner::class)
class CustomFirebaseMessagingServiceTest {

    @Test
    fun postsTheMessageAsANotificationThatOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails the test if no service, or more than one, answers the messaging event in
        // this package.
        val declared = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        assertEquals(CustomFirebaseMessagingService::class.java.name, declared)

        event.putExtra("title", "Новое предложение").putExtra("body", "Вам предложили обмен").putExtra("color", "#1976d2")
        // create then startCommand delivers the intent with flags 0 and start id 1, as the
        // platform would.
        Robolectric.buildService(CustomFirebaseMessagingService::class.java, event).create().startCommand(0, 1)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("com.alsavo.quid"))
        // The notification posted under id 0.
        val notification = shadowOf(manager).getNotification(0)
        assertEquals("com.alsavo.quid", notification.channelId)
        assertEquals("Новое предложение", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Вам предложили обмен", notification.extras.getString(Notification.EXTRA_TEXT))
        // The colour is the extra "#1976d2" parsed into an int.
        assertEquals(Color.parseColor("#1976d2"), notification.color)

        // a tap opens the main screen
        notification.contentIntent.send()
        assertEquals(MenuActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
