/*
 * Shows the member's prizes in four sections: achievements, contests, rankings and reward history.
 * The data comes from a web service. On each resume the fragment clears all lists, builds the
 * request URL and calls loadData. loadData either parses an unexpired Volley cache entry for that
 * URL or POSTs the stored access token and centre id. parseResponse unwraps the nested "d" payload
 * and fills the four section lists. buildItems then flattens them behind header rows into one list
 * for the adapter. Tapping a model row opens the detail activity for its type, and stopping or
 * destroying the fragment cancels pending requests.
 */
package com.Zaltalin.TgApp.Premios;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Zaltalin.TgApp.Premios.Concurso.Activity_Concurso_Ver_Premios;
import com.Zaltalin.TgApp.Premios.Logros.Activity_Logro_Conseguido;
import com.Zaltalin.TgApp.Premios.Ranking.Activity_Ver_Ranking;
import com.Zaltalin.TgApp.Premios.Recompensa.Activity_RecompensaConseguida;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.SingleItem;
import com.Zaltalin.TgApp.PrizesAdapter;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabListadoInicialPremios extends Fragment {


    /**
     * loadData tags its request with this value, and onStop and onDestroy pass the same tag to
     * cancelAll so only this fragment's calls are dropped.
     */
    private String requestTag = "tareaListadoPremios";
    private View rootView;
    private SharedPreferences loginPrefs;
    static boolean sInitialized;

    private ListView listView;
    private ProgressBar progressBar;
    private PrizesAdapter adapter;
    private String chachedText;
    /**
     * The rows shown by the list view: a SingleItem header for each section, each followed by that
     * section's models, in the order logros, concursos, ranking, historial.
     */
    private ArrayList itemList;
    /**
     * Stays empty until onResume composes it. The same string is both the cache key looked up in
     * loadData and the POST target.
     */
    private String requestUrl = "";

    /**
     * Read from the login preferences in loadData, with 0 when no centre is stored, and sent as
     * "idCentro".
     */
    private int centroId;
    /**
     * Each of these section lists is refilled by its parse method, which clears it first, so a new
     * response replaces the old entries rather than appending to them.
     */
    private ArrayList logrosList;
    private ArrayList rankingList;
    private ArrayList concursosList;
    private ArrayList historialList;
    private String accessToken;
    /**
     * Holds at most the one tapped row, so each detail activity receives a one-element list. It is
     * cleared before every tap and on resume.
     */
    private ArrayList selectedItems;
    /**
     * Concatenated into the query string, so the URL ends in "?mispremios=true" while this stays
     * true.
     */
    boolean misPremios= true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the screen view to the application's tracker once per fragment creation, not on
        // every resume.
        ClassApplication.getInstance().trackScreenView("View_Logros_Listas", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_activity_tab_listado_inicial_premios, container, false);

        try {
            initViews();
            // The lists are created with each new view. onResume clears them and the parse methods
            // fill them, so both rely on them being non-null here.
            selectedItems = new ArrayList();
            logrosList = new ArrayList();
            rankingList = new ArrayList();
            concursosList = new ArrayList();
            historialList = new ArrayList();
            itemList = new ArrayList();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return rootView;
    }

    private void initViews() {
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_sync);
        listView = (ListView) rootView.findViewById(R.id.list_mis_premios);
    }


    private void showProgress() {
        // Called only on the network path in loadData; a cache hit shows the list without the
        // spinner.
        progressBar.setVisibility(ProgressBar.VISIBLE);
    }

    private void hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the list does not
        // shift when loading ends.
        progressBar.setVisibility(ProgressBar.INVISIBLE);
    }

    /**
     * Replaces logrosList with one model per array element. An exception at some index ends the
     * loop and is logged here, and the entries already added stay. For example, a bad element at
     * index 2 of 5 leaves 2 entries. The declared JSONException therefore never reaches the
     * caller.
     */
    private void parseLogros(JSONArray arrayLogros) throws JSONException {
        try {
            Model_ArrayLogros_WS datosSeccionLogro;
            logrosList.clear();
            for (int i = 0; i < arrayLogros.length(); i++) {
                // The cast assumes every element is a JSON object. Any other element throws
                // ClassCastException, which the catch below handles like a parse error.
                JSONObject seccionLogro = (JSONObject) arrayLogros.get(i);
                datosSeccionLogro = new Model_ArrayLogros_WS(seccionLogro);
                logrosList.add(datosSeccionLogro);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Same pattern as parseLogros: the list is cleared, then filled in array order until the first
     * failing element.
     */
    private void parseRanking(JSONArray arrayRanking) throws JSONException {
        try {
            Model_ArrayRanking_WS datosSeccionRanking;
            rankingList.clear();
            for (int i = 0; i < arrayRanking.length(); i++) {
                JSONObject rankingLogro = (JSONObject) arrayRanking.get(i);
                datosSeccionRanking = new Model_ArrayRanking_WS(rankingLogro);
                rankingList.add(datosSeccionRanking);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Same pattern again for contests. The loop variable is named rankingLogro here, but it holds
     * a contest element.
     */
    private void parseConcursos(JSONArray arrayConcurso) {
        try {
            Model_ArrayConcurso_WS datosSeccionConcurso;
            concursosList.clear();
            for (int i = 0; i < arrayConcurso.length(); i++) {
                JSONObject rankingLogro = (JSONObject) arrayConcurso.get(i);
                datosSeccionConcurso = new Model_ArrayConcurso_WS(rankingLogro);
                concursosList.add(datosSeccionConcurso);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Builds each history entry from thirteen named fields. getString throws when a key is absent,
     * which ends the loop with the earlier entries kept.
     */
    private void parseHistorial(JSONArray arrayHistorial) {
        try {
            Model_ArrayHistorialCicloVida_WS datosSeccionHistorial;
            historialList.clear();
            for (int i = 0; i < arrayHistorial.length(); i++) {
                JSONObject rankingLogro = (JSONObject) arrayHistorial.get(i);
                // Argument order matters: "date" becomes the third value and "fY", "fM", "fD" come
                // next to last. buildItems reads them back in the same order through getFecha,
                // getFechaYear, getFechaMonth and getFechaDay.
                datosSeccionHistorial = new Model_ArrayHistorialCicloVida_WS(rankingLogro.getString("idLogroHistorico"), rankingLogro.getString("categoria"), rankingLogro.getString("date"),
                        rankingLogro.getString("codigo"), rankingLogro.getString("puntos"), rankingLogro.getString("cuenta"), rankingLogro.getString("descripcion"),
                        rankingLogro.getString("logroConseguido"), rankingLogro.getString("rutaFoto"), rankingLogro.getString("fY"), rankingLogro.getString("fM"), rankingLogro.getString("fD")
                        , rankingLogro.getString("canjeado"));
                historialList.add(datosSeccionHistorial);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Construye el listado con una cabecera por cada sección seguida de sus elementos
     * y lo asigna al listview
     */
    private void buildItems(ArrayList contentLogros, ArrayList contentConcursos, ArrayList contentRanking, ArrayList contentHistorial) {
        // Holds each rebuilt model just before it is added to itemList.
        Object prueba;
        // Clearing first means a second build shows only the newest data rather than two copies of
        // every section.
        itemList.clear();


        Model_ArrayLogros_WS entryLogro;
        // The header is added even when a section is empty, so four headers always appear. With 2
        // achievements and nothing else, itemList holds 6 rows: header, 2 achievements, then 3
        // more headers.
        itemList.add(new SingleItem(getResources().getString(R.string.txt_cabecera_mis_logros)));
        for (int i = 0; i < contentLogros.size(); i++) {
            entryLogro = (Model_ArrayLogros_WS) contentLogros.get(i);
            String idSocio = entryLogro.getIdSocio();
            String day = entryLogro.getDay();
            String month = entryLogro.getMonth();
            String year = entryLogro.getYear();
            String idPrograso = entryLogro.getIdProgreso();
            String nomSocio = entryLogro.getNombreSocio();
            String canjeado = entryLogro.getCanjeado();
            String codigo = entryLogro.getCodigo();
            String porcentaje = entryLogro.getPorcentaje();
            String titulo = entryLogro.getTitulo();
            String fechafinalizado = entryLogro.getFechaFinalizado();
            String conPremio = entryLogro.getConPremio();
            String idPremioPlantilla = entryLogro.getIdPremioPlantilla();
            String subTipo = entryLogro.getSubTipo();
            String cuenta = entryLogro.getCuenta();
            String rutaFoto = entryLogro.getRutaFoto();
            String logroConseguido = entryLogro.getLogroConseguido();
            String descripcion = entryLogro.getDescripcion();
            // Each row is a new model built from the entry's getters rather than the parsed object
            // itself. The eighteen arguments must follow the constructor's order as written here.
            prueba = new Model_ArrayLogros_WS(idSocio, day, month, year, idPrograso, nomSocio, canjeado,
                    codigo, porcentaje, titulo, fechafinalizado, conPremio, idPremioPlantilla, subTipo, cuenta, rutaFoto, logroConseguido, descripcion);
            itemList.add(prueba);
        }

        Model_ArrayConcurso_WS entryConcurso;
        itemList.add(new SingleItem(getResources().getString(R.string.txt_cabecera_mis_concursos)));
        for (int i = 0; i < contentConcursos.size(); i++) {
            entryConcurso = (Model_ArrayConcurso_WS) contentConcursos.get(i);
            String yearStart = entryConcurso.getYearStart();
            String inscritos = entryConcurso.getInscritos();
            String idConcurso = entryConcurso.getIdConcurso();
            String id = entryConcurso.getId();
            String monthStart = entryConcurso.getMonthStart();
            String titulo = entryConcurso.getTitulo();
            String monthFinish = entryConcurso.getMonthFinish();
            String monthExpiry = entryConcurso.getMonthExpiry();
            String inscrito = entryConcurso.getInscrito();
            String dayStart = entryConcurso.getDayStart();
            String dayFinish = entryConcurso.getDayFinish();
            String yearFinish = entryConcurso.getYearFinish();
            String dayExpiry = entryConcurso.getDayExpiry();
            String yearExpiry = entryConcurso.getYearExpiry();
            String rutaFoto = entryConcurso.getRutaFoto();
            String logroConseguido = entryConcurso.getLogroConseguido();
            String nSociosPremiados = entryConcurso.getNSociosPremiados();
            String puedeSuscribir = entryConcurso.getPuedeSuscribir();
            String codigo = entryConcurso.getCodigo();
            String equipo = entryConcurso.getEquipo();
            // The same rebuild for contests, with twenty arguments in this order, from yearStart
            // through equipo.
            prueba = new Model_ArrayConcurso_WS(yearStart, inscritos, idConcurso, id, monthStart, titulo,
                    monthFinish, monthExpiry, inscrito, dayStart, dayFinish, yearFinish, dayExpiry,
                    yearExpiry, rutaFoto, logroConseguido, nSociosPremiados, puedeSuscribir, codigo, equipo);
            itemList.add(prueba);
        }

        Model_ArrayRanking_WS entryRanking;
        itemList.add(new SingleItem(getResources().getString(R.string.txt_cabecera_mis_ranking)));
        for (int i = 0; i < contentRanking.size(); i++) {
            entryRanking = (Model_ArrayRanking_WS) contentRanking.get(i);
            String idpregunta = entryRanking.getId();
            String inscritos = entryRanking.getInscritos();
            String titulo = entryRanking.getTitulo();
            String idRanking = entryRanking.getIdRanking();
            String inscrito = entryRanking.getInscrito();
            String descrip = entryRanking.getDescripcion();
            String mI = entryRanking.getMI();
            String yI = entryRanking.getYI();
            String mF = entryRanking.getMF();
            String yF = entryRanking.getYF();
            String dI = entryRanking.getDI();
            String dF = entryRanking.getDF();
            String ruta = entryRanking.getRutaFoto();
            String nSociosPremiados = entryRanking.getNSociosPremiados();
            String logroConseguido = entryRanking.getLogroConseguido();
            String codigo = entryRanking.getCodigo();
            String equipo = entryRanking.getEquipo();
            String color = entryRanking.getColor();
            String puedeSuscribir = entryRanking.getPuedeSuscribir();
            // The same rebuild for rankings, with nineteen arguments. The value from getId goes
            // first, under the local name idpregunta.
            prueba = new Model_ArrayRanking_WS(idpregunta, inscritos, titulo, idRanking, inscrito, descrip,
                    mI, yI, mF, yF, dI, dF, ruta, nSociosPremiados, logroConseguido, codigo, equipo, color, puedeSuscribir);
            itemList.add(prueba);
        }

        Model_ArrayHistorialCicloVida_WS entryHistorial;
        itemList.add(new SingleItem(getResources().getString(R.string.txt_cabecera_mis_recompensas)));
        for (int i = 0; i < contentHistorial.size(); i++) {
            entryHistorial = (Model_ArrayHistorialCicloVida_WS) contentHistorial.get(i);
            // Uses the same thirteen-argument constructor, in the same order, as parseHistorial.
            prueba = new Model_ArrayHistorialCicloVida_WS(entryHistorial.getIdLogroHistorico(), entryHistorial.getCategoria(),
                    entryHistorial.getFecha(), entryHistorial.getCodigo(), entryHistorial.getPuntos(), entryHistorial.getCuenta(),
                    entryHistorial.getDescripcion(), entryHistorial.getLogroConseguido(), entryHistorial.getRutaFoto(),
                    entryHistorial.getFechaYear(), entryHistorial.getFechaMonth(), entryHistorial.getFechaDay(), entryHistorial.getCanjeado());
            itemList.add(prueba);
        }
        // A new adapter is created on every build over the shared itemList rather than notifying
        // the previous one.
        adapter = new PrizesAdapter(getActivity(), itemList);

        listView.setAdapter(adapter);
        // Registered after each adapter is set. Setting it again replaces the earlier listener
        // instead of adding a second one.
        setItemClickListener();
    }


    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Model_ArrayLogros_WS mdTemp1;
                    Model_ArrayConcurso_WS mdTemp2;
                    Model_ArrayRanking_WS mdTemp3;
                    Model_ArrayHistorialCicloVida_WS mdTemp4;
                    selectedItems.clear();
                    Intent mintent;
                    Object mdTemp;
                    // ListView returns the adapter's object for the row. An object that is none of
                    // the four model types matches no branch below, so the tap is ignored.
                    mdTemp = listView.getItemAtPosition(position);
                    if (mdTemp instanceof Model_ArrayLogros_WS) {
                        mdTemp1 = (Model_ArrayLogros_WS) mdTemp;
                        selectedItems.add(mdTemp1);
                        // Each branch sends the same one-element list under a key that only its
                        // target activity reads: "ListaLogroSelect", "ListaItemSelect",
                        // "RankingSelect" or "ObjetoRecompensa".
                        mintent = new Intent(getActivity(), Activity_Logro_Conseguido.class);
                        //El arraylist completo con todos los datos del evento seleccionado
                        mintent.putParcelableArrayListExtra("ListaLogroSelect", selectedItems);
                        startActivity(mintent);
                        // Called right after startActivity so the slide animations apply to this
                        // transition.
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else if (mdTemp instanceof Model_ArrayConcurso_WS) {
                        mdTemp2 = (Model_ArrayConcurso_WS) mdTemp;
                        selectedItems.add(mdTemp2);
                        mintent = new Intent(getActivity(), Activity_Concurso_Ver_Premios.class);
                        //El arraylist completo con todos los datos del evento seleccionado
                        mintent.putParcelableArrayListExtra("ListaItemSelect", selectedItems);
                        startActivity(mintent);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else if (mdTemp instanceof Model_ArrayRanking_WS) {
                        mdTemp3 = (Model_ArrayRanking_WS) mdTemp;
                        selectedItems.add(mdTemp3);
                        mintent = new Intent(getActivity(), Activity_Ver_Ranking.class);
                        //El arraylist completo con todos los datos del evento seleccionado
                        mintent.putParcelableArrayListExtra("RankingSelect", selectedItems);
                        startActivity(mintent);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    } else if (mdTemp instanceof Model_ArrayHistorialCicloVida_WS) {
                        mdTemp4 = (Model_ArrayHistorialCicloVida_WS) mdTemp;
                        selectedItems.add(mdTemp4);
                        mintent = new Intent(getActivity(), Activity_RecompensaConseguida.class);
                        //El arraylist completo con todos los datos del evento seleccionado
                        mintent.putParcelableArrayListExtra("ObjetoRecompensa", selectedItems);
                        startActivity(mintent);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            }
        });

    }

    private void loadData() {
        try {
            // Missing values fall back to "valor_por_defecto" for the token and 0 for the centre,
            // and they are sent as they are.
            loginPrefs = getActivity().getSharedPreferences("PreferenciaLogin", getActivity().MODE_PRIVATE);
            accessToken = loginPrefs.getString("accessToken", "valor_por_defecto");
            centroId = loginPrefs.getInt("idCentro", 0);
            // Cacheo Listado Logros
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // A cached response for this exact URL is parsed directly and no request is sent while
            // it has not expired; once it expires, a new request is sent to the server.
            Cache.Entry entry = cache.get(requestUrl);
            if (entry != null && !entry.isExpired()) {
                try {
                    String data;
                    // The cached bytes are decoded as UTF-8 and go through the same parseResponse
                    // as a live response.
                    data = new String(entry.data, "UTF-8");
                    parseResponse(new JSONObject(data));
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            } else {

                // The POST body is {"accessToken": token, "idCentro": centre}. If a put fails, it
                // is logged and the request is still sent with whatever was added.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("accessToken", accessToken);
                    jsonObject.put("idCentro", centroId);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
                showProgress();
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestUrl, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The spinner is hidden before parsing, so a parse failure does not
                            // leave it showing.
                            hideProgress();
                            parseResponse(response);
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            hideProgress();
                            // On failure a short toast appears, and the lists stay empty because
                            // onResume cleared them.
                            Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                    }
                });

                // Sets a 60000 ms timeout and one retry. With Volley's backoff multiplier of 1.0,
                // the retry's timeout doubles to 120000 ms, so the worst case is about three
                // minutes.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                // The tag lets onStop and onDestroy cancel this request before its listeners touch
                // the views.
                ClassApplication.getInstance().addToRequestQueue(request, requestTag);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void parseResponse(JSONObject response) {
        JSONArray jArrayListLogros;
        JSONArray jArrayListRanking;
        JSONArray jArrayListConcursos;
        JSONArray jArrayListHistorial;
        try {
            // The outer "d" value is read as text and parsed into an object, whose own "d" is read
            // and parsed again. The body is therefore nested twice before the section arrays
            // appear.
            String jsonObjectContent = response.getString("d");
            // Parse data from jsonobject and send it to the UI
            JSONObject jsonObj = new JSONObject(jsonObjectContent);
            String jsonObjInside = jsonObj.getString("d");
            JSONObject mdTemp = new JSONObject(jsonObjInside);
            // All four arrays are required. A missing key throws, skips the rest including
            // buildItems, and leaves the list empty, even when earlier sections were already
            // parsed.
            jArrayListConcursos = mdTemp.getJSONArray("concurso");
            parseConcursos(jArrayListConcursos);
            jArrayListRanking = mdTemp.getJSONArray("ranking");
            parseRanking(jArrayListRanking);
            jArrayListLogros = mdTemp.getJSONArray("logro");
            parseLogros(jArrayListLogros);
            jArrayListHistorial = mdTemp.getJSONArray("historicoCicloVida");
            parseHistorial(jArrayListHistorial);
            // The lists are parsed in the order concurso, ranking, logro, historicoCicloVida, but
            // buildItems shows them in its own fixed order.
            buildItems(logrosList, concursosList, rankingList, historialList);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Clearing on every resume makes returning from a detail activity reload the data from
            // the cache or the server instead of showing stale rows.
            selectedItems.clear();
            logrosList.clear();
            rankingList.clear();
            concursosList.clear();
            historialList.clear();
            itemList.clear();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        try {
            // The URL is rebuilt on each resume from the base-services and endpoint strings plus
            // the misPremios query.
            requestUrl = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_get_premios) + "?mispremios=" + misPremios;
            loadData();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // This repeats the cancel from onStop, for requests still queued when the fragment is
            // destroyed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            // Requests cancelled here are sent again by onResume, since it calls loadData every
            // time.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
