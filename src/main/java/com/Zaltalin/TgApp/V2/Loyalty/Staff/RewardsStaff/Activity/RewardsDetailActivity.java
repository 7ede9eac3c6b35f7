/*
 * Shows one loyalty reward's details and lets the user exchange or cancel it. onCreate inflates
 * the layout, binds the view fields, styles the toolbar and fonts, wires both buttons to this
 * activity and creates a RewardsPresenter with this activity as its view. On each onResume the
 * reward parcelled in the intent under ITEM_REWARDS is passed to the presenter. The
 * RewardsDetailView2 methods here are what a presenter holding this view can call to fill the
 * screen, show progress and report results. Button clicks go back to the presenter by view id, and
 * exchange or cancel results close the screen.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Activity;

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

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.Premios.PogressBarCopaPremios;
import com.Zaltalin.TgApp.RewardsDetailView2;
import com.Zaltalin.TgApp.RewardsItemView;
import com.Zaltalin.TgApp.RewardsPresenter;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;
import com.proyecto.mygofit.R;

/**
 * Class Activity Screen Rewards Details
 */
public class RewardsDetailActivity extends TgBaseActivity implements View.OnClickListener, RewardsDetailView2 {

    /**
     * Declared as RewardsItemView but set to a RewardsPresenter in onCreate, so it is null until
     * onCreate has run; onResume and onClick rely on that order.
     */
    private RewardsItemView presenter;

    /**
     * Filled by ButterKnife.bind in onCreate and cleared by the binding's unbind; the fields are
     * package-private so the binding class in this package can assign them directly.
     */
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

    @BindView(R.id.tv_titleExclusiveRewards)
    TextView tv_titleExclusiveRewards;

    @BindView(R.id.lv_rewardsLevel)
    ListView lv_rewardsLevel;

    @BindView(R.id.separator)
    LinearLayout separator;


