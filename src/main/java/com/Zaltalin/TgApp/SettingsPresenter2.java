/*
 * Presenter for the settings screen. The constructor reads the session token, centre id and member
 * id from the PreferenciaLogin preferences once. loadItems builds seven ConfigurationItem entries
 * whose ids are the ITEM_ constants, and handleItemClick maps those ids back to ItemClickListener
 * calls. downloadMyData sends a tagged Volley GET whose outcome goes to a DownloadCallback.
 * requestLogout posts through LopdTaskImpl with this presenter as the AcceptLopdCallback, so
 * success ends in logout and failure in a view message.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class SettingsPresenter2 implements SettingsContract, AcceptLopdCallback {

    /**
     * These item ids are shared by loadItems and handleItemClick, so both must agree or a tap
     * would route to the wrong action or to none.
     */
    private static final int ITEM_LANGUAGE = 0;
    private static final int ITEM_SECTION_ONE = 1;
    private static final int ITEM_DOWNLOAD_DATA = 2;
    private static final int ITEM_SECTION_THREE = 3;
    private static final int ITEM_UNSUBSCRIBE = 4;
    private static final int ITEM_RIGHT_TO_OBLIVION = 5;
    private static final int ITEM_EXIT = 6;

    private SettingsView view;
    /**
     * Used only for the logout request and its cancellation.
     */
    private LopdTaskImpl modalHelper;
    private SharedPreferences preferences;
    /**
     * URL of the last download request built. clearCache removes the cache entry stored under this
     * value, so the value must be set before the request goes out.
     */
    private String downloadUrl = "";
    /**
     * Tag placed on the download request so that cancelRequests can cancel it without touching
     * other queued requests.
     */
    private String requestTag = "taskDownloadMyData";
    private String accessToken = "";
    private int centerId = 0;
    private String memberId = "0";

    public SettingsPresenter2(SettingsView view) {
        this.view = view;
        // Session values are read only once here, so a token or member change after construction
        // is not seen by this presenter.
        preferences = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        centerId = preferences.getInt("idCentro", 0);
        memberId = preferences.getString("idSocio", "0");
        modalHelper = new LopdTaskImpl();
    }

    @Override
    public void loadItems() {
        ArrayList<ConfigurationItem> items = new ArrayList<>();

        String titleLanguage = ClassApplication.getAppContext().getString(R.string.txt_change_language_title_tab_configuration).toUpperCase();
        String subtitleLanguage = ClassApplication.getAppContext().getString(R.string.txt_change_languaje_subtitle_tab_configuration);

        String section1title = ClassApplication.getAppContext().getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_1).toUpperCase();
        String section1subtitle = ClassApplication.getAppContext().getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_2);

        String downloadTitle= ClassApplication.getAppContext().getResources().getString(R.string.txt_item_list_tab_configuration_title_download_my_data).toUpperCase();
        String downloadSubtitle = ClassApplication.getAppContext().getResources().getString(R.string.txt_item_list_tab_configuration_subtitle_download_my_data);

        String section3title = ClassApplication.getAppContext().getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_3).toUpperCase();
        String section3subtitle = ClassApplication.getAppContext().getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_4);

        String unsubscribeTitle = ClassApplication.getAppContext().getResources().getString(R.string.txt_item_list_tab_configuration_title_unsuscribe).toUpperCase();
        String unsubscribeSubtitle = ClassApplication.getAppContext().getResources().getString(R.string.txt_item_list_tab_configuration_subtitle_unsuscribe);

        String rightToObliviousTitle = ClassApplication.getAppContext().getResources().getString(R.string.txt_item_list_tab_configuration_title_right_to_oblivion).toUpperCase();
        String rightToObliviousSubtitle = ClassApplication.getAppContext().getResources().getString(R.string.txt_item_list_tab_configuration_subtitle_right_to_oblivion);

        String exitTitle = ClassApplication.getAppContext().getResources().getString(R.string.txt_exit_option).toUpperCase();

        items.add(new ConfigurationItem(ITEM_LANGUAGE, titleLanguage, subtitleLanguage));
        items.add(new ConfigurationItem(ITEM_SECTION_ONE, section1title, section1subtitle));
        items.add(new ConfigurationItem(ITEM_DOWNLOAD_DATA, downloadTitle, downloadSubtitle));
        items.add(new ConfigurationItem(ITEM_SECTION_THREE, section3title, section3subtitle));
        items.add(new ConfigurationItem(ITEM_UNSUBSCRIBE, unsubscribeTitle, unsubscribeSubtitle));
        items.add(new ConfigurationItem(ITEM_RIGHT_TO_OBLIVION, rightToObliviousTitle, rightToObliviousSubtitle));
        // Exit has no subtitle, so an empty string is passed.
        items.add(new ConfigurationItem(ITEM_EXIT, exitTitle, ""));

        view.showItems(items);
    }

    @Override
    public void handleItemClick(long id, ItemClickListener clickListener) {
        // The long id is turned into an int through its decimal string. An id outside the int
        // range throws NumberFormatException, and an int id with no matching case does nothing.
        // Example: id 2 calls onDownloadClick.
        switch (Integer.parseInt(String.valueOf(id))) {
            case SettingsPresenter2.ITEM_LANGUAGE:
                clickListener.onLanguageClick();
                break;

            case SettingsPresenter2.ITEM_SECTION_ONE:
                clickListener.onChangeDataClick();
                break;

            case SettingsPresenter2.ITEM_DOWNLOAD_DATA:
                clickListener.onDownloadClick();
                break;

            case SettingsPresenter2.ITEM_SECTION_THREE:
                clickListener.onPrivacyPolicyClick();
                break;

            case SettingsPresenter2.ITEM_UNSUBSCRIBE:
                clickListener.onUnsubscribeClick();
                break;

            case SettingsPresenter2.ITEM_RIGHT_TO_OBLIVION:
                clickListener.onObliviousClick();
                break;

            case SettingsPresenter2.ITEM_EXIT:
                clickListener.onExitClick();
                break;
        }
    }

    @Override
    public String getDownloadMessage() {
        if (hasEmail())
            return ClassApplication.getAppContext().getResources().
                    getString(R.string.txt_modal_download_my_data_with_email);
        else
            return ClassApplication.getAppContext().getResources().
                    getString(R.string.txt_modal_download_my_data_without_email);
    }

    @Override
    public String getUnsubscribeMessage() {
        // When the custom app id resource equals AppCodes.appCode, this method and
        // getRightToObliviousMessage both return the same custom unsubscribe text.
        if (ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom)
                .equals(AppCodes.appCode)) {
            return ClassApplication.getAppContext().getResources().getString(R.string.txt_modal_unsuscribe_gofit);
        } else {
            return ClassApplication.getAppContext().getResources().getString(R.string.txt_modal_unsuscribe);
        }
    }

    @Override
    public String getRightToObliviousMessage() {
        if (ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom)
                .equals(AppCodes.appCode)) {
            return ClassApplication.getAppContext().getResources().getString(R.string.txt_modal_unsuscribe_gofit);
        } else {
            return ClassApplication.getAppContext().getResources().getString(R.string.txt_modal_rigth_to_oblivion);
        }
    }

    @Override
    public boolean hasEmail() {
        // A missing email key reads as empty, so it counts as no email.
        return !preferences.getString("email", "").equals("");
    }

    @Override
    public void downloadMyData(DownloadCallback listener) {
        try {
            // The member id read at construction is formatted into the download path resource,
            // which is then appended to the members base URL.
            downloadUrl = ClassApplication.getAppContext().getResources()
                    .getString(R.string.url_base_tg_members)
                    + ClassApplication.getAppContext().getResources()
                    .getString(R.string.url_download_my_data, memberId);
            // Drops any earlier cached reply stored under this URL before the new request is sent.
            clearCache();

            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            VolleyRequest requestDownload = new VolleyRequest(new DownloadResponseHandler(listener));
            // Sent asynchronously with the session headers and requestTag. The reply reaches
            // DownloadResponseHandler, which forwards only success or failure to the listener.
            requestDownload.getAsync(downloadUrl, headers, false, requestTag);

        } catch (Exception ex) {
            // When building or sending fails, the error is logged, the cache entry is dropped and
            // the view is told of an error; the DownloadCallback is not called.
            Log.e("tg-android", "Generic exception", ex);
            clearCache();
            view.showError("");
        }
    }

    @Override
    public void clearCache() {
        try {
            // Errors from the queue or the cache are logged and swallowed, so callers never get an
            // exception from here.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(downloadUrl);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void cancelRequests() {
        try {
            // Cancels only the requests carrying requestTag, which here is the download.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Sends the accept call to the logout endpoint, and the reply handler logs the user out.
     */
    @Override
    public void requestLogout() {
        if (modalHelper != null) {
            // Passes this presenter as the callback, so the reply arrives in onLopdAccepted or
            // onLopdError.
            modalHelper.postAcceptLopd(this);
        }
    }

    @Override
    public void cancelLogout() {
        if (modalHelper != null) {
            modalHelper.cancelRequests();
        }
    }

    @Override
    public void onLopdAccepted(JSONObject jsonObject) {
        // The reply body is not read, so any success on the accept call leads to logout.
        handleDownloadSuccess(jsonObject);
    }

    private void handleDownloadSuccess(JSONObject result) {
        logout();
    }

    public void logout() {
        try {
            // Resets the startup state and revokes Google Fit access before closing the session.
            // If either step throws, the exception is logged and closeSession is not reached.
            AppStartup.reset();
            FitnessPermissions.revokeGoogleFitAccess();
            if (view != null)
                view.closeSession();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onLopdError(String title, String body) {
        // Only the body is shown to the user; the title is not used.
        if (view != null) {
            view.showMessage(body);
        }
    }

    /**
     * Adapts the VolleyRequest listener to DownloadCallback and discards the reply and error
     * details.
     */
    class DownloadResponseHandler implements VolleyRequest.ResponseListener {

        private final DownloadCallback listener;

        private DownloadResponseHandler(DownloadCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(JSONObject jsonObject, String errorMessage) {
            listener.onDownloadSuccess();
        }

        @Override
        public void onError(@Nullable VolleyError volleyError, String displayError, String nsStatus, String complete) {
            listener.onDownloadError();
        }
    }

}
