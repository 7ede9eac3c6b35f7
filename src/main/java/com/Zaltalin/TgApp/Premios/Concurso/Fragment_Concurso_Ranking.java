/*
 * Shows the contest ranking as page 1 of the ranking screen's pager. onCreateView inflates the
 * layout, fills the header from the static contest fields of Activity_Concurso_Ver_Ranking, and
 * lists a rebuilt copy of each entry of its static rankingItems through a ContestRankingAdapter.
 * Those statics must be filled before the view is created; the activity makes sure of this by
 * building the pager only after a successful load.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import android.util.Log;
import android.view.View;

import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

public class Fragment_Concurso_Ranking extends android.support.v4.app.Fragment {

    private com.Zaltalin.TgApp.ContestRankingAdapter rankingAdapter;
    private android.view.View rootView;
    private android.widget.TextView titleView;
    private android.widget.TextView rankingTitleView;
    private android.widget.TextView dateView;
    private android.widget.ListView rankingList;
    /**
     * This is the fragment's own list passed to the adapter. It is recreated in each onCreateView,
     * so a rebuilt view starts empty and does not add to the previous entries.
     */
    private java.util.ArrayList rankingItems;
    private String rankingName;
    private String rankingTeam;
    private String rankingPoints;
    private String rankingPosition;
    private String rankingDetail;
    private String rankingCount;
    private String rankingExtra;


    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override

    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {


        this.rootView = inflater.inflate(R.layout.fragment_tab_concurso_ranking, container, false);

        try {

            rankingItems = new java.util.ArrayList();

            bindViews();

            // Reads the activity's static list, not this fragment's field of the same name.
            fillList(Activity_Concurso_Ver_Ranking.rankingItems);


        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

        } //fin catch

        return this.rootView;

    }

    private void bindViews() {


        try {

            //Titulo del concurso --------------------------------------------------------------------------------
            titleView = (android.widget.TextView) rootView.findViewById(R.id.txt_titulo_concurso);
            AppUtils.applyTradeGothic(this.getActivity(), titleView);
            titleView.setText(Activity_Concurso_Ver_Ranking.contestTitle.toUpperCase());

            //Titulo del Ranking --------------------------------------------------------------------------------
            rankingTitleView = (android.widget.TextView) rootView.findViewById(R.id.txt_ranking);
            AppUtils.applyTradeGothic(this.getActivity(), rankingTitleView);

            //Fecha del Ranking --------------------------------------------------------------------------------
            dateView = (android.widget.TextView) rootView.findViewById(R.id.txt_fecha_ranking);
            AppUtils.applyTradeGothic(this.getActivity(), dateView);
            // Uses the same header line as the trials page: three statics joined with " - ", where
            // a null field appears as "null".
            String eventDate = Activity_Concurso_Ver_Ranking.contestPrizeName + " - " + Activity_Concurso_Ver_Ranking.contestCenter + " - " + Activity_Concurso_Ver_Ranking.contestLimit;

            dateView.setText(eventDate);


            //El control principal(la lista) --------------------------------------------------------------------------------
            rankingList = (android.widget.ListView) rootView.findViewById(R.id.list_ranking);

        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

        } //fin catch

    }


    /**
     * Rebuilds each Model_ArrayRankingConcurso_WS from its seven getter values, in the order they
     * were read, and adds it to this fragment's list before attaching the adapter. The parameter
     * shadows the field, so this.rankingItems is the destination. An empty source gives an empty
     * list view.
     */
    private void fillList(java.util.ArrayList rankingItems) {

        Model_ArrayRankingConcurso_WS rankingArray;

        for (int index = 0; index < rankingItems.size(); index++) {

            rankingArray = (Model_ArrayRankingConcurso_WS) rankingItems.get(index);

            this.rankingName = rankingArray.getSocio();
            this.rankingTeam = rankingArray.getIdSocio();
            this.rankingPoints = rankingArray.getPuntuacion();
            this.rankingPosition = rankingArray.getIndice();
            this.rankingCount = rankingArray.getNombreEquipo();
            this.rankingDetail = rankingArray.getColor();
            this.rankingExtra = rankingArray.getMiEquipo();

            this.rankingItems.add(new Model_ArrayRankingConcurso_WS(
                            this.rankingName,
                            this.rankingTeam,
                            this.rankingPoints,
                            this.rankingPosition,
                            this.rankingCount,
                            this.rankingDetail,
                            this.rankingExtra
                    )
            );

        } //fin for

        rankingAdapter = new com.Zaltalin.TgApp.ContestRankingAdapter(this.getActivity(), this.rankingItems);
        this.rankingList.setAdapter(rankingAdapter);

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
