/*
 * Wraps the alerts settings layout, exposing its ConstraintLayout root and custom toolbar. bind
 * requires both customToolbar and main_layout to be found, and otherwise throws naming the first
 * one that is missing.
 */
package com.renvolix.settings.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.RootBinding;
import unnamed.ViewFinder;

public final class FragmentSettingsAlertsBinding implements RootBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @SuppressWarnings("NullableProblems")
  public FragmentSettingsAlertsBinding(@NonNull ConstraintLayout root,
      @NonNull CustomToolbar toolbar, @NonNull LinearLayout mainLayout) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsAlertsBinding bind(@NonNull View rootView) {
      int id;
      // There is no explicit break here: a null at either check simply falls past the end of this
      // block to the error path.
      missingId: {
    id = R.id.customToolbar;
    CustomToolbar toolbar = ViewFinder.findById(rootView, id);
    if (toolbar != null) {
    id = R.id.main_layout;
    LinearLayout mainLayout = ViewFinder.findById(rootView, id);
    if (mainLayout != null) {
      return new FragmentSettingsAlertsBinding((ConstraintLayout) rootView, toolbar, mainLayout);
    }
      }
    }
    // id still holds the id of the lookup that failed, either customToolbar or main_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
