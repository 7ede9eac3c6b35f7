/*
 * Binds the seven day TextViews of a DaysOfWeekSelector to the views found under a source view and
 * sends each one's clicks to the matching onDayNClick handler, so day 3's view calls onDay3Click.
 * The two-argument constructor does all the lookups and listener wiring; unbind undoes it. unbind
 * must follow construction and may run once only, since a second call throws
 * IllegalStateException. The viewDayN fields keep their own references so unbind can still reach
 * the views after it has nulled the target's fields.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class DaysOfWeekSelector_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null and then treats null as already cleared.
   */
  private DaysOfWeekSelector target;

  /**
   * Kept separately from target.tv_day_1 so unbind can remove this view's click listener after the
   * target's field is nulled.
   */
  private View viewDay1;

  private View viewDay2;

  private View viewDay3;

  private View viewDay4;

  private View viewDay5;

  private View viewDay6;

  private View viewDay7;

  @UiThread
  public DaysOfWeekSelector_ViewBinding(DaysOfWeekSelector target) {
    // Uses the selector itself as the root to search, for when the day views sit inside the
    // selector's own hierarchy.
    this(target, target);
  }

  @UiThread
  public DaysOfWeekSelector_ViewBinding(final DaysOfWeekSelector target, View source) {
    this.target = target;

    View view;
    // Throws if tv_day_1 is absent; the text names the field and the handler so the error shows
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_day_1, "field 'tv_day_1' and method 'onDay1Click'");
    // Fails with an error if the found view is not a TextView, before any listener is attached.
    target.tv_day_1 = Utils.castView(view, R.id.tv_day_1, "field 'tv_day_1'", TextView.class);
    viewDay1 = view;
    // A debouncing listener drops rapid repeated taps, so one quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, so the listener keeps the selector reachable until
        // unbind removes it.
        target.onDay1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_2, "field 'tv_day_2' and method 'onDay2Click'");
    target.tv_day_2 = Utils.castView(view, R.id.tv_day_2, "field 'tv_day_2'", TextView.class);
    viewDay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDay2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_3, "field 'tv_day_3' and method 'onDay3Click'");
    target.tv_day_3 = Utils.castView(view, R.id.tv_day_3, "field 'tv_day_3'", TextView.class);
    viewDay3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDay3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_4, "field 'tv_day_4' and method 'onDay4Click'");
    target.tv_day_4 = Utils.castView(view, R.id.tv_day_4, "field 'tv_day_4'", TextView.class);
    viewDay4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDay4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_5, "field 'tv_day_5' and method 'onDay5Click'");
    target.tv_day_5 = Utils.castView(view, R.id.tv_day_5, "field 'tv_day_5'", TextView.class);
    viewDay5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDay5Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_6, "field 'tv_day_6' and method 'onDay6Click'");
    target.tv_day_6 = Utils.castView(view, R.id.tv_day_6, "field 'tv_day_6'", TextView.class);
    viewDay6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDay6Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_7, "field 'tv_day_7' and method 'onDay7Click'");
    target.tv_day_7 = Utils.castView(view, R.id.tv_day_7, "field 'tv_day_7'", TextView.class);
    viewDay7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDay7Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysOfWeekSelector target = this.target;
    // Guards against a second unbind, which would otherwise set fields on a selector that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day_1 = null;
    target.tv_day_2 = null;
    target.tv_day_3 = null;
    target.tv_day_4 = null;
    target.tv_day_5 = null;
    target.tv_day_6 = null;
    target.tv_day_7 = null;

    // Detaching is required because each anonymous listener holds the selector; left attached, a
    // tap would still call onDay1Click after unbind.
    viewDay1.setOnClickListener(null);
    viewDay1 = null;
    viewDay2.setOnClickListener(null);
    viewDay2 = null;
    viewDay3.setOnClickListener(null);
    viewDay3 = null;
    viewDay4.setOnClickListener(null);
    viewDay4 = null;
    viewDay5.setOnClickListener(null);
    viewDay5 = null;
    viewDay6.setOnClickListener(null);
    viewDay6 = null;
    viewDay7.setOnClickListener(null);
    viewDay7 = null;
  }
}
