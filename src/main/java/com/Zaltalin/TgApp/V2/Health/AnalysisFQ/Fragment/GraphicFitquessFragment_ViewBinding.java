/*
 * Fills the fragment's view fields from a root view and clears them again. The constructor looks
 * up each view by id and casts it to the field's type. unbind nulls the same fields and drops the
 * stored fragment, so a second unbind fails. ButterKnife.bind in the fragment's bindViews creates
 * this class.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.proyecto.mygofit.R;

public class GraphicFitquessFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the fields. It is null after unbind.
     */
    private GraphicFitquessFragment target;

    /**
     * Must be called on the main thread, where view lookups belong.
     */
    @UiThread
    public GraphicFitquessFragment_ViewBinding(GraphicFitquessFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from source or the view has another type. A layout missing any of these views
        // therefore fails at bind time, not on first use.
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.graph = Utils.findRequiredViewAsType(source, R.id.graph, "field 'graph'", LineChart.class);
        target.pg_sync = Utils.findRequiredViewAsType(source, R.id.pg_sync, "field 'pg_sync'", ProgressBar.class);
        target.tv_testFQLowerBodyStrength = Utils.findRequiredViewAsType(source, R.id.tv_testFQLowerBodyStrength, "field 'tv_testFQLowerBodyStrength'", TextView.class);
        target.tv_valueTestFQLowerBodyStrength = Utils.findRequiredViewAsType(source, R.id.tv_valueTestFQLowerBodyStrength, "field 'tv_valueTestFQLowerBodyStrength'", TextView.class);
        target.tv_testFQUpperBodyStrength = Utils.findRequiredViewAsType(source, R.id.tv_testFQUpperBodyStrength, "field 'tv_testFQUpperBodyStrength'", TextView.class);
        target.tv_valueTestFQUpperBodyStrength = Utils.findRequiredViewAsType(source, R.id.tv_valueTestFQUpperBodyStrength, "field 'tv_valueTestFQUpperBodyStrength'", TextView.class);
        target.tv_testFQExplosiveLegPower = Utils.findRequiredViewAsType(source, R.id.tv_testFQExplosiveLegPower, "field 'tv_testFQExplosiveLegPower'", TextView.class);
        target.tv_valueTestFQExplosiveLegPower = Utils.findRequiredViewAsType(source, R.id.tv_valueTestFQExplosiveLegPower, "field 'tv_valueTestFQExplosiveLegPower'", TextView.class);
        target.tv_testFQMotorSensoryControl = Utils.findRequiredViewAsType(source, R.id.tv_testFQMotorSensoryControl, "field 'tv_testFQMotorSensoryControl'", TextView.class);
        target.tv_valueTestFQMotorSensoryControl = Utils.findRequiredViewAsType(source, R.id.tv_valueTestFQMotorSensoryControl, "field 'tv_valueTestFQMotorSensoryControl'", TextView.class);
        target.message_container = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'message_container'", RelativeLayout.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    }

    /**
     * A subclass that overrides unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        GraphicFitquessFragment target = this.target;
        // Target is read, checked and cleared before any field is touched, so a repeated unbind
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled here. Afterwards the fragment holds no views,
        // and a later use of one throws NullPointerException.
        target.view = null;
        target.toolbar_title = null;
        target.iv_back = null;
        target.graph = null;
        target.pg_sync = null;
        target.tv_testFQLowerBodyStrength = null;
        target.tv_valueTestFQLowerBodyStrength = null;
        target.tv_testFQUpperBodyStrength = null;
        target.tv_valueTestFQUpperBodyStrength = null;
        target.tv_testFQExplosiveLegPower = null;
        target.tv_valueTestFQExplosiveLegPower = null;
        target.tv_testFQMotorSensoryControl = null;
        target.tv_valueTestFQMotorSensoryControl = null;
        target.message_container = null;
        target.tv_message = null;
    }
}
