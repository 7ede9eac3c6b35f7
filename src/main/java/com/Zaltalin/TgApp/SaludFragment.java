/*
 * Builds the health screen's list of tests. onResume recreates every model list, builds the
 * service URL and calls requestData. requestData either reads a non-expired Volley cache entry for
 * that URL or POSTs the stored access token and center id. handleResponse unwraps a response whose
 * "d" field is itself JSON text; when the inner "Result" is "0", it hands each named array to a
 * parseX method. Each parseX refills one list and, for most lists, saves it as pretty-printed JSON
 * in SharedPreferences. populateList then turns the non-empty lists into NamedValue rows whose int
 * code decides which screen a tap opens, or shows the empty-state container when no row was added.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Salud.FichaParQ;
import com.Zaltalin.TgApp.Salud.FichaTest;
import com.Zaltalin.TgApp.Salud.Model_ArrayAnalisis_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayCooper_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayFlexibilidad_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayMicrofit_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayNutricional_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayParQ_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayRockport_WS;
import com.Zaltalin.TgApp.Salud.Model_ArraySeguimiento_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayTensionArterial_WS;
import com.Zaltalin.TgApp.Salud.Model_ArrayTextos_WS;
import com.Zaltalin.TgApp.Salud.Model_Fuerza;
import com.Zaltalin.TgApp.Salud.Model_LeyendaTest_WS;
import com.Zaltalin.TgApp.Salud.Model_Mediciones;
import com.Zaltalin.TgApp.Salud.Seguimiento.FichaLectorPdf;
import com.Zaltalin.TgApp.Salud.TestMedicion.FichaTestMedicion;
import com.Zaltalin.TgApp.Salud.TestMicrofit.FichaLectorPdf_Microfit;
import com.Zaltalin.TgApp.Salud.TestNutricional.FichaLectorPdf_Nutricional;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.View.Activity.ViewContainerFQActivity;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings.ContainerMyWeighings;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.HealthScoreMainActivity;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The test lists are raw ArrayLists, so each read that needs a model type casts back to the type
 * noted beside its field. A cast that does not match throws ClassCastException, which the
 * surrounding catch only logs.
 */
public class SaludFragment extends Fragment {
    /**
     * Static, so it is shared by every instance and visible to any class. onResume replaces it
     * with a new empty list and parseMediciones fills it with Model_Mediciones rows. Unlike most
     * lists here, it is never written to SharedPreferences.
     */
    public static ArrayList mediciones; // Modelo: Model_Mediciones
    /**
     * Same static lifecycle as mediciones, filled by parseFuerza with Model_Fuerza rows. When it
     * is non-empty after parsing, populateList adds the row with code 6.
     */
    public static ArrayList fuerzaTests; // Modelo: Model_Fuerza
    /**
     * Empty until onResume concatenates the base-services string and the test-list endpoint
     * string. requestData uses this one value both as the Volley cache key and as the POST target,
     * so it must be set before requestData runs.
     */
    private String url = "";
    /**
     * Holds the "Result" field of the inner response envelope. Only "0" leads to parsing and a
     * list rebuild; any other value shows the error toast.
     */
    private String result;
    /**
     * Scratch fields overwritten for every row by parseFuerza and parseMediciones, so after
     * parsing they hold the last row's date parts. parseAnalisis declares same-named locals and
     * leaves these untouched.
     */
    private String day;
    private String month;
    private String year;
    /**
     * Unit labels written only by parseUnidades. onResume does not reset them, so an empty
     * "unidades" array saves the values from the previous parse again, or null on the first parse.
     */
    private String textoLargoCm;
    private String textoLargoKm;
    private String textoLargoM;
    private String textoCm;
    private String textoKm;
    private String textoM;
    private String textoRitmo;
    private String textoFc;
    private String textoRm;
    private SharedPreferences preferences;
    /**
     * Read in requestData from the "PreferenciaLogin" file. When no token is stored, the literal
     * default string is sent in the POST body as it stands.
     */
    private String accessToken;
    /**
     * Center id from the same preferences file, 0 when the key is absent, sent as "idCentro".
     */
    private int centerId;
    /**
     * Tag attached to the POST so onStop and onDestroy can cancel it. Volley delivers no callback
     * for a cancelled request, so the handlers do not touch views after the fragment stops.
     */
    private String requestTag = "tareaSalud";
    private FragmentManager fragmentManager;
    // UI
    private ProgressBar loadingBar;
    /**
     * Empty-state labels that get the font helper in onCreateView; their text comes from the
     * layout.
     */
    private TextView emptyTitleView;
    private TextView emptySubtitleView;
    // Variable de control
    static boolean initialized = false;
    /**
     * Every model list stays null until onResume creates it. A parse method or populateList
     * running earlier would throw NullPointerException, which its own catch would only log.
     */
    private ArrayList cooperTests; // Modelo: Model_ArrayCooper_WS
    private ArrayList flexibilityTests; // Modelo: Model_ArrayFlexibilidad_WS
    private ArrayList rockportTests; // Modelo: Model_ArrayRockport_WS
    private ArrayList seguimientoTests; // Modelo: Model_ArraySeguimiento_WS
    private ArrayList tensionArterialTests; // Modelo: Model_ArrayTensionArterial_WS
    private ArrayList analysisTests; // Modelo: Model_ArrayAnalisis_WS
    private ArrayList textos; // Modelo: Model_ArrayTextos_WS
    private ArrayList parqTests; // Model_ArrayParQ_WS
    private ArrayList muscleGroups; // MuscleGroup
    private ArrayList microfitTests; // Model_ArrayMicrofit_WS
    private ArrayList nutricionalTests; // Model_ArrayNutricional_WS
    private ArrayList vo2Tests; // Vo2Measurement
    private ArrayList cooperLegends; // Model_LeyendaTest_WS
    /**
     * The four legend lists hold at most one Model_LeyendaTest_WS each, because each parseLeyendaX
     * clears its list before adding.
     */
    private ArrayList rockportLegends;
    private ArrayList flexibilityLegends;
    private ArrayList tensionArterialLegends;
    /**
     * Rows shown by the ListView. populateList clears and refills it, and the order of its add
     * calls is the order shown on screen.
     */
    private ArrayList<NamedValue> items;
    private ListView testList;
    /**
     * Title of the body analysis row, taken from the first texts row. It is passed as
     * "BODY_COMPOSITION" when that row is tapped and stays "" if textos was empty.
     */
    private String bodyComposition = "";
    /**
     * Made visible by showEmptyView when populateList adds no rows, and hidden by hideEmptyView
     * otherwise.
     */
    private RelativeLayout containerWithoutData;
    /**
     * Replaced on every populateList call and bound to the items list current at that moment.
     */
    private TestListAdapter2 adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sends one analytics event per fragment creation rather than per resume, so coming back
        // from a detail screen does not send it again.
        ClassApplication.getInstance().trackEvent("View_Health", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_salud, container, false);

