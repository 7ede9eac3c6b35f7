/*
 * Adapts an upstream of Booleans into CancelResult states: b hands upstream a
 * BooleanFlowBCollector wrapped around the given collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.yf0
import unnamed.zf0

class BooleanFlowB(
    private val upstream: yf0<Boolean>
) : yf0<ReservationsState.CancelResult> {

    override suspend fun b(collector: zf0<ReservationsState.CancelResult>) =
        upstream.b(BooleanFlowBCollector(collector))
}
