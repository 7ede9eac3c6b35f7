/*
 * Container screen for the prescriptor feature that hosts a nested navigation graph and switches
 * it between the program and no-program destinations. On resume, if shouldRefresh is set, it shows
 * loading and asks the activity-scoped view model to load the current program. The answer comes
 * back either as CurrentProgramLoaded state or as a Failed event. Both lead into
 * updateCurrentProgram, which navigates the nested host and reveals the main content after 250 ms.
 * shouldRefresh is cleared once a load is requested and set again by the error dialogs or by
 * ProgramChanged, so the next resume reloads.
 */
package com.renvolix.prescriptor.ui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.renvolix.common.domain.exception.GlobalFailure
import com.renvolix.common.domain.exception.Prescriptor
import com.renvolix.common.ui.core.FragmentViewBindingDelegate
import com.renvolix.prescriptor.ui.databinding.FragmentPrescriptorHomeBinding
import com.proyecto.mygofit.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseContainerFragment
import unnamed.MenuOptions
import unnamed.OnCancel
import unnamed.OnRetry
import unnamed.PrescriptorAction
import unnamed.PrescriptorProgram
import unnamed.PrescriptorProgramDirections
import unnamed.PrescriptorViewState
import unnamed.UiEvent
import unnamed.hide
import unnamed.hideError
import unnamed.hideLoading
import unnamed.setOnSafeClickListener
import unnamed.show
import unnamed.showDialog
import unnamed.showFullScreenError
import unnamed.showGlobalError
import unnamed.showLoading

internal class PrescriptorHomeFragment : BaseContainerFragment(
  R.layout.fragment_prescriptor_home,
  shouldSetOnTouchListener = true,
  mergeMainContent = true
) {

  private val viewBindingDelegate =
    FragmentViewBindingDelegate(this, FragmentPrescriptorHomeBinding::class.java)
  override val viewBinding by viewBindingDelegate

  /**
   * The view model is scoped to the activity, so it is shared with PrescriptorNoProgramFragment
   * and other fragments in the same activity.
   */
  override val viewModel: PrescriptorViewModel by activityViewModels()

  /**
   * This is lazy because the child NavHostFragment only exists after the layout is inflated. The
   * first access must come after the view is created.
   */
  private val navController by lazy {
    (childFragmentManager.findFragmentById(R.id.prescriptor_home_nav_host_fragment) as NavHostFragment).navController
  }

  /**
   * Starts as true so that the first resume loads the program.
   */
  private var shouldRefresh = true

  override fun handleState(state: PrescriptorViewState) {
    when (state) {
      is PrescriptorViewState.CurrentProgramLoaded -> updateCurrentProgram(state.program)
      is PrescriptorViewState.CurrentProgramError -> {
        hideLoading()

        if (state.isRetryable) {
          // Both dialogs run the same reload. They differ only in the dialog type chosen by
          // isRetryable.
          showDialog(OnRetry {
            showLoading()
            viewModel.handleAction(PrescriptorAction.LoadCurrentProgram)
            shouldRefresh = true
          })
        } else {
          showDialog(OnCancel {
            showLoading()
            viewModel.handleAction(PrescriptorAction.LoadCurrentProgram)
            shouldRefresh = true
          })
        }
      }
      is PrescriptorViewState.ProgramChanged -> shouldRefresh = true
      else -> {}
    }
  }

  override fun onFragmentResumed() {
    if (shouldRefresh) {
      showLoading()

      viewModel.handleAction(PrescriptorAction.LoadCurrentProgram)
      shouldRefresh = false
    }
  }

  override fun setupListeners() {
    viewBinding.prescriptorMenuMore.setOnSafeClickListener {
      val options = MenuOptions(
        onOption1 = {
          navController.navigate(R.id.go_to_prescriptor_home_no_program)
        },
        onOption2 = {}
      )

      showDialog(options)
    }
  }

  /**
   * Called with a loaded program, or with null when NoCurrentProgram is reported.
   */
  fun updateCurrentProgram(program: PrescriptorProgram?) {
    hideLoading(null)

    if (program == null) {
      viewBinding.prescriptorMenuMore.isGone = true
      navController.navigate(ActionOnlyNavDirections(R.id.go_to_prescriptor_home_no_program))
    } else {
      viewModel.selectedPrescriptor = program
      // The menu is shown only when items is non-null and non-empty. A null or empty list hides
      // it.
      viewBinding.prescriptorMenuMore.isVisible =
        program.items?.isNotEmpty() == true
      navController.navigate(PrescriptorProgramDirections(false))
    }

    // Show the main content after a short delay
    lifecycleScope.launch {
      // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if that lifecycle
      // ends before the delay finishes.
      delay(250)
      viewBinding.mainContent.show()
    }
  }

  override fun handleEvent(event: UiEvent) {
    // Only Failed events are handled here; all other events are ignored.
    if (event is UiEvent.Failed) {
      val business = event.failure

      hideLoading()
      hideError()

      // NoCurrentProgram is treated as a successful empty result and reuses the null path.
      when (business) {
        is Prescriptor.CurrentProgram.NoCurrentProgram -> updateCurrentProgram(null)

        is Prescriptor.CurrentProgram.ServiceFailure,
        is Prescriptor.CurrentProgram.GlobalError -> {
          // The full-screen error covers the main content, and the menu is hidden because there is
          // no program to act on.
          showFullScreenError(viewBinding.mainContent)
          viewBinding.prescriptorMenuMore.hide()
        }

        is Prescriptor.ProgramSelected -> viewBinding.prescriptorMenuMore.hide()

        is GlobalFailure -> showGlobalError(business)

        else -> {}
      }
    }
  }
}
