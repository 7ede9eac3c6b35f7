/*
 * Sends the member's notification preference. The URL is the members base plus the
 * check-notification path formatted with the member id, and the body carries wantPreference as 1
 * or 0. NotificationResponseListener passes the reply to the callback, and the credentials are
 * read from the login preferences when the object is built.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

public class NotificationPreferenceRequest implements NotificationPreferenceUpdater {
  private String url = "";
  private String requestTag = "post_check_notification";
  private final String accessToken;
  private final int centerId;
  private final String memberId;

  /**
   * The values are captured once with the defaults given here, so a login saved later needs a new
   * instance.
   */
  public NotificationPreferenceRequest() {
    SharedPreferences sharedPreferences = ClassApplication.getAppContext()
        .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
    accessToken = sharedPreferences.getString("accessToken", "");
    centerId = sharedPreferences.getInt("idCentro", -1);
    memberId = sharedPreferences.getString("idSocio", "");
  }

  @Override
  public void setNotificationPreference(NotificationPreferenceCallback callback, boolean enabled) {
    try {
      url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_members) +
          ClassApplication.getAppContext().getResources().getString(R.string.url_check_notification, memberId);
      // Cancels any pending post under the same tag before the new one is queued.
      cancelRequest();
      JSONObject jsonObject = new JSONObject();
      // Example: enabled true sends {"wantPreference": 1}, and false sends {"wantPreference": 0}.
      if (enabled) {
        jsonObject.put("wantPreference", 1);
      } else {
        jsonObject.put("wantPreference", 0);
      }
      RequestHeaders headers = new RequestHeaders(accessToken, centerId);
      VolleyRequest request = new VolleyRequest(new NotificationResponseListener(callback));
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
