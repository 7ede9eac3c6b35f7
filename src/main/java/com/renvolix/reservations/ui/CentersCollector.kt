/*
 * Turns each CentersResult into one CentersLoaded state: every center becomes a ReservationItem,
 * and the result's requested date is passed along unchanged.
 */
package com.renvolix.reservations.ui

import unnamed.CentersResult
import unnamed.ReservationItem
import unnamed.ReservationsState
import unnamed.zf0

class CentersCollector(
    private val collector: zf0<ReservationsState.CentersLoaded>
) : zf0<CentersResult> {
    override suspend fun a(value: CentersResult) {
        // The time text is "start - end", and the address slot is always empty. A missing
        // availability counts as false for both flags, and a missing image, distance or phone
        // gives null. Item order follows centers().
        val tempItems = value.centers().map {
            ReservationItem(
                it.id(),
                null,
                it.image()?.url(),
                "${it.startTime()} - ${it.endTime()}",
                it.distance()?.text(),
                "",
                it.phone()?.number(),
                it.availability()?.isFirst() ?: false,
                it.availability()?.isLast() ?: false,
                it.slots(),
                it.state()
            )
        }.toMutableList()
        val requestedDate = value.requestedDate()
        collector.a(ReservationsState.CentersLoaded(tempItems, requestedDate))
    }
}
