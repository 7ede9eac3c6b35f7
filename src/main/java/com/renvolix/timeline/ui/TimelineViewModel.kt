/*
 * Turns timeline UI actions into flows of results. handleAction matches each action, calls the
 * repository or a use case with values from the action, and wraps the returned flow in an adapter
 * that maps each upstream value to a TimelineResult. Select and open actions skip the dependencies
 * and emit one result through flowOf, and unmatched actions emit UIResult.NoOp. Each adapter is a
 * Flow whose collect hands its upstream a collector built for that collection. Each upstream
 * emission becomes one result.
 */
package com.renvolix.timeline.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import unnamed.BaseViewModel
import unnamed.CategoriesData
import unnamed.DeleteEventUseCase
import unnamed.EventsData
import unnamed.LoadEventsUseCase
import unnamed.TimelineAction
import unnamed.TimelineRepository
import unnamed.TimelineResult
import unnamed.ToggleUseCase
import unnamed.UIAction
import unnamed.UIResult
import unnamed.UpdateEventUseCase

class TimelineViewModel(
    @JvmField val timelineRepository: TimelineRepository,
    @JvmField val loadEventsUseCase: LoadEventsUseCase,
    @JvmField val updateEventUseCase: UpdateEventUseCase,
    @JvmField val toggleUseCase: ToggleUseCase,
    @JvmField val deleteEventUseCase: DeleteEventUseCase
) :
    BaseViewModel() {
    override fun handleAction(action: UIAction): Flow<UIResult> {

        // LoadCategories is matched by equality rather than an is check. ToggleEvent and
        // UpdateCompletion build identical ToggleUseCase.Params and differ only in the result type
        // their adapter emits.
        return when(action) {
            is TimelineAction.SelectEvent -> flowOf(TimelineResult.EventSelected(action.id))

            // The categories flow goes through ItemSelectedFlow, which emits CategoriesLoaded.
            TimelineAction.LoadCategories -> ItemSelectedFlow(timelineRepository.getCategories())
            is TimelineAction.LoadEvents -> {
                // The action's date becomes the use case Params.
                EventsLoadedFlow(loadEventsUseCase.invoke(LoadEventsUseCase.Params(action.date)))
            }

            is TimelineAction.UpdateEvent -> ListLoadedFlow(
                updateEventUseCase(
                    UpdateEventUseCase.Params(
                        action.id,
                        action.title,
                        action.subtitle
                    )
                )
            )

            is TimelineAction.ToggleEvent -> ToggleSuccessFlow(
                toggleUseCase(
                    ToggleUseCase.Params(
                        action.id,
                        action.isCompleted,
                        action.date
                    )
                )
            )

            is TimelineAction.UpdateCompletion -> UpdateSuccessFlow(
                toggleUseCase(
                    ToggleUseCase.Params(
                        action.id,
                        action.isCompleted,
                        action.date
                    )
                )
            )

            is TimelineAction.OpenEvent -> flowOf(TimelineResult.EventOpened(action.id))

            is TimelineAction.ClearEvents -> ClearSuccessFlow(
                deleteEventUseCase(DeleteEventUseCase.Params(action.date))
            )

            // Actions this view model does not handle
            else -> flowOf(UIResult.NoOp)
        }

    }

    // Flow adapters that map each upstream value to the matching timeline result.

    class UpdateSuccessFlow(private val g: Flow<Boolean>) : Flow<TimelineResult.UpdateSuccess> {
        /**
         * Collecting this flow collects the upstream g. It completes or fails when g does.
         */
        override suspend fun collect(collector: FlowCollector<TimelineResult.UpdateSuccess>) {
            // A new collector is made on every collect call, so separate collections share no
            // collector instance.
            g.collect(UpdateSuccessCollector(collector))
        }
    }

    /**
     * T is unconstrained, so the cast in emit is what checks the runtime type.
     */
    class UpdateSuccessCollector<T>(private val collector: FlowCollector<TimelineResult.UpdateSuccess>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast throws ClassCastException if the value is not a Boolean, and its result is
            // discarded. For example, an upstream false still emits UpdateSuccess.
            value as Boolean
            collector.emit(TimelineResult.UpdateSuccess)
        }
    }

    class ClearSuccessFlow(private val g: Flow<Boolean>) : Flow<TimelineResult.ClearSuccess> {
        override suspend fun collect(collector: FlowCollector<TimelineResult.ClearSuccess>) {
            g.collect(ClearSuccessCollector(collector))
        }
    }

    class ClearSuccessCollector<T>(private val collector: FlowCollector<TimelineResult.ClearSuccess>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // As in UpdateSuccessCollector, both true and false lead to ClearSuccess.
            value as Boolean
            collector.emit(TimelineResult.ClearSuccess)
        }
    }

    class ToggleSuccessFlow(private val g: Flow<Boolean>) : Flow<TimelineResult.ToggleSuccess> {
        override suspend fun collect(collector: FlowCollector<TimelineResult.ToggleSuccess>) {
            g.collect(ToggleSuccessCollector(collector))
        }
    }

    class ToggleSuccessCollector<T>(private val collector: FlowCollector<TimelineResult.ToggleSuccess>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Both true and false lead to ToggleSuccess.
            value as Boolean
            collector.emit(TimelineResult.ToggleSuccess)
        }
    }

    /**
     * Fed by updateEventUseCase, whose flow emits lists.
     */
    class ListLoadedFlow(private val g: Flow<List<*>>) : Flow<TimelineResult.ListLoaded> {
        override suspend fun collect(collector: FlowCollector<TimelineResult.ListLoaded>) {
            g.collect(ListLoadedCollector(collector))
        }
    }

    class ListLoadedCollector<T>(private val collector: FlowCollector<TimelineResult.ListLoaded>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast to List<Nothing> only checks that the value is a List, because element
            // types are erased. For example, a List of strings passes unchanged into ListLoaded.
            value as List<Nothing>
            collector.emit(TimelineResult.ListLoaded(value))
        }
    }

    class ItemSelectedFlow(private val g: Flow<CategoriesData>) : Flow<TimelineResult.CategoriesLoaded> {
        override suspend fun collect(collector: FlowCollector<TimelineResult.CategoriesLoaded>) {
            g.collect(ItemSelectedCollector(collector))
        }
    }

    class ItemSelectedCollector<T>(private val collector: FlowCollector<TimelineResult.CategoriesLoaded>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A value that is not CategoriesData throws here before anything reaches the
            // downstream collector.
            value as CategoriesData
            collector.emit(TimelineResult.CategoriesLoaded(value))
        }
    }

    class EventsLoadedFlow(private val g: Flow<EventsData>) : Flow<TimelineResult.EventsLoaded> {
        override suspend fun collect(collector: FlowCollector<TimelineResult.EventsLoaded>) {
            g.collect(EventsLoadedCollector(collector))
        }
    }

    class EventsLoadedCollector<T>(private val collector: FlowCollector<TimelineResult.EventsLoaded>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The checked EventsData is passed unchanged into EventsLoaded.
            value as EventsData
            collector.emit(TimelineResult.EventsLoaded(value))
        }
    }
}
