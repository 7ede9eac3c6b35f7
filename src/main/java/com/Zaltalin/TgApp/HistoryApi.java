/*
 * Loads a member's history for a filter and date range with a GET, and passes the JSON or an error
 * to a HistoryCallback through HistoryResponseListener. The token, center id and member id are
 * read from "PreferenciaLogin" when the instance is built, defaulting to "", -1 and "". Each call
 * first cancels requests still queued under the shared tag.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class HistoryApi implements HistoryContract
{
	private String accessToken;
	private final int centerId;
	private String tag = "get_history";
	private final String memberId;
	private String url = "";


	public HistoryApi()
	{
		SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
		this.accessToken = prefs.getString("accessToken", "");
		this.centerId = prefs.getInt("idCentro", -1);
		this.memberId = prefs.getString("idSocio", "");
	}


	@Override
	@SuppressWarnings("ConstantConditions")
	public void getHistory(HistoryCallback listener, String filter, String startDate, String endDate)
	{
		try
		{
			// memberId, filter, startDate and endDate fill the history URL's placeholders in that
			// order.
			url = ClassApplication.getAppContext().getString(R.string.url_base_reservas)
					+ ClassApplication.getAppContext().getResources().getString(R.string.url_history, memberId, filter, startDate, endDate);
			cancelRequests();
			RequestHeaders headers = new RequestHeaders(accessToken, centerId);
			new VolleyRequest(new HistoryResponseListener(listener)).getAsync(url, headers, false, tag);
		}
		catch (Exception ignored) {}
	}


	@Override
	public void cancelRequests()
	{
		try { ClassApplication.getInstance().getRequestQueue().cancelAll(tag); }
		catch (Exception e) { Log.e("tg-android", "Generic exception", e); }
	}
}
