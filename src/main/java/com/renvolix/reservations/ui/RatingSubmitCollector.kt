/*
 * Ignores the Boolean it receives and sends the fixed FiltersSaved state to the wrapped collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.zf0

class RatingSubmitCollector(
    private val collector: zf0<ReservationsState.FiltersSaved>
) : zf0<Boolean> {
    override suspend fun a(value: Boolean) = collector.a(ReservationsState.FiltersSaved)
}
