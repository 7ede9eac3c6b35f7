/*
 * Adapts a SlotAvailability upstream into RatingLoaded states by handing upstream a
 * RatingFlowCollector wrapped around the given collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.SlotAvailability
import unnamed.yf0
import unnamed.zf0

class RatingFlow(
    private val upstream: yf0<SlotAvailability>
) : yf0<ReservationsState.RatingLoaded> {

    override suspend fun b(collector: zf0<ReservationsState.RatingLoaded>) =
        upstream.b(RatingFlowCollector(collector))
}
