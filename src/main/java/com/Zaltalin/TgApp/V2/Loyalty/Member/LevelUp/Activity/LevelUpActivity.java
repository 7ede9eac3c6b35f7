/*
 * Shows a loyalty member's level screen: up to three level entries, each with an icon, title and
 * subtitle, plus a button that leads to a detail screen. onCreate binds the views with
 * ButterKnife, then sets up the toolbar, fonts, button text and click listener, and creates a
 * LevelUpPresenterImpl with this activity as its view. Every onResume asks the presenter to load
 * the levels. The LevelUpView methods implemented here (showProgress, hideProgress, showLevels,
 * showError, openDetail) update the screen. A tap on the detail button asks the presenter for
 * details, and openDetail forwards a Details to LevelUpDetailActivity as an intent extra.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LevelUpPresenter;
import com.Zaltalin.TgApp.LevelUpPresenterImpl;
import com.Zaltalin.TgApp.LevelUpView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Level;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LevelUpActivity extends TgBaseActivity implements View.OnClickListener, LevelUpView {

    /**
     * Annotated fields are null until ButterKnife.bind in onCreate fills them from the layout ids
     * named in their annotations.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    /**
     * The three item groups (icon, title, value) map by position to the first three entries of the
     * list given to showLevels.
     */
    @BindView(R.id.iv_item_1)
    CircleImageView iv_item_1;
    @BindView(R.id.tv_title_item_1)
    TextView tv_title_item_1;
    @BindView(R.id.tv_value_item_1)
    TextView tv_value_item_1;

    @BindView(R.id.iv_item_2)
    CircleImageView iv_item_2;
    @BindView(R.id.tv_title_item_2)
    TextView tv_title_item_2;
    @BindView(R.id.tv_value_item_2)
    TextView tv_value_item_2;

    @BindView(R.id.iv_item_3)
    CircleImageView iv_item_3;
    @BindView(R.id.tv_title_item_3)
    TextView tv_title_item_3;
    @BindView(R.id.tv_value_item_3)
    TextView tv_value_item_3;

    @BindView(R.id.btn_detail)
    Button btn_detail;

    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    /**
     * Wrappers for each item; showLevels only ever sets them VISIBLE, so their starting visibility
     * comes from the layout.
     */
    @BindView(R.id.container_option1)
    LinearLayout container_option1;
    @BindView(R.id.container_option2)
    LinearLayout container_option2;
    @BindView(R.id.container_option3)
    LinearLayout container_option3;

    /**
     * Created in onCreate with this activity as its view, then used by onResume, onClick and
     * onDestroy.
     */
    private LevelUpPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_level_up_loyalti);
        // Binding must come first because setupToolbar, applyFonts, setButtonText and
        // bindListeners all dereference bound views.
        ButterKnife.bind(LevelUpActivity.this, LevelUpActivity.this);
        setupToolbar();
        applyFonts();
        setButtonText();
        bindListeners();

        // Created in onCreate so it already exists when onResume calls loadLevels on it.
        presenter = new LevelUpPresenterImpl(this);

        ClassApplication gaApplication = ClassApplication.getInstance();
        // Logged through the application singleton on each onCreate, so a re-created activity (for
        // example after rotation) logs it again.
        gaApplication.logEvent("subir_de_nivel", null);
    }

    @Override
    public void setupToolbar() {
        //title header
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, mTitle);
        mTitle.setText(getResources().getString(R.string.txt_header_level_up).toUpperCase());
        mTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        // An empty title keeps the action bar from drawing its own text next to the custom one
        // once setSupportActionBar runs.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        //"Atrás"
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null, hence the guard; when present, the back arrow's
        // clicks reach onOptionsItemSelected as android.R.id.home.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, tv_title);
        AppUtils.applyTradeGothic(this, tv_subtitle);

        AppUtils.applyTradeGothic(this, tv_title_item_1);
        AppUtils.applyTradeGothic(this, tv_value_item_1);

        AppUtils.applyTradeGothic(this, tv_title_item_2);
        AppUtils.applyTradeGothic(this, tv_value_item_2);

        AppUtils.applyTradeGothic(this, tv_title_item_3);
        AppUtils.applyTradeGothic(this, tv_value_item_3);

        AppUtils.applyTradeGothic(this, btn_detail);
    }

    @Override
    public void bindListeners() {
        // The activity itself is the listener, and onClick tells the views apart by id.
        btn_detail.setOnClickListener(this);
    }

    @Override
    public void setButtonText() {
        btn_detail.setText(R.string.txt_btn_show_level);
    }

    @Override
    public void openDetail(Details details) {
        try {
            // DETAILS_LEVEL is the key LevelUpDetailActivity.onResume reads with
            // getParcelableExtra, so the two strings must match and Details must be Parcelable.
            Intent intent = new Intent(this, LevelUpDetailActivity.class);
            intent.putExtra("DETAILS_LEVEL", details);
            startActivity(intent);
            // The slide animations apply to the transition just started; any exception from here
            // or startActivity is logged and this screen stays.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void showLevels(List<Level> listLevel) {
        try {
            // Volley's ImageLoader from the application singleton; each get call returns at once
            // and hands the bitmap to its listener later.
            final ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // Item 1
            if (listLevel.size() >= 1) {
                container_option1.setVisibility(View.VISIBLE);
                imageLoader.get(listLevel.get(0).getIcon(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                        try {
                            // ImageLoader may call onResponse first with a null bitmap while the
                            // request is pending and again once loaded, so only a non-null bitmap
                            // is applied.
                            if (response.getBitmap() != null) {
                                iv_item_1.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception ex) {
                            Log.e("tg-android", "Generic exception", ex);
                        }
                    }

                    // A failed icon load leaves the image view showing whatever it had before.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                // A null title or subtitle throws here, and the outer catch then skips the later
                // items, e.g. a bad entry 2 leaves item 3 unfilled.
                tv_title_item_1.setText(listLevel.get(0).getTitle().toUpperCase());
                tv_value_item_1.setText(listLevel.get(0).getSubtitle().toUpperCase());
            }

            // Item 2
            if (listLevel.size() >= 2) {
                container_option2.setVisibility(View.VISIBLE);
                imageLoader.get(listLevel.get(1).getIcon(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                        try {
                            if (response.getBitmap() != null) {
                                iv_item_2.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception ex) {
                            Log.e("tg-android", "Generic exception", ex);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                tv_title_item_2.setText(listLevel.get(1).getTitle().toUpperCase());
                tv_value_item_2.setText(listLevel.get(1).getSubtitle().toUpperCase());
            }

            // Item 3
            if (listLevel.size() >= 3) {
                container_option3.setVisibility(View.VISIBLE);
                imageLoader.get(listLevel.get(2).getIcon(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                        try {
                            if (response.getBitmap() != null) {
                                iv_item_3.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception ex) {
                            Log.e("tg-android", "Generic exception", ex);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                tv_title_item_3.setText(listLevel.get(2).getTitle().toUpperCase());
                tv_value_item_3.setText(listLevel.get(2).getSubtitle().toUpperCase());
            }

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void showProgress() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, so the content does not shift when
        // loading ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // The button only triggers requestDetails; the detail screen is opened later through
        // openDetail, not directly here.
        if (v.getId() == R.id.btn_detail) {
            presenter.requestDetails();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes this screen, matching onBackPressed.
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
        // Levels reload on every resume, including the return from the detail screen; the request
        // is issued before super.onResume.
        presenter.loadLevels();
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
