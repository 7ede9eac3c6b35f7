/*
 * Connects a section header row view to an IPAQQuestionnaireAdapter.ViewHolderSection. It finds
 * the user name, photo, title and subtitle views by id and stores them in the holder, then clears
 * those fields on unbind. Unbinding a second time throws because the stored holder is already
 * null.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IPAQQuestionnaireAdapter$ViewHolderSection_ViewBinding
        implements Unbinder
{
    private IPAQQuestionnaireAdapter.ViewHolderSection target;

    @UiThread
    public IPAQQuestionnaireAdapter$ViewHolderSection_ViewBinding(IPAQQuestionnaireAdapter.ViewHolderSection holder, View source)
    {
        this.target = holder;
        // Each required lookup throws if the id is missing or the view has another type, so the
        // header layout must contain all four ids.
        holder.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        holder.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
        holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IPAQQuestionnaireAdapter.ViewHolderSection holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes the null check above reject a repeat
        // call.
        this.target = null;

        holder.tv_user_name = null;
        holder.iv_user_photo = null;
        holder.tv_title = null;
        holder.tv_subtitle = null;
    }
}
