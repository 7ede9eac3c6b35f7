/*
 * Adapts a Slots upstream into SlotsLoaded states by handing upstream a SlotCollector wrapped
 * around the given collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.Slots
import unnamed.yf0
import unnamed.zf0

class SlotFlow(
    private val upstream: yf0<Slots>
) : yf0<ReservationsState.SlotsLoaded> {

    override suspend fun b(collector: zf0<ReservationsState.SlotsLoaded>) =
        upstream.b(SlotCollector(collector))
}
