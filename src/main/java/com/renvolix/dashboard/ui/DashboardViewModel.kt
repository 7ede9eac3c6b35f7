/*
 * Turns dashboard actions into streams of partial states. handleAction picks a source by action
 * type, calls it, and wraps what it returns in an adapter that relabels each value as the matching
 * DashboardPartialState. Reset and unmatched actions go to hg0 with a fixed state instead. Each
 * adapter does nothing until its b is called. Then it registers an inner collector on the
 * upstream, whose a forwards every value, wrapped, to the downstream collector in the order the
 * upstream delivers it.
 */
package com.renvolix.dashboard.ui

import unnamed.Action
import unnamed.BaseViewModel
import unnamed.DashboardAction
import unnamed.DashboardData
import unnamed.DashboardPartialState
import unnamed.DataSource
import unnamed.FlagSource
import unnamed.PartialState
import unnamed.Screen
import unnamed.ScreenSource
import unnamed.ToggleSource
import unnamed.hg0
import unnamed.yf0
import unnamed.zf0

/**
 * Each source is called like a function inside handleAction, once per matching action, so sending
 * the same action twice calls the source twice.
 */
internal class DashboardViewModel(
    private val screenSource: ScreenSource,
    private val dataSource: DataSource,
    private val flagSource: FlagSource,
    private val toggleSource: ToggleSource,
) : BaseViewModel() {

    private var started: Boolean = true

    /**
     * Only the toggle action carries input into its source, its id wrapped in ToggleSource.Params.
     * The other sources are called with no arguments, and Reset always yields a state built with
     * null.
     */
    override fun handleAction(action: Action): yf0<PartialState> {
        return when (action) {
            is DashboardAction.Reset -> hg0(DashboardPartialState.Reset(null))
            is DashboardAction.LoadScreen -> ScreenStateFlow(screenSource())
            is DashboardAction.LoadData -> DataStateFlow(dataSource())
            is DashboardAction.LoadFlag -> FlagStateFlow(flagSource())
            is DashboardAction.Toggle -> ToggleStateFlow(toggleSource(ToggleSource.Params(action.id)))
            // Actions not handled here produce the default partial state.
            else -> hg0(PartialState.Default)
        }
    }

    // Wraps each screen emitted by the upstream flow in a partial state.
    private class ScreenStateFlow(
        private val upstream: yf0<Screen?>,
    ) : yf0<DashboardPartialState.ScreenLoaded> {
        /**
         * Delegates straight to the upstream's b, so this call suspends for as long as the
         * upstream's b does, and any failure from it reaches the caller unchanged.
         */
        override suspend fun b(collector: zf0<DashboardPartialState.ScreenLoaded>) =
            upstream.b(ScreenStateCollector(collector))

        private class ScreenStateCollector(
            private val collector: zf0<DashboardPartialState.ScreenLoaded>,
        ) : zf0<Screen?> {
            // A null screen is not filtered out; it arrives downstream as ScreenLoaded(null).
            override suspend fun a(value: Screen?) =
                collector.a(DashboardPartialState.ScreenLoaded(value))
        }
    }

    // Wraps each data value emitted by the upstream flow in a partial state.
    private class DataStateFlow(
        private val upstream: yf0<DashboardData>,
    ) : yf0<DashboardPartialState.DataLoaded> {
        override suspend fun b(collector: zf0<DashboardPartialState.DataLoaded>) =
            upstream.b(DataStateCollector(collector))

        private class DataStateCollector(
            private val collector: zf0<DashboardPartialState.DataLoaded>,
        ) : zf0<DashboardData> {
            override suspend fun a(value: DashboardData) =
                collector.a(DashboardPartialState.DataLoaded(value))
        }
    }

    // Wraps each flag emitted by the upstream flow in a partial state.
    private class FlagStateFlow(
        private val upstream: yf0<Boolean>,
    ) : yf0<DashboardPartialState.FlagLoaded> {
        override suspend fun b(collector: zf0<DashboardPartialState.FlagLoaded>) =
            upstream.b(FlagStateCollector(collector))

        private class FlagStateCollector(
            private val collector: zf0<DashboardPartialState.FlagLoaded>,
        ) : zf0<Boolean> {
            override suspend fun a(value: Boolean) =
                collector.a(DashboardPartialState.FlagLoaded(value))
        }
    }

    // Wraps each toggle result emitted by the upstream flow in a partial state.
    private class ToggleStateFlow(
        private val upstream: yf0<Boolean>,
    ) : yf0<DashboardPartialState.ToggleUpdated> {
        /**
         * Flag and toggle upstreams both carry plain Booleans, so only the wrapper type,
         * FlagLoaded or ToggleUpdated, tells a reducer which one a value came from.
         */
        override suspend fun b(collector: zf0<DashboardPartialState.ToggleUpdated>) =
            upstream.b(ToggleStateCollector(collector))

        private class ToggleStateCollector(
            private val collector: zf0<DashboardPartialState.ToggleUpdated>,
        ) : zf0<Boolean> {
            override suspend fun a(value: Boolean) =
                collector.a(DashboardPartialState.ToggleUpdated(value))
        }
    }
}
