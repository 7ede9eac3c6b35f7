/*
 * Fills this fragment's four view fields from the inflated layout, matching each by id and class,
 * and nulls them on unbind. Each instance serves one fragment and can be unbound once; a later
 * call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ContainerTabInfoAttendClubOption3_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind call is detected.
   */
  private ContainerTabInfoAttendClubOption3 target;

  @UiThread
  public ContainerTabInfoAttendClubOption3_ViewBinding(ContainerTabInfoAttendClubOption3 target,
      View source) {
    this.target = target;

    // Throws when an id is absent or the view is of another class, naming the field in the
    // message.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_valuePoints = Utils.findRequiredViewAsType(source, R.id.tv_valuePoints, "field 'tv_valuePoints'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTabInfoAttendClubOption3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance is marked as unbound first.
    this.target = null;

    // The fragment must not touch these view fields after unbind.
    target.iv_header = null;
    target.tv_valuePoints = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
