/*
 * Connects the four view fields of ContainerTabInfoInviteFriendsOption3 to its layout, and clears
 * them again. The constructor writes each looked-up, type-checked view into the fragment's
 * package-private fields, and unbind nulls the same four fields once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ContainerTabInfoInviteFriendsOption3_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind; a later call finds it null and throws.
   */
  private ContainerTabInfoInviteFriendsOption3 target;

  /**
   * Must run on the UI thread. A missing id, or a view of a different type, throws an
   * IllegalStateException naming the field.
   */
  @UiThread
  public ContainerTabInfoInviteFriendsOption3_ViewBinding(ContainerTabInfoInviteFriendsOption3 target,
      View source) {
    this.target = target;

    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_valuePoints = Utils.findRequiredViewAsType(source, R.id.tv_valuePoints, "field 'tv_valuePoints'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTabInfoInviteFriendsOption3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat unbind is caught by the check above.
    this.target = null;

    target.iv_header = null;
    target.tv_valuePoints = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
