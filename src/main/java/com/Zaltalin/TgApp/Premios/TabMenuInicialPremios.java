/*
 * Shows a prizes menu tab with four tappable sections and fills five shared lists from one POST
 * request or from its cached response. Each onResume clears the lists, builds the service URL and
 * calls requestPremios. That method either parses an unexpired Volley cache entry directly or
 * posts the access token and centre id. parseResponse then unwraps the doubly nested "d" payload
 * and hands each array to its loader. The lists are static, so the click listeners read whatever
 * they hold at tap time and open the matching listing, or Vista_Msg_Sin_Datos with a section code
 * when the list is empty.
 */
package com.Zaltalin.TgApp.Premios;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Premios.Concurso.ListadoConcurso;
import com.Zaltalin.TgApp.Premios.Logros.ListadoLogros;
import com.Zaltalin.TgApp.Premios.Ranking.ListadoRanking;
import com.Zaltalin.TgApp.Premios.Recompensa.ListadoRecompensa;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LoadingDialogs;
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

public class TabMenuInicialPremios extends Fragment {

    /**
     * Static, so these lists are shared by every instance of this tab and outlive it. onCreateView
     * replaces them with new lists and onResume empties them before each load. The recompensa
     * section passes both recompensas and historicoRecompensas.
     */
    public static ArrayList logros,ranking,concurso,recompensas, historicoRecompensas;
    private TextView tituloLogros, tituloRanking, tituloConcurso, tituloRecompensa;
    private RelativeLayout contenedorLogros, contenedorRanking,contenedorConcurso,contenedorRecompensa;
    private String pendingText;

    static boolean hasLoadedData= false;
    /**
     * Set on every request this tab queues, so onStop and onDestroy can cancel exactly those
     * through cancelAll.
     */
    private String requestTag = "tareaTabMenuPremios";
    // The loading dialog this tab showed; the shared LoadingDialogs.dialog may by then be another screen's.
    private android.app.ProgressDialog loadingDialog;
    /**
     * Empty until onResume builds it from the base URL and the premios endpoint. requestPremios
     * uses it both as the cache key and as the POST target.
     */
    private String url="";
    private String accessToken;
    private int idCentro;
    private SharedPreferences loginPreferences;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent once per fragment creation, not on every resume.
        ClassApplication.getInstance().trackEvent("View_Logros", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView=inflater.inflate(R.layout.fragment_activity_tab_menu_premios, container, false);

        //inicializar componentes
        initViews();
        //instanciar los ArrayList
        logros=new ArrayList();
        ranking=new ArrayList();
        concurso=new ArrayList();
        recompensas=new ArrayList();
        historicoRecompensas=new ArrayList();
        return rootView;
    }

