/*
 * Drives the login screen: it pulses the logo, wires the buttons and asks the view model to check
 * the session, and the states that come back lead either to loading user data and opening Home or
 * to loading login assets and playing a remote background video. handleEvent maps each failure to
 * one outcome: a new session check, an error view, a generic error, the bundled local video, or
 * nothing. playBackgroundVideo sets up a player through VideoPlayerManager and fades in the main
 * content once playback is ready. If the player fails, it retries with the local video and then
 * falls back to a static image.
 */
package com.renvolix.login.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import com.renvolix.common.domain.exception.AuthorizationError
import com.renvolix.common.domain.exception.Customization
import com.renvolix.common.domain.exception.GlobalFailure
import com.renvolix.common.domain.exception.Login
import com.renvolix.login.ui.databinding.ActivityLoginBinding
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.proyecto.mygofit.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.BackgroundImageTransformation
import unnamed.BaseActivity
import unnamed.CreateAccountFragment
import unnamed.Destination
import unnamed.ImageTransformation
import unnamed.LoginAction
import unnamed.LoginState
import unnamed.RecoverPasswordFragment
import unnamed.UiEvent
import unnamed.UiState
import unnamed.VideoPlayerManager
import unnamed.hide
import unnamed.hideLoading
import unnamed.loadImage
import unnamed.openFragment
import unnamed.setSafeClickListener
import unnamed.show
import unnamed.showErrorView
import unnamed.showLoading

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * URI of the bundled raw video, set in initViews; it is the fallback video, and the player
     * error listener compares against it to tell whether the local video itself failed.
     */
    private var videoUri: Uri? = null
    /**
     * Holds the isLoggedIn value from the last SessionChecked state; in handleEvent, true picks
     * the full error view over the generic error.
     */
    private var shouldPlayVideo: Boolean = false
    /**
     * Kept so onDestroy can cancel the infinitely repeating logo pulse.
     */
    private var logoAnimator: AnimatorSet? = null

    /**
     * Built without locking, so its first access must come from a single thread.
     */
    private val bindingLazy: ActivityLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    private val viewModelLazy: LoginViewModel by viewModels()

    override val binding: ActivityLoginBinding
        get() = bindingLazy

    override val viewModel: LoginViewModel
        get() = viewModelLazy

    /**
     * Only UiEvent.Failed is acted on; every other event is ignored.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.Failed -> {
                val failure = event.failure
                // The loading indicator is removed before any branch runs, so even ignored
                // failures clear it.
                hideLoading()
                // An AuthorizationError starts the session check again. Data and customization
                // failures show an error, chosen by shouldPlayVideo. A LoginAssets failure plays
                // the bundled video. A user-cancelled authorization does nothing, and anything
                // else shows the failure's own error.
                when (failure) {
                    is AuthorizationError -> viewModel.onAction(LoginAction.CheckSession)
                    else -> if (failure is GlobalFailure.NetworkConnection ||
                        failure is Login.UserInfo ||
                        failure is Login.SaveFirebaseToken ||
                        failure is Login.GetUserCenters ||
                        failure is Customization.CustomizationInfo
                    ) {
                        if (shouldPlayVideo) {
                            showErrorView(
                                titleStringId = R.string.splash_error_view_generic_title,
                                bodyStringId = R.string.splash_error_view_generic_body
                            )
                        } else {
                            showError(failure = null)
                        }
                    } else if (failure is Customization.LoginAssets) {
                        // The remote login assets could not be loaded, so the local video is
                        // played without autoplay.
                        playBackgroundVideo(
                            uri = videoUri,
                            autoPlay = false
                        )
                    } else if (failure !is GlobalFailure.AuthorizationUserCanceled) {
                        showError(failure = failure)
                    }
                }
            }
            else -> {}
        }
    }

    override fun handleState(state: UiState) {
        when (state) {
            is LoginState.SessionChecked -> {
                // For example, isLoggedIn true loads user data and ends in UserLoaded, while false
                // loads the login assets and ends in AssetsLoaded.
                shouldPlayVideo = state.isLoggedIn
                if (shouldPlayVideo) {
                    viewModel.onAction(LoginAction.LoadUserData)
                } else {
                    // The consumed state is replaced with Idle before the next action is sent.
                    viewModel.uiState.value = UiState.Idle
                    viewModel.onAction(LoginAction.LoadLoginAssets)
                }
            }

            is LoginState.UserLoaded -> {
                viewModel.uiState.value = UiState.Idle
                with(receiver = state) {
                    // The dialog appears only when showDialog is true and dialogInfo is present.
                    // The return skips the immediate navigation, so Home opens from the dialog
                    // callback. If showDialog is true but dialogInfo is null, the code falls
                    // through to navigate at once.
                    if (showDialog) {
                        dialogInfo?.let {
                            showInfoDialog(it) { navigate(Destination.Home()) }
                            return
                        }
                    }
                    navigate(Destination.Home())
                }
            }

            is LoginState.AssetsLoaded -> {
                viewModel.uiState.value = UiState.Idle
                // A missing videoUrl becomes an empty base, so the URI then carries only the fixed
                // query suffix.
                val videoUrl = state.assets.videoUrl.orEmpty() + "?id=252423"
                // Parsing runs on the IO dispatcher, but playBackgroundVideo touches views and the
                // player, so it is switched back to the main dispatcher.
                lifecycleScope.launch(Dispatchers.IO) {
                    val remoteVideoUri = Uri.parse(videoUrl)
                    withContext(Dispatchers.Main) {
                        playBackgroundVideo(
                            uri = remoteVideoUri,
                            autoPlay = true
                        )
                    }
                }
            }

            is LoginState.LoggedIn -> {
                // After sign-in, the same user-data load as a logged-in session runs, which leads
                // to UserLoaded and then Home.
                showLoading()
                viewModel.onAction(LoginAction.LoadUserData)
            }
            else -> {

            }
        }
    }

    override fun initViews() {
        with(receiver = binding) {
            // Each animator scales the logo to 1.25 over 500 ms and reverses forever, so one full
            // pulse lasts 1000 ms; both axes play together to keep the logo's proportions.
            val animators = listOf(
                ObjectAnimator.ofFloat(logo, "scaleX", 1.25f).apply {
                    duration = 500
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                },
                ObjectAnimator.ofFloat(logo, "scaleY", 1.25f).apply {
                    duration = 500
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                }
            )

            logoAnimator = AnimatorSet().apply {
                playTogether(animators)
                start()
            }

            // Tapping the background image hides the soft keyboard.
            loginImageBackground.setSafeClickListener(listener = ViewSetupAction)
            loginButton.setSafeClickListener {
                viewModel.onAction(LoginAction.SignIn)
            }

            createAccountButton.setSafeClickListener {
                openFragment(
                    target = CreateAccountFragment()
                )
            }

            recoverPasswordButton.setSafeClickListener {
                openFragment(
                    target = RecoverPasswordFragment()
                )
            }

            // Points at the raw video inside this app's own package, and is used whenever the
            // remote video cannot be played.
            videoUri = "android.resource://$packageName/${R.raw.loginvideo}".toUri()
        }

        // Sent last so the views exist before the resulting state arrives.
        viewModel.onAction(LoginAction.CheckSession)
    }

    /**
     * Method to handle the inflation, resizing and autoplay or not of the video in the background of the login
     *
     * @param uri the uri containing the video to be played
     * @param autoPlay true if the video should autoplay or false otherwise
     */
    fun playBackgroundVideo(
        uri: Uri?,
        autoPlay: Boolean
    ) {
        // A null uri skips the whole player setup; only the resize and player calls after this
        // block still run.
        uri?.let {
            with(receiver = VideoPlayerManager) {
                val player = binding.loginVideoBackground
                val videoUrl = uri.toString()
                val simpleExoPlayer = SimpleExoPlayer.Builder(this@LoginActivity).build()
                // A second, hidden player view for fullscreen is appended as the root's last child
                // so it draws above every other view.
                val videoPlayerFullscreen = PlayerView(
                    this@LoginActivity,
                    null
                ).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    visibility = View.GONE
                    setBackgroundColor(Color.BLACK)
                }

                (player.rootView as ViewGroup).addView(videoPlayerFullscreen, (player.rootView as ViewGroup).childCount)
                // Each player view has its own fullscreen icon. The embedded one gets the expand
                // drawable and the fullscreen one gets the minimize drawable.
                val videoPlayerFullScreenExpand: ImageView = player.findViewById(R.id.exo_fullscreen_icon)
                val videoPlayerFullScreenMinimize: ImageView = videoPlayerFullscreen.findViewById(R.id.exo_fullscreen_icon)

                videoPlayerFullScreenExpand.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@LoginActivity,
                        R.drawable.ic_video_fullscreen_expand
                    )
                )
                videoPlayerFullScreenMinimize.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@LoginActivity,
                        R.drawable.ic_video_fullscreen_minimize
                    )
                )

                videoPlayerFullScreenExpand.setOnClickListener {
                    maximizePlayerFullScreen(
                        context = this@LoginActivity,
                        simpleExoPlayerViewNormal = player,
                        simpleExoPlayerViewFullscreen = videoPlayerFullscreen,
                        simpleExoPlayer = simpleExoPlayer
                    )
                }

                videoPlayerFullScreenMinimize.setOnClickListener {
                    minimizePlayerFullScreen(
                        context = this@LoginActivity,
                        videoPlayerFullScreenMinimize = videoPlayerFullScreenMinimize,
                        simpleExoPlayerViewNormal = player,
                        simpleExoPlayerViewFullscreen = videoPlayerFullscreen,
                        simpleExoPlayer = simpleExoPlayer
                    )
                }
                player.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
                player.player = simpleExoPlayer
                // Stored in VideoPlayerManager so the listener below and the lifecycle callbacks
                // reach this same instance.
                VideoPlayerManager.player = simpleExoPlayer
                bindSimpleExoPlayer(
                    context = this@LoginActivity,
                    videoUriForLink = videoUrl,
                    isAutoPlay = autoPlay
                )
                startExistingFreePlayer()
                VideoPlayerManager.player?.addListener(
                    object : Player.EventListener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            // The main content is revealed only once the video can actually play,
                            // so the splash stays visible while the video buffers.
                            if (playbackState == Player.STATE_READY) {
                                showMainContent()
                            }
                        }

                        override fun onPlayerError(error: ExoPlaybackException) {
                            // If the failing video is the local one, the image fallback is shown.
                            // Otherwise the local video is tried next. For example, a remote
                            // failure retries with the local file, and a failure of the local file
                            // shows the default image.
                            if (uri.path.equals(videoUri?.path.orEmpty())) {
                                binding.loginVideoBackground.hide()
                                binding.loginImageBackground.show()
                                // The main content fades in only after the fallback image has
                                // loaded.
                                binding.loginImageBackground.loadImage(
                                    drawable = R.drawable.default_login_background,
                                    transformations = arrayOf<ImageTransformation>(BackgroundImageTransformation()),
                                    targetListener = { showMainContent() }
                                )
                            } else {
                                playBackgroundVideo(
                                    uri = videoUri,
                                    autoPlay = false
                                )
                            }
                        }
                    }
                )
            }

            // Zoom is applied after setup, replacing the fixed-height mode set earlier.
            binding.loginVideoBackground.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            VideoPlayerManager.player?.t(2)
            // The background video always plays muted.
            VideoPlayerManager.player?.volume = 0f
            VideoPlayerManager.player?.b()
            VideoPlayerManager.player?.e(true)
        }
    }

    /**
     * The splash fades out while the main content fades in over the same 500 ms, giving a
     * crossfade.
     */
    private fun showMainContent() {
        binding.splashContainer
            .animate()
            .alpha(0f)
            .setDuration(500)
            .start()

        // Alpha is set to 0 right after show so the content does not flash at full opacity before
        // fading in.
        with(receiver = binding.mainContent) {
            show()
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(500)
                .start()
        }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the slide transition replaces the default exit animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onBackPressed() {
        // The shared player is released before leaving so playback stops along with the screen.
        VideoPlayerManager.releasePlayer()
        super.onBackPressed()
    }

    override fun onPlaybackReset() {
        // this method is intentionally empty
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pulse repeats forever, so it must be cancelled explicitly. It is then cleared along
        // with the player.
        logoAnimator?.cancel()
        logoAnimator = null
        VideoPlayerManager.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.player?.e(false)
        VideoPlayerManager.player?.n()
    }

    override fun onResume() {
        super.onResume()
        with(receiver = VideoPlayerManager) {
            player?.e(true)
            player?.n()
            player?.b()
            player?.e(true)
        }
    }
}
