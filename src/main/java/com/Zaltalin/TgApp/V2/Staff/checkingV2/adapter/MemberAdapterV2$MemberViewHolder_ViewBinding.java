/*
 * Connects a member row holder to the views in its inflated row layout and lets them be released
 * later. The constructor looks up four views by id (avatar, name, and the two button containers)
 * and stores them in the holder's fields. unbind() clears those fields again.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberAdapterV2$MemberViewHolder_ViewBinding implements Unbinder {
  private MemberAdapterV2.MemberViewHolder target;

  @UiThread
  public MemberAdapterV2$MemberViewHolder_ViewBinding(MemberAdapterV2.MemberViewHolder target,
      View source) {
    // The target is kept so that unbind() knows which holder's fields to null out.
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the layout lacks the
    // id or the view has a different type, so a layout mismatch shows up as soon as the holder is
    // created.
    target.userCircleImageView = Utils.findRequiredViewAsType(source, R.id.circleimageview_item_user_checking, "field 'userCircleImageView'", CircleImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_user_checking_user_name, "field 'userNameTextView'", TextView.class);
    target.validatedButtonContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_item_user_checking_validated_button_container, "field 'validatedButtonContainer'", RelativeLayout.class);
    target.notValidatedButtonContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_item_user_checking_not_validated_button_container, "field 'notValidatedButtonContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapterV2.MemberViewHolder target = this.target;
    // A second unbind() throws instead of silently doing nothing, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCircleImageView = null;
    target.userNameTextView = null;
    target.validatedButtonContainer = null;
    target.notValidatedButtonContainer = null;
  }
}
