/*
 * Connects the queries fragment's fields to views in an inflated layout and later disconnects
 * them. The constructor looks up each required id in the source view and stores the view cast to
 * the field's type. unbind clears both the target and those fields and works only once.
 */
package com.Zaltalin.TgApp.V2.Queries.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class QueriesFragment_ViewBinding implements Unbinder {
  private QueriesFragment target;

  @UiThread
  public QueriesFragment_ViewBinding(QueriesFragment target, View source) {
    this.target = target;

    // A required view that is missing or of another type makes the lookup fail, so the fragment
    // cannot be bound to a layout without these ids.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.btn_queries = Utils.findRequiredViewAsType(source, R.id.btn_queries, "field 'btn_queries'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueriesFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.tv_title = null;
    target.btn_queries = null;
  }
}
