/*
 * Hosts a pager of reservation pages, with tabs, and opens a reservation's detail screen when the
 * shared view model reports one as loaded. On view creation it clears the view model's selection
 * and loading fields and resets its state to Idle, so values left from an earlier visit do not
 * carry over. It then builds the pager and tabs and starts observing state. A Loaded state first
 * sets the state back to Idle and then navigates, passing a result launcher so the detail screen
 * can report back.
 */
package com.renvolix.reservations.ui

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.renvolix.common.domain.exception.GlobalFailure
import com.renvolix.common.ui.base.BaseActivity
import com.renvolix.common.ui.base.BaseFragment
import com.renvolix.common.ui.core.FragmentViewBindingDelegate
import com.renvolix.reservations.ui.databinding.FragmentReservationsBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.proyecto.mygofit.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.BaseEvent
import unnamed.BaseState
import unnamed.Destination
import unnamed.ReservationArgs
import unnamed.ReservationsPagerAdapter
import unnamed.ReservationsState
import unnamed.hideProgress
import unnamed.showError
import unnamed.showProgress

@AndroidEntryPoint
class ReservationsFragment : BaseFragment<FragmentReservationsBinding>(R.layout.fragment_reservations, false, true) {

    private val viewBindingDelegate = FragmentViewBindingDelegate(this, FragmentReservationsBinding::class.java)

    private val viewBinding: FragmentReservationsBinding by viewBindingDelegate

    /**
     * The view model is scoped to the host activity, so any fragment of the same activity that
     * asks for it receives this same instance.
     */
    private val viewModel: ReservationsViewModel by activityViewModels()

    /**
     * Only GlobalFailure errors reach the user. Other failures and other events are dropped
     * without any message.
     */
    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is BaseEvent.Error -> {
                when (event.failure) {
                    is GlobalFailure -> showError(event.failure)
                    else -> { }
                }
            }
            else -> { }
        }
    }

    /**
     * The launcher is registered in a field initializer because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleResult(result)
    }

    override fun render(state: BaseState) {
        when (state) {
            is ReservationsState.Loaded -> {
                // The state is reset to Idle before navigating, so the same Loaded value is not
                // acted on a second time if it is delivered again.
                viewModel.state.value = BaseState.Idle
                (activity as BaseActivity<*>).navigate(
                    Destination.ReservationDetail(
                        ReservationArgs(state.reservation, mode = state.mode),
                        false,
                        resultLauncher
                    )
                )
            }
            is ReservationsState.Pending -> showProgress()
            is ReservationsState.Hidden -> hideProgress()
            else -> { }
        }
    }

    override fun onViewCreated() {
        viewModel.apply {
            prescriptors = null
            selectedItem = null
            firstLoad = null
            selectedIndex = null
            loading = null
            state.value = BaseState.Idle
        }

        with(viewBinding) {
            viewPager.adapter = ReservationsPagerAdapter(
                fragmentManager = childFragmentManager,
                lifecycle = lifecycle
            )
            // The tab configuration callback is empty, so this code gives the tabs no text or
            // icon. The mediator only keeps tab selection and pager position in step.
            TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
        }

        lifecycleScope.launch {
            observeState()
        }

        viewBinding.viewPager.apply {
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // Swiping is disabled, so the page changes only when the user selects a tab.
            isUserInputEnabled = false
        }
    }

    override fun provideViewBinding(): FragmentReservationsBinding = viewBinding
    override fun provideViewModel(): ReservationsViewModel = viewModel
    override fun setupListeners() {}
}
