/*
 * Shows a list of centers the user can pick from and, once one is picked, downloads that center's
 * content and opens the login screen. onResume rebuilds the list from the JSON saved under
 * "InfoListadoCentros". When that saved list is empty it posts to the centers service, and
 * parseCentros fills the list from the reply. Tapping a row stores the center's id, name and diet
 * flag, wipes the previous session's preference files and posts to the news service. parseNoticias
 * writes the texts and the news, split by type, into SharedPreferences, then replaces the task
 * with LoginTg. Both requests carry a tag so onStop and onDestroy can cancel them before their
 * callbacks run.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Zaltalin.TgApp.Custom.InicioSesion.Centros;
import com.Zaltalin.TgApp.Custom.InicioSesion.Esquema;
import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.CenterLocation;
import com.Zaltalin.TgApp.LanguageUtils;
import com.Zaltalin.TgApp.NewsCache;
import com.Zaltalin.TgApp.V2.Login.Adapter.CentersPremiunAdapter;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are shared between the lifecycle methods, the Volley callbacks and the row click
 * listener. All of these run on the main thread, so a value set in one of them is what the next
 * one reads.
 */
public class EligeTuCentro_Fragment extends Fragment {
    private ListView listView;
    private ProgressBar progressBar;
    private CentersPremiunAdapter adapter;

    /**
     * Stays empty until onResume builds it, and only when no saved center list exists.
     */
    private String urlInfoTgCustom = "";
    /**
     * Set in onCreateView by parsing R.string.idTgCustom. The parse is outside any try, so a
     * non-numeric resource throws out of onCreateView.
     */
    public static int idTgCustom;
    /**
     * The same tag string is passed when the request is enqueued and to cancelAll in onStop and
     * onDestroy. The two must match or the cancel does nothing.
     */
    private String tagConsultaEmpresa = "tareaConsultaEmpresa";
    private String urlNoticias = "";
    private String tagGetNoticias = "tareaGetNoticias";

    private ArrayList listaCentros;
    /**
     * Overwritten on every pass of the center loops in parseCentros and onResume, so it ends up
     * holding the last center's id.
     */
    private int idCentroActual;
    /**
     * centroId, nombreCentro and integracionDieta are filled by the click listener and then
     * written to preferences within the same click.
     */
    private int centroId;
    private String nombreCentro;
    private String integracionDieta;
    private ArrayList listaTextos;
    private ArrayList listaEsquemas;

    private ArrayList<ItemsNoticias_WebService> itemsNoticias;
    private ArrayList listaServicios;
    private ArrayList listaVentajas;
    private ArrayList listaClub;
    private ArrayList listaInstalaciones;
    private ArrayList listaEquipo;
    private ArrayList listaPromociones;
    private ArrayList listaNovedades;
    private ArrayList<CenterLocation> contactos;

    // Variables para leer el listado de centros guardado
    private String nombreWeb = "";
    private JSONObject datosCentro;
    private String datosCentroJson = "";
    private Centros centroActual;

    private ArrayList centrosFiltrados;

    private List<InfoCenter> infoCenters;

    //Preferencias para la obtencion del tipo de socio
    private int valorTipoSocio = 20;

    //Preferencias con los centros de tg-custom guardados para poder mostrarlos
    private SharedPreferences prefsInfoListado;
    /**
     * Raw JSON text of the saved center list. It defaults to "[]" when the key is missing, which
     * sends onResume down the network-request path.
     */
    private String jsonListadoCentros;

    static boolean pendingLoad = false;


//  CARGA LOS DATOS INICIALES DEL FRAGMENT

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Clears the "centros" entry held by ClassApplication each time the fragment is created,
        // before any view exists.
        super.onCreate(savedInstanceState);
        // Limpia el listado de centros guardado en la aplicacion
        ClassApplication.getInstance().putData("centros",null);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.fragment_elige_tu_centro, container, false);

      progressBar = (ProgressBar) view.findViewById(R.id.PG_EligeTuCentro);
      // Fixed for the build by a string resource and posted to the centers service as
      // "idTgCustom".
      idTgCustom = Integer.parseInt(getResources().getString(R.string.idTgCustom));

      listView = (ListView) view.findViewById(R.id.list_EligeTuCentro);
      // Created here because onResume, which runs after onCreateView, clears and refills this
      // list. parseCentros later replaces its contents the same way.
      infoCenters = new ArrayList<>();

      return view;
    }

    //Obtiene el idioma del APP
    private String getIdioma() {
        // The returned id is appended as the "idIdioma" query parameter to both service URLs.
        return LanguageUtils.getLanguageId();
    }


