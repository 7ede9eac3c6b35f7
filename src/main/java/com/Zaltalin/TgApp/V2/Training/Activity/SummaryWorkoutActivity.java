/*
 * Shows the end-of-workout summary. onResume reads a SummaryWorkoutRoutine and a count of
 * validated exercises from the launching intent and passes them to the presenter, which is given
 * this activity in onCreate. showRoutine, computeProgressPercent, hideFacebookButton and
 * centerButtonIcon fill the bound views. The share and next-session methods open the Facebook
 * share dialog, a plain-text send intent aimed at WhatsApp, or the routine container screen.
 * Clicks on the two share icons and the next-session button reach the presenter only as view ids,
 * so the presenter decides which action runs. showRoutine, both share methods and openNextSession
 * catch any exception and only log it, so a failure leaves the screen partly filled instead of
 * crashing.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.RoutineResultPresenter;
import com.Zaltalin.TgApp.RoutineResultView;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.WorkoutSummaryView;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.proyecto.mygofit.R;

public class SummaryWorkoutActivity extends TgBaseActivity
        implements View.OnClickListener, WorkoutSummaryView {

    /**
     * Static flag set to true on every onResume; nothing in this class resets it, and because it
     * is static it outlives each instance.
     */
    public static boolean resumed = false;
    /**
     * The bound view fields are package-private and non-final because
     * SummaryWorkoutActivity_ViewBinding assigns them directly and nulls them again on unbind;
     * they are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_titleHeader) TextView tv_titleHeader;
    @BindView(R.id.tv_session) TextView tv_session;
    @BindView(R.id.tv_titleSummary) TextView tv_titleSummary;
    @BindView(R.id.tv_activeTime) TextView tv_activeTime;
    @BindView(R.id.tv_activeTimeValue) TextView tv_activeTimeValue;
    @BindView(R.id.tv_kcal) TextView tv_kcal;
    @BindView(R.id.tv_kcalValue) TextView tv_kcalValue;
    @BindView(R.id.tv_frecuency) TextView tv_frecuency;
    @BindView(R.id.tv_frecuencyValue) TextView tv_frecuencyValue;
    @BindView(R.id.tv_getLevel) TextView tv_getLevel;
    @BindView(R.id.pb_level) ProgressBar pb_level;
    @BindView(R.id.tv_levelValue) TextView tv_levelValue;
    @BindView(R.id.tv_subtitleLevel) TextView tv_subtitleLevel;
    @BindView(R.id.tv_share) TextView tv_share;
    @BindView(R.id.iv_shareFacebook) ImageView iv_shareFacebook;
    @BindView(R.id.iv_shareWhatsapp) ImageView iv_shareWhatsapp;
    @BindView(R.id.btn_nextSession) Button btn_nextSession;

    // Facebook
    private CallbackManager callbackManager;
    /**
     * Used by shareOnFacebook; it is built in onCreate with this activity as host, after the
     * Facebook SDK has been initialized.
     */
    private ShareDialog shareDialog;
    /**
     * Declared as RoutineResultView but holds a RoutineResultPresenter created with this activity;
     * it receives click ids and the intent data and is detached in onDestroy.
     */
    private RoutineResultView presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The SDK is initialized before the ShareDialog below is constructed.
        FacebookSdk.sdkInitialize(getApplicationContext());

        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(SummaryWorkoutActivity.this);

        setContentView(R.layout.activity_summary_workout_v2);
        // Binding must follow setContentView because the views are looked up in the inflated
        // window; the three setup calls below depend on the bound fields.
        ButterKnife.bind(this, SummaryWorkoutActivity.this);

        setupToolbar();
        applyFonts();
        setClickListeners();

        // Created at the end of onCreate so it exists before onResume, the first caller of
        // presenter.showResult.
        presenter = new RoutineResultPresenter(this);
    }

    @Override
    public void setupToolbar() {
        TextView tv_titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this,tv_titleToolbar);
        tv_titleToolbar.setText( getString(R.string.txt_title_tab_tutorial_training).toUpperCase());
        tv_titleToolbar.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, tv_titleHeader);
        AppUtils.applyTradeGothic(this,tv_session);
        AppUtils.applyTradeGothic(this,tv_titleSummary);
        AppUtils.applyTradeGothic(this,tv_activeTime);
        AppUtils.applyTradeGothic(this,tv_activeTimeValue);
        AppUtils.applyTradeGothic(this,tv_kcal);
        AppUtils.applyTradeGothic(this,tv_kcalValue);
        AppUtils.applyTradeGothic(this,tv_frecuency);
        AppUtils.applyTradeGothic(this,tv_frecuencyValue);
        AppUtils.applyTradeGothic(this,tv_getLevel);
        AppUtils.applyTradeGothic(this,tv_levelValue);
        AppUtils.applyTradeGothic(this,tv_subtitleLevel);
        AppUtils.applyTradeGothic(this,tv_share);
        AppUtils.applyTradeGothic(this, btn_nextSession);
    }

    @Override
    public void setClickListeners() {
        iv_shareFacebook.setOnClickListener(this);
        iv_shareWhatsapp.setOnClickListener(this);
        btn_nextSession.setOnClickListener(this);
    }

    @Override
    public void showRoutine(SummaryWorkoutRoutine sessionResult, int numValExercises) {
        // Every view is filled inside one try, so an exception part-way, such as a null
        // sessionResult, stops the remaining views from updating and is only logged.
        try {
            // Sesión
            String traductionSesion = getString(R.string.txt_routine_session).toUpperCase() + " " +
                    String.valueOf(sessionResult.getNumberSession()) + "/" +
                    String.valueOf(sessionResult.getTotalSession());
            // With session 3 of 12 the text is the uppercased session label followed by " 3/12".
            tv_session.setText(traductionSesion);
            // Tiempo activo
            tv_activeTimeValue.setText(sessionResult.getTotalTimeSession());
            // Kcal
            tv_kcalValue.setText(String.valueOf(sessionResult.getSessionCalories()));
            // Frecuencia
            tv_frecuencyValue.setText(String.valueOf(sessionResult.getAverageHeartRate()));
            // Nivel
            tv_levelValue.setText(String.valueOf(computeProgressPercent(sessionResult, numValExercises)) + "%");
            // With the maximum at 100 the percentage can be used directly as the progress value;
            // for 7 of 10 exercises the label reads "70%" and the bar stands at 70.
            pb_level.setMax(100);
            pb_level.setProgress(computeProgressPercent(sessionResult, numValExercises));
            // Compartir facebook/whatsapp
            if (sessionResult.getLinkWorkoutShare().isEmpty()) {
                // An empty share link hides the Facebook icon and centres the WhatsApp icon in its
                // parent; a null link throws at the isEmpty check and lands in the catch, which
                // leaves both icons as laid out.
                hideFacebookButton();
                centerButtonIcon(iv_shareWhatsapp);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public int computeProgressPercent(SummaryWorkoutRoutine sessionResult, int numValExercises) {
        // Calcular el porcentaje de completitud del entreno de la rutina
        int progressPercent = 0;
        try {
            // Multiplying before dividing keeps integer precision, so 2 validated of 3 gives 200 /
            // 3 = 66. A zero exercise count throws ArithmeticException, which is caught, and the
            // method then returns 0.
            progressPercent = (numValExercises * 100) / sessionResult.getNumberExercises();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return progressPercent;
    }

    @Override
    public void shareOnFacebook(SummaryWorkoutRoutine sessionResult) {
        try {
            // When the dialog cannot show link content, nothing happens and the user gets no
            // message.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                // The routine's share link, title and description become the post's URL, title and
                // description.
                ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(sessionResult.getLinkWorkoutShare()))
                        .setContentTitle(sessionResult.getMessageTittleWorkoutShare())
                        .setContentDescription(sessionResult.getMessageDescriptionWorkoutShare())
                        .build();
                shareDialog.show(shareLinkContent);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void shareOnWhatsapp(SummaryWorkoutRoutine sessionResult) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Link, title and description are joined with single spaces into one message, in the
            // form "<link> <title> <description>".
            String messageShareWhatsApp = sessionResult.getLinkWorkoutShare() + " " + sessionResult.getMessageTittleWorkoutShare() + " " + sessionResult.getMessageDescriptionWorkoutShare();
            intent.putExtra(Intent.EXTRA_TEXT, messageShareWhatsApp);
            // Restricting the intent to the WhatsApp package makes startActivity throw
            // ActivityNotFoundException when that app is missing, and the catch turns this into
            // the error toast.
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            Toast.makeText(this, getResources().getString(R.string.txt_error_whatsapp), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void openNextSession() {
        try {
            Intent intent = new Intent(this, ViewContainerRoutineWorkoutActivity.class);
            startActivity(intent);
            // The slide animation must be set right after startActivity to apply to this
            // transition; the ECLAIR check guards the call, which older platform levels lack.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void hideFacebookButton() {
        iv_shareFacebook.setVisibility(View.GONE);
    }

    @Override
    public void centerButtonIcon(ImageView imageView) {
        // The cast requires the icon's parent to be a RelativeLayout; any other parent throws
        // ClassCastException, which this method does not catch but showRoutine does.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Setting the params again makes the view request a new layout, so the added centring rule
        // takes effect.
        imageView.setLayoutParams(params1);
    }

    @Override
    public void onClick(View view) {
        // The presenter tells the three clickable views apart only by this id.
        presenter.onResultAction(view.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id belongs to the back arrow enabled in setupToolbar, and it closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        try {
            resumed = true;

            // The extras are read again on every resume, so coming back to this screen redraws the
            // summary from the same intent. The keys match the ones
            // SurveyFinishWorkoutActivity.openSummary puts.
            SummaryWorkoutRoutine sessionResult = getIntent().getParcelableExtra("SUMMARY_WORKOUT_ROUTINE");
            // A missing count defaults to 0, which shows a 0% level.
            int numValExercises = getIntent().getIntExtra("NUMBER_VALIDATED_EXERCISES", 0);

            presenter.showResult(sessionResult, numValExercises);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // super.onResume runs after the presenter call, even when that call threw.
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the activity is torn down.
        presenter.onDetach();
        super.onDestroy();
    }
}
