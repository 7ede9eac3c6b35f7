package com.Zaltalin.TgApp.Salud.TestMedicion;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Salud.Activity_FichaListadoGruposMusculares;
import com.Zaltalin.TgApp.Salud.Model_ListadoFechas;
import com.Zaltalin.TgApp.Salud.Model_Mediciones;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.DatesAdapter;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the dates of the measurements test and opens the muscle group list for the date the user
 * picks.
 */
public class FichaTestMedicion extends TgBaseActivity {


    private Model_ListadoFechas selectedFecha;
    private String fechaLabel;
    private String medicionDescripcion;
    private String medicionTitulo;
    private Context appContext;
    private Typeface typeface;
    private DatesAdapter adapter;
    private ArrayList<Model_ListadoFechas> fechas;
    private ArrayList fechasFromFragment;
    /**
     * Static and recreated on every onCreate, so it always holds only this screen's latest pick.
     */
    public static ArrayList selectedFechas;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TextView headerText, titleText, descriptionText;
    private ListView fechasList;
    private int testType;

    //------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ficha_test_medicion);

        // The event is sent before the try block, so it is tracked even when the setup later
        // fails.
        ClassApplication.getInstance().trackEvent("View_Health_Mediciones", null);

        try {

            appContext = this.getApplicationContext();
            typeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

            // Inicializo el ArrayList con las fechas
            fechas = new ArrayList<Model_ListadoFechas>();
            // Inicializo el ArrayList donde voy a agregar las fechas seleccionadas
            selectedFechas = new ArrayList();

            // Recibo el tipo de Test
            testType = getIntent().getIntExtra("NumTestSeleccionado", 0);

            // Según el Test, construyo el listado de fechas
            if (testType == 5) {
                // Recibo las mediciones del Fragment
                fechasFromFragment = SaludFragment.mediciones;
                // Construyo las fechas para mostrar en el listado
                buildFechas(fechasFromFragment, 5);
            }

            // Bind de los botones
            ButterKnife.bind(this, this);
            // Has to run after ButterKnife.bind, because it uses the bound toolbar.
            this.setupToolbar();


            // Cargo los elementos de la pantalla
            setupViews();

            // Cargo los textos
            SharedPreferences objPreferences = getSharedPreferences("ListaTextosTest", Context.MODE_PRIVATE);
            // An empty stored value makes the JSONArray parse fail, which is logged and leaves the
            // title and description unset.
            String arrayCad = objPreferences.getString("TextosTest", "");

            // The inner catch lets a text parse failure still go on to set up the adapter and the
            // click listener.
            try {
                JSONArray arrayJsonTexts = new JSONArray(arrayCad);
                loadTextos(arrayJsonTexts, testType);
            } catch (JSONException e) {
                Log.e("tg-android", "Generic exception", e);
            }

            // Instancio el adapter y se lo asigno al listado
            setupAdapter();

            // Seteo el Listener en el Click de los Items del listado
            setupItemClick();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    //------------------------------------------------------------------------------------------------------
    private void setupActionBar() {
        int actionBarTitle = getResources().getIdentifier("action_bar_title", "id", "android");

        TextView title = (TextView) this.findViewById(actionBarTitle);
        title.setTextColor(getResources().getColor(R.color.t_Cabecera));
        AppUtils.applyTradeGothic(appContext, title);
        String titulo = getResources().getString(R.string.txt_cabecera_salud);
        getActionBar().setTitle(titulo);
        getActionBar().setIcon((new ColorDrawable(getResources().getColor(
                android.R.color.transparent))));
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(
                getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);

    }

    //------------------------------------------------------------------------------------------------------
    public void setupToolbar() {
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // get a support action bar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true); // show or hide the default home button
        }
    }
    // --------------------------------------------------
    // Inicialización
    // --------------------------------------------------

