/*
 * Binds the personal-data settings screen. bind requires six children under a ConstraintLayout
 * root: a toolbar, a birthdate edit text, the view with ID loginButton, main_layout and two radio
 * buttons. It throws naming the first absent one, and the binding exposes only the root.
 */
package com.renvolix.settings.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class FragmentSettingsUserdataBinding implements BindingRoot {
    public final ConstraintLayout rootLayout;

    /**
     * Only the root is stored; the other six views passed in have no field here.
     */
    public FragmentSettingsUserdataBinding(ConstraintLayout rootLayout, CustomToolbar toolbar, AppCompatEditText editText, TextView textView, LinearLayout layout, RadioButton button, RadioButton button1) {
        this.rootLayout = rootLayout;
    }

    /**
     * Lookups run in the order toolbar, birthdate, loginButton, main_layout, female, male, each
     * guarded by the previous null check. id always holds the ID of the last lookup tried. So if
     * every view is present except radioButtonMale, the message names radioButtonMale.
     */
    public static FragmentSettingsUserdataBinding bind(View view) {
        int id = R.id.customToolbar;
        CustomToolbar customToolbar = (CustomToolbar) ViewFinder.findChildViewById(view, id);
        if (customToolbar != null) {
            id = R.id.editTextBirthdate;
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.findChildViewById(view, id);
            if (appCompatEditText != null) {
                id = R.id.loginButton;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.main_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.radioButtonFemale;
                        RadioButton radioButton1 = (RadioButton) ViewFinder.findChildViewById(view, id);
                        if (radioButton1 != null) {
                            id = R.id.radioButtonMale;
                            RadioButton radioButton2 = (RadioButton) ViewFinder.findChildViewById(view, id);
                            if (radioButton2 != null) {
                                // radioButton1 is the female button and radioButton2 the male one,
                                // and the constructor receives them in that order.
                                return new FragmentSettingsUserdataBinding((ConstraintLayout) view, customToolbar, appCompatEditText, textView, linearLayout, radioButton1, radioButton2);
                            }
                        }
                    }
                }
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
