/*
 * Connects the header row's title, user photo, user name and subtitle views to HeaderViewHolder,
 * so its constructor can fill them right after binding; unbind clears them.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FormBlockFragment$QuestionsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FormBlockFragment.QuestionsAdapter.HeaderViewHolder target;

  @UiThread
  public FormBlockFragment$QuestionsAdapter$HeaderViewHolder_ViewBinding(FormBlockFragment.QuestionsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The photo view must be a CircleImageView; a plain ImageView with this id would fail the type
    // check and throw.
    target.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormBlockFragment.QuestionsAdapter.HeaderViewHolder target = this.target;
    // target is read and nulled before the fields are cleared, so each binding can be released
    // only once and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_user_photo = null;
    target.tv_user_name = null;
    target.tv_subtitle = null;
  }
}
