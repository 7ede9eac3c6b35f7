/*
 * Binds the download-data settings layout and keeps just the ConstraintLayout root. bind succeeds
 * only when both customToolbar and main_layout are found under rootView.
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

public final class FragmentSettingsDonwloadDataBinding implements RootBinding {

  @NonNull
  public final ConstraintLayout root;

  @SuppressWarnings("NullableProblems")
  public FragmentSettingsDonwloadDataBinding(@NonNull ConstraintLayout root,
      @NonNull CustomToolbar toolbar, @NonNull LinearLayout mainLayout) {
    this.root = root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The class offers bind but no inflate, so the caller inflates the layout and passes in its
   * root.
   */
  @NonNull
  public static FragmentSettingsDonwloadDataBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
    id = R.id.customToolbar;
    CustomToolbar toolbar = ViewFinder.findById(rootView, id);
    if (toolbar != null) {
    id = R.id.main_layout;
    LinearLayout mainLayout = ViewFinder.findById(rootView, id);
    if (mainLayout != null) {
      // If rootView is not a ConstraintLayout, this cast throws ClassCastException after both
      // lookups have passed.
      return new FragmentSettingsDonwloadDataBinding((ConstraintLayout) rootView, toolbar,
          mainLayout);
    }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
