/*
 * Binds the help settings layout. bind looks up seven views in this order: the toolbar,
 * main_layout, the FAQ text option, three image buttons for chat, mail and phone, and a tutorial
 * option. Only when all seven are found does it build the binding, which keeps the root, toolbar,
 * main layout, FAQ option and the three image buttons as fields. Otherwise it throws, naming the
 * first view missing.
 */
package com.renvolix.settings.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.RootBinding;
import unnamed.ViewFinder;

public final class FragmentSettingsHelpHomeBinding implements RootBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * This binding keeps main_layout as a field, so callers can reach the container directly.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView faqOption;

  /**
   * The three image buttons are found by settingsOptionHelpChat, settingsOptionHelpMail and
   * settingsOptionHelpPhone respectively.
   */
  @NonNull
  public final AppCompatImageView helpChatButton;

  @NonNull
  public final AppCompatImageView helpMailButton;

  @NonNull
  public final AppCompatImageView helpPhoneButton;

  @SuppressWarnings("NullableProblems")
  public FragmentSettingsHelpHomeBinding(@NonNull ConstraintLayout root,
      @NonNull CustomToolbar toolbar, @NonNull LinearLayout mainLayout,
      @NonNull TextView faqOption, @NonNull AppCompatImageView helpChatButton,
      @NonNull AppCompatImageView helpMailButton, @NonNull AppCompatImageView helpPhoneButton,
      @NonNull TextView tutorialOption) {
    this.root = root;
    this.toolbar = toolbar;
    this.mainLayout = mainLayout;
    this.faqOption = faqOption;
    this.helpChatButton = helpChatButton;
    this.helpMailButton = helpMailButton;
    this.helpPhoneButton = helpPhoneButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsHelpHomeBinding bind(@NonNull View rootView) {
      int id;
      // Seven nested checks share this exit. The first miss breaks out, or falls out for the
      // toolbar, with id left at that view's resource id.
      missingId: {
    id = R.id.customToolbar;
    CustomToolbar toolbar = ViewFinder.findById(rootView, id);
    if (toolbar != null) {
    id = R.id.main_layout;
    LinearLayout mainLayout = ViewFinder.findById(rootView, id);
    if (mainLayout != null) {
    id = R.id.settingsOptionFaq;
    TextView faqOption = ViewFinder.findById(rootView, id);
    if (faqOption != null) {
    id = R.id.settingsOptionHelpChat;
    AppCompatImageView helpChatButton = ViewFinder.findById(rootView, id);
    if (helpChatButton != null) {
    id = R.id.settingsOptionHelpMail;
    AppCompatImageView helpMailButton = ViewFinder.findById(rootView, id);
    if (helpMailButton != null) {
    id = R.id.settingsOptionHelpPhone;
    AppCompatImageView helpPhoneButton = ViewFinder.findById(rootView, id);
    if (helpPhoneButton != null) {
    id = R.id.settingsOptionTutorial;
    // The tutorial option is the last lookup, so its absence is reported only when the six views
    // before it were all found.
    TextView tutorialOption = ViewFinder.findById(rootView, id);
    if (tutorialOption != null) {
      return new FragmentSettingsHelpHomeBinding((ConstraintLayout) rootView, toolbar, mainLayout,
          faqOption, helpChatButton, helpMailButton, helpPhoneButton, tutorialOption);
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
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
