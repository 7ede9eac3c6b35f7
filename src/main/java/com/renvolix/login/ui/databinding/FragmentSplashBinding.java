/*
 * Binds a ConstraintLayout root that must contain a LottieAnimationView, loading_animation, and an
 * AppCompatImageView, logo. bind checks for both, but only the root and logo are kept.
 */
package com.renvolix.login.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.proyecto.mygofit.R;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class FragmentSplashBinding implements RootViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView logo;

    public FragmentSplashBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.logo = appCompatImageView;
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View view) {
        // i follows the current lookup. A missing loading_animation stops the search there and is
        // named in the exception, so logo is checked only once the animation is found.
        int i = R.id.loading_animation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(view, R.id.loading_animation);
        if (lottieAnimationView != null) {
            i = R.id.logo;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.logo);
            if (appCompatImageView != null) {
                // The root is cast to ConstraintLayout, so another root type throws
                // ClassCastException.
                return new FragmentSplashBinding((ConstraintLayout) view, lottieAnimationView, appCompatImageView);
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
