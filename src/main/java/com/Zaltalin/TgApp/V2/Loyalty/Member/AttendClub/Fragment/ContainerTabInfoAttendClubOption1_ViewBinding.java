/*
 * Connects the fragment's view fields to the views in its inflated layout and clears them again
 * later. The constructor looks up each id in the source view, checks that it exists and has the
 * expected type, and stores it in the matching field. unbind nulls all ten fields. An instance is
 * tied to one fragment and can be unbound only once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerTabInfoAttendClubOption1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks that the bindings were
   * already released.
   */
  private ContainerTabInfoAttendClubOption1 target;

  @UiThread
  public ContainerTabInfoAttendClubOption1_ViewBinding(ContainerTabInfoAttendClubOption1 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another class. The quoted field name is used in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", CircleImageView.class);
    target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
    target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
    target.iv_item_2 = Utils.findRequiredViewAsType(source, R.id.iv_item_2, "field 'iv_item_2'", CircleImageView.class);
    target.tv_title_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_2, "field 'tv_title_item_2'", TextView.class);
    target.tv_value_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_2, "field 'tv_value_item_2'", TextView.class);
    target.container_option1 = Utils.findRequiredViewAsType(source, R.id.container_option1, "field 'container_option1'", LinearLayout.class);
    target.container_option2 = Utils.findRequiredViewAsType(source, R.id.container_option2, "field 'container_option2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTabInfoAttendClubOption1 target = this.target;
    // A second call to unbind fails here with IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as released before the fields are nulled.
    this.target = null;

    // Nulling the fields drops the fragment's references to its views. The fragment must not use
    // these fields after unbind.
    target.tv_title = null;
    target.tv_subtitle = null;
    target.iv_item_1 = null;
    target.tv_title_item_1 = null;
    target.tv_value_item_1 = null;
    target.iv_item_2 = null;
    target.tv_title_item_2 = null;
    target.tv_value_item_2 = null;
    target.container_option1 = null;
    target.container_option2 = null;
  }
}
