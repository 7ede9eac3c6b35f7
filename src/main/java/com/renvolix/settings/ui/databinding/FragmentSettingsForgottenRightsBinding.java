/*
 * Binds the forgotten-rights settings layout. It exposes only its root view through getRoot, once
 * bind has confirmed that customToolbar and main_layout both exist.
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

public final class FragmentSettingsForgottenRightsBinding implements RootBinding {

  @NonNull
  public final ConstraintLayout root;

  @SuppressWarnings("NullableProblems")
  public FragmentSettingsForgottenRightsBinding(@NonNull ConstraintLayout root,
      @NonNull CustomToolbar toolbar, @NonNull LinearLayout mainLayout) {
    this.root = root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsForgottenRightsBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup sets id before searching, so when control leaves this block id identifies the
      // view that was not found.
      missingId: {
    id = R.id.customToolbar;
    CustomToolbar toolbar = ViewFinder.findById(rootView, id);
    if (toolbar != null) {
    id = R.id.main_layout;
    LinearLayout mainLayout = ViewFinder.findById(rootView, id);
    if (mainLayout != null) {
      return new FragmentSettingsForgottenRightsBinding((ConstraintLayout) rootView, toolbar,
          mainLayout);
    }
      }
    }
    // Example: if the toolbar is found but main_layout is missing, the message is "Missing
    // required view with ID: " followed by the main_layout resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
