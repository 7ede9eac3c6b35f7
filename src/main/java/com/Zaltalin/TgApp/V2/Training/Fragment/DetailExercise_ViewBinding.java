/*
 * Finds each view of a DetailExercise layout by id, casts it to the declared widget type and
 * stores it in the matching field of the target. unbind later sets every one of those fields back
 * to null. The constructor and unbind have to stay in step: a field that is assigned but never
 * cleared keeps its view reachable after unbind.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class DetailExercise_ViewBinding implements Unbinder {
  /**
   * This field is held only from construction until the first unbind; unbind treats null here as a
   * sign that it was already called.
   */
  private DetailExercise target;

  /**
   * source must contain every id below at once. findRequiredViewAsType throws
   * IllegalStateException naming the field when a view is missing or has another widget type, so
   * one absent id fails the whole bind.
   */
  @UiThread
  public DetailExercise_ViewBinding(DetailExercise target, View source) {
    this.target = target;

    // Fields are filled in order, so if a later lookup throws, the fields assigned before it stay
    // set on the target even though this binding object is never returned.
    target.tv_titleExercise = Utils.findRequiredViewAsType(source, R.id.tv_titleExercise, "field 'tv_titleExercise'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_value1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tv_value1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_value2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tv_value2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_value3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tv_value3'", TextView.class);
    // The class passed here must match both the field's declared type and the widget tag in the
    // layout. Changing a LinearLayout to a RelativeLayout in the layout means changing all three.
    target.container_details = Utils.findRequiredViewAsType(source, R.id.container_details, "field 'container_details'", LinearLayout.class);
    target.container_footer = Utils.findRequiredViewAsType(source, R.id.container_footer, "field 'container_footer'", RelativeLayout.class);
    target.lv_editExercise = Utils.findRequiredViewAsType(source, R.id.lv_editExercise, "field 'lv_editExercise'", ListView.class);
    target.tv_titleLongClick = Utils.findRequiredViewAsType(source, R.id.tv_titleLongClick, "field 'tv_titleLongClick'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.ic_add = Utils.findRequiredViewAsType(source, R.id.ic_add, "field 'ic_add'", ImageView.class);
    target.iv_imgBackgroundListViewSeries = Utils.findRequiredViewAsType(source, R.id.iv_imgBackgroundListViewSeries, "field 'iv_imgBackgroundListViewSeries'", ImageView.class);
    target.container_legendListview = Utils.findRequiredViewAsType(source, R.id.container_legendListview, "field 'container_legendListview'", LinearLayout.class);
    target.lv_moreDetails = Utils.findRequiredViewAsType(source, R.id.lv_moreDetails, "field 'lv_moreDetails'", ListView.class);
    target.iv_bgChrono = Utils.findRequiredViewAsType(source, R.id.iv_bgChrono, "field 'iv_bgChrono'", ImageView.class);
    target.iv_bgChronoDark = Utils.findRequiredViewAsType(source, R.id.iv_bgChronoDark, "field 'iv_bgChronoDark'", ImageView.class);
    target.iv_bgCircleDark = Utils.findRequiredViewAsType(source, R.id.iv_bgCircleDark, "field 'iv_bgCircleDark'", ImageView.class);
    target.container_controlVideo = Utils.findRequiredViewAsType(source, R.id.container_controlVideo, "field 'container_controlVideo'", RelativeLayout.class);
    target.ic_pause = Utils.findRequiredViewAsType(source, R.id.ic_pause, "field 'ic_pause'", ImageView.class);
    target.ic_play = Utils.findRequiredViewAsType(source, R.id.ic_play, "field 'ic_play'", ImageView.class);
    // Both container_type1 and container_type2, and the TextViews bound after each, are required
    // together; the layout cannot leave out either group.
    target.container_type1 = Utils.findRequiredViewAsType(source, R.id.container_type1, "field 'container_type1'", RelativeLayout.class);
    target.tv_chronoDuration = Utils.findRequiredViewAsType(source, R.id.tv_chronoDuration, "field 'tv_chronoDuration'", TextView.class);
    target.container_type2 = Utils.findRequiredViewAsType(source, R.id.container_type2, "field 'container_type2'", RelativeLayout.class);
    target.tv_valueChrono1 = Utils.findRequiredViewAsType(source, R.id.tv_valueChrono1, "field 'tv_valueChrono1'", TextView.class);
    target.tv_separadorXChrono = Utils.findRequiredViewAsType(source, R.id.tv_separadorXChrono, "field 'tv_separadorXChrono'", TextView.class);
    target.tv_valueChrono2 = Utils.findRequiredViewAsType(source, R.id.tv_valueChrono2, "field 'tv_valueChrono2'", TextView.class);
    target.container_btnObservations = Utils.findRequiredViewAsType(source, R.id.container_btnObservations, "field 'container_btnObservations'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied and cleared first, so a second call throws IllegalStateException
    // before it touches any field.
    DetailExercise target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the destroyed view tree is no longer held through the target,
    // and a later use fails with a NullPointerException instead of acting on an old view.
    target.tv_titleExercise = null;
    target.tv_title1 = null;
    target.tv_value1 = null;
    target.tv_title2 = null;
    target.tv_value2 = null;
    target.tv_title3 = null;
    target.tv_value3 = null;
    target.container_details = null;
    target.container_footer = null;
    target.lv_editExercise = null;
    target.tv_titleLongClick = null;
    target.tv_add = null;
    target.ic_add = null;
    target.iv_imgBackgroundListViewSeries = null;
    target.container_legendListview = null;
    target.lv_moreDetails = null;
    target.iv_bgChrono = null;
    target.iv_bgChronoDark = null;
    target.iv_bgCircleDark = null;
    target.container_controlVideo = null;
    target.ic_pause = null;
    target.ic_play = null;
    target.container_type1 = null;
    target.tv_chronoDuration = null;
    target.container_type2 = null;
    target.tv_valueChrono1 = null;
    target.tv_separadorXChrono = null;
    target.tv_valueChrono2 = null;
    target.container_btnObservations = null;
  }
}
