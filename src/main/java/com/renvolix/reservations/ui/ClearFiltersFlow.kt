/*
 * Pairs a Boolean upstream with the view model, so that ClearFiltersCollector can reset its filter
 * state before FiltersCleared is sent.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.yf0
import unnamed.zf0

class ClearFiltersFlow(
    private val upstream: yf0<Boolean>,
    private val model: ReservationsViewModel
) : yf0<ReservationsState.FiltersCleared> {

    override suspend fun b(collector: zf0<ReservationsState.FiltersCleared>) =
        upstream.b(ClearFiltersCollector(collector, model))
}
