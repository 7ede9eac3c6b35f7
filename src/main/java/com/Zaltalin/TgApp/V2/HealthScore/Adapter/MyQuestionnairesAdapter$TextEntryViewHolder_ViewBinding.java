/*
 * Binds a TextEntryViewHolder's single text view and sends its clicks to the holder's onTextClick.
 * The same view is kept in clickView so that unbind can detach the listener after clearing the
 * field. A second unbind throws because target is already null.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class MyQuestionnairesAdapter$TextEntryViewHolder_ViewBinding implements Unbinder {
  private MyQuestionnairesAdapter.TextEntryViewHolder target;

  private View clickView;

  @UiThread
  public MyQuestionnairesAdapter$TextEntryViewHolder_ViewBinding(final MyQuestionnairesAdapter.TextEntryViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'onTextClick'");
    target.tv_text = Utils.castView(view, R.id.tv_text, "field 'tv_text'", TextView.class);
    clickView = view;
    // The debouncing listener drops taps that arrive before the main thread has finished with the
    // previous one, so a rapid double tap calls onTextClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionnairesAdapter.TextEntryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
