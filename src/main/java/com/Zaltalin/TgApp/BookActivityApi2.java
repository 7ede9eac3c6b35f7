/*
 * Books an activity with a POST whose JSON body carries the connection client id and, when the
 * activity has seats, the chosen seat. The response goes to a BookActivityCallback2 through
 * ApiResponseHandler. Credentials are read from the "PreferenciaLogin" preferences once per
 * instance. Each booking cancels requests still queued under the shared tag before sending.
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

public class BookActivityApi2 implements BookActivityContract
{
	private final String accessToken;
	private final int centerId;
	private final String memberId;
	private String tag = "post_book_activity";
	private String url = "";


	public BookActivityApi2()
	{
		SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
		this.accessToken = prefs.getString("accessToken", "");
		this.centerId = prefs.getInt("idCentro", -1);
		this.memberId = prefs.getString("idSocio", "");
	}


	@Override
	public void bookActivity(BookActivityCallback2 callback, boolean forceLoad, int activityId, String connectionClientId, boolean hasSeat, int seat)
	{
		try
		{
			// activityId fills the placeholder of the booking URL resource, and forceLoad is
			// passed through to VolleyRequest unchanged.
			url = ClassApplication.getAppContext().getString(R.string.url_base_reservas)
					+ ClassApplication.getAppContext().getResources().getString(R.string.url_book_activity, activityId);
			cancelRequests();
			RequestHeaders headers = new RequestHeaders(accessToken, centerId);
			new VolleyRequest(new ApiResponseHandler(callback)).postAsync(url, buildBookBody(hasSeat, seat, connectionClientId), headers, forceLoad, tag);
		}
		catch (Exception ignored) {}
	}


	/**
	 * With hasSeat true, seat 4 and id "abc" the body is
	 * {"connectionClientId":"abc","bookedSeat":4}; with hasSeat false the seat value is ignored.
	 */
	@NonNull
	private JSONObject buildBookBody(boolean hasSeat, int seat, String connectionClientId) throws JSONException
	{
		if (hasSeat) return new JSONObject().put("connectionClientId", connectionClientId).put("bookedSeat", seat);
		else return new JSONObject().put("connectionClientId", connectionClientId);
	}


	@Override
	public void cancelRequests()
	{
		try { ClassApplication.getInstance().getRequestQueue().cancelAll(tag); }
		catch (Exception e) { Log.e("tg-android", "Generic exception", e); }
	}
}
