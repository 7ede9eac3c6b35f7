/*
 * Sends a POST with no body that checks a member's access for a transaction, and reports the
 * result to an AccessMemberCallback through AccessMemberResponseListener. The constructor reads
 * the token, center id and member id from the "PreferenciaLogin" preferences once, falling back to
 * "", -1 and "" when a key is missing. Each check cancels requests still queued under the shared
 * tag before sending the new one.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class AccessMemberApi implements AccessMemberContract
{
	private String accessToken;
	private int centerId;
	private String memberId;
	private final String tag = "access_member";
	private String url = "";


	public AccessMemberApi()
	{
		SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
		this.accessToken = prefs.getString("accessToken", "");
		this.centerId = prefs.getInt("idCentro", -1);
		this.memberId = prefs.getString("idSocio", "");
	}


	@Override
	@SuppressWarnings("ConstantConditions")
	public void checkAccess(AccessMemberCallback listener, String transactionId)
	{
		try
		{
			// transactionId and memberId fill the endpoint resource's placeholders in that order.
			url = ClassApplication.getAppContext().getString(R.string.url_base_reservas)
					+ ClassApplication.getAppContext().getString(R.string.endpoint_access_member, transactionId, memberId);
			cancelRequests();
			RequestHeaders headers = new RequestHeaders(accessToken, centerId);
			headers.setUserAgent();
			new VolleyRequest(new AccessMemberResponseListener(listener)).postAsync(url, null, headers, false, tag);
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
