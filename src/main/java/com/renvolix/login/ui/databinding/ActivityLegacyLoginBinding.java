/*
 * Binds a ConstraintLayout root that must hold the nav_host_fragment_login FragmentContainerView.
 * Only the root is kept, so getRoot is the only access this binding gives.
 */
package com.renvolix.login.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.proyecto.mygofit.R;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class ActivityLegacyLoginBinding implements RootViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ActivityLegacyLoginBinding(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ActivityLegacyLoginBinding bind(@NonNull View view) {
        // A missing container makes bind throw a NullPointerException naming that resource id. A
        // root that is not a ConstraintLayout fails at the cast with a ClassCastException.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findChildViewById(view, R.id.nav_host_fragment_login);
        if (fragmentContainerView != null) {
            return new ActivityLegacyLoginBinding((ConstraintLayout) view, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_host_fragment_login)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
