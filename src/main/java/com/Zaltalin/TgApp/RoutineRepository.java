/*
 * Fetches a staff member's training routines from a remote service, then filters and searches them
 * locally, assigns a routine to selected members and gets a routine's PDF, keeping a local copy on
 * external storage. Each network call goes through VolleyApiClient with the auth headers and a
 * request tag. Its response comes back to one of the inner ResponseCallback2 classes, which starts
 * an AsyncTask to parse or save the data and then calls the listener on the UI thread. The parsed
 * routines and their name tables live in one RoutineSnapshot behind an AtomicReference. Filtering
 * and searching read that snapshot, so loadRoutines must finish first; until then they report that
 * work has started.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Routine;
import com.proyecto.mygofit.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the member selection, chosen routine and filter sets as plain fields, plus at most one
 * running task of each kind, which the cancel helpers stop before a new one starts.
 */
@SuppressWarnings("WeakerAccess")
public class RoutineRepository implements TrainingRoutineContract {
	/**
	 * Trimmed search queries shorter than this return an empty result without a search; for
	 * example "  ab " becomes "ab", which has length 2.
	 */
	private static final int                                     MIN_QUERY_LENGTH   = 3;
	/**
	 * Each request is sent with one of these tags, and the callbacks ignore object responses whose
	 * tag does not match.
	 */
	private static final String                                  GET_ROUTINES_TAG   = "getRoutines";
	private static final String                                  ROUTINE_PDF_TAG    = "getRoutinePDF";
	private static final String                                  ASSIGN_ROUTINE_TAG = "assignRoutine";
	/**
	 * Pause added after the background work in every task before its result is delivered.
	 */
	private static final long                                    DELAY_MS           = 500L;
	private              LoadRoutinesTask                        loadTask;
	private              SearchRoutinesTask                      searchTask;
	private              SavePdfTask                             pdfTask;
	private              FilterRoutinesTask                      filterTask;
	/**
	 * Null until a load has parsed a successful response, and set back to null by refresh;
	 * LoadRoutinesTask writes it from the background task's delivery step.
	 */
	private              AtomicReference<RoutineSnapshot>        snapshot;
	private final int                                             centerId;
	private final int                                             userId;
	/**
	 * Built once per instance from two string resources, base plus endpoint; the same URL is also
	 * the cache key removed when the request is cancelled.
	 */
	private final String                                          routinesUrl        = ClassApplication
			.getAppContext().getResources().getString(R.string.url_base_sgestion_rutinas) + ClassApplication
			.getAppContext().getResources().getString(R.string.endpoint_staff_get_routines);
	private final String                                          pdfUrl             = ClassApplication
			.getAppContext().getResources().getString(R.string.url_base_sinformes) + ClassApplication
			.getAppContext().getResources().getString(R.string.endpoint_staff_get_routines_pdf);
	private final String                                          assignUrl          = ClassApplication
			.getAppContext().getResources().getString(R.string.url_base_sgestion_rutinas) + ClassApplication
			.getAppContext().getResources().getString(R.string.endpoint_staff_assgin_routine);
	private final String                                          token;
	/**
	 * A TreeSet, so members that compare as equal are stored once and iteration follows their
	 * natural order.
	 */
	private final SortedSet<Member>                               selectedMembers;
	private       Routine                                         selectedRoutine;
	/**
	 * Label shown for the logged-in user; it also replaces that user's own monitor name in the
	 * snapshot and sorts first in filter labels.
	 */
	private final String                                      mineFilterLabel;
	/**
	 * Both filter sets may be null or empty, and either case means no filter on that field.
	 */
	private       Set<Integer>                                staffIds;
	private       Set<Integer>                                goalIds;
	private final String                                      pdfFolder;
	private final String                                      appFolder;


	/**
	 * Reads the session from the "LOGIN_STAFF" preferences once, so a later login needs a new
	 * instance.
	 */
	public RoutineRepository() {
		SharedPreferences prefs = ClassApplication
				.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
		// Without a stored session the defaults are an empty token, center 0 and user -1; with
		// center 0, only routines whose IdCentro is 0 survive parsing.
		token = prefs.getString("TOKEN", "");
		centerId = prefs.getInt("ID_CENTRO", 0);
		userId = prefs.getInt("ID", -1);
		mineFilterLabel = ClassApplication
				.getAppContext().getString(R.string.training_select_routine_filter_by_me);
		selectedMembers = new TreeSet<>();
		selectedRoutine = null;
		loadTask = null;
		snapshot = new AtomicReference<>(null);
		pdfFolder = ClassApplication.getAppContext().getResources().getString(R.string.training_routines_folder);
		appFolder = ClassApplication.getAppContext().getResources().getString(com.caldroid.R.string.app_name);
	}


