/*
 * Binds a filter list item: a ConstraintLayout root with a checkbox, a delete image and a title
 * text. bind casts the root first, then looks up the three children in order and throws on the
 * first that is absent, naming its resource.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.proyecto.mygofit.R;

import unnamed.RootViewProvider;
import unnamed.ViewFinder;

public final class ViewFiltersItemBinding implements RootViewProvider {

  public final ConstraintLayout rootView;

  public final CheckBox checkBox;

  public final ImageView deleteButton;

  public final TextView filterItemTitle;

  public ViewFiltersItemBinding(ConstraintLayout rootView, ConstraintLayout itemLayout,
      CheckBox checkBox, ImageView deleteButton, TextView filterItemTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.deleteButton = deleteButton;
    this.filterItemTitle = filterItemTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewFiltersItemBinding bind(View rootView) {
    // The cast happens before the lookups, so a wrong root type throws ClassCastException even if
    // children are also missing.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // For example, if checkbox and deleteButton are found but filter_item_title is null, id was
    // last set to filter_item_title, and that resource name goes into the message.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkBox = (CheckBox) ViewFinder.findChild(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = (ImageView) ViewFinder.findChild(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.filter_item_title;
      TextView filterItemTitle = (TextView) ViewFinder.findChild(rootView, id);
      if (filterItemTitle == null) {
        break missingId;
      }

      return new ViewFiltersItemBinding(itemLayout, itemLayout, checkBox, deleteButton,
          filterItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
