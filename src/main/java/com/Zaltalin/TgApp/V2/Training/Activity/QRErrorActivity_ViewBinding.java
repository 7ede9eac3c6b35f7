/*
 * ButterKnife binder for QRErrorActivity: looks up the close icon, title, subtitle and continue
 * button in the source view, which is the decor view by default, and assigns them to the
 * activity's fields.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class QRErrorActivity_ViewBinding implements Unbinder {
  private QRErrorActivity target;

  @UiThread
  public QRErrorActivity_ViewBinding(QRErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRErrorActivity_ViewBinding(QRErrorActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has another type.
    target.iv_closeView = Utils.findRequiredViewAsType(source, R.id.iv_closeView, "field 'iv_closeView'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRErrorActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_closeView = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.btn_continue = null;
  }
}
