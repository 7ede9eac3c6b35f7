package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AnalyticsContract;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.Premios.PogressBarCopaPremios;
import com.Zaltalin.TgApp.RewardsActionListener;
import com.Zaltalin.TgApp.RewardsExchangePresenter;
import com.Zaltalin.TgApp.RewardsExchangeView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Adapter.RewardsLevelAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.RewardsLevel;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * Reward detail screen: shows the member points and one reward, and passes exchange or cancel
 * clicks to the presenter, which reports back through the view callbacks.
 */
public class RewardsDetailActivity extends TgBaseActivity implements View.OnClickListener, RewardsExchangeView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sv_view)
    ScrollView sv_view;
    @BindView(R.id.tv_titleHeaderPointer)
    TextView tv_titleHeaderPointer;
    @BindView(R.id.tv_titleRewards)
    TextView tv_titleRewards;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.pb_progressCup)
    PogressBarCopaPremios pb_progressCup;
    @BindView(R.id.tv_enoughPoints)
    TextView tv_enoughPoints;
    @BindView(R.id.tv_pointsNeeded)
    TextView tv_pointsNeeded;
    @BindView(R.id.tv_unitsAvailable)
    TextView tv_unitsAvailable;
    @BindView(R.id.tv_valueUnitsAvailable)
    TextView tv_valueUnitsAvailable;
    @BindView(R.id.btn_exchangeAward)
    Button btn_exchangeAward;
    @BindView(R.id.btn_cancelRewardsAward)
    Button btn_cancelRewardsAward;
    @BindView(R.id.separator)
    LinearLayout separator;
    @BindView(R.id.tv_titleExclusiveRewards)
    TextView tv_titleExclusiveRewards;
    @BindView(R.id.lv_rewardsLevel)
    ListView lv_rewardsLevel;
    @BindView(R.id.tv_description)
    TextView tv_description;
    private RewardsActionListener presenter;
    private Rewards rewards = null;

    /**
     * Method that is called as soon as the activity is created.
     *
     * @param savedInstanceState Bundle   Contains the current state of the Activity,
     *                           at the beginning it will be null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_rewards_detail_loyalti);

        //Binding class components
        ButterKnife.bind(this, this);

        //Init Data
        setupToolbar();
        // setupToolbar, applyFonts and setListeners, all three overridden callbacks, rely on the
        // views ButterKnife has just bound.
        applyFonts();
        setListeners();
        // The presenter is created last, so it can only call back into views that are already
        // bound and styled.
        presenter = new RewardsExchangePresenter(this);
    }

    /**
     * Sets up the toolbar and its title
     */
    @Override
    public void setupToolbar() {

        TextView titleToolbar = toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_rewards).toUpperCase());
        titleToolbar.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Applies the font to the texts and buttons of the screen
     */
    @Override
    public void applyFonts() {

        AppUtils.applyTradeGothic(this, tv_titleHeaderPointer);
        AppUtils.applyTradeGothic(this, tv_titleRewards);
        AppUtils.applyTradeGothic(this, tv_points);
        AppUtils.applyTradeGothic(this, tv_enoughPoints);
        AppUtils.applyTradeGothic(this, tv_pointsNeeded);
        AppUtils.applyTradeGothic(this, tv_unitsAvailable);
        AppUtils.applyTradeGothic(this, tv_valueUnitsAvailable);
        AppUtils.applyTradeGothic(this, btn_exchangeAward);
        AppUtils.applyTradeGothic(this, btn_cancelRewardsAward);
        AppUtils.applyTradeGothic(this, tv_titleExclusiveRewards);
        AppUtils.applyTradeGothic(this, tv_description);
    }

    /**
     * Registers the click listeners of the buttons.
     */
    @Override
    public void setListeners() {
        btn_exchangeAward.setOnClickListener(this);
        btn_cancelRewardsAward.setOnClickListener(this);
    }

    /**
     * Method that shows the member points and the reward details
     *
     * @param points  Value of the member's points
     * @param rewards Rewards Object
     */
    @Override
    public void showPoints(int points, Rewards rewards) {
        // Any failure here, such as a null title, message or button text from the reward, is
        // logged and leaves the rest of the screen as it was.
        try {
            this.rewards = rewards;
            tv_titleHeaderPointer.setText(String.valueOf(points) + " " + getResources().getString(R.string.points));
            tv_titleRewards.setText(rewards.getTitle().toUpperCase());
            tv_points.setText(String.valueOf(rewards.getPoints()) + " " + getResources().getString(R.string.points));
            tv_enoughPoints.setText(rewards.getMessage().toUpperCase());
            // The percentage is truncated toward zero, so 99.9 shows as 99.
            pb_progressCup.setProgress((int)rewards.getPercentage());
            tv_description.setText(rewards.getDescription());

            // Only statuses 0 and 3 show the available-units row; every other status hides it but
            // keeps its space, since INVISIBLE is used rather than GONE.
            if (rewards.getStatus() == 0 || rewards.getStatus() == 3) {
                tv_unitsAvailable.setText(rewards.getCurrentUnitsText().toUpperCase());
                tv_valueUnitsAvailable.setText(String.valueOf(rewards.getCurrentUnits()));
            } else {
                tv_unitsAvailable.setVisibility(View.INVISIBLE);
                tv_valueUnitsAvailable.setVisibility(View.INVISIBLE);
            }
            // Status 0 shows only the exchange button and status 1 only the cancel button; any
            // other status leaves both buttons as the layout set them.
            switch (rewards.getStatus()) {
                case 0:
                    btn_exchangeAward.setVisibility(View.VISIBLE);
                    btn_cancelRewardsAward.setVisibility(View.INVISIBLE);
                    btn_exchangeAward.setText(rewards.getButtonText().toUpperCase());
                    break;
                case 1:
                    btn_exchangeAward.setVisibility(View.INVISIBLE);
                    btn_cancelRewardsAward.setVisibility(View.VISIBLE);
                    btn_cancelRewardsAward.setText(rewards.getButtonText().toUpperCase());
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Method that displays the premium list
     *
     * @param rewardsLevels Lista de los Objetos RewardsLevel
     */
    @Override
    public void showRewardLevels(List<RewardsLevel> rewardsLevels) {

        // The separator and the exclusive-rewards title are only made visible here, never hidden,
        // so an empty list keeps whatever visibility the layout gives them.
        if (rewardsLevels.size() != 0){
            separator.setVisibility(View.VISIBLE);
            tv_titleExclusiveRewards.setVisibility(View.VISIBLE);
        }
        lv_rewardsLevel.setAdapter(new RewardsLevelAdapter(this, rewardsLevels));
        // Runs after the adapter is set, so the list height is measured against the new rows.
        refreshLevels();
    }

    /**
     * Fits the list height to its content and refreshes the scroll view
     */
    @Override
    public void refreshLevels() {
        // Fits the ListView height to its rows, because a ListView inside a ScrollView does not
        // size itself to its content.
        AppUtils.setListViewHeightToContent(lv_rewardsLevel);
        sv_view.smoothScrollBy(0, 0);
    }

    /**
     * Shows the generic loyalty error message
     */
    @Override
    public void showError() {
        try {
            Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Shows the error if there is one, otherwise logs the exchange
     * analytics event; then closes the activity
     *
     * @param errorText    Error text
     * @param errorCodeRes Error code
     */
    @Override
    public void showExchangeError(String errorText, int errorCodeRes) {
        try {
            // A non-zero code shows the backend's message; zero means success, and only success
            // logs the analytics event.
            if (errorCodeRes != 0) {
                Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show();
            } else {
                // Analytics event
                AnalyticsContract.BundleParams analytics = new AnalyticsContract.BundleParams();
                // Without a loaded reward the event is still logged, but with no reward name or
                // points.
                if(rewards != null){
                    analytics.putString("nombre_del_premio", rewards.getTitle() );
                    analytics.putInt("puntos_que_vale", rewards.getPoints());
                }
                ClassApplication.getInstance().logEvent("premios_compra", analytics);
            }
            // The activity closes on both error and success.
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Shows the error if there is one, otherwise logs the return
     * analytics event; then closes the activity
     *
     * @param errorText    Error text
     * @param errorCodeRes Error code
     */
    @Override
    public void showCancelError(String errorText, int errorCodeRes) {
        try {
            if (errorCodeRes != 0) {
                Toast.makeText(this, errorText, Toast.LENGTH_SHORT).show();
            } else {
                // Analytics event
                AnalyticsContract.BundleParams analytics = new AnalyticsContract.BundleParams();
                if(rewards != null){
                    analytics.putString("nombre_del_premio", rewards.getTitle() );
                    analytics.putInt("puntos_que_vale", rewards.getPoints());
                }
                // Same flow as the exchange path, but logs the return event.
                ClassApplication.getInstance().logEvent("premios_devolucion", analytics);
            }
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    /**
     * Shows the persistent loading dialog
     */
    @Override
    public void showProgress() {
        LoadingDialogs.showActivityDialog(this);
    }

    /**
     * Dismisses the loading dialog
     */
    @Override
    public void hideProgress() {
        try {
            // Dismisses through a shared static dialog; a missing dialog or a failed dismiss is
            // only logged.
            LoadingDialogs.dialog.dismiss();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Method to enable the button Function that allows us to enable the buttons of the Rewards objects.
     *
     * @param enabled true: active the button, False: deactivate the button
     */
    @Override
    public void setExchangeEnabled(boolean enabled) {
        btn_exchangeAward.setEnabled(enabled);
    }

    /**
     * Method to enable the button Function that allows us to enable the buttons of the Rewards objects.
     *
     * @param enabled true: active the button, False: deactivate the button
     */
    @Override
    public void setCancelEnabled(boolean enabled) {
        btn_cancelRewardsAward.setEnabled(enabled);
    }

    /**
     * Method that is responsible for executing the click action of any button contained in the activity.
     *
     * @param v View contains the button clicked
     */
    @Override
    public void onClick(View v) {

        // Both buttons pass their own view id on, so the presenter tells exchange from cancel by
        // id.
        switch (v.getId()) {
            case R.id.btn_exchangeAward:
                presenter.onActionSelected(v.getId());
                break;
            case R.id.btn_cancelRewardsAward:
                presenter.onActionSelected(v.getId());
                break;
        }
    }

    /**
     * Closes the activity when the home button is pressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When the back button is pressed, close the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onResume() {
        try {
            // The reward and its levels are reloaded from the intent on every resume, so the
            // screen refreshes each time the user returns to it.
            Rewards rewards = getIntent().getParcelableExtra("ITEM_REWARDS");
            String levels = getIntent().getStringExtra("REWARDS_LEVEL");
            presenter.loadRewardLevels(rewards, levels);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Releasing the presenter is wrapped so a failure there can never stop
            // super.onDestroy() from running.
            presenter.releasePresenter();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }
}
