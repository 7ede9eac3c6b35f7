/*
 * Binds the cancel-account settings layout, exposing the root and the custom toolbar. bind fails
 * with a NullPointerException if customToolbar or main_layout is absent from the tree passed in.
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

public final class FragmentSettingsCancelAccountBinding implements RootBinding {

  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by R.id.customToolbar, the same id the other settings bindings here use for their
   * toolbar.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @SuppressWarnings("NullableProblems")
  public FragmentSettingsCancelAccountBinding(@NonNull ConstraintLayout root,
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
  public static FragmentSettingsCancelAccountBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
    // The toolbar is checked first, so if both views are missing the message names customToolbar.
    id = R.id.customToolbar;
    CustomToolbar toolbar = ViewFinder.findById(rootView, id);
    if (toolbar != null) {
    id = R.id.main_layout;
    LinearLayout mainLayout = ViewFinder.findById(rootView, id);
    if (mainLayout != null) {
      return new FragmentSettingsCancelAccountBinding((ConstraintLayout) rootView, toolbar,
          mainLayout);
    }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the numeric id to its textual resource name, so the message
    // identifies the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
