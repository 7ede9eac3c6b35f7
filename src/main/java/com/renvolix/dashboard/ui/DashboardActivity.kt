/*
 * Hosts the dashboard's bottom navigation and its start-up sequence. setupNavigation removes menu
 * items hidden by customization, links tab taps to the NavController, then asks the view model for
 * terms and conditions. A TermsLoaded state either shows a terms dialog, whose callback calls
 * syncFitness, or calls syncFitness directly. syncFitness may then request a modal, which
 * renderState shows once before clearing the flag. onResume can switch tabs from an "INDEX" intent
 * extra.
 */
package com.renvolix.dashboard.ui

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.renvolix.common.domain.exception.Customization
import com.renvolix.dashboard.ui.databinding.ActivityDashboardBinding
import com.proyecto.mygofit.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.CustomizationStatus
import unnamed.DashboardAction
import unnamed.DashboardState
import unnamed.FitnessManager
import unnamed.IndicatorLayoutListener
import unnamed.ModalFragment
import unnamed.TermsAndConditionsFragment
import unnamed.UiEvent
import unnamed.UiState
import unnamed.displayModal
import unnamed.hideLoading
import unnamed.ifAllNotNull
import unnamed.showLoading

@AndroidEntryPoint
class DashboardActivity : BaseActivity<DashboardViewModel, DashboardState, DashboardAction, UiEvent>() {

    companion object {
        /**
         * This is a position in the menu after hidden items are removed, so it picks the first
         * remaining tab, which is not always home.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * NONE skips locking, so the binding is only read from the main thread.
     */
    override val binding : ActivityDashboardBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDashboardBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in setupNavigation. Reading it earlier, including through getNavController, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController : NavController
    override val viewModel : DashboardViewModel by viewModels()

    @Inject
    lateinit var fitnessManager : FitnessManager

    override fun setupNavigation() {
        val nav = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_dashboard) as NavHostFragment
        val navC = nav.navController
        this.navController = navC
        // This must follow the assignment above, because getNavController reads the lateinit
        // field.
        navigator.navController = getNavController()

        // With no customization, all three tabs stay in the menu.
        val config = customization
        if (config != null) {
            // A key missing from elements keeps the tab. Only an explicit HIDDEN status removes
            // it.
            val visibility = config.elements[getString(R.string.customization_dashboard_home)]
            if (visibility != null && visibility.status == CustomizationStatus.HIDDEN) {
                val menu = binding.bottomNavigationView.menu
                val homeItemId = R.id.home_graph
                menu.removeItem(homeItemId)
            }

            val visibility2 = config.elements[getString(R.string.customization_dashboard_guidedactivities)]
            if (visibility2 != null && visibility2?.status == CustomizationStatus.HIDDEN) {
                val menu2 = binding.bottomNavigationView.menu
                val reservationsItemId = R.id.reservations_graph
                menu2.removeItem(reservationsItemId)
            }

            val visibility3 = config.elements[getString(R.string.customization_dashboard_mytimeline)]
            if (visibility3 != null) {
                if (visibility3.status == CustomizationStatus.HIDDEN) {
                    val menu3 = binding.bottomNavigationView.menu
                    val timelineItemId = R.id.timeline_graph
                    menu3.removeItem(timelineItemId)
                }
            }
        }

        // The indicator moves on every tap, but navigation happens only when the tapped item
        // differs from the current destination, so reselecting a tab does not navigate again.
        // Returning true marks the item as selected.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener {
            val currentDestinationId = navController.currentDestination?.id
            animateIndicator(it, true)
            if (currentDestinationId != it.itemId) {
                NavigationUI.onNavDestinationSelected(it, navController)
            }
            true
        }

        val viewTreeObserver = binding.backgroundContainer.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(
            IndicatorLayoutListener(
                binding.backgroundContainer,
                binding, this
            )
        )

        // Setting selectedItemId fires the listener above, so this must come after it is
        // registered.
        val first = binding.bottomNavigationView.menu.getItem(DEFAULT_INDEX)
        binding.bottomNavigationView.selectedItemId = first.itemId

