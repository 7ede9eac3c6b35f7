/*
 * Binds the title and subtitle text views of an ExercisesRoutineAdapter.ViewHolderSection to a
 * section row; ButterKnife.bind reaches this class through the holder's binary name plus
 * "_ViewBinding". unbind clears both fields and throws if called a second time.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ExercisesRoutineAdapter$ViewHolderSection_ViewBinding implements Unbinder {
    private ExercisesRoutineAdapter.ViewHolderSection target;

    @UiThread
    public ExercisesRoutineAdapter$ViewHolderSection_ViewBinding(ExercisesRoutineAdapter.ViewHolderSection target, View source) {
        this.target = target;

        // Either lookup throws, naming the field, when the row lacks that id or the view there is
        // not a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExercisesRoutineAdapter.ViewHolderSection target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_subtitle = null;
    }
}
