/*
 * Screen shown in the nested graph when there is no current program. Its only behavior is the
 * selector button, which reports OpenProgramSelector to the shared activity-scoped view model and
 * then asks the hosting activity to open the program selector. Resume, event and state handling
 * are empty, so loading and refreshing stay with PrescriptorHomeFragment.
 */
package com.renvolix.prescriptor.ui

import androidx.fragment.app.activityViewModels
import com.renvolix.common.ui.core.FragmentViewBindingDelegate
import com.renvolix.prescriptor.ui.databinding.FragmentPrescriptorNoProgramBinding
import com.proyecto.mygofit.R
import unnamed.BaseActivity
import unnamed.BaseFragment
import unnamed.NavigationTarget
import unnamed.PrescriptorAction
import unnamed.PrescriptorViewState
import unnamed.UiEvent
import unnamed.setOnSafeClickListener

internal class PrescriptorNoProgramFragment :
  BaseFragment<FragmentPrescriptorNoProgramBinding, PrescriptorViewModel, PrescriptorViewState>(
    R.layout.fragment_prescriptor_no_program,
    shouldDismissLoading = false,
    shouldSetOnTouchListener = true
  ) {

  private val viewBindingDelegate =
    FragmentViewBindingDelegate(this, FragmentPrescriptorNoProgramBinding::class.java)
  override val viewBinding by viewBindingDelegate

  override val viewModel: PrescriptorViewModel by activityViewModels()

  override fun onFragmentResumed() {
    //Do nothing
  }

  override fun setupListeners() {
    viewBinding.prescriptorProgramSelectorButton.setOnSafeClickListener {
      // The action is sent before navigating. The cast below assumes the host activity is a
      // BaseActivity and throws ClassCastException otherwise.
      viewModel.handleAction(PrescriptorAction.OpenProgramSelector)
      (activity as BaseActivity<*>).navigate(NavigationTarget.ProgramSelector)
    }
  }

  override fun handleEvent(event: UiEvent) {
    //Do nothing
  }

  override fun handleState(state: PrescriptorViewState) {
    //Do nothing
  }

}