        // The loading shown here is hidden when the terms or modal state arrives, or in
        // handleEvent on error.
        viewModel.dispatch(DashboardAction.LoadTermsAndConditions)
        showLoading()
    }

    fun animateIndicator(item: MenuItem, animatedIndicator: Boolean) {
        // Offset = item index × (container width / item count), using integer division. For
        // example, a width of 1080 with 3 items gives 360 per slot, so index 2 moves to 720. If
        // the item is not found, indexOfFirst gives -1 and the offset becomes negative. A false
        // flag gives a 1 ms move instead of 250 ms.
        binding.cursor.animate()
            .translationX(
                binding.bottomNavigationView.menu.children.indexOfFirst { it.itemId == item.itemId }
                    .times(
                        binding.backgroundContainer.width.div(binding.bottomNavigationView.menu.size())
                    ).toFloat()
            )
            .setDuration(if (animatedIndicator) 250 else 1)
            .start()
    }

    fun getNavController() = navController

    override fun renderState(state: DashboardState) {
        when (state) {
            is DashboardState.ModalLoaded -> {
                hideLoading()
                // The modal is built only when imageUrl and isClosable are both non-null, while
                // hrefUrl may be null. Otherwise only the loading is hidden.
                ifAllNotNull(state.modal.imageUrl, state.modal.isClosable) {
                    val modal = ModalFragment()
                    modal.arguments = Bundle().apply {
                        putString("image_url", state.modal.imageUrl)
                        putString("href_url", state.modal.hrefUrl)
                        putBoolean("is_closable", state.modal.isClosable ?: true)
                    }
                    this@DashboardActivity.displayModal(modal)
                    viewModel.setState(UiState.Idle)
                    // With the flag cleared, a later syncFitness call does not request the modal
                    // again.
                    viewModel.shouldShowModal = false
                }
            }
            is DashboardState.TermsLoaded -> {
                hideLoading()
                // The dialog appears only when accepted is false and version and non-blank content
                // are present. Missing or already accepted terms go straight to syncFitness.
                if (state.terms == null || state.terms.accepted == null || state.terms.version == null || state.terms.content.isNullOrBlank() || state.terms.accepted == true) {
                    syncFitness()
                } else {
                    // The callback runs syncFitness, so the fitness connection and the modal
                    // request wait for the dialog.
                    val termsDialog = TermsAndConditionsFragment { syncFitness() }
                    termsDialog.arguments = Bundle().apply {
                        putSerializable("terms_and_conditions", state.terms)
                    }
                    displayModal(termsDialog)
                    viewModel.setState(UiState.Idle)
                }
            }
            else -> {}
        }
    }

    override fun handleEvent(event : UiEvent) {
        when(event) {
            is UiEvent.Error -> {
                hideLoading()
                handleError()

                // After an Ads customization failure, later syncFitness calls stop requesting the
                // modal.
                if (event.failure is Customization.Ads) {
                    viewModel.shouldShowModal = false
                }
            }
            else -> {}
        }
    }

    /**
     * Reached either directly from TermsLoaded or from the terms dialog callback.
     */
    fun syncFitness() {
        // The fitness manager is only connected on API 26 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fitnessManager.connect(activity = this)
        }
        if (viewModel.shouldShowModal){
            showLoading()
            viewModel.dispatch(DashboardAction.LoadModal)
        }
    }

    /**
     * Back closes the whole task instead of popping the navigation back stack.
     */
    override fun onBackPressed() = finishAndRemoveTask()

    override fun onResume() {
        super.onResume()
        // The coroutine is tied to the activity lifecycle. After 100 ms it reads "INDEX", where
        // the default -1 means no tab change.
        lifecycleScope.launch {
            delay(100)
            val navIndex = intent.getIntExtra("INDEX", -1)
            if (navIndex >= 0) {
               // The index counts menu positions after removals. A value past the end makes
               // getItem throw.
               val item = binding.bottomNavigationView.menu.getItem( navIndex)
                binding.bottomNavigationView.selectedItemId = item.itemId
                // Removing the extra stops later resumes from selecting the same tab again.
                intent.removeExtra("INDEX")
            }
        }
    }

    /**
     * Up navigation is delegated to the NavController of the dashboard host fragment.
     */
    override fun navigateUp() = getNavController().navigateUp()
}
