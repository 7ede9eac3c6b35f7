/*
 * Binds the terms-and-conditions settings screen. It requires a custom toolbar and a main_layout
 * LinearLayout under a ConstraintLayout root, reports the first missing ID by resource name, and
 * exposes the root through getRoot.
 */
package com.renvolix.settings.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class FragmentSettingsTermConditionsBinding implements BindingRoot {
    public final ConstraintLayout rootLayout;

    /**
     * Stores just the root; the other two arguments are checked by bind but not held here.
     */
    public FragmentSettingsTermConditionsBinding(ConstraintLayout rootLayout, CustomToolbar toolbar, LinearLayout layout) {
        this.rootLayout = rootLayout;
    }

    /**
     * Two nested lookups; id is reassigned before each, so the NullPointerException message names
     * exactly the view that returned null, resolved through getResourceName.
     */
    public static FragmentSettingsTermConditionsBinding bind(View view) {
        int id = R.id.customToolbar;
        CustomToolbar customToolbar = (CustomToolbar) ViewFinder.findChildViewById(view, id);
        if (customToolbar != null) {
            id = R.id.main_layout;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (linearLayout != null) {
                return new FragmentSettingsTermConditionsBinding((ConstraintLayout) view, customToolbar, linearLayout);
            }
        }
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
