/*
 * Shows a paged history of reservations for the route id passed as navigation arguments.
 * setupListeners attaches the adapter and its load-state listener, shows progress and only then
 * sends the Load action. The view model answers with a Paged state, whose data is submitted to the
 * adapter. Tapping a row calls onReservationSelected, which sends an Open action, and a Loaded
 * state then navigates to the detail screen. Both error events and paging load errors replace the
 * list with an error state.
 */
package com.renvolix.reservations.ui

import android.view.View
import androidx.activity.viewModels
import androidx.navigation.navArgs
import androidx.paging.LoadState
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvolix.common.domain.exception.Failure
import com.renvolix.common.ui.base.BaseActivity
import com.renvolix.common.ui.custom.PlaceholderEmptyView
import com.renvolix.reservations.ui.databinding.ActivityReservationsHistoryBinding
import com.proyecto.mygofit.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AccessLevel
import unnamed.BaseEvent
import unnamed.BaseState
import unnamed.Destination
import unnamed.Reservation
import unnamed.ReservationArgs
import unnamed.ReservationViewHolder.ReservationsNavigator
import unnamed.ReservationsAction
import unnamed.ReservationsLoadStateDecoration
import unnamed.ReservationsPagingAdapter
import unnamed.ReservationsRouteArguments
import unnamed.ReservationsState

@AndroidEntryPoint
class ReservationsHistoryActivity : BaseActivity<ActivityReservationsHistoryBinding>(), ReservationsNavigator {

    private val binding: ActivityReservationsHistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReservationsHistoryBinding.inflate(layoutInflater)
    }

    private val viewModel: ReservationsViewModel by viewModels()

    /**
     * The adapter receives this activity as its navigator, so row taps come back through
     * onReservationSelected.
     */
    private val pagingAdapter = ReservationsPagingAdapter(this)

    /**
     * The arguments are read from the intent extras. Accessing them throws if the activity was
     * started without extras.
     */
    private val routeArguments: ReservationsRouteArguments by navArgs()

    override fun handleEvent(event: BaseEvent) {
        // Progress is hidden for every event, not only errors, before the event type is checked.
        hideProgress()
        when (event) {
            is BaseEvent.Error -> {
                showErrorState(binding.reservationsHistoryList)
            }
            else -> { }
        }
    }

    override fun render(state: BaseState) {
        when (state) {
            is ReservationsState.Paged -> {
                hideProgress()
                with(binding.reservationsHistoryList) {
                    visibility = View.VISIBLE
                    pagingAdapter.submitData(
                        this@ReservationsHistoryActivity.lifecycle,
                        state.data.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { _, _ -> null }
                    )
                }
            }
            is ReservationsState.Loaded -> {
                // The state is reset to Idle before navigating, so the same Loaded value does not
                // open the detail screen twice. A null launcher means no result is expected back.
                provideViewModel().state.value = BaseState.Idle
                val reservation = state.reservation
                val args = ReservationArgs(reservation)
                navigate(Destination.ReservationDetail(args, false, null))
            }
            else -> { }
        }
    }

    override fun setupListeners() {
        with(binding) {
            reservationsToolbar.setOnBackClickListener {
                onBackPressed()
            }
            with(reservationsHistoryList) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                pagingAdapter.addLoadStateListener { loadState ->
                    if (loadState.refresh is LoadState.Loading || loadState.source.append is LoadState.Loading) {
                        showProgress()
                    } else {
                        hideProgress()
                    }
                    val sourceAppend = loadState.source.append
                    // The placeholder appears only when the source reports no more pages and the
                    // adapter holds zero items. For example, a route with no reservations finishes
                    // with endOfPaginationReached true and itemCount 0.
                    if (sourceAppend is LoadState.NotLoading && sourceAppend.endOfPaginationReached && pagingAdapter.itemCount == 0) {
                        showEmptyView(
                            emptyView = PlaceholderEmptyView(this@ReservationsHistoryActivity).apply {
                                title = context.getString(R.string.empty_view_generic_title)
                                message = context.getString(R.string.empty_view_generic_body)
                            },
                            baseView = reservationsHistoryList
                        )
                    } else {
                        hideEmptyView()
                    }
                    // First error found, checking the source states before the combined ones
                    val errorState = loadState.source.append as? LoadState.Error
                        ?: loadState.source.prepend as? LoadState.Error
                        ?: loadState.source.refresh as? LoadState.Error
                        ?: loadState.append as? LoadState.Error
                        ?: loadState.prepend as? LoadState.Error
                        ?: loadState.refresh as? LoadState.Error
                    // Only errors whose cause is a Failure show the error state. Any other
                    // throwable is ignored here.
                    if ((errorState?.error as? Failure) != null) {
                        showErrorState(provideBinding().reservationsHistoryList)
                    }
                }
                adapter = pagingAdapter
                addItemDecoration(ReservationsLoadStateDecoration(this, pagingAdapter))
            }
        }

        // Progress is shown before the first load. The load-state listener hides it once paging
        // stops loading.
        showProgress()

        // The load is requested after the listener is attached, so the first load states are
        // observed.
        provideViewModel().handleAction(ReservationsAction.Load(routeArguments.routeId))
    }

    override fun onReservationSelected(reservation: Reservation) {
        // The id is sent as a string, together with the full-access level.
        provideViewModel().handleAction(ReservationsAction.Open(reservation.id.toString(), AccessLevel.FULL_ACCESS.level))
    }

    override fun provideBinding(): ActivityReservationsHistoryBinding = binding
    override fun provideViewModel(): ReservationsViewModel = viewModel
}
