/*
 * Binds the list and progress bar fields of NewsFragment to views found by id in the given root,
 * and sets them to null in unbind. Lookups are required, so a missing id or a wrong view type
 * throws, and a second unbind throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.News.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    @UiThread
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        target.lv_news = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lv_news'", ListView.class);
        target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_news = null;
        target.pb_sync = null;
    }
}
