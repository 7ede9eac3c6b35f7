/*
 * Adapts a Center upstream into CenterDetailLoaded states by handing upstream a DetailCollector
 * wrapped around the given collector.
 */
package com.renvolix.reservations.ui

import unnamed.Center
import unnamed.ReservationsState
import unnamed.yf0
import unnamed.zf0

class DetailFlow(
    private val upstream: yf0<Center>
) : yf0<ReservationsState.CenterDetailLoaded> {

    override suspend fun b(collector: zf0<ReservationsState.CenterDetailLoaded>) =
        upstream.b(DetailCollector(collector))
}
