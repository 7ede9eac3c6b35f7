/*
 * Binds LevelUpActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches from the activity's window decor view. The two-argument
 * constructor looks each field up by id under the given root and casts it to the field's type.
 * unbind nulls every field and rejects a second call.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LevelUpActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private LevelUpActivity target;

  @UiThread
  public LevelUpActivity_ViewBinding(LevelUpActivity target) {
    // The decor view is the window root, so every id set by setContentView is found beneath it;
    // setContentView must therefore have run first, as it does in LevelUpActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelUpActivity_ViewBinding(LevelUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing or the view is not of the given class, so a layout change surfaces at bind time
    // rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
    target.btn_detail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btn_detail'", Button.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.container_option1 = Utils.findRequiredViewAsType(source, R.id.container_option1, "field 'container_option1'", LinearLayout.class);
    target.container_option2 = Utils.findRequiredViewAsType(source, R.id.container_option2, "field 'container_option2'", LinearLayout.class);
    target.container_option3 = Utils.findRequiredViewAsType(source, R.id.container_option3, "field 'container_option3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and clearing the field first makes unbind single-use: a second call sees
    // null and throws.
    LevelUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views; afterwards methods such as applyFonts or
    // setupToolbar would hit null fields.
    target.toolbar = null;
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
    target.btn_detail = null;
    target.pb_sync = null;
    target.container_option1 = null;
    target.container_option2 = null;
    target.container_option3 = null;
  }
}
