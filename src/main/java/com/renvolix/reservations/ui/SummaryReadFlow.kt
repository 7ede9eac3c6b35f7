/*
 * Adapts a Summary upstream into SummaryLoaded states by handing upstream a SummaryReadCollector;
 * LoadSummary feeds it summaryUseCase output.
 */
package com.renvolix.reservations.ui

import unnamed.ReservationsState
import unnamed.Summary
import unnamed.yf0
import unnamed.zf0

class SummaryReadFlow(
    private val upstream: yf0<Summary>
) : yf0<ReservationsState.SummaryLoaded> {

    override suspend fun b(collector: zf0<ReservationsState.SummaryLoaded>) =
        upstream.b(SummaryReadCollector(collector))
}
