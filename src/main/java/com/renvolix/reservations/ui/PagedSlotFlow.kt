/*
 * Adapts a paged Reservation upstream into paged ListItem values by handing upstream a
 * PagedSlotCollector wrapped around the given collector.
 */
package com.renvolix.reservations.ui

import unnamed.ListItem
import unnamed.Reservation
import unnamed.ui1
import unnamed.yf0
import unnamed.zf0

class PagedSlotFlow(
    private val upstream: yf0<ui1<Reservation>>
) : yf0<ui1<ListItem>> {

    override suspend fun b(collector: zf0<ui1<ListItem>>) =
        upstream.b(PagedSlotCollector(collector))
}