    /***********************************
     * Métodos ciclo de vida Activity
     ***********************************/
    /**
     * Método que contiene la inicialización de la clase
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_rewards_detail_loyalti);
        ButterKnife.bind(this,this);
        // setupToolbar and applyFonts set up the toolbar and fonts;
        // they depend on the bound views and must follow bind.
        setupToolbar();
        applyFonts();
        setListeners();
        // The presenter is created last, after views are bound and listeners set; it receives the
        // reward only later, in onResume.
        presenter = new RewardsPresenter(this);
    }


    /*************************************************************************
     * Implementación de los métodos de la interfaz RewardsDetailView
     *************************************************************************/
    @Override
    public void setupToolbar() {
        TextView tvTitle;
        // The visible title is a TextView inside the toolbar layout, not the toolbar's built-in
        // title.
        tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvTitle);
        tvTitle.setText(getResources().getString(R.string.txt_rewards).toUpperCase());
        tvTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Clears the built-in title so only the custom TextView's text shows once the toolbar
        // becomes the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set only when an action bar
        // exists.
        if (ab != null) {
            // This up arrow is what onOptionsItemSelected handles as android.R.id.home.
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts() {
        // tv_pointsNeeded gets the font here although showPoints never sets its text.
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
    }

    @Override
    public void setListeners() {
        // Both buttons share this activity as listener; onClick separates them by id.
        btn_exchangeAward.setOnClickListener(this);
        btn_cancelRewardsAward.setOnClickListener(this);
    }

    @Override
    public void showPoints(int points, Rewards rewards) {
        // Any exception inside, such as a NullPointerException when a reward string is null and
        // toUpperCase is called on it, is logged and stops the remaining updates, so views set
        // before the failure keep their new text and later ones keep their old state.
        try {
            // The header shows the points passed in, while tv_points shows the reward's own cost:
            // with 120 passed in and a reward costing 80, they read 120 and 80, each followed by
            // the points label.
            tv_titleHeaderPointer.setText(String.valueOf(points) + " " + getResources().getString(R.string.points));
            tv_titleRewards.setText(rewards.getTitle().toUpperCase());
            tv_points.setText(String.valueOf(rewards.getPoints()) + " " + getResources().getString(R.string.points));
            tv_enoughPoints.setText(rewards.getMessage().toUpperCase());

            // Barra de progreso
            pb_progressCup.setProgress((int) rewards.getPercentage());

            //Condicion para mostrar los txt de disponibles
            if (rewards.getStatus() == 0 || rewards.getStatus() == 3) {
                // Statuses 0 and 3 show the available-units label and its count.
                tv_unitsAvailable.setText(rewards.getCurrentUnitsText().toUpperCase());
                tv_valueUnitsAvailable.setText(String.valueOf(rewards.getCurrentUnits()));
            } else {
                // Any other status hides both units views.
                tv_unitsAvailable.setVisibility(View.INVISIBLE);
                tv_valueUnitsAvailable.setVisibility(View.INVISIBLE);
            }

            // Botones
            switch (rewards.getStatus()) {
                // Status 0 shows only the exchange button, labelled with the reward's button text.
                case 0:
                    btn_exchangeAward.setVisibility(View.VISIBLE);
                    btn_cancelRewardsAward.setVisibility(View.INVISIBLE);
                    btn_exchangeAward.setText(rewards.getButtonText().toUpperCase());
                    break;

                // Status 1 shows only the cancel button with that text; any other status, 3
                // included, leaves both buttons at whatever visibility they already had.
                case 1:
                    btn_exchangeAward.setVisibility(View.INVISIBLE);
                    btn_cancelRewardsAward.setVisibility(View.VISIBLE);
                    btn_cancelRewardsAward.setText(rewards.getButtonText().toUpperCase());
                    break;
            }

            //Seccion premios exclusivos invisible
            separator.setVisibility(View.INVISIBLE);
            // The separator and exclusive-rewards title are hidden for every status that reaches
            // this point without an exception.
            tv_titleExclusiveRewards.setVisibility(View.INVISIBLE);
        } catch(Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void refreshLevels() {
        // Grows the rewards list to its full content height inside sv_view, then asks sv_view for
        // a smooth scroll of zero in both directions.
        AppUtils.setListViewHeightToContent(lv_rewardsLevel);
        sv_view.smoothScrollBy(0, 0);
    }

    @Override
    public void showError() {
        try {
            // The same generic loyalty error string is shown whatever failed, since this method
            // takes no detail.
            Toast.makeText(RewardsDetailActivity.this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showExchangeResult(String message, int messageCode) {
        try {
            // A code of 0 means success, so the screen closes without a toast; any other code shows
            // the backend's message.
            if (messageCode != 0)
                Toast.makeText(RewardsDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            // finish runs for every code, so after a failed exchange the toast appears over the
            // previous screen.
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showCancelResult(String message, int messageCode) {
        try {
            // Same rule as the exchange result: code 0 closes silently, any other code shows the
            // message first.
            if (messageCode != 0) {
                Toast.makeText(RewardsDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
            // The screen closes for every code, so a failed cancel also returns to the previous
            // screen.
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showProgress() {
        // Pairs with hideProgress, which dismisses the static LoadingDialogs.dialog.
        LoadingDialogs.showActivityDialog(this);
    }

    @Override
    public void hideProgress() {
        try {
            // If the static dialog is null, the resulting NullPointerException is logged instead
            // of crashing the screen.
            LoadingDialogs.dialog.dismiss();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    /*************************************************************************
     * Implementación del método de la interface OnClickListener
     *************************************************************************/
    @Override
    public void onClick(View view) {
        // Both ids go to the same presenter method, which receives the id to tell the buttons
        // apart; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.btn_exchangeAward:
                presenter.onButtonClick(view.getId());
                break;

            case R.id.btn_cancelRewardsAward:

                presenter.onButtonClick(view.getId());
                break;
        }
    }


    /*************************************************************************
     * Habilitación de los botones de la interfaz RewardsDetailView
     *************************************************************************/
    @Override
    public void setExchangeEnabled(boolean enabled) {
        // Only the enabled state changes here; visibility is decided in showPoints.
        btn_exchangeAward.setEnabled(enabled);
    }

    @Override
    public void setCancelEnabled(boolean enabled) {
        // Like setExchangeEnabled, this leaves the cancel button's visibility to showPoints.
        btn_cancelRewardsAward.setEnabled(enabled);
    }

    /*************************************************************************
     * Implementación métodos ciclo de vida Activity
     *************************************************************************/
    /**
     * Método que cierra la pantalla al pulsar el botón de inicio de la toolbar
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setupToolbar; returning true marks the
        // click as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Método que contiene la acción del boton regresar
     */
    @Override
    public void onBackPressed() {
        try {
            // Back only finishes the activity, without calling super.onBackPressed.
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Pasa al presenter la recompensa recibida en el intent
     */
    @Override
    public void onResume() {
        // Read again on every resume, so the presenter gets the reward each time the screen
        // returns to the foreground, not only once; a missing extra gives null.
        Rewards rewards = getIntent().getParcelableExtra("ITEM_REWARDS");
        presenter.onRewardSelected(rewards);
        // super.onResume runs after the presenter has been handed the reward.
        super.onResume();
    }

    /**
     * Detiene la activity
     */
    @Override
    public void onStop() {
        // Adds nothing beyond the superclass behaviour.
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception from the presenter is swallowed without logging so super.onDestroy
            // always runs.
            presenter.onDestroy();
         } catch (Exception e) {
        }
        super.onDestroy();
    }
}
