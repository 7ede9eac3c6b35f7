/*
 * Maps each ReservationsAction to a source of BaseState. Use-case results are wrapped in the
 * per-action adapter classes, which turn them into ReservationsState values, while open-screen
 * actions pass a fixed state to hg0. The model also holds mutable session state: LoadUserData and
 * SelectCenter write the user and center, and ReservationsPageCollector reads currentUser. The
 * filter fields are shared by LoadFilters, RestoreFilters and ClearFilters through
 * applyFiltersState. LoadFilters must run first to set filterState; until it has, restoring saved
 * filters updates only savedFilterState.
 */
package com.renvolix.reservations.ui

import com.google.gson.Gson
import java.util.Date
import unnamed.BaseAction
import unnamed.BaseState
import unnamed.BaseViewModel
import unnamed.CancelUseCase
import unnamed.CentersUseCase
import unnamed.DeleteUseCase
import unnamed.DetailUseCase
import unnamed.FavoritesUseCase
import unnamed.Filters
import unnamed.FiltersUseCase
import unnamed.LoadReservationsUseCase
import unnamed.LocalStorageData
import unnamed.LocalStorageUseCase
import unnamed.PageUseCase
import unnamed.PreferencesUseCase
import unnamed.RatingUseCase
import unnamed.ReservationsAction
import unnamed.ReservationsCenter
import unnamed.ReservationsState
import unnamed.SlotsUseCase
import unnamed.SummaryReadUseCase
import unnamed.SummaryUseCase
import unnamed.UserInfo
import unnamed.ak
import unnamed.bg0
import unnamed.bj1
import unnamed.fb1
import unnamed.fh0
import unnamed.hg0
import unnamed.lg0
import unnamed.ly1
import unnamed.mg0
import unnamed.vj
import unnamed.wj
import unnamed.xj
import unnamed.yf0
import unnamed.yj
import unnamed.zj

