/*
 * Loads and shows the user's trials and the ranking for one contest. onResume copies the contest
 * details from the "ListaItemSelect" list into public static fields, reads the token and centre id
 * from the "PreferenciaLogin" preferences, and starts RankingLoaderTask. The task posts the
 * request off the main thread and parses the reply into the static pruebasItems and rankingItems
 * lists. On success it builds a two-page ViewPager whose fragments read those statics when they
 * create their views. onDestroy cancels the task and any request still pending under requestTag.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.EmptyHeaders;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.Premios.Model_ArrayConcurso_WS;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.VolleyRequest;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Concurso_Ver_Ranking extends TgBaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * These are read by both fragments when their views are created. onResume replaces them with
     * empty lists and the parse methods fill them, so the pager must only be built after a load
     * has finished.
     */
    public static java.util.ArrayList rankingItems;
    public static java.util.ArrayList pruebasItems;
    /**
     * Filled by readContestInfo and read by the fragments for their header texts. Because they are
     * static, they keep the last contest read until it is overwritten.
     */
    public static String contestTitle;
    public static String contestDescription;
    public static String contestLocation;
    public static String contestStartDate;
    public static String contestEndDate;
    public static String contestTypeName;
    public static String contestRules;
    public static String contestPrizeName;
    public static String contestCenter;
    public static String contestLimit;
    public static String teamFlag;
    /**
     * One entry per page: the array length is the page count, and getViewType returns the entry
     * for each position.
     */
    private static final int[] tabIcons = {R.drawable.perm_group_tab_menu_premios, R.drawable.perm_group_tab_menu_premios};
    /**
     * Lets cancelRequests drop an earlier request before a new one is sent, and drop every pending
     * request in onDestroy.
     */
    private static final String requestTag = "get_listado_concurso"; //Para el VolleyRequest
    /**
     * Set by loadRanking when the request throws, and reset in onPostExecute after the error toast
     * is shown. It is static, so it is shared across instances.
     */
    static boolean loadFailed = false;


    private android.content.Context appContext;
    private android.widget.TextView titleView;
    private android.graphics.Typeface typeface;
    private RankingLoaderTask loaderTask;
    /**
     * Holds the "Result" value of the last reply, or null after a failed request.
     */
    private java.lang.String resultCode;
    private String contestId;
    private java.util.ArrayList intentItems;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_activity_concurso_ver_ranking);

        appContext = this.getApplicationContext();
        typeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        try {

            ButterKnife.bind(this, this);

            // Needs the toolbar bound on the line before.
            setupToolbar();

            bindViews();

        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

        } //fin catch
    }

    private void setupActionBar() {

        int actionBarTitle = this.getResources().getIdentifier("action_bar_title", "id", "android");
        TextView actionBarTextView = (TextView) this.findViewById(actionBarTitle);

        actionBarTextView.setTextColor(this.getResources().getColor(R.color.t_Cabecera));

        AppUtils.applyTradeGothic(appContext, actionBarTextView);


        String title = this.getResources().getString(R.string.txt_cabecera_activity_listado_logros);


        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(this.getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void setupToolbar() {

        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);


        AppUtils.applyTradeGothic(this, mTitle);

        mTitle.setText(this.getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        mTitle.setTextSize(this.getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }


    private void bindViews() {

        titleView = (android.widget.TextView) this.findViewById(R.id.txt_titulo_list_concurso_ver_ranking);
        titleView.setTypeface(typeface, Typeface.ITALIC);

    }

    /**
     * Called only after a successful load, so each fragment finds the static lists already filled
     * when the pager creates it. The indicator tracks the pager's current page.
     */
    private void setupViewPager() {

        Activity_Concurso_Ver_Ranking.RankingPagerAdapter adapter = new Activity_Concurso_Ver_Ranking.RankingPagerAdapter(this.getSupportFragmentManager());

        ViewPager viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);

        CirclePageIndicator CirclePageIndicator = (CirclePageIndicator) this.findViewById(R.id.indicator);
        CirclePageIndicator.setViewPager(viewPager);
    }

    /**
     * Each pass overwrites every static field and contestId. With several entries the last one
     * wins, and an empty list keeps the previous values.
     */
    private void readContestInfo(java.util.ArrayList intentItems) {

        try {

            for (int index = 0; index < intentItems.size(); index++) {

                Model_ArrayConcurso_WS contest = (Model_ArrayConcurso_WS) intentItems.get(index);

                contestTitle = contest.getTitulo();
                contestId = contest.getIdConcurso();
                contestDescription = contest.getYearStart();
                contestLocation = contest.getMonthStart();
                contestStartDate = contest.getMonthFinish();
                contestEndDate = contest.getYearExpiry();
                contestTypeName = contest.getDayExpiry();
                contestRules = contest.getDayFinish();
                contestPrizeName = contest.getYearFinish();
                contestCenter = contest.getInscrito();
                contestLimit = contest.getDayStart();
                teamFlag = contest.getEquipo();

            } //fin for

        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

        } //fin catch
    }


    /**
     * VolleyRequest.post returns the reply directly, so this runs on the task's background thread.
     * The reply's "d" object carries "Result" and a string "d" that is itself JSON holding the
     * "misPruebas" and "listado" arrays.
     */
    public void requestRanking(String accessToken, String centerIds, String contestIds, String teamFlags) {

        String query_url;
        VolleyRequest volleyRequest;
        JSONObject jsonObject;
        JSONObject jsonobject;
        JSONObject jsonObjectD;
        String dataString;

        try {

            query_url = this.getString(R.string.url_base_servicios) + this.getString(R.string.url_listado_concurso);

            //Cancelar peticion
            ClassApplication.getInstance().cancelRequests(requestTag);

            volleyRequest = new VolleyRequest();

            jsonObject = new JSONObject();

            jsonObject.put("accessToken",accessToken);
            jsonObject.put("idCentro",centerIds);
            jsonObject.put("idConcurso",contestIds);

            // Only the exact string "false" sends porEquipo "0"; any other value, such as "true"
            // or "False", sends "1".
            if(teamFlags.equals("false")){
                jsonObject.put("porEquipo", String.valueOf(0));
            }
            else{
                jsonObject.put("porEquipo", String.valueOf(1));
            }

            jsonObject = volleyRequest.post(query_url, jsonObject, new EmptyHeaders(), false, requestTag);

            jsonObjectD = jsonObject.getJSONObject("d");
            dataString = jsonObjectD.getString("d");
            resultCode = jsonObjectD.getString("Result");
            jsonobject = new JSONObject(dataString);

            // The parse methods catch their own errors, so a bad entry stops filling its list but
            // keeps resultCode. A missing array key, by contrast, reaches the catch below.
            parsePruebas(jsonobject.getJSONArray("misPruebas"));

            parseRanking(jsonobject.getJSONArray("listado"));

        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

            resultCode = null;

        } //fin catch
    }

    /**
     * Empties the static list and appends one model per array element, in reply order. If an error
     * occurs part way, the entries added so far are kept.
     */
    private void parseRanking(JSONArray JsonArray) {

        try {

            JSONObject json_jsonObject;

            rankingItems.clear();

            for (int index = 0; index < JsonArray.length(); index++) {

                json_jsonObject = (JSONObject) JsonArray.get(index);

                Model_ArrayRankingConcurso_WS classRankingItem = new Model_ArrayRankingConcurso_WS(json_jsonObject);
                rankingItems.add(classRankingItem);

            } //fin for

        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

        } //fin catch
    }

    private void parsePruebas(JSONArray JsonArray) {

        try {

            JSONObject json_jsonObject;

            pruebasItems.clear();

            for (int index = 0; index < JsonArray.length(); index++) {

                json_jsonObject = (JSONObject) JsonArray.get(index);

                Model_ArrayPruebas_WS classRankingItem = new Model_ArrayPruebas_WS(json_jsonObject);
                pruebasItems.add(classRankingItem);

            } //fin for

        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

        } //fin catch

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Page 0 is the user's trials and page 1 is the ranking. The pager only requests positions
     * below getCount, so the null default is not reached while there are two icons.
     */
    class RankingPagerAdapter extends android.support.v4.app.FragmentPagerAdapter implements com.Zaltalin.TgApp.CountProvider {

        public RankingPagerAdapter(android.support.v4.app.FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {

            switch (position) {

                case 0:
                    return new Fragment_Concurso_Mis_Pruebas();

                case 1:
                    return new Fragment_Concurso_Ranking();

                default:
                    return null;

            }

        }

        @Override
        public int getViewType(int position) {

            return tabIcons[position];
        }

        @Override
        public int getCount() {

            return tabIcons.length;
        }
    }

    /**
     * Runs on every return to the screen, so the lists are recreated and the contest is reloaded
     * each time. Fragments that are already showing keep their own copies.
     */
    @Override
    public void onResume() {

        super.onResume();

        try {

            rankingItems = new java.util.ArrayList();
            pruebasItems = new java.util.ArrayList();


            android.content.SharedPreferences preferences;
            String accessToken;
            int centerIds;

            intentItems = getIntent().getParcelableArrayListExtra("ListaItemSelect");
            readContestInfo(intentItems);

            preferences = appContext.getSharedPreferences("PreferenciaLogin", appContext.MODE_PRIVATE);
            accessToken = preferences.getString("accessToken", "valor_por_defecto");
            // When nothing is stored, the defaults are the literal "valor_por_defecto" token and
            // centre 0, and both are sent as they are.
            centerIds = preferences.getInt("idCentro", 0);


            loaderTask = new RankingLoaderTask();

            loaderTask.execute(new String[]{accessToken, String.valueOf(centerIds), contestId, teamFlag});

        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

        } //fin catch

    }

    /**
     * Cancels the task with interruption, then drops any pending request under requestTag, before
     * calling super.
     */
    @Override
    public void onDestroy() {

        try {

            if (loaderTask != null) {

                loaderTask.cancel(true);
                loaderTask = null;

            } //fin if
        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

        } //fin catch

        ClassApplication.getInstance().cancelRequests(requestTag);

        super.onDestroy();


    }

    class RankingLoaderTask extends android.os.AsyncTask {

        private RankingLoaderTask() {
        }

        @Override
        protected void onPreExecute() {

            Activity_Concurso_Ver_Ranking receivingActivity = Activity_Concurso_Ver_Ranking.this;

            com.Zaltalin.TgApp.LoadingDialogs.showActivityDialog(receivingActivity);

        }


        @Override
        protected Object doInBackground(Object[] arguments) {

            // execute was given a String[], which arrives here as the arguments array itself, so
            // the cast holds.
            return loadRanking((String[]) arguments);
        }

        protected Boolean loadRanking(String... arguments) {

            boolean success;

            try {

                Activity_Concurso_Ver_Ranking.this.requestRanking(
                        arguments[0],
                        arguments[1],
                        arguments[2],
                        arguments[3]);

                // Only "0" counts as success; "1", for example, gives false without setting
                // loadFailed. If requestRanking left resultCode null, this line throws and the
                // catch sets loadFailed.
                success = Activity_Concurso_Ver_Ranking.this.resultCode.equals("0");

            } catch (Exception exception) {

                Log.e("tg-android", "Generic exception", exception);

                loadFailed = true;
                success = false;

            } //fin catch

            return Boolean.valueOf(success);
        }


        @Override
        protected void onPostExecute(Object result) {


            Activity_Concurso_Ver_Ranking receivingActivity = Activity_Concurso_Ver_Ranking.this;

            LoadingDialogs.dialog.dismiss();


            // There are three outcomes. If loadFailed is set, a toast is shown and the flag is
            // cleared. If the result is true, the pager is built. If the result is false, the same
            // toast is shown and the flag is left as it is.
            if (loadFailed == false) { //Todo fue correctamente

                if (((Boolean) result)) { //Resultado es true

                    try {

                        setupViewPager();


                    } catch (Exception exception) {

                        Log.e("tg-android", "Generic exception", exception);

                    } //fin catch

                } //fin if
                else { //Resultado es false

                    Toast.makeText(receivingActivity.appContext, receivingActivity.appContext.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();

                } //fin else

            } //fin if
            else { //No todo fue correctamente

                loadFailed = false;

                Toast.makeText(receivingActivity.appContext, receivingActivity.appContext.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();

            } //fin else

        }
    }

}
