/*
 * Turns each view action into a flow of view results. Actions that need no data, such as Show,
 * Update, Select and Clear, become a single result through flowOf. Actions backed by a use case
 * call it and wrap the flow it returns in one of the nested adapter flows, and that adapter
 * changes every upstream value into the matching PrescriptorResult. handleAction builds the flow,
 * reports Idle through onResult, and then hands the flow back to the caller, who must collect it
 * to receive any results.
 */
package com.renvolix.prescriptor.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import unnamed.AllergyCheckUseCase
import unnamed.BaseViewModel
import unnamed.DetailState
import unnamed.InteractionCheckUseCase
import unnamed.NoParamsUseCase
import unnamed.NotesUseCase
import unnamed.Prescriptor
import unnamed.PrescriptorAction
import unnamed.PrescriptorItem
import unnamed.PrescriptorResult
import unnamed.Profile
import unnamed.RefillUseCase
import unnamed.SaveUseCase
import unnamed.ScheduleUseCase
import unnamed.SearchUseCase
import unnamed.ToggleUseCase
import unnamed.ViewAction
import unnamed.ViewResult
import unnamed.observe

/**
 * The two NoParamsUseCase sources are read through observe with no arguments. Every other use case
 * is called through execute with its own Params object, which is built from the action's fields.
 */
