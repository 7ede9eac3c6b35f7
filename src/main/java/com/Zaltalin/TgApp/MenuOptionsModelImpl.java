/*
 * Loads the menu option list over the network when the permission flag allows it and passes the
 * parsed list to the listener. loadMenuOptions stores the listener and builds the request from
 * string resources and the stored staff token and centre id, with this instance as the client's
 * callback. onObjectResult then feeds parseMenuOptions, which maps the menuList array with Gson.
 * The listener lives in a field between the two calls, so loadMenuOptions must have set it before
 * a reply is parsed.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Data.MenuOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuOptionsModelImpl implements MenuOptionsModel,
			ResponseCallback2 {
		/**
		 * cancelRequests cancels by this tag, so it reaches only the requests that were sent with
		 * it.
		 */
		private String requestTag = "getPointsRewards";
		private List<MenuOptions> menuOptions = new ArrayList<>();
		private MenuOptionsListener listener;
		private Gson gson;
		private Type listType;

		@Override
		public void loadMenuOptions(MenuOptionsListener listener) {
			try {
				this.listener = listener;
				// getPermission returns 1 when no value is stored. Any other stored value skips
				// the request and calls clearState, so the listener is never called.
				if (getPermission() == 1) {
					String urlRewards = ClassApplication.getAppContext().
							getString(R.string.url_base_loyalti) +
							ClassApplication.getAppContext().getString(
									R.string.url_get_points_rewards_staff);
					SharedPreferences prefs = ClassApplication.getAppContext()
							.getSharedPreferences(
									"LOGIN_STAFF",
									Context.MODE_PRIVATE);
					// Missing login data falls back to an empty token and centre id 0, and the
					// request is still sent with those values.
					String token = prefs
							.getString(
									"TOKEN",
									"");
					int idCentro = prefs.getInt("ID_CENTRO", 0);
					JSONObject params = new JSONObject();
					params.put("accessToken", token);
					params.put("idCentro", idCentro);
					VolleyApiClient volleyApiClient = new VolleyApiClient(this);
					volleyApiClient.requestJsonObjectWithHeaders(urlRewards, params, requestTag,
							ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
				} else {
					clearState();
				}
			} catch (JSONException e){
				Log.e("tg-android", "Generic exception", e);
			} catch (Exception e) {
				Log.e("tg-android", "Generic exception", e);
			}
		}

		@Override
		public void parseMenuOptions(JSONObject response) {
			try {
				// A reply without menuList throws JSONException, which is logged, and the listener
				// is not notified.
				JSONArray optionsArray = response.getJSONArray("menuList");
				gson = new Gson();
				// The anonymous TypeToken subclass keeps the generic List<MenuOptions> type, which
				// erasure would otherwise hide from Gson.
				listType = new TypeToken<List<MenuOptions>>(){}.getType();
				menuOptions = gson.fromJson(optionsArray.toString(), listType);
				listener.onMenuOptionsLoaded(menuOptions);
			} catch (JSONException e) {
				Log.e("tg-android", "Generic exception", e);
			}
		}

		@Override
		public void cancelRequests() {
			try {
				ClassApplication.getInstance().getRequestQueue().
						cancelAll(requestTag);
			} catch (Exception e) {
				Log.e("tg-android", "Generic exception", e);
			}
		}

		@Override
		public int getPermission() {
			SharedPreferences prefs = ClassApplication.getAppContext().
					getSharedPreferences(
					"PREFS_STAFF_PERMISSION_LOYALTY",
					Context.MODE_PRIVATE);
			// Reads agreedGamificationTerms from PREFS_STAFF_PERMISSION_LOYALTY and defaults to 1,
			// so an unset flag allows loading.
			return prefs.getInt(
					"agreedGamificationTerms", 1);
		}

	@Override
	public void onObjectResult(JSONObject jsonObject, String url) {
		// Every object reply goes to parseMenuOptions, whatever its url.
		parseMenuOptions(jsonObject);
	}

	@Override
	public void onStringResult(String response, String url) {

	}

	@Override
	public void onArrayResult(JSONArray jsonArray, String url) {

	}

	@Override
	public void clearState() {

	}
}
