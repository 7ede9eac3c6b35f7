/*
 * Plays a video into this TextureView through one MediaPlayer held in static fields, so every
 * instance and any static caller share the same player and flags. setDataSource comes first: it
 * creates or resets the player, loads the path and clears the prepared and play flags. Playback
 * needs isVideoPrepared, isPlayCalled and isViewAvailable together: play() records the request and
 * starts only if the other two already hold, and onSurfaceTextureAvailable retries a recorded
 * request once the surface appears. Nothing in this class sets isVideoPrepared to true, so play()
 * keeps waiting until that public flag is set.
 */
package com.Zaltalin.TgApp.Funciones;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Video view of the exercise screen: a TextureView drawing one shared MediaPlayer. The player and
 * its state are static, as the screen prepares and starts it from static code; playback starts once
 * the player is prepared, play() was asked for and the surface is available.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "TextureVideoView";

    public static MediaPlayer mediaPlayer;
    /**
     * Cleared by every setDataSource; while it is false, play() only records the request and
     * pause() does nothing.
     */
    public static boolean isVideoPrepared;
    public static boolean isPlayCalled;
    public static boolean isViewAvailable;
    public static MediaPlayerListener listener;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * Told when the shared player is prepared.
     */
    public interface MediaPlayerListener {
        void onVideoPrepared();
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * Sets the video to play on a fresh or reset player; the screen prepares it afterwards.
     */
    public void setDataSource(String path) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                // reset() returns the existing player to its idle state, the only state in which
                // setDataSource may be called.
                mediaPlayer.reset();
            }
            isVideoPrepared = false;
            isPlayCalled = false;
            mediaPlayer.setDataSource(path);
            // If the surface already exists, its available callback has already fired, so the
            // player has to be attached to it here.
            if (isAvailable()) {
                mediaPlayer.setSurface(new Surface(getSurfaceTexture()));
            }
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Starts the player when it is prepared and the surface is there; else it starts as soon as
     * both are.
     */
    public static void play() {
        isPlayCalled = true;
        if (mediaPlayer != null && isVideoPrepared && isViewAvailable && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void start() {
        play();
    }

    public void pause() {
        if (mediaPlayer != null && isVideoPrepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void setMuted(boolean muted) {
        if (mediaPlayer != null) {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        isViewAvailable = true;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(new Surface(surface));
            if (isPlayCalled) {
                play();
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        isViewAvailable = false;
        // Returning true lets the view release the texture; playback cannot start again until a
        // new surface arrives and sets isViewAvailable.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
