/*
 * Wraps each Center it receives in a CenterDetailLoaded state and passes it to the wrapped
 * collector.
 */
package com.renvolix.reservations.ui

import unnamed.Center
import unnamed.ReservationsState
import unnamed.zf0

class DetailCollector(
    private val collector: zf0<ReservationsState.CenterDetailLoaded>
) : zf0<Center> {
    override suspend fun a(value: Center) = collector.a(ReservationsState.CenterDetailLoaded(value))
}
