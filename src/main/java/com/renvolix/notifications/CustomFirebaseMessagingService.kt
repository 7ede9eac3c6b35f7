/*
 * Shows a system notification for each incoming push message, choosing the layout and tap target
 * from the numeric "tipo" field. Types 7, 8 and 9 become schedule notifications, 11 and 12 become
 * timeline notifications, and every other value shows only the title and body with no tap action.
 * The schedule and timeline paths copy the payload into a parcel-style object and put it, with a
 * notification_type string, on an Intent for NotificationManagerActivity. That Intent is wrapped
 * in a PendingIntent, and both paths then go through showNotification. showNotification makes sure
 * the channel exists and posts under one fixed id.
 */
package com.renvolix.notifications

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import com.renvolix.common.ui.managers.NotificationManagerActivity
import com.proyecto.mygofit.R
import javax.inject.Inject
import unnamed.BaseMessagingService
import unnamed.ExpandedTextStyle
import unnamed.NotificationBuilder
import unnamed.NotificationSettings
import unnamed.PushMessage
import unnamed.ScheduleData
import unnamed.TimelineData

class CustomFirebaseMessagingService : BaseMessagingService() {

    @Inject
    lateinit var notificationSettings: NotificationSettings

    @SuppressLint("LogNotTimber")
    override fun onMessageReceived(remoteMessage: PushMessage) {
        try {
            // If the "tipo" key is missing, type is 0 and the message falls to the else branch. A
            // non-numeric value throws NumberFormatException, which the catch below absorbs, so no
            // notification is shown. For example, "8" selects the auto-book path.
            val type = remoteMessage.data["tipo"]?.toInt() ?: 0

            when (type) {
                // Waiting list notifications carry the schedule data
                7 -> {
                    val data = remoteMessage.data
                    showScheduleNotification(data, "notification_waiting_list_spot_freed")
                }
                8 -> {
                    val data = remoteMessage.data
                    showScheduleNotification(data, "notification_waiting_list_auto_book")
                }
                9 -> {
                    val data = remoteMessage.data
                    showScheduleNotification(data, "notification_waiting_list_conflicted")
                }
                // Timeline notifications carry the timeline data
                11, 12 -> {
                    val data = remoteMessage.data
                    showTimelineNotification(data, "notification_timeline")
                }

                else -> {
                    // A null PendingIntent means the notification has no content intent, so
                    // tapping it opens nothing.
                    showNotification(remoteMessage.data["title"].toString(), remoteMessage.data["body"].toString(), null)
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing, building or posting ends handling here without showing a
            // notification.
            e.message
        }
    }

    @SuppressLint("LogNotTimber")
    override fun onNewToken(token: String) {
    }

    /**
     * Handles the logic for displaying a timeline-related notification.
     */
    fun showTimelineNotification(
        data: Map<String, String>,
        type: String
    ) {
        // Missing keys become empty strings through orEmpty. The "userTaskId" payload key fills
        // the timelineId field.
        val timelineData = TimelineData(
            idMember = data["idMember"].orEmpty(),
            timelineId = data["userTaskId"].orEmpty()
        )

        // A missing title or body is shown as an empty string.
        val title = data["title"] as String? ?: ""
        val body = data["body"] as String? ?: ""

        // The explicit class name inside this app's package makes this an explicit Intent, which
        // PendingIntent.getActivity below needs in order to start NotificationManagerActivity.
        val intentToTimelineDeviceManager =
            Intent()
                .setClassName(packageName, NotificationManagerActivity::class.java.name)
        intentToTimelineDeviceManager
            .putExtra("notification_type", type)

        // When this intent is wrapped below, the request code is the current time truncated to
        // Int. Each notification therefore gets its own PendingIntent, and FLAG_UPDATE_CURRENT
        // does not overwrite the extras of an earlier one still in the tray.
        intentToTimelineDeviceManager
            .putExtra("TIMELINE_DATA", timelineData)

        // Create a pending intent
        val pendingIntent = PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            intentToTimelineDeviceManager, // Add the intent which has the data to be passed to the activity
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Display the notification
        showNotification(title, body, pendingIntent)
    }


    /**
     * Handles the logic for displaying a schedule-related notification.
     */
    fun showScheduleNotification(
        data: Map<String, String>,
        type: String
    ) {
        // Copies the seven schedule keys. Any key absent from the payload becomes an empty string.
        val scheduleData = ScheduleData(
            idSchedule = data["idSchedule"].orEmpty(),
            activityName = data["activityName"].orEmpty(),
            timeStart = data["timeStart"].orEmpty(),
            timeEnd = data["timeEnd"].orEmpty(),
            room = data["room"].orEmpty(),
            staff = data["staff"].orEmpty(),
            nameCenter = data["nameCenter"].orEmpty()
        )

        val title = data["title"] as String? ?: ""
        val body = data["body"] as String? ?: ""

        val intentToWaitingListDeviceManager =
            Intent()
                .setClassName(packageName, NotificationManagerActivity::class.java.name)
        // The type string comes from onMessageReceived, for example
        // "notification_waiting_list_auto_book" for tipo 8, and tells NotificationManagerActivity
        // which waiting-list case it is handling.
        intentToWaitingListDeviceManager
            .putExtra("notification_type", type)

        intentToWaitingListDeviceManager
            .putExtra("SCHEDULE_DATA", scheduleData)

        // Create a pending intent
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                intentToWaitingListDeviceManager, // Add the intent which has the data to be passed to the activity
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // Display the notification
        showNotification(title, body, pendingIntent)
    }


    /**
     * Builds and posts the notification on the default channel, which is taken from string
     * resources. Callers pass null for pendingIntent when tapping should do nothing.
     */
    fun showNotification(title: String, body: String, pendingIntent: PendingIntent?) {
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val pushNotification =
            NotificationBuilder(this, channelId).apply {
                // The icon is set directly on the underlying notification object rather than
                // through a builder call.
                notification.icon = R.drawable.ic_logo_nuevo
                setContentTitle(title)
                setContentText(body)
                // The big-text style repeats the body so that the full text is visible when the
                // notification is expanded.
                setStyle(ExpandedTextStyle().apply { bigText(body) })
                setAutoCancel(true)
                setSound(defaultSoundUri)
                contentIntent = pendingIntent
            }

        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An existing channel with the same id is kept as it is, so creating it on every post
            // is harmless.
            val channel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 means each new notification replaces the one currently shown.
        notificationManager.notify(0, pushNotification.build())
    }
}