class PrescriptorViewModel(
    private val prescriptionSource: NoParamsUseCase,
    private val pharmacySource: NoParamsUseCase,
    private val searchUseCase: SearchUseCase,
    private val refillUseCase: RefillUseCase,
    private val saveUseCase: SaveUseCase,
    private val toggleUseCase: ToggleUseCase,
    private val notesUseCase: NotesUseCase,
    private val scheduleUseCase: ScheduleUseCase,
    private val allergyCheckUseCase: AllergyCheckUseCase,
    private val interactionCheckUseCase: InteractionCheckUseCase
) : BaseViewModel() {

    private lateinit var prescriptors: List<PrescriptorItem>
    private var selectedItem: PrescriptorItem? = null
    private var loading: Boolean = false
    private var selectedIndex: Int = -1
    private var pageIndex: Int = -1
    private var firstLoad: Boolean = true
    private var selectedPrescriptor: Prescriptor? = null
    private var detailState: DetailState? = null

    // Each flow below turns the values of a use case into the matching result.
    class SelectedPrescriptorFlow(private val upstream: Flow<Prescriptor>) : Flow<PrescriptorResult.PrescriptorLoaded> {
        /**
         * Nothing runs until a collector arrives. Each collect call subscribes to the upstream
         * flow again and puts an adapter in front of the downstream collector, so values pass
         * through one at a time, in upstream order.
         */
        override suspend fun collect(collector: FlowCollector<PrescriptorResult.PrescriptorLoaded>) {
            upstream.collect(SelectedPrescriptorCollector(collector))
        }

        /**
         * The type parameter T is not tied to the upstream element type, so emit fixes the type
         * with a cast. A value that is not a Prescriptor makes the cast throw ClassCastException,
         * and that exception ends the collection.
         */
        class SelectedPrescriptorCollector<T>(private val downstream: FlowCollector<PrescriptorResult.PrescriptorLoaded>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val resolved = value as Prescriptor
                // Each upstream value gives exactly one result. For example, three Prescriptor
                // emissions produce three PrescriptorLoaded results.
                downstream.emit(PrescriptorResult.PrescriptorLoaded(resolved))
            }
        }
    }

    class FlagResultFlow(private val upstream: Flow<Boolean>) : Flow<PrescriptorResult.Toggled> {
        override suspend fun collect(collector: FlowCollector<PrescriptorResult.Toggled>) {
            // The upstream Boolean comes from toggleUseCase, and this adapter reports it as the
            // toggled state.
            upstream.collect(FlagResultCollector(collector))
        }

        class FlagResultCollector<T>(private val downstream: FlowCollector<PrescriptorResult.Toggled>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val resolved = value as Boolean
                // Both true and false are passed through inside Toggled; neither value is dropped.
                downstream.emit(PrescriptorResult.Toggled(resolved))
            }
        }
    }

    class BooleanResultFlow(private val upstream: Flow<Boolean>) : Flow<PrescriptorResult.InteractionChecked> {
        override suspend fun collect(collector: FlowCollector<PrescriptorResult.InteractionChecked>) {
            // The Boolean comes from the interaction check, even though the class name is generic.
            upstream.collect(BooleanResultCollector(collector))
        }

        class BooleanResultCollector<T>(private val downstream: FlowCollector<PrescriptorResult.InteractionChecked>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val resolved = value as Boolean
                // The cast value is passed through unchanged, so InteractionChecked(true) reflects
                // exactly what the use case emitted.
                downstream.emit(PrescriptorResult.InteractionChecked(resolved))
            }
        }
    }

    class ProfileResultFlow(private val upstream: Flow<Profile>) : Flow<PrescriptorResult.NotesLoaded> {
        override suspend fun collect(collector: FlowCollector<PrescriptorResult.NotesLoaded>) {
            // The upstream Profile comes from notesUseCase and is reported as NotesLoaded.
            upstream.collect(ProfileResultCollector(collector))
        }

        class ProfileResultCollector<T>(private val downstream: FlowCollector<PrescriptorResult.NotesLoaded>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val resolved = value as Profile
                downstream.emit(PrescriptorResult.NotesLoaded(resolved))
            }
        }
    }

    class ListResultFlow(private val upstream: Flow<List<*>>) : Flow<PrescriptorResult.PharmaciesLoaded> {
        override suspend fun collect(collector: FlowCollector<PrescriptorResult.PharmaciesLoaded>) {
            // The pharmacy list arrives through the observe source, and each new list becomes a
            // new PharmaciesLoaded result.
            upstream.collect(ListResultCollector(collector))
        }

        class ListResultCollector<T>(private val downstream: FlowCollector<PrescriptorResult.PharmaciesLoaded>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Only the container type is checked here. List<*> leaves the element type
                // unchecked, so the elements reach PharmaciesLoaded without any cast.
                val resolved = value as List<*>
                downstream.emit(PrescriptorResult.PharmaciesLoaded(resolved))
            }
        }
    }

    class PrescriptorResultFlow(private val upstream: Flow<Prescriptor>) : Flow<PrescriptorResult.SearchCompleted> {
        override suspend fun collect(collector: FlowCollector<PrescriptorResult.SearchCompleted>) {
            // Each Prescriptor emitted by the search use case becomes a SearchCompleted result, so
            // a search that emits twice reports twice.
            upstream.collect(PrescriptorResultCollector(collector))
        }

        class PrescriptorResultCollector<T>(private val downstream: FlowCollector<PrescriptorResult.SearchCompleted>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val resolved = value as Prescriptor
                downstream.emit(PrescriptorResult.SearchCompleted(resolved))
            }
        }
    }

    class LoadedListFlow(private val upstream: Flow<List<*>>) : Flow<PrescriptorResult.RefillLoaded> {
        override suspend fun collect(collector: FlowCollector<PrescriptorResult.RefillLoaded>) {
            // The lists emitted by the refill use case are wrapped as RefillLoaded, with their
            // elements left unchecked.
            upstream.collect(LoadedListCollector(collector))
        }

        class LoadedListCollector<T>(private val downstream: FlowCollector<PrescriptorResult.RefillLoaded>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val resolved = value as List<*>
                downstream.emit(PrescriptorResult.RefillLoaded(resolved))
            }
        }
    }

    class FilteredListFlow(private val upstream: Flow<List<*>>) : Flow<PrescriptorResult.Saved> {
        override suspend fun collect(collector: FlowCollector<PrescriptorResult.Saved>) {
            // The lists emitted by the save use case are wrapped as Saved, so the save result
            // carries a list and not a flag.
            upstream.collect(FilteredListCollector(collector))
        }

        class FilteredListCollector<T>(private val downstream: FlowCollector<PrescriptorResult.Saved>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val resolved = value as List<*>
                downstream.emit(PrescriptorResult.Saved(resolved))
            }
        }
    }

    class CompletionFlow(private val upstream: Flow<Boolean>) : Flow<PrescriptorResult.Scheduled> {
        override suspend fun collect(collector: FlowCollector<PrescriptorResult.Scheduled>) {
            // The schedule use case emits Booleans, but the result passed downstream carries no
            // data.
            upstream.collect(CompletionCollector(collector))
        }

        class CompletionCollector<T>(private val downstream: FlowCollector<PrescriptorResult.Scheduled>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The cast only checks that the value is a Boolean, and its value is then thrown
                // away. Both true and false produce the same Scheduled object, so downstream can
                // only count completions, not tell success from failure.
                value as Boolean
                downstream.emit(PrescriptorResult.Scheduled)
            }
        }
    }

    class StatusFlow(private val upstream: Flow<Boolean>) : Flow<PrescriptorResult.AllergyChecked> {
        override suspend fun collect(collector: FlowCollector<PrescriptorResult.AllergyChecked>) {
            // The Boolean from the allergy check is passed downstream inside AllergyChecked.
            upstream.collect(StatusCollector(collector))
        }

        class StatusCollector<T>(private val downstream: FlowCollector<PrescriptorResult.AllergyChecked>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val resolved = value as Boolean
                downstream.emit(PrescriptorResult.AllergyChecked(resolved))
            }
        }
    }

    override fun handleAction(action: ViewAction): Flow<ViewResult> {
        // Each branch is chosen by the runtime type of the action. Any action not listed here,
        // including one from outside PrescriptorAction, gets a single Idle result and reaches no
        // use case. The use cases' execute and observe calls run right here, while the flow is
        // being built, and not when it is collected.
        val result: Flow<ViewResult> = when (action) {
            is PrescriptorAction.Show -> flowOf(PrescriptorResult.Shown(action.value))
            is PrescriptorAction.LoadPrescriptor -> SelectedPrescriptorFlow(prescriptionSource.observe())
            is PrescriptorAction.LoadPharmacies -> ListResultFlow(pharmacySource.observe())
            is PrescriptorAction.Search -> PrescriptorResultFlow(searchUseCase.execute(SearchUseCase.Params(action.value)))
            is PrescriptorAction.Refill -> LoadedListFlow(refillUseCase.execute(RefillUseCase.Params(action.value)))
            is PrescriptorAction.Save -> FilteredListFlow(saveUseCase.execute(SaveUseCase.Params(action.value)))
            is PrescriptorAction.Toggle -> FlagResultFlow(toggleUseCase.execute(ToggleUseCase.Params(action.value)))
            is PrescriptorAction.LoadNotes -> ProfileResultFlow(notesUseCase.execute(NotesUseCase.Params(action.value)))
            is PrescriptorAction.Update -> flowOf(PrescriptorResult.Updated(action.first, action.second))
            is PrescriptorAction.Schedule -> CompletionFlow(scheduleUseCase.execute(ScheduleUseCase.Params(action.first, action.second, action.third)))
            is PrescriptorAction.Select -> flowOf(PrescriptorResult.Selected(action.value))
            is PrescriptorAction.CheckAllergy -> StatusFlow(allergyCheckUseCase.execute(AllergyCheckUseCase.Params(action.value)))
            is PrescriptorAction.CheckInteraction -> BooleanResultFlow(interactionCheckUseCase.execute(InteractionCheckUseCase.Params(action.first, action.second)))
            is PrescriptorAction.Clear -> flowOf(PrescriptorResult.Cleared)
            else -> flowOf(ViewResult.Idle)
        }
        // onResult runs before the caller can collect the returned flow. So Idle is always
        // reported first, and only then does any result that comes from the action arrive.
        onResult(ViewResult.Idle)
        // The flow goes back uncollected. For use-case actions it stays cold until it is
        // collected, and collecting it again subscribes to the upstream flow again.
        return result
    }
}
