/*
 * Adapts a CentersResult upstream into CentersLoaded states by handing upstream a CentersCollector
 * wrapped around the given collector.
 */
package com.renvolix.reservations.ui

import unnamed.CentersResult
import unnamed.ReservationsState
import unnamed.yf0
import unnamed.zf0

class CentersFlow(
    private val upstream: yf0<CentersResult>
) : yf0<ReservationsState.CentersLoaded> {

    override suspend fun b(collector: zf0<ReservationsState.CentersLoaded>) =
        upstream.b(CentersCollector(collector))
}