        fragmentManager  = getFragmentManager();
        // The loading bar is made visible only on the network path of requestData, and both Volley
        // callbacks hide it again.
        loadingBar = (ProgressBar) rootView.findViewById(R.id.progressBar_CargaDatos);
        this.testList = (ListView) rootView.findViewById(R.id.list_test);
        containerWithoutData = (RelativeLayout) rootView.findViewById(R.id.container_withoutData);
        emptyTitleView = (TextView) rootView.findViewById(R.id.txt_msg_sin_datos_titulo);
        emptySubtitleView = (TextView) rootView.findViewById(R.id.txt_msg_sin_datos_subtitulo);
        // Both empty-state labels go through the same font helper, with the host activity as
        // context.
        AppUtils.applyTradeGothic(getActivity(), emptyTitleView);
        AppUtils.applyTradeGothic(getActivity(), emptySubtitleView);

        return rootView;
    }

    // Parse: Nutricional
    private void parseNutricional(JSONArray response) {
        // Turns each "nutricional" row into a Model_ArrayNutricional_WS. The list is cleared
        // first, so if row i fails, rows 0..i-1 stay in memory, the SharedPreferences write is
        // skipped and the JSON stored earlier survives. The list is saved under key
        // "TestNutricional" in the "ListaTestSeguimiento" file. parseSeguimiento writes to that
        // same file under a different key, so the two entries coexist.
        try {
            // Limpiar la lista
            this.nutricionalTests.clear();
            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                Model_ArrayNutricional_WS dataset = new Model_ArrayNutricional_WS(row);
                this.nutricionalTests.add(dataset);
            }

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(nutricionalTests);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaTestSeguimiento", Context.MODE_PRIVATE).edit();
            editor.putString("TestNutricional", json);
            // commit writes synchronously and its boolean result is ignored. The stored JSON is
            // indented because of setPrettyPrinting.
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Parse: Microfit
    private void parseMicrofit(JSONArray response) {
        // Same clear, build and save steps as parseNutricional, with Model_ArrayMicrofit_WS rows
        // saved under "TestMicrofit" in "ListaTestMicrofit". The filled list is also passed whole
        // to FichaLectorPdf_Microfit when the code 10 row is tapped.
        try {
            // Limpiar la lista
            this.microfitTests.clear();
            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                Model_ArrayMicrofit_WS dataset = new Model_ArrayMicrofit_WS(row);
                this.microfitTests.add(dataset);
            }

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(microfitTests);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaTestMicrofit", Context.MODE_PRIVATE).edit();
            editor.putString("TestMicrofit", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Parse: Fuerza
    private void parseFuerza(JSONArray response) {
        // Reads only the "d", "m", "y" and "test" strings of each row into a Model_Fuerza. Unlike
        // most parsers, it writes nothing to SharedPreferences, so the data lives only in the
        // static list until the next onResume. getString throws JSONException for a missing key,
        // which ends the loop at that row and keeps the rows added before it.
        try {
            // Limpiar la lista
            fuerzaTests.clear();
            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                this.day = row.getString("d");
                this.month = row.getString("m");
                this.year = row.getString("y");
                String test = row.getString("test");
                // The date parts pass through the instance fields, so those fields end up holding
                // the values from the last row added.
                fuerzaTests.add(new Model_Fuerza(day, month, year, test));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Parse: Cooper
    private void parseCooper(JSONArray response) {
        // Fills cooperTests from the "cooper" array and saves it as "TestCooper" in
        // "ListaTestCooper". A non-empty result adds the code 2 row.
        try {
            // Limpiar la lista
            cooperTests.clear();
            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                Model_ArrayCooper_WS dataset = new Model_ArrayCooper_WS(row);
                cooperTests.add(dataset);
            }
            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(cooperTests);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaTestCooper", Context.MODE_PRIVATE).edit();
            editor.putString("TestCooper", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Parse: Flexibilidad
    private void parseFlexibilidad(JSONArray response) {
        // Same steps for "flexibilidad", saved as "TestFlexibilidad" in "ListaTestFlexibilidad". A
        // non-empty result adds the code 3 row.
        try {
            // Limpiar la lista
            this.flexibilityTests.clear();
            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                Model_ArrayFlexibilidad_WS dataset = new Model_ArrayFlexibilidad_WS(row);
                this.flexibilityTests.add(dataset);
            }

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(flexibilityTests);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaTestFlexibilidad", Context.MODE_PRIVATE).edit();
            editor.putString("TestFlexibilidad", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Parse: RockPort
    private void parseRockport(JSONArray response) {
        // Same steps for "rockPort", saved as "TestRockport" in "ListaTestRockport". A non-empty
        // result adds the code 4 row.
        try {
            // Limpiar la lista
            this.rockportTests.clear();
            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                Model_ArrayRockport_WS dataset = new Model_ArrayRockport_WS(row);
                this.rockportTests.add(dataset);
            }

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(rockportTests);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaTestRockport", Context.MODE_PRIVATE).edit();
            editor.putString("TestRockport", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Parse: Mediciones
    private void parseMediciones(JSONArray response) {
        // Mirrors parseFuerza for the static mediciones list, writing each row's date parts into
        // the shared day/month/year fields. A non-empty result adds the code 5 row, and nothing is
        // saved to SharedPreferences.
        try {
            // Limpiar los campos
            this.mediciones.clear();
            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                day = row.getString("d");
                month = row.getString("m");
                year = row.getString("y");
                String test = row.getString("test");
                Model_Mediciones object = new Model_Mediciones(day, month, year, test);
                this.mediciones.add(object);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Seguimiento
    private void parseSeguimiento(JSONArray response) {
        // Fills seguimientoTests from "seguimiento" and saves it as "TestSeguimiento". A non-empty
        // list adds the code 9 row, and its tap sends the whole list to FichaLectorPdf.
        try {
            // Limpiar la lista
            this.seguimientoTests.clear();

            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                Model_ArraySeguimiento_WS dataset = new Model_ArraySeguimiento_WS(row);
                this.seguimientoTests.add(dataset);
            }

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(seguimientoTests);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaTestSeguimiento", Context.MODE_PRIVATE).edit();
            editor.putString("TestSeguimiento", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // TensionArterial
    private void parseTensionArterial(JSONArray response) {
        // Saves under the "ListaTestFrencuencia" file and the "TestFrecuencia" key, spelled
        // exactly so; any code reading this data back must use the same strings. A non-empty list
        // adds the code 7 row.
        try {
            // Limpiar la lista
            this.tensionArterialTests.clear();

            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                Model_ArrayTensionArterial_WS dataset = new Model_ArrayTensionArterial_WS(row);
                this.tensionArterialTests.add(dataset);
            }

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(tensionArterialTests);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaTestFrencuencia", Context.MODE_PRIVATE).edit();
            editor.putString("TestFrecuencia", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // ANALISIS CORPORAL
    private void parseAnalisis(JSONArray response) {
        // Unlike the other model lists, builds each Model_ArrayAnalisis_WS from four strings read
        // here, so a row missing "test", "d", "m" or "y" ends the loop. No row in populateList
        // depends on this list; the body analysis row depends on textos instead.
        try {
            // Limpiar la lista
            this.analysisTests.clear();

            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                String test = row.getString("test");
                String day = row.getString("d");
                String month = row.getString("m");
                String year = row.getString("y");
                Model_ArrayAnalisis_WS object = new Model_ArrayAnalisis_WS(day, month, year, test);
                this.analysisTests.add(object);
            }

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(analysisTests);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaTestAnalisis", Context.MODE_PRIVATE).edit();
            editor.putString("TestAnalisis", json);
            editor.commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // TEXTOS
    private void parseTextos(JSONArray response) {
        // populateList only ever reads element 0, and every row title except the health score and
        // FitQuest rows comes from it. This array must therefore hold at least one row whenever
        // any test list is non-empty.
        try {
            // Limpiar la lista
            this.textos.clear();

            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                Model_ArrayTextos_WS dataset = new Model_ArrayTextos_WS(row);
                this.textos.add(dataset);
            }

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(textos);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaTextosTest", Context.MODE_PRIVATE).edit();
            editor.putString("TextosTest", json);
            editor.commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Informacion del test 'ParQ'
    private void parseParQ(JSONArray response) {
        // Fills parqTests from "parQ" and saves it as "TestParq". A non-empty list adds the code 8
        // row, whose tap passes the list as "ListaParQ".
        try {

            // Limpiar la lista
            this.parqTests.clear();

            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                Model_ArrayParQ_WS dataset = new Model_ArrayParQ_WS(row);
                this.parqTests.add(dataset);
            }

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(parqTests);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaTestParq", Context.MODE_PRIVATE).edit();
            editor.putString("TestParq", json);
            editor.commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Grupos musculares
    private void parseGruposMusculares(JSONArray response) {
        // Stores MuscleGroup rows under "TestGruposM" in "ListaGruposMusculares". No row of this
        // screen depends on this list.
        try {

            // Limpiar la lista
            this.muscleGroups.clear();

            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                MuscleGroup dataset = new MuscleGroup(row);
                this.muscleGroups.add(dataset);
            }

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(muscleGroups);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaGruposMusculares", Context.MODE_PRIVATE).edit();
            editor.putString("TestGruposM", json);
            editor.commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // LEYENDAS
    private void parseLeyendas(JSONArray response) {
        // Each row must carry four legend strings. Each legend parser clears its own list, so with
        // several rows only the last row's legends remain, in memory and in SharedPreferences. A
        // missing key throws out of the loop, skipping that row's remaining legends and every
        // later row. A failure inside a parseLeyendaX is caught there and does not stop this loop.
        try {
            String strLeyendaCooper;
            String strLeyendaRockport;
            String strLeyendaFlexibilidad;
            String strLeyendaTensionArterial;

            // Procesar
            for (int i = 0; i < response.length(); i++) {

                JSONObject row = response.getJSONObject(i);
                // Leyenda Cooper
                strLeyendaCooper = row.getString("cooperLeyenda");
                // The legend value is itself JSON text, which the legend parser parses a second
                // time.
                parseLeyendaCooper(strLeyendaCooper);
                // Leyenda RockPort
                strLeyendaRockport = row.getString("rockPortLeyenda");
                parseLeyendaRockport(strLeyendaRockport);
                // Leyenda Flexibilidad
                strLeyendaFlexibilidad = row.getString("flexibilidadLeyenda");
                parseLeyendaFlexibilidad(strLeyendaFlexibilidad);
                // Leyenda Tension Arterial
                strLeyendaTensionArterial = row.getString("tensionArterialLeyenda");
                parseLeyendaTensionArterial(strLeyendaTensionArterial);

            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Expects JSON object text with "valores", "ejeX" and "ejeY" strings and stores them as a
     * single Model_LeyendaTest_WS. If a key is missing, the list stays empty because it was
     * cleared first, and the save is skipped, so the previously stored legend remains.
     */
    private void parseLeyendaCooper(String strLeyendaCooper) {
        try {
            // Variables
            String strLeyendaCooperValores;
            String strLeyendaCooperX;
            String strLeyendaCooperY;
            // Limpiar la lista
            this.cooperLegends.clear();
            // Procesar
            JSONObject jsonLeyendaCooper = new JSONObject(strLeyendaCooper);
            strLeyendaCooperValores = jsonLeyendaCooper.getString("valores");
            strLeyendaCooperX = jsonLeyendaCooper.getString("ejeX");
            strLeyendaCooperY = jsonLeyendaCooper.getString("ejeY");
            this.cooperLegends.add(new Model_LeyendaTest_WS(strLeyendaCooperValores, strLeyendaCooperX, strLeyendaCooperY));

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(cooperLegends);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaLeyendaCooper", Context.MODE_PRIVATE).edit();
            editor.putString("LeyendaCooper", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Same steps as parseLeyendaCooper, saved as "LeyendaRockport" in "ListaLeyendaRockport".
     */
    private void parseLeyendaRockport(String strLeyendaRockport) {
        try {
            // Variables
            String strLeyendaRockportValores;
            String strLeyendaRockportX;
            String strLeyendaRockportY;
            // Limpiar la lista
            this.rockportLegends.clear();
            // Procesar
            JSONObject jsonLeyendaRockport = new JSONObject(strLeyendaRockport);
            strLeyendaRockportValores = jsonLeyendaRockport.getString("valores");
            strLeyendaRockportX = jsonLeyendaRockport.getString("ejeX");
            strLeyendaRockportY = jsonLeyendaRockport.getString("ejeY");
            this.rockportLegends.add(new Model_LeyendaTest_WS(strLeyendaRockportValores, strLeyendaRockportX, strLeyendaRockportY));

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(rockportLegends);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaLeyendaRockport", Context.MODE_PRIVATE).edit();
            editor.putString("LeyendaRockport", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Same steps as parseLeyendaCooper, saved as "LeyendaFlexibilidad" in
     * "ListaLeyendaFlexibilidad".
     */
    private void parseLeyendaFlexibilidad(String strLeyendaFlexibilidad) {
        try {
            // Variables
            String strLeyenaFlexibilidadValores;
            String strLeyenaFlexibilidadX;
            String strLeyenaFlexibilidadY;
            // Limpiar la lista
            this.flexibilityLegends.clear();
            // Procesar
            JSONObject jsonLeyendaFlexibilidad = new JSONObject(strLeyendaFlexibilidad);
            strLeyenaFlexibilidadValores = jsonLeyendaFlexibilidad.getString("valores");
            strLeyenaFlexibilidadX = jsonLeyendaFlexibilidad.getString("ejeX");
            strLeyenaFlexibilidadY = jsonLeyendaFlexibilidad.getString("ejeY");
            this.flexibilityLegends.add(new Model_LeyendaTest_WS(strLeyenaFlexibilidadValores, strLeyenaFlexibilidadX, strLeyenaFlexibilidadY));

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(flexibilityLegends);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaLeyendaFlexibilidad", Context.MODE_PRIVATE).edit();
            editor.putString("LeyendaFlexibilidad", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Same steps as parseLeyendaCooper, saved as "LeyendaTensionArterial" in
     * "ListaLeyendaTensionArterial".
     */
    private void parseLeyendaTensionArterial(String strLeyendaTensionArterial) {
        try {
            // Variables
            String strLeyendaTensionArterialValores;
            String strLeyendaTensionArterialX;
            String strLeyendaTensionArterialY;
            // Limpiar la lista
            this.tensionArterialLegends.clear();
            // Procesar
            JSONObject jsonLeyendaTensionArterial = new JSONObject(strLeyendaTensionArterial);
            strLeyendaTensionArterialValores = jsonLeyendaTensionArterial.getString("valores");
            strLeyendaTensionArterialX = jsonLeyendaTensionArterial.getString("ejeX");
            strLeyendaTensionArterialY = jsonLeyendaTensionArterial.getString("ejeY");
            this.tensionArterialLegends.add(new Model_LeyendaTest_WS(strLeyendaTensionArterialValores, strLeyendaTensionArterialX, strLeyendaTensionArterialY));

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(tensionArterialLegends);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaLeyendaTensionArterial", Context.MODE_PRIVATE).edit();
            editor.putString("LeyendaTensionArterial", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Fills vo2Tests from the "TestVO2" array and saves it under "TestVO2" in "ListaTestVO2". A
     * non-empty list adds the code 12 row.
     */
    private void parseVO2(JSONArray response) {
        try {
            // Limpiar la lista
            this.vo2Tests.clear();
            // Procesar
            for (int i = 0; i < response.length(); i++) {
                // Uses get plus a cast rather than getJSONObject, so an element that is not an
                // object fails with ClassCastException instead of JSONException; the catch below
                // handles both the same way.
                JSONObject row = (JSONObject) response.get(i);
                Vo2Measurement dataset = new Vo2Measurement(row);
                this.vo2Tests.add(dataset);
            }

            // Guardamos la informacion en SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(vo2Tests);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaTestVO2", Context.MODE_PRIVATE).edit();
            editor.putString("TestVO2", json);
            editor.commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Textos de las unidades del test
    private void parseUnidades(JSONArray response) {
        // Each row overwrites all nine labels, so only the last row's values are kept. With an
        // empty array the loop does nothing and the current field values are written again.
        try {
            // Procesar
            for (int i = 0; i < response.length(); i++) {
                JSONObject row = response.getJSONObject(i);
                this.textoLargoCm = row.getString("texto_largo_cm");
                this.textoLargoKm = row.getString("texto_largo_km");
                this.textoLargoM = row.getString("texto_largo_m");
                this.textoCm = row.getString("texto_cm");
                this.textoKm = row.getString("texto_km");
                this.textoM = row.getString("texto_m");
                this.textoRitmo = row.getString("texto_ritmo");
                this.textoRm = row.getString("texto_rm");
                this.textoFc = row.getString("texto_fc");
            }

            // Guardamos la informacion en SharedPreferences
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("ListaUnidades", Context.MODE_PRIVATE).edit();
            editor.putString("texto_largo_cm", this.textoLargoCm);
            editor.putString("texto_largo_km", this.textoLargoKm);
            editor.putString("texto_largo_m", this.textoLargoM);
            editor.putString("texto_cm", this.textoCm);
            editor.putString("texto_km", this.textoKm);
            editor.putString("texto_m", this.textoM);
            editor.putString("texto_ritmo", this.textoRitmo);
            editor.putString("texto_fc", this.textoFc);
            editor.putString("texto_rm", this.textoRm);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    // Actualizar datos en pantalla
    private void populateList() {
        // Rebuilds the rows from the parsed lists. Each row is a NamedValue whose int code the
        // click listener maps to a screen: 13 health score, 1 body analysis, 14 FitQuest, 11
        // nutrition, 8 PAR-Q, 9 seguimiento, 10 microfit, 5 measures, 6 strength, 7 blood
        // pressure, 3 flexibility, 2 Cooper, 4 Rockport, 12 VO2. An exception anywhere abandons
        // the rebuild before the adapter is replaced, so the ListView keeps its previous adapter.
        try {
            this.items.clear();

            // Example: health score is active, textos has one row, "isActiveFitQuest" is unset and
            // only cooperTests is non-empty. The rows then have codes 13, 1, 14, 2 in that order,
            // and tapping position 3 opens FichaTest with NumTestSeleccionado 2.
            if(canShowTests()) {
                this.items.add(new NamedValue(HealthScoreConstants.HEALTH_TITLE, 13, ""));
            }

            // 1:ANALISIS_CORPORAL
            if (this.textos.size() != 0) {
                // The body analysis row depends only on textos having a row. It also records that
                // row's title for the extra sent on a code 1 tap.
                Model_ArrayTextos_WS dataset = (Model_ArrayTextos_WS) this.textos.get(0);
                this.bodyComposition=dataset.getAnalisisTitulo();
                this.items.add(new NamedValue(dataset.getAnalisisTitulo(), 1, this.getResources().getString(R.string.txt_subtitulo_salud)));
            }

            //FitQuest
            if (isFitQuestActive()) {
                // The FitQuest row takes its title from a string resource, upper-cased in the
                // default locale, and has an empty subtitle.
                this.items.add(new NamedValue(getResources().getString(R.string.txt_fitquest).toUpperCase(), 14, ""));
            }

            // 11:NUTRITIONAL ASSESMENT
            if(!this.nutricionalTests.isEmpty()) {
                // Every test row reads textos.get(0) for its title. If textos is empty while this
                // list is not, get(0) throws IndexOutOfBoundsException and the outer catch ends
                // the whole rebuild.
                Model_ArrayTextos_WS dataset = (Model_ArrayTextos_WS) this.textos.get(0);
                this.items.add(new NamedValue(dataset.getNutricionalTitulo(), 11, ""));
            }

            // 8 : PAR Q
            if(!this.parqTests.isEmpty()) {
                Model_ArrayTextos_WS dataset = (Model_ArrayTextos_WS) this.textos.get(0);
                this.items.add(new NamedValue(dataset.getParQTitulo(), 8, this.getResources().getString(R.string.txt_subtitulo_salud)));
            }

            // 9 : SEGUIMIENTO
            if(!this.seguimientoTests.isEmpty()) {
                Model_ArrayTextos_WS dataset = (Model_ArrayTextos_WS) this.textos.get(0);
                this.items.add(new NamedValue(dataset.getSeguimientoTitulo(), 9, ""));
            }

            // 10 : MICROFIT
            if(!this.microfitTests.isEmpty()) {
                Model_ArrayTextos_WS dataset = (Model_ArrayTextos_WS) this.textos.get(0);
                this.items.add(new NamedValue(dataset.getMicrofitTitulo(), 10, ""));
            }

            // 5:MEDIDAS
            if (!this.mediciones.isEmpty()) {
                Model_ArrayTextos_WS dataset = (Model_ArrayTextos_WS) this.textos.get(0);
                this.items.add(new NamedValue(dataset.getMedicionTitulo(), 5, this.getResources().getString(R.string.txt_subtitulo_salud)));
            }

            // 6:FUERZA
            if (!this.fuerzaTests.isEmpty()) {
                Model_ArrayTextos_WS dataset = (Model_ArrayTextos_WS) this.textos.get(0);
                this.items.add(new NamedValue(dataset.getFuerzaTitulo(), 6, this.getResources().getString(R.string.txt_subtitulo_fuerza)));
            }

            // 7:FRECUENCIA
            if (!this.tensionArterialTests.isEmpty()) {
                Model_ArrayTextos_WS dataset = (Model_ArrayTextos_WS) this.textos.get(0);
                this.items.add(new NamedValue(dataset.getTensionArterialTitulo(), 7, this.getResources().getString(R.string.txt_subtitulo_fuerza)));
            }

            // 3:FLEXIBILIDAD
            if (!this.flexibilityTests.isEmpty()) {
                Model_ArrayTextos_WS dataset = (Model_ArrayTextos_WS) this.textos.get(0);
                this.items.add(new NamedValue(dataset.getFlexibilidadTitulo(), 3, this.getResources().getString(R.string.txt_subtitulo_flexibilidad)));
            }

            // 2:CARDIOVASCULAR
            if (!this.cooperTests.isEmpty()) {
                Model_ArrayTextos_WS dataset = (Model_ArrayTextos_WS) this.textos.get(0);
                this.items.add(new NamedValue(dataset.getCooperTitulo(), 2, this.getResources().getString(R.string.txt_subtitulo_cardiovascular)));
            }

            // 4:ROCKPORT
            if (!this.rockportTests.isEmpty()) {
                Model_ArrayTextos_WS dataset = (Model_ArrayTextos_WS) this.textos.get(0);
                this.items.add(new NamedValue(dataset.getRockPortTitulo(), 4, this.getResources().getString(R.string.txt_subtitulo_cardiovascular)));
            }

            // 12:VO2
            if(!this.vo2Tests.isEmpty()) {
                Model_ArrayTextos_WS dataset = (Model_ArrayTextos_WS) this.textos.get(0);
                this.items.add(new NamedValue(dataset.getVo2Titulo(), 12, this.getResources().getString(R.string.txt_subtitulo_cardiovascular)));
            }

            // The rows are shown only when at least one was added. Because isFitQuestActive
            // returns true when the flag is unset, a user with no stored flag always gets at least
            // the FitQuest row.
            if (!this.items.isEmpty()) {
                hideEmptyView();

                // A new adapter is built on each rebuild around the current items list.
                this.adapter = new TestListAdapter2(getActivity(), items);
                this.testList.setAdapter(this.adapter);

                // The listener is set again on each rebuild, replacing the previous one. It reads
                // the row back from the adapter by position and branches only on its code.
                this.testList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long idPosition) {
                        // Failures while starting a screen are only logged, so a tap that throws
                        // simply does nothing visible.
                        try {
                            // Otener el item pulsado
                            NamedValue item = (NamedValue) testList.getAdapter().getItem(position);
                            // Si la seleccion es SEGUIMIENTO
                            if (item.getValue() == 9) {
                                // Evento de analítica
                                ClassApplication.getInstance().trackEvent("Evnt_Btn_HealthSreen_Monitoring", null);
                                // Code 9 opens the PDF reader with the row's code and title and
                                // the whole seguimiento list.
                                Intent intent = new Intent(getActivity(), FichaLectorPdf.class);
                                intent.putExtra("NumTestSeleccionado", item.getValue());
                                intent.putExtra("TituloTest", item.getName());
                                // The list travels as a Serializable ArrayList, the models being Serializable.
                                intent.putExtra("listTestSeguimiento", seguimientoTests);
                                startActivity(intent);
                                // overridePendingTransition is called right after startActivity so
                                // the slide animation applies to the transition just started;
                                // every branch repeats it.
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            // Si la seleccion es MICROFIT
                            else if (item.getValue() == 10) {
                                // Evento de analítica
                                ClassApplication.getInstance().trackEvent("Evnt_Btn_HealthScreen_Microfit", null);
                                // Mandamos la información
                                Intent intent = new Intent(getActivity(), FichaLectorPdf_Microfit.class);
                                intent.putExtra("NumTestSeleccionado", item.getValue());
                                intent.putExtra("TituloTest", item.getName());
                                intent.putExtra("listTestMicrofit", microfitTests);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                            }
                            // Si la seleccion es NUTRITIONAL ASSESMENT
                            else if (item.getValue() == 11) {
                                // Evento de analítica
                                ClassApplication.getInstance().trackEvent("Evnt_Btn_HealthScreen_NutritionAnalysis", null);
                                // Mandamos la información
                                Intent intent = new Intent(getActivity(), FichaLectorPdf_Nutricional.class);
                                intent.putExtra("NumTestSeleccionado", item.getValue());
                                intent.putExtra("TituloTest", item.getName());
                                intent.putExtra("listTestNutricional", nutricionalTests);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            // Si la seleccion es PARQ
                            else if (item.getValue() == 8) {
                                // Evento de analítica
                                ClassApplication.getInstance().trackEvent("Evnt_Btn_HealthScreen_Parq", null);
                                // Mandamos la información
                                Intent intent = new Intent(getActivity(), FichaParQ.class);
                                intent.putExtra("NumTestSeleccionado", item.getValue());
                                intent.putExtra("TituloTest", item.getName());
                                intent.putExtra("ListaParQ", parqTests);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            // Si la seleccion es Mediciones
                            else if (item.getValue() == 5) {
                                // Evento de analítica
                                ClassApplication.getInstance().trackEvent("Evnt_Btn_HealthScreen_measurement", null);
                                // Mandar la información
                                Intent intent = new Intent(getActivity(), FichaTestMedicion.class);
                                intent.putExtra("NumTestSeleccionado", item.getValue());
                                intent.putExtra("TituloTest", item.getName());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            else if (item.getValue() == 1) {
                                // Evento de analítica
                                ClassApplication.getInstance().trackEvent("Evnt_Btn_HealthScreen_AnalisisCorpora", null);
                                // Mandar la información
                                Intent intent = new Intent(getActivity(), ContainerMyWeighings.class);
                                intent.putExtra("BODY_COMPOSITION",bodyComposition);
                                intent.putExtra("ORIGIN_KEY","");
                                // Unlike the other rows, code 1 uses startActivityForResult with
                                // request code 1 and passes an empty "ORIGIN_KEY".
                                startActivityForResult(intent, 1);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                            else if (item.getValue() == 13) {
                                // Codes 13 and 14 go through the target activities' static start
                                // helpers and pass no extras from this fragment.
                                HealthScoreMainActivity.start(getActivity());
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            } else if (item.getValue() == 14) {
                                ViewContainerFQActivity.start(getActivity());
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                            } else {
                                // The remaining codes (2, 3, 4, 6, 7, 12) share FichaTest, which
                                // gets only the code and the title, not any list.
                                Intent intent = new Intent(getActivity(), FichaTest.class);
                                intent.putExtra("NumTestSeleccionado", item.getValue());
                                intent.putExtra("TituloTest", item.getName());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                    }
                });
            } else {
                showEmptyView();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * The empty container only changes visibility; the list keeps its previous adapter.
     */
    private void showEmptyView() {
        containerWithoutData.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        containerWithoutData.setVisibility(View.GONE);
    }

    /**
     * Cargar datos de Internet
     */
    private void requestData() {
        // Reads the token and center id on every call, so a change of login is picked up on the
        // next resume. The whole body is wrapped so a failure here is only logged and leaves the
        // loading bar as it was.
        try {
            // Leer las preferencias compartidas donde se guarda el accessToken del usuario logueado
            preferences = getActivity().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // "valor_por_defecto" is what gets sent when the login preferences hold no token.
            accessToken = preferences.getString("accessToken", "valor_por_defecto");
            centerId = preferences.getInt("idCentro", 0);
            // Comprobar si ya tenemos la informacion en cache
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // Looks up the Volley cache by the exact URL string.
            Cache.Entry entry = cache.get(url);
            // Se devolvio algun valor?
            if (entry != null && !entry.isExpired()) {
                // On a fresh cache hit, the body is decoded as UTF-8 and processed at once, with
                // no network call and without showing the loading bar.
                try {
                    // Si
                    String data = new String(entry.data, "UTF-8");
                    // Descomponer la respuesta en un Objeto JSON
                    JSONObject responseJSON = new JSONObject(data);
                    // Procesar
                    handleResponse(responseJSON);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
                // Si no hay nada en cache
            } else {
                // Parametros
                JSONObject params = new JSONObject();
                try {
                    // If a put fails, the error is only logged and the request is still sent with
                    // whatever parameters were added.
                    params.put("accessToken", accessToken);
                    params.put("idCentro", centerId);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
                // The bar becomes visible only here; both callbacks set it back to INVISIBLE.
                loadingBar.setVisibility(View.VISIBLE);
                // POSTs a JSON body holding "accessToken" and "idCentro". Volley delivers both
                // callbacks on the main thread, so they can touch views directly.
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url, params,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                handleSuccess(jsonObject);
                            }

                            // Hides the bar before processing, so a failure during parsing still
                            // leaves it hidden.
                            public void handleSuccess(JSONObject response) {
                                try {
                                    loadingBar.setVisibility(View.INVISIBLE);
                                    // Procesar
                                    handleResponse(response);
                                } catch (Exception e) {
                                    Log.e("tg-android", "Generic exception", e);
                                }
                            }

                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            loadingBar.setVisibility(View.INVISIBLE);
                            // Any network or HTTP failure shows the same generic message string as
                            // a non-"0" result.
                            Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                    }
                });
                // Volley's retry policy with a 60000 ms timeout, one retry and a multiplier of
                // 1.0. The retry's timeout grows by the multiplier to 120000 ms, so a dead server
                // reports an error after up to about three minutes.
                req.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                // The response depends on the logged-in user, so it is not stored in the cache.
                req.setShouldCache(false);
                // Queued under requestTag so the lifecycle methods can cancel it.
                ClassApplication.getInstance().addToRequestQueue(req, requestTag);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Handler successful response
    private void handleResponse(JSONObject responseJSON) {
        // The response has two layers: the top-level "d" string is parsed as JSON holding "Result"
        // and an inner "d", which is itself JSON text holding the named arrays. The inner "d" is
        // read before "Result" is checked, so a missing inner "d" fails silently into the outer
        // catch without a toast. Each array is parsed in its own try; a missing key skips only
        // that section, and its list stays as onResume left it. populateList runs only after every
        // section has been tried.
        try {
            // Respuesta del webService y sus campos
            String strD = responseJSON.getString("d");
            // Parsing fails here if the top-level "d" is not object text, and the outer catch only
            // logs it.
            JSONObject jsonD = new JSONObject(strD);
            String strDD = jsonD.getString("d");
            result = jsonD.getString("Result");
            // "0" is the only success value; the comparison is on the string, so a numeric 0 read
            // through getString still matches its text.
            if (result.equals("0")) {

                // Obtener el campo "d" del resultado
                JSONObject data = new JSONObject(strDD);
                /**
                 *  COOPER
                 */
                try {
                    // getJSONArray throws before parseCooper is called when "cooper" is absent, so
                    // that list keeps the empty state onResume gave it.
                    parseCooper(data.getJSONArray("cooper"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 *  FUERZA
                 */
                try {
                    parseFuerza(data.getJSONArray("fuerza"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }


                /**
                 *  FLEXIBILIDAD
                 */
                try {
                    parseFlexibilidad(data.getJSONArray("flexibilidad"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 *  ROCKPORT
                 */
                try {
                    parseRockport(data.getJSONArray("rockPort"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 *  MEDICIONES
                 */
                try {
                    parseMediciones(data.getJSONArray("medicion"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 *  SEGUIMIENTO
                 */
                try {
                    parseSeguimiento(data.getJSONArray("seguimiento"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }


                /**
                 *  TENSION ARTERIAL
                 */
                try {
                    parseTensionArterial(data.getJSONArray("tensionArterial"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 *  ANALISIS CORPORAL
                 */
                try {
                    parseAnalisis(data.getJSONArray("analisis"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 *  TEXTOS
                 */
                try {
                    parseTextos(data.getJSONArray("textosTraduccion"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 * ParQ
                 */
                try {
                    parseParQ(data.getJSONArray("parQ"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 * GRUPOS MUSCULARES
                 */
                try {
                    parseGruposMusculares(data.getJSONArray("gruposM"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 * LEYENDAS TEST
                 */
                try {
                    parseLeyendas(data.getJSONArray("leyenda"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 * TEXTO UNIDADES TEST
                 */
                try {
                    parseUnidades(data.getJSONArray("unidades"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 * MICROFIT
                 */
                try {
                    parseMicrofit(data.getJSONArray("microfit"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 * NUTRICIONAL
                 */
                try {
                    parseNutricional(data.getJSONArray("nutricional"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                /**
                 * VO2
                 */
                try {
                    parseVO2(data.getJSONArray("TestVO2"));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                // Actualizar los datos en Pantalla
                populateList();
            } else {
                // A non-"0" result shows the toast and leaves the rows as they were, because
                // populateList is not called.
                Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Runs on every return to the fragment, so each resume discards the previous data and fetches
     * again. The views from onCreateView already exist at this point, as the response handling
     * needs them.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Fresh lists are created before requestData, because a cache hit parses synchronously
            // inside that call. The static lists are replaced too, so other classes holding the
            // old list objects keep their old contents.
            this.cooperTests = new ArrayList();
            this.flexibilityTests = new ArrayList();
            this.rockportTests = new ArrayList();
            mediciones = new ArrayList();
            this.seguimientoTests = new ArrayList();
            fuerzaTests = new ArrayList();
            this.tensionArterialTests = new ArrayList();
            this.analysisTests = new ArrayList();
            this.textos = new ArrayList();
            this.parqTests = new ArrayList();
            this.muscleGroups = new ArrayList();
            this.microfitTests = new ArrayList();
            this.nutricionalTests = new ArrayList();
            this.vo2Tests = new ArrayList();
            this.items = new ArrayList<NamedValue>();
            this.cooperLegends = new ArrayList();
            this.rockportLegends = new ArrayList();
            this.flexibilityLegends = new ArrayList();
            this.tensionArterialLegends = new ArrayList();

            // URL
            this.url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_get_listado_test);
            // Solicitar los datos a internet
            this.requestData();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Decides whether the health score row with code 13 heads the list.
     */
    private boolean canShowTests() {
        return HealthScorePrefs.isHealthScoreActive();
    }

    /**
     * Reads "isActiveFitQuest" from the login preferences through the application context,
     * defaulting to true when the key has never been written.
     */
    private boolean isFitQuestActive() {
        return ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin",
                Context.MODE_PRIVATE).getBoolean("isActiveFitQuest", true);
    }

    /**
     * Cancels any pending POST by tag, so no callback runs after stop. The request is sent again
     * on the next onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Cancels again by tag in case a request was queued after onStop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Uses reflection to set the support Fragment's private mChildFragmentManager to null after
     * detach, so the next getChildFragmentManager call builds a new manager rather than reusing
     * the one tied to the old host.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Depends on the support library's Fragment class having a field of exactly this name.
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            // Unlike the other failures in this class, which are only logged, a missing field or a
            // refused access is rethrown as RuntimeException and crashes the detach.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }
}
