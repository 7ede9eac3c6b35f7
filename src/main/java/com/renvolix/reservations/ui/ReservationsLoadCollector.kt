/*
 * Forwards each Boolean it receives to the wrapped collector as a ReservationsLoaded state holding
 * that value.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.zf0

class ReservationsLoadCollector(
    private val collector: zf0<ReservationsState.ReservationsLoaded>
) : zf0<Boolean> {
    override suspend fun a(value: Boolean) = collector.a(ReservationsState.ReservationsLoaded(value))
}
