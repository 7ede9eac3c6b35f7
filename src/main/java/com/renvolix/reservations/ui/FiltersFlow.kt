/*
 * Pairs a stored-data upstream with the view model, so each LocalStorageData value runs through
 * applyFiltersState before it reaches the collector as FiltersLoaded.
 */
package com.renvolix.reservations.ui

import unnamed.LocalStorageData
import unnamed.ReservationsState
import unnamed.yf0
import unnamed.zf0

class FiltersFlow(
    private val upstream: yf0<LocalStorageData>,
    private val model: ReservationsViewModel
) : yf0<ReservationsState.FiltersLoaded> {

    override suspend fun b(collector: zf0<ReservationsState.FiltersLoaded>) =
        upstream.b(FiltersCollector(collector, model))
}
