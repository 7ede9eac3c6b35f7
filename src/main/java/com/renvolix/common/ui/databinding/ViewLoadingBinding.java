/*
 * Binds a loading layout whose ConstraintLayout root must contain a LottieAnimationView with id
 * loading_animation. The binding stores only the root.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ViewLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewLoadingBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final LottieAnimationView loadingAnimation
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadingBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The root is cast before the lookup. A root that is not a ConstraintLayout therefore
            // throws ClassCastException whether or not loading_animation exists, and in that case
            // the missing-view message is never reached.
            final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // A null result breaks to the throw, which names loading_animation by its full
            // resource name.
            id = R.id.loading_animation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            return new ViewLoadingBinding((ConstraintLayout) rootView, rootLayout,
                    loadingAnimation);
        }
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
