/*
 * Shows the member's current level and, when all its data is present, the next level and the days
 * left to reach it. onCreate binds the views and creates a LevelUpDetailPresenterImpl with this
 * activity as its view. On each onResume the Details that LevelUpActivity put under DETAILS_LEVEL
 * goes to presenter.loadDetails. The view methods showDetails, showHeaderPoints and showTimeLeft
 * fill the screen. showDetails draws the current level, which also asks the presenter for points,
 * then shows either the next-level block or the max-level message.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LevelUpDetailPresenter;
import com.Zaltalin.TgApp.LevelUpDetailPresenterImpl;
import com.Zaltalin.TgApp.LevelUpDetailView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

public class LevelUpDetailActivity extends TgBaseActivity implements LevelUpDetailView {

    /**
     * Annotated fields are null until ButterKnife.bind in onCreate fills them.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_titleHeaderPointer)
    TextView tv_titleHeaderPointer;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_valueCategoryPoints)
    TextView tv_valueCategoryPoints;

    @BindView(R.id.tv_titleNextLevel)
    TextView tv_titleNextLevel;
    @BindView(R.id.tv_valueNextLevel)
    TextView tv_valueNextLevel;

    @BindView(R.id.tv_titleTimeLeft)
    TextView tv_titleTimeLeft;
    @BindView(R.id.tv_valueTimeLeft)
    TextView tv_valueTimeLeft;

    @BindView(R.id.iv_user_level_up)
    ImageView iv_user_level_up;

    /**
     * A plain View because only its visibility is changed; showDetails toggles it against
     * tv_maxLevelMsg once it reaches its branch.
     */
    @BindView(R.id.container_next_level)
    View container_next_level;

    @BindView(R.id.tv_maxLevelMsg)
    TextView tv_maxLevelMsg;

    /**
     * Used by onResume, showCategory, showNextLevel and onDestroy.
     */
    private LevelUpDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_level_up_detail_loyalti);
        // Must come before setupToolbar and applyFonts, which read the bound views.
        ButterKnife.bind(LevelUpDetailActivity.this, LevelUpDetailActivity.this);
        setupToolbar();
        applyFonts();

        // Created here so it exists before onResume first calls loadDetails.
        presenter = new LevelUpDetailPresenterImpl(this);

        ClassApplication gaApplication = ClassApplication.getInstance();
        gaApplication.logEvent("premios_ver_nivel", null);
    }

    @Override
    public void setupToolbar() {
        //title header
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, mTitle);
        mTitle.setText(getResources().getString(R.string.txt_header_level_up).toUpperCase());
        mTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        //"Atrás"
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, tv_titleHeaderPointer);
        AppUtils.applyTradeGothic(this, tv_title);
        AppUtils.applyTradeGothic(this, tv_valueCategoryPoints);

        AppUtils.applyTradeGothic(this, tv_titleNextLevel);
        AppUtils.applyTradeGothic(this, tv_valueNextLevel);

        AppUtils.applyTradeGothic(this, tv_titleTimeLeft);
        AppUtils.applyTradeGothic(this, tv_valueTimeLeft);

        AppUtils.applyTradeGothic(this, tv_maxLevelMsg);
    }

    @Override
    public void showDetails(Details details) {
        try {
            // Runs first. If it throws (a null level name or an unparseable color), the catch also
            // skips the next-level branch, and neither block's visibility changes.
            showCategory(details);
            //"Siguiente nivel"
            if(hasCompleteLevelInfo(details)) {
                showNextLevelLayout();
                showNextLevel(details);
            } else {
                showMaxLevelLayout();
            }
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. All three fields are required because
     * showNextLevel uses each one.
     */
    private boolean hasCompleteLevelInfo(Details details) {
        return !TextUtils.isEmpty(details.getNextLevelDate())
                && !TextUtils.isEmpty(details.getNextLevelName())
                && !TextUtils.isEmpty(details.getNextLevelColor());
    }

    private void showNextLevelLayout() {
        // INVISIBLE, unlike GONE, keeps the hidden view's space in the layout.
        tv_maxLevelMsg.setVisibility(View.INVISIBLE);
        container_next_level.setVisibility(View.VISIBLE);
    }

    private void showMaxLevelLayout() {
        container_next_level.setVisibility(View.INVISIBLE);
        tv_maxLevelMsg.setVisibility(View.VISIBLE);
    }

    private void showNextLevel(Details details) {
        tv_valueNextLevel.setText(details.getNextLevelName().toUpperCase());
        // The presenter works from the raw date string; tv_valueTimeLeft is filled in
        // showTimeLeft, not here.
        presenter.calculateTimeLeft(details.getNextLevelDate());
        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a known color name and throws
        // IllegalArgumentException otherwise. By then the name is set and the time is already
        // requested; showDetails logs the throw.
        tv_valueNextLevel.setTextColor(Color.parseColor(details.getNextLevelColor()));
    }

    private void showCategory(Details details) {
        ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
        imageLoader.get(details.getIcon(), new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                try {
                    // A null bitmap is skipped because Volley may report a pending request without
                    // one before delivering the image.
                    if (response.getBitmap() != null) {
                        iv_user_level_up.setImageBitmap(response.getBitmap());
                    }
                } catch (Exception ex) {
                    Log.e("tg-android", "Generic exception", ex);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        tv_valueCategoryPoints.setText(details.getCurrentLevelName().toUpperCase());
        tv_valueCategoryPoints.setTextColor(Color.parseColor(details.getCurrentLevelColor()));
        // Points are requested on every showDetails call; the header text arrives in
        // showHeaderPoints.
        presenter.loadPoints();
    }
    @Override
    public void showHeaderPoints(String headerPoints) {
        tv_titleHeaderPointer.setText(headerPoints.toUpperCase());
    }

    @Override
    public void showTimeLeft(String daysLeft) {
        // Example: "12" becomes "12 " followed by the upper-cased day word from resources.
        tv_valueTimeLeft.setText(daysLeft + " " + getResources().getString(R.string.txt_day).toUpperCase());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onResume() {
        Intent intent = getIntent();
        // getParcelableExtra returns null when the extra is absent, and that null goes to
        // loadDetails unchanged.
        Details details = (Details) intent.getParcelableExtra("DETAILS_LEVEL");
        // Runs on every resume, so the same intent's details are redrawn each time the screen
        // comes back.
        presenter.loadDetails(details);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Exceptions from the presenter's teardown are discarded so super.onDestroy still
            // runs.
            presenter.onDestroy();
        } catch (Exception ex) {
        }
        super.onDestroy();
    }
}
