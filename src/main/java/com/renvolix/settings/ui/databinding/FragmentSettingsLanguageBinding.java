/*
 * Binds the language settings layout. bind checks the toolbar, main_layout, the radio buttons for
 * English, Italian, Portuguese and Spanish, and a save text view, and builds the binding only once
 * all seven are found. The binding itself keeps only the ConstraintLayout root, which getRoot
 * returns.
 */
package com.renvolix.settings.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.custom.CustomToolbar;
import com.proyecto.mygofit.R;

import unnamed.RootBinding;
import unnamed.ViewFinder;

public final class FragmentSettingsLanguageBinding implements RootBinding {

  @NonNull
  public final ConstraintLayout root;

  @SuppressWarnings("NullableProblems")
  public FragmentSettingsLanguageBinding(@NonNull ConstraintLayout root,
      @NonNull CustomToolbar toolbar, @NonNull LinearLayout mainLayout,
      @NonNull RadioButton optionLanguageEnglish, @NonNull RadioButton optionLanguageItalian,
      @NonNull RadioButton optionLanguagePortuguese, @NonNull TextView optionLanguageSaveButton,
      @NonNull RadioButton optionLanguageSpanish) {
    this.root = root;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsLanguageBinding bind(@NonNull View rootView) {
      int id;
      // The lookup order is toolbar, main_layout, English, Italian, Portuguese, save button,
      // Spanish. The first null exits this block with id set to that view.
      missingId: {
    id = R.id.customToolbar;
    CustomToolbar toolbar = ViewFinder.findById(rootView, id);
    if (toolbar != null) {
    id = R.id.main_layout;
    LinearLayout mainLayout = ViewFinder.findById(rootView, id);
    if (mainLayout != null) {
    id = R.id.optionLanguageEnglish;
    RadioButton optionLanguageEnglish = ViewFinder.findById(rootView, id);
    if (optionLanguageEnglish != null) {
    id = R.id.optionLanguageItalian;
    RadioButton optionLanguageItalian = ViewFinder.findById(rootView, id);
    if (optionLanguageItalian != null) {
    id = R.id.optionLanguagePortugese;
    RadioButton optionLanguagePortuguese = ViewFinder.findById(rootView, id);
    if (optionLanguagePortuguese != null) {
    id = R.id.optionLanguageSaveButton;
    TextView optionLanguageSaveButton = ViewFinder.findById(rootView, id);
    if (optionLanguageSaveButton != null) {
    // Spanish is checked after the save button, so a layout missing both reports
    // optionLanguageSaveButton.
    id = R.id.optionLanguageSpanish;
    RadioButton optionLanguageSpanish = ViewFinder.findById(rootView, id);
    if (optionLanguageSpanish != null) {
      // Construction happens only after every check has passed, and a ClassCastException from the
      // root cast can still occur here.
      return new FragmentSettingsLanguageBinding((ConstraintLayout) rootView, toolbar, mainLayout,
          optionLanguageEnglish, optionLanguageItalian, optionLanguagePortuguese,
          optionLanguageSaveButton, optionLanguageSpanish);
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
    // Example: with English found but Italian absent, id is optionLanguageItalian and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
