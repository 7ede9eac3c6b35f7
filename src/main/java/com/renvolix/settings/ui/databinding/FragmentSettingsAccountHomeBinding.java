/*
 * Binds the account-settings screen layout. bind looks up the toolbar, the main_layout container
 * and six text options in a fixed order, and builds the binding only when every one is found. The
 * binding then holds the root, the toolbar and the six options as final fields. Any view that is
 * not found aborts bind with a NullPointerException naming that view's resource.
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

/**
 * Instances come from bind or a direct constructor call, and no field changes after construction.
 */
public final class FragmentSettingsAccountHomeBinding implements RootBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView cancelAccountOption;

  @NonNull
  public final TextView changePasswordOption;

  @NonNull
  public final TextView downloadDataOption;

  @NonNull
  public final TextView forgottenRightsOption;

  @NonNull
  public final TextView languageOption;

  @NonNull
  public final TextView termsConditionsOption;

  @SuppressWarnings("NullableProblems")
  public FragmentSettingsAccountHomeBinding(@NonNull ConstraintLayout root,
      @NonNull CustomToolbar toolbar, @NonNull LinearLayout mainLayout,
      @NonNull TextView cancelAccountOption, @NonNull TextView changePasswordOption,
      @NonNull TextView downloadDataOption, @NonNull TextView forgottenRightsOption,
      @NonNull TextView languageOption, @NonNull TextView termsConditionsOption) {
    this.root = root;
    this.toolbar = toolbar;
    this.cancelAccountOption = cancelAccountOption;
    this.changePasswordOption = changePasswordOption;
    this.downloadDataOption = downloadDataOption;
    this.forgottenRightsOption = forgottenRightsOption;
    this.languageOption = languageOption;
    this.termsConditionsOption = termsConditionsOption;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsAccountHomeBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block turns the eight nested null checks into one exit. Each inner failure
      // reaches a break missingId, and a missing toolbar falls out of the block, so every failing
      // path lands on the shared error below.
      missingId: {
    id = R.id.customToolbar;
    CustomToolbar toolbar = ViewFinder.findById(rootView, id);
    if (toolbar != null) {
    // The main_layout lookup is part of the chain, so bind fails if that container is absent from
    // the tree.
    id = R.id.main_layout;
    LinearLayout mainLayout = ViewFinder.findById(rootView, id);
    if (mainLayout != null) {
    id = R.id.settingsOptionCancelAccount;
    TextView cancelAccountOption = ViewFinder.findById(rootView, id);
    if (cancelAccountOption != null) {
    id = R.id.settingsOptionChangePassword;
    TextView changePasswordOption = ViewFinder.findById(rootView, id);
    if (changePasswordOption != null) {
    id = R.id.settingsOptionDownloadData;
    TextView downloadDataOption = ViewFinder.findById(rootView, id);
    if (downloadDataOption != null) {
    id = R.id.settingsOptionForgottenRights;
    TextView forgottenRightsOption = ViewFinder.findById(rootView, id);
    if (forgottenRightsOption != null) {
    id = R.id.settingsOptionLanguage;
    TextView languageOption = ViewFinder.findById(rootView, id);
    if (languageOption != null) {
    id = R.id.settingsOptionTermsConditions;
    TextView termsConditionsOption = ViewFinder.findById(rootView, id);
    if (termsConditionsOption != null) {
      // Reaching this point means all eight lookups returned non-null, and the constructor assigns
      // the fields without further checks.
      return new FragmentSettingsAccountHomeBinding((ConstraintLayout) rootView, toolbar,
          mainLayout, cancelAccountOption, changePasswordOption, downloadDataOption,
          forgottenRightsOption, languageOption, termsConditionsOption);
    }
      break missingId;
    }
      break missingId;
    }
      break missingId;
    }
      break missingId;
    }
      break missingId;
    }
      break missingId;
    }
      break missingId;
    }
      }
    // Example: if settingsOptionLanguage is missing but the five views before it exist, id holds
    // settingsOptionLanguage and getResourceName yields its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
