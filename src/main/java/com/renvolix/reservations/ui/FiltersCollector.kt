/*
 * Passes each LocalStorageData value through the model's applyFiltersState, which updates the
 * filter selections as a side effect, and sends on the FiltersLoaded it returns.
 */
package com.renvolix.reservations.ui

import unnamed.LocalStorageData
import unnamed.ReservationsState
import unnamed.zf0

class FiltersCollector(
    private val collector: zf0<ReservationsState.FiltersLoaded>,
    private val model: ReservationsViewModel
) : zf0<LocalStorageData> {
    override suspend fun a(value: LocalStorageData) =
        collector.a(model.applyFiltersState(value))
}
