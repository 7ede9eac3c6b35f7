/*
 * Forwards each Boolean it receives to the wrapped collector as a CancelResult holding that same
 * value.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.zf0

class BooleanFlowBCollector(
    private val collector: zf0<ReservationsState.CancelResult>
) : zf0<Boolean> {
    override suspend fun a(value: Boolean) = collector.a(ReservationsState.CancelResult(value))
}