    //------------------------------------------------------------------------------------------------------
    private void setupViews() {

        // Cabecera
        try {

            // Buscando Vistas
            headerText = (TextView) findViewById(R.id.txt_cabecera); // Cabecera
            headerText.setTypeface(typeface, Typeface.ITALIC);

            titleText = (TextView) findViewById(R.id.txt_titulo_test); // Titulo del Test
            AppUtils.applyTradeGothic(appContext, titleText);
            descriptionText = (TextView) findViewById(R.id.txt_descripcion_test); // Descripción del Test
            AppUtils.applyTradeGothic(appContext, descriptionText);
            // Without a scrolling movement method, a long description is cut off inside its fixed
            // box.
            descriptionText.setMovementMethod(new ScrollingMovementMethod()); // Para que sea scrolleable dentro del cuadro

            fechasList = (ListView) findViewById(R.id.list_fechas); // Listado de Fechas

            // Por si pasa algo
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    //------------------------------------------------------------------------------------------------------
    private void setupAdapter() {

        try {

            // Creo la instancia del Adapter pasándole todos los datos necesarios
            adapter = new DatesAdapter(this, fechas);
            // Le mando el adapter al listado
            fechasList.setAdapter(adapter);
            // Por si pasa algo
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    //------------------------------------------------------------------------------------------------------
    private void setupItemClick() {

        try {

            // Seteo el click Listener
            fechasList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {

                    // Cleared first so the list sent on holds only the date just tapped.
                    selectedFechas.clear();

                    // Obtengo el objeto Model_ListadoFechas con la información de la fecha seleccionada
                    selectedFecha = (Model_ListadoFechas) fechasList.getAdapter().getItem(position);
                    // Agrego la fecha seleccionada al ArrayList que va a tener la fecha seleccionada
                    selectedFechas.add(selectedFecha);

                    // Seteo la llamada al siguiente Activity
                    Intent myIntent = new Intent(FichaTestMedicion.this, Activity_FichaListadoGruposMusculares.class);
                    // Model_ListadoFechas must be Parcelable for putParcelableArrayListExtra to
                    // accept it.
                    myIntent.putParcelableArrayListExtra("ObjFechaSelect", selectedFechas); // Con la fecha seleccionada
                    // The key is spelled with three c's, and the next activity has to read it with
                    // the same spelling.
                    myIntent.putExtra("NumTestSelecccionado", 5); // Con el tipo de test

                    // Llamada al siguiente Activity
                    startActivity(myIntent);
                    //Transición
                    FichaTestMedicion.this.overridePendingTransition(R.anim.left_in, R.anim.left_out);

                }
            });

            // Por si pasa algo
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // --------------------------------------------------
    // Generales
    // --------------------------------------------------

    //------------------------------------------------------------------------------------------------------
    private void buildFechas(ArrayList pFechas, int pNumeroTest) {

        try {

            for (int i = 0; i < pFechas.size(); i++) {

                // Each element must be a Model_Mediciones; a wrong type stops the loop and keeps
                // only the dates built before it.
                Model_Mediciones valuesFecha = (Model_Mediciones) pFechas.get(i);

                // Armo la fecha formateada dd/MM/YYYY
                fechaLabel = valuesFecha.getDay() + "/" + valuesFecha.getMonth() + "/" + valuesFecha.getYear();

                // Lo agrego a la colección para mostrar en el listado
                fechas.add(new Model_ListadoFechas(i + 1, fechaLabel, valuesFecha, pNumeroTest));
            }

            // Por si pasa algo
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    //------------------------------------------------------------------------------------------------------
    private void loadTextos(JSONArray pJsonTextos, int pNumeroTest) {

        try {
            JSONObject valuesTextos;

            for (int i = 0; i < pJsonTextos.length(); i++) {

                valuesTextos = pJsonTextos.getJSONObject(i);

                // Every object is read in turn, so the last one in the array sets the texts, and a
                // missing key in any object throws and stops the loop.
                if (pNumeroTest == 5) {
                    medicionDescripcion = valuesTextos.getString("medicionDescripcion");
                    medicionTitulo = valuesTextos.getString("medicionTitulo");
                }
            }

            // Seteo los literales ahora
            descriptionText.setText(medicionDescripcion);
            titleText.setText(medicionTitulo);

            // Por si pasa algo
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    //------------------------------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // --- Métodos Sobrescritos --------------------------------------------------------------------------

    //------------------------------------------------------------------------------------------------------
    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