    private void initViews() {
        //inicializar textbox
        this.tituloLogros= (TextView) rootView.findViewById(R.id.txt_titulo_logros);
        // Runs during onCreateView, when getActivity() is attached, so the font helper gets a
        // usable context.
        AppUtils.applyTradeGothic(getActivity(), this.tituloLogros);
        //inicializar textbox
        this.tituloRanking= (TextView) rootView.findViewById(R.id.txt_titulo_ranking);
        AppUtils.applyTradeGothic(getActivity(), this.tituloRanking);
        //inicializar textbox
        this.tituloConcurso= (TextView) rootView.findViewById(R.id.txt_titulo_concurso);
        AppUtils.applyTradeGothic(getActivity(), this.tituloConcurso);
        //inicializar textbox
        this.tituloRecompensa= (TextView) rootView.findViewById(R.id.txt_titulo_recompensa);
        AppUtils.applyTradeGothic(getActivity(), this.tituloRecompensa);

        //inicializar componentes visuales
        this.contenedorLogros = (RelativeLayout) rootView.findViewById(R.id.contenedor_logros);
        // Tapping logros opens ListadoLogros with the list under "ListaLogros". With an empty list
        // it opens Vista_Msg_Sin_Datos with VistaSelect 1 instead. The other three sections repeat
        // this pattern with codes 2, 3 and 10.
        contenedorLogros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The size is checked at tap time, so a tap before the response is parsed sees
                    // the list onResume just cleared and takes the empty-data path.
                    if (!logros.isEmpty()) {

                        ClassApplication.getInstance().trackEvent("Evnt_Btn_LogroScreen_PorLogros", null);

                        Intent i = new Intent(getActivity(), ListadoLogros.class);
                        i.putParcelableArrayListExtra("ListaLogros", logros);
                        startActivity(i);
                        // Slide-in animation; Vista_Msg_Sin_Datos reverses it with
                        // right_in/right_out when its back arrow closes it.
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else {

                        Intent i = new Intent(getActivity(), Vista_Msg_Sin_Datos.class);
                        i.putExtra("VistaSelect", 1);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                }
                catch (Exception ex){
                    // Any failure, such as getActivity() returning null once the fragment is
                    // detached, is only logged and the tap does nothing.
                    Log.e("tg-android", "Generic exception", ex);
                }
            }
        });

        //inicializar componentes visuales
        this.contenedorRanking = (RelativeLayout) rootView.findViewById(R.id.contenedor_ranking);
        contenedorRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same pattern as logros; an empty ranking sends code 2.
                    if (!ranking.isEmpty()) {

                        ClassApplication.getInstance().trackEvent("Evnt_Btn_LogroScreen_Ranking", null);

                        Intent i = new Intent(getActivity(), ListadoRanking.class);
                        i.putParcelableArrayListExtra("ListaRanking", ranking);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else {

                        Intent i = new Intent(getActivity(), Vista_Msg_Sin_Datos.class);
                        i.putExtra("VistaSelect", 2);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                }
                catch (Exception ex){
                    Log.e("tg-android", "Generic exception", ex);
                }
            }
        });
        //inicializar componentes visuales
        this.contenedorConcurso = (RelativeLayout) rootView.findViewById(R.id.contenedor_concurso);
        contenedorConcurso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same pattern; an empty concurso sends code 3.
                    if (!concurso.isEmpty()) {

                        ClassApplication.getInstance().trackEvent("Evnt_Btn_LogroScreen_PorConcurso", null);

                        Intent i = new Intent(getActivity(), ListadoConcurso.class);
                        i.putParcelableArrayListExtra("ListaConcurso", concurso);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else {

                        Intent i = new Intent(getActivity(), Vista_Msg_Sin_Datos.class);
                        i.putExtra("VistaSelect", 3);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                }
                catch (Exception ex){
                    Log.e("tg-android", "Generic exception", ex);
                }
            }
        });
        //RECOMPENSA
        this.contenedorRecompensa = (RelativeLayout) rootView.findViewById(R.id.contenedor_recompensa);
        contenedorRecompensa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only recompensas decides the path; the history list is passed along even
                    // when it is empty.
                    if (!recompensas.isEmpty()) {

                        ClassApplication.getInstance().trackEvent("Evnt_Btn_LogroScreen_Recompensa", null);

                        Intent i = new Intent(getActivity(), ListadoRecompensa.class);
                        i.putParcelableArrayListExtra("ListadoRecompensa", recompensas);
                        i.putParcelableArrayListExtra("ListadoHistoricoRecompensa", historicoRecompensas);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } else {

                        Intent i = new Intent(getActivity(), Vista_Msg_Sin_Datos.class);
                        // Code 10 makes Vista_Msg_Sin_Datos show the same premios texts as codes 1
                        // to 3.
                        i.putExtra("VistaSelect", 10);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                }
                catch (Exception ex){
                    Log.e("tg-android", "Generic exception", ex);
                }
            }
        });
    }


    /**
     * Rebuilds logros with one Model_ArrayLogros_WS per element, each built from the whole JSON
     * object. Any exception ends the loop and is logged, for example a ClassCastException from an
     * element that is not an object. The list then keeps the elements added before the failure,
     * and parseResponse goes on to the next array.
     */
    private void loadLogros(JSONArray lista) throws JSONException {
        try {
            logros.clear();
            for (int i = 0; i < lista.length(); i++) {
                JSONObject obj = (JSONObject) lista.get(i);
                Model_ArrayLogros_WS cat=new Model_ArrayLogros_WS(obj);
                logros.add(cat);
            }
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }
    }
    /**
     * Same as loadLogros, filling ranking with Model_ArrayRanking_WS objects; a failing element
     * leaves the earlier ones in place.
     */
    private void loadRanking(JSONArray lista) throws JSONException {
        try {
            ranking.clear();
            for (int i = 0; i < lista.length(); i++) {
                JSONObject obj = (JSONObject) lista.get(i);
                Model_ArrayRanking_WS cat=new Model_ArrayRanking_WS(obj);
                ranking.add(cat);
            }
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }
    }
    /**
     * Same as loadLogros, filling concurso with Model_ArrayConcurso_WS objects.
     */
    private void loadConcurso(JSONArray lista) {
        try {
            concurso.clear();
            for (int i = 0; i < lista.length(); i++) {
                JSONObject obj = (JSONObject) lista.get(i);
                Model_ArrayConcurso_WS cat=new Model_ArrayConcurso_WS(obj);
                concurso.add(cat);
            }
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }
    }
    /**
     * Builds each Model_ArrayRecompensa_WS from 24 named fields. getString throws on a missing
     * key, so an element lacking, say, "fechaFinalizado" stops the loop and keeps only the
     * elements before it. Android's JSONObject.getString returns non-string values such as numbers
     * as their text.
     */
    private void loadRecompensas(JSONArray lista) {
        try {
            recompensas.clear();
            for (int i = 0; i < lista.length(); i++) {

                JSONObject obj = (JSONObject) lista.get(i);

                // Arguments follow the constructor's parameter order. Every argument is a String,
                // so swapping two keys still compiles but stores values in the wrong fields.
                Model_ArrayRecompensa_WS cat = new Model_ArrayRecompensa_WS(obj.getString("idSocio"),
                        obj.getString("idPremioPlantilla"), obj.getString("idProgreso"), obj.getString("titulo"),
                        obj.getString("porcentaje"), obj.getString("subTipo"), obj.getString("y"),
                        obj.getString("cuenta"), obj.getString("m"), obj.getString("d"),
                        obj.getString("codigo"), obj.getString("canjeado"), obj.getString("conPremio"),
                        obj.getString("nombreSocio"), obj.getString("rutaFoto"), obj.getString("logroConseguido"),
                        obj.getString("descripcion"), obj.getString("objetivo"), obj.getString("activado"),
                        obj.getString("fechaInicioLogro"), obj.getString("oro"), obj.getString("plata"),
                        obj.getString("bronce"), obj.getString("fechaFinalizado"));

                recompensas.add(cat);
            }

        }
        catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }
    /**
     * Fills historicoRecompensas with Model_ArrayHistorialCicloVida_WS objects built from 13 named
     * fields. A missing key or a non-object element ends the loop, keeping the earlier entries.
     */
    private void loadHistoricoRecompensas(JSONArray lista) {
        try {
            historicoRecompensas.clear();
            for (int i = 0; i < lista.length(); i++) {
                JSONObject obj = (JSONObject) lista.get(i);

                Model_ArrayHistorialCicloVida_WS cat=new Model_ArrayHistorialCicloVida_WS(obj.getString("idLogroHistorico"),
                        obj.getString("categoria"), obj.getString("date"), obj.getString("codigo"), obj.getString("puntos"),
                        obj.getString("cuenta"), obj.getString("descripcion"), obj.getString("logroConseguido"),
                        obj.getString("rutaFoto"), obj.getString("fY"), obj.getString("fM"), obj.getString("fD"),
                        obj.getString("canjeado"));

                historicoRecompensas.add(cat);

            }
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }
    }


    /**
     * Reads the saved credentials on every call. When the keys are absent, "valor_por_defecto" and
     * 0 are what get sent. A cache hit skips the network and the loading dialog entirely.
     * Otherwise a POST goes out, and its listener parses the reply on the main thread.
     */
    private void requestPremios() {
        try {
            loginPreferences = getActivity().getSharedPreferences(
                    "PreferenciaLogin", Context.MODE_PRIVATE);
            accessToken = loginPreferences.getString("accessToken", "valor_por_defecto");
            idCentro = loginPreferences.getInt("idCentro", 0);

            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(url);
            // An unexpired entry's body is decoded as UTF-8 and fed to the same parseResponse used
            // for network replies.
            if (entry != null && !entry.isExpired()) {
                // cache data available.
                try {
                    String data = new String(entry.data, "UTF-8");
                    parseResponse(new JSONObject(data));
                }
                catch (Exception ex){
                    Log.e("tg-android", "Generic exception", ex);
                }
            } else {

                // Body is {"accessToken": ..., "idCentro": ...}. If a put fails it is logged and
                // the request still goes out with whatever was added.
                JSONObject jsonRequest = new JSONObject();
                try {
                    jsonRequest.put("accessToken", accessToken);
                    jsonRequest.put("idCentro", idCentro);
                }
                catch (Exception ex) {
                    Log.e("tg-android", "Generic exception", ex);
                }

                LoadingDialogs.showActivityDialog(getActivity());
                // Copied right after showing, while the shared LoadingDialogs.dialog field still
                // holds this tab's dialog.
                loadingDialog = LoadingDialogs.dialog;
                JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // Dismissing before parsing closes the dialog even when
                                    // parsing then logs an error.
                                    LoadingDialogs.dialog.dismiss();
                                    parseResponse(response);
                            }
                            catch (Exception ex){
                                Log.e("tg-android", "Generic exception", ex);
                            }
                    }
                },
                    new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        LoadingDialogs.dialog.dismiss();
                        // On failure the lists stay as onResume cleared them, so every section tap
                        // leads to the empty-data screen.
                        Toast.makeText(getActivity(),getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception ex){
                        Log.e("tg-android", "Generic exception", ex);
                    }
                }

            });

                //Modificar tiempo límite de respuesta de los servicios Web.
                int MY_SOCKET_TIMEOUT_MS=60000;
                // Each attempt waits up to 60000 ms. With Volley's default of one retry and
                // backoff multiplier 1, the retry's timeout grows to 120000 ms, so an unresponsive
                // service can take about three minutes to reach onErrorResponse.
                request_json.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                //Enviamos el JSONObject al servicio.
                ClassApplication.getInstance().addToRequestQueue(request_json, requestTag);
            }
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }

    }
    /**
     * The reply wraps the data twice. The outer "d" holds JSON text whose own "d" holds the object
     * with the five arrays, e.g. {"d":"{\"d\":\"{\\\"concurso\\\":[],...}\"}"}. Arrays are read in
     * the order concurso, ranking, logro, recompensa, historicoCicloVida. If one key is missing,
     * getJSONArray throws and the arrays after it are not loaded, leaving those lists empty.
     */
    private void parseResponse(JSONObject response) {
        try {
            //SE RECIBE UN JSONOBJECT
            String jsonString = response.getString("d");

            JSONObject jsonLvl2 = new JSONObject(jsonString);
            JSONObject jsonRecompensa = new JSONObject(jsonLvl2.getString("d"));

            JSONArray list_concurso = jsonRecompensa.getJSONArray("concurso");
            loadConcurso(list_concurso);

            JSONArray list_ranking = jsonRecompensa.getJSONArray("ranking");
            loadRanking(list_ranking);

            JSONArray list_logros= jsonRecompensa.getJSONArray("logro");
            loadLogros(list_logros);

            JSONArray list_recompensa= jsonRecompensa.getJSONArray("recompensa");
            loadRecompensas(list_recompensa);

            JSONArray list_historialCicloVida= jsonRecompensa.getJSONArray("historicoCicloVida");
            loadHistoricoRecompensas(list_historialCicloVida);

        }
        catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    //Se ejecuta cuando el usuario vuelve a esta pantalla, y se enfoca la vista actual.
    @Override
    public void onResume(){

        // Lists are emptied before each reload, so until new data is parsed a tap shows the
        // empty-data screen rather than the previous load's entries.
        super.onResume();
        try {

            logros.clear();
            ranking.clear();
            concurso.clear();
            recompensas.clear();
            historicoRecompensas.clear();
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }
        try {
            // Base URL and endpoint are joined with no separator added, so any slash must be part
            // of one of the two string resources.
            url=getResources().getString(R.string.url_base_servicios)+getResources().getString(R.string.endpoint_get_premios);
            //CONSUMO DE SERVICIOS
            requestPremios();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    @Override
    public void onDestroy() {
        // Cancels again in case anything was queued after onStop; cancelAll with no matching
        // requests does nothing.
        super.onDestroy();
        try {
            //SE CANCELA TODAS LAS PETICIONES
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }

    }
    //Se ejecuta cuando el usuario sale de la vista.
    @Override
    public void onStop() {
        // Volley delivers no callback for a cancelled request, so the listeners that would dismiss
        // the dialog never run. This tab dismisses its own dialog here before cancelling.
        super.onStop();
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            //SE CANCELA TODAS LAS PETICIONES
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }

    }



}
