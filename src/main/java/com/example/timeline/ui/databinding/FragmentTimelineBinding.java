/*
 * Binds a view tree with a ConstraintLayout root that contains header views (state icon, title,
 * subtitle inside timelineHeader), a LinearLayout and a RecyclerView of tasks. bind checks seven
 * ids in a fixed order, casting each hit to its widget type, and builds the binding only when
 * every one is present. The first missing id becomes a NullPointerException that names it. There
 * is no inflate method here, so the caller supplies an already inflated root.
 */
package com.example.timeline.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.mygofit.R;

import unnamed.BindingRoot;
import unnamed.ViewFinder;

public final class FragmentTimelineBinding implements BindingRoot {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView headerStateIcon;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout; rootView and timelineHeader are
   * separate views, so changes to visibility or padding must target the right one.
   */
  @NonNull
  public final ConstraintLayout timelineHeader;

  @NonNull
  public final LinearLayout timelineRoot;

  /**
   * Only the reference is held here; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView timelineTasksList;

  /**
   * Performs no checks of its own; the non-null contract on the fields holds because bind passes
   * only views it has already tested for null.
   */
  public FragmentTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView headerStateIcon, @NonNull TextView headerSubtitle,
      @NonNull TextView headerTitle, @NonNull ConstraintLayout timelineHeader,
      @NonNull LinearLayout timelineRoot, @NonNull RecyclerView timelineTasksList,
      @NonNull TextView timelineTitle) {
    this.rootView = rootView;
    this.headerStateIcon = headerStateIcon;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.timelineHeader = timelineHeader;
    this.timelineRoot = timelineRoot;
    this.timelineTasksList = timelineTasksList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerStateIcon;
      AppCompatImageView headerStateIcon = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (headerStateIcon == null) {
        break missingId;
      }

      id = R.id.headerSubtitle;
      TextView headerSubtitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.timelineHeader;
      ConstraintLayout timelineHeader = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (timelineHeader == null) {
        break missingId;
      }

      id = R.id.timelineRoot;
      LinearLayout timelineRoot = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (timelineRoot == null) {
        break missingId;
      }

      id = R.id.timelineTasksList;
      RecyclerView timelineTasksList = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (timelineTasksList == null) {
        break missingId;
      }

      id = R.id.timelineTitle;
      TextView timelineTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (timelineTitle == null) {
        break missingId;
      }

      // The root cast happens after all seven lookups, so a root of another type fails with
      // ClassCastException even when every id is present.
      return new FragmentTimelineBinding((ConstraintLayout) rootView, headerStateIcon,
          headerSubtitle, headerTitle, timelineHeader, timelineRoot, timelineTasksList,
          timelineTitle);
    }
    // For instance, a tree with everything but R.id.timelineTasksList leaves id at that value
    // after the sixth lookup returns null, and the exception text ends with id/timelineTasksList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
