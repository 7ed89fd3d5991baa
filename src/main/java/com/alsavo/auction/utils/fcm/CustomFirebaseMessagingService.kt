/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * MenuActivity when tapped. onMessageReceived passes the message straight to sendNotification.
 * That method reads the title, body and optional color from the message's notification payload. It
 * builds the notification on a channel id that it also registers on Android O and later, then
 * posts it.
 */
package com.alsavo.auction.utils.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat

import com.alsavo.auction.R
import com.alsavo.auction.view.menu.MenuActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CustomFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        sendNotification(remoteMessage)
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, MenuActivity::class.java)
        // CLEAR_TOP removes the activities above an existing MenuActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val title = remoteMessage.notification?.title
        val icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(
                this,
                "com.alsavo.quid")
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(icon)
                .setContentText(remoteMessage.notification?.body)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT))

        // Applied only when the payload carries a color, which must be a string that
        // Color.parseColor accepts, such as #FF0000.
        remoteMessage.notification?.color?.let {
            notificationBuilder.setColor(Color.parseColor(it))
        }

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager?.createNotificationChannel(NotificationChannel("com.alsavo.quid", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another one.
        manager?.notify(0, notificationBuilder.build())
    }
}
