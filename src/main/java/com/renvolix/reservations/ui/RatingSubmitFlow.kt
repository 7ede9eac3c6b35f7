/*
 * Adapts a Boolean upstream into FiltersSaved states by handing upstream a RatingSubmitCollector
 * wrapped around the given collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.yf0
import unnamed.zf0

class RatingSubmitFlow(
    private val upstream: yf0<Boolean>
) : yf0<ReservationsState.FiltersSaved> {

    override suspend fun b(collector: zf0<ReservationsState.FiltersSaved>) =
        upstream.b(RatingSubmitCollector(collector))
}
