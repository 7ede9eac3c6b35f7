/*
 * Fetches the activity groups with a GET and hands the JSON result, or an error code and message,
 * to an ActivityGroupCallback through ActivityGroupResponseListener. The token and center id come
 * from the "PreferenciaLogin" preferences. They are read once when the instance is built, with ""
 * and -1 as defaults. Each request first cancels any request still queued under this class's tag,
 * so only the newest one stays pending.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class ActivityGroupApi2 implements ActivityGroupContract
{
	private final String accessToken;
	private final int centerId;
	private final String memberId;
	/**
	 * Every instance uses this same string, so cancelling also stops requests started by other
	 * instances.
	 */
	private String tag = "get_activity_group";
	private String url = "";


	public ActivityGroupApi2()
	{
		SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
		this.accessToken = prefs.getString("accessToken", "");
		this.centerId = prefs.getInt("idCentro", -1);
		this.memberId = prefs.getString("idSocio", "");
	}


	@Override
	public void getActivityGroups(ActivityGroupCallback listener)
	{
		try
		{
			url = ClassApplication.getAppContext().getString(R.string.url_base_reservas)
					+ ClassApplication.getAppContext().getResources().getString(R.string.url_activity_group);

			cancelRequests();
			RequestHeaders headers = new RequestHeaders(accessToken, centerId);
			new VolleyRequest(new ActivityGroupResponseListener(listener)).getAsync(url, headers, false, tag);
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
