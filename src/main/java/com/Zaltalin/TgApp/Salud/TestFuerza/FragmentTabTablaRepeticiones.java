/*
 * Shows the repetitions page of the strength-test pager. It builds the same kind of table as the
 * weight page, with its own title string, a "REPETICIONES" header and a RepeticionesTableAdapter
 * on list_tabla_rep. The data also comes from the tablaRepeticion JSON of the first entry in
 * FichaTestFuerza.selectedGroups. Calls run in the order onCreateView, initViews, loadTable,
 * fillRows, setupAdapter, and each one catches and logs its own failure.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.EnabledItem;
import com.Zaltalin.TgApp.DisabledQuadItem;
import com.Zaltalin.TgApp.RepeticionesTableAdapter;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentTabTablaRepeticiones extends Fragment
{

    private TextView titleView;
    /**
     * Header EnabledItem at position 0, then one DisabledQuadItem for each object in the JSON
     * array.
     */
    private ArrayList rows;
    private ListView listView;
    private RepeticionesTableAdapter adapter;
    private View rootView;
    /**
     * Hold only the most recently parsed object's values; each loop pass overwrites them.
     */
    private String pesoRepeticion;
    private String repeticion;
    private String pesoRM;
    private String progreso;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView =  inflater.inflate(R.layout.fragment_test_fuerza_tab_tabla_repeticiones, container, false);

        try {
            // A new list per view creation, so rows are not carried over when the pager recreates
            // this page's view.
            rows = new ArrayList<>();
            initViews();
            // Needs the activity to have set selectedGroups first. If it is null or empty,
            // loadTable's catch logs the exception and the list stays without an adapter.
            loadTable(FichaTestFuerza.selectedGroups);
        } catch (Exception e) {
            Log.e( "tg-android", "Generic exception", e );
        }

        return rootView;
    }

    private void initViews()
    {
        try {
            titleView = (TextView) rootView.findViewById(R.id.txt_cabecera);
            AppUtils.applyTradeGothic(getActivity(), titleView);
            String txt_tabla_rep = getResources().getString(R.string.txt_test_fuerza_rep);
            titleView.setText(txt_tabla_rep.toUpperCase());
            listView = (ListView) rootView.findViewById(R.id.list_tabla_rep);
        } catch (Exception e) {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    private void loadTable(ArrayList selectedGroups)
    {
        try {
            JSONArray jsonArray;
            // Reads the same tablaRepeticion field as the weight page, from only element 0. A
            // string that is not a JSON array makes the JSONArray constructor throw, which is
            // logged here.
            String tabla = ((Model_TestFuerza) selectedGroups.get(0)).getTablaRepeticion();
            jsonArray = new JSONArray(tabla);
            fillRows(jsonArray);
        } catch (Exception e) {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    private void fillRows(JSONArray jsonArray)
    {
        try {
            // Emptied first so that a second call rebuilds the table rather than duplicating it.
            rows.clear();

            String repeticionH = "REPETICIONES", pesoRepeticionH = "PESO";

            /********** ADD HEADER **********/
            rows.add(new EnabledItem(repeticionH, pesoRepeticionH));

            /********** ADD ITEM **********/
            for (int i = 0; i < jsonArray.length(); i++) {
                // Any object missing one of the four keys throws JSONException, which stops the
                // loop before setupAdapter runs. For example, if object 2 of 5 lacks "pesoRM", no
                // adapter is set at all.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                progreso = jsonObject.getString("progreso");
                pesoRM = jsonObject.getString("pesoRM");
                repeticion = jsonObject.getString("repeticion");
                pesoRepeticion = jsonObject.getString("pesoRepeticion");

                DisabledQuadItem disabledQuadItem = new DisabledQuadItem(progreso, pesoRM, repeticion, pesoRepeticion);
                rows.add(disabledQuadItem);
            }
            setupAdapter(rows);
        } catch (Exception e) {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    private void setupAdapter(ArrayList rows)
    {
        try {
            // getActivity() is non-null here because this runs from onCreateView while the
            // fragment is attached.
            adapter = new RepeticionesTableAdapter(getActivity(), rows);
            listView.setAdapter(adapter);

        } catch (Exception e) {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

}