	@Override
	public void addMembers(final List<Member> members) {
		// Adds to the existing selection without clearing it; members that are already present are
		// ignored by the set.
		selectedMembers.addAll(members);
	}


	@Override
	public void refresh() {
		// Stops every task and pending request, then drops the snapshot so filter and search
		// report "started" until loadRoutines runs again. The member selection, routine and
		// filters are kept.
		try {
			cancelLoadRoutines();
			cancelSearch();
			cancelFilter();
			cancelPdf();
			cancelAssignRequest();

			// Reset snapshot
			if (snapshot != null) {
				snapshot.set(null);
			}
		}
		catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
	}


	/**
	 * Clears the task field so a late delivery cannot be cancelled twice, and cancels the tagged
	 * request and its cache entry, so a new load starts from the network.
	 */
	private void cancelLoadRoutines() {
		if (loadTask != null) {
			loadTask.cancelTask();
			loadTask = null;
		}
		ClassApplication.getInstance().cancelRequests(GET_ROUTINES_TAG);
		ClassApplication.getInstance().getRequestQueue().getCache().remove(routinesUrl);
	}


	private void cancelSearch() {
		if (searchTask != null) {
			searchTask.cancelTask();
			searchTask = null;
		}
	}


	private void cancelFilter() {
		if (filterTask != null) {
			filterTask.cancelTask();
			filterTask = null;
		}
	}


	/**
	 * Also cancels the silent background refresh from downloadPdfSilently, since it uses the same
	 * tag and the same pdfTask field.
	 */
	private void cancelPdf() {
		if (pdfTask != null) {
			pdfTask.cancelTask();
			pdfTask = null;
		}
		ClassApplication.getInstance().cancelRequests(ROUTINE_PDF_TAG);
		ClassApplication.getInstance().getRequestQueue().getCache().remove(pdfUrl);
	}


	/**
	 * No task field exists for assignment because its response is handled directly in
	 * AssignRoutineCallback.
	 */
	private void cancelAssignRequest() {
		ClassApplication.getInstance().cancelRequests(ASSIGN_ROUTINE_TAG);
		ClassApplication.getInstance().getRequestQueue().getCache().remove(assignUrl);
	}


	@Override
	public void addMember(@NonNull final Member member) {
		// The selection is kept until this repository is discarded; refresh does not clear it.
		selectedMembers.add(member);
	}


	@NonNull
	@Override
	public ArrayList<Member> getMembers() {
		// Returns a new list, so callers may change it without touching the stored selection.
		ArrayList<Member> members = new ArrayList<>(selectedMembers);
		Collections.sort(members);
		return members;
	}


	@Override
	public void setRoutine(@Nullable final Routine routine) {
		selectedRoutine = routine;
	}


	@Nullable
	@Override
	public Routine getRoutine() {
		return selectedRoutine;
	}


	@Override
	public Set<String> getFilterNames() {
		// Only one named filter is offered, the logged-in user's own label.
		return Collections.singleton(mineFilterLabel);
	}


	@NonNull
	@Override
	public SparseArray<String> getEmployeeNames() {
		RoutineSnapshot snapshot = this.snapshot.get();
		// Returns the snapshot's own array, not a copy, or a new empty array before any load.
		return (snapshot != null ? snapshot.monitorNames : new SparseArray<String>());
	}


	@Nullable
	@Override
	public Set<Integer> getEmployeeFilter() {
		// Returns the stored reference given to setFilters, which may be null.
		return staffIds;
	}


	@NonNull
	@Override
	public SparseArray<String> getGroupNames() {
		RoutineSnapshot snapshot = this.snapshot.get();
		return (snapshot != null ? snapshot.objectiveNames : new SparseArray<String>());
	}


	@Nullable
	@Override
	public Set<Integer> getGroupFilter() {
		return goalIds;
	}


	@Override
	public void setFilters(@Nullable final Set<Integer> employees, @Nullable final Set<Integer> groups) {
		// The sets are kept by reference, so later changes to them by the caller affect the next
		// filterRoutines call.
		this.staffIds = employees;
		this.goalIds = groups;
	}


