/*
 * Pairs a ReservationsPage upstream with the view model, whose currentUser
 * ReservationsPageCollector reads to build the second toListItem argument for each reservation.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsPage
import unnamed.ReservationsState
import unnamed.yf0
import unnamed.zf0

class ReservationsPageFlow(
    private val upstream: yf0<ReservationsPage>,
    private val model: ReservationsViewModel
) : yf0<ReservationsState.ReservationsPageLoaded> {

    override suspend fun b(collector: zf0<ReservationsState.ReservationsPageLoaded>) = upstream.b(
        ReservationsPageCollector(
            collector,
            model
        )
    )
}
