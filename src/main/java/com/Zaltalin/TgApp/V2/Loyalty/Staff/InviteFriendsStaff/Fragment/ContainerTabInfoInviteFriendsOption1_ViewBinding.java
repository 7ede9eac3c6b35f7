/*
 * Connects the fields of ContainerTabInfoInviteFriendsOption1 to the views in an inflated layout,
 * and clears them again. The constructor looks up each id in the source view and assigns the
 * result to the matching field. unbind nulls those same fields so the fragment no longer holds the
 * views, and it can run only once per binding.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerTabInfoInviteFriendsOption1_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null in unbind to mark the binding as
   * cleared.
   */
  private ContainerTabInfoInviteFriendsOption1 target;

  @UiThread
  public ContainerTabInfoInviteFriendsOption1_ViewBinding(ContainerTabInfoInviteFriendsOption1 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing from the layout or has the
    // wrong view type. The quoted field name appears in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", CircleImageView.class);
    target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
    target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
    target.iv_item_2 = Utils.findRequiredViewAsType(source, R.id.iv_item_2, "field 'iv_item_2'", CircleImageView.class);
    target.tv_title_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_2, "field 'tv_title_item_2'", TextView.class);
    target.tv_value_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_2, "field 'tv_value_item_2'", TextView.class);
    target.iv_item_3 = Utils.findRequiredViewAsType(source, R.id.iv_item_3, "field 'iv_item_3'", CircleImageView.class);
    target.tv_title_item_3 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_3, "field 'tv_title_item_3'", TextView.class);
    target.tv_value_item_3 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_3, "field 'tv_value_item_3'", TextView.class);
    target.container_option1 = Utils.findRequiredViewAsType(source, R.id.container_option1, "field 'container_option1'", LinearLayout.class);
    target.container_option2 = Utils.findRequiredViewAsType(source, R.id.container_option2, "field 'container_option2'", LinearLayout.class);
    target.container_option3 = Utils.findRequiredViewAsType(source, R.id.container_option3, "field 'container_option3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTabInfoInviteFriendsOption1 target = this.target;
    // A second unbind call fails here instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so later calls see it as already
    // unbound.
    this.target = null;

    // Every field bound in the constructor is nulled here. A field added to one list must also be
    // added to the other.
    target.tv_title = null;
    target.tv_subtitle = null;
    target.iv_item_1 = null;
    target.tv_title_item_1 = null;
    target.tv_value_item_1 = null;
    target.iv_item_2 = null;
    target.tv_title_item_2 = null;
    target.tv_value_item_2 = null;
    target.iv_item_3 = null;
    target.tv_title_item_3 = null;
    target.tv_value_item_3 = null;
    target.container_option1 = null;
    target.container_option2 = null;
    target.container_option3 = null;
  }
}
