/*
 * Turns each list of favorites into one FavoritesLoaded state. The list is flat: a DateHeader for
 * each distinct date is followed by ReservationItems for that date's favorites. An empty input
 * list gives an empty list of items.
 */
package com.renvolix.reservations.ui

import unnamed.DateHeader
import unnamed.DatePattern
import unnamed.Favorite
import unnamed.ListItem
import unnamed.ReservationItem
import unnamed.ReservationMappers
import unnamed.ReservationState
import unnamed.ReservationsState
import unnamed.zf0

class FavoritesCollector(
    private val collector: zf0<ReservationsState.FavoritesLoaded>
) : zf0<List<Favorite>> {
    @Suppress("MagicNumber")
    override suspend fun a(value: List<Favorite>) {
        // groupBy keeps the order in which each date first appears, and the input order within
        // each group. For example, favorites dated A, B, A give header A, items 1 and 3, header B,
        // item 2.
        val map = value.groupBy {
            it.date()
        }
        val favorites = mutableListOf<ListItem>()
        map.forEach { entry ->
            favorites.add(DateHeader(entry.key))
            favorites.addAll(
                entry.value.map {
                    // The slot count is fixed at 0 and the state at STATE_WAITING_LIST_AVAILABLE.
                    // Both ends of the time range are formatted with the HHmm pattern and joined
                    // with " - ".
                    ReservationItem(
                        it.id(),
                        null,
                        it.imageUrl(),
                        "${ReservationMappers.format(it.startDate(), DatePattern.HHmm)} - ${
                            ReservationMappers.format(
                                it.endDate(),
                                DatePattern.HHmm
                            )
                        }",
                        it.distance(),
                        it.address(),
                        it.phone(),
                        it.isFirstAvailable(),
                        it.isLastAvailable(),
                        0,
                        ReservationState.STATE_WAITING_LIST_AVAILABLE
                    )
                }
            )
        }
        collector.a(ReservationsState.FavoritesLoaded(favorites))
    }
}
