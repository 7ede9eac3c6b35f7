package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * View contract for the news and home screen. The presenter pushes loaded lists and raw JSON for
 * each section.
 */
public interface NewsView {

    /**
     * Result of loading the news: onResult carries a string response and its request tag, and
     * onNewsSaved is called once the news have been saved.
     */
    public static interface NewsCallback {

        void onResult(String response, String requestTag);

        void onNewsSaved();
    }

    void cancelRequests();

    void removeCachedNews();

    void saveCenterTexts(Textos textos);

    void saveServiceItems(ArrayList<Object> dataList);

    void parseContacts(JSONArray seccionesInfo);

    void saveAdvantageItems(ArrayList<Object> dataList);

    void parseCenterTexts(JSONArray bloquesInfo);

    void saveClubItems(ArrayList<Object> dataList);

    void savePromotionItems(ArrayList<Object> dataList);

    void saveNoveltyItems(ArrayList<Object> dataList);

    void saveTeamItems(ArrayList<Object> dataList);

    void saveFacilityItems(ArrayList<Object> dataList);

    void saveContacts(ArrayList<CenterLocation> listEntries);

    ArrayList<ItemsNoticias_WebService> getNewsItems();

    void saveNewsByType(ArrayList<ItemsNoticias_WebService> dataList);

    void parseNewsResponse(JSONObject contenidoInfo);

    void parseNewsItems(JSONArray contenidoInfo);

    /**
     * centerId is the centre whose news are requested.
     */
    void loadNews(NewsCallback callback, int centerId);

}