	@Override
	public void loadRoutines(final StateCallback listener) {
		// Cancel current task, if any.
		cancelLoadRoutines();

		// The outcome arrives later through RoutinesCallback, then LoadRoutinesTask. Only a
		// failure to build the JSON is reported here, synchronously.
		try {
			JSONObject headers = buildAuthHeaders();
			JSONObject params = buildGroupParams();
			ResponseCallback2 callback = new RoutinesCallback(listener);
			VolleyApiClient client = new VolleyApiClient(callback);
			client.requestJsonObjectFromHeaders(routinesUrl, params, GET_ROUTINES_TAG, headers);
		}
		catch (JSONException e) {
			Log.e("tg-android", "Generic exception", e);
			listener.onRoutinesError();
		}
	}


	@Override
	public void filterRoutines(final RoutineListCallback listener) {
		// Any earlier filter is cancelled first, so only the latest filter's result reaches a
		// listener.
		cancelFilter();
		final RoutineSnapshot snapshot = this.snapshot.get();
		if (snapshot != null) {
			// The task runs only when at least one set is non-empty; for example, staff {5} with a
			// null goal set filters by staff only.
			if ((goalIds != null && !goalIds.isEmpty()) || (staffIds != null && !staffIds.isEmpty())) {
				filterTask = new FilterRoutinesTask(snapshot, staffIds, goalIds, listener, userId, mineFilterLabel);
				filterTask.execute();
			}
			else {
				// With no active filter the full list is returned at once, with no task and a null
				// label.
				listener.onRoutineListLoaded(snapshot.routines, null);
			}
		}
		else {
			// Before the first successful load there is nothing to filter, so the listener is only
			// told that loading is in progress.
			listener.onRoutineListStarted();
		}
	}


	@Override
	public void searchMembers(final String query, final SearchCallback listener) {
		cancelSearch();
		// Searches routine descriptions, despite the method name; a null query stays null and is
		// treated as empty.
		final String valQuery = query != null ? query.trim() : null;
		final RoutineSnapshot snapshot = this.snapshot.get();
		if (!TextUtils.isEmpty(valQuery) && valQuery.length() >= MIN_QUERY_LENGTH) {
			if (snapshot != null) {
				searchTask = new SearchRoutinesTask(snapshot.routines, valQuery, listener);
				searchTask.execute();
			}
			else {
				listener.onSearchStarted();
			}
		}
		else {
			// Short or empty queries clear the results even when no snapshot exists yet.
			listener.onSearchResults(Collections.<Routine>emptyList());
		}
	}


	@Override
	public void assignRoutine(final Routine routine, final List<Member> members, final SelectionCallback listener) {
		// Only one assignment request is in flight at a time; starting a new one cancels the
		// previous request by tag.
		cancelAssignRequest();

		try {
			JSONObject headers = buildAuthHeaders();
			// Body is {"IdRutina": routine id, "IdSocios": [member ids in list order]}; an empty
			// member list sends an empty array.
			JSONObject params = buildAssignBody(routine, members);
			ResponseCallback2 callback = new AssignRoutineCallback(listener);
			VolleyApiClient client = new VolleyApiClient(callback);
			client.requestJsonObjectFromHeaders(assignUrl, params, ASSIGN_ROUTINE_TAG, headers);
		}
		catch (JSONException e) {
			Log.e("tg-android", "Generic exception", e);
			listener.onAssignError();
		}
	}


	@Override
	public void loadRoutinePdf(final Routine routine, final ImageCallback listener) {
		cancelPdf();

		// If a saved copy exists it is shown at once, and a fresh copy is then fetched in the
		// background to replace the file for the next time.
		final Uri uri = getLocalPdfUri(routine);
		if (uri != null) {
			listener.onPdfLoaded(uri);
			// The silent download's callback later sets pdfTask, so a following cancelPdf stops it
			// as well.
			downloadPdfSilently(routine);
		}
		else {
			try {
				JSONObject headers = buildAuthHeaders();
				JSONObject params = buildPdfBody(routine);
				ResponseCallback2 callback = new RoutinePdfCallback(listener, routine);
				VolleyApiClient client = new VolleyApiClient(callback);
				client.requestJsonObjectFromHeaders(pdfUrl, params, ROUTINE_PDF_TAG, headers);
			}
			catch (JSONException e) {
				Log.e("tg-android", "Generic exception", e);
				// A request that cannot be built is reported as cleared, not failed.
				listener.onImageCleared();
			}
		}
	}


