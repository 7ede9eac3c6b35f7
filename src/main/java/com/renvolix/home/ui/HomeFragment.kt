/*
 * Drives the home screen from the activity-scoped HomeViewModel. Option taps either dispatch a
 * HomeAction or navigate directly. When the view is ready, it dispatches Refresh and then Resume.
 * render reacts to each HomeState: it first resets the shared state to Idle, then navigates, opens
 * a URL, fills the header, option images, terms block and the "want more" block, or shows or hides
 * the profiling assistant. onEvent handles only error events.
 */
package com.renvolix.home.ui

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renvolix.common.domain.exception.Notification
import com.renvolix.common.domain.Section
import com.renvolix.common.ui.base.BaseActivity
import com.renvolix.common.ui.base.BaseFragment
import com.renvolix.common.ui.base.UiEvent
import com.renvolix.common.ui.base.ViewState
import com.renvolix.common.ui.core.FragmentViewBindingDelegate
import com.renvolix.common.ui.core.errorResponse
import com.renvolix.common.ui.core.hideError
import com.renvolix.common.ui.core.hideProgress
import com.renvolix.common.ui.core.loadWithTransforms
import com.renvolix.common.ui.core.navigateTo
import com.renvolix.common.ui.core.navigator
import com.renvolix.common.ui.core.openUrl
import com.renvolix.common.ui.core.setOnDebouncedClickListener
import com.renvolix.common.ui.core.showError
import com.renvolix.common.ui.core.showProgress
import com.renvolix.common.navigation.Destination
import com.renvolix.home.ui.databinding.FragmentHomeBinding
import com.proyecto.mygofit.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : BaseFragment(R.layout.fragment_home, false, scrollEnabled = true) {

    override val viewBinding: FragmentHomeBinding by FragmentViewBindingDelegate(this, FragmentHomeBinding::class.java)
    /**
     * activityViewModels shares one HomeViewModel with every fragment of the hosting activity, so
     * state set here is seen by them too.
     */
    private val viewModelDelegate by activityViewModels<HomeViewModel>()

    override fun getViewModel(): HomeViewModel = viewModelDelegate

    override fun setupListeners() {
        val binding = viewBinding
        // Tapping the header logo sends the same Refresh action that onViewReady dispatches.
        binding.headerLogo.setOnClickListener {
            getViewModel().dispatch(HomeAction.Refresh)
        }

        // The training program option navigates straight to the strength program without going
        // through the view model.
        binding.homeOptionTrainingProgram.setOnDebouncedClickListener(block = {
            navigator().navigate(Destination.Program(section = Section.PRESCRIPTOR, isStrengthProgram = true))
        })

        binding.homeOptionGoFitTV.setOnDebouncedClickListener(block = {
            getViewModel().dispatch(HomeAction.GoFitTv)
        })

        binding.homeOptionGoFitCenters.setOnDebouncedClickListener(block = {
            getViewModel().dispatch(HomeAction.GoFitCenters)
        })

        binding.homeOptionGoFitAchievements.setOnDebouncedClickListener(block = {
            getViewModel().dispatch(HomeAction.GoFitAchievements)
        })

        binding.homeOptionGoFitNutrition.setOnDebouncedClickListener(block = {
            getViewModel().dispatch(HomeAction.GoFitNutrition)
        })

        // The shared state is cleared to Idle before the activity navigates to settings.
        binding.homeHeaderSettings.setOnDebouncedClickListener(block = {
            getViewModel().updateState(ViewState.Idle)
            (activity as BaseActivity<*>).navigate(Destination.Settings)
        })
    }

    /**
     * Only UiEvent.Error is handled; every other event is ignored.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.Error -> {
                errorResponse()
                hideProgress()
                // After progress is hidden, it is shown again only when the failure is
                // DeleteFirebaseToken.
                when (event.failure) {
                    is Notification.DeleteFirebaseToken -> {
                        showProgress()
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Each handled branch sets the shared state back to Idle first, so the state is consumed once
     * and not rendered again when it is observed later.
     */
    override fun render(state: ViewState) {
        when (state) {
            is HomeState.Profile -> {
                getViewModel().state.value = ViewState.Idle
                navigateTo(ProfileFragment())
            }

            is HomeState.Settings -> {
                getViewModel().state.value = ViewState.Idle
                navigateTo(SettingsFragment())
            }

            is HomeState.Prescription -> {
                getViewModel().state.value = ViewState.Idle
                navigateTo(PrescriptionFragment())
            }

            is HomeState.Centers -> {
                getViewModel().state.value = ViewState.Idle
                navigateTo(CentersFragment())
            }

            is HomeState.LoadData -> {
                getViewModel().state.value = ViewState.Idle
                val data = state.data
                val binding = viewBinding

                // Header customization
                data.info?.header?.apply {
                    // The title is set and made visible only when both header and title are
                    // non-null; otherwise headerTitle keeps its previous text and visibility.
                    title?.let {
                        binding.headerTitle.text = getString(R.string.homeHeaderTitle, it)
                        binding.headerTitle.visibility = View.VISIBLE
                    }
                }

                // Option images
                val files = data.customization?.options
                // Images load only for options that are currently visible. The corner radius is 20
                // dp converted to pixels, for example 20 × 2.75 density = 55 px.
                if (binding.homeOptionTrainingProgram.isVisible) {
                    binding.homeOptionTrainingProgram.loadWithTransforms(
                        path = files?.get(getString(R.string.customization_home_option_training_programs))?.imageUrl,
                        placeholder = R.drawable.home_gofit_training_program,
                        scaleType = ImageView.ScaleType.FIT_XY,
                        transformations = arrayOf(
                            RoundedCorners((20 * requireContext().resources.displayMetrics.density).toInt()),
                        )
                    )
                }
                if (binding.homeOptionGoFitTV.isVisible) {
                    // Looked up a second time; the result is not used
                    files?.get(getString(R.string.customization_home_option_gofit_tv))
                    binding.homeOptionGoFitTV.loadWithTransforms(
                        path = files?.get(getString(R.string.customization_home_option_gofit_tv))?.imageUrl,
                        placeholder = R.drawable.home_gofit_tv,
                        scaleType = ImageView.ScaleType.FIT_XY,
                        transformations = arrayOf(
                            RoundedCorners((20 * requireContext().resources.displayMetrics.density).toInt()),
                        )
                    )
                }
                // The centers, achievements and nutrition options use CenterCrop and no explicit
                // scale type, unlike the two options above.
                if (binding.homeOptionGoFitCenters.isVisible) {
                    binding.homeOptionGoFitCenters.loadWithTransforms(
                        path = files?.get(getString(R.string.customization_home_option_gofit_centers))?.imageUrl,
                        placeholder = R.drawable.home_gofit_center,
                        transformations = arrayOf(CenterCrop())
                    )
                }
                if (binding.homeOptionGoFitAchievements.isVisible) {
                    binding.homeOptionGoFitAchievements.loadWithTransforms(
                        path = files?.get(getString(R.string.customization_home_option_gofit_achievements))?.imageUrl,
                        placeholder = R.drawable.home_gofit_awards,
                        transformations = arrayOf(CenterCrop())
                    )
                }
                if (binding.homeOptionGoFitNutrition.isVisible) {
                    binding.homeOptionGoFitNutrition.loadWithTransforms(
                        path = files?.get(getString(R.string.customization_home_option_nutrition))?.imageUrl,
                        placeholder = R.drawable.home_gofit_nutrition,
                        transformations = arrayOf(CenterCrop())
                    )
                }

                // TCV includes
                val tcvEnabled = data.info?.tcvEnabled
                val tcvUrl = data.info?.tcvUrl
                // Both values must be non-null; if either is missing, the container's visibility
                // and click listener are left unchanged. When tcvEnabled is false the container is
                // hidden, but the listener is still set.
                if (tcvEnabled != null && tcvUrl != null) {
                    binding.tcvContainer.visibility = if (tcvEnabled) View.VISIBLE else View.GONE
                    binding.tcvActionView.setOnDebouncedClickListener(block = {
                        openUrl(url = tcvUrl, parameters = emptyMap())
                    })
                }

                // Want More includes
                val customization = this.customization
                // Each label may be null and is passed to bindContent as it is.
                val labels = customization?.labels
                val morePerformanceTitle = labels?.title
                val morePerformanceSubtitle = labels?.subtitle
                val morePerformanceBody = labels?.body
                val morePerformanceButtonText = labels?.buttonText

                binding.wantMoreView.bindContent(
                    morePerformanceTitle,
                    morePerformanceSubtitle,
                    morePerformanceBody,
                    morePerformanceButtonText
                )

                // Fades the info container in to full opacity over 150 ms, after a 150 ms delay.
                binding.infoContainer.animate()
                    .alpha(1f)
                    .setDuration(150L)
                    .setStartDelay(150L)
                    .start()
            }

            is HomeState.Logout -> {
                getViewModel().state.value = ViewState.Idle
                (activity as BaseActivity<*>).navigate(Destination.Logout)
            }

            is HomeState.LoginPanel -> {
                getViewModel().state.value = ViewState.Idle
                // The URL is opened only when state.url is non-blank, and that value is sent as
                // the token parameter.
                if (!state.url.isNullOrBlank())
                    openUrl(url = "https://video-panel.example/wp-ajax/login.php", parameters = mapOf("token" to (state.url ?: "")))
            }

            is HomeState.VmAssist -> {
                getViewModel().state.value = ViewState.Idle
                val binding = viewBinding
                // When shown, cancel() stops any pending fade-out. Its end action runs only when
                // an animation ends normally, so the view is not set to GONE after being made
                // visible.
                if (state.isVisible) {
                    binding.homeOptionProfilingAssistant.apply {
                        setOnDebouncedClickListener(block = {
                            getViewModel().dispatch(HomeAction.ProfilingAssistant)
                        })
                        animate().cancel()
                        alpha = 1f
                        visibility = View.VISIBLE
                    }
                } else {
                    // When hidden, the view fades to 0 over 250 ms after a 150 ms delay and is set
                    // to GONE only once the fade completes.
                    binding.homeOptionProfilingAssistant.animate()
                        .alpha(0f)
                        .setDuration(250L)
                        .setStartDelay(150L)
                        .withEndAction { binding.homeOptionProfilingAssistant.visibility = View.GONE }
                        .start()
                }
            }

            is HomeState.Refresh -> {
                getViewModel().state.value = ViewState.Idle
                // Any earlier error is cleared first. Success navigates to the main destination,
                // and failure shows the error again.
                hideError(null)
                if (state.isSuccess) {
                    (activity as BaseActivity<*>).navigate(Destination.Main)
                } else {
                    showError(null)
                }
            }

            else -> Unit
        }
    }

    override fun onViewReady() {
        // Refresh is dispatched before Resume.
        getViewModel().dispatch(HomeAction.Refresh)
        getViewModel().dispatch(HomeAction.Resume)
    }
}
