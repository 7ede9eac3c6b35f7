/*
 * Binds the notifications settings screen by requiring a custom toolbar and a main_layout
 * LinearLayout under a ConstraintLayout root. bind throws an exception naming the first missing
 * ID, and the resulting binding exposes only the root through getRoot.
 */
package com.renvolix.settings.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class FragmentSettingsNotificationsBinding implements BindingRoot {
    public final ConstraintLayout rootLayout;

    /**
     * Only the root is stored; the toolbar and layout arguments are not kept in fields.
     */
    public FragmentSettingsNotificationsBinding(ConstraintLayout rootLayout, CustomToolbar toolbar, LinearLayout layout) {
        this.rootLayout = rootLayout;
    }

    /**
     * The toolbar is looked up first, and id is updated before each lookup. So if only main_layout
     * is absent, the exception names main_layout, not customToolbar.
     */
    public static FragmentSettingsNotificationsBinding bind(View view) {
        int id = R.id.customToolbar;
        CustomToolbar customToolbar = (CustomToolbar) ViewFinder.findChildViewById(view, id);
        if (customToolbar != null) {
            id = R.id.main_layout;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (linearLayout != null) {
                return new FragmentSettingsNotificationsBinding((ConstraintLayout) view, customToolbar, linearLayout);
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
