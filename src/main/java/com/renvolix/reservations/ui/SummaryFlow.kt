/*
 * Adapts a paged ListItem upstream into PagedReservationsLoaded states. The view model feeds it
 * the end of the LoadPagedReservations chain.
 */
package com.renvolix.reservations.ui

import unnamed.ListItem
import unnamed.ReservationsState
import unnamed.ui1
import unnamed.yf0
import unnamed.zf0

class SummaryFlow(
    private val upstream: yf0<ui1<ListItem>>
) : yf0<ReservationsState.PagedReservationsLoaded> {

    override suspend fun b(collector: zf0<ReservationsState.PagedReservationsLoaded>) =
        upstream.b(SummaryCollector(collector))
}
