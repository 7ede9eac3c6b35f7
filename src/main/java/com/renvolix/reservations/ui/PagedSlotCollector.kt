/*
 * Converts each page of Reservation into a page of ListItem before passing it on.
 */
package com.renvolix.reservations.ui

import unnamed.ListItem
import unnamed.Reservation
import unnamed.ReservationMappers
import unnamed.bj1
import unnamed.ui1
import unnamed.zf0

class PagedSlotCollector(
    private val collector: zf0<ui1<ListItem>>
) : zf0<ui1<Reservation>> {
    override suspend fun a(value: ui1<Reservation>) {
        // bj1.l gets the page and a mapper that calls toListItem with true for every reservation.
        // ReservationsPageCollector instead compares each reservation's owner with the current
        // user.
        collector.a(
            bj1.l(value) { reservation: Reservation ->
                ReservationMappers.toListItem(reservation, true)
            }
        )
    }
}
