/*
 * Binds a player control layout. bind looks up eleven required child views, from the top and
 * bottom control containers to the play, pause, previous and fast-forward buttons, the time texts,
 * the fullscreen views and a progress placeholder. It builds the binding only when all of them are
 * present. The first view that cannot be found stops the lookups and is named in a
 * NullPointerException. Only the ConstraintLayout root is kept in a field.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ExoPlayerControlViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Receives every looked-up view in bind's order but stores only rootView; the other eleven
     * arguments are not held by the binding.
     */
    public ExoPlayerControlViewBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout bottomControlsContainer,
            @NonNull final TextView exoDuration,
            @NonNull final ImageButton exoFfwd,
            @NonNull final FrameLayout exoFullscreenButton,
            @NonNull final ImageView exoFullscreenIcon,
            @NonNull final ImageButton exoPause,
            @NonNull final ImageButton exoPlay,
            @NonNull final TextView exoPosition,
            @NonNull final ImageButton exoPrev,
            @NonNull final View exoProgressPlaceholder,
            @NonNull final LinearLayout topControlsContainer
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoPlayerControlViewBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run in the order written, bottom_controls_container first and
        // top_controls_container last. Each one sets id before searching, so a null result breaks
        // to the throw carrying the id of the first missing view. Example: if exo_play and
        // exo_prev were both absent, the message names exo_play, because it is searched first.
        missingId: {
            id = R.id.bottom_controls_container;
            LinearLayout bottomControlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomControlsContainer == null) {
                break missingId;
            }

            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_ffwd;
            ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
            if (exoFfwd == null) {
                break missingId;
            }

            id = R.id.exo_fullscreen_button;
            FrameLayout exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
            if (exoFullscreenButton == null) {
                break missingId;
            }

            id = R.id.exo_fullscreen_icon;
            ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
            if (exoFullscreenIcon == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_prev;
            ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
            if (exoPrev == null) {
                break missingId;
            }

            // exo_progress_placeholder is received as a plain View, so a view of any class with
            // that id passes the check.
            id = R.id.exo_progress_placeholder;
            View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (exoProgressPlaceholder == null) {
                break missingId;
            }

            id = R.id.top_controls_container;
            LinearLayout topControlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (topControlsContainer == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups succeed, so a root that is not a
            // ConstraintLayout fails here rather than before the searches.
            return new ExoPlayerControlViewBinding((ConstraintLayout) rootView,
                    bottomControlsContainer, exoDuration, exoFfwd, exoFullscreenButton,
                    exoFullscreenIcon, exoPause, exoPlay, exoPosition, exoPrev,
                    exoProgressPlaceholder, topControlsContainer);
        }
        // Turns the recorded id into its full resource name for the message; the exception type is
        // NullPointerException, and nothing was dereferenced to raise it.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
