package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionSubscriptionModel implements ListController, ResponseCallback2 {

	private ListController.ListCallback listener;

	// User information attribute
	private int centerId = 0;
	/**
	 * Empty until read from preferences; replaced by "0" when nothing is stored.
	 */
	private String memberId = "";
	private String memberName = "";

	// Data connection resource
	private String taskTag;
	private String url;

	/**
	 * Class constructor
	 */
	public PromotionSubscriptionModel() {
		this.url = "";
		this.taskTag = "taskSubscribePromotion";
		this.centerId = 0;
		this.memberName = "";
		this.memberId = "";

		SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
		this.centerId = preferences.getInt("idCentro", ClassApplication.getAppContext().getSharedPreferences("DatosCentro", Context.MODE_PRIVATE).getInt("idArrayCentros", 0));
		this.memberName = preferences.getString("nombre", "");
		this.memberId = preferences.getString("idSocio", "");

		// Default member id
		if (this.memberId.equals(""))
			this.memberId = "0";
	}

	// Subscribes the user to a promotion
	@Override
	public void subscribe(ListController.ListCallback listener, boolean restart, int promoId, RecordData recordData) {
		try {
			// Stores the listener and the data connection resource address
			this.listener = listener;
			// The URL is built on each call, so clear() can only drop the cache for a URL set by a
			// previous load.
			this.url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tgcustom) + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_subscribe_promo);

			// Remove previous cache
			clear();

			// User information
			JSONObject request = new JSONObject();

			JSONObject member = new JSONObject();
			// The record fields map to member fields by position: code goes to nombre, name to
			// apellidos, description to cp, image to telefono and url to email.
			member.put("nombre", recordData.getCode());
			member.put("apellidos", recordData.getName());
			member.put("cp", recordData.getDescription());
			member.put("telefono", recordData.getImage());
			member.put("email", recordData.getUrl());
			request.put("socio", member);

			request.put("idCentro", this.centerId);
			request.put("idSocio", this.memberId);
			// Member type, 10 or 0, depending on whether an access token is stored.
			request.put("tipoSocio", getMemberType());
			request.put("idPromocion", promoId);

			// Requests data
			VolleyApiClient pr = new VolleyApiClient(this);
			pr.requestJsonObject(this.url, request, this.taskTag);
		} catch (JSONException e) {
			Log.e("tg-android", "Generic exception", e);
		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
	}

	// Parses information received from the data connection
	private void parseToken(JSONObject jsonObject) {
		try {
			// Obtains the promotional token
			String token;
			// The response is wrapped twice: "d" holds a JSON string whose own "d" holds another.
			jsonObject = new JSONObject(jsonObject.getString("d"));
			jsonObject = new JSONObject(jsonObject.getString("d"));
			token = jsonObject.getString("token");

			// Checks whether the token is valid
			if (token.equals("null"))
				token = "";

			// Process information received
			this.listener.onSubscribed(token);
		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
	}

	/**
	 * Gets the member type sent with the request
	 * @return 10 when the user has no access token, 0 otherwise
	 **/
	@Override
	public int getMemberType() {
		// Checks if the user has logged into the session
		int tipoSocio;
		SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
		String token = (preferences.getString("accessToken", ""));
		// Only an empty or missing accessToken counts as not logged in.
		if (token.equals("")) {
			tipoSocio = 10;
		} else {
			tipoSocio = 0;
		}

		return tipoSocio;
	}

	/**
	 * Obtains the stored user name
	 * @return User name
	 **/
	@Override
	public String getStoredName() {
		// Member information
		SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
		return preferences.getString("nombre", "");
	}

	/**
	 * Obtains the stored user surnames
	 * @return User surnames
	 **/
	@Override
	public String getStoredSurnames() {
		// Member information
		SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
		return preferences.getString("apellidos", "");
	}

	// Cancels previous data connection
	@Override
	public void cancelRequest() {
		try {
			// Cancels the previous request
			ClassApplication.getInstance().getRequestQueue().cancelAll(this.taskTag);
		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
	}

	// Clears previous cache
	@Override
	public void clear() {
		try {
			// Clear previous cache
			ClassApplication.getInstance().getRequestQueue().getCache().remove(this.url);
		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
	}

	// Overrides requester callback method
	// Parses information given by the object request
	@Override
	public void onObjectResult(JSONObject jsonObject, String methodName) {
		// Only responses tagged with this model's task are parsed; a parse error is logged and the
		// listener is not called.
		if (methodName.equals(this.taskTag)) {
			parseToken(jsonObject);
		}
	}

	// Overrides requester callback method
	@Override
	public void onStringResult(String response, String methodName) {
		// Any plain string response is reported through showGenericError.
		listener.showGenericError();
	}

	// Overrides requester callback method
	@Override
	public void onArrayResult(JSONArray response, String methodName) {

	}
}
