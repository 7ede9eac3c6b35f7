/*
 * Binds a reservation activity row: a FrameLayout root holding an action button in its own
 * container, text views for places, center, class, hour, teacher, title and task state, and
 * autobook and notification icons. bind looks up eleven child ids in a fixed order, stopping at
 * the first null and reporting that id's resource name. The root serves as both rootView and
 * itemContainer. The constructor stores the views exposed as fields, and getRoot returns the root.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import unnamed.RootViewProvider;
import unnamed.ViewFinder;

public final class ViewReservationsItemBinding implements RootViewProvider {

  public final FrameLayout rootView;

  public final Button activitiesItemActionButton;

  public final FrameLayout activityActionContainer;

  public final TextView availablePlaces;

  public final TextView center;

  public final TextView activityClass;

  public final TextView hour;

  public final ImageView autobookIcon;

  public final ImageView notificationIcon;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child.
   */
  public final FrameLayout itemContainer;

  public final TextView teacher;

  public final TextView itemTitle;

  public ViewReservationsItemBinding(FrameLayout rootView,
      Button activitiesItemActionButton, FrameLayout activityActionContainer,
      TextView availablePlaces, TextView center, TextView activityClass,
      TextView hour, ImageView autobookIcon, ImageView notificationIcon,
      FrameLayout itemContainer, TextView teacher, TextView itemTitle, TextView taskState) {
    this.rootView = rootView;
    this.activitiesItemActionButton = activitiesItemActionButton;
    this.activityActionContainer = activityActionContainer;
    this.availablePlaces = availablePlaces;
    this.center = center;
    this.activityClass = activityClass;
    this.hour = hour;
    this.autobookIcon = autobookIcon;
    this.notificationIcon = notificationIcon;
    this.itemContainer = itemContainer;
    this.teacher = teacher;
    this.itemTitle = itemTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each typed lookup is cast at once, so a child whose layout class differs from the cast throws
   * ClassCastException at that line instead of reaching the null check.
   */
  public static ViewReservationsItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.activities_item_action_button;
      Button activitiesItemActionButton = (Button) ViewFinder.findChild(rootView, id);
      if (activitiesItemActionButton == null) {
        break missingId;
      }

      id = R.id.activity_action_container;
      FrameLayout activityActionContainer = (FrameLayout) ViewFinder.findChild(rootView, id);
      if (activityActionContainer == null) {
        break missingId;
      }

      id = R.id.activity_item_available_places;
      TextView availablePlaces = (TextView) ViewFinder.findChild(rootView, id);
      if (availablePlaces == null) {
        break missingId;
      }

      id = R.id.activity_item_center;
      TextView center = (TextView) ViewFinder.findChild(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.activity_item_class;
      TextView activityClass = (TextView) ViewFinder.findChild(rootView, id);
      if (activityClass == null) {
        break missingId;
      }

      id = R.id.activity_item_hour;
      TextView hour = (TextView) ViewFinder.findChild(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.activity_item_icon_autobook;
      ImageView autobookIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (autobookIcon == null) {
        break missingId;
      }

      id = R.id.activity_item_icon_notification;
      ImageView notificationIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      // The root cast sits in the middle of the sequence. With a root that is not a FrameLayout, a
      // missing view among the first eight ids is reported as a NullPointerException, but if those
      // eight are present, ClassCastException is thrown here before teacher is looked up.
      FrameLayout itemContainer = (FrameLayout) rootView;

      id = R.id.activity_item_teacher;
      TextView teacher = (TextView) ViewFinder.findChild(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.activity_item_title;
      TextView itemTitle = (TextView) ViewFinder.findChild(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // activity_task_state must be present for bind to return, even though no field exposes it.
      id = R.id.activity_task_state;
      TextView taskState = (TextView) ViewFinder.findChild(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      // itemContainer fills both the root argument and the item-container argument, so both fields
      // point at one view.
      return new ViewReservationsItemBinding(itemContainer, activitiesItemActionButton,
          activityActionContainer, availablePlaces, center, activityClass, hour, autobookIcon,
          notificationIcon, itemContainer, teacher, itemTitle, taskState);
    }
    // For example, if hour is found but activity_item_icon_autobook is null, id holds
    // activity_item_icon_autobook and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
