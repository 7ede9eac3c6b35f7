/*
 * Loads the calendar with a GET and forwards the result to a CalendarCallback through
 * CalendarResponseListener. It picks either an authenticated URL or a URL without authentication,
 * depending on whether centro_id equals HeaderKeys.headerCustom. The constructor caches the token
 * and center id from "PreferenciaLogin", while the helper getters reread the preferences on each
 * call. Each request first cancels requests still queued under the shared tag.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class CalendarApi2 implements CalendarContract4
{
	private final String accessToken;
	private final int centerId;
	private final String memberId;
	private String tag = "get_calendar_app";
	private String url = "";


	@SuppressWarnings("ConstantConditions")
	public CalendarApi2()
	{
		SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
		this.accessToken = prefs.getString("accessToken", "");
		this.centerId = prefs.getInt("idCentro", -1);
		this.memberId = prefs.getString("idSocio", "");
	}


	@Override
	@SuppressWarnings("ConstantConditions")
	public void getCalendar(CalendarCallback listener, boolean forceLoad, String offset, String limit, String centro_id)
	{
		try
		{
			RequestHeaders headers;

			if (centro_id.equals(HeaderKeys.headerCustom))
			{
				// Unauthenticated request: uses the stored array center id, or the login center id when none is stored
				if (getArrayCenterId() == -1)
				{
					// With idArrayCentros stored as 7 the URL gets "7"; with none stored and
					// idCentro 12 it gets "12"; with neither stored it gets "-1".
					url = ClassApplication.getAppContext().getString(R.string.url_base_reservas)
							+ ClassApplication.getAppContext().getResources().getString(R.string.url_calendar_app_no_autentication, String.valueOf(getCenterId()), offset, limit);

				}
				else
				{
					url = ClassApplication.getAppContext().getString(R.string.url_base_reservas)
							+ ClassApplication.getAppContext().getResources().getString(R.string.url_calendar_app_no_autentication, String.valueOf(getArrayCenterId()), offset, limit);
				}
				// This request is sent with an empty token, but the header's center id is the
				// value cached in the constructor, not necessarily the one placed in the URL.
				headers = new RequestHeaders("", centerId);
			}
			else
			{
				url = ClassApplication.getAppContext().getString(R.string.url_base_reservas)
						+ ClassApplication.getAppContext().getResources().getString(R.string.url_calendar_app, offset, limit);
				headers = new RequestHeaders(accessToken, centerId);
			}

			cancelRequests();
			new VolleyRequest(new CalendarResponseListener(listener)).getAsync(url, headers, forceLoad, tag);
		}
		catch (Exception ignored) {}
	}


	private int getArrayCenterId()
	{
		SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
		// Reads "DatosCentro", a different preferences file from the login data; -1 means no value
		// is stored.
		return prefs.getInt("idArrayCentros", -1);
	}


	private int getCenterId()
	{
		SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
		return prefs.getInt("idCentro", -1);
	}


	@Override
	public void cancelRequests()
	{
		try { ClassApplication.getInstance().getRequestQueue().cancelAll(tag); }
		catch (Exception e) { Log.e("tg-android", "Generic exception", e); }
	}
}
