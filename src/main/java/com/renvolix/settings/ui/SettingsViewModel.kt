/*
 * Turns each settings action into a call on one of the injected use cases and maps each value that
 * the use case's flow emits into a matching SettingsUiState. The only mutable state is the
 * preferences last emitted during LoadPreferences, which is written as results arrive rather than
 * when the action is received.
 */
package com.renvolix.settings.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import unnamed.BaseViewModel
import unnamed.DispatcherProvider
import unnamed.LogoutUseCase
import unnamed.OptionalUseCase
import unnamed.Preferences
import unnamed.Profile
import unnamed.SaveSettingsUseCase
import unnamed.SavedStateHandle
import unnamed.SettingsAction
import unnamed.SettingsUiState
import unnamed.UiAction
import unnamed.UiState
import unnamed.UnitUseCase

/**
 * ViewModel for Settings flows.
 */
class SettingsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getProfileUseCase: OptionalUseCase<Profile>,
    private val getNameUseCase: UnitUseCase<String>,
    private val saveSettingsUseCase: SaveSettingsUseCase,
    private val getToggleUseCase: UnitUseCase<Boolean>,
    private val getPreferencesUseCase: OptionalUseCase<Preferences>,
    dispatcher: DispatcherProvider,
    private val logoutUseCase: LogoutUseCase,
): BaseViewModel() {

    // Last preferences emitted by LoadPreferences
    private var currentPreferences: Preferences? = null

    /**
     * The map bodies run only while the returned flow is collected. ToggleSetting discards the
     * emitted Boolean and emits Acknowledged for each value. Any action not listed yields a single
     * Idle.
     */
    override fun handleAction(action: UiAction): Flow<UiState> =
        when (action) {
            is SettingsAction.LoadProfile -> getProfileUseCase().map { SettingsUiState.ProfileLoaded(it) }
            is SettingsAction.LoadName -> getNameUseCase().map { SettingsUiState.NameLoaded(it) }
            is SettingsAction.Save -> saveSettingsUseCase(SaveSettingsUseCase.Params(action.value)).map { SettingsUiState.Saved(it) }
            is SettingsAction.ToggleSetting -> getToggleUseCase().map { SettingsUiState.Acknowledged }
            is SettingsAction.LoadPreferences -> getPreferencesUseCase().map { pref ->
                currentPreferences = pref
                // The assignment sits inside map, so it repeats for every emission and the latest
                // value wins. It is stored before the state is emitted.
                SettingsUiState.PreferencesLoaded(pref)
            }
            is SettingsAction.Logout -> logoutUseCase(LogoutUseCase.Params(null)).map { SettingsUiState.Completed(it) }
            else -> flowOf(UiState.Idle)
        }
}
