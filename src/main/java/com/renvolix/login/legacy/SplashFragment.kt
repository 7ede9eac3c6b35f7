/*
 * Shows a splash screen that pulses the logo until a startup state arrives, then sends the user to
 * the dashboard or to the login screen. onViewReady starts the logo animation and keeps it, so
 * onDestroyView can cancel it. A startup state is acted on after a half-second delay. An error
 * event swaps the spinner for an alert built from a placeholder view.
 */
package com.renvolix.login.legacy

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.renvolix.common.ui.core.FragmentViewBindingDelegate
import com.renvolix.common.ui.databinding.ViewGlobalEmptyBinding
import com.renvolix.login.ui.LoginViewModel
import com.renvolix.login.ui.databinding.FragmentSplashBinding
import com.proyecto.mygofit.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.GoELViewEvent
import unnamed.GoELViewState
import unnamed.NavigateEvent
import unnamed.SplashViewState
import unnamed.UIBaseFragment
import unnamed.dismissSpinner
import unnamed.showAlert

internal class SplashFragment : UIBaseFragment(R.layout.fragment_splash, false, false) {

    private val viewBindingDelegate = FragmentViewBindingDelegate(this, FragmentSplashBinding::class.java)

    /**
     * Scoped to the host activity, so the navigation event and view state set here are shared
     * beyond this fragment.
     */
    override val viewModel: LoginViewModel by activityViewModels()

    /**
     * Inflated on the first error event, and only once, so later errors overwrite the same title
     * and message.
     */
    val globalEmptyViewBinding: ViewGlobalEmptyBinding by lazy {
        ViewGlobalEmptyBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override val viewBinding: FragmentSplashBinding by viewBindingDelegate

    private var pulseAnimator: AnimatorSet? = null

    override fun onViewReady() {
        // Pulse the logo by scaling it up and back, indefinitely
        val animators = listOf(
            ObjectAnimator.ofFloat(viewBinding.logo, "scaleX", 1.25f).apply {
                // Each half-cycle takes 500 ms, so one full pulse from scale 1.0 up to 1.25 and
                // back takes 1000 ms.
                duration = 500L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            },
            ObjectAnimator.ofFloat(viewBinding.logo, "scaleY", 1.25f).apply {
                duration = 500L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        pulseAnimator = animatorSet
        animatorSet.start()
    }

    override fun onDestroyView() {
        // With infinite repeats the set never ends by itself, so it must be cancelled here before
        // the view goes away.
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroyView()
    }

    override fun setupListeners() {}

    override fun handleState(state: GoELViewState) {
        if (state is SplashViewState.StartupViewState) {
            // The coroutine is tied to the fragment's lifecycle, not the view's, and is cancelled
            // when the fragment is destroyed.
            lifecycleScope.launch {
                delay(500)
                if (state.isSessionActive) {
                    viewModel.setNavigationEvent(NavigateEvent.GoGofitDashboad)
                } else {
                    // The login view state is set before navigating, so it is already in place
                    // when the login screen opens.
                    viewModel.updateViewState(GoELViewState.LoginViewState)
                    navigate(R.id.go_to_login, Bundle())
                }
            }
        }
    }

    override fun handleEvent(event: GoELViewEvent) {
        if (event is GoELViewEvent.ShowErrorEvent) {
            dismissSpinner()
            globalEmptyViewBinding.placeholderView.setTitle(getString(R.string.splash_error_view_generic_title))
            globalEmptyViewBinding.placeholderView.setMessage(getString(R.string.splash_error_view_generic_body))
            showAlert(globalEmptyViewBinding.root, P0())
        }
    }
}
