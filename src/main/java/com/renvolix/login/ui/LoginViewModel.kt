/*
 * Maps login screen actions to streams of view results by calling injected use cases. handleAction
 * dispatches on the action type. Submit chains the submit state into the login call and then into
 * the latest username and password validation. Username, remember-me and clear-error each map one
 * use case's output to a matching result, and any other action yields a single empty result.
 */
package com.renvolix.login.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import unnamed.Action
import unnamed.BaseViewModel
import unnamed.ClearErrorUseCase
import unnamed.FieldUseCase
import unnamed.LoginAction
import unnamed.LoginResult
import unnamed.LoginUseCase
import unnamed.ObserveUseCase
import unnamed.ViewResult

internal class LoginViewModel(
    private val clearErrorFlow: ClearErrorUseCase,
    private val submitFlow: ObserveUseCase,
    private val rememberMeFlow: ObserveUseCase,
    private val loginRepository: LoginUseCase,
    private val usernameValidation: FieldUseCase,
    private val usernameFlow: FieldUseCase,
    private val passwordValidation: ObserveUseCase
) : BaseViewModel() {

    override fun handleAction(action: Action): Flow<ViewResult> {
        return when (action) {
            is LoginAction.Submit -> {
                // A valid form follows the login result combined with the field states;
                // otherwise a single disabled submit state is emitted.
                submitFlow().flatMapMerge { submit ->
                    if (submit.isValid()) {
                        // Login success is ANDed with the password check and submit validity,
                        // while username validation passes through unchanged; combine re-emits
                        // whenever either validation changes, so one submit can yield several
                        // states.
                        loginRepository()
                            .flatMapMerge { success ->
                                combine(
                                    usernameValidation(),
                                    passwordValidation()
                                ) { u, p -> LoginResult.SubmitState(submit.isValid() && success && p, submit.isSubmitted(), submit.credentials(), u) }
                            }
                    } else {
                        flow { emit(LoginResult.SubmitState(false, false, null, null)) }
                    }
                }
            }


            is LoginAction.Username -> usernameFlow().map { LoginResult.UsernameChanged(it) }
            is LoginAction.RememberMe -> rememberMeFlow().map { LoginResult.RememberMeChanged(it) }
            is LoginAction.ClearError -> clearErrorFlow().map { LoginResult.ErrorCleared }

            else -> {
                // Unhandled actions still return a one-item flow rather than an empty flow.
                flowOf(ViewResult.Empty)
            }
        }

    }

}
