/*
 * Binds the view tree that LoginFragment works with. bind looks up eight required children under a
 * ConstraintLayout root and fails with the first missing id. Only the root and six views are
 * stored; the title and subtitle text views must exist but are dropped by the constructor.
 */
package com.renvolix.login.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class FragmentLoginBinding implements RootViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button createAccountButton;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final AppCompatImageView loginImageBackground;

    /**
     * LoginFragment sets the URI, listeners, playback and fade on this VideoView in
     * setVideoBackground.
     */
    @NonNull
    public final VideoView loginVideoBackground;

    /**
     * LoginFragment fades this container in from alpha 0 to 1 in fadeInMainContent.
     */
    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final TextView recoverPasswordButton;

    public FragmentLoginBinding(ConstraintLayout constraintLayout, Button button, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3, VideoView videoView, ConstraintLayout constraintLayout2, TextView textView4) {
        this.rootView = constraintLayout;
        this.createAccountButton = button;
        this.loginButton = textView;
        this.loginImageBackground = appCompatImageView;
        this.loginVideoBackground = videoView;
        this.mainContent = constraintLayout2;
        this.recoverPasswordButton = textView4;
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        // Tracks the id being looked up. If the first four lookups succeed and loginTitle is
        // missing, i is loginTitle and the exception names it.
        int i = R.id.createAccountButton;
        Button button = (Button) ViewFinder.findChildViewById(view, R.id.createAccountButton);
        if (button != null) {
            i = R.id.loginButton;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.loginButton);
            if (textView != null) {
                i = R.id.loginImageBackground;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.loginImageBackground);
                if (appCompatImageView != null) {
                    i = R.id.loginSubtitle;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.loginSubtitle);
                    if (textView2 != null) {
                        i = R.id.loginTitle;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.loginTitle);
                        if (textView3 != null) {
                            i = R.id.loginVideoBackground;
                            VideoView videoView = (VideoView) ViewFinder.findChildViewById(view, R.id.loginVideoBackground);
                            if (videoView != null) {
                                i = R.id.mainContent;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.mainContent);
                                if (constraintLayout != null) {
                                    i = R.id.recoverPasswordButton;
                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.recoverPasswordButton);
                                    if (textView4 != null) {
                                        // The cast requires the root to be a ConstraintLayout;
                                        // otherwise a ClassCastException is thrown rather than the
                                        // missing-view error.
                                        return new FragmentLoginBinding((ConstraintLayout) view, button, textView, appCompatImageView, textView2, textView3, videoView, constraintLayout, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
