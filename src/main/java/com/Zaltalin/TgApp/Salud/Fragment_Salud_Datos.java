/*
 * Shows the saved results of one health test chosen elsewhere: the test's title and description at
 * the top and a list of dated entries below, where tapping an entry opens a detail screen.
 * onCreateView only looks up the views. onResume does the rest each time the fragment comes back
 * to the foreground: it reads the test number from FichaTest.selectedTest, fills the texts from
 * cached JSON, and calls at most one loader, which turns the stored entries into
 * Model_ListadoFechas rows in listItems. The loaders share listItems and the scratch field
 * dateLabel, so they must run after listItems is recreated and before the adapter is built. The
 * tapped row is passed on through the static selectedDates list and intent extras.
 */
package com.Zaltalin.TgApp.Salud;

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

import com.Zaltalin.TgApp.Salud.LeyendaTest.FichaLeyendaTestGenerica;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Vo2Measurement;
import com.Zaltalin.TgApp.DatesAdapter;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Salud_Datos extends Fragment {

    // Array de Listado de FEchas 
    private ArrayList<Model_ListadoFechas> listItems;
    /**
     * Per-test holding lists, recreated empty on each onResume. The JSON loaders clear and refill
     * their own list, while for tests 5 and 6 measurementList and strengthList are replaced by the
     * lists held in SaludFragment rather than filled.
     */
    private ArrayList cooperList, flexibilityList, rockportList, measurementList, strengthList, bloodPressureList, analysisList, vo2List;
    private DatesAdapter listAdapter;
    private ListView listView;
    private TextView descriptionView, titleView;
    /**
     * The row found under the tapped position, set in the click listener before it is sent on.
     */
    private Model_ListadoFechas selectedItem;
    /**
     * Static, so every instance of this fragment shares one list. The click listener clears it and
     * adds only the tapped row, so after a tap it holds exactly one item.
     */
    public static ArrayList selectedDates;
    /**
     * The last values read by loadDescriptions. Because they are fields, a texts array with no
     * objects, or a test number with no branch, makes setText reuse the values from an earlier
     * pass, or null the first time.
     */
    private String descriptionText, titleText;
    /**
     * Copied from FichaTest.selectedTest on each onResume. Values 1 analysis, 2 Cooper, 3
     * flexibility, 4 Rockport, 5 measurements, 6 strength, 7 blood pressure and 12 VO2 each pick a
     * loader; any other value leaves the list empty.
     */
    private int testType;
    /**
     * Scratch label that each loader rebuilds for every entry as day/month/year with no padding,
     * so day "5" and month "3" give a label starting "5/3/".
     */
    private String dateLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_salud_tab_datos, container, false);

        titleView = (TextView) v.findViewById(R.id.txt_titulo_test);
        AppUtils.applyTradeGothic(getActivity(), titleView);
        descriptionView = (TextView) v.findViewById(R.id.txt_descripcion_test);
        AppUtils.applyTradeGothic(getActivity(), descriptionView);
        // Lets a long description scroll inside the TextView instead of being cut off at the
        // view's height.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        listView = (ListView) v.findViewById(R.id.list_fechas);

        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception here, including invalid cached JSON for the chosen test, is only logged.
        // The list is then emptied, so no dates from a previously shown test remain.
        try {
            // Every list is recreated rather than cleared, so rows from an earlier resume never
            // pile up in listItems when the fragment resumes again.
            cooperList = new ArrayList();
            flexibilityList = new ArrayList();
            rockportList = new ArrayList();
            measurementList = new ArrayList();
            strengthList = new ArrayList();
            bloodPressureList = new ArrayList();
            analysisList = new ArrayList();
            vo2List = new ArrayList();
            listItems = new ArrayList<>();
            // Reassigning the static selectedDates also drops any row chosen before the fragment
            // was last paused.
            selectedDates = new ArrayList();


            // Read on every resume, so a test chosen while this fragment was hidden is picked up
            // here.
            testType = FichaTest.selectedTest;

            String salud;

            // The texts for all tests live in one cached JSON array. If the preference is missing,
            // the empty default is not a JSON array, so JSONArray throws, only the log line below
            // runs, and the title and description stay unchanged.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ListaTextosTest", Context.MODE_PRIVATE);
            salud = sharedPreferences.getString("TextosTest", "");
            // This inner try keeps a bad texts cache from blocking the list; the test entries
            // below are still read.
            try {
                JSONArray array = new JSONArray(salud);
                loadDescriptions(array, testType);
            } catch (JSONException e) {
                Log.e("tg-android", "Generic exception", e);
            }
            
            // Tests 1 to 4, 7 and 12 parse an array cached in SharedPreferences. Unlike the texts
            // above, a parse failure here is not caught locally: it jumps to the outer catch and
            // skips both the adapter set-up and the listener set-up.
            if (testType == 1) {
                SharedPreferences sp_cooper = getActivity().getSharedPreferences("ListaTestAnalisis", Context.MODE_PRIVATE);
                salud = sp_cooper.getString("TestAnalisis", "");
                JSONArray array = new JSONArray(salud);
                loadAnalysisTests(array, 1);
            } else if (testType == 2) {
                SharedPreferences sp_cooper = getActivity().getSharedPreferences("ListaTestCooper", Context.MODE_PRIVATE);
                salud = sp_cooper.getString("TestCooper", "");
                JSONArray array = new JSONArray(salud);
                loadCooperTests(array, 2);
            } else if (testType == 3) {
                SharedPreferences sp_flexibilidad = getActivity().getSharedPreferences("ListaTestFlexibilidad", Context.MODE_PRIVATE);
                salud = sp_flexibilidad.getString("TestFlexibilidad", "");
                JSONArray array = new JSONArray(salud);
                loadFlexibilityTests(array, 3);
            } else if (testType == 4) {
                SharedPreferences sp_rockport = getActivity().getSharedPreferences("ListaTestRockport", Context.MODE_PRIVATE);
                salud = sp_rockport.getString("TestRockport", "");
                JSONArray array = new JSONArray(salud);
                loadRockportTests(array, 4);
            } else if (testType == 5) {
                // Tests 5 and 6 take the in-memory lists from SaludFragment by reference instead
                // of reading a cache. loadMeasurements and loadStrength never clear these lists;
                // they only read them.
                measurementList = SaludFragment.mediciones;
                loadMeasurements(measurementList, 5);
            } else if (testType == 6) {
                strengthList = SaludFragment.fuerzaTests;
                loadStrength(strengthList, 6);
            } else if (testType == 7) {
                // The blood pressure cache uses the file name "ListaTestFrencuencia" and the key
                // "TestFrecuencia". Both spellings must match the names used where the cache is
                // written.
                SharedPreferences sp_heartRate = getActivity().getSharedPreferences("ListaTestFrencuencia", Context.MODE_PRIVATE);
                salud = sp_heartRate.getString("TestFrecuencia", "");
                JSONArray array = new JSONArray(salud);
                loadBloodPressureTests(array, 7);
            } else if (testType == 12) {
                SharedPreferences sp_vo2 = getActivity().getSharedPreferences("ListaTestVO2", Context.MODE_PRIVATE);
                salud = sp_vo2.getString("TestVO2", "");
                JSONArray array = new JSONArray(salud);
                loadVo2Tests(array, 12);
            }

            // The adapter is built only after the chosen loader has filled listItems; a test
            // number with no branch gives an empty list.
            listAdapter = new DatesAdapter(getActivity(), listItems);
            listView.setAdapter(listAdapter);

            // The listener is replaced on each resume. Its position is resolved through the
            // adapter, so it indexes the same listItems the adapter shows.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {
                    try {
                        // Clearing first keeps selectedDates to the single tapped row that is sent
                        // as the extra.
                        selectedDates.clear();
                        selectedItem = (Model_ListadoFechas) listView.getAdapter().getItem(position);
                        selectedDates.add(selectedItem);

                        // Each row carries the test number it was loaded with, so the branch
                        // follows the loader that made the row. Rows of tests 1 and 12 match no
                        // branch and open nothing.
                        if (selectedItem.getTestNumber() == 2) {
                            // Cooper Test
                            Intent i = new Intent(getActivity(), FichaLeyendaTestGenerica.class);
                            i.putParcelableArrayListExtra("ObjFechaSelect", selectedDates);
                            i.putExtra("NumTestSeleccionado", 2);
                            i.putExtra("TituloTest", FichaTest.testTitle);
                            startActivity(i);
                            // overridePendingTransition must follow startActivity directly for the
                            // slide animation to apply to this transition.
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        } else if (selectedItem.getTestNumber() == 3) {
                            // Flexibility Test
                            Intent i = new Intent(getActivity(), FichaLeyendaTestGenerica.class);
                            i.putParcelableArrayListExtra("ObjFechaSelect", selectedDates);
                            i.putExtra("NumTestSeleccionado", 2);
                            i.putExtra("TituloTest", FichaTest.testTitle);
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        } else if (selectedItem.getTestNumber() == 4) {
                            // Rockport Test
                            Intent i = new Intent(getActivity(), FichaLeyendaTestGenerica.class);
                            i.putParcelableArrayListExtra("ObjFechaSelect", selectedDates);
                            i.putExtra("NumTestSeleccionado", 2);
                            i.putExtra("TituloTest", FichaTest.testTitle);
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        } else if (selectedItem.getTestNumber() == 5) {
                            // Measurements Test
                            Intent i = new Intent(getActivity(), Activity_FichaListadoGruposMusculares.class);
                            i.putParcelableArrayListExtra("ObjFechaSelect", selectedDates);
                            // Measurement and strength rows open the muscle-group list screen
                            // instead, under the key "NumTestSelecccionado" and with no title
                            // extra; the receiving screen must read that exact key.
                            i.putExtra("NumTestSelecccionado", 5);
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        } else if (selectedItem.getTestNumber() == 6) {
                            // Strength Test
                            Intent i = new Intent(getActivity(), Activity_FichaListadoGruposMusculares.class);
                            i.putParcelableArrayListExtra("ObjFechaSelect", selectedDates);
                            i.putExtra("NumTestSelecccionado", 6);
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        } else if (selectedItem.getTestNumber() == 7) {
                            // Blood pressure Test
                            Intent i = new Intent(getActivity(), FichaLeyendaTestGenerica.class);
                            i.putParcelableArrayListExtra("ObjFechaSelect", selectedDates);
                            i.putExtra("NumTestSeleccionado", 7);
                            i.putExtra("TituloTest", FichaTest.testTitle);
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        }
                    } catch (Exception e) {
                        // Any failure while reading the row or starting the screen is only logged,
                        // so a tap can silently do nothing.
                        Log.e("tg-android", "Generic exception", e);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listView.setAdapter(new DatesAdapter(getActivity(), new ArrayList<Model_ListadoFechas>()));
        }
    }//FIN ON RESUME


    /**
     * Parses each array element into Model_ArrayCooper_WS, keeps it in cooperList, and appends a
     * row numbered i + 1 that carries the parsed object and the test number. A failing element (a
     * missing key or a non-object) stops the loop and is only logged, so earlier rows stay: if the
     * third element lacks "distancia", rows 1 and 2 are still shown.
     */
    private void loadCooperTests(JSONArray array, int test) {
        try {
            cooperList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject cooperObject = array.getJSONObject(i);
                Model_ArrayCooper_WS cooper = new Model_ArrayCooper_WS(cooperObject);
                cooperList.add(cooper);
                dateLabel = cooper.getDay() + "/" + cooper.getMonth() + "/" + cooper.getYear();
                listItems.add(new Model_ListadoFechas(i + 1, dateLabel, cooper, test));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Same pattern as loadCooperTests for flexibility entries, which the model reads under the
     * same keys distancia, d, m and y.
     */
    private void loadFlexibilityTests(JSONArray array, int test) {
        try {
            flexibilityList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject flexibility_jsonObj = array.getJSONObject(i);
                Model_ArrayFlexibilidad_WS flexibility = new Model_ArrayFlexibilidad_WS(flexibility_jsonObj);
                flexibilityList.add(flexibility);
                dateLabel = flexibility.getDay() + "/" + flexibility.getMonth() + "/" + flexibility.getYear();
                listItems.add(new Model_ListadoFechas(i + 1, dateLabel, flexibility, test));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Same JSON loader pattern for Rockport entries; the date parts come from getD, getM and getY
     * of Model_ArrayRockport_WS.
     */
    private void loadRockportTests(JSONArray array, int test) {
        try {
            rockportList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject rockport_jsonObj = array.getJSONObject(i);
                Model_ArrayRockport_WS rockport = new Model_ArrayRockport_WS(rockport_jsonObj);
                rockportList.add(rockport);
                dateLabel = rockport.getD() + "/" + rockport.getM() + "/" + rockport.getY();
                listItems.add(new Model_ListadoFechas(i + 1, dateLabel, rockport, test));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Reads already-built Model_Mediciones objects from the given list without clearing or copying
     * it. A null list, or an element of another type, throws inside the try, so it is only logged
     * and any rows added before it remain.
     */
    private void loadMeasurements(ArrayList mediciones, int test) {
        try {
            for (int i = 0; i < mediciones.size(); i++) {
                Model_Mediciones medicion = (Model_Mediciones) mediciones.get(i);
                dateLabel = medicion.getDay() + "/" + medicion.getMonth() + "/" + medicion.getYear();
                listItems.add(new Model_ListadoFechas(i + 1, dateLabel, medicion, test));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Works like loadMeasurements but casts each element to Model_Fuerza; the source list is only
     * read.
     */
    private void loadStrength(ArrayList fuerza, int test) {
        try {
            for (int i = 0; i < fuerza.size(); i++) {
                Model_Fuerza haHfuerza = (Model_Fuerza) fuerza.get(i);

                dateLabel = haHfuerza.getDay() + "/" + haHfuerza.getMonth() + "/" + haHfuerza.getYear();
                listItems.add(new Model_ListadoFechas(i + 1, dateLabel, haHfuerza, test));
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Blood pressure version of the JSON loader pattern, keeping the parsed
     * Model_ArrayTensionArterial_WS objects in bloodPressureList.
     */
    private void loadBloodPressureTests(JSONArray array, int test) {
        try {
            bloodPressureList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject bloodPressure_jsonObj = array.getJSONObject(i);
                Model_ArrayTensionArterial_WS bloodPressure = new Model_ArrayTensionArterial_WS(bloodPressure_jsonObj);
                bloodPressureList.add(bloodPressure);
                dateLabel = bloodPressure.getD() + "/" + bloodPressure.getM() + "/" + bloodPressure.getY();
                listItems.add(new Model_ListadoFechas(i + 1, dateLabel, bloodPressure, test));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Analysis version of the loader. Model_ArrayAnalisis_WS also requires a "test" key, so an
     * element without it stops the loop.
     */
    private void loadAnalysisTests(JSONArray array, int test) {
        try {
            analysisList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject analisis_jsonObj = array.getJSONObject(i);
                Model_ArrayAnalisis_WS analisis = new Model_ArrayAnalisis_WS(analisis_jsonObj);
                analysisList.add(analisis);
                dateLabel = analisis.getDay() + "/" + analisis.getMonth() + "/" + analisis.getYear();
                listItems.add(new Model_ListadoFechas(i + 1, dateLabel, analisis, test));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * VO2 version, building Vo2Measurement objects. Rows are numbered from 1 in array order, with
     * no sorting by date.
     */
    private void loadVo2Tests(JSONArray array, int test) {
        try {
            vo2List.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject vo2Obj = array.getJSONObject(i);
                Vo2Measurement vo2 = new Vo2Measurement(vo2Obj);
                vo2List.add(vo2);
                dateLabel = vo2.getDay() + "/" + vo2.getMonth() + "/" + vo2.getYear();
                listItems.add(new Model_ListadoFechas(i + 1, dateLabel, vo2, test));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Scans every object in the texts array and, for the given test number, reads that test's
     * description and title keys. Each object overwrites the values from the one before it, so the
     * last object wins. If any object lacks the keys, getString throws, the loop stops and setText
     * is never reached, so both views keep their earlier text.
     */
    private void loadDescriptions(JSONArray array, int test) {
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject textJsonObject = array.getJSONObject(i);
                if (test == 1) {
                    {
                        {
                            descriptionText = textJsonObject.getString("analisisDescripcion");
                            titleText = textJsonObject.getString("analisisTitulo");
                        }
                    }
                } else if (test == 2) {
                    {
                        {
                            descriptionText = textJsonObject.getString("cooperDescripcion");
                            titleText = textJsonObject.getString("cooperPregunta");
                        }
                    }
                } else if (test == 3) {
                    {
                        {
                            descriptionText = textJsonObject.getString("flexibilidadDescripcion");
                            titleText = textJsonObject.getString("flexibilidadPregunta");
                        }
                    }
                } else if (test == 4) {
                    {
                        {
                            descriptionText = textJsonObject.getString("rockPortDescripcion");
                            titleText = textJsonObject.getString("rockPortPregunta");
                        }
                    }
                } else if (test == 5) {
                    {
                        {
                            descriptionText = textJsonObject.getString("medicionDescripcion");
                            titleText = textJsonObject.getString("medicionPregunta");
                        }
                    }
                } else if (test == 6) {
                    {
                        {
                            descriptionText = textJsonObject.getString("fuerzaDescripcion");
                            titleText = textJsonObject.getString("fuerzaPregunta");
                        }
                    }
                } else if (test == 7) {
                    {
                        {
                            descriptionText = textJsonObject.getString("tensionArterialDescripcion");
                            titleText = textJsonObject.getString("tensionArterialPregunta");
                        }
                    }
                } else if (test == 12) {
                    {
                        {
                            descriptionText = textJsonObject.getString("vo2Descripcion");
                            // Tests 1 and 12 take the title from a "Titulo" key, while the other
                            // tests read a "Pregunta" key.
                            titleText = textJsonObject.getString("vo2Titulo");
                        }
                    }
                }
            }
            // Reached only when every object held the keys; for a test number with no branch, the
            // fields keep their last values.
            descriptionView.setText(descriptionText);
            titleView.setText(titleText);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


}//Fin clase
