/*
 * Ignores the Boolean it receives and sends the fixed CenterSaved state to the wrapped collector.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.zf0

class CancelCollector(
    private val collector: zf0<ReservationsState.CenterSaved>
) : zf0<Boolean> {
    override suspend fun a(value: Boolean) = collector.a(ReservationsState.CenterSaved)
}
