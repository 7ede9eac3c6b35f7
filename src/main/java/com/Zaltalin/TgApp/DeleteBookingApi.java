/*
 * Cancels a member's booking of an activity by POSTing the connection client id to that activity's
 * delete-booking URL. The outcome reaches a DeleteBookingCallback through
 * DeleteBookingResponseListener. The token and center id are read from "PreferenciaLogin" once per
 * instance, defaulting to "" and -1. Each call cancels requests still queued under the shared tag
 * before sending.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteBookingApi implements DeleteBookingContract
{
	private final String accessToken;
	private final int centerId;
	private final String memberId;
	private String tag = "delete_booking";
	private String url = "";


	@SuppressWarnings("ConstantConditions")
	public DeleteBookingApi()
	{
		SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
		this.accessToken = prefs.getString("accessToken", "");
		this.centerId = prefs.getInt("idCentro", -1);
		this.memberId = prefs.getString("idSocio", "");
	}


	@Override
	@SuppressWarnings("ConstantConditions")
	public void deleteBooking(DeleteBookingCallback listener, int actividadId, String connectionClientId)
	{
		try
		{
			// actividadId fills the placeholder of the delete URL resource; if building the URL or
			// the body throws, the exception is discarded and no callback runs.
			url = ClassApplication.getAppContext().getString(R.string.url_base_reservas)
					+ ClassApplication.getAppContext().getResources().getString(R.string.url_delete_booking, actividadId);

			cancelRequests();
			RequestHeaders headers = new RequestHeaders(accessToken, centerId);
			new VolleyRequest(new DeleteBookingResponseListener(listener)).postAsync(url, buildDeleteBody(connectionClientId), headers, false, tag);
		}
		catch (Exception ignored) {}
	}


	/**
	 * For id "abc" the body is {"connectionClientId":"abc"}.
	 */
	@NonNull
	private JSONObject buildDeleteBody(String connectionClientId) throws JSONException
	{
		return new JSONObject().put("connectionClientId", connectionClientId);
	}


	@Override
	public void cancelRequests()
	{
		try { ClassApplication.getInstance().getRequestQueue().cancelAll(tag); }
		catch (Exception e) { Log.e("tg-android", "Generic exception", e); }
	}
}
