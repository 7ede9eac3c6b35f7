/*
 * Shows the user's trials for the contest as page 0 of the ranking screen's pager. onCreateView
 * inflates the layout, fills the header from the static contest fields of
 * Activity_Concurso_Ver_Ranking, and lists a rebuilt copy of each entry of its static pruebasItems
 * through a ContestTrialsAdapter. Those statics must be set before the view is created; the
 * activity makes sure of this by building the pager only after a successful load.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import android.util.Log;
import android.view.View;

import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

public class Fragment_Concurso_Mis_Pruebas extends android.support.v4.app.Fragment {

    private android.widget.ListView pruebasList;
    private com.Zaltalin.TgApp.ContestTrialsAdapter pruebasAdapter;
    private android.widget.TextView titleView;
    private android.widget.TextView eventView;
    private android.widget.TextView dateView;
    private android.widget.TextView windowTypeView;
    private View rootView;
    private String pruebaId;
    private String pruebaName;
    private String pruebaDate;
    private String pruebaCenter;
    private String pruebaStart;
    private String pruebaEnd;
    private String pruebaStatus;
    private String pruebaResult;

    /**
     * This is the fragment's own list passed to the adapter. It is recreated in each onCreateView,
     * so a rebuilt view does not add to the previous entries.
     */
    private java.util.ArrayList pruebas;


    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override

    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {


        this.rootView = inflater.inflate(R.layout.fragment_tab_concurso_mis_pruebas, container, false);

        try {

            pruebas = new java.util.ArrayList();

            bindViews();

            fillList(Activity_Concurso_Ver_Ranking.pruebasItems);


        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

        } //cierre catch

        return this.rootView;

    }

    private void bindViews() {


        // All lookups share one try, so an exception skips every view after it, including the list
        // lookup.
        try {


            //Titulo del concurso --------------------------------------------------------------------------------
            titleView = (android.widget.TextView) rootView.findViewById(R.id.txt_titulo_concurso);
            AppUtils.applyTradeGothic(this.getActivity(), titleView);
            titleView.setText(Activity_Concurso_Ver_Ranking.contestTitle.toUpperCase());

            //Titulo del evento --------------------------------------------------------------------------------
            eventView = (android.widget.TextView) rootView.findViewById(R.id.txt_evento);
            AppUtils.applyTradeGothic(this.getActivity(), eventView);

            //Fecha del evento --------------------------------------------------------------------------------
            dateView = (android.widget.TextView) rootView.findViewById(R.id.txt_fecha_evento);
            AppUtils.applyTradeGothic(this.getActivity(), dateView);
            // The three statics are joined with " - ", giving for example "A - B - C". A null
            // field appears as "null".
            String eventDate = Activity_Concurso_Ver_Ranking.contestPrizeName + " - " + Activity_Concurso_Ver_Ranking.contestCenter + " - " + Activity_Concurso_Ver_Ranking.contestLimit;

            dateView.setText(eventDate);


            //Tipo de ventana --------------------------------------------------------------------------------
            windowTypeView = (android.widget.TextView) rootView.findViewById(R.id.txt_tipo_ventana);
            AppUtils.applyTradeGothic(this.getActivity(), windowTypeView);



            //El control principal(la lista de pruebas) --------------------------------------------------------------------------------
            pruebasList = (android.widget.ListView) rootView.findViewById(R.id.list_mis_pruebas);

        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

        } //fin catch

    }


    /**
     * Rebuilds each Model_ArrayPruebas_WS from its eight getter values, passing them in the order
     * they were read, and then attaches the adapter. bindViews must already have found the list
     * view. An empty source list produces an empty adapter.
     */
    private void fillList(java.util.ArrayList pruebasItems) {

        Model_ArrayPruebas_WS prueba;

        for (int index = 0; index < pruebasItems.size(); index++) {

            prueba = (Model_ArrayPruebas_WS) pruebasItems.get(index);

            this.pruebaId = prueba.getOrden();
            this.pruebaName = prueba.getIdSocio();
            this.pruebaDate = prueba.getPuntuacion();
            this.pruebaCenter = prueba.getValor();
            this.pruebaStart = prueba.getIdPrueba();
            this.pruebaEnd = prueba.getPrueba();
            this.pruebaStatus = prueba.getUnidad();
            this.pruebaResult = prueba.getEjerURL();

            pruebas.add(new Model_ArrayPruebas_WS(this.pruebaId, this.pruebaName, this.pruebaDate, this.pruebaCenter, this.pruebaStart, this.pruebaEnd, this.pruebaStatus, this.pruebaResult));

        } //fin for

        pruebasAdapter = new com.Zaltalin.TgApp.ContestTrialsAdapter(this.getActivity(), pruebas);

        this.pruebasList.setAdapter(pruebasAdapter);

    }


     @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
