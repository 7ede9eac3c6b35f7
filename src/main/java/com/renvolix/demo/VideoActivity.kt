/*
 * Shows a YouTube player inside a Hilt-injected activity. The injected YoutubeVideoManager holds
 * the player fragment and a reference back to this activity. initYoutubePlayer creates the
 * fragment, stores it on the manager, and adds it to the videoPlayer container. It then
 * initializes the fragment with the API key from GoogleServicesUtils and a VideoPlayerListener
 * that is given the same manager. A back press is tracked and then releases the manager. The
 * state, event and retry callbacks do nothing.
 */
package com.renvolix.demo

import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.renvolix.common.ui.base.BaseActivity
import com.renvolix.common.ui.base.BaseView
import com.renvolix.common.ui.base.BaseViewModel
import com.renvolix.common.ui.base.UiEvent
import com.renvolix.common.ui.base.ViewState
import com.renvolix.common.util.BackPressTracker
import com.renvolix.youtube.databinding.ActivityVideoBinding
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.proyecto.mygofit.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VideoActivity : BaseActivity<ActivityVideoBinding>(), BaseView {

    // The binding is created through its generated static inflate factory
    private val binding: ActivityVideoBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVideoBinding.inflate(layoutInflater)
    }
    private val viewModel: VideoViewModel by viewModels()

    @Inject
    lateinit var youtubeVideoManager: YoutubeVideoManager

    @Inject
    lateinit var googleServicesUtils: GoogleServicesUtils

    override fun getBinding(): ViewBinding = binding

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onState(state: ViewState) {
    }

    override fun onEvent(event: UiEvent) {
    }

    override fun onRetry() {
    }

    override fun initYoutubePlayer() {
        val youtubeApiKey = googleServicesUtils.getApiKey()
        val youtubePlayerFragmentTransaction = supportFragmentManager.beginTransaction()

        // The fragment is stored on the manager first because the add call below reads it back
        // from that property.
        youtubeVideoManager.youTubePlayerFragment = YouTubePlayerSupportFragment()
        youtubePlayerFragmentTransaction.add(
            R.id.videoPlayer,
            youtubeVideoManager.youTubePlayerFragment,
            null
        )
        youtubePlayerFragmentTransaction.commit()

        // The activity is registered as the manager's view before initialize runs, so the manager
        // holds both references when the listener is created.
        youtubeVideoManager.videoView = this

        youtubeVideoManager.youTubePlayerFragment.initialize(
            youtubeApiKey,
            VideoPlayerListener(youtubeVideoManager, "fvaPXMw72m8")
        )
    }

    override fun showError(errorMessage: String) =
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        BackPressTracker.track()

        // Releasing the manager is the only work done after tracking the back press.
        youtubeVideoManager.release()
    }
}
