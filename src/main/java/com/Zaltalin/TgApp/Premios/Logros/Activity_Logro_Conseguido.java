/*
 * Shows one achievement the member has already reached. onCreate sets up the toolbar with the
 * achievements header and a back arrow. It then takes the first item of the parcelable list extra
 * and fills the picture, title, date and description views from it. Pressing the home arrow closes
 * the screen with a slide-out animation.
 */
package com.Zaltalin.TgApp.Premios.Logros;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Premios.Model_ArrayLogros_WS;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * An achievement the member has reached ("ListaLogroSelect" extra, one achievement): its picture,
 * title, the date it was reached and its description.
 */
public class Activity_Logro_Conseguido extends TgBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_logro_conseguido);
        // The analytics event is sent with no parameters every time onCreate runs, so a recreated
        // activity, for example after rotation, logs it again.
        ClassApplication.getInstance().logEvent("View_Logros_LogroConseguido", null);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvTitle);
        tvTitle.setText(getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        // The built-in toolbar title is emptied so only the custom toolbar_title text shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Any failure is only logged: a missing extra (a null list), an empty list, an item of
        // another type or a null field. Views filled before the failure keep their values, and the
        // rest keep what the layout gives them.
        try {
            ArrayList<?> selected = getIntent().getParcelableArrayListExtra("ListaLogroSelect");
            Model_ArrayLogros_WS logro = (Model_ArrayLogros_WS) selected.get(0);
            ((SmartImageView) findViewById(R.id.img_foto_logro)).setImageUrl(logro.getRutaFoto());
            TextView title = (TextView) findViewById(R.id.txt_titulo_logro_conseguido);
            AppUtils.applyTradeGothic(this, title);
            title.setText(logro.getTitulo().toUpperCase());
            TextView date = (TextView) findViewById(R.id.txt_fecha_logro);
            AppUtils.applyTradeGothic(this, date);
            // The parts are joined with slashes exactly as the getters return them, with no
            // padding, so 5, 3 and 2017 give "5/3/2017".
            date.setText(logro.getDay() + "/" + logro.getMonth() + "/" + logro.getYear());
            TextView description = (TextView) findViewById(R.id.txt_descripcion_logro_conseguido);
            AppUtils.applyTradeGothic(this, description);
            description.setText(logro.getDescripcion());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Called after finish so the closing slide uses right_in and right_out instead of the
            // default transition.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
