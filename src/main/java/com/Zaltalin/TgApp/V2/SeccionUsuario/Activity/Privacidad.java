/*
 * Shows one text under a toolbar, read from shared preferences when the screen is created, with
 * the up arrow as its only action.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

/**
 * Privacy policy: the data-protection text the login stored for the member's centre, or the
 * general terms when the centre sent none.
 */
public class Privacidad extends TgBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacidad);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.txt_item_list_tab_configuracion_titulo_3);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A key that was never stored gives the empty default, so an absent text and an empty one
        // both fall back to terminos_condiciones.
        String text = getSharedPreferences("InfoLopd", Context.MODE_PRIVATE).getString("lopd", "");
        ((TextView) findViewById(R.id.tv_privacy)).setText(TextUtils.isEmpty(text) ? getString(R.string.terminos_condiciones) : text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // The transition is set right after finish so it applies to this activity's closing.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
