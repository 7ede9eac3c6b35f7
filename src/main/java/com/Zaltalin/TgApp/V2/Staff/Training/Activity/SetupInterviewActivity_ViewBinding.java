/*
 * Connects the interview screen's toolbar, header texts, member row, seek bar and loading overlay
 * to views in a layout tree, and routes the deselect and next clicks to the activity. Each
 * required view is looked up by id, and a missing id fails the binding. The two clickable views
 * get debouncing listeners that call onDeselectMemberClick and onNextClick. unbind nulls every
 * bound field, detaches both listeners and can run only once, because a second call throws.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.CustomSeekBar;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetupInterviewActivity_ViewBinding implements Unbinder {
  private SetupInterviewActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View deselectButton;

  private View nextButton;

  @UiThread
  public SetupInterviewActivity_ViewBinding(SetupInterviewActivity activity) {
    // The decor view covers the whole window, so binding must wait until after setContentView.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SetupInterviewActivity_ViewBinding(final SetupInterviewActivity target, View view) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.container_loading = Utils.findRequiredView(view, R.id.container_loading, "field 'container_loading'");
    target.container_root = Utils.findRequiredView(view, R.id.container_root, "field 'container_root'");
    target.tv_header_1 = Utils.findRequiredViewAsType(view, R.id.tv_header_1, "field 'tv_header_1'", TextView.class);
    target.tv_header_2 = Utils.findRequiredViewAsType(view, R.id.tv_header_2, "field 'tv_header_2'", TextView.class);
    target.container_selected_member = Utils.findRequiredView(view, R.id.container_selected_member, "field 'container_selected_member'");
    target.tv_member_name = Utils.findRequiredViewAsType(view, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.civ_member_photo = Utils.findRequiredViewAsType(view, R.id.civ_member_photo, "field 'civ_member_photo'", CircleImageView.class);
    target.csb_training = Utils.findRequiredViewAsType(view, R.id.csb_training, "field 'csb_training'", CustomSeekBar.class);
    // One local variable holds each clickable view in turn; the field assignment just after each
    // lookup is the only place that view is kept.
    View clickable = Utils.findRequiredView(view, R.id.iv_member_deselect, "method 'onDeselectMemberClick'");
    deselectButton = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeselectMemberClick();
      }
    });
    clickable = Utils.findRequiredView(view, R.id.button_next, "method 'onNextClick'");
    nextButton = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupInterviewActivity target = this.target;
    // Clearing target first means a repeated unbind throws here instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.container_loading = null;
    target.container_root = null;
    target.tv_header_1 = null;
    target.tv_header_2 = null;
    target.container_selected_member = null;
    target.tv_member_name = null;
    target.civ_member_photo = null;
    target.csb_training = null;

    // Both listeners are removed so a later click cannot call a method on the unbound activity.
    deselectButton.setOnClickListener(null);
    deselectButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
