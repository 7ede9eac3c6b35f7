/*
 * Binds NotificationFragment's five view fields, the progress bar, the list, the empty-state image
 * and the two empty-state texts, to the views with matching ids in the inflated layout, and clears
 * them on unbind. Each lookup uses findRequiredViewAsType, so binding fails if a view is missing
 * or has another type.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class NotificationFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind and is null afterwards.
     */
    private NotificationFragment target;

    @UiThread
    public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
        this.target = target;

        target.progressBar_CargaDatos_Notificaciones = Utils.findRequiredViewAsType(source, R.id.progressBar_CargaDatos_Notificaciones, "field 'progressBar_CargaDatos_Notificaciones'", ProgressBar.class);
        target.list_Notificaciones = Utils.findRequiredViewAsType(source, R.id.list_Notificaciones, "field 'list_Notificaciones'", ListView.class);
        target.img_bandera_msg_sin_datos = Utils.findRequiredViewAsType(source, R.id.img_bandera_msg_sin_datos, "field 'img_bandera_msg_sin_datos'", ImageView.class);
        target.txt_msg_sin_datos_titulo = Utils.findRequiredViewAsType(source, R.id.txt_msg_sin_datos_titulo, "field 'txt_msg_sin_datos_titulo'", TextView.class);
        target.txt_msg_sin_datos_subtitulo = Utils.findRequiredViewAsType(source, R.id.txt_msg_sin_datos_subtitulo, "field 'txt_msg_sin_datos_subtitulo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationFragment target = this.target;
        // Guards against a second unbind, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, calls such as showLoading or showEmptyState on the fragment would meet null
        // views.
        target.progressBar_CargaDatos_Notificaciones = null;
        target.list_Notificaciones = null;
        target.img_bandera_msg_sin_datos = null;
        target.txt_msg_sin_datos_titulo = null;
        target.txt_msg_sin_datos_subtitulo = null;
    }
}
