/*
 * Fills the activity's annotated view fields with views looked up by id and clears them again. The
 * one-argument constructor searches the window's decor view, so it works only after
 * setContentView. Each lookup names its field so that a missing id or a wrong type can be
 * reported. unbind nulls every field and works only once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Training.Data.PointsOverlayView;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.proyecto.mygofit.R;

public class ScanQRRecommendAppActivity_ViewBinding implements Unbinder
{
  private ScanQRRecommendAppActivity target;

  @UiThread
  public ScanQRRecommendAppActivity_ViewBinding(ScanQRRecommendAppActivity target)
  {
    // The decor view holds the whole window, including the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRRecommendAppActivity_ViewBinding(ScanQRRecommendAppActivity target, View source)
  {
    this.target = target;

    // The generic view is looked up without a type check; the other four are checked against their
    // declared classes.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.tv_title_qr = Utils.findRequiredViewAsType(source, R.id.tv_title_qr, "field 'tv_title_qr'", TextView.class);
    target.qrdecoderview = Utils.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'qrdecoderview'", QRCodeReaderView.class);
    target.points_overlay_view = Utils.findRequiredViewAsType(source, R.id.points_overlay_view, "field 'points_overlay_view'", PointsOverlayView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ScanQRRecommendAppActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.iv_closeView = null;
    target.tv_title_qr = null;
    target.qrdecoderview = null;
    target.points_overlay_view = null;
  }
}
