/*
 * Hosts a navigation graph of prescriptor program screens under a toolbar, and sets the toolbar
 * title from the view model's state. render reacts only to PrescriptorState.Title and ignores
 * every other state. The toolbar's back button calls onBackPressed, so the hardware back key and
 * the toolbar use the same routing by current destination.
 */
package com.renvolix.prescriptor.ui

import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.renvolix.common.ui.base.BaseActivity
import com.renvolix.prescriptor.ui.databinding.ActivityPrescriptorProgramSelectorBinding
import com.proyecto.mygofit.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BaseEvent
import unnamed.BaseState
import unnamed.BaseViewModel
import unnamed.PrescriptorState

@AndroidEntryPoint
class PrescriptorProgramSelectorActivity : BaseActivity<ActivityPrescriptorProgramSelectorBinding>() {

    /**
     * The binding is inflated on first access and reused. Because LazyThreadSafetyMode.NONE adds
     * no locking, it must only be read from the main thread.
     */
    private val binding: ActivityPrescriptorProgramSelectorBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPrescriptorProgramSelectorBinding.inflate(layoutInflater)
    }

    /**
     * The nav host fragment is looked up on first use, so it must already be attached by then. The
     * cast throws if that id holds anything other than a NavHostFragment.
     */
    private val navController: NavController by lazy {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.prescriptor_program_selector_nav_host_fragment) as NavHostFragment
        navHost.navController
    }

    private val viewModel: PrescriptorViewModel by viewModels()

    override fun handleEvent(event: BaseEvent) {}

    override fun render(state: BaseState) {
        when (state) {
            is PrescriptorState.Title -> {
                binding.toolbar.apply {
                    setTitle(state.title)
                }
            }
            else -> { }
        }
    }

    override fun setupListeners() {
        binding.toolbar.setOnBackClickListener {
            onBackPressed()
        }
    }

    override fun provideBinding(): ActivityPrescriptorProgramSelectorBinding = binding

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onBackPressed() {
        // The !! throws if the graph has no current destination yet. Back on the list screen ends
        // the whole task, back on the info screen returns to the list, and any other screen uses
        // the default handling.
        when (navController.currentDestination!!.id) {
            R.id.prescriptorProgramListFragment -> { finishAndRemoveTask() }
            R.id.prescriptorProgramInfoFragment -> { navController.navigateUp() }
            else -> { super.onBackPressed() }
        }
    }
}
