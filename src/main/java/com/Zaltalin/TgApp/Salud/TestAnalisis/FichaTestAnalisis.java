/*
 * Shows the body-analysis screen for a health test. On creation it loads the user's analysis list,
 * from the Volley cache or by a POST with the stored token and center id, and unwraps the doubly
 * nested JSON reply. The parsed entries are written to SharedPreferences before a two-page
 * ViewPager is built, because the tab fragments read the list from there and not from this
 * activity. The static test number and title are the other link to those fragments, which read
 * them directly. Any failure along the chain is logged and stops it, so the tabs are not built.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Salud.Model_ArrayAnalisis_WS;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CountProvider;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FichaTestAnalisis extends TgBaseActivity {

    /**
     * Read statically by the data tab. onResume sets it from the "NumTestSeleccionado" extra,
     * which defaults to 0 when absent.
     */
    public static int selectedTestNumber;
    /**
     * Also read statically by the data tab, which passes it on to the detail screen.
     */
    public static String testTitle;
    /**
     * Its length sets the pager's page count (two), and getViewType returns the entry for each
     * page.
     */
    private static final int[] tabIcons = {
            R.drawable.perm_group_tab_menu_premios,
            R.drawable.perm_group_tab_menu_premios
    };
    private String url = "";
    private ArrayList analisisList;
    private ProgressBar progressBar;
    private TextView titleView;
    private Typeface typeface;
    private Context context;
    private String requestTag = "tareaGetAnalisisCorporal";
    private SharedPreferences loginPrefs;
    private String accessToken;
    private int centerId;
    /**
     * Holds the reply's "Result" code; only "0" is treated as success.
     */
    private String result;
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ficha_test);

        ClassApplication.getInstance().trackEvent("View_Health_AnalisisCorporal", null);

        context = getApplicationContext();
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        progressBar = (ProgressBar) findViewById(R.id.progressBar_CargaDatos);
        // Read before loadTestList because a cache hit runs showTitle, which uses this title,
        // inside this same onCreate.
        testTitle = getIntent().getStringExtra("TituloTest");

        analisisList = new ArrayList();
        // Must come before setupToolbar, which uses the bound toolbar.
        ButterKnife.bind(this, this);
        setupToolbar();
        loadTestList();
    }

    private void setupToolbar() {
        TextView toolbar_txt_header = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbar_txt_header);
        toolbar_txt_header.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        toolbar_txt_header.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // An empty title leaves only the custom header TextView showing text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void showTitle() {
        titleView = (TextView) findViewById(R.id.txt_titulo_test);
        titleView.setText(testTitle.toUpperCase());
        titleView.setTypeface(typeface, Typeface.ITALIC);

        //Seteo del viewpager con las pestanas de 'Datos' y de 'Grafica'...
        setupViewPager();
    }

    /**
     * Uses the Volley cache entry for the URL when present and not expired, parsing it without a network call;
     * otherwise posts the token and center id. Either path ends in parseResponse.
     */
    private void loadTestList() {
        try {
            // The full URL is also the key used for the cache lookup below.
            url = getResources().getString(R.string.url_base_servicios) +
                    getResources().getString(R.string.endpoint_get_listado_test);

            loginPrefs = getSharedPreferences("PreferenciaLogin", MODE_PRIVATE);
            // Without saved login data, a placeholder token and center id 0 are still sent.
            accessToken = loginPrefs.getString("accessToken", "valor_por_defecto");
            centerId = loginPrefs.getInt("idCentro", 0);

            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(url);
            // A cache hit is parsed synchronously here, so no progress bar appears and the tabs
            // are built during onCreate.
            if (entry != null && !entry.isExpired()) {
                try {
                    String data = new String(entry.data, "UTF-8");
                    JSONObject response = new JSONObject(data);
                    parseResponse(response);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            } else {
                JSONObject parametros = new JSONObject();

                // A failed put is only logged; the request still goes out with whatever fields
                // were added.
                try {
                    parametros.put("accessToken", accessToken);
                    parametros.put("idCentro", centerId);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                // Both listeners hide it again, before parsing or before the error toast.
                progressBar.setVisibility(View.VISIBLE);

                JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, parametros,

                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    progressBar.setVisibility(View.INVISIBLE);
                                    parseResponse(response);

                                } catch (Exception e) {
                                    Log.e("tg-android", "Generic exception", e);
                                }

                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                try {
                                    progressBar.setVisibility(View.INVISIBLE);
                                    Toast.makeText(FichaTestAnalisis.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Log.e("tg-android", "Generic exception", e);
                                }
                            }
                        });
                int socketTimeout = 60000;//60 seconds
                // One retry with a backoff multiplier of 1: the first attempt waits 60000 ms, and
                // Volley grows the retry's timeout by 60000 × 1 to 120000 ms.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
                jsonRequest.setRetryPolicy(policy);
                ClassApplication.getInstance().addToRequestQueue(jsonRequest, requestTag);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }


    }


    /**
     * Expects the reply's "d" to be a JSON string whose object holds "Result" and a second string
     * "d", which in turn holds the object with the "analisis" array. Both keys are read before the
     * code is checked, so a reply missing either is only logged, with no toast. Any "Result" other
     * than "0" shows a toast and builds nothing.
     */
    private void parseResponse(JSONObject response) {
        try {
            String responseText = response.getString("d");
            // This local result is the decoded object; the field this.result gets only its code
            // string.
            JSONObject result = new JSONObject(responseText);

            String innerResponseText = result.getString("d");
            this.result = result.getString("Result");

            if (this.result.equals("0")) {
                JSONObject innerResult = new JSONObject(innerResponseText);
                try {
                    JSONArray analisisLista1 = innerResult.getJSONArray("analisis");
                    parseAnalisis(analisisLista1);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    /**
     * Rebuilds analisisList from the array and saves it as Gson JSON under "TestAnalisis" in the
     * "ListaTestAnalisis" preferences, where the data tab reads it back, then builds the tabs.
     * Each item needs "test", "d", "m" and "y"; one missing key aborts the loop, so nothing is
     * saved and no tabs appear.
     */
    private void parseAnalisis(JSONArray analisisLista) {
        try {
            // Clearing first makes a second parse replace the list, not append to it.
            analisisList.clear();
            for (int i = 0; i < analisisLista.length(); i++) {
                JSONObject analisisItem = analisisLista.getJSONObject(i);
                String idTestItem = analisisItem.getString("test");
                String dateItem = analisisItem.getString("d");
                String monthItem = analisisItem.getString("m");
                String yearItem = analisisItem.getString("y");

                // Arguments follow the order of the "d", "m", "y" and "test" keys.
                analisisList.add(new Model_ArrayAnalisis_WS(dateItem, monthItem, yearItem, idTestItem));
            }
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String jsonElements = gson.toJson(analisisList);
            SharedPreferences preferences = getSharedPreferences("ListaTestAnalisis", Context.MODE_PRIVATE);
            //Se guarda el listado de analisis serializando todo el ArrayList en um texto JSON...
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("TestAnalisis", jsonElements);
            // commit writes synchronously, so the data is stored before showTitle creates the
            // fragments that read it.
            editor.commit();

            //Luego de realizar el parsing del arreglo de analisis, se procede a mostrar los datos en el viewPager...
            showTitle();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    //Metodo para setear las pestanas de 'Datos' y de 'Grafica'...
    private void setupViewPager() {
        TestTabsAdapter tabsAdapter = new TestTabsAdapter(getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(tabsAdapter);

        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Runs on every resume, so the value follows the current intent's extra.
            selectedTestNumber = getIntent().getIntExtra("NumTestSeleccionado", 0);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Supplies the two pages counted from tabIcons: position 0 is the graph fragment and 1 the
     * data fragment. FragmentPagerAdapter calls getItem only when that page's fragment is not
     * already in the manager.
     */
    class TestTabsAdapter extends FragmentPagerAdapter implements CountProvider {

        public TestTabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Fragment_Salud_Analisis_Tab_Grafica();
                case 1:
                    return new Fragment_Salud_Analisis_Tab_Datos();
            }
            return null;
        }

        @Override
        public int getViewType(int position) {
            // Returns the tabIcons drawable id for the page, so the position must be 0 or 1.
            return tabIcons[position];
        }

        @Override
        public int getCount() {
            return tabIcons.length;
        }

    }

}
