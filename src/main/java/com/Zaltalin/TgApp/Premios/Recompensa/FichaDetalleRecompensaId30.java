/*
 * Shows the progress detail for one reward and lets the user move on to the obtained-reward
 * screen. onCreate inflates the layout, binds the toolbar and looks up the views. onResume reads
 * the reward list from the launching intent, and showReward fills the views from its first
 * element, which must be a Model_ArrayRecompensa_WS. showReward turns a wrapped timestamp into a
 * dd/MM/yyyy date and a percentage into the disabled seek bar. It also shows the redeem button
 * when the reward has a prize and attaches a click handler that forwards the same list to
 * Activity_RecompensaConseguida under the same extra key.
 */
package com.Zaltalin.TgApp.Premios.Recompensa;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Premios.Model_ArrayRecompensa_WS;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

public class FichaDetalleRecompensaId30 extends TgBaseActivity {

    /**
     * Assigned by the companion _ViewBinding class during ButterKnife.bind; it stays null until
     * bind runs.
     */
    @BindView(R.id.toolbar)                 Toolbar toolbar;

    // Layout's components.
    private SmartImageView              rewardImage;
    private TextView                    titleText;
    private TextView                    scoreText;
    private TextView                    dateText;
    private TextView                    currentPointsText;
    private TextView                    currentPointsValueText;
    private TextView                    finalGoalText;
    private TextView                    finalGoalValueText;
    private TextView                    descriptionTitleText;
    private TextView                    descriptionValueText;
    private Button                      redeemButton;
    /**
     * bindViews disables it, so it only displays progress and the user cannot drag it.
     */
    private SeekBar                     progressBar;

    // Other components.
    private ArrayList                   rewardList;
    private Context                     context;
    /**
     * Thumb offset in pixels, computed from 5dp in showReward.
     */
    private int thumbOffset;
    private SimpleDateFormat            dateFormat;

    // Reward date variables.
    private String                      label = "", timestampText = "";
    /**
     * Working state for parsing the date, overwritten on each showReward and formatDate call.
     */
    private StringTokenizer             tokenizer;
    private long                        timestamp;
    private Date                        date;

