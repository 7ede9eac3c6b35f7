/*
 * Ignores the Boolean it receives and sends the fixed ReservationDeleted state to the wrapped
 * collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.zf0

class DeleteCollector(
    private val collector: zf0<ReservationsState.ReservationDeleted>
) : zf0<Boolean> {
    override suspend fun a(value: Boolean) = collector.a(ReservationsState.ReservationDeleted)
}
