/*
 * Adapts a Boolean upstream into CenterSaved states by handing upstream a CancelCollector wrapped
 * around the given collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.yf0
import unnamed.zf0

class CancelFlow(
    private val upstream: yf0<Boolean>
) : yf0<ReservationsState.CenterSaved> {

    override suspend fun b(collector: zf0<ReservationsState.CenterSaved>) =
        upstream.b(CancelCollector(collector))
}