	@Nullable
	private Uri getLocalPdfUri(final Routine routine) {
		if (!isStorageMounted()) {
			return null;
		}
		final String fileName = ClassApplication
				.getAppContext().getResources().getString(R.string.training_routine_pdf_file_format, routine.id);
		final File rootPath = new File(Environment.getExternalStorageDirectory(), appFolder);
		rootPath.mkdirs();
		final File filePath = new File(rootPath, pdfFolder);
		filePath.mkdirs();
		if (filePath.exists()) {
			final File file = new File(filePath, fileName);
			if (file.exists()) {
				// From API 24 a FileProvider content URI is returned; the authority must match a
				// provider configured for the app or getUriForFile throws.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					return FileProvider.getUriForFile(ClassApplication.getAppContext(), "com.Zaltalin.TgApp.provider", file);
				}
				else {
					return Uri.fromFile(file);
				}
			}
		}
		return null;
	}


	/**
	 * Same request as the visible download, but every listener outcome is ignored; its only effect
	 * is the file that SavePdfTask writes.
	 */
	private void downloadPdfSilently(final Routine routine) {
		try {
			JSONObject headers = buildAuthHeaders();
			JSONObject params = buildPdfBody(routine);
			ResponseCallback2 callback = new RoutinePdfCallback(new ImageCallback() {
				@Override
				public void onImageCleared() {
					// Nothing to do
				}

				@Override
				public void onPdfLoaded(final Uri uri) {
					// Nothing to do
				}

				@Override
				public void onImageFailed() {
					// Nothing to do
				}
			}, routine);
			VolleyApiClient client = new VolleyApiClient(callback);
			client.requestJsonObjectFromHeaders(pdfUrl, params, ROUTINE_PDF_TAG, headers);
		}
		catch (JSONException e) {
			Log.e("tg-android", "Generic exception", e);
		}
	}


	private JSONObject buildAuthHeaders()
			throws JSONException {
		JSONObject jsonHeader = new JSONObject();
		// Sent as request headers with every call: the stored token and the center id.
		jsonHeader.put("X-token", token);
		jsonHeader.put("X-idcentro", centerId);
		return jsonHeader;
	}


	private JSONObject buildGroupParams()
			throws JSONException {
		JSONObject params = new JSONObject();
		// Fixed body for the routines list: IdSocio is the string "0" and Grupo is false.
		params.put("IdSocio", "0");
		params.put("Grupo", false);
		return params;
	}


	private JSONObject buildAssignBody(Routine routine, List<Member> members)
			throws JSONException {
		JSONObject params = new JSONObject();
		// The routine id is sent as a number here, but as a string in the PDF body.
		params.put("IdRutina", routine.id);
		JSONArray array = new JSONArray();
		for (Member member : members) {
			array.put(member.id);
		}
		params.put("IdSocios", array);
		return params;
	}


	private JSONObject buildPdfBody(Routine routine)
			throws JSONException {
		JSONObject params = new JSONObject();
		JSONObject filters = new JSONObject();
		// All filter values are strings; for example routine 42 gives "IdRutina": "42", with week
		// 1 and sessions 1 to 6 fixed.
		filters.put("IdRutina", Integer.toString(routine.id));
		filters.put("Estilo", "0");
		filters.put("Semana", "1");
		filters.put("SesionIni", "1");
		filters.put("SesionFin", "6");
		filters.put("Plantilla", "1");
		params.put("Filtro", filters);
		return params;
	}


	private static boolean isStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}


	/**
	 * Groups the routine list with its two name tables so readers get one consistent set from a
	 * single AtomicReference read. The lists are kept by reference, not copied.
	 */
	static class RoutineSnapshot {
		final List<Routine>       routines;
		final SparseArray<String> monitorNames;
		final SparseArray<String> objectiveNames;


		public RoutineSnapshot(List<Routine> routines, SparseArray<String> monitorNames, SparseArray<String>
				objectiveNames) {
			this.routines = routines;
			this.monitorNames = monitorNames;
			this.objectiveNames = objectiveNames;
		}
	}


	/**
	 * Inner class, so it reads the outer tag constant; it turns the service response into
	 * onRoutineAssigned or onAssignError.
	 */
	class AssignRoutineCallback implements ResponseCallback2 {

		private final SelectionCallback listener;


		private AssignRoutineCallback(SelectionCallback listener) {
			this.listener = listener;
		}


		@Override
		public void onObjectResult(final JSONObject response, final String mTag) {
			// An object response with another tag produces no call to the listener at all.
			if (ASSIGN_ROUTINE_TAG.equals(mTag)) {
				try {
					checkAssignResult(response);
				}
				catch (Exception e) {
					Log.e("tg-android", "Generic exception", e);
					listener.onAssignError();
				}
			}
		}


		private void checkAssignResult(final JSONObject response)
				throws JSONException {
			// A missing "d" object or "Result" field throws, which the caller turns into
			// onAssignError; only Result 0 counts as success.
			final JSONObject jsonObject = response.getJSONObject("d");
			final int result = jsonObject.getInt("Result");
			if (result == 0) {
				listener.onRoutineAssigned();
			}
			else {
				listener.onAssignError();
			}
		}


		@Override
		public void onStringResult(final String response, String mTag) {
			// Any string response is treated as a failure whatever its tag.
			listener.onAssignError();
		}


		@Override
		public void onArrayResult(final JSONArray response, final String mTag) {
			// Nothing to do
		}
	}


	/**
	 * Static so it holds no reference to the repository; the folder names are passed in for that
	 * reason. Decodes and writes the PDF off the UI thread, then reports the URI.
	 */
	static class SavePdfTask extends AsyncTask<Void, Void, Void> {
		private final String appFolder;
		private final String pdfFolder;
		private final JSONObject response;
		private final ImageCallback listener;
		private final Routine routine;
		private final String fileName;
		/**
		 * noData marks a response without usable content and noFile a failed save; deliverResult
		 * reads these flags with fileUri to choose the callback.
		 */
		private boolean noData = false;
		private boolean noFile = false;
		private boolean cancelled = false;
		private Uri fileUri;


		SavePdfTask(JSONObject response,
		  ImageCallback listener,
		  Routine routine,
		  String appFolder,
		  String pdfFolder) {
			this.response = response;
			this.listener = listener;
			this.routine = routine;
			this.fileUri = null;
			this.appFolder = appFolder;
			this.pdfFolder = pdfFolder;
			fileName = ClassApplication
					.getAppContext().getResources().getString(R.string.training_routine_pdf_file_format, routine.id);
		}


		@Override
		protected Void doInBackground(final Void... values) {
			// Any parse error leaves base64 null and is reported the same way as a wrong id or
			// result code.
			String base64 = null;
			try {
				base64 = extractPdfBase64(response);
			}
			catch (Exception e) {
				Log.e("tg-android", "Generic exception", e);
			}
			if (base64 == null) {
				noData = true;
				return null;
			}
			// Runs outside the try, after the content check.
			fileUri = storePdf(base64);
			if (fileUri == null) {
				noFile = true;
				return null;
			}

			// The pause runs only on success; the two early returns skip it.
			SystemClock.sleep(DELAY_MS);
			return null;
		}


		private String extractPdfBase64(final JSONObject response)
				throws JSONException {
			final JSONObject jsonObject = response.getJSONObject("d");
			final int routineId = jsonObject.getInt("Id");
			final int result = jsonObject.getInt("Result");
			// The PDF is kept only when the response's Id matches this task's routine and Result
			// is 0 or 58; the Base64 content is the inner "d" string.
			return routineId == routine.id && (result == 0 || result == 58) ? jsonObject.getString("d") : null;
		}


		@Nullable
		private Uri storePdf(final String base64) {
			if (!isStorageMounted()) {
				return null;
			}
			// Path is external storage, then the app folder, then the PDF folder, the same one
			// getLocalPdfUri checks.
			final File rootPath = new File(Environment.getExternalStorageDirectory(), appFolder);
			rootPath.mkdirs();
			final File filePath = new File(rootPath, pdfFolder);
			filePath.mkdirs();
			if (filePath.exists()) {
				return writeBase64ToFile(new File(filePath, fileName), base64);
			}
			return null;
		}


		@Nullable
		private Uri writeBase64ToFile(final File file, final String base64) {
			// Write PDF to file
			FileOutputStream fos = null;
			// Base64.DEFAULT decoding accepts line breaks in the payload.
			final byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
			try {
				fos = new FileOutputStream(file);
				fos.write(decoded);
				fos.flush();
			}
			catch (IOException e) {
				// Nothing to do
			}
			finally {
				try {
					if (fos != null) {
						fos.close();
					}
				}
				catch (IOException e) {
					// Nothing to do
				}
			}
			// Resolve URI file
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// Success is decided only by whether the file exists after the write; IOExceptions
				// from writing and closing are dropped.
				return file.exists() ? FileProvider.getUriForFile(ClassApplication.getAppContext(), "com.Zaltalin.TgApp.provider", file) : null;
			}
			else {
				return file.exists() ? Uri.fromFile(file) : null;
			}
		}


		@Override
		protected void onPostExecute(Void result) {
			deliverResult(result);
		}


		protected void deliverResult(final Void result) {
			// If the task was cancelled, do nothing
			if (cancelled) {
				return;
			}

			// A URI means the file was saved; noData becomes onImageCleared, and a failed save
			// becomes onImageFailed.
			if (fileUri != null) {
				listener.onPdfLoaded(fileUri);
			}
			else if (noData) {
				listener.onImageCleared();
			}
			else {
				listener.onImageFailed();
			}
		}


		public void cancelTask() {
			cancelled = true;
			// Sets the flag read by deliverResult and asks AsyncTask to cancel, interrupting the
			// background thread if it is running.
			super.cancel(true);
		}
	}


	class RoutinePdfCallback implements ResponseCallback2 {

		private final ImageCallback listener;
		private final Routine       routine;


		private RoutinePdfCallback(ImageCallback listener, Routine routine) {
			this.listener = listener;
			this.routine = routine;
		}


		@Override
		public void onObjectResult(final JSONObject response, final String requestTag) {
			if (ROUTINE_PDF_TAG.equals(requestTag)) {
				// The new task is stored in the outer field so cancelPdf can stop it before it
				// delivers.
				pdfTask = new SavePdfTask(response, listener, routine, appFolder, pdfFolder);
				pdfTask.execute();
			}
		}


		@Override
		public void onStringResult(String response, String mTag) {
			// A string response is treated as "no PDF" rather than as a failure.
			listener.onImageCleared();
		}


		@Override
		public void onArrayResult(JSONArray response, String mTag) {
			// Nothing to do
		}
	}


	/**
	 * Static task that filters a snapshot's routines by monitor and goal ids and builds a label
	 * describing the active filter.
	 */
	static class FilterRoutinesTask extends AsyncTask<Void, Void, Void> {
		private final RoutineSnapshot snapshot;
		private final RoutineListCallback listener;
		private final Set<Integer> staffIds;
		private final Set<Integer> goalIds;
		private final int userId;
		private final String mineLabel;
		private List<Routine> filtered;
		private boolean cancelled = false;


		FilterRoutinesTask(RoutineSnapshot snapshot, Set<Integer> staffIds, Set<Integer> goalIds, RoutineListCallback listener, int userId, String mineLabel) {
			this.snapshot = snapshot;
			this.listener = listener;
			this.staffIds = staffIds;
			this.goalIds = goalIds;
			this.userId = userId;
			this.mineLabel = mineLabel;
		}


		@Override
		protected Void doInBackground(final Void... values) {
			try {
				final List<Routine> filtered = new ArrayList<>();
				// An empty set counts as no filter, the same test filterRoutines uses before
				// starting the task.
				final boolean filterStaff = staffIds != null && !staffIds.isEmpty();
				final boolean filterGoal = goalIds != null && !goalIds.isEmpty();
				for (final Routine routine : snapshot.routines) {
					// When both filters are set a routine must match both; for example staff {3}
					// and goal {9} keep only routines with idStaff 3 and idGoal 9.
					if (filterStaff && filterGoal) {
						if (staffIds.contains(routine.idStaff) && goalIds.contains(routine.idGoal)) {
							filtered.add(routine);
						}
					}
					else if (filterStaff) {
						if (staffIds.contains(routine.idStaff)) {
							filtered.add(routine);
						}
					}
					else if (filterGoal) {
						if (goalIds.contains(routine.idGoal)) {
							filtered.add(routine);
						}
					}
					else {
						filtered.add(routine);
					}
				}
				this.filtered = filtered;
				// Any exception leaves filtered null, which deliverResult reports as
				// onRoutineListStarted.
				SystemClock.sleep(DELAY_MS);
			}
			catch (Exception e) {
				Log.e("tg-android", "Generic exception", e);
			}
			return null;
		}


		@Override
		protected void onPostExecute(Void result) {
			deliverResult(result);
		}


		@Nullable
		private String buildFilterLabel() {
			final boolean filterStaff = staffIds != null && !staffIds.isEmpty();
			final boolean filterGoal = goalIds != null && !goalIds.isEmpty();
			if (!filterStaff && !filterGoal) {
				return null;
			}
			if (filterStaff && filterGoal) {
				return ClassApplication
						.getAppContext().getString(R.string.training_select_routine_filter_by_both);
			}
			// Names come from the snapshot tables by id, so the label shows only names present in
			// the loaded routines or the user's own label.
			final List<String> labels = new ArrayList<>();
			if (filterStaff) {
				for (final int id : staffIds) {
					labels.add(snapshot.monitorNames.get(id));
				}
			}
			else if (filterGoal){
				for (final int id : goalIds) {
					labels.add(snapshot.objectiveNames.get(id));
				}
			}
			// The user's own label always goes first
			Collections.sort(labels, new Comparator<String>() {
				// Puts the user's own label before every other name and orders the rest
				// case-insensitively; for example "Zeta", own label, "alfa" becomes own label,
				// "alfa", "Zeta".
				@Override
				public int compare(final String o1, final String o2) {
					if (o1.equalsIgnoreCase(o2)) {
						return 0;
					}
					if (mineLabel.equalsIgnoreCase(o1)) {
						return -1;
					}
					if (mineLabel.equalsIgnoreCase(o2)) {
						return 1;
					}
					return o1.compareToIgnoreCase(o2);
				}
			});
			final StringBuilder builder = new StringBuilder();
			// Joins with ", " between items only, so a single name has no separator.
			for (final Iterator<String> i = labels.iterator(); i.hasNext(); ) {
				builder.append(i.next());
				if (i.hasNext()) {
					builder.append(", ");
				}
			}
			return builder.toString();
		}


		protected void deliverResult(final Void result) {
			// If the task was cancelled, do nothing
			if (cancelled) {
				return;
			}

			// The label is built here on the UI thread, after the background work.
			if (filtered != null) {
				String label = buildFilterLabel();
				listener.onRoutineListLoaded(filtered, label);
			}
			else {
				listener.onRoutineListStarted();
			}
		}


		public void cancelTask() {
			cancelled = true;
			super.cancel(true);
		}
	}


	static class SearchRoutinesTask extends AsyncTask<Void, Void, Void> {
		private final List<Routine> routines;
		private final SearchCallback listener;
		private final String query;
		private List<Routine> results;
		private boolean cancelled = false;


		SearchRoutinesTask(final List<Routine> routines, String query, final SearchCallback listener) {
			this.routines = routines;
			this.listener = listener;
			// The query is lowercased once so each description comparison needs only one
			// toLowerCase.
			this.query = query.toLowerCase();
		}


		@Override
		protected Void doInBackground(final Void... values) {
			try {
				final List<Routine> filtered = new ArrayList<>();
				for (final Routine r : routines) {
					// Case-insensitive substring match; for example "BOD" becomes "bod", which
					// matches "Full body". A routine with a null description throws, leaving
					// results null.
					if (r.description.toLowerCase().contains(query)) {
						filtered.add(r);
					}
				}
				this.results = filtered;
				SystemClock.sleep(DELAY_MS);
			}
			catch (Exception e) {
				Log.e("tg-android", "Generic exception", e);
			}
			return null;
		}


		@Override
		protected void onPostExecute(Void result) {
			deliverResult(result);
		}


		protected void deliverResult(final Void result) {
			// If the task was cancelled, do nothing
			if (cancelled) {
				return;
			}

			// Null results, from an exception during the search, are reported as onSearchStarted
			// rather than as an empty list.
			if (results != null) {
				listener.onSearchResults(results);
			}
			else {
				listener.onSearchStarted();
			}
		}


		public void cancelTask() {
			cancelled = true;
			super.cancel(true);
		}
	}


	/**
	 * Static task that parses the routines response in the background and publishes a new
	 * RoutineSnapshot into the repository's shared reference.
	 */
	static class LoadRoutinesTask extends AsyncTask<Void, Void, Void> {
		private final int centerId;
		private final JSONObject response;
		private final StateCallback listener;
		private final AtomicReference<RoutineSnapshot> snapshotRef;
		private final int userId;
		private final String mineLabel;
		private List<Routine>       routines;
		private SparseArray<String> monitorNames;
		private SparseArray<String> objectiveNames;
		private boolean cancelled = false;


		LoadRoutinesTask(JSONObject response,
		  StateCallback listener,
		  AtomicReference<RoutineSnapshot> snapshotRef,
		  int userId,
		  String mineLabel,
		  int centerId) {
			this.response = response;
			this.listener = listener;
			this.snapshotRef = snapshotRef;
			this.userId = userId;
			this.mineLabel = mineLabel;
			this.centerId = centerId;
		}


		@Override
		protected Void doInBackground(final Void... values) {
			// A parse error only leaves the fields null; deliverResult then reports
			// onRoutinesError.
			try {
				parseRoutines(response);
			}
			catch (Exception e) {
				Log.e("tg-android", "Generic exception", e);
			}
			// Unlike SavePdfTask, the pause also runs after a failed parse.
			SystemClock.sleep(DELAY_MS);
			return null;
		}


		private void parseRoutines(final JSONObject response)
				throws JSONException {
			final List<Routine> routines = new ArrayList<>();
			final SparseArray<String> monitorNames = new SparseArray<>();
			final SparseArray<String> goalNames = new SparseArray<>();

			final JSONObject jsonObject = response.getJSONObject("d");
			final int result = jsonObject.getInt("Result");
			if (result == 0) {
				// The inner "d" is a JSON string, not an object, so it is parsed a second time to
				// reach "Rutinas".
				final JSONObject jsonBody = new JSONObject(jsonObject.getString("d"));
				final JSONArray array = jsonBody.getJSONArray("Rutinas");
				for (int i = 0; i < array.length(); i++) {
					final JSONObject jsonRoutine = array.getJSONObject(i);
					// Only routines of the logged-in center are kept; others add no names to the
					// tables either.
					if (jsonRoutine.getInt("IdCentro") == centerId) {
						routines.add(parseRoutine(jsonRoutine));
						// Names are keyed by id, so repeated ids keep the name from the last
						// routine. Goal names are keyed by IdFamilia, while the routine's goal id
						// comes from IdObjetivo.
						monitorNames.put(jsonRoutine.getInt("IdMonitor"), jsonRoutine.getString("Monitor"));
						goalNames.put(jsonRoutine.getInt("IdFamilia"), jsonRoutine.getString("Objetivo"));
					}
				}
				Collections.sort(routines);
				this.routines = routines;
				// Added after the loop so it replaces the user's name from the data; for example
				// user 12 with monitor 12 in a routine ends as 12 mapped to the own label.
				monitorNames.put(userId, mineLabel);
				this.monitorNames = monitorNames;
				this.objectiveNames = goalNames;
			}
		}


		private Routine parseRoutine(final JSONObject jsonObject)
				throws JSONException {
			// Constructor order is routine id, description, IdObjetivo as the goal id and
			// IdMonitor as the staff id, which FilterRoutinesTask compares with the filter sets.
			return new Routine(
					jsonObject.getInt("IdRutina"),
					jsonObject.getString("Descripcion"),
					jsonObject.getInt("IdObjetivo"),
					jsonObject.getInt("IdMonitor"));
		}


		@Override
		protected void onPostExecute(Void aVoid) {
			deliverResult(aVoid);
		}


		protected void deliverResult(final Void result) {
			// If the task was cancelled, do nothing
			if (cancelled) {
				return;
			}

			// The three fields are set together only when Result is 0 and parsing finished, so any
			// parse error or other result code ends in onRoutinesError.
			if (routines != null && monitorNames != null && objectiveNames != null) {
				// The new snapshot is published before the listener is told, so calls made from
				// onRoutinesLoaded already see the loaded routines.
				snapshotRef.set(new RoutineSnapshot(routines, monitorNames, objectiveNames));
				listener.onRoutinesLoaded();
			}
			else {
				listener.onRoutinesError();
			}
		}


		public void cancelTask() {
			cancelled = true;
			super.cancel(true);
		}
	}

	class RoutinesCallback implements ResponseCallback2 {

		private final StateCallback listener;


		private RoutinesCallback(final StateCallback listener) {
			this.listener = listener;
		}


		@Override
		public void onObjectResult(final JSONObject response, final String mTag) {
			if (GET_ROUTINES_TAG.equals(mTag)) {
				// The task gets the repository's own AtomicReference, so its delivery updates the
				// snapshot that filter and search read.
				loadTask = new LoadRoutinesTask(response, listener, snapshot, userId, mineFilterLabel, centerId);
				loadTask.execute();
			}
		}


		@Override
		public void onStringResult(final String response, String mTag) {
			// Any string response counts as a failed load, whatever its tag.
			listener.onRoutinesError();
		}


		@Override
		public void onArrayResult(final JSONArray response, final String mTag) {
			// Nothing to do
		}
	}
}
