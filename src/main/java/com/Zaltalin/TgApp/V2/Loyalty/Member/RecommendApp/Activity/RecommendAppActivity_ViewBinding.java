/*
 * ButterKnife view binding for RecommendAppActivity. The one-argument constructor uses the
 * activity window's decor view as the search root and passes it to the two-argument one. That
 * constructor finds each of the eleven annotated views by id and assigns it to the activity. Each
 * lookup is required and throws if the id is absent, and all but one also check the view's class.
 * unbind sets all eleven fields and the target to null. Calling unbind a second time throws
 * IllegalStateException, because the target is already gone.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class RecommendAppActivity_ViewBinding implements Unbinder
{
    private RecommendAppActivity target;

    @UiThread
    public RecommendAppActivity_ViewBinding(RecommendAppActivity target)
    {
        // The decor view contains the whole content set by setContentView, so bind must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendAppActivity_ViewBinding(RecommendAppActivity target, View source)
    {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The only field looked up without a type check, since it is declared as a plain View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        target.iv_reader_qr = Utils.findRequiredViewAsType(source, R.id.iv_reader_qr, "field 'iv_reader_qr'", ImageView.class);
        target.tv_chrono_title = Utils.findRequiredViewAsType(source, R.id.tv_chrono_title, "field 'tv_chrono_title'", TextView.class);
        target.tv_chrono = Utils.findRequiredViewAsType(source, R.id.tv_chrono, "field 'tv_chrono'", TextView.class);
        target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
        target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
        target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RecommendAppActivity target = this.target;
        // The null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.view = null;
        target.iv_logo = null;
        target.tv_title = null;
        target.tv_subtitle = null;
        target.iv_reader_qr = null;
        target.tv_chrono_title = null;
        target.tv_chrono = null;
        target.tv_question = null;
        target.tv_answer = null;
        target.pb_sync = null;
    }
}
