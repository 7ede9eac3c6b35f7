/*
 * Connects the view fields of ContainerTabInfoInviteFriendsOption1 to the views of its inflated
 * layout, and later clears them. The constructor looks up each id in the given root view and
 * assigns the type-checked result directly to the fragment's package-private fields, so those
 * fields cannot be made private. ButterKnife.bind on the fragment finds this class by its name
 * suffix. unbind undoes the binding once, nulling the same fourteen fields the constructor set.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment;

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
   * Kept only so unbind knows which fragment to clear. It becomes null on the first unbind, and
   * that is how a repeat call is detected.
   */
  private ContainerTabInfoInviteFriendsOption1 target;

  /**
   * Runs on the UI thread. Each lookup throws an IllegalStateException naming the field in its
   * quoted description if the id is missing from source or the view has a different type.
   */
  @UiThread
  public ContainerTabInfoInviteFriendsOption1_ViewBinding(ContainerTabInfoInviteFriendsOption1 target,
      View source) {
    this.target = target;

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
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the check above even though the fields
    // are already null.
    this.target = null;

    // After this, the fragment holds no views, and any later use of these fields throws a
    // NullPointerException.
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
