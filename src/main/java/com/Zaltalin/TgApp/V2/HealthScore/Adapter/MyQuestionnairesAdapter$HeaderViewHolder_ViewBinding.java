/*
 * Connects a HeaderViewHolder to the views of its item layout and releases them again. The
 * constructor fills the holder's four view fields from the given root view, and unbind sets them
 * back to null. unbind may run only once per binding, because the first call nulls target.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyQuestionnairesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MyQuestionnairesAdapter.HeaderViewHolder target;

  @UiThread
  public MyQuestionnairesAdapter$HeaderViewHolder_ViewBinding(MyQuestionnairesAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout without any one of these views cannot be bound.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionnairesAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_user_photo = null;
    target.tv_user_name = null;
    target.tv_subtitle = null;
  }
}
