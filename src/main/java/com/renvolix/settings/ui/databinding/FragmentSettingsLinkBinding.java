/*
 * Binds the views of the account-link settings screen. bind finds eight required children under an
 * inflated root and fails on the first one that is absent. Otherwise it wraps the found views in
 * an immutable holder, and getRoot returns that holder's root. Callers pass the inflated root,
 * which must be a ConstraintLayout, and then read the public final fields.
 */
package com.renvolix.settings.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class FragmentSettingsLinkBinding implements BindingRoot {
    public final View actionGoogleFit;

    public final LinearLayout googleFitOption;

    public final Switch googleFitSwitch;

    public final CustomToolbar toolbar;

    public final TextView goToSettingsOption;

    public final ConstraintLayout rootLayout;

    /**
     * Receives every view that bind found, in bind's argument order. Only the root, the action
     * view, the toolbar, the go-to-settings option, the Google Fit option and its switch are kept
     * as fields.
     */
    public FragmentSettingsLinkBinding(ConstraintLayout rootLayout, View actionGoogleFit, CustomToolbar toolbar, View divider, LinearLayout appleHealthOption, TextView goToSettingsOption, LinearLayout googleFitOption, TextView programTitle, Switch googleFitSwitch) {
        this.rootLayout = rootLayout;
        this.actionGoogleFit = actionGoogleFit;
        this.toolbar = toolbar;
        this.goToSettingsOption = goToSettingsOption;
        this.googleFitOption = googleFitOption;
        this.googleFitSwitch = googleFitSwitch;
    }

    /**
     * Looks up each child in a fixed order, with each lookup nested inside the previous null
     * check, so it stops at the first absent view. id is reassigned before every lookup, so on
     * failure it still holds the ID that was not found. For example, if optionGoToSettings is
     * absent, id ends as R.id.optionGoToSettings and the exception names it.
     */
    public static FragmentSettingsLinkBinding bind(View view) {
        int id = R.id.actionGoogleFit;
        View view1 = ViewFinder.findChildViewById(view, id);
        if (view1 != null) {
            id = R.id.customToolbar;
            CustomToolbar customToolbar = (CustomToolbar) ViewFinder.findChildViewById(view, id);
            if (customToolbar != null) {
                id = R.id.divider;
                View divider = ViewFinder.findChildViewById(view, id);
                if (divider != null) {
                    id = R.id.optionAppleHealth;
                    LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildViewById(view, id);
                    if (linearLayout1 != null) {
                        id = R.id.optionGoToSettings;
                        TextView textView1 = (TextView) ViewFinder.findChildViewById(view, id);
                        if (textView1 != null) {
                            id = R.id.optionGoogleFit;
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = R.id.programTitle;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.switchGoogleFit;
                                    Switch switch_ = (Switch) ViewFinder.findChildViewById(view, id);
                                    if (switch_ != null) {
                                        // The root itself is cast here, so a root that is not a
                                        // ConstraintLayout throws ClassCastException rather than
                                        // the missing-view error.
                                        return new FragmentSettingsLinkBinding((ConstraintLayout) view, view1, customToolbar, divider, linearLayout1, textView1, linearLayout2, textView2, switch_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the numeric ID is turned into its resource
        // name for the message.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
