/*
 * Wraps an already inflated profile-photo menu layout whose root is a ConstraintLayout, holding
 * its camera, delete and gallery text options as final fields. The class offers bind but no
 * inflate, so the caller inflates the layout and passes its root view in.
 */
package com.renvolix.settings.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.RootBinding;
import unnamed.ViewFinder;

public final class DialogProfilePhotoMenuBinding implements RootBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cameraOption;

  @NonNull
  public final TextView deleteOption;

  @NonNull
  public final TextView galleryOption;

  @SuppressWarnings("NullableProblems")
  public DialogProfilePhotoMenuBinding(@NonNull ConstraintLayout root,
      @NonNull TextView cameraOption, @NonNull TextView deleteOption,
      @NonNull TextView galleryOption) {
    this.root = root;
    this.cameraOption = cameraOption;
    this.deleteOption = deleteOption;
    this.galleryOption = galleryOption;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogProfilePhotoMenuBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in the order camera, delete, gallery. Each one assigns id before searching, so
      // a break leaves id set to the first view not found.
      missingId: {
    id = R.id.settingsProfilePhotoCamera;
    TextView cameraOption = ViewFinder.findById(rootView, id);
    if (cameraOption != null) {
    id = R.id.settingsProfilePhotoDelete;
    TextView deleteOption = ViewFinder.findById(rootView, id);
    if (deleteOption != null) {
    id = R.id.settingsProfilePhotoGallery;
    TextView galleryOption = ViewFinder.findById(rootView, id);
    if (galleryOption != null) {
      // The root cast throws ClassCastException if rootView is not a ConstraintLayout, even though
      // all three options were found.
      return new DialogProfilePhotoMenuBinding((ConstraintLayout) rootView, cameraOption,
          deleteOption, galleryOption);
    }
      break missingId;
    }
      break missingId;
    }
      }
    // Example: if the delete option is absent but the camera option exists, id is
    // settingsProfilePhotoDelete and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
