/*
 * Shows the weight table page of the strength-test pager. onCreateView inflates the layout, then
 * initViews sets the title and finds the list. loadTable takes the JSON table string from the
 * first element of FichaTestFuerza.selectedGroups, and fillRows turns it into a header row plus
 * one row per JSON object. setupAdapter then gives the rows to a ReferralsListAdapter. Each step
 * catches and logs its own exceptions, so a failure leaves the list empty or unset while the
 * inflated view is still returned.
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
import com.Zaltalin.TgApp.ReferralsListAdapter;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentTabTablaPeso extends Fragment
{

    private TextView titleView;
    /**
     * Raw list of mixed types: index 0 is the EnabledItem header and each later index is a
     * DisabledQuadItem.
     */
    private ArrayList rows;
    private ListView listView;
    private ReferralsListAdapter adapter;
    private View rootView;
    /**
     * These four fields only hold the values of the last parsed row, because each loop pass
     * overwrites them.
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
        rootView = inflater.inflate(R.layout.fragment_test_fuerza_tab_tabla_peso, container, false);

        try {
            // A new list is made on each view creation, so a recreated view does not keep rows
            // from the previous one.
            rows = new ArrayList<>();
            initViews();
            // Reads the static field set by the activity's onCreate. A null or empty list throws
            // inside loadTable, which logs it and leaves the list without an adapter.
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
            String txt_tabla_peso = getResources().getString(R.string.txt_test_fuerza_peso);
            titleView.setText(txt_tabla_peso.toUpperCase());
            listView = (ListView) rootView.findViewById(R.id.list_tabla_peso);
        } catch (Exception e) {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    private void loadTable(ArrayList selectedGroups)
    {
        try {
            JSONArray jsonArray;
            // Only the first selected group is used. Its string must be a JSON array of objects,
            // each with the keys "progreso", "pesoRM", "repeticion" and "pesoRepeticion".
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
            // Clearing first means calling fillRows again replaces the rows instead of adding
            // more.
            rows.clear();

            String repeticionH = "%1RM", pesoRepeticionH = "PESO";

            /********** ADD HEADER **********/
            rows.add(new EnabledItem(repeticionH, pesoRepeticionH));

            /********** ADD ITEM **********/
            for (int i = 0; i < jsonArray.length(); i++) {
                // getString throws JSONException if a key is missing. That ends the loop before
                // setupAdapter, so nothing is shown. For example, an array of 3 complete objects
                // gives 4 rows: the header plus 3 items.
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
            // The adapter is built on the same list object that fillRows filled.
            adapter = new ReferralsListAdapter(getActivity(), rows);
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
