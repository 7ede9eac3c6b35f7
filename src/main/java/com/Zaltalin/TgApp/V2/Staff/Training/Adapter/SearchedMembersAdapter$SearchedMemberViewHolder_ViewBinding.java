/*
 * Connects a SearchedMemberViewHolder to its item layout by finding the photo and name views in
 * the source view, assigning them to the holder and sending container clicks to the holder's
 * onClick. unbind clears those references and the listener, and throws if called a second time.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchedMembersAdapter$SearchedMemberViewHolder_ViewBinding implements Unbinder {
  private SearchedMembersAdapter.SearchedMemberViewHolder target;

  private View viewContainerMember;

  @UiThread
  public SearchedMembersAdapter$SearchedMemberViewHolder_ViewBinding(final SearchedMembersAdapter.SearchedMemberViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has a different type.
    target.civ_member_photo = Utils.findRequiredViewAsType(source, R.id.civ_member_photo, "field 'civ_member_photo'", CircleImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_member, "method 'onClick'");
    viewContainerMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchedMembersAdapter.SearchedMemberViewHolder target = this.target;
    // target doubles as the bound flag. Clearing it first makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_member_photo = null;
    target.tv_member_name = null;

    // Detaching the listener drops its reference to the holder along with the view.
    viewContainerMember.setOnClickListener(null);
    viewContainerMember = null;
  }
}
