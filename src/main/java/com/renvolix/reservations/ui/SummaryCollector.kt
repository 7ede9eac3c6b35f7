/*
 * Wraps each paged ListItem value it receives in a PagedReservationsLoaded state and passes it to
 * the wrapped collector.
 */
package com.renvolix.reservations.ui

import unnamed.ListItem
import unnamed.ReservationsState
import unnamed.ui1
import unnamed.zf0

class SummaryCollector(
    private val collector: zf0<ReservationsState.PagedReservationsLoaded>
) : zf0<ui1<ListItem>> {
    override suspend fun a(value: ui1<ListItem>) = collector.a(ReservationsState.PagedReservationsLoaded(value))
}
