/*
 * Binds the top-level settings screen. bind checks the toolbar, main_layout and six option text
 * views (account, app info, help, link, my data, notifications) in a fixed order, and builds the
 * binding only when all are found. The binding keeps the root, the toolbar and the six options as
 * final fields. A view that is not found ends in a NullPointerException naming it.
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
 * Implementing RootBinding lets code that only needs the root view call getRoot without knowing
 * this concrete type.
 */
public final class FragmentSettingsHomeBinding implements RootBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView accountOption;

  @NonNull
  public final TextView appInfoOption;

  @NonNull
  public final TextView helpOption;

  @NonNull
  public final TextView linkOption;

  @NonNull
  public final TextView myDataOption;

  @NonNull
  public final TextView notificationsOption;

  @SuppressWarnings("NullableProblems")
  public FragmentSettingsHomeBinding(@NonNull ConstraintLayout root,
      @NonNull CustomToolbar toolbar, @NonNull LinearLayout mainLayout,
      @NonNull TextView accountOption, @NonNull TextView appInfoOption,
      @NonNull TextView helpOption, @NonNull TextView linkOption,
      @NonNull TextView myDataOption, @NonNull TextView notificationsOption) {
    this.root = root;
    this.toolbar = toolbar;
    this.accountOption = accountOption;
    this.appInfoOption = appInfoOption;
    this.helpOption = helpOption;
    this.linkOption = linkOption;
    this.myDataOption = myDataOption;
    this.notificationsOption = notificationsOption;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsHomeBinding bind(@NonNull View rootView) {
      int id;
      // Each of the eight lookups assigns id before searching. A null result leaves this block by
      // break, or by falling through for the toolbar, with id still naming that view.
      missingId: {
    id = R.id.customToolbar;
    CustomToolbar toolbar = ViewFinder.findById(rootView, id);
    if (toolbar != null) {
    id = R.id.main_layout;
    LinearLayout mainLayout = ViewFinder.findById(rootView, id);
    if (mainLayout != null) {
    id = R.id.settingsOptionAccount;
    TextView accountOption = ViewFinder.findById(rootView, id);
    if (accountOption != null) {
    id = R.id.settingsOptionAppInfo;
    TextView appInfoOption = ViewFinder.findById(rootView, id);
    if (appInfoOption != null) {
    id = R.id.settingsOptionHelp;
    TextView helpOption = ViewFinder.findById(rootView, id);
    if (helpOption != null) {
    id = R.id.settingsOptionLink;
    TextView linkOption = ViewFinder.findById(rootView, id);
    if (linkOption != null) {
    id = R.id.settingsOptionMyData;
    TextView myDataOption = ViewFinder.findById(rootView, id);
    if (myDataOption != null) {
    // Notifications is checked last, so a layout lacking both the link and notifications views
    // reports settingsOptionLink.
    id = R.id.settingsOptionNotifications;
    TextView notificationsOption = ViewFinder.findById(rootView, id);
    if (notificationsOption != null) {
      // All eight views exist at this point; the cast on rootView can still fail with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSettingsHomeBinding((ConstraintLayout) rootView, toolbar, mainLayout,
          accountOption, appInfoOption, helpOption, linkOption, myDataOption,
          notificationsOption);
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
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
