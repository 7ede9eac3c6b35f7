/*
 * Connects ChatFragment's tab layout, pager and progress container fields to the views with
 * matching ids in the inflated layout, and clears them again on unbind. Each lookup uses
 * findRequiredViewAsType, which fails when an id is absent or the view has another type, so all
 * three fields are non-null once the constructor returns.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.proyecto.mygofit.R;

public class ChatFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null marks the binding as cleared.
     */
    private ChatFragment target;

    @UiThread
    public ChatFragment_ViewBinding(ChatFragment target, View source) {
        this.target = target;

        target.customtablayout_chat = Utils.findRequiredViewAsType(source, R.id.customtablayout_chat, "field 'customtablayout_chat'", CustomTabLayout.class);
        target.viewpager_chat = Utils.findRequiredViewAsType(source, R.id.viewpager_chat, "field 'viewpager_chat'", ViewPager.class);
        target.progressContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_chat_progressbar_container, "field 'progressContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on ChatFragment's bound fields are null until it is bound again.
        target.customtablayout_chat = null;
        target.viewpager_chat = null;
        target.progressContainer = null;
    }
}
