/*
 * Builds the toolbar, copies the contests from the intent into the list, and opens the ranking
 * screen with the tapped contest.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Premios.Model_ArrayConcurso_WS;
import com.Zaltalin.TgApp.PrizesAdapter;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Data.Item;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * The contests the member takes part in ("ListaConcurso" extra, from the awards menu); a contest
 * opens its ranking and trials.
 */
public class ListadoConcurso extends TgBaseActivity {

    private ListView listView;
    private ArrayList<Item> contests = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_listado_logros);
        // Runs on every creation of the screen, recreations included.
        ClassApplication.getInstance().logEvent("View_Logros_PremiosPorConcurso", null);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvTitle);
        // The title shows in the toolbar's own TextView in upper case; the default title is
        // emptied below so it does not show twice.
        tvTitle.setText(getResources().getString(R.string.txt_cabecera_mis_concursos).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is handled in onOptionsItemSelected.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView titleText = (TextView) findViewById(R.id.txt_titulo_list_logros);
        AppUtils.applyTradeGothic(this, titleText);
        titleText.setText(getResources().getString(R.string.txt_cabecera_mis_concursos));

        listView = (ListView) findViewById(R.id.list_logros);
        try {
            // A missing extra gives null and the loop throws; the catch logs it and the list stays
            // empty. An element of another type stops the copy there and keeps the ones before it.
            ArrayList<?> given = getIntent().getParcelableArrayListExtra("ListaConcurso");
            for (Object contest : given) {
                // Each element must be a Model_ArrayConcurso_WS, which the list stores as an Item.
                contests.add((Model_ArrayConcurso_WS) contest);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // The adapter reads this same list, so a row position indexes contests directly.
        listView.setAdapter(new PrizesAdapter(this, contests));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The one contest travels as a single-item list under "ListaItemSelect".
                ArrayList selected = new ArrayList();
                selected.add(contests.get(position));
                Intent intent = new Intent(ListadoConcurso.this, Activity_Concurso_Ver_Ranking.class);
                intent.putParcelableArrayListExtra("ListaItemSelect", selected);
                startActivity(intent);
                // Opens with the left animations; going back uses the right ones.
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen the same way back does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
