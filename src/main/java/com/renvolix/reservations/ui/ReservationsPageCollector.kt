/*
 * Flattens each ReservationsPage into one list for a ReservationsPageLoaded state. Each week adds
 * a DateHeader followed by its reservations, in the order weeks() returns them.
 */
package com.renvolix.reservations.ui

import unnamed.DateHeader
import unnamed.ListItem
import unnamed.ReservationMappers
import unnamed.ReservationsPage
import unnamed.ReservationsState
import unnamed.zf0

class ReservationsPageCollector(
    private val collector: zf0<ReservationsState.ReservationsPageLoaded>,
    private val model: ReservationsViewModel
) : zf0<ReservationsPage> {

    override suspend fun a(value: ReservationsPage) {
        val feedList: MutableList<ListItem> = mutableListOf()

        // toListItem gets true for any reservation whose userId differs from currentUser's id. If
        // currentUser is null, the comparison is against null, so the result is false only when
        // the reservation's userId is also null.
        value.weeks().forEach { weekRange ->
            // Header for the week
            feedList.add(DateHeader(weekRange.date()))

            // Reservations of the week
            val reservations = weekRange.reservations().map { reservation ->
                ReservationMappers.toListItem(
                    reservation,
                    !(model.currentUser?.id() == reservation.userId())
                )
            }
            feedList.addAll(reservations)
        }
        collector.a(ReservationsState.ReservationsPageLoaded(feedList))
    }
}
