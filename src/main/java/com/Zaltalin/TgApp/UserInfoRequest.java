/*
 * Fetches the user's info by sending a request to the services base URL rather than the members
 * base the other requests use. The access token and center id go in both the body and the headers.
 * The credentials are read from the login preferences at construction, and
 * UserInfoResponseListener routes the reply to the callback.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

public class UserInfoRequest implements UserInfoFetcher {
  private String url = "";
  private String requestTag = "get_info_user";
  private final String accessToken;
  private final int centerId;
  private final String memberId;

  /**
   * Read once; a missing center id becomes -1 and is sent as -1 in both the body and the headers.
   */
  public UserInfoRequest() {
    SharedPreferences sharedPreferences = ClassApplication.getAppContext()
        .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
    accessToken = sharedPreferences.getString("accessToken", "");
    centerId = sharedPreferences.getInt("idCentro", -1);
    memberId = sharedPreferences.getString("idSocio", "");
  }

  @Override
  public void fetchUserInfo(UserInfoCallback callback) {
    try {
      url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) +
          ClassApplication.getAppContext().getResources().getString(R.string.endpoint_getinfousuario);
      cancelRequest();
      // The body repeats the credentials the headers carry, with idCentro sent as a number.
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("accessToken", accessToken);
      jsonObject.put("idCentro", centerId);
      RequestHeaders headers = new RequestHeaders(accessToken, centerId);
      VolleyRequest request = new VolleyRequest(new UserInfoResponseListener(callback));
      request.postAsync(url, jsonObject, headers, false, requestTag);
    } catch (Exception e) {
    }
  }

  @Override
  public void cancelRequest() {
    try {
      ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
    } catch (Exception exception) {
      Log.e("tg-android", "Generic exception", exception);
    }
  }
}