/** Handles actions as a Flow map */
class ReservationsViewModel(
    val loadReservationsUseCase: LoadReservationsUseCase, val centersUseCase: CentersUseCase,
    val detailUseCase: DetailUseCase, val filtersUseCase: FiltersUseCase,
    val localStorage: LocalStorageUseCase, val preferencesUseCase: PreferencesUseCase,
    val slotsUseCase: SlotsUseCase, val summaryUseCase: SummaryUseCase,
    val cancelUseCase: CancelUseCase, val ratingUseCase: RatingUseCase,
    val pageUseCase: PageUseCase, val summaryReadUseCase: SummaryReadUseCase,
    val favoritesUseCase: FavoritesUseCase, val deleteUseCase: DeleteUseCase
) : BaseViewModel() {

    var lastDate: Date? = null
    /**
     * Set by LoadUserData. ReservationsPageCollector compares its id with each reservation's
     * userId.
     */
    var currentUser: UserInfo? = null
    /**
     * Set by LoadUserData from storage, which gives null when no center is stored, and by
     * SelectCenter.
     */
    var currentCenter: ReservationsCenter? = null
    /**
     * The full filter catalogue from filtersUseCase. applyFiltersState resets its selected flags
     * and marks them again in place.
     */
    var filterState: Filters? = null
    /**
     * The filters last parsed from the stored JSON. It is null after a clear or when nothing is
     * stored.
     */
    var savedFilterState: Filters? = null

    /**
     * A new source is built on every call. Besides the invoke calls, only SelectCenter changes
     * state right away: it writes currentCenter here, not when the result is collected. Every
     * other field write happens inside the returned sources.
     */
    @Suppress("LongMethod")
    override fun handleAction(action: BaseAction): yf0<BaseState> = when (action) {
        is ReservationsAction.LoadReservations -> {
            // The Boolean from the use case reaches the screen unchanged, inside
            // ReservationsLoaded.
            ReservationsLoadFlow(loadReservationsUseCase.invoke())
        }
        is ReservationsAction.LoadCenters -> {
            // Coordinates, center and date go to the use case. CentersCollector then turns the
            // result into list items and keeps the requested date.
            CentersFlow(
                centersUseCase.invoke(
                    CentersUseCase.Params(
                        action.lat,
                        action.long,
                        action.center,
                        action.date
                    )
                )
            )
        }
        is ReservationsAction.LoadCenterDetail -> {
            DetailFlow(detailUseCase.invoke(DetailUseCase.Params(action.centerId)))
        }
        is ReservationsAction.LoadUserData -> {
            // fh0 gets both storage reads and a lambda that takes one value from each. The user
            // value must be a CurrentUserInfo; any other type, or null, throws ClassCastException.
            fh0(
                localStorage.invoke(LocalStorageUseCase.Params("user_data")),
                localStorage.invoke(LocalStorageUseCase.Params("reservations_center"))
            ) { user, center ->
                currentUser = (user as LocalStorageData.CurrentUserInfo).info
                // A nullable cast, so a missing stored center sets currentCenter to null instead
                // of throwing.
                currentCenter = (center as LocalStorageData.CurrentReservationsCenter?)?.center
                ReservationsState.UserLoaded(currentUser)
            }
        }
        is ReservationsAction.SelectCenter -> {
            // This is set before the preference write is collected. As a result, currentCenter
            // changes even if the save never finishes.
            currentCenter = action.center
            // CancelFlow turns the save result into CenterSaved whatever its Boolean value is.
            CancelFlow(
                preferencesUseCase.invoke(
                    PreferencesUseCase.Params(LocalStorageData.CurrentReservationsCenter(action.center))
                )
            )
        }
        is ReservationsAction.LoadFilters -> {
            // filterState is assigned before applyFiltersState runs, so the saved selections are
            // copied onto the freshly loaded catalogue.
            fh0(
                filtersUseCase.invoke(),
                localStorage.invoke(LocalStorageUseCase.Params("filters_data"))
            ) { filters, filtersSaved ->
                filterState = filters
                applyFiltersState(filtersSaved)
            }
        }
        is ReservationsAction.RestoreFilters -> {
            // The catalogue is not reloaded here, so stored selections are applied to whatever
            // filterState already holds, or only parsed if it is null.
            FiltersFlow(localStorage.invoke(LocalStorageUseCase.Params("filters_data")), this@ReservationsViewModel)
        }
        is ReservationsAction.SaveFilters -> {
            // Filters are stored as JSON in FiltersData, the same form applyFiltersState parses
            // back. The in-memory filter fields are not touched until the filters are restored.
            val sCenter = Gson().toJson(action.filters)
            RatingSubmitFlow(
                preferencesUseCase.invoke(
                    PreferencesUseCase.Params(
                        LocalStorageData.FiltersData(sCenter)
                    )
                )
            )
        }
        is ReservationsAction.ClearFilters -> {
            // Stores FiltersData(null). ClearFiltersCollector then calls applyFiltersState(null),
            // which unselects every catalogue entry and clears savedFilterState.
            ClearFiltersFlow(
                preferencesUseCase.invoke(
                    PreferencesUseCase.Params(
                        LocalStorageData.FiltersData(null)
                    )
                ),
                this@ReservationsViewModel
            )
        }
        is ReservationsAction.OpenFilters -> {
            // Open-screen actions call no use case and give hg0 a single fixed state.
            hg0(ReservationsState.ShowFilters)
        }
        is ReservationsAction.OpenReservation -> {
            // The state carries the reservation id and date from the action.
            hg0(ReservationsState.ShowReservation(action.id, action.date))
        }
        is ReservationsAction.OpenNewReservation -> {
            hg0(ReservationsState.ShowNewReservation)
        }
        is ReservationsAction.LoadSlots -> {
            // SlotFlow wraps the slots in SlotsLoaded.
            SlotFlow(
                slotsUseCase.invoke(
                    SlotsUseCase.Params(
                        action.centerId, action.centerName
                    )
                )
            )
        }
        is ReservationsAction.LoadSummary -> {
            // The summaryUseCase result reaches the screen as SummaryLoaded through
            // SummaryReadFlow.
            SummaryReadFlow(summaryUseCase.invoke(SummaryUseCase.Params(action.reservationId)))
        }
        is ReservationsAction.CancelReservation -> {
            // The cancel result arrives as CancelResult and keeps its Boolean.
            BooleanFlowB(cancelUseCase.invoke(CancelUseCase.Params(action.reservationId)))
        }
        is ReservationsAction.LoadRating -> {
            // Center and date range go to the use case, and the availability comes back as
            // RatingLoaded.
            RatingFlow(
                ratingUseCase.invoke(
                    RatingUseCase.Params(
                        action.centerId, action.startDate,
                        action.endDate
                    )
                )
            )
        }
        is ReservationsAction.LoadReservationsPage -> {
            // The model is passed along so ReservationsPageCollector can read currentUser while
            // flattening the weeks.
            ReservationsPageFlow(
                pageUseCase.invoke(
                    PageUseCase.Params(
                        action.page
                    )
                ),
                this@ReservationsViewModel
            )
        }
        is ReservationsAction.OpenFavorites -> {
            hg0(ReservationsState.ShowFavorites)
        }
        is ReservationsAction.LoadPagedReservations -> {
            // A new chain, with a new summaryReadUseCase call, is built for every
            // LoadPagedReservations action. PagedSlotFlow maps each page's reservations to list
            // items.
            val pagedFlow = PagedSlotFlow(summaryReadUseCase.invoke(SummaryReadUseCase.Params(action.type)))
            // Shares the paging data within the scope of this view model
            val scope = bj1.f(this)
            val mappedFlow = vj(pagedFlow, scope)
            val cachedFlow = ly1(bg0(mappedFlow, yj(null), null))
            val wrappedFlow = wj(cachedFlow)
            val startedFlow = mg0(zj(null, null), wrappedFlow)
            val completedFlow = lg0(startedFlow, ak(null, null))
            // SummaryFlow takes the b of the fb1 result and turns each page it passes on into
            // PagedReservationsLoaded.
            SummaryFlow(fb1(scope, 1, completedFlow, false, xj(null), true, 8).b)
        }
        is ReservationsAction.LoadFavorites -> {
            // FavoritesCollector groups the favorites by date before FavoritesLoaded is sent.
            FavoritesFlow(favoritesUseCase.invoke())
        }
        is ReservationsAction.DeleteReservation -> {
            // The delete result arrives as ReservationDeleted whatever its Boolean value is.
            DeleteFlow(deleteUseCase.invoke(DeleteUseCase.Params(action.reservationId)))
        }
        is ReservationsAction.OpenCenterSelector -> {
            hg0(ReservationsState.ShowCenterSelector)
        }
        is ReservationsAction.OpenProfile -> {
            hg0(ReservationsState.ShowProfile)
        }
        else -> {
            // Any action not matched above gives BaseState.Idle instead of an error.
            hg0(BaseState.Idle)
        }
    }

    /**
     * Resets the catalogue's selections, then parses the stored JSON and marks the catalogue
     * entries whose ids are selected in it. It returns the parsed filters, not the merged
     * catalogue. For example, with catalogue languages 1, 2, 3 and a stored selection of 2, only
     * language 2 ends up selected.
     */
    fun applyFiltersState(filtersSaved: LocalStorageData?): ReservationsState.FiltersLoaded {
        // Every flag is cleared first, so selections from an earlier call never carry over. If
        // filterState is null, nothing changes here.
        filterState?.languages?.forEach { it.selected = false }
        filterState?.services?.forEach { it.selected = false }
        if (filtersSaved != null) {
            // Any non-null input must be FiltersData; any other type throws ClassCastException. A
            // null json string makes Gson return null, so the result then carries null.
            val filtersSavedData = (filtersSaved as LocalStorageData.FiltersData).json
            val savedFilter = Gson().fromJson(filtersSavedData, Filters::class.java)
            savedFilterState = savedFilter
            savedFilter?.let { safeSavedFilterState ->
                val languagesList = safeSavedFilterState.languages.filter { it.selected }
                val servicesList = safeSavedFilterState.services.filter { it.selected }
                // With no catalogue loaded yet, only savedFilterState is updated.
                if (filterState != null) {
                    // Entries are matched by id, and only the first catalogue entry with that id
                    // is marked. Stored ids not in the catalogue are skipped.
                    languagesList.forEach { language ->
                        filterState!!.languages.firstOrNull { it.id == language.id }?.selected = true
                    }
                    servicesList.forEach { service ->
                        filterState!!.services.firstOrNull { it.id == service.id }?.selected = true
                    }
                }
            }
            // Returns the parsed stored filters. The merged selections exist only in filterState.
            return ReservationsState.FiltersLoaded(savedFilter)
        }
        // With no stored data, all selections stay cleared and no saved filters are kept.
        savedFilterState = null
        return ReservationsState.FiltersLoaded(null)
    }
}
