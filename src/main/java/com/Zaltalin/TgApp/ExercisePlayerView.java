/*
 * Lists the calls the playback screen makes on its presenter. They cover the phase list with
 * session and current index, button taps with a pending count, tab changes, and video start and
 * player readiness with autoplay and position. They also cover timer setup by workout type and
 * part, the QR scanner, the playing state, and release.
 */
package com.Zaltalin.TgApp;

import android.media.MediaPlayer;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

/**
 * Presenter contract of the routine playback screen: what the screen tells it of pages, buttons,
 * timers and the video player.
 */
public interface ExercisePlayerView {

    void showPhases(ArrayList<ExercisePhase> phases, Session session, int current);

    void onButtonClick(int buttonId, int pendingCount);

    void showPhaseVideo(ExercisePhase phase, int index);

    void onTabSelected(int tabIndex);

    void startExerciseVideo();

    void setTimer(int idTypeWorkout, int partWorkout);

    void onPlayerReady(MediaPlayer player, boolean autoPlay, int position);

    void openQrScanner();

    void setPlaying(boolean isPlaying);

    void release();
}
