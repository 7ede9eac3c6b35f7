/*
 * Binds a screen layout holding a CustomToolbar and a PlayerView. The binding comes either from an
 * existing root through bind or from inflating its own layout through inflate. bind requires both
 * children and otherwise throws, naming the first missing one. The binding keeps the
 * ConstraintLayout root and the player view, but not the toolbar.
 */
package com.renvolix.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ExoPlayerDemoActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PlayerView exoVideoPlayer;

    public ExoPlayerDemoActivityBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final CustomToolbar customToolbar,
            @NonNull final PlayerView exoVideoPlayer
    ) {
        this.rootView = rootView;
        this.exoVideoPlayer = exoVideoPlayer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoPlayerDemoActivityBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // customToolbar is searched before exoVideoPlayer, so when both are missing the message
        // names customToolbar.
        missingId: {
            id = R.id.customToolbar;
            CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }

            id = R.id.exoVideoPlayer;
            PlayerView exoVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (exoVideoPlayer == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a wrong root type raises
            // ClassCastException only when both children exist.
            return new ExoPlayerDemoActivityBinding((ConstraintLayout) rootView, customToolbar,
                    exoVideoPlayer);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates exo_player_demo_activity with no parent and without attaching, so the returned root
     * sits in no hierarchy yet; bind then checks the children, and a missing one throws from
     * inside inflate.
     */
    @NonNull
    public static ExoPlayerDemoActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.exo_player_demo_activity, null, false));
    }
}
