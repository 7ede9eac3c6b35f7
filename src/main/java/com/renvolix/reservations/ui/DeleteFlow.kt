/*
 * Adapts a Boolean upstream into ReservationDeleted states by handing upstream a DeleteCollector
 * wrapped around the given collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.yf0
import unnamed.zf0

class DeleteFlow(
    private val upstream: yf0<Boolean>
) : yf0<ReservationsState.ReservationDeleted> {

    override suspend fun b(collector: zf0<ReservationsState.ReservationDeleted>) =
        upstream.b(DeleteCollector(collector))
}
