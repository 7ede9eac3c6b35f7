/*
 * Plays one fixed video address in an embedded player view, plus a second, initially hidden player
 * view that is added on top of the layout for full screen. setupPlayer stores the player it builds
 * in the shared PlayerManager.exoPlayer and attaches it to the embedded view. It wires each view's
 * icon so that the player is attached to only one of the two views at a time, then picks the media
 * source from the address text and hands it to the player. onPause, onBackPressed and onDestroy
 * all act on that same shared field, and both onBackPressed and onDestroy call
 * PlayerManager.releasePlayer.
 */
package com.renvolix.common.ui.custom.exoPlayer

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import com.renvolix.common.ui.databinding.ExoPlayerDemoActivityBinding
import com.google.android.exoplayer2.o
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.m
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.g
import com.google.android.exoplayer2.upstream.h
import com.google.android.exoplayer2.x
import com.proyecto.mygofit.R
import java.util.Objects
import unnamed.BaseActivity
import unnamed.BaseViewModel
import unnamed.PlayerManager
import unnamed.ScreenBinding
import unnamed.UiEvent
import unnamed.UiState
import unnamed.c20
import unnamed.c92

class DemoExoPlayerActivity : BaseActivity() {

    // Binding created from its static inflate factory.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips synchronization, so the binding must first be read from
        // the main thread; after that, inflateBinding and setupPlayer share the same instance.
        ExoPlayerDemoActivityBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity's viewModelStore, so the instance outlives configuration changes and
     * is the one createViewModel returns to the base class.
     */
    private val viewModel: DemoExoPlayerViewModel
        by ViewModelLazy(
            DemoExoPlayerViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        )

    override fun inflateBinding(): ScreenBinding = binding
    override fun createViewModel(): BaseViewModel = viewModel
    /**
     * State and events are ignored, so this screen is driven only by setupPlayer and the lifecycle
     * callbacks.
     */
    override fun onState(state: UiState) = Unit
    override fun onEvent(event: UiEvent) = Unit

    override
    fun setupPlayer() {
        val exoPlayerViewBinding = binding

        // Create the shared player instance
        applicationContext?.let {
            // The new instance replaces whatever PlayerManager.exoPlayer held before; when
            // applicationContext is null the field keeps its earlier value.
            PlayerManager.exoPlayer = x.b(it).a()
        }

        PlayerManager.exoPlayer?.let { player ->
            val embedPlayerView = exoPlayerViewBinding.exoVideoPlayer

            // Enable fullscreen by adding a fullscreen PlayerView to the root view; the fullscreen
            // buttons of both PlayerViews switch the player instance between them.
            val fullscreenPlayerView = PlayerView(this@DemoExoPlayerActivity)
            fullscreenPlayerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            fullscreenPlayerView.visibility = View.GONE
            fullscreenPlayerView.setBackgroundColor(Color.BLACK)
            val root = embedPlayerView.rootView as ViewGroup
            // Using childCount as the index puts the full-screen view last, so it draws above
            // every existing child of the root once made visible.
            root.addView(fullscreenPlayerView, root.childCount)

            // Find the fullscreen buttons of both PlayerViews and set their click handlers.
            val fullscreenButton = embedPlayerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
            val fullscreenExpandDrawable: Drawable? =
                ContextCompat.getDrawable(this, R.drawable.ic_video_fullscreen_expand)
            // The embedded view's icon shows expand and the full-screen view's icon shows
            // minimize, so each icon performs the opposite move of the other.
            fullscreenButton.setImageDrawable(fullscreenExpandDrawable)
            val minimizeButton = fullscreenPlayerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
            val fullscreenMinimizeDrawable: Drawable? =
                ContextCompat.getDrawable(this, R.drawable.ic_video_fullscreen_minimize)
            minimizeButton.setImageDrawable(fullscreenMinimizeDrawable)
            fullscreenButton.setOnClickListener {
                // Move the player to the fullscreen view and hide the system bars.
                fullscreenPlayerView.player = player
                // The full-screen view gets the player before the embedded view lets go of it, so
                // the player is never left on both views.
                embedPlayerView.player = null
                fullscreenPlayerView.visibility = View.VISIBLE
                // Without SYSTEM_UI_FLAG_IMMERSIVE, any touch would clear the hide-navigation
                // flag; with it, the bars return only on an edge swipe.
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_IMMERSIVE)
            }
            minimizeButton.setOnClickListener {
                // Move the player back to the embedded view and show the system bars.
                embedPlayerView.player = player
                fullscreenPlayerView.player = null
                fullscreenPlayerView.visibility = View.GONE
                // SYSTEM_UI_FLAG_VISIBLE is zero, so this one assignment clears every flag that
                // the full-screen handler set.
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE)
            }

            // Fixed-height mode keeps the view's height and adjusts its width to the video's
            // aspect ratio.
            embedPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            embedPlayerView.player = player
        }

        // HLS playlists get an HLS source, everything else a progressive source
        val mediaSource = if (c92.x(URL, "m3u8", false, 2) || c92.x(URL, "m3u", false, 2))
            HlsMediaSource.Factory(g.b()).a(o.b(URL))
        else {
            val mediaItem = o.b(URL)
            // Throws NullPointerException here if mediaItem.b is null, before any source is built
            // from it.
            Objects.requireNonNull(mediaItem.b)
            m(mediaItem, g.b(), c20(), com.google.android.exoplayer2.drm.a().b(mediaItem), h(), 1048576)
        }

        // Each block re-reads PlayerManager.exoPlayer through ?.let, so if no player was ever
        // stored, these steps are skipped and the media source goes unused.
        PlayerManager.exoPlayer?.let { player ->
            player.a0()
            Objects.requireNonNull(player.j)
            player.c_3.R(mediaSource)
        }

        PlayerManager.exoPlayer?.let { player ->
            player.e(true)
            player.n()
        }
    }

    override fun onBackPressed() {
        // Releasing before the dispatcher means the shared player is already released when the
        // default back handling runs.
        PlayerManager.releasePlayer()
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        PlayerManager.releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // These are the same two calls that setupPlayer ends with, here with false instead of
        // true; they are skipped when no player is stored.
        PlayerManager.exoPlayer?.e(false)
        PlayerManager.exoPlayer?.n()
    }

    companion object {
        /**
         * The address contains neither "m3u8" nor "m3u", the two strings that setupPlayer tests
         * for.
         */
        private const val URL = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4"
    }
}
