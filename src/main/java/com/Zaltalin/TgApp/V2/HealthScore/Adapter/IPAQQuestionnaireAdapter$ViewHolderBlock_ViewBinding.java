/*
 * Connects a block-question row view to an IPAQQuestionnaireAdapter.ViewHolderBlock. The
 * constructor looks up seven child views by id and stores them in the holder's fields, and unbind
 * clears those fields again. The constructor must run first. Unbind works only once, after which
 * the binding no longer holds a holder.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class IPAQQuestionnaireAdapter$ViewHolderBlock_ViewBinding
        implements Unbinder
{
    private IPAQQuestionnaireAdapter.ViewHolderBlock target;

    @UiThread
    public IPAQQuestionnaireAdapter$ViewHolderBlock_ViewBinding(IPAQQuestionnaireAdapter.ViewHolderBlock holder, View source)
    {
        // The holder is kept so that unbind can null the same fields later.
        this.target = holder;
        // Each lookup throws if the id is missing from source or the view is not of the stated
        // class; the quoted field name only labels that failure.
        holder.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
        holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        holder.seekbar_progress = Utils.findRequiredViewAsType(source, R.id.seekbar_progress, "field 'seekbar_progress'", SeekBar.class);
        holder.tv_value_min = Utils.findRequiredViewAsType(source, R.id.tv_value_min, "field 'tv_value_min'", TextView.class);
        holder.tv_value_max = Utils.findRequiredViewAsType(source, R.id.tv_value_max, "field 'tv_value_max'", TextView.class);
        holder.check_answer = Utils.findRequiredViewAsType(source, R.id.check_answer, "field 'check_answer'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IPAQQuestionnaireAdapter.ViewHolderBlock holder = this.target;
        // A null target means unbind has already run, so a second call throws instead of passing
        // silently.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        holder.tv_question = null;
        holder.tv_title = null;
        holder.tv_subtitle = null;
        holder.seekbar_progress = null;
        holder.tv_value_min = null;
        holder.tv_value_max = null;
        holder.check_answer = null;
    }
}
