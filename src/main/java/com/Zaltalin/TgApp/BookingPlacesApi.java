/*
 * Loads the bookable places of an activity with a GET and passes the JSON, or an error, to a
 * BookingPlacesCallback through BookingPlacesResponseListener. The token and center id are read
 * from the "PreferenciaLogin" preferences when the instance is built, defaulting to "" and -1.
 * Before each request, requests still queued under the shared tag are cancelled.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class BookingPlacesApi implements BookingPlacesContract
{
	private final String accessToken;
	private final int centerId;
	private final String memberId;
	private String tag = "get_booking_places";
	private String url = "";


	@SuppressWarnings("ConstantConditions")
	public BookingPlacesApi()
	{
		SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
		this.accessToken = prefs.getString("accessToken", "");
		this.centerId = prefs.getInt("idCentro", -1);
		this.memberId = prefs.getString("idSocio", "");
	}


	@Override
	public void getBookingPlaces(BookingPlacesCallback listener, int actividadId)
	{
		try
		{
			// actividadId fills the placeholder of the booking places URL resource.
			url = ClassApplication.getAppContext().getString(R.string.url_base_reservas)
					+ ClassApplication.getAppContext().getResources().getString(R.string.url_booking_places, actividadId);

			cancelRequests();
			RequestHeaders headers = new RequestHeaders(accessToken, centerId);
			new VolleyRequest(new BookingPlacesResponseListener(listener)).getAsync(url, headers, false, tag);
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
