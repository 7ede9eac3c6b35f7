/*
 * Lists the muscle-group results of one saved test session and opens a detail screen for the
 * tapped row. onCreate reads the session records and a test type from the launching Intent, binds
 * the toolbar, and finds the title and list views. loadTests then picks a parser from the test
 * number stored on the first session record. Each parser turns that record's JSON string into
 * model rows and hands them to a show method, which installs the matching adapter and a click
 * listener. Both listeners share selectedList and refill it with only the tapped row before
 * passing it on as an Intent extra.
 */
package com.Zaltalin.TgApp.Salud;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.Zaltalin.TgApp.MuscleGroupAdapter;
import com.Zaltalin.TgApp.Salud.TestFuerza.FichaTestFuerza;
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_TestFuerza;
import com.Zaltalin.TgApp.Salud.TestMedicion.FichaDetalleGrafica_GrupoMuscular;
import com.Zaltalin.TgApp.Salud.TestMedicion.Model_TestMedicion;
import com.Zaltalin.TgApp.StrengthTestAdapter;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_FichaListadoGruposMusculares extends TgBaseActivity {

    private Context context;
    private Typeface typeface;

    private StrengthTestAdapter fuerzaAdapter;
    private MuscleGroupAdapter medicionAdapter;

    /**
     * Read from the Intent extra "NumTestSelecccionado", defaulting to 0. It only decides whether
     * selectedList is created; which list is shown follows the test number on the session record.
     */
    private int testType;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView titleView;
    private ListView listView;
    /**
     * Session records from the launching Intent; loadTests reads only the element at index 0.
     */
    private ArrayList selectedDates;
    /**
     * Reused by both click listeners as a one-element list for the next screen. onCreate creates
     * it only when testType is 5 or 6.
     */
    private ArrayList selectedList;
    /**
     * Rows built by the last parse; each parse call replaces it with a new list.
     */
    private ArrayList listadoGM_WS;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ficha_listado_grupos_musculares);
        // Every step below shares one catch, so a failure part-way, such as a missing view, is
        // logged and leaves the screen set up only as far as it got.
        try {

            context = getApplicationContext();
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

            selectedDates = getIntent().getParcelableArrayListExtra("ObjFechaSelect");
            testType = getIntent().getIntExtra("NumTestSelecccionado", 0);

            // Must come before setupToolbar, because the toolbar field is only filled by this
            // binding.
            ButterKnife.bind(this, this);

            setupToolbar();

            bindViews();

            if (testType == 6) {
                selectedList = new ArrayList();
            } else if (testType == 5) {
                selectedList = new ArrayList();
            }

            loadTests(selectedDates);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Must run before loadTests, which sets the adapter on listView.
     */
    private void bindViews() {

        titleView = (TextView) Activity_FichaListadoGruposMusculares.this.findViewById(R.id.txt_titulo_test);
        titleView.setTypeface(typeface, Typeface.ITALIC);
        String name = getResources().getString(R.string.txt_btn_grupos_musculares);
        // The title comes from a string resource and is upper-cased with the device's default
        // locale.
        titleView.setText(name.toUpperCase());

        listView = (ListView) Activity_FichaListadoGruposMusculares.this.findViewById(R.id.list_grupos_musculares);

    }

    private void setupActionBar() {

        // The platform action bar title has no public R id, so its view is looked up by name in
        // the "android" package at runtime.
        TextView tv = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        tv.setTextColor(getResources().getColor(R.color.t_Cabecera));
        AppUtils.applyTradeGothic(context, tv);

        String title = getResources().getString(R.string.txt_cabecera_salud);
        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void setupToolbar() {

        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tv);

        tv.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        tv.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Clearing the built-in title leaves the custom toolbar_title view as the only header
        // text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null; in that case the back indicator setup is skipped.
        if (null != actionBar) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    private void loadTests(ArrayList selectedDates) {

        try {

            // Only the first session record is used. An empty list throws here, and the catch
            // below just logs it, so the list view gets no adapter.
            Model_ListadoFechas fechaTest = (Model_ListadoFechas) selectedDates.get(0);
            int testNumber = fechaTest.getTestNumber();

            // A test number of 5 is read as Model_Mediciones data and 6 as Model_Fuerza data; any
            // other number shows nothing.
            if (testNumber == 5) {

                Model_Mediciones objTests = (Model_Mediciones) fechaTest.getData();
                // The session date is passed down so that every measurement row is stamped with
                // it.
                String fechaSelect = fechaTest.getDate();

                parseMedicionTests(objTests.getTest(), fechaSelect);

            } else if (testNumber == 6) {

                Model_Fuerza objTests = (Model_Fuerza) fechaTest.getData();

                parseFuerzaTests(objTests.getTest());

            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    private void parseMedicionTests(String objTests, String fechaSelect) {

        try {
            listadoGM_WS = new ArrayList();
            // Expects a JSON array string. A parse error or a bad element aborts the whole loop,
            // so showMedicionList is never reached and no partial list is shown.
            JSONArray jsonArray = new JSONArray(objTests);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each element is parsed into a full model and then copied into a new one that
                // holds only the group id, the getPerimetro value, the group name and the session
                // date.
                Model_TestMedicion tests = new Model_TestMedicion(jsonObject);

                listadoGM_WS.add(new Model_TestMedicion(tests.getIdGrupoMuscular(), tests
                        .getPerimetro(), tests.getGrupoMuscular(), fechaSelect));
            }

            showMedicionList(listadoGM_WS);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    private void parseFuerzaTests(String objTests) {
        try {
            listadoGM_WS = new ArrayList();
            // Same all-or-nothing rule as the measurement parser: one bad element leaves the list
            // empty.
            JSONArray jsonArray = new JSONArray(objTests);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Model_TestFuerza tests = new Model_TestFuerza(jsonObject);
                // The row is rebuilt from five fields of the parsed model: getPeso,
                // getTablaRepeticion, the group id, the group name and getRepeticiones.
                listadoGM_WS.add(new Model_TestFuerza(tests.getPeso(), tests
                        .getTablaRepeticion(), tests.getIdGrupoMuscular(), tests
                        .getGrupoMuscular(), tests.getRepeticiones()));
            }

            showFuerzaList(listadoGM_WS);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void showFuerzaList(ArrayList listaTests) {
        try {
            fuerzaAdapter = new StrengthTestAdapter(this, listaTests);
            listView.setAdapter(fuerzaAdapter);
            listView.setOnItemClickListener(new ListView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The shared list is emptied first, so the next screen always receives
                        // exactly one item. For example, tapping row 2 after row 0 sends only row
                        // 2.
                        selectedList.clear();
                        // Cast to Model_TestFuerza, the type parseFuerzaTests builds for this
                        // adapter.
                        Model_TestFuerza select = (Model_TestFuerza) listView.getAdapter().getItem(position);

                        selectedList.add(select);
                        Intent inten = new Intent(Activity_FichaListadoGruposMusculares.this, FichaTestFuerza.class);
                        inten.putParcelableArrayListExtra("ListGrupoMSelect", selectedList);
                        inten.putExtra("TituloGrupoMuscular", select.getGrupoMuscular());

                        startActivity(inten);
                        // This slide pairs with the right_in/right_out animation played when
                        // leaving through the home button.
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                }
            });

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void showMedicionList(ArrayList listaTests) {

        try {

            medicionAdapter = new MuscleGroupAdapter(this, listaTests);
            listView.setAdapter(medicionAdapter);
            listView.setOnItemClickListener(new ListView.OnItemClickListener() {

                // Unlike the strength listener, this body has no catch of its own, so any
                // exception here propagates out of onItemClick.
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    selectedList.clear();
                    Model_TestMedicion selectTM = (Model_TestMedicion) listView.getAdapter().getItem(position);

                    selectedList.add(selectTM);
                    // Measurement rows open FichaDetalleGrafica_GrupoMuscular with the same two
                    // extras that the strength path sends.
                    Intent inten = new Intent(Activity_FichaListadoGruposMusculares.this, FichaDetalleGrafica_GrupoMuscular.class);
                    inten.putParcelableArrayListExtra("ListGrupoMSelect", selectedList);
                    inten.putExtra("TituloGrupoMuscular", selectTM.getGrupoMuscular());
                    startActivity(inten);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
            });

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar back arrow closes this screen with the reverse slide; any other item goes to
        // the superclass.
        if (id == android.R.id.home) {

            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
