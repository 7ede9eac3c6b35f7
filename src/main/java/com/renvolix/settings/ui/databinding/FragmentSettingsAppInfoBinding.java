/*
 * Binds the app-info settings layout. bind checks the toolbar, main_layout, the installation date
 * and the version in that order. The binding keeps the root, the toolbar and both text views as
 * final fields.
 */
package com.renvolix.settings.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.RootBinding;
import unnamed.ViewFinder;

public final class FragmentSettingsAppInfoBinding implements RootBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Found by R.id.settingsAppInfoInstallationDate. Being final, it points at the same view for the
   * binding's lifetime.
   */
  @NonNull
  public final TextView installationDateText;

  @NonNull
  public final TextView versionText;

  @SuppressWarnings("NullableProblems")
  public FragmentSettingsAppInfoBinding(@NonNull ConstraintLayout root,
      @NonNull CustomToolbar toolbar, @NonNull LinearLayout mainLayout,
      @NonNull TextView installationDateText, @NonNull TextView versionText) {
    this.root = root;
    this.toolbar = toolbar;
    this.installationDateText = installationDateText;
    this.versionText = versionText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsAppInfoBinding bind(@NonNull View rootView) {
      int id;
      // There are four lookups but three explicit breaks. A missing toolbar leaves the block by
      // falling through, and every later miss leaves by break; either way id names the absent
      // view.
      missingId: {
    id = R.id.customToolbar;
    CustomToolbar toolbar = ViewFinder.findById(rootView, id);
    if (toolbar != null) {
    id = R.id.main_layout;
    LinearLayout mainLayout = ViewFinder.findById(rootView, id);
    if (mainLayout != null) {
    id = R.id.settingsAppInfoInstallationDate;
    TextView installationDateText = ViewFinder.findById(rootView, id);
    if (installationDateText != null) {
    id = R.id.settingsAppInfoVersion;
    TextView versionText = ViewFinder.findById(rootView, id);
    if (versionText != null) {
      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentSettingsAppInfoBinding((ConstraintLayout) rootView, toolbar, mainLayout,
          installationDateText, versionText);
    }
      break missingId;
    }
      break missingId;
    }
      break missingId;
    }
      }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
