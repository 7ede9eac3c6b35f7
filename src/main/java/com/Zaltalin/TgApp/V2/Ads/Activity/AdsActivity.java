/*
 * Shows one ad full screen and leaves the routing to an AdsPresenter. onCreate reads the extras
 * and hands them to the presenter. Clicks on the image, the button or the close view reach the
 * presenter only as a view id. The presenter then calls back the AdsView methods to fill in the
 * image and text, show or hide the close view and the button, open a link or leave. Each way out
 * starts the next screen and then finishes this one, so the ad never stays on the back stack.
 */
package com.Zaltalin.TgApp.V2.Ads.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.Zaltalin.TgApp.AdsPresenter;
import com.Zaltalin.TgApp.AdsView;
import com.Zaltalin.TgApp.AdsViewEvents;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity.ContainerTutorialsLoginStaff;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

/**
 * Blocking ad shown after a login or on the user section: the "ADS" extra is the ad, the "TAG"
 * extra the login route to resume once it is closed ("" goes on to the main screen).
 */
public class AdsActivity extends TgBaseActivity implements View.OnClickListener, AdsView {
    private ImageView iv_ads;
    private Button btn_ads;
    private ImageView iv_closeView;


    private AdsViewEvents presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        iv_ads = (ImageView) findViewById(R.id.iv_ads);
        btn_ads = (Button) findViewById(R.id.btn_ads);
        iv_closeView = (ImageView) findViewById(R.id.iv_closeView);
        applyButtonFont();
        setClickListeners();
        // The presenter is created after the listeners are set. No click can reach onClick before
        // onCreate returns, so the presenter is always set by the time one arrives.
        presenter = new AdsPresenter(this);
        Ads ads = (Ads) getIntent().getSerializableExtra("ADS");
        String tag = getIntent().getStringExtra("TAG");
        // Missing extras become an empty Ads, whose strings default to "", and an empty tag, so
        // the presenter never receives null.
        presenter.onAdReceived(ads != null ? ads : new Ads(), tag != null ? tag : "");
    }

    @Override
    public void applyButtonFont() {
        AppUtils.applyTradeGothic(this, btn_ads);
    }

    @Override
    public void setClickListeners() {
        iv_ads.setOnClickListener(this);
        btn_ads.setOnClickListener(this);
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the view id is passed on, so the presenter alone decides what each of the three
        // views does.
        presenter.onClick(view.getId());
    }

    @Override
    public void showAd(Ads ad) {
        loadImage(ad.getImage(), iv_ads);
        btn_ads.setText(ad.getText());
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        try {
            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();
            // The two zero resources mean no placeholder and no error image: while loading or
            // after a failure, the view keeps whatever it already shows.
            imageLoader.get(url, ImageLoader.getImageListener(imageView, 0, 0));
        } catch (Exception e) {
            // A failure is only logged; the ad stays on screen without its image.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * The repository reports here whether the ad may be closed, and so whether the close view shows.
     */
    @Override
    public void setCloseVisible(boolean show) {
        iv_closeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The repository reports here whether the ad's button has a link, and so whether it shows.
     */
    @Override
    public void setButtonVisible(boolean visible) {
        btn_ads.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openUrl(String url) {
        try {
            // With no app able to handle the link, startActivity throws; the error is logged and
            // the ad stays open.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void closeAd() {
        finish();
    }

    @Override
    public void navigateDefault() {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back a MainActivity already in the task and drops
            // the screens above it, instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // The transition is set right after startActivity so that it applies to this switch;
            // finish then takes the ad off the back stack.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void navigateToLogin(String event) {
        openTutorials(ContainerTutorialsLoginUser.class, event);
    }

    @Override
    public void navigateToStaffLogin(String event) {
        openTutorials(ContainerTutorialsLoginStaff.class, event);
    }

    private void openTutorials(Class<?> screen, String event) {
        try {
            Intent intent = new Intent(this, screen);
            // The login route that came in with the ad is handed on under the same "TAG" key.
            intent.putExtra("TAG", event);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // The same slide transition and finish as navigateDefault, so leaving to either login
            // screen looks alike and removes the ad.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Back does not leave a blocking ad; it is closed through its close view.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // The presenter is told before super.onDestroy, while the activity is still whole.
        presenter.onDestroy();
        super.onDestroy();
    }
}
