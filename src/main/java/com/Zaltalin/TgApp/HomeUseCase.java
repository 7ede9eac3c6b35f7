/*
 * Contract for the home screen's data layer, which HomePresenter2 reaches through AppDataSync.
 * Load and login methods take a HomeCallback and report their results through it instead of
 * returning them. Save and clear methods store or wipe downloaded schemas, texts, centers, news,
 * contacts and menu settings, and the getters return what was stored or counted. The cancel
 * methods drop outstanding requests, and the presenter calls them together when it is destroyed.
 */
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

    int getCenterCount();

    void requestNews(int idCentro);

    void setSchema(Esquema schema);

    void setTexts(Textos texts);

    void setInfoCenter(InfoCenter infoCenter);

    void setLoginStaff(LoginStaff loginStaff);

    void setUser(Usuario user);

    /**
     * Each loader reports through the listener it is given; HomePresenter2 always passes itself,
     * so results land in its callback methods.
     */
    void loadUserList(HomeCallback listener);

    void loginCenter(HomeCallback listener, InfoCenter infoCenter, String key);

    void loginStaff(HomeCallback listener, LoginStaff loginStaff, String key);

    void loginUser(HomeCallback listener, Usuario usuario, String password);

    void loadAds(HomeCallback listener, String user);

    /**
     * Called by HomePresenter2 from onStaffLoaded, so it runs only after a staff login result has
     * come back through the callback.
     */
    void requestStaffMenu(HomeCallback listener, String user, LoginStaff loginStaff);

    void saveItems(ArrayList<Object> lista);

    void saveCenters(List<InfoCenter> lista);

    void saveCentersJsonArray(JSONArray jsonArray);

    void saveCentersResponse(JSONObject jsonObject);

    void saveTgMenuEnabled(boolean enabled);

    int getTextCount();

    void saveCenterMenuInfo(InfoCenter infoCenter);

    void saveLoyaltyPermission(Usuario usuario);

    void loadStaffList(HomeCallback listener);

    void saveCenterItems(ArrayList<Object> lista);

    void saveTextsJsonArray(JSONArray jsonArray);

    void saveMenuJsonObject(JSONObject jsonObject);

    int getSchemaCount();

    void saveUserLopd(Usuario user);

    void loadData(HomeCallback listener);

    void classifyNewsItems(ArrayList<ItemsNoticias_WebService> lista);

    void saveSchemaJsonArray(JSONArray jsonArray);

    void saveNewsJsonObject(JSONObject jsonObject);

    ArrayList<Object> getItems();

    void saveUserMenuInfo(Usuario usuario);

    void saveNewsType3(ArrayList<Object> lista);

    void saveNewsItemsJsonArray(JSONArray jsonArray);

    void saveStaffLoyaltyPermission(JSONObject jsonObject);

    List<Usuario> getUsers();

    void saveTgBandInfo(Usuario usuario);

    void saveNewsType4(ArrayList<Object> lista);

    void saveContactsJsonArray(JSONArray jsonArray);

    void saveNewsResponse(JSONObject jsonObject);

    List<LoginStaff> getStaff();

    void saveUserData(Usuario usuario);

    void saveNewsType6(ArrayList<Object> lista);

    ArrayList<ItemsNoticias_WebService> getNewsItems();

    void saveNewsType7(ArrayList<Object> lista);

    void notifyCompleted();

    void saveNewsType5(ArrayList<Object> lista);

    /**
     * Menu, centers, news and ads cancellation are invoked one after another by
     * HomePresenter2.onDestroy before it releases the use case.
     */
    void cancelMenuRequest();

    void saveNewsType2(ArrayList<Object> lista);

    void clearMenuCache();

    void saveNewsType1(ArrayList<Object> lista);

    void clearStaffLogin();

    void saveContacts(ArrayList<CenterLocation> lista);

    void clearTgCustomCache();

    void cancelCentersRequest();

    void clearNewsCache();

    void cancelNewsRequest();

    void clearUserLogin();

    void cancelAdsRequest();

    /**
     * Read by HomePresenter2 in onWarning to choose between the change-password screen and loading
     * ads.
     */
    boolean isTemporaryPassword();

    boolean isMenuOnlyLoyalty();

    String getToken();

    boolean isStaffMenuOnlyLoyalty();

    String getMessage();

    /**
     * Results of the use case's operations. HomePresenter2 implements each one by forwarding to
     * HomeView. For example, onCentersLoaded hides progress and shows the list, and onDialog hides
     * progress and shows a toast.
     */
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
