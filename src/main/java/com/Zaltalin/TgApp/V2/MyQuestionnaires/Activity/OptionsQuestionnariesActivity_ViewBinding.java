/*
 * Fills the eight view fields of OptionsQuestionnariesActivity by id and clears them again in
 * unbind. Each lookup requires the view to exist with the declared type; for example, tv_noData
 * must be a TextView in the layout, or binding throws. No listeners are attached here: the
 * activity registers its list click listener itself in setListClickListener.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OptionsQuestionnariesActivity_ViewBinding implements Unbinder {
  private OptionsQuestionnariesActivity target;

  @UiThread
  public OptionsQuestionnariesActivity_ViewBinding(OptionsQuestionnariesActivity target) {
    // Searches from the window's decor view, which holds the content from setContentView, so it
    // only finds the views after setContentView has run. Ids nested anywhere in the layout, such
    // as inside the toolbar, are reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionsQuestionnariesActivity_ViewBinding(OptionsQuestionnariesActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", ScrollView.class);
    target.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.lv_questionnaries = Utils.findRequiredViewAsType(source, R.id.lv_questionnaries, "field 'lv_questionnaries'", ListView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsQuestionnariesActivity target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws rather than clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity holds no references to these views after unbind. Any
    // later use of them fails with a NullPointerException.
    target.toolbar = null;
    target.sv_view = null;
    target.iv_user_photo = null;
    target.tv_user_name = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.lv_questionnaries = null;
    target.tv_noData = null;
  }
}
