/*
 * For each Boolean, whatever its value, this resets the view model's filters with
 * applyFiltersState(null) and only then sends FiltersCleared.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.zf0

class ClearFiltersCollector(
    private val collector: zf0<ReservationsState.FiltersCleared>,
    private val model: ReservationsViewModel
) : zf0<Boolean> {
    override suspend fun a(value: Boolean) {
        model.applyFiltersState(null)
        collector.a(ReservationsState.FiltersCleared)
    }
}
