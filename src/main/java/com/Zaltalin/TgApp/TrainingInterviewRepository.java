package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.proyecto.mygofit.R;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains interview questions and results.
 * Manages results API.
 */
public class TrainingInterviewRepository implements MemberCardView {
	private static final String GET_INTERVIEW_METHOD = "getTrainingInterview";
	private static final String SET_INTERVIEW_METHOD = "setTrainingInterview";

	private static final int DEFAULT_LEVEL = 0;
	/**
	 * Levels run from DEFAULT_LEVEL to MAX_LEVEL inclusive, so six labels (0..5) are built in the
	 * constructor.
	 */
	private static final int MAX_LEVEL = 5;

	private final String getUrl;
	private final String setUrl;

	private Member member;
	/**
	 * Starts at 0 until a server interview is parsed or setLevel is called; this value is sent
	 * back on save.
	 */
	private int level = DEFAULT_LEVEL;

	private final String token;
	private final int centerId;

	private SparseArray<String> levelLabels;

	/**
	 * Constructor.
	 */
	public TrainingInterviewRepository() {
		getUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_socios) + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_staff_get_training_interview);
		setUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_socios) + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_staff_set_training_interview);

		// Token and center id are read once here, so a later staff login is not seen by an
		// existing instance.
		SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
		token = prefs.getString("TOKEN", "");
		centerId = prefs.getInt("ID_CENTRO", 0);

		levelLabels = new SparseArray<>();
		boolean singular;
		// Level 1 takes the singular format and every other level, including 0, takes the plural
		// one.
		for (int number = DEFAULT_LEVEL; number <= MAX_LEVEL; number++) {
			singular = (number == 1);

			if (singular) {
				levelLabels.put(number, ClassApplication.getAppContext()
								.getResources()
								.getString(R.string.training_setup_generation_exercise_value_format_singular,
										number));

			} else {
				levelLabels.put(number, ClassApplication.getAppContext()
								.getResources()
								.getString(R.string.training_setup_generation_exercise_value_format_plural,
										number));
			}
		}
	}

	/*
	** {@inheritDoc}
	*/
	@Override
	public void setMember(@NonNull Member member) {
		this.member = member;
	}

	/*
	** {@inheritDoc}
	*/
	@Override
	public void cancelRequests() {
		// Cancels any in-flight get or set request and drops their cached responses, so the next
		// load or save goes to the server.
		try {
			clearGetCache();
			clearSetCache();

		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
	}

	/*
	** {@inheritDoc}
	*/
	@Override
	public Member getMember() {
		return member;
	}

	/*
	** {@inheritDoc}
	*/
	@Override
	public SparseArray<String> getLevelLabels() {
		return levelLabels;
	}

	/*
	** {@inheritDoc}
	*/
	@Override
	public int getLevel() {
		return level;
	}

	/*
	** {@inheritDoc}
	*/
	@Override
	public void setLevel(int level) {
		this.level = level;
	}


	/*
	 ** {@inheritDoc}
	 */
	@Override
	public void fetchInterview(LifecycleListener listener) {
		// Registering the listener also starts the load, so each call issues a fresh request.
		loadInterview(listener);
	}

	/**
	 * Contact the server and get member interview.
	 * @param listener Event managed
	 */
	private void loadInterview(LifecycleListener listener) {
		// Cancelling first means only the newest load can report back; an older response never
		// reaches its listener.
		clearGetCache();

		try {
			JSONObject headers = buildHeaders();
			JSONObject params = buildGetBody();
			VolleyApiClient request = new VolleyApiClient(new GetInterviewCallback(listener));
			request.requestJsonObjectFromHeaders(getUrl, params, GET_INTERVIEW_METHOD, headers);

		} catch (JSONException e) {
			Log.e("tg-android", "Generic exception", e);
			// A request-building failure reports through the same onInterviewLoadFailed path as a server
			// failure.
			listener.onInterviewLoadFailed();
		}
	}

	class GetInterviewCallback implements ResponseCallback2 {
		private final LifecycleListener listener;

		/**
		 * Constructor.
		 * @param listener event managed.
		 */
		private GetInterviewCallback(LifecycleListener listener) {
			this.listener = listener;
		}

		@Override
		public void onObjectResult(JSONObject response, String methodName) {
			// The callback only handles responses tagged with the get method name; any other tag
			// is ignored.
			if(!GET_INTERVIEW_METHOD.equals(methodName)) {
				return;
			}
			try {
				parseInterview(response);
				listener.onInterviewLoaded();

			} catch (Exception e) {
				Log.e("tg-android", "Generic exception", e);
				listener.onInterviewLoadFailed();
			}
		}

		/**
		 * Checks server result and parses interview result.
		 * @param json Server data
		 * @throws JSONException Something is wrong: Command result is false or
		 * required data has not been returned. See exception error message.
		 */
		private void parseInterview(JSONObject json) throws JSONException {
			JSONObject data = json.getJSONObject("d");
			int result = data.getInt("Result");

			// Any nonzero Result is turned into an exception, so the listener receives onInterviewLoadFailed and
			// level stays as it was.
			if(result != 0) {
				throw new JSONException("Invalid result code");
			}

			// The payload is a JSON string nested inside "d", so it has to be parsed a second
			// time.
			String dataEmbedded = data.getString("d");

			JSONObject container = new JSONObject(dataEmbedded);
			JSONArray interviewArray = container.getJSONArray("Entrevista");

			// With an empty interview array, level keeps its previous value and the load still
			// reports success.
			if(interviewArray != null && interviewArray.length() > 0) {
				JSONObject interview = interviewArray.getJSONObject(0);

				int cardio = interview.getInt("IdCardio");
				int muscular = interview.getInt("IdMuscular");

				level = computeLevel(cardio, muscular);
			}
		}

		@Override
		public void onStringResult(String response, String methodName) {
			// A plain string response is always treated as a failure.
			listener.onInterviewLoadFailed();
		}

		@Override
		public void onArrayResult(JSONArray response, String methodName) {

		}
	}

	/**
	 * Cancels pending get interview requests and clears their cache to force server query.
	 */
	private void clearGetCache() {
		ClassApplication.getInstance().cancelRequests(GET_INTERVIEW_METHOD);
		// The cache key is the bare URL, so removing it forces the next load to hit the network
		// instead of reusing an old reply.
		ClassApplication.getInstance().getRequestQueue().getCache().remove(getUrl);
	}


	/*
	 ** {@inheritDoc}
	 */
	@Override
	public void submitInterview(ActionListener listener) {
		saveInterview(listener);
	}

	/**
	 * Contact the server and save member interview.
	 * @param listener Event managed
	 */
	private void saveInterview(ActionListener listener) {
		// Cancels any earlier save, so only the latest level is written.
		clearSetCache();

		try {
			JSONObject headers = buildHeaders();
			JSONObject params = buildSetBody();
			VolleyApiClient request = new VolleyApiClient(new SetInterviewCallback(listener));
			request.requestJsonObjectFromHeaders(setUrl, params, SET_INTERVIEW_METHOD, headers);

		} catch (JSONException e) {
			Log.e("tg-android", "Generic exception", e);
			listener.onInterviewSaveFailed();
		}
	}

	/**
	 * Gets command headers.
	 * @return Request headers
	 * @throws JSONException invalid request
	 */
	private JSONObject buildHeaders() throws JSONException {
		JSONObject headers = new JSONObject();
		headers.put("X-token", token);
		headers.put("X-idcentro", centerId);
		return headers;
	}

	/**
	 * Gets command body.
	 * @return Request body
	 * @throws JSONException invalid request
	 */
	private JSONObject buildGetBody() throws JSONException {
		JSONObject request = new JSONObject();

		// Requires setMember to have been called first; the member id is sent as a string.
		request.put("IdSocio", Integer.toString(member.id));

		return request;
	}

	/**
	 * Gets command body.
	 * @return Request body
	 * @throws JSONException invalid request
	 */
	private JSONObject buildSetBody() throws JSONException {
		JSONObject request = new JSONObject();

		request.put("IdSocio", Integer.toString(member.id));

		// Both IdCardio and IdMuscular are sent with the same mapped value, and the other three
		// fields are always 0.
		int cardioLevel = mapCardioLevel(level);
		String questions = "[[\"IdCardio\","+cardioLevel+"],[\"IdAgua\",0],[\"IdMotriz\",0],[\"IdFlexibilidad\",0],[\"IdMuscular\","+cardioLevel+"]]";
		JSONArray condiciones =  new JSONArray(questions);
		request.put("condiciones", condiciones);

		final Calendar current = Calendar.getInstance();
		int day = current.get(Calendar.DATE);
		// Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, so 5 March 2024
		// gives "2024-3-5".
		int month = current.get(Calendar.MONTH) + 1;// 0 based
		String fecha = String.valueOf(current.get(Calendar.YEAR)) + "-" + String.valueOf(month) + "-" + String.valueOf(day);
		request.put("Fecha", fecha);

		return request;
	}

	/**
	 * Maps the higher of both modality values to a training level.
	 * @param cardioValue Cardio value
	 * @param strengthValue Strength value
	 * @return Training level value
	 */
	private int computeLevel(int cardioValue, int strengthValue) {
		// The higher of the two scores decides the level. For example, cardio 3 and muscular 5
		// give 5, which maps to level 4. Negative values give 0, and anything above 5 gives
		// MAX_LEVEL.
		int resultValue = Math.max(cardioValue, strengthValue);

		if(resultValue < DEFAULT_LEVEL) {
			return DEFAULT_LEVEL;
		}
		switch (resultValue) {
			case 0:
				return DEFAULT_LEVEL;
			case 1:
			case 2:
				return 1;
			case 3:
				return 2;
			case 4:
				return 3;
			case 5:
				return 4;
			default:
				return MAX_LEVEL;
		}
	}

	/**
	 *         ...0->0
	 *           1->1
	 *           2->3
	 *           3->4
	 *           4->5
	 *          5...->8
	 * @param level computed value
	 * @return server mapping value.
	 */
	private int mapCardioLevel(int level) {
		// This is not the inverse of computeLevel. Level 2 is sent as 3, which reads back as 2,
		// while level 5 is sent as 8, which reads back as MAX_LEVEL.
		if(level < DEFAULT_LEVEL) {
			return DEFAULT_LEVEL;
		}
		switch (level) {
			case 0:
				return DEFAULT_LEVEL;
			case 1:
				return 1;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
			default:
				return 8;
		}
	}

	/**
	 * Cancels pending set interview requests and clears their cache.
	 */
	private void clearSetCache() {
		ClassApplication.getInstance().cancelRequests(SET_INTERVIEW_METHOD);
		ClassApplication.getInstance().getRequestQueue().getCache().remove(setUrl);
	}

	class SetInterviewCallback implements ResponseCallback2 {
		private final ActionListener listener;

		/**
		 * Constructor.
		 * @param listener event managed.
		 */
		private SetInterviewCallback(ActionListener listener) {
			this.listener = listener;
		}

		@Override
		public void onObjectResult(JSONObject response, String methodName) {
			if(!SET_INTERVIEW_METHOD.equals(methodName)) {
				return;
			}

			try {
				checkResult(response);
				listener.onInterviewSaved();

			} catch (Exception e) {
				Log.e("tg-android", "Generic exception", e);
				listener.onInterviewSaveFailed();
			}
		}

		@Override
		public void onStringResult(String data, String methodName) {
			// A plain string response is always reported as a failed save.
			listener.onInterviewSaveFailed();
		}

		@Override
		public void onArrayResult(JSONArray response, String methodName) {

		}

		/**
		 * Checks server result.
		 * @param json Server data.
		 * @throws JSONException Something is wrong: Command result is not zero or
		 * required data has not been returned. See exception error message.
		 */
		private void checkResult(JSONObject json) throws JSONException {
			JSONObject data = json.getJSONObject("d");
			int result = data.getInt("Result");
			if(result != 0) {
				throw new JSONException("Invalid result code");
			}
		}
	}
}