    // Current points.
    private int                         points = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ficha_detalle_recompensa_id30);
        try {
            this.context = getApplicationContext();
            // Binding must come before setupToolbar, which dereferences the bound toolbar.
            ButterKnife.bind(this, this);
            setupToolbar();
            // Runs after setContentView so that findViewById can resolve the ids of
            // fragment_activity_ficha_detalle_recompensa_id30.
            bindViews();
            // Initialize reward list.
            rewardList = new ArrayList();
        } catch (Exception ee){
            // A failure is only logged, and any views left null make showReward fail into its own
            // catch.
            Log.e("tg-android", "Generic exception", ee);
        }
    }

    private void setupActionBar() {
        int actionBarTitle = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView actionBarTitleTextView = (TextView)findViewById(actionBarTitle);
        actionBarTitleTextView.setTextColor(getResources().getColor(R.color.t_Cabecera));
        AppUtils.applyTradeGothic(context, actionBarTitleTextView);

        String titulo = getResources().getString(R.string.txt_cabecera_activity_recompensa);

        getActionBar().setTitle(titulo);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Fills the custom title view inside the toolbar with the upper-cased title and leaves the
     * toolbar's own title empty. It then installs the toolbar as the support action bar with the
     * back arrow, which is skipped if getSupportActionBar returns null.
     */
    public void setupToolbar() {
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, mTitle);
        mTitle.setText(getResources().getString(R.string.txt_cabecera_activity_recompensa).toUpperCase());
        mTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    // Initialize views of the layout.
    private void bindViews() {
        // One try covers every lookup, so an exception from a cast or a typeface call leaves all
        // the later fields null and the seek bar enabled.
        try {
            rewardImage = (SmartImageView)findViewById(R.id.img_ListadoGenerico);

            titleText = (TextView)findViewById(R.id.txt_TituloRecompensa);
            AppUtils.applyTradeGothic(context, titleText);

            scoreText = (TextView)findViewById(R.id.txt_PuntuacionRecompensa);
            AppUtils.applyTradeGothic(context, scoreText);

            dateText = (TextView)findViewById(R.id.txt_FechaRecompensa);
            AppUtils.applyTradeGothic(context, dateText);

            currentPointsText = (TextView)findViewById(R.id.txt_PuntosActuales);
            AppUtils.applyTradeGothic(context, currentPointsText);

            currentPointsValueText = (TextView)findViewById(R.id.txt_ValorPuntosActuales);
            AppUtils.applyTradeGothic(context, currentPointsValueText);

            finalGoalText = (TextView)findViewById(R.id.txt_ObjetivoFinal);
            AppUtils.applyTradeGothic(context, finalGoalText);

            finalGoalValueText = (TextView)findViewById(R.id.txt_ValorObjetivoFinal);
            AppUtils.applyTradeGothic(context, finalGoalValueText);

            descriptionTitleText = (TextView)findViewById(R.id.txt_tituloDescripcion);
            AppUtils.applyTradeGothic(context, descriptionTitleText);

            descriptionValueText = (TextView)findViewById(R.id.txt_ValorDescripcion);
            AppUtils.applyTradeGothic(context, descriptionValueText);

            redeemButton = (Button)findViewById(R.id.btn_CanjearRecompensa);
            AppUtils.applyTradeGothic(context, redeemButton);

            progressBar = (SeekBar)findViewById(R.id.seekbar_progreso);
            progressBar.setEnabled(false);
        } catch (Exception ee) {
            Log.e("tg-android", "Generic exception", ee);
        }
    }

    // Put data on layout components.
    private void showReward(ArrayList arraylst) {
        // Get the reward to show in the screen.
        try{
            // The cast has no instanceof check, so index 0 must be a Model_ArrayRecompensa_WS. Any
            // other type, an empty list or a null list throws here, and the catch leaves every
            // view unfilled.
            Model_ArrayRecompensa_WS model_arrayRecompensa_ws = (Model_ArrayRecompensa_WS)arraylst.get(0);

            rewardImage.setImageUrl(model_arrayRecompensa_ws.getRutaFoto());
            titleText.setText(model_arrayRecompensa_ws.getTitulo().toUpperCase());
            // The same getCuenta value feeds both the score label and the current-points label.
            scoreText.setText(model_arrayRecompensa_ws.getCuenta());
            currentPointsValueText.setText(model_arrayRecompensa_ws.getCuenta());

            finalGoalValueText.setText(model_arrayRecompensa_ws.getObjetivo());

            // The scrolling movement method lets a long description scroll inside its own
            // TextView.
            descriptionValueText.setMovementMethod(new ScrollingMovementMethod());
            descriptionValueText.setText(model_arrayRecompensa_ws.getDescripcion());

            // Parse the timestamp to show it as date.
            tokenizer = new StringTokenizer(model_arrayRecompensa_ws.getFechaInicioLogro(), "()");
            // The string is split on both '(' and ')': "x(1234)" yields "x" and then "1234". The
            // first token is only stored in label, and the second is taken as the timestamp. A
            // string with nothing before the parenthesis, such as "(1234)", has a single token, so
            // the second nextToken throws and the rest of this method is skipped.
            label = tokenizer.nextToken();
            timestampText = tokenizer.nextToken();
            // formatDate returns "" for a bad timestamp, which blanks the date label but lets this
            // method go on.
            String date = formatDate(timestampText);
            dateText.setText(date);

            // getPorcentaje must be an integer string. A NumberFormatException here skips the
            // progress, the redeem button's visibility and its click handler.
            points = Integer.parseInt(model_arrayRecompensa_ws.getPorcentaje());
            // 5dp in pixels, e.g. 10 at density 2.0.
            thumbOffset = dpToPx(5);
            progressBar.setThumbOffset(thumbOffset);

            // setProgress keeps the value within the bar's range, so with a max of 100 a value of
            // 150 shows as full.
            progressBar.setProgress(points);

            // Only the exact string "true" shows the button; any other value leaves its layout
            // visibility.
            if (model_arrayRecompensa_ws.getConPremio().equals("true"))
                redeemButton.setVisibility(View.VISIBLE);
            // The listener is attached whatever the visibility, so a button that the layout
            // already shows still opens the next screen.
            setupRedeemButton();

        } catch (Exception ee) {
            Log.e("tg-android", "Generic exception", ee);
        }

    }

    /**
     * The click forwards rewardList, the list read in onResume, to Activity_RecompensaConseguida
     * under "ObjetoRecompensa", the key that activity reads. Its element is a
     * Model_ArrayRecompensa_WS, so showReward there takes its first branch.
     */
    private void setupRedeemButton() {
        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(FichaDetalleRecompensaId30.this, Activity_RecompensaConseguida.class);
                    intent.putParcelableArrayListExtra("ObjetoRecompensa", rewardList);
                    startActivity(intent);
                    // Slides in from the left; the target plays the reverse right_in/right_out
                    // pair when its toolbar arrow closes it.
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } catch (Exception ex) {
                    Log.e("tg-android", "Generic exception", ex);
                }
            }
        });
    }

    /**
     * Reads the text as milliseconds since the epoch and formats it as dd/MM/yyyy in the default
     * time zone. Non-numeric or null input is logged and yields "", so "abc" gives "".
     */
    private String formatDate(String timestampDate){
        String strDate = "";
        try{
            timestamp = Long.valueOf(timestampDate);
            dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            date = new Date(timestamp);
            strDate = dateFormat.format(date);
        }catch (Exception ee){
            Log.e("tg-android", "Generic exception", ee);
        }
        return strDate;
    }

    /**
     * Multiplies dp by the display density and truncates toward zero, so 5dp at density 1.5 is 7.5
     * and becomes 7.
     */
    private int dpToPx(float dp){
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        float pixels = (dp * outMetrics.density);
        return (int) pixels;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar back arrow: finishes with the right-side slide pair, the reverse of the forward
        // left pair.
        if (item.getItemId() == android.R.id.home) {
            finish();
            // para que el efecto de transición al volver sea de izquierda a derecha
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try{
            // The system back key finishes with the default transition, not the slide the toolbar
            // arrow plays.
            finish();
        } catch (Exception ee) {
            Log.e("tg-android", "Generic exception", ee);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            rewardList = getIntent().getParcelableArrayListExtra("ObjetoRecompensa");
            // Runs on every resume, so coming back from Activity_RecompensaConseguida re-reads the
            // intent and redraws. setOnClickListener then replaces the earlier redeem listener.
            showReward(rewardList);
        } catch (Exception ee) {
            Log.e("tg-android", "Generic exception", ee);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
