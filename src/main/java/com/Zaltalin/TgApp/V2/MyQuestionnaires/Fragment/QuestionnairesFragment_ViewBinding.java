/*
 * Connects QuestionnairesFragment to its layout. The constructor looks up thirteen views by id in
 * the inflated root and writes them into the fragment's package-private fields, and unbind sets
 * those same thirteen fields back to null. ButterKnife.bind in the fragment creates this object,
 * and the fragment keeps it as its Unbinder.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionnairesFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind call.
     */
    private QuestionnairesFragment fragment;

    @UiThread
    public QuestionnairesFragment_ViewBinding(QuestionnairesFragment fragment, View source) {
        // Each lookup throws if the id is missing from source or the view has another type, so a
        // layout lacking any of these ids fails here, and the quoted field name goes into the
        // error message.
        this.fragment = fragment;

        fragment.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
        fragment.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", ScrollView.class);
        fragment.iv_user_background = Utils.findRequiredViewAsType(source, R.id.iv_user_background, "field 'iv_user_background'", ImageView.class);
        // The photo view is cast to CircleImageView, so the layout must use that class for
        // iv_user_photo.
        fragment.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
        fragment.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        fragment.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        fragment.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        fragment.container_questionnaries_answered = Utils.findRequiredViewAsType(source, R.id.container_questionnaries_answered, "field 'container_questionnaries_answered'", RelativeLayout.class);
        fragment.tv_questionnaries_answered = Utils.findRequiredViewAsType(source, R.id.tv_questionnaries_answered, "field 'tv_questionnaries_answered'", TextView.class);
        fragment.container_pending_questionnaries = Utils.findRequiredViewAsType(source, R.id.container_pending_questionnaries, "field 'container_pending_questionnaries'", RelativeLayout.class);
        fragment.tv_pending_questionnaries = Utils.findRequiredViewAsType(source, R.id.tv_pending_questionnaries, "field 'tv_pending_questionnaries'", TextView.class);
        fragment.container_optionsQuestionnaries = Utils.findRequiredViewAsType(source, R.id.container_optionsQuestionnaries, "field 'container_optionsQuestionnaries'", RelativeLayout.class);
        fragment.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionnairesFragment fragment = this.fragment;
        // A second unbind throws here because the first one already cleared the fragment
        // reference.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Nulling every field drops the fragment's hold on the destroyed view tree, and any later
        // use of these fields in the fragment would throw NullPointerException.
        fragment.pb_sync = null;
        fragment.sv_view = null;
        fragment.iv_user_background = null;
        fragment.iv_user_photo = null;
        fragment.tv_user_name = null;
        fragment.tv_title = null;
        fragment.tv_subtitle = null;
        fragment.container_questionnaries_answered = null;
        fragment.tv_questionnaries_answered = null;
        fragment.container_pending_questionnaries = null;
        fragment.tv_pending_questionnaries = null;
        fragment.container_optionsQuestionnaries = null;
        fragment.tv_noData = null;
    }
}
