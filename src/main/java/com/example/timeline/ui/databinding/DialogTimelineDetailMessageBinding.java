/*
 * Binds a view with a FrameLayout root by checking, in order, for R.id.dialog_button,
 * R.id.dialog_subtitle and R.id.dialog_title beneath it. When all three are found it returns an
 * instance whose getRoot yields that FrameLayout; the first absent id instead becomes a
 * NullPointerException naming it.
 */
package com.example.timeline.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.proyecto.mygofit.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class DialogTimelineDetailMessageBinding implements BindingRoot {
  @NonNull
  public final FrameLayout rootView;

  public DialogTimelineDetailMessageBinding(@NonNull FrameLayout rootView,
      @NonNull Button dialogButton, @NonNull TextView dialogSubtitle,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimelineDetailMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These resource ids use underscores, unlike the camel-case locals they are stored in.
      id = R.id.dialog_button;
      Button dialogButton = (Button) ViewFinder.findChildView(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_subtitle;
      TextView dialogSubtitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogTimelineDetailMessageBinding((FrameLayout) rootView, dialogButton,
          dialogSubtitle, dialogTitle);
    }
    // id still holds the failed lookup, for example R.id.dialog_subtitle when only the button
    // exists, and getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
