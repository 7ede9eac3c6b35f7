// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (a jar never on a registry): a support Fragment whose player shows the id of the video it was given.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private static final String STATE_VIDEO = "youtube_video_id";
    private TextView screen;
    private String videoId;
    private boolean restored;
    private String pendingKey;
    private YouTubePlayer.OnInitializedListener pendingListener;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(String id) {
            videoId = id;
            show();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setGravity(Gravity.CENTER);
        if (savedInstanceState != null) {
            videoId = savedInstanceState.getString(STATE_VIDEO);
            restored = videoId != null;
        }
        show();
        return screen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pendingListener != null) {
            YouTubePlayer.OnInitializedListener listener = pendingListener;
            pendingListener = null;
            initialize(pendingKey, listener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_VIDEO, videoId);
    }

    // Starts the player: the listener hears of it once the fragment's view exists; a missing key fails.
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (screen == null) {
            pendingKey = developerKey;
            pendingListener = listener;
            return;
        }
        if (developerKey == null || developerKey.trim().isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            return;
        }
        // Any non-blank key succeeds here, whereas the real player has the key checked by the
        // YouTube service and can fail for one that is not valid.
        listener.onInitializationSuccess(this, player, restored);
    }

    private void show() {
        if (screen != null) screen.setText(videoId == null ? "" : "\u25B6 " + videoId);
    }
}
