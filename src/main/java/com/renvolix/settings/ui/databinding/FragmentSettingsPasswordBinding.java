/*
 * Binds the password settings screen. It checks that a custom toolbar and a main_layout
 * LinearLayout exist under a ConstraintLayout root, throws naming the first ID not found, and
 * keeps only the root for getRoot.
 */
package com.renvolix.settings.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class FragmentSettingsPasswordBinding implements BindingRoot {
    public final ConstraintLayout rootLayout;

    /**
     * The toolbar and layout are received from bind, but only the root is assigned to a field.
     */
    public FragmentSettingsPasswordBinding(ConstraintLayout rootLayout, CustomToolbar toolbar, LinearLayout layout) {
        this.rootLayout = rootLayout;
    }

    /**
     * id always holds the ID of the most recent lookup, so a missing toolbar produces a message
     * naming customToolbar, and the layout is then never searched.
     */
    public static FragmentSettingsPasswordBinding bind(View view) {
        int id = R.id.customToolbar;
        CustomToolbar customToolbar = (CustomToolbar) ViewFinder.findChildViewById(view, id);
        if (customToolbar != null) {
            id = R.id.main_layout;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (linearLayout != null) {
                return new FragmentSettingsPasswordBinding((ConstraintLayout) view, customToolbar, linearLayout);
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