//  SETEA EL LISTENER PARA PASAR A LA SIGUIENTE PANTALLA AL PULSAR UN ITEM DEL LISTVIEW

    private void setupItemClickListener() {
        // Called each time the adapter is replaced. Setting a listener replaces the previous one,
        // so only one is ever active.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Assumes every adapter item is an InfoCenter. A ClassCastException or any
                    // other failure is caught by the outer catch, which logs it and skips the
                    // whole click, including the news request.
                    InfoCenter infoCenter = (InfoCenter)
                        listView.getAdapter().getItem(position);
                    infoCenter.getNombreWEB();
                    try {
                        // If reading the center fails, the three fields keep the values from an
                        // earlier click, or 0 and null on the first click. Those values are still
                        // written below and still sent to the news service.
                        Centros objDatosCentro = infoCenter.getObjDatosCentro();
                        centroId = objDatosCentro.getId();
                        nombreCentro = objDatosCentro.getNombre();
                        integracionDieta = objDatosCentro.getIntegracionDieta();
                    } catch (Exception ex) {
                        Log.e("tg-android","Generic exception",ex);
                    }

                    //Guarda la informacion necesaria de los centros en sus respectivas SharedPreferences
                    SharedPreferences prefs = getActivity().getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("idArrayCentros", centroId);
                    editor.putString("nombreArrayCentros", nombreCentro);
                    editor.commit();

                    //Creo un SharedPref donde guardo la Preferencia de la Integracion de Dieta
                    SharedPreferences PrefIntDieta = getActivity().getSharedPreferences("InfoMenu", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorIntegracionDieta = PrefIntDieta.edit();
                    editorIntegracionDieta.putString("integracionDieta", integracionDieta);
                    editorIntegracionDieta.commit();

                    //Borro las preferencias de sesion del usuario al cambiar de centro
                    try {
                        // Clears four preference files so nothing from the previous center's
                        // session survives. A failure here is only logged, and the news request
                        // still goes out.
                        SharedPreferences LoginDatos = getActivity().getSharedPreferences("Token_UsuarioTgCustom", Context.MODE_PRIVATE);
                        LoginDatos.edit().clear().commit();

                        SharedPreferences LoginFACEBOOK = getActivity().getSharedPreferences("AccesTokenFacebook", Context.MODE_PRIVATE);
                        LoginFACEBOOK.edit().clear().commit();

                        SharedPreferences LoginLogin = getActivity().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
                        LoginLogin.edit().clear().commit();

                        SharedPreferences isPref = getActivity().getSharedPreferences("MenuApp", Context.MODE_PRIVATE);
                        isPref.edit().clear().commit();
                    } catch (Exception ex) {
                        Log.e("tg-android","Generic exception",ex);
                    }

                    //Envio una llamada al servicio para obtener las noticias, los datos de contacto y los textos
                    urlNoticias = getResources().getString(R.string.url_base_tgcustom) +
                        getResources().getString(R.string.endpoint_get_items_noticias) +
                        "?idIdioma=" + getIdioma();
                    requestNoticias(urlNoticias, centroId);
                } catch (Exception ex) {
                    Log.e("tg-android","Generic exception",ex);
                }
            }
        });
    }


