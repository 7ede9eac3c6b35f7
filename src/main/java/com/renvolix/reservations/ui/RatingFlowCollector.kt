/*
 * Wraps each SlotAvailability it receives in a RatingLoaded state and passes it to the wrapped
 * collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.SlotAvailability
import unnamed.zf0

class RatingFlowCollector(
    private val collector: zf0<ReservationsState.RatingLoaded>
) : zf0<SlotAvailability> {
    override suspend fun a(value: SlotAvailability) = collector.a(ReservationsState.RatingLoaded(value))
}
