/*
 * Fetches a center's news, contact locations and texts from one web service, and stores them in
 * local caches. loadNews remembers the callback, builds the URL with the language id, removes any
 * cached response for that URL and posts the request tagged with taskTag. onObjectResult then
 * hands the matching response to parseNewsResponse. That method unwraps the payload and parses
 * news items, contacts and texts in that order, saving contacts and texts as they are parsed. It
 * ends with saveNewsByType, which splits the news by type into NewsCache and notifies the
 * callback.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maneja la carga de noticias del centro y la información general de contacto
 *
 ****************************************************************
 */
public class NewsLoader implements NewsView, ResponseCallback2
{
    // Variables
    private ArrayList<ItemsNoticias_WebService> newsItems;
    private ArrayList<CenterLocation> contactItems;
    private ArrayList<Object> texts;
    /**
     * Set by loadNews and used by saveNewsByType and onStringResult, so loadNews must run before
     * any response arrives.
     */
    private NewsView.NewsCallback listener;
    /**
     * This is also the cache key that removeCachedNews deletes, so it must be assigned before that
     * call.
     */
    private String newsUrl = "";
    /**
     * Requests are tagged with this value so that onObjectResult can match responses and
     * cancelRequests can cancel them.
     */
    private String taskTag = "taskGetNews";

    //region API VOLLEY
    @Override
    public void loadNews(NewsView.NewsCallback listener, int centerId)
    {
        try
        {
            // The listener is stored before any other work, so the later asynchronous results can
            // reach the caller.
            this.listener = listener;

            // The language id goes into the query string, so each language gets its own URL and
            // its own cache entry.
            newsUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tgcustom)
                    + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_get_items_noticias)
                    + "?idIdioma=" + LanguageUtils.getLanguageId();
            // Runs after newsUrl is set, so the entry removed is the one stored under this exact
            // URL.
            removeCachedNews();

            JSONObject parameter = new JSONObject();
            parameter.put("idCentro", centerId);
            // The request body carries the center id and an empty itemsNoticias array.
            parameter.put("itemsNoticias", new JSONArray());