//  ENVIA UNA PETICION AL SERVICIO PARA OBTENER LA LISTA DE LOS CENTROS

    private void requestCentros(String urlInfoTgCustom, int idTgCustom) {
        try {
            //Le indicamos el idTgCustom al servicio
            JSONObject jsonParametros = new JSONObject();
            try {
                jsonParametros.put("idTgCustom", idTgCustom);
            } catch (Exception ex) {
                Log.e("tg-android","Generic exception",ex);
            }
            //Mostramos la progressBar
            progressBar.setVisibility(ProgressBar.VISIBLE);
            //Hacemos la llamada al servicio
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                urlInfoTgCustom, jsonParametros, new Response.Listener<JSONObject>() {
                // Volley delivers this on the main thread, so touching the views here is allowed.
                @Override public void onResponse(JSONObject response) {
                    try {
                        //Ocultamos la progressBar
                        progressBar.setVisibility(ProgressBar.INVISIBLE);
                        //Hacemos el parse de la respuesta recibida
                        parseCentros(response);
                    } catch (Exception ex) {
                        Log.e("tg-android","Generic exception",ex);
                    }
                }
                }, new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) {
                    try {
                        //Ocultamos la progressBar
                        progressBar.setVisibility(ProgressBar.INVISIBLE);

                        // If the fragment is no longer attached, getActivity() returns null and
                        // getResources() throws IllegalStateException. The catch below logs it, so
                        // no toast appears.
                        Toast.makeText(getActivity(),
                            getResources().getString(R.string.msg_exception1_login),
                            Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Log.e("tg-android","Generic exception",ex);
                    }
                }
                });
            //Indicamos que el tiempo maximo de espera sea 1 minuto y 1 reintento
            jsObjRequest.setRetryPolicy(
                new DefaultRetryPolicy(60000, 1, 1.0f));

            // Enqueued under tagConsultaEmpresa so leaving the screen cancels it.
            ClassApplication.getInstance().addToRequestQueue(jsObjRequest, tagConsultaEmpresa);
        } catch (Exception ex) {
            Log.e("tg-android","Generic exception",ex);
        }
    }


