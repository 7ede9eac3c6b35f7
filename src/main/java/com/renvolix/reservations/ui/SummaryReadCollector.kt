/*
 * Wraps each Summary it receives in a SummaryLoaded state and passes it to the wrapped collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.Summary
import unnamed.zf0

class SummaryReadCollector(
    private val collector: zf0<ReservationsState.SummaryLoaded>
) : zf0<Summary> {
    override suspend fun a(value: Summary) =
        collector.a(ReservationsState.SummaryLoaded(value))
}
