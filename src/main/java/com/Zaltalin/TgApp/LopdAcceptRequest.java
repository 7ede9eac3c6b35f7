/*
 * Sends the member's Lopd acceptance. The URL is the members base plus the accept path formatted
 * with the member id, and the body is always {"wantPreference": 1}. LopdResponseListener routes
 * the reply to the callback, and the credentials come from the login preferences.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

public class LopdAcceptRequest implements LopdAcceptor {
  private String url = "";
  private String requestTag = "post_accept_lopd";
  private final String accessToken;
  private final int centerId;
  private final String memberId;

  /**
   * The token, center id and member id are read once, with the defaults given here when absent. A
   * login saved later needs a new instance.
   */
  public LopdAcceptRequest() {
    SharedPreferences sharedPreferences = ClassApplication.getAppContext()
        .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
    accessToken = sharedPreferences.getString("accessToken", "");
    centerId = sharedPreferences.getInt("idCentro", -1);
    memberId = sharedPreferences.getString("idSocio", "");
  }

  @Override
  public void acceptLopd(LopdCallback callback) {
    try {
      url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_members) +
          ClassApplication.getAppContext().getResources().getString(R.string.url_accept_lopd, memberId);
      // Drops any pending request under the same tag before this one is queued.
      cancelRequest();
      JSONObject jsonObject = new JSONObject();
      // Unlike NotificationPreferenceRequest, no flag chooses this value.
      jsonObject.put("wantPreference", 1);
      RequestHeaders headers = new RequestHeaders(accessToken, centerId);
      VolleyRequest request = new VolleyRequest(new LopdResponseListener(callback));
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
