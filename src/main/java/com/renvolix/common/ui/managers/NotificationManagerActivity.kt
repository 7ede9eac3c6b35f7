/*
 * Turns the "notification_type" extra of the launching intent into a NavigationDestination for the
 * application's NotificationController, reading the serialized ReservationData or TimelineData
 * extra that each type needs. It then routes onward. When the controller reports no currentClass,
 * it goes to NavigationDestination.Start through the injected Navigator. Otherwise it restarts
 * that class in a new task with CLEAR_TOP and finishes itself. The application object must
 * implement NotificationController, or each cast to it throws.
 */
package com.renvolix.common.ui.managers

import android.content.Intent
import android.os.Bundle
import com.proyecto.mygofit.R
import javax.inject.Inject
import unnamed.BaseInjectionActivity
import unnamed.HomeSection
import unnamed.NavigationDestination
import unnamed.Navigator
import unnamed.NotificationController
import unnamed.NotificationDispatcher
import unnamed.ReservationData
import unnamed.TimelineData

/**
 * Activity in charge to be the entry point when the user tap on any notification created by
 * [NotificationDispatcher].
 */
class NotificationManagerActivity : BaseInjectionActivity() {

    /** @see [NotificationDispatcher] */
    lateinit var notificationDispatcher: NotificationDispatcher

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notification_manager)

        val notificationType = intent.getStringExtra("notification_type")

        if (notificationType == null) {
            finish()
        } else {
            when (notificationType) {
                "notification_waiting_list_spot_freed" -> {
                    // The intent must carry a ReservationData under "SCHEDULE_DATA", because a
                    // missing extra makes the non-null cast throw; a reservation with an empty id
                    // is ignored without navigating.
                    val reservation = intent.getSerializableExtra("SCHEDULE_DATA") as ReservationData
                    if (reservation.id.isNotEmpty()) {
                        (application as NotificationController).handleDestination(
                            NavigationDestination.ReservationDetail(reservation, true)
                        )
                    }
                }
                "notification_waiting_list_auto_book" -> {
                    val reservation = intent.getSerializableExtra("SCHEDULE_DATA") as ReservationData
                    // Same as the spot-freed case, except the ReservationDetail flag is false
                    // instead of true.
                    if (reservation.id.isNotEmpty()) {
                        (application as NotificationController).handleDestination(
                            NavigationDestination.ReservationDetail(reservation, false)
                        )
                    }
                }
                "notification_waiting_list_conflicted" ->
                    (application as NotificationController).handleDestination(
                        NavigationDestination.MainScreen(true, HomeSection.RESERVATIONS)
                    )
                "notification_timeline" -> {
                    val timeline = intent.getSerializableExtra("TIMELINE_DATA") as TimelineData
                    // Only the timeline id is forwarded, and an empty id skips handleDestination.
                    if (timeline.id.isNotEmpty()) {
                        (application as NotificationController).handleDestination(
                            NavigationDestination.TimelineDetail(timeline.id)
                        )
                    }
                }
                else -> {
                    finish()
                }
            }
        }

        // Read after the branch above has run, whichever notification type arrived.
        val currentClass = (application as NotificationController).currentClass

        if (currentClass == null)
            navigator.navigate(NavigationDestination.Start, this)
        else {
            // Only currentClass.name is used, paired with this app's packageName, so it must name
            // an activity in this package; CLEAR_TOP closes any activities above an existing
            // instance of it.
            val intent = Intent()
                .setClassName(packageName, currentClass.name)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            startActivity(intent)
            finish()
        }
    }
}