            // The reply arrives later through onObjectResult, carrying the same tag.
            new VolleyApiClient(this).requestJsonObject(newsUrl, parameter, taskTag);
        }
        catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void parseNewsResponse(final JSONObject data)
    {
        try
        {
            // The payload is wrapped twice: field d holds JSON text, and that text's own d field
            // is the JSON finally parsed, as in {"d":"{\"d\":\"{...}\"}"}.
            String respuesta = data.getString("d");
            respuesta = new JSONObject(respuesta).getString("d");
            final JSONObject value = new JSONObject(respuesta);

            // getJSONArray throws if a key is missing. That skips every later step, including the
            // save by type and onNewsSaved.
            JSONArray itemsNoticias = value.getJSONArray("itemsNoticias");
            parseNewsItems(itemsNoticias);

            JSONArray contactItems = value.getJSONArray("contacta");
            parseContacts(contactItems);

            JSONArray itemsTexto = value.getJSONArray("textos");
            parseCenterTexts(itemsTexto);

            // Runs last, so the callback hears of completion only after contacts and texts are
            // saved as well.
            saveNewsByType(getNewsItems());
        }
        catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void parseNewsItems(final JSONArray data)
    {
        try
        {
            // A new list replaces the old one. If an entry fails to parse, the list keeps the
            // entries before it and the rest are dropped.
            newsItems = new ArrayList<>();

            ItemsNoticias_WebService newsItem;
            for (int i = 0; i < data.length(); i++)
            {
                JSONObject object = data.getJSONObject(i);

                newsItem = new ItemsNoticias_WebService(object);
                newsItems.add(newsItem);
            }
        }
        catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public ArrayList<ItemsNoticias_WebService> getNewsItems()
    {
        // newsItems is null until the first parse, so this fallback means callers always get a
        // list.
        if (newsItems != null)
        {
            return newsItems;
        }
        return new ArrayList<>();
    }

    @Override
    public void parseContacts(final JSONArray data)
    {
        try
        {
            // Replaced on each response, never appended to.
            contactItems = new ArrayList<>();

            CenterLocation centerLocation;
            for (int i = 0; i < data.length(); i++)
            {
                JSONObject object = data.getJSONObject(i);

                centerLocation = new CenterLocation(object);
                contactItems.add(centerLocation);
            }

            // Contacts are saved only after every entry has parsed, so a failing entry leaves the
            // cached contacts as they were.
            saveContacts(contactItems);
        }
        catch (JSONException ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Each category list is saved again after every item is added, so the cache ends up holding
     * the complete list for that type. Types outside 1 to 7 are skipped. An empty list clears the
     * whole cache, and listener.onNewsSaved runs in both cases.
     */
    @Override
    public void saveNewsByType(final ArrayList<ItemsNoticias_WebService> items)
    {
        try
        {
            if (items.size() != 0)
            {
                ItemsNoticias_WebService item;

                ArrayList<Object> serviceItems = new ArrayList<>();
                ArrayList<Object> advantageItems = new ArrayList<>();
                ArrayList<Object> clubItems = new ArrayList<>();
                ArrayList<Object> facilityItems = new ArrayList<>();
                ArrayList<Object> teamItems = new ArrayList<>();
                ArrayList<Object> promotionItems = new ArrayList<>();
                ArrayList<Object> noticeItems = new ArrayList<>();

                for (int i = 0; i < items.size(); i++)
                {
                    item = items.get(i);

                    switch (item.getTipo())
                    {
                        case 1: //Servicios
                            serviceItems.add(item);
                            saveServiceItems(serviceItems);
                            break;
                        case 2: //Ventajas
                            advantageItems.add(item);
                            saveAdvantageItems(advantageItems);
                            break;
                        case 3: //Club
                            clubItems.add(item);
                            saveClubItems(clubItems);
                            break;
                        case 4: //Instalaciones
                            facilityItems.add(item);
                            saveFacilityItems(facilityItems);
                            break;
                        case 5: //Equipo
                            teamItems.add(item);
                            saveTeamItems(teamItems);
                            break;
                        case 6: //Promociones
                            promotionItems.add(item);
                            savePromotionItems(promotionItems);
                            break;
                        case 7: //Novedades
                            noticeItems.add(item);
                            saveNoveltyItems(noticeItems);
                            break;
                    }
                }

                // Saving every list once more after the loop stores an empty list for each
                // category with no items. That replaces whatever an earlier response left in the
                // cache for it.
                saveServiceItems(serviceItems);
                saveAdvantageItems(advantageItems);
                saveClubItems(clubItems);
                saveFacilityItems(facilityItems);
                saveTeamItems(teamItems);
                savePromotionItems(promotionItems);
                saveNoveltyItems(noticeItems);
            }
            else
            {
                NewsCache.clearAll();
            }
            // If listener was never set by loadNews this throws, and the catch below logs the
            // error.
            listener.onNewsSaved();
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void parseCenterTexts(final JSONArray data)
    {
        try
        {
            // Replaced on each response, and each entry is saved as soon as it is parsed.
            texts = new ArrayList<>();

            Textos singleText;
            for (int i = 0; i < data.length(); i++)
            {
                JSONObject object = data.getJSONObject(i);

                singleText = new Textos(object);
                texts.add(singleText);
                // Every entry writes the same keys, so when several arrive, the last one parsed is
                // what remains in TextosCentro.
                saveCenterTexts(singleText);
            }
        }
        catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }
    //endregion

    //region IMPLEMENTATION
    @Override
    public void saveServiceItems(final ArrayList<Object> data)
    {
        NewsCache.saveServiceItems(data);
    }

    @Override
    public void saveAdvantageItems(final ArrayList<Object> data)
    {
        NewsCache.saveAdvantageItems(data);
    }

    @Override
    public void saveClubItems(final ArrayList<Object> data)
    {
        NewsCache.saveClubItems(data);
    }

    @Override
    public void saveFacilityItems(final ArrayList<Object> data)
    {
        NewsCache.saveFacilityItems(data);
    }

    @Override
    public void saveTeamItems(final ArrayList<Object> data)
    {
        NewsCache.saveTeamItems(data);
    }

    @Override
    public void savePromotionItems(final ArrayList<Object> data)
    {
        NewsCache.savePromotionItems(data);
    }

    @Override
    public void saveNoveltyItems(final ArrayList<Object> data)
    {
        NewsCache.saveNoveltyItems(data);
    }

    @Override
    public void saveContacts(final ArrayList<CenterLocation> data)
    {
        NewsCache.saveContacts(data);
    }

    @Override
    public void saveCenterTexts(Textos data)
    {
        // Each field of the Textos goes under a fixed key in TextosCentro. A null getter result
        // removes that key, and commit writes synchronously before returning.
        Context ctx = ClassApplication.getAppContext();
        SharedPreferences prefs = ctx.getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("Titulo_Sec", data.getTituloSec());
        editor.putString("Promo_Desc", data.getPromoDesc());
        editor.putString("Bienv_Titulo1", data.getBienvTitulo1());
        editor.putString("Ultimo_Desc", data.getUltimoDesc());
        editor.putString("Bienv_Titulo3", data.getBienvTitulo3());
        editor.putString("Bienv_Titulo2", data.getBienvTitulo2());
        editor.putString("Entreno_Desc", data.getEntrenoDesc());
        editor.putString("Horario_Desc", data.getHorarioDesc());
        editor.putString("TituloClub", data.getTituloClub());
        editor.putString("TituloConocenos", data.getTituloConocenos());
        editor.putString("TituloEntrenamiento", data.getTituloEntrenamiento());
        editor.putString("TituloEquipo", data.getTituloEquipo());
        editor.putString("TituloServicios", data.getTituloServicios());
        editor.putString("TituloVentajas", data.getTituloVentajas());
        editor.putString("TituloInstalaciones", data.getTituloInstalaciones());
        editor.putString("TituloPromociones2", data.getTituloPromociones2());
        editor.putString("TituloEntreno2", data.getTituloEntreno2());
        editor.putString("TituloHorario2", data.getTituloHorario2());
        editor.putString("TituloNovedades2", data.getTituloNovedades2());
        editor.putString("TituloCentros", data.getTituloCentros());
        editor.putString("TituloPreinscripcion", data.getTituloPreinscripcion());
        editor.putString("TituloContacto", data.getTituloContacto());
        editor.putString("TituloInicio", data.getTituloInicio());
        editor.putString("TituloNotificaciones", data.getTituloNotificaciones());
        editor.commit();
    }
    //endregion

    @Override
    public void removeCachedNews()
    {
        // This only removes the cached response for newsUrl.
        try
        {
            ClassApplication
                    .getInstance()
                    .getRequestQueue()
                    .getCache()
                    .remove(newsUrl);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelRequests()
    {
        try
        {
            // Cancels every request in the queue tagged with taskTag.
            ClassApplication
                    .getInstance()
                    .getRequestQueue()
                    .cancelAll(taskTag);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * This loader sends only object requests, so array results are ignored.
     */
    @Override
    public void onArrayResult(JSONArray response, String requestTag)
    {

    }

    @Override
    public void onObjectResult(JSONObject response, String requestTag)
    {
        // Responses with any other tag are dropped.
        if (requestTag.equals(taskTag))
        {
            parseNewsResponse(response);
        }
    }

    @Override
    public void onStringResult(String response, String requestTag)
    {
        // Unlike object results, string results are forwarded for every tag. listener must already
        // have been set by loadNews, or this throws NullPointerException.
        listener.onResult(response, requestTag);
    }
}
