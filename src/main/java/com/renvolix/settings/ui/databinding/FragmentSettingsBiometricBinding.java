/*
 * Binds the biometric settings layout and keeps only its ConstraintLayout root. bind still
 * requires customToolbar and main_layout to be found before it builds the binding.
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

public final class FragmentSettingsBiometricBinding implements RootBinding {

  /**
   * This is the sole field and what getRoot returns; it is the same view object that was passed to
   * bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @SuppressWarnings("NullableProblems")
  public FragmentSettingsBiometricBinding(@NonNull ConstraintLayout root,
      @NonNull CustomToolbar toolbar, @NonNull LinearLayout mainLayout) {
    this.root = root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsBiometricBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
    id = R.id.customToolbar;
    CustomToolbar toolbar = ViewFinder.findById(rootView, id);
    if (toolbar != null) {
    id = R.id.main_layout;
    LinearLayout mainLayout = ViewFinder.findById(rootView, id);
    if (mainLayout != null) {
      return new FragmentSettingsBiometricBinding((ConstraintLayout) rootView, toolbar, mainLayout);
    }
      }
    }
    // Reached only when a lookup returned null. id is customToolbar or main_layout, whichever
    // lookup failed, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
