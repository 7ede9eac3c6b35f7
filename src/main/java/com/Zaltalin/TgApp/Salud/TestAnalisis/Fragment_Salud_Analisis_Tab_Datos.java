/*
 * Shows the data tab of the analysis screen. On each resume it reloads the test's title and
 * description from a stored text list and, for test number 1, the analysis dates saved by
 * FichaTestAnalisis, then lists the dates through DatesAdapter. Tapping a date opens
 * FichaDetalleAnalisis with that one date in a list, plus the test number and title. The test
 * number and title come from FichaTestAnalisis's static fields, so the activity must set them
 * first.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Salud.Model_ArrayAnalisis_WS;
import com.Zaltalin.TgApp.Salud.Model_ListadoFechas;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.DatesAdapter;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Salud_Analisis_Tab_Datos extends Fragment {

    /**
     * Static and reused for every click; it is cleared before each add, so it holds one date when
     * sent.
     */
    public static ArrayList selectedDates;
    private Model_ListadoFechas selectedDate;
    private TextView titleView;
    private TextView descriptionView;
    private ListView listView;
    private ArrayList analisisData;
    private ArrayList<Model_ListadoFechas> fechas;
    private DatesAdapter adapter;
    private int testNumber;
    private String dateLabel;
    private String descripcion;
    private String titulo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_salud_tab_datos, container, false);
        titleView = (TextView) view.findViewById(R.id.txt_titulo_test);
        AppUtils.applyTradeGothic(getActivity(), titleView);
        descriptionView = (TextView) view.findViewById(R.id.txt_descripcion_test);
        AppUtils.applyTradeGothic(getActivity(), descriptionView);
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        listView = (ListView) view.findViewById(R.id.list_fechas);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // New lists on every resume keep entries from doubling when the user returns from the
            // detail screen.
            analisisData = new ArrayList<>();
            fechas = new ArrayList<>();
            selectedDates = new ArrayList<>();

            testNumber = FichaTestAnalisis.selectedTestNumber;

            SharedPreferences prefs = getActivity().getSharedPreferences("ListaTextosTest", Context.MODE_PRIVATE);
            String retrievedString = prefs.getString("TextosTest", "");

            //Obteniendo los textos guardados localmente y parseando el json...
            try {
                JSONArray textList = new JSONArray(retrievedString);
                loadTexts(textList, testNumber);
            } catch (JSONException e) {
                Log.e("tg-android", "Generic exception", e);
            }

            // Only test number 1 has dates; any other number, including the default 0, leaves the
            // list empty.
            switch (testNumber) {
                case 1:
                    SharedPreferences preferences = getActivity().getSharedPreferences("ListaTestAnalisis", Context.MODE_PRIVATE);
                    String retrievedString1 = preferences.getString("TestAnalisis", "");

                    // A parse failure here jumps to the outer catch, so the adapter and click
                    // listener are never set.
                    JSONArray results = new JSONArray(retrievedString1);
                    loadDates(results, testNumber);
                    break;
            }

            adapter = new DatesAdapter(getActivity(), fechas);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    try {
                        selectedDates.clear();

                        // The item is the fechas entry for the tapped row.
                        selectedDate = (Model_ListadoFechas) listView.getAdapter().getItem(position);

                        selectedDates.add(selectedDate);
                        Intent activityDetail = new Intent(getActivity(), FichaDetalleAnalisis.class);

                        activityDetail.putParcelableArrayListExtra("ObjFechaSelect", selectedDates);

                        // Always sends test number 1, the only case that fills the list.
                        activityDetail.putExtra("NumTestSeleccionado", 1);
                        activityDetail.putExtra("TituloTest", FichaTestAnalisis.testTitle);

                        startActivity(activityDetail);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    /**
     * Rebuilds each stored entry with Model_ArrayAnalisis_WS's JSON constructor and keeps it in
     * analisisData. It adds a row to fechas labelled day/month/year and numbered from 1, so the
     * third entry gets 3. A bad entry stops the loop and keeps the rows built so far.
     */
    private void loadDates(JSONArray results, int testNumber) {
        try {
            analisisData.clear();

            for (int i = 0; i < results.length(); i++) {
                JSONObject jsonObject = results.getJSONObject(i);
                Model_ArrayAnalisis_WS obj = new Model_ArrayAnalisis_WS(jsonObject);

                analisisData.add(obj);

                dateLabel = obj.getDay() + "/" + obj.getMonth() + "/" + obj.getYear();

                fechas.add(new Model_ListadoFechas(i + 1, dateLabel, obj, testNumber));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    /**
     * Scans every entry and, for test 1, overwrites the title and description each time, so the
     * last entry's values are shown; with three entries only the third is used. For other test
     * numbers nothing is assigned, and the views get whatever the fields held before.
     */
    private void loadTexts(JSONArray results, int testNumber) {
        try {
            for (int i = 0; i < results.length(); i++) {
                JSONObject jsonObject = results.getJSONObject(i);
                switch (testNumber) {
                    case 1:
                        descripcion = jsonObject.getString("analisisDescripcion");
                        titulo = jsonObject.getString("analisisTitulo");
                        break;
                }
            }
            descriptionView.setText(descripcion);
            titleView.setText(titulo);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

}
