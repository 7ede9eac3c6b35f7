package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.Custom.InicioSesion.Esquema;
import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface HomeUseCase {

    int getStatus();

    void setStatus(int status);

    void setSchema(Esquema schema);

    void setTexts(Textos texts);

    void setInfoCenter(InfoCenter infoCenter);

    void setLoginStaff(LoginStaff loginStaff);

    void setUser(Usuario user);

    void setListener(HomeCallback listener);

    void loginCenter(HomeCallback listener, InfoCenter infoCenter, String key);

    void loginStaff(HomeCallback listener, LoginStaff loginStaff, String key);

    void loginUser(HomeCallback listener, Usuario usuario, String password);

    void recoverPassword(HomeCallback listener, String user);

    void recoverStaffPassword(HomeCallback listener, String user, LoginStaff loginStaff);

    void saveItems(ArrayList<Object> lista);

    void saveCenters(List<InfoCenter> lista);

    void saveJsonArray(JSONArray jsonArray);

    void saveJsonObject(JSONObject jsonObject);

    void setEnabled(boolean enabled);

    int getCount();

    void deleteCenter(InfoCenter infoCenter);

    void deleteUser(Usuario usuario);

    void removeListener(HomeCallback listener);

    void deleteItems(ArrayList<Object> lista);

    void deleteJsonArray(JSONArray jsonArray);

    void deleteJsonObject(JSONObject jsonObject);

    int getIndex();

    void selectUser(Usuario user);

    void loadData(HomeCallback listener);

    void saveNewsItems(ArrayList<ItemsNoticias_WebService> lista);

    void saveNewsJsonArray(JSONArray jsonArray);

    void saveNewsJsonObject(JSONObject jsonObject);

    ArrayList<Object> getItems();

    void updateUser(Usuario usuario);

    void saveClubItems(ArrayList<Object> lista);

    void saveClubJsonArray(JSONArray jsonArray);

    void saveClubJsonObject(JSONObject jsonObject);

    List<Usuario> getUsers();

    void addUser(Usuario usuario);

    void saveFacilityItems(ArrayList<Object> lista);

    void saveFacilityJsonArray(JSONArray jsonArray);

    void saveFacilityJsonObject(JSONObject jsonObject);

    List<LoginStaff> getStaff();

    void removeUser(Usuario usuario);

    void savePromotionItems(ArrayList<Object> lista);

    ArrayList<ItemsNoticias_WebService> getNewsItems();

    void saveNoveltyItems(ArrayList<Object> lista);

    void clearSession();

    void saveTeamItems(ArrayList<Object> lista);

    void clearItems();

    void saveAdvantageItems(ArrayList<Object> lista);

    void clearAdvantages();

    void saveServiceItems(ArrayList<Object> lista);

    void clearContacts();

    void saveContacts(ArrayList<CenterLocation> lista);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void reset();

    boolean isLoading();

    boolean isLogged();

    String getToken();

    boolean isEmpty();

    String getMessage();

    interface HomeCallback {

        void onStart();

        void onAdsLoaded(Ads ads);

        void onUsersLoaded(List<Usuario> users);

        void onError(String error);

        void onStaffLoaded(String user, LoginStaff loginStaff);

        void onEmpty();

        void onStaffListLoaded(List<LoginStaff> staff);

        void onWarning(String username);

        void onLoading();

        void onCentersLoaded(List<InfoCenter> centers);

        void onMessage(String message);

        void onHide();

        void onDialog(String message);

        void onStopped();
    }

}
