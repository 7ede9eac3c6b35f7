/*
 * Inflates or wraps the settings activity layout and exposes its ConstraintLayout root. inflate
 * feeds a freshly inflated tree into bind, and bind checks that the view with id
 * nav_host_fragment_settings is present before it builds the binding.
 */
package com.renvolix.settings.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.proyecto.mygofit.R;

import unnamed.RootBinding;
import unnamed.ViewFinder;

public final class ActivitySettingsBinding implements RootBinding {

  @NonNull
  public final ConstraintLayout root;

  @SuppressWarnings("NullableProblems")
  public ActivitySettingsBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView navHostFragment) {
    this.root = root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns a detached tree, so the caller
    // must attach getRoot itself.
    return bind(inflater.inflate(R.layout.activity_settings, null, false));
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
      int id;
      // Finding the container returns early. Leaving this block means the lookup returned null,
      // and id still names that view for the error below.
      missingId: {
    id = R.id.nav_host_fragment_settings;
    FragmentContainerView navHostFragment = ViewFinder.findById(rootView, id);
    if (navHostFragment != null) {
      return new ActivitySettingsBinding((ConstraintLayout) rootView, navHostFragment);
    }
      }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