//  HACE EL PARSE DE LOS CENTROS Y LOS GUARDA EN UN ARRAYLIST

    private void parseCentros(JSONObject response) {
        try {
            //Recibimos el objeto JSON de respuesta
            String stringInfoTgCustom = response.getString("d");
            JSONObject jsonObject = new JSONObject(stringInfoTgCustom);
            stringInfoTgCustom = jsonObject.getString("d");
            jsonObject = new JSONObject(stringInfoTgCustom);

            //Recibo los arrays de objetos JSON para poder ir haciendo el parse
            JSONArray jsonEsquema = jsonObject.getJSONArray("esquema");
            JSONArray jsonTextos = jsonObject.getJSONArray("textos");
            JSONArray jsonCentros = jsonObject.getJSONArray("centros");

            //Genero ArrayList para guardar los objetos necesarios del JSON
            listaCentros = new ArrayList();
            listaTextos = new ArrayList();
            listaEsquemas = new ArrayList();

            //Bucle para guardar los centros recibidos
            for (int i = 0; i < jsonCentros.length(); i++) {
                JSONObject infoJson = jsonCentros.getJSONObject(i);
                Centros centrosTgCustom = new Centros(infoJson);
                listaCentros.add(centrosTgCustom);
            }

            //Bucle para guardar los textos que correspondan al centro
            for (int j = 0; j < jsonTextos.length(); j++) {
                JSONObject infoJson = jsonTextos.getJSONObject(j);
                Textos textosTgCustom = new Textos(infoJson);
                listaTextos.add(textosTgCustom);

                //Seteo las preferencias de los textos para poder compartirlas con toda la app
                String Titulo_Sec = textosTgCustom.getTituloSec();
                String Promo_Desc = textosTgCustom.getPromoDesc();
                String Bienv_Titulo1 = textosTgCustom.getBienvTitulo1();
                String Ultimo_Desc = textosTgCustom.getUltimoDesc();
                String Bienv_Titulo3 = textosTgCustom.getBienvTitulo3();
                String Bienv_Titulo2 = textosTgCustom.getBienvTitulo2();
                String Entreno_Desc = textosTgCustom.getEntrenoDesc();
                String Horario_Desc = textosTgCustom.getHorarioDesc();
                try {
                    SharedPreferences TextoPref = getActivity().
                        getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editTextoPref = TextoPref.edit();
                    editTextoPref.putString("Titulo_Sec", Titulo_Sec);
                    editTextoPref.putString("Promo_Desc", Promo_Desc);
                    editTextoPref.putString("Bienv_Titulo1", Bienv_Titulo1);
                    editTextoPref.putString("Ultimo_Desc", Ultimo_Desc);
                    editTextoPref.putString("Bienv_Titulo3", Bienv_Titulo3);
                    editTextoPref.putString("Bienv_Titulo2", Bienv_Titulo2);
                    editTextoPref.putString("Entreno_Desc", Entreno_Desc);
                    editTextoPref.putString("Horario_Desc", Horario_Desc);
                    editTextoPref.commit();
                } catch (Exception ex) {
                    Log.e("tg-android","Generic exception",ex);
                }
            }

            //Bucle para guardar el esquema
            for (int k = 0; k < jsonEsquema.length(); k++) {
                JSONObject infoJson = jsonEsquema.getJSONObject(k);
                Esquema esquemaTgCustom = new Esquema(infoJson);
                listaEsquemas.add(esquemaTgCustom);
            }

            //Escribo en la lista todos los centros recibidos
            Boolean listaLlena = listaCentros.size() != 0 && listaTextos.size() != 0
                && listaEsquemas.size() != 0;
            if (listaLlena) {
                infoCenters.clear();
                for (int k = 0; k < listaCentros.size(); k++) {
                    Centros centros = (Centros) listaCentros.get(k);
                    idCentroActual = centros.getId();
                    String nombreCentro = centros.getNombre();
                    // infoCenters is cleared before this loop, so a second successful response
                    // replaces the list instead of adding to it.
                    infoCenters.add(new InfoCenter(nombreCentro, centros));
                }
                // A new adapter is built over infoCenters each time rather than notifying the
                // existing one.
                adapter = new CentersPremiunAdapter(getActivity(),
                    infoCenters);
                listView.setAdapter(adapter);
                centrosFiltrados = new ArrayList();
                // The click listener is attached only after rows exist.
                setupItemClickListener();
            } else {
                Toast.makeText(
                    getActivity(), getResources().getString(R.string.msg_exception1_login),
                    Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            Log.e("tg-android","Generic exception",ex);
        }
    }

//  ENVIA UNA PETICION AL SERVICIO PARA OBTENER LAS NOTICIAS

    private void requestNoticias(String urlNoticias, int idCentro) {
        try {
            //Recibo el idCentro del centro seleccionado para pasarselo al servicio
            JSONObject jsonParametros = new JSONObject();
            try {
                jsonParametros.put("idCentro", idCentro);
                jsonParametros.put("itemsNoticias", new JSONArray());
            } catch (Exception ex) {
                Log.e("tg-android","Generic exception",ex);
            }

            //Mostramos el dialogo de carga
            LoadingDialogs.showActivityDialog(getActivity());
            //Hacemos la llamada al servicio
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                urlNoticias, jsonParametros, new Response.Listener<JSONObject>() {
                @Override public void onResponse(JSONObject response) {
                    try {
                        LoadingDialogs.dialog.dismiss();
                        //Hacemos el parse de la respuesta recibida
                        parseNoticias(response);
                    } catch (Exception ex) {
                        Log.e("tg-android","Generic exception",ex);
                    }
                }
                }, new Response.ErrorListener() {
                @Override public void onErrorResponse(VolleyError error) {
                    try {
                        LoadingDialogs.dialog.dismiss();
                        Toast.makeText(getActivity(),
                            getResources().getString(R.string.msg_exception1_login),
                            Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Log.e("tg-android","Generic exception",ex);
                    }
                }
                });
            //Indicamos que el tiempo maximo de espera sea 1 minuto y 1 reintento
            jsObjRequest.setRetryPolicy(
                new DefaultRetryPolicy(60000, 1, 1.0f));

            // Tagged tagGetNoticias so onStop and onDestroy can cancel it. The retry policy above
            // gives it the same 60 s and 120 s timeouts as the centers request.
            ClassApplication.getInstance().addToRequestQueue(jsObjRequest, tagGetNoticias);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

//  HACE EL PARSE DE LAS NOTICIAS Y LAS GUARDA EN UN ARRAYLIST

    private void parseNoticias(JSONObject response) {
        try {
            //Recibimos el objeto JSON de respuesta
            String stringInfoTgCustom = response.getString("d");
            JSONObject jsonObject = new JSONObject(stringInfoTgCustom);
            stringInfoTgCustom = jsonObject.getString("d");
            jsonObject = new JSONObject(stringInfoTgCustom);

            //Recibo los arrays de objetos JSON para poder ir haciendo el parse
            JSONArray jsonItemsNoticias = jsonObject.getJSONArray("itemsNoticias");
            JSONArray jsonItemsBorradas = jsonObject.getJSONArray("itemsBorradas");
            JSONArray jsonContacta = jsonObject.getJSONArray("contacta");
            JSONArray jsonTextos = jsonObject.getJSONArray("textos");

            //Genero ArrayList para guardar los objetos necesarios del JSON
            itemsNoticias = new ArrayList<>();

            //Bucle para obtener las noticias
            for (int j = 0; j < jsonItemsNoticias.length(); j++) {
                JSONObject infoJson = jsonItemsNoticias.getJSONObject(j);
                ItemsNoticias_WebService itemsNoticiasTgCustom =
                    new ItemsNoticias_WebService(infoJson);
                itemsNoticias.add(itemsNoticiasTgCustom);
            }

            //Bucle para los datos de contacto
            contactos = new ArrayList<>();
            for (int y = 0; y < jsonContacta.length(); y++) {
                JSONObject infoJson = jsonContacta.getJSONObject(y);
                CenterLocation contacta = new CenterLocation(infoJson);
                contactos.add(contacta);
            }

            //Bucle para guardar los textos que correspondan al centro
            listaTextos = new ArrayList();
            for (int z = 0; z < jsonTextos.length(); z++) {
                JSONObject infoJson = jsonTextos.getJSONObject(z);
                Textos textosTgCustom = new Textos(infoJson);
                listaTextos.add(textosTgCustom);

                //Seteo las preferencias de los textos para poder compartirlas con toda la app
                String Titulo_Sec = textosTgCustom.getTituloSec();
                String Promo_Desc = textosTgCustom.getPromoDesc();
                String Bienv_Titulo1 = textosTgCustom.getBienvTitulo1();
                String Ultimo_Desc = textosTgCustom.getUltimoDesc();
                String Bienv_Titulo3 = textosTgCustom.getBienvTitulo3();
                String Bienv_Titulo2 = textosTgCustom.getBienvTitulo2();
                String Entreno_Desc = textosTgCustom.getEntrenoDesc();
                String Horario_Desc = textosTgCustom.getHorarioDesc();
                String TituloClub = textosTgCustom.getTituloClub();
                String TituloConocenos = textosTgCustom.getTituloConocenos();
                String TituloEntrenamiento = textosTgCustom.getTituloEntrenamiento();
                String TituloEquipo = textosTgCustom.getTituloEquipo();
                String TituloServicios = textosTgCustom.getTituloServicios();
                String TituloVentajas = textosTgCustom.getTituloVentajas();
                String TituloInstalaciones = textosTgCustom.getTituloInstalaciones();
                String TituloPromociones2 = textosTgCustom.getTituloPromociones2();
                String TituloEntreno2 = textosTgCustom.getTituloEntreno2();
                String TituloHorario2 = textosTgCustom.getTituloHorario2();
                String TituloNovedades2 = textosTgCustom.getTituloNovedades2();
                String TituloCentros = textosTgCustom.getTituloCentros();
                String TituloPreinscripcion = textosTgCustom.getTituloPreinscripcion();
                String TituloContacto = textosTgCustom.getTituloContacto();
                String TituloInicio = textosTgCustom.getTituloInicio();
                String TituloNotificaciones = textosTgCustom.getTituloNotificaciones();
                try {
                    SharedPreferences TextoPref = getActivity().getSharedPreferences("TextosCentro",
                        Context.MODE_PRIVATE);
                    SharedPreferences.Editor editTextoPref = TextoPref.edit();
                    editTextoPref.putString("Titulo_Sec", Titulo_Sec);
                    editTextoPref.putString("Promo_Desc", Promo_Desc);
                    editTextoPref.putString("Bienv_Titulo1", Bienv_Titulo1);
                    editTextoPref.putString("Ultimo_Desc", Ultimo_Desc);
                    editTextoPref.putString("Bienv_Titulo3", Bienv_Titulo3);
                    editTextoPref.putString("Bienv_Titulo2", Bienv_Titulo2);
                    editTextoPref.putString("Entreno_Desc", Entreno_Desc);
                    editTextoPref.putString("Horario_Desc", Horario_Desc);
                    editTextoPref.putString("TituloClub", TituloClub);
                    editTextoPref.putString("TituloConocenos", TituloConocenos);
                    editTextoPref.putString("TituloEntrenamiento", TituloEntrenamiento);
                    editTextoPref.putString("TituloEquipo", TituloEquipo);
                    editTextoPref.putString("TituloServicios", TituloServicios);
                    editTextoPref.putString("TituloVentajas", TituloVentajas);
                    editTextoPref.putString("TituloInstalaciones", TituloInstalaciones);
                    editTextoPref.putString("TituloPromociones2", TituloPromociones2);
                    editTextoPref.putString("TituloEntreno2", TituloEntreno2);
                    editTextoPref.putString("TituloHorario2", TituloHorario2);
                    editTextoPref.putString("TituloNovedades2", TituloNovedades2);
                    editTextoPref.putString("TituloCentros", TituloCentros);
                    editTextoPref.putString("TituloPreinscripcion", TituloPreinscripcion);
                    editTextoPref.putString("TituloContacto", TituloContacto);
                    editTextoPref.putString("TituloInicio", TituloInicio);
                    editTextoPref.putString("TituloNotificaciones", TituloNotificaciones);
                    editTextoPref.commit();
                } catch (Exception ex) {
                    Log.e("tg-android","Generic exception",ex);
                }
            }

                //Si la lista de items de noticias no esta vacia las ordeno por departamento
                if (itemsNoticias.size() != 0) {
                    //Genero ArrayList por cada departamento para utilizarlas despues en el fragment
                    listaServicios = new ArrayList();
                    listaVentajas = new ArrayList();
                    listaClub = new ArrayList();
                    listaInstalaciones = new ArrayList();
                    listaEquipo = new ArrayList();
                    listaPromociones = new ArrayList();
                    listaNovedades = new ArrayList();

                    // Routes each item by getTipo(), where 1 to 7 pick a category. Any other
                    // value, such as 0 or 8, matches no case and is stored nowhere.
                    for (int t = 0; t < itemsNoticias.size(); t++) {
                        ItemsNoticias_WebService noticia = itemsNoticias.get(t);
                        int tipoNoticia = noticia.getTipo();
                        switch (tipoNoticia) {
                            case 1: // Servicios
                                listaServicios.add(noticia);
                                break;
                            case 2: // Ventajas
                                listaVentajas.add(noticia);
                                break;
                            case 3: // Club
                                listaClub.add(noticia);
                                break;
                            case 4: // Instalaciones
                                listaInstalaciones.add(noticia);
                                break;
                            case 5: // Equipo
                                listaEquipo.add(noticia);
                                break;
                            case 6: // Promociones
                                listaPromociones.add(noticia);
                                break;
                            case 7: // Novedades
                                listaNovedades.add(noticia);
                                break;
                        }
                    }

                    //Guardo el array listaItemsNoticias_Servicios
                    Gson gsonServicios = new GsonBuilder().setPrettyPrinting().create();
                    String jsonServicios = gsonServicios.toJson(listaServicios);
                    SharedPreferences SPPListaServicios = getActivity().getSharedPreferences(
                        "ArrayList_ItemsNoticias_Servicios", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorservicios = SPPListaServicios.edit();
                    editorservicios.putString("listaItemsNoticias_Servicios", jsonServicios);
                    editorservicios.commit();

                    //Guardo el array listaItemsNoticias_Ventajas
                    Gson gsonVentajas = new GsonBuilder().setPrettyPrinting().create();
                    String jsonVentajas = gsonVentajas.toJson(listaVentajas);
                    SharedPreferences SPPListaVentajas = getActivity().getSharedPreferences(
                        "ArrayList_ItemsNoticias_Ventajas", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorVentajas = SPPListaVentajas.edit();
                    editorVentajas.putString("listaItemsNoticias_Ventajas", jsonVentajas);
                    editorVentajas.commit();

                    //Guardo el array listaItemsNoticias_Club
                    Gson gsonClub = new GsonBuilder().setPrettyPrinting().create();
                    String jsonClub = gsonClub.toJson(listaClub);
                    SharedPreferences SPPListaClub = getActivity().getSharedPreferences(
                        "ArrayList_ItemsNoticias_Club", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorClub = SPPListaClub.edit();
                    editorClub.putString("listaItemsNoticias_Club", jsonClub);
                    editorClub.commit();

                    //Guardo el array listaItemsNoticias_Instalaciones
                    Gson gsonInstalaciones = new GsonBuilder().setPrettyPrinting().create();
                    String jsonInstalaciones = gsonInstalaciones.toJson(listaInstalaciones);
                    SharedPreferences SPPListaInstalaciones = getActivity().getSharedPreferences(
                        "ArrayList_ItemsNoticias_Instalaciones", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorInstalaciones = SPPListaInstalaciones.edit();
                    editorInstalaciones.putString("listaItemsNoticias_Instalaciones", jsonInstalaciones);
                    editorInstalaciones.commit();

                    //Guardo el array listaItemsNoticias_Equipo
                    Gson gsonEquipo = new GsonBuilder().setPrettyPrinting().create();
                    String jsonEquipo = gsonEquipo.toJson(listaEquipo);
                    SharedPreferences SPPListaEquipo = getActivity().getSharedPreferences(
                        "ArrayList_ItemsNoticias_Equipo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorEquipo = SPPListaEquipo.edit();
                    editorEquipo.putString("listaItemsNoticias_Equipo", jsonEquipo);
                    editorEquipo.commit();

                    //Guardo el array listaItemsNoticias_Promociones
                    Gson gsonPromociones = new GsonBuilder().setPrettyPrinting().create();
                    String jsonPromociones = gsonPromociones.toJson(listaPromociones);
                    SharedPreferences SPPListaPromociones =
                        getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Promociones",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorPromociones = SPPListaPromociones.edit();
                    editorPromociones.putString("listaItemsNoticias_Promociones", jsonPromociones);
                    editorPromociones.commit();

                    //Guardo el array listaItemsNoticias_Novedades
                    Gson gsoNovedades = new GsonBuilder().setPrettyPrinting().create();
                    String jsonNovedades = gsoNovedades.toJson(listaNovedades);
                    SharedPreferences SPPListaNovedades =
                        getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Novedades",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorNovedades = SPPListaNovedades.edit();
                    editorNovedades.putString("listaItemsNoticias_Novedades", jsonNovedades);
                    editorNovedades.commit();

                    //Guardo el array Contacta
                    Gson gsonContacto = new GsonBuilder().setPrettyPrinting().create();
                    // The contact list goes to "ArrayList_Contacta" under "listaItemContacta",
                    // replacing any earlier center's contacts.
                    String jsonContacto = gsonServicios.toJson(contactos);
                    SharedPreferences SPPContacto =
                        getActivity().getSharedPreferences("ArrayList_Contacta", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorContacto = SPPContacto.edit();
                    editorContacto.putString("listaItemContacta", jsonContacto);
                    editorContacto.commit();

                    //Obtengo la Preferencia del SocioVerificado (tipo de socio)
                    try {
                        // Reads the member type stored elsewhere in the app. A missing key or a
                        // read failure falls back to 20.
                        SharedPreferences preferences =
                            getActivity().getSharedPreferences("PreferenciaTipoSocio",
                                Context.MODE_PRIVATE);
                        valorTipoSocio = preferences.getInt("ValorTipoSocio", 20);
                    } catch (Exception ex) {
                        Log.e("tg-android","Generic exception",ex);
                        valorTipoSocio = 20;
                    }

                    //Abre el login indicando el tipo de socio
                    if (valorTipoSocio == 0) {
                        goToLogin("0");
                    } else if (valorTipoSocio != 0) {
                        goToLogin("10");
                    }
                } else {
                    //Si no hay noticias para este centro, limpio las noticias guardadas
                    NewsCache.clearAll();
                    goToLogin("10");
                }

        } catch (JSONException ex) {
            Log.e("tg-android","Generic exception",ex);
        }
    }

    /**
     * Starts LoginTg with "variableSocio" set to the given value. CLEAR_TASK together with
     * CLEAR_TOP makes it the only activity in the task, and the host activity is then finished.
     * Any exception is swallowed without logging, leaving the user on this screen.
     */
    private void goToLogin(String valorLogin) {
        try {
            Intent intent = new Intent(getActivity(), LoginTg.class);
            intent.putExtra("variableSocio", valorLogin);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        } catch (Exception ex) {

        }
    }


//  MUESTRA LOS CENTROS GUARDADOS O LOS PIDE AL SERVICIO SI NO HAY NINGUNO

    @Override public void onResume() {
        // Runs on every resume, so returning to this screen re-reads the saved list or requests it
        // again.
        super.onResume();
        try {
            FragmentActivity activity = getActivity();
            // Each saved entry needs "nombreWEB" and "objDatosCentro". The latter is a JSON string
            // with id, nombre, integracionDieta, chat, lopd, premios, reservas and Idioma. A
            // missing key stops the loop at the outer catch before any adapter is set.
            prefsInfoListado = activity.getSharedPreferences("InfoListadoCentros", Context.MODE_PRIVATE);
            jsonListadoCentros = prefsInfoListado.getString("ListadoCentros", "[]");
            JSONArray listadoCentros = new JSONArray(jsonListadoCentros);
            // A missing key yields "[]" and an empty array, which leads to the network request in
            // the else branch.
            if (listadoCentros.length() != 0) {
                infoCenters.clear();
                for (int i = 0; i < listadoCentros.length(); i++) {
                    JSONObject jsonCentro = listadoCentros.getJSONObject(i);
                    nombreWeb = jsonCentro.getString("nombreWEB");
                    datosCentroJson = jsonCentro.getString("objDatosCentro");
                    datosCentro = new JSONObject(datosCentroJson);
                    // The id is stored as a string and parsed here. "12" becomes 12, while a
                    // non-numeric value throws NumberFormatException and is caught at the bottom.
                    idCentroActual = Integer.parseInt(datosCentro.getString("id"));
                    // The name is upper-cased on this path only. Rows built by parseCentros keep
                    // the name exactly as the service sent it.
                    centroActual = new Centros(idCentroActual, datosCentro.getString("nombre").toUpperCase(),
                        datosCentro.getString("integracionDieta"), datosCentro.getString("chat"),
                        datosCentro.getString("lopd"), datosCentro.getString("premios"),
                        datosCentro.getString("reservas"), datosCentro.getString("Idioma"));
                    infoCenters.add(new InfoCenter(nombreWeb, centroActual));
                }
                // Same adapter-and-listener setup as parseCentros, so both sources lead to the
                // same click handling.
                adapter = new CentersPremiunAdapter(getActivity(), infoCenters);
                listView.setAdapter(adapter);
                setupItemClickListener();
            } else {
                try {
                    urlInfoTgCustom = getResources().getString(R.string.url_base_tgcustom) +
                        getResources().getString(R.string.endpoint_get_info_tg_custom) +
                        "?idIdioma=" + getIdioma();
                    requestCentros(urlInfoTgCustom, idTgCustom);
                } catch (Exception ex) {
                    Log.e("tg-android","Generic exception",ex);
                }
            }
        } catch (Exception ex) {
            Log.e("tg-android","Generic exception",ex);
        }
    }


//  CUANDO SE FINALIZA EL FRAGMENT SE CANCELAN LAS PETICIONES DE CENTROS Y NOTICIAS (si las hubiera)

    @Override public void onStop() {
        try {
            // Each cancel has its own try, so a failure cancelling one tag still lets the other be
            // cancelled. Volley does not deliver callbacks for cancelled requests.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tagConsultaEmpresa);
        } catch (Exception ex) {
            Log.e("tg-android","Generic exception",ex);
        }
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tagGetNoticias);
        } catch (Exception ex) {
            Log.e("tg-android","Generic exception",ex);
        }
        super.onStop();
    }

    @Override public void onDestroy() {
        try {
            // Repeats the cancels from onStop. Cancelling a tag with nothing pending has no
            // effect.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tagConsultaEmpresa);
        } catch (Exception ex) {
            Log.e("tg-android","Generic exception",ex);
        }
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tagGetNoticias);
        } catch (Exception ex) {
            Log.e("tg-android","Generic exception",ex);
        }
        super.onDestroy();
    }

    @Override public void onDetach() {
        super.onDetach();

        try {
            // Uses reflection to set the support Fragment's private mChildFragmentManager field to
            // null after detach. If the field does not exist, or cannot be written, the checked
            // exception is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
