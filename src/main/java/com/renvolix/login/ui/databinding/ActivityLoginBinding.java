/*
 * Binds the activity_login layout. bind looks up eleven required children under a ConstraintLayout
 * root in a fixed order, and builds the binding only when all are present; otherwise it throws,
 * naming the first missing id. inflate creates the layout without a parent and passes it to bind.
 * The constructor receives every found view but keeps only the root and eight fields; the loading
 * animation, title and subtitle are required yet not stored.
 */
package com.renvolix.login.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.proyecto.mygofit.R;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class ActivityLoginBinding implements RootViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button createAccountButton;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final AppCompatImageView loginImageBackground;

    /**
     * An ExoPlayer PlayerView, unlike the plain VideoView that FragmentLoginBinding holds under
     * the same id.
     */
    @NonNull
    public final PlayerView loginVideoBackground;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final TextView recoverPasswordButton;

    @NonNull
    public final ConstraintLayout splashContainer;

    /**
     * Parameters follow bind's lookup order. lottieAnimationView, textView2 (from loginSubtitle)
     * and textView3 (from loginTitle) are accepted but discarded.
     */
    public ActivityLoginBinding(ConstraintLayout constraintLayout, Button button, LottieAnimationView lottieAnimationView, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3, PlayerView playerView, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout2, TextView textView4, ConstraintLayout constraintLayout3) {
        this.rootView = constraintLayout;
        this.createAccountButton = button;
        this.loginButton = textView;
        this.loginImageBackground = appCompatImageView;
        this.loginVideoBackground = playerView;
        this.logo = appCompatImageView2;
        this.mainContent = constraintLayout2;
        this.recoverPasswordButton = textView4;
        this.splashContainer = constraintLayout3;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with a null parent and attachToRoot false, so the root's layout attributes get
        // no parent to apply to, and the caller must add the root to a hierarchy itself.
        return bind(layoutInflater.inflate(R.layout.activity_login, (ViewGroup) null, false));
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // i is updated before each lookup, so on failure it holds the id whose lookup returned
        // null. For example, if createAccountButton is found but loading_animation is not, i is
        // loading_animation and the exception names that resource.
        int i = R.id.createAccountButton;
        Button button = (Button) ViewFinder.findChildViewById(view, R.id.createAccountButton);
        if (button != null) {
            i = R.id.loading_animation;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(view, R.id.loading_animation);
            if (lottieAnimationView != null) {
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
                                PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(view, R.id.loginVideoBackground);
                                if (playerView != null) {
                                    i = R.id.logo;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.logo);
                                    if (appCompatImageView2 != null) {
                                        i = R.id.mainContent;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.mainContent);
                                        if (constraintLayout != null) {
                                            i = R.id.recoverPasswordButton;
                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.recoverPasswordButton);
                                            if (textView4 != null) {
                                                i = R.id.splashContainer;
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.splashContainer);
                                                if (constraintLayout2 != null) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // cast requires the root itself to be a
                                                    // ConstraintLayout, otherwise ClassCastException is
                                                    // thrown instead of the missing-view error.
                                                    return new ActivityLoginBinding((ConstraintLayout) view, button, lottieAnimationView, textView, appCompatImageView, textView2, textView3, playerView, appCompatImageView2, constraintLayout, textView4, constraintLayout2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full resource name (package, type and entry), which is what
        // the message appends.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
