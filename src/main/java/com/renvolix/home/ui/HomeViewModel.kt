/*
 * Turns home-screen actions into streams of UI changes for a base view model. handleAction picks,
 * for each action type, either a one-shot change or a wrapper flow around one of four injected
 * sources. Each wrapper re-emits every source value inside the matching loaded change. Every call
 * to a wrapper's collect starts a new collection of its source, so wrappers share no state.
 */
package com.renvolix.home.ui

import unnamed.BaseViewModel
import unnamed.Flow
import unnamed.FlowCollector
import unnamed.HomeAction
import unnamed.HomeChange
import unnamed.RefreshSource
import unnamed.RefreshStatus
import unnamed.Selection
import unnamed.SingleValueFlow
import unnamed.ToggleSource
import unnamed.UiAction
import unnamed.UiChange
import unnamed.ValueSource

class HomeViewModel(
    private val toggleSource: ToggleSource,
    private val selectionSource: ValueSource<Selection?>,
    private val querySource: ValueSource<String>,
    private val refreshSource: RefreshSource
) : BaseViewModel() {
    // Maps each home action to the flow of changes it produces; unknown actions yield no change.
    override fun handleAction(action: UiAction): Flow<UiChange> {
        // Click actions each map to one fixed change. Load actions call observe() here, but the
        // source is only collected when the returned flow is collected.
        return when (action) {
            is HomeAction.LoadQuery -> QueryFlow(querySource.observe())
            is HomeAction.PrimaryClick -> SingleValueFlow(HomeChange.PrimaryClick)
            is HomeAction.SecondaryClick -> SingleValueFlow(HomeChange.SecondaryClick)
            is HomeAction.TertiaryClick -> SingleValueFlow(HomeChange.TertiaryClick)
            is HomeAction.CloseClick -> SingleValueFlow(HomeChange.CloseClick)
            is HomeAction.LoadToggle -> ToggleFlow(toggleSource.observe())
            is HomeAction.LoadSelection -> SelectionFlow(selectionSource.observe())
            is HomeAction.LoadRefresh -> RefreshFlow(refreshSource.observe())
            else -> SingleValueFlow(UiChange.NoChange)
        }
    }

    /**
     * Collection suspends for as long as the source's collection does. Exceptions from the source
     * or from the downstream collector propagate out of collect unchanged.
     */
    private class QueryFlow(private val source: Flow<String>) : Flow<HomeChange.QueryLoaded> {
        override suspend fun collect(collector: FlowCollector<HomeChange.QueryLoaded>) {
            source.collect(QueryFlowCollector(collector))
        }

        /**
         * Forwards each string the source emits, including an empty one, as exactly one
         * QueryLoaded, in the same order.
         */
        private class QueryFlowCollector(private val collector: FlowCollector<HomeChange.QueryLoaded>) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                collector.emit(HomeChange.QueryLoaded(value))
            }
        }
    }

    /**
     * Uses the same forwarding pattern as QueryFlow; each Boolean reaches the downstream collector
     * unchanged inside ToggleLoaded.
     */
    private class ToggleFlow(private val source: Flow<Boolean>) : Flow<HomeChange.ToggleLoaded> {
        override suspend fun collect(collector: FlowCollector<HomeChange.ToggleLoaded>) {
            source.collect(ToggleFlowCollector(collector))
        }

        private class ToggleFlowCollector(private val collector: FlowCollector<HomeChange.ToggleLoaded>) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                collector.emit(HomeChange.ToggleLoaded(value))
            }
        }
    }

    private class SelectionFlow(private val source: Flow<Selection?>) : Flow<HomeChange.SelectionLoaded> {
        override suspend fun collect(collector: FlowCollector<HomeChange.SelectionLoaded>) {
            source.collect(SelectionFlowCollector(collector))
        }

        private class SelectionFlowCollector(
            private val collector: FlowCollector<HomeChange.SelectionLoaded>
        ) : FlowCollector<Selection?> {
            /**
             * A null selection is not filtered out; it is forwarded as SelectionLoaded(null).
             */
            override suspend fun emit(value: Selection?) {
                collector.emit(HomeChange.SelectionLoaded(value))
            }
        }
    }

    private class RefreshFlow(private val source: Flow<RefreshStatus>) : Flow<HomeChange.RefreshLoaded> {
        override suspend fun collect(collector: FlowCollector<HomeChange.RefreshLoaded>) {
            source.collect(RefreshFlowCollector(collector))
        }

        private class RefreshFlowCollector(
            private val collector: FlowCollector<HomeChange.RefreshLoaded>
        ) : FlowCollector<RefreshStatus> {
            override suspend fun emit(value: RefreshStatus) {
                // isRefreshing() may yield null, which maps to false. For example, null becomes
                // RefreshLoaded(false) and true becomes RefreshLoaded(true).
                collector.emit(HomeChange.RefreshLoaded(value.isRefreshing() ?: false))
            }
        }
    }
}
