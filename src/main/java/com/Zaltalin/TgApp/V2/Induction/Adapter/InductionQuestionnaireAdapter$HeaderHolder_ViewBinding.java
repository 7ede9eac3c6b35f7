/*
 * Fills the four header fields of an InductionQuestionnaireAdapter.HeaderHolder (user name, title,
 * user photo and description) from views found by id inside the header row, and unbind sets them
 * back to null. The holder's ButterKnife.bind call reaches this class by its name, so this
 * constructor runs once per header holder.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InductionQuestionnaireAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private InductionQuestionnaireAdapter.HeaderHolder target;

  @UiThread
  public InductionQuestionnaireAdapter$HeaderHolder_ViewBinding(
      InductionQuestionnaireAdapter.HeaderHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is of another type; the
    // quoted text names the field in that error.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InductionQuestionnaireAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_name = null;
    target.tv_title = null;
    target.iv_user_photo = null;
    target.tv_description = null;
  }
}
