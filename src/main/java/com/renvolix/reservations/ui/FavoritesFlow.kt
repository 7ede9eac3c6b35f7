/*
 * Adapts an upstream of favorite lists into FavoritesLoaded states by handing upstream a
 * FavoritesCollector wrapped around the given collector.
 */
package com.renvolix.reservations.ui

import unnamed.Favorite
import unnamed.ReservationsState
import unnamed.yf0
import unnamed.zf0

class FavoritesFlow(
    private val upstream: yf0<List<Favorite>>
) : yf0<ReservationsState.FavoritesLoaded> {

    override suspend fun b(collector: zf0<ReservationsState.FavoritesLoaded>) =
        upstream.b(FavoritesCollector(collector))
}
