/*
 * Lists the rewards from the ListadoRecompensa extra and opens a detail screen for the tapped one.
 * onResume reads the rewards and the ListadoHistoricoRecompensa history from the Intent. showList
 * hands the rewards to RewardsAdapter2 and sets the click handler, which routes by
 * getIdPremioPlantilla: template 30 gets only the reward, and template 31 gets the reward plus the
 * full history. The tapped item is wrapped in the shared selected list, so each detail screen
 * receives a one-element list.
 */
package com.Zaltalin.TgApp.Premios.Recompensa;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Premios.Model_ArrayRecompensa_WS;
import com.Zaltalin.TgApp.RewardsAdapter2;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ListadoRecompensa extends TgBaseActivity
{
    /**
     * ***********************************************************************************************
     * Variables
     * **********************************************************************************************
     */
    private Context appContext;

    private TextView txtTituloRecompensa;
    private ListView recompensaList;

    private RewardsAdapter2 rewardsAdapter;

    /**
     * The same list given to the adapter, so a click position indexes it directly.
     */
    private ArrayList recompensas;
    private ArrayList historico;
    /**
     * Reused on every click: cleared and refilled with the tapped reward, so the detail screen's
     * get(0) finds it.
     */
    private ArrayList selected;

    //Material
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * ***********************************************************************************************
     * Estados de la activity
     * **********************************************************************************************
     */

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_listado_recompensa);

        // The analytics event is sent outside the try, on every creation of the screen.
        ClassApplication.getInstance().trackEvent("View_Logros_Recompensas", null);

        try
        {
            appContext = this.getApplicationContext();
            ButterKnife.bind(this, this);

            // setupToolbar sets up the support toolbar here; setupActionBar is the unused action-bar
            // variant.
            setupToolbar();
            bindViews();

            // Placeholders until onResume replaces recompensas and historico with the Intent
            // lists.
            this.recompensas = new ArrayList<>();
            this.historico = new ArrayList<>();
            this.selected = new ArrayList<>();
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    private void setupActionBar()
    {
        TextView txtActionBarTitle = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        txtActionBarTitle.setTextColor(getResources().getColor(R.color.t_Cabecera));
        AppUtils.applyTradeGothic(appContext, txtActionBarTitle);

        String strBarTitle = getResources().getString(R.string.txt_cabecera_activity_listado_logros);
        getActionBar().setTitle(strBarTitle);

        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Same toolbar setup as the detail screen but with the txt_cabecera_activity_listado_logros
     * title; getSupportActionBar only returns the toolbar after setSupportActionBar.
     */
    public void setupToolbar()
    {
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");//ToolBar vacia para que solo salga el texto de la linea superior
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    private void bindViews()
    {
        try
        {
            this.txtTituloRecompensa = (TextView) findViewById(R.id.txt_titulo_list_recompensa);
            AppUtils.applyTradeGothic(appContext, txtTituloRecompensa);
            this.recompensaList = (ListView) findViewById(R.id.list_recompensa);

        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Creates a new adapter on every resume, replacing the previous one, and attaches the click
     * handler only if that succeeds.
     */
    private void showList(ArrayList lRecompensa)
    {
        try
        {
            this.rewardsAdapter = new RewardsAdapter2(this, lRecompensa);
            this.recompensaList.setAdapter(rewardsAdapter);
            setupItemClick();
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void setupItemClick()
    {
        this.recompensaList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3)
            {
                try
                {
                    selected.clear();
                    //Recuperamos el objeto del item pulsado
                    Model_ArrayRecompensa_WS model = (Model_ArrayRecompensa_WS) recompensas.get(pos);
                    selected.add(model);

                    // Only template ids 30 and 31 open a screen; any other id only updates
                    // selected, and a null id throws and is logged. Only template 31 also receives
                    // historico, under the ObjetoHistoricoRecompensa key its onResume reads.
                    if (model.getIdPremioPlantilla().equals("30"))
                    {
                        Intent oIntent = new Intent(ListadoRecompensa.this, FichaDetalleRecompensaId30.class);
                        oIntent.putParcelableArrayListExtra("ObjetoRecompensa", selected);
                        startActivity(oIntent);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                    else if (model.getIdPremioPlantilla().equals("31"))
                    {
                        Intent oIntent = new Intent(ListadoRecompensa.this, FichaDetalleRecompensaId31.class);
                        oIntent.putParcelableArrayListExtra("ObjetoRecompensa", selected);
                        oIntent.putParcelableArrayListExtra("ObjetoHistoricoRecompensa", historico);
                        startActivity(oIntent);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                }
                catch (Exception ex)
                {
                    Log.e("tg-android", "Generic exception", ex);
                }
            }
        });
    }


    /**
     * The up arrow closes with right_in/right_out, the reverse of the left_in/left_out used when a
     * detail screen opens.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            this.finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back finishes without the custom transition.
     */
    @Override
    public void onBackPressed()
    {

        try
        {
            this.finish();
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Reads the extras on every resume and rebuilds the adapter, so returning from a detail screen
     * shows the list from the same Intent again.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        try
        {
            this.recompensas = getIntent().getParcelableArrayListExtra("ListadoRecompensa");
            this.historico = getIntent().getParcelableArrayListExtra("ListadoHistoricoRecompensa");
            showList(recompensas);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
