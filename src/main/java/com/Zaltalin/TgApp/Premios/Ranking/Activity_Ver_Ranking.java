/*
 * Shows the entries of one ranking, chosen by the caller through the "RankingSelect" extra, after
 * fetching them from a web service on a background task. onCreate only styles the toolbar and
 * binds the views. Each onResume rebuilds the lists, copies the selected ranking's fields, reads
 * the token and centre id from the "PreferenciaLogin" preferences and starts RankingLoadTask. Its
 * background step calls loadRanking, which fills rankingItems and resultCode; its UI-thread step
 * reads them to set the title, date range and list through showRankings, or shows an error toast.
 * onDestroy cancels the task and calls cancelRequests with the same tag the request used.
 */
package com.Zaltalin.TgApp.Premios.Ranking;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.EmptyHeaders;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.Premios.Model_ArrayRanking_WS;
import com.Zaltalin.TgApp.RankingAdapter2;
import com.Zaltalin.TgApp.RankingEntry;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.VolleyRequest;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Ver_Ranking extends TgBaseActivity {

    /**
     * Tag given to the post in loadRanking and to cancelRequests in loadRanking and onDestroy, so
     * the cancellation calls name this screen's request.
     */
    private static final String RANKING_METHOD = "get_listado_ranking";

    private Typeface typeface;
    private TextView titleListTextView, titleTextView, rankingTextView, dateTextView;
    private ListView listView;
    private ArrayList<RankingEntry> displayItems; // for the visible list
    private ArrayList<Model_ArrayRanking_WS> selectedRankings; // rankings passed in the intent
    /**
     * Entries parsed from the service response by parseRankingItems on the background thread;
     * showRankings later copies them into displayItems on the UI thread.
     */
    private ArrayList<RankingEntry> rankingItems;
    private String rankingTitle, rankingId, startMonth, startYear, endMonth, endYear,
            startDay, endDay, teamFlag, rankingCode, rankingKind;

    /**
     * Static, so every instance of this screen shares it. The background step sets it when
     * requestRanking catches an exception, and handleResult clears it only when it takes the
     * failure branch.
     */
    static boolean failed;

    private RankingAdapter2 rankingAdapter;
    private RankingLoadTask loadTask;
    private Context context;

    /**
     * Result code from the service. loadRanking resets it to null at each call, and requestRanking
     * treats only "0" as success.
     */
    private String resultCode;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ver_ranking);
        // Any exception here is only logged, so the screen still opens with whatever was bound
        // before the failure; onResume then goes on to use the views.
        try {
            context = getApplicationContext();
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
            ButterKnife.bind(this, this);
            setupToolbar();
            bindViews();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Styles the framework action bar reached through getActionBar(), looking up the platform
     * title view by its resource name "action_bar_title".
     */
    private void setupActionBar() {

        TextView textView = findViewById(getResources().getIdentifier(
                "action_bar_title", "id", "android"));
        textView.setTextColor(getResources().getColor(R.color.t_Cabecera));
        AppUtils.applyTradeGothic(context, textView);
        String title = getResources().getString(R.string.txt_cabecera_activity_listado_logros);
        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Clears the toolbar's own title so only the custom toolbar_title text is shown. It then
     * installs the toolbar as the support action bar with ic_back as the up indicator; pressing
     * that arrow reaches onOptionsItemSelected as android.R.id.home.
     */
    public void setupToolbar() {

        TextView title = toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(Activity_Ver_Ranking.this, title);
        title.setText(getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    private void bindViews() {
        titleListTextView = findViewById(R.id.txt_titulo_list_ranking);
        AppUtils.applyTradeGothic(context, titleListTextView);
        titleTextView = findViewById(R.id.txt_titulo_ranking);
        AppUtils.applyTradeGothic(context, titleTextView);
        rankingTextView = findViewById(R.id.txt_ranking);
        AppUtils.applyTradeGothic(context, rankingTextView);
        dateTextView = findViewById(R.id.txt_fecha_ranking);
        AppUtils.applyTradeGothic(context, dateTextView);
        listView = findViewById(R.id.list_ranking);
    }

    // Read the fields of the selected ranking
    private void fillRankingFields(ArrayList<Model_ArrayRanking_WS> rankingObjetoArrayList) {

        Model_ArrayRanking_WS itemTmp;

        try {
            for (int i = 0; i < rankingObjetoArrayList.size(); i++) {
                itemTmp = rankingObjetoArrayList.get(i);

                rankingTitle = itemTmp.getTitulo();
                rankingId = itemTmp.getIdRanking();
                startMonth = itemTmp.getMI();
                startYear = itemTmp.getYI();
                endMonth = itemTmp.getMF();
                endYear = itemTmp.getYF();
                startDay = itemTmp.getDI();
                endDay = itemTmp.getDF();
                teamFlag = itemTmp.getEquipo();
                rankingCode = itemTmp.getColor();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Runs on the background thread from requestRanking. It posts the token, centre id, ranking id
     * and team flag, then unwraps the response: the outer "d" object holds "Result" plus a second
     * "d", whose value is a JSON string that must be parsed again to reach the "listado" array.
     * Any exception is only logged here, so the caller learns of a failure only through resultCode
     * staying null.
     */
    public void loadRanking(String accessToken, String centroId, String idRanking, String equipo) {

        String url;
        JSONObject json, jsonData, jsonObject;

        try {

            // Cleared first so a failed call cannot leave the code of an earlier successful call
            // behind.
            resultCode = null;
            url = getString(R.string.url_base_servicios) + getString(R.string.url_listado_ranking);
            ClassApplication.getInstance().cancelRequests(RANKING_METHOD);

            VolleyRequest request = new VolleyRequest();

            json = new JSONObject();
            json.put("accessToken", accessToken);
            json.put("idCentro", centroId);
            json.put("idRanking", idRanking);
            // Only the exact string "false" maps to "0". "true", any other text or an empty flag
            // gives "1", and a null flag throws and is logged, leaving resultCode null.
            json.put("porEquipo", equipo.equals("false") ? String.valueOf(0) : String.valueOf(1));

            jsonObject = request.post(url, json, new EmptyHeaders(), false, RANKING_METHOD);
            jsonData = jsonObject.getJSONObject("d");

            // The inner "d" is a string, not an object, hence the second JSONObject parse.
            String jsonObjects = jsonData.getString("d");
            JSONObject jsonObject1 = new JSONObject(jsonObjects);
            JSONArray listadoArray = jsonObject1.getJSONArray("listado");
            parseRankingItems(listadoArray);
            // resultCode is set only after the payload is parsed, so a malformed "listado"
            // leaves no result code for requestRanking.
            resultCode = jsonData.getString("Result");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Clears rankingItems and appends one RankingEntry per array element. If an element is not a
     * JSONObject or its constructor throws, the loop stops and the earlier entries are kept. The
     * error is logged here and does not reach loadRanking, so resultCode is still set and a
     * partial list can be shown.
     */
    private void parseRankingItems(JSONArray listadoArray) {
        JSONObject jsonObject1;

        try {
            // Clean before assigning new entries
            rankingItems.clear();
            for (int i = 0; i < listadoArray.length(); i++) {
                jsonObject1 = (JSONObject) listadoArray.get(i);
                RankingEntry itemRanking = new RankingEntry(jsonObject1);
                rankingItems.add(itemRanking);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Scratch values overwritten for each entry in showRankings; no other method reads them.
     */
    private String itemName, itemPoints, itemPosition, itemDate, itemImage, itemId, itemExtra;

    /**
     * Rebuilds displayItems from the parsed entries, copying eight values from each into a new
     * RankingEntry in the constructor's argument order. It then attaches a fresh RankingAdapter2
     * to the list view, replacing any earlier adapter. An empty list yields an empty adapter.
     */
    private void showRankings(ArrayList<RankingEntry> rankingItems) {

        try {
            // Clean before assigning new entries
            displayItems.clear();
            for (int i = 0; i < rankingItems.size(); i++) {
                RankingEntry itemTmp = rankingItems.get(i);

                itemName = itemTmp.getMember();
                itemPoints = itemTmp.getValue();
                itemPosition = itemTmp.getPosition();
                itemDate = itemTmp.getIdMember();
                itemImage = itemTmp.getTeamName();
                itemId = itemTmp.getIdTeam();
                // Every row gets the same kind: the selected ranking's getColor() value, stored in
                // rankingCode by fillRankingFields.
                rankingKind = rankingCode;
                itemExtra = itemTmp.getMyTeam();

                displayItems.add(new RankingEntry(itemName, itemPoints, itemPosition, itemDate, itemImage, itemId, rankingKind, itemExtra));
            }

            rankingAdapter = new RankingAdapter2(Activity_Ver_Ranking.this, displayItems);
            listView.setAdapter(rankingAdapter);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes the screen; overridePendingTransition has to follow finish() for the
        // right_in/right_out animation to apply.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the foreground, not just once. Each resume therefore recreates both
     * lists, rereads the intent and starts a new RankingLoadTask, which reloads the ranking from
     * the service.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // One ArrayList to populate the currently displayed items
            displayItems = new ArrayList<>();
            // One ArrayList for the entries loaded from the service
            rankingItems = new ArrayList<>();
            // Raw cast of the extra. If the extra is absent, the null list reaches
            // fillRankingFields, which logs the exception, and the load still starts with a null
            // id and flag.
            selectedRankings = (ArrayList) getIntent().getParcelableArrayListExtra("RankingSelect");

            // Read the ranking selected in the extras
            fillRankingFields(selectedRankings);

            // Get access token
            SharedPreferences prefs =
                    context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // Without a saved login, the literal "valor_por_defecto" is sent as the token and the
            // centre id falls back to 0.
            String accessToken = prefs.getString("accessToken", "valor_por_defecto");
            int intIdcentro = prefs.getInt("idCentro", 0);

            // Load the ranking entries
            loadTask = new RankingLoadTask();
            // Argument order matters: requestRanking reads the token, centre id, ranking id and
            // team flag from params[0] to params[3].
            loadTask.execute(accessToken, String.valueOf(intIdcentro), rankingId, teamFlag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    /**
     * cancel(true) may interrupt the background step, and an AsyncTask cancelled before finishing
     * skips onPostExecute, so handleResult does not run for a destroyed screen.
     */
    @Override
    public void onDestroy() {
        try {
            if (loadTask != null) {
                loadTask.cancel(true);
                loadTask = null;
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        ClassApplication.getInstance().cancelRequests(RANKING_METHOD);
        super.onDestroy();
    }


    // Task to load the ranking entries
    class RankingLoadTask extends AsyncTask<String, Void, Boolean> {

        private RankingLoadTask() {
        }

        @Override
        protected void onPreExecute() {
            LoadingDialogs.showActivityDialog(Activity_Ver_Ranking.this);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            return requestRanking(params);
        }

        /**
         * Returns true only when the service code is "0". When loadRanking swallowed an error,
         * resultCode is still null, so equals throws here and failed is set. Any other code
         * returns false without setting failed.
         */
        protected Boolean requestRanking(String... params) {

            boolean userRanking = false;

            try {
                // Fetch the ranking listing
                loadRanking(params[0], params[1], params[2]
                        , params[3]);
                userRanking = resultCode.equals("0");
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
                // Flag the failure for the result handler
                failed = true;
            }
            return userRanking;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the UI thread, which is why handleResult may update views.
            handleResult(result);
        }

        /**
         * Has three outcomes. When failed is set, it shows the error toast and clears the flag. A
         * false result shows the same toast. A true result fills the title, date range and list.
         * The loading dialog is dismissed before any branch.
         */
        protected void handleResult(Boolean result) {
            LoadingDialogs.dialog.dismiss();

            // If there was an error loading the ranking
            if (!failed) {
                // If the service returned a successful result
                if (result) {
                    try {
                        // Show ranking
                        titleTextView.setText(rankingTitle.toUpperCase());
                        // Builds day-month-year / day-month-year from the fields set by
                        // fillRankingFields; string concatenation prints any missing part as
                        // "null".
                        String dateline = (startDay+"-"+startMonth+"-"+startYear+ " / " +endDay+"-"+endMonth+"-"+endYear);
                        dateTextView.setText(dateline);

                        // Show the ranking entries
                        showRankings(rankingItems);
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                } else {
                    Toast.makeText(context,
                            context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Reset the failure flag and show the error
                failed = false;
                Toast.makeText(context,
                        context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
