/*
 * Wraps each Slots value it receives in a SlotsLoaded state and passes it to the wrapped
 * collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.Slots
import unnamed.zf0

class SlotCollector(
    private val collector: zf0<ReservationsState.SlotsLoaded>
) : zf0<Slots> {
    override suspend fun a(value: Slots) =
        collector.a(ReservationsState.SlotsLoaded(value))
}
