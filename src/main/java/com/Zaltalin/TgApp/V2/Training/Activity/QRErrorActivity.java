/*
 * Shows why a QR scan failed and offers close and continue buttons. Each resume copies the
 * "QR_ERROR_MESSAGE" extra into the subtitle, and both buttons pass their view id to a
 * DialogPresenter that was given this activity as its callback.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.DialogView2;
import com.Zaltalin.TgApp.DialogPresenter;
import com.Zaltalin.TgApp.ProgressCallback;
import com.proyecto.mygofit.R;

public class QRErrorActivity extends TgBaseActivity implements View.OnClickListener, ProgressCallback {

    /**
     * Bound from activity_qr_error_v2 by ButterKnife.bind; null before that call.
     */
    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.btn_continue)
    Button btn_continue;

    /**
     * Created last in onCreate, after views are bound; detached in onDestroy.
     */
    private DialogView2 presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView because requestWindowFeature is not allowed after content is
        // set.
        setupWindow();

        setContentView(R.layout.activity_qr_error_v2);
        ButterKnife.bind(QRErrorActivity.this, QRErrorActivity.this);

        // These need the bound fields, so they run after ButterKnife.bind.
        applyFonts();
        setClickListeners();

        presenter = new DialogPresenter(this);
    }

    @Override
    public void setupWindow() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void closeScreen() {
        // In this screen closeScreen only finishes itself; QRActivity already finished when it
        // launched this error screen.
        try {
            finish();
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, tv_title);
        AppUtils.applyTradeGothic(this, tv_subtitle);
        AppUtils.applyTradeGothic(this, btn_continue);
    }

    @Override
    public void setClickListeners() {
        iv_closeView.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
    }

    @Override
    public void showSubtitle(String message) {
        tv_subtitle.setText(message);
    }

    @Override
    public void onClick(View v) {
        // The presenter tells close and continue apart by view id.
        presenter.onDialogClick(v.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // The home item finishes this screen directly.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        try {
            // Read on every resume rather than in onCreate; a missing extra gives null, and any
            // exception is logged so the screen still resumes.
            showSubtitle(getIntent().getStringExtra("QR_ERROR_MESSAGE"));
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter created in onCreate; runs before super.onDestroy.
        presenter.onDetach();
        super.onDestroy();
    }
}
