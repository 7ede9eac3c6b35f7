/*
 * Fills the fourteen view fields of an ExercisesRoutineAdapter.ViewHolderHeader from the inflated
 * workout summary header, and can clear them afterwards. ButterKnife.bind in the holder's
 * constructor reaches this class through the holder's binary name plus "_ViewBinding" and passes
 * in the holder and the header view. The private target field records whether the binding is still
 * live, so unbind works once and throws if called again.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ExercisesRoutineAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs.
     */
    private ExercisesRoutineAdapter.ViewHolderHeader target;

    /**
     * Each lookup searches source for the id, casts the view to the listed widget class and writes
     * it into the holder. If an id is absent or the type differs, the call throws and names the
     * field, so a header layout without any one of these ids cannot be bound.
     */
    @UiThread
    public ExercisesRoutineAdapter$ViewHolderHeader_ViewBinding(ExercisesRoutineAdapter.ViewHolderHeader target, View source) {
        this.target = target;

        target.container_headerFreeTraining = Utils.findRequiredViewAsType(source, R.id.container_headerFreeTraining, "field 'container_headerFreeTraining'", LinearLayout.class);
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tv_title_FreeTrainingHeader = Utils.findRequiredViewAsType(source, R.id.tv_title_FreeTrainingHeader, "field 'tv_title_FreeTrainingHeader'", TextView.class);
        target.tv_subtitle_FreeTrainingHeader = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_FreeTrainingHeader, "field 'tv_subtitle_FreeTrainingHeader'", TextView.class);
        target.tv_titleStaff = Utils.findRequiredViewAsType(source, R.id.tv_titleStaff, "field 'tv_titleStaff'", TextView.class);
        target.tv_subtitleStaff = Utils.findRequiredViewAsType(source, R.id.tv_subtitleStaff, "field 'tv_subtitleStaff'", TextView.class);
        target.iv_iconQR = Utils.findRequiredViewAsType(source, R.id.iv_iconQR, "field 'iv_iconQR'", ImageView.class);
        target.tv_titleSession = Utils.findRequiredViewAsType(source, R.id.tv_titleSession, "field 'tv_titleSession'", TextView.class);
        target.tv_sessionValue = Utils.findRequiredViewAsType(source, R.id.tv_sessionValue, "field 'tv_sessionValue'", TextView.class);
        target.tv_clockValue = Utils.findRequiredViewAsType(source, R.id.tv_clockValue, "field 'tv_clockValue'", TextView.class);
        target.tv_kcalValue = Utils.findRequiredViewAsType(source, R.id.tv_kcalValue, "field 'tv_kcalValue'", TextView.class);
        target.tv_pulseValue = Utils.findRequiredViewAsType(source, R.id.tv_pulseValue, "field 'tv_pulseValue'", TextView.class);
        target.tv_titleObjetive = Utils.findRequiredViewAsType(source, R.id.tv_titleObjetive, "field 'tv_titleObjetive'", TextView.class);
        target.tv_subtitleObjetive = Utils.findRequiredViewAsType(source, R.id.tv_subtitleObjetive, "field 'tv_subtitleObjetive'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before this.target is cleared, so the fields below can still be
        // reached.
        ExercisesRoutineAdapter.ViewHolderHeader target = this.target;
        // The "Bindings already cleared." exception is the only signal of a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the holder keeps no reference to the header's views.
        target.container_headerFreeTraining = null;
        target.iv_header = null;
        target.tv_title_FreeTrainingHeader = null;
        target.tv_subtitle_FreeTrainingHeader = null;
        target.tv_titleStaff = null;
        target.tv_subtitleStaff = null;
        target.iv_iconQR = null;
        target.tv_titleSession = null;
        target.tv_sessionValue = null;
        target.tv_clockValue = null;
        target.tv_kcalValue = null;
        target.tv_pulseValue = null;
        target.tv_titleObjetive = null;
        target.tv_subtitleObjetive = null;
    }
}
