/*
 * Lists the rankings handed over in the "ListaRanking" extra in an expandable list; this screen
 * makes no network call of its own. onCreate logs an analytics event and styles the toolbar and
 * title. populateRankings then copies each entry into two parallel lists, and RankingAdapter
 * receives both together. onDestroy asks that adapter to cancel its tasks, which happens only if
 * populateRankings got as far as creating it.
 */
package com.Zaltalin.TgApp.Premios.Ranking;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Premios.Model_ArrayRanking_WS;
import com.Zaltalin.TgApp.RankingAdapter;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ListadoRanking extends TgBaseActivity {

    private Typeface typeface;
    private TextView titleTextView;
    private ExpandableListView listView;

    // Variables and structures
    private ArrayList<Model_ArrayRanking_WS> rankings, intentRankings;

    /**
     * Raw list holding the second set of copies; it starts equal to rankings, and both go to the
     * adapter.
     */
    private ArrayList rankingsCopy;

    private RankingAdapter expandableAdapter;
    private Context context;

    /**
     * Scratch values filled from each item's getters in populateRankings and passed on by
     * position, so the getter each one is read from decides what it holds.
     */
    private String rankingId, rankingName, rankingTitle,
            startDay, startMonth, startYear,
            endDay, endMonth, endYear;
    private String teamName, teamId, teamPoints;
    private String playerName, playerId, playerPoints, position, points;
    private String photo, badge;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_activity_listado_ranking);

        // Tracker - control analytics
        ClassApplication.getInstance().logEvent("View_Logros_PremiosPorRanking", null);

        context = getApplicationContext();
        // Created outside the try, so an exception here is not caught by it; bindViews applies
        // this typeface to the title.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        try {
            ButterKnife.bind(this, this);
            setupToolbar();
            bindViews();
            rankings = new ArrayList<>();
            rankingsCopy = new ArrayList();

            // If the extra is absent, populateRankings throws on the null list and logs the
            // exception, leaving the list view without an adapter.
            intentRankings = (ArrayList) getIntent().getParcelableArrayListExtra("ListaRanking");

            populateRankings(intentRankings);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onDestroy() {

        // Null when populateRankings failed before creating the adapter.
        if (expandableAdapter != null) {
            expandableAdapter.cancelTasks();
        }

        super.onDestroy();
    }

    private void setupToolbar() {

        TextView title = toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(ListadoRanking.this, title);
        title.setText(getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void bindViews() {

        titleTextView = findViewById(R.id.txt_titulo_list_ranking);
        titleTextView.setTypeface(typeface, Typeface.ITALIC);
        listView = findViewById(R.id.list_ranking);

    } // bindViews

    // Populate list for ListView
    private void populateRankings(ArrayList<Model_ArrayRanking_WS> modelArrayLogrosCategoriaWS) {

        Model_ArrayRanking_WS itemTmp;

        try {
            // Clean before assigning new rankings
            rankings.clear();
            rankingsCopy.clear();
            for (int i = 0; i < modelArrayLogrosCategoriaWS.size(); i++) {
                itemTmp = modelArrayLogrosCategoriaWS.get(i);

                rankingId = itemTmp.getId();
                rankingName = itemTmp.getInscritos();
                rankingTitle = itemTmp.getTitulo();

                startDay = itemTmp.getIdRanking();
                startMonth = itemTmp.getInscrito();
                startYear = itemTmp.getDescripcion();

                endDay = itemTmp.getMI();
                endMonth = itemTmp.getYI();
                endYear = itemTmp.getMF();

                teamName = itemTmp.getYF();
                teamId = itemTmp.getDI();
                teamPoints = itemTmp.getDF();

                playerName = itemTmp.getRutaFoto();
                playerId = itemTmp.getNSociosPremiados();
                playerPoints = itemTmp.getLogroConseguido();

                position = itemTmp.getCodigo();
                points = itemTmp.getEquipo();
                photo = itemTmp.getColor();
                badge = itemTmp.getPuedeSuscribir();

                rankings.add(new Model_ArrayRanking_WS(rankingId, rankingName, rankingTitle,
                        startDay, startMonth, startYear,
                        endDay, endMonth, endYear,
                        teamName, teamId, teamPoints,
                        playerName, playerId, playerPoints,
                        position, points, photo, badge));
                rankingsCopy.add(new Model_ArrayRanking_WS(rankingId, rankingName, rankingTitle,
                        startDay, startMonth, startYear,
                        endDay, endMonth, endYear,
                        teamName, teamId, teamPoints,
                        playerName, playerId, playerPoints,
                        position, points, photo, badge));
            }
            expandableAdapter = new RankingAdapter(ListadoRanking.this, rankings, rankingsCopy);
            listView.setAdapter(expandableAdapter);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    } // populateRankings

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes with the right_in/right_out animation, as the ranking detail
        // screen does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
