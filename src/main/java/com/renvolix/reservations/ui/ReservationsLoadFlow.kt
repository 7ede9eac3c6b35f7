/*
 * Adapts a Boolean upstream into ReservationsLoaded states, keeping the Boolean, by handing
 * upstream a ReservationsLoadCollector wrapped around the given collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.yf0
import unnamed.zf0

class ReservationsLoadFlow(
    private val upstream: yf0<Boolean>
) : yf0<ReservationsState.ReservationsLoaded> {

    override suspend fun b(collector: zf0<ReservationsState.ReservationsLoaded>) = upstream.b(
        ReservationsLoadCollector(
            collector
        )
    )
}
