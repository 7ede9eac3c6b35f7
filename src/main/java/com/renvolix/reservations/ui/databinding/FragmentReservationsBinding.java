/*
 * Binds the reservations screen layout, keeping the tab strip and the ViewPager2 under a
 * ConstraintLayout root. bind finds the three children in a fixed order and throws on the first
 * one that is absent.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.mygofit.R;

import unnamed.RootViewProvider;
import unnamed.ViewFinder;

public final class FragmentReservationsBinding implements RootViewProvider {

  public final ConstraintLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public FragmentReservationsBinding(ConstraintLayout rootView,
      TabLayout tabLayout, TextView title, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * For example, with the tab layout present and the title missing, id ends as reservationsTitle
   * and the exception names that resource, without the view pager ever being looked up.
   */
  public static FragmentReservationsBinding bind(View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.reservationsTabLayout;
      TabLayout tabLayout = (TabLayout) ViewFinder.findChild(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The title must exist for bind to succeed even though the binding exposes no field for it,
      // so removing it from the layout makes bind throw.
      id = R.id.reservationsTitle;
      TextView title = (TextView) ViewFinder.findChild(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.reservationsViewPager;
      ViewPager2 viewPager = (ViewPager2) ViewFinder.findChild(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentReservationsBinding((ConstraintLayout) rootView, tabLayout, title,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
