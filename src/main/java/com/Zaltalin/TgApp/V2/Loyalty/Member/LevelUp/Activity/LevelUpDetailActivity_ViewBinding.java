/*
 * Binds and clears LevelUpDetailActivity's view fields. Construction looks each field up by id
 * under a root view. unbind nulls every field, and a second call is rejected with
 * IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class LevelUpDetailActivity_ViewBinding implements Unbinder {
  private LevelUpDetailActivity target;

  @UiThread
  public LevelUpDetailActivity_ViewBinding(LevelUpDetailActivity target) {
    // Uses the window decor view as the root, so setContentView must already have run, as it does
    // in LevelUpDetailActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelUpDetailActivity_ViewBinding(LevelUpDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time, naming the quoted field, if the id is missing or the view
    // has a different class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_titleHeaderPointer = Utils.findRequiredViewAsType(source, R.id.tv_titleHeaderPointer, "field 'tv_titleHeaderPointer'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_valueCategoryPoints = Utils.findRequiredViewAsType(source, R.id.tv_valueCategoryPoints, "field 'tv_valueCategoryPoints'", TextView.class);
    target.tv_titleNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_titleNextLevel, "field 'tv_titleNextLevel'", TextView.class);
    target.tv_valueNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_valueNextLevel, "field 'tv_valueNextLevel'", TextView.class);
    target.tv_titleTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_titleTimeLeft, "field 'tv_titleTimeLeft'", TextView.class);
    target.tv_valueTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_valueTimeLeft, "field 'tv_valueTimeLeft'", TextView.class);
    target.iv_user_level_up = Utils.findRequiredViewAsType(source, R.id.iv_user_level_up, "field 'iv_user_level_up'", ImageView.class);
    // findRequiredView does no cast, matching the field's plain View type, so any view class with
    // this id is accepted.
    target.container_next_level = Utils.findRequiredView(source, R.id.container_next_level, "field 'container_next_level'");
    target.tv_maxLevelMsg = Utils.findRequiredViewAsType(source, R.id.tv_maxLevelMsg, "field 'tv_maxLevelMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a copy and clearing the field first makes unbind single-use.
    LevelUpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity's view fields are null, so showDetails, showTimeLeft and the other
    // view methods would dereference null.
    target.toolbar = null;
    target.tv_titleHeaderPointer = null;
    target.tv_title = null;
    target.tv_valueCategoryPoints = null;
    target.tv_titleNextLevel = null;
    target.tv_valueNextLevel = null;
    target.tv_titleTimeLeft = null;
    target.tv_valueTimeLeft = null;
    target.iv_user_level_up = null;
    target.container_next_level = null;
    target.tv_maxLevelMsg = null;
  }
}
