/*
 * Turns the back camera into a QR scanner and sends every decoded text to QrPresenter. The
 * presenter then drives the screen through the AttendClubQRView methods: it turns decoding on and
 * off, shows or hides the progress bar, and fills the result panel with an icon and a title, a
 * message and a button label. The camera runs only between onResume and onPause. Pressing the
 * panel's button hides the panel and resets the presenter so scanning can start again. The
 * presenter is released when the activity is destroyed.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.AttendClubQRView;
import com.Zaltalin.TgApp.QrPresenter;
import com.Zaltalin.TgApp.QrPresenterContract;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.proyecto.mygofit.R;

/**
 * The member scans the club's QR with the back camera to register his visit; the answer shows in a
 * panel whose button goes back to scanning.
 */
public class AttendClubQRActivity extends TgBaseActivity implements AttendClubQRView, View.OnClickListener,
        QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Request code passed with the camera permission request, used to tell this request apart when
     * its answer comes back.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private QRCodeReaderView qrdecoderview;
    private ProgressBar pb_sync;
    private View container_result;
    private ImageView iv_result;
    private TextView tv_title;
    private TextView tv_subtitle;
    private Button btn_continue;

    /**
     * The presenter is created only after every view is bound, because restoreState can call back
     * into the view methods at once.
     */
    private QrPresenterContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_attend_club_qr_loyalti);
        qrdecoderview = findViewById(R.id.qrdecoderview);
        pb_sync = findViewById(R.id.pb_sync);
        container_result = findViewById(R.id.container_result);
        iv_result = findViewById(R.id.iv_result);
        tv_title = findViewById(R.id.tv_title);
        tv_subtitle = findViewById(R.id.tv_subtitle);
        btn_continue = findViewById(R.id.btn_continue);
        AppUtils.applyTradeGothic(this, tv_title);
        AppUtils.applyTradeGothic(this, tv_subtitle);
        btn_continue.setOnClickListener(this);

        // Refocuses the camera every 2000 ms, so a code held at a new distance sharpens within two
        // seconds.
        qrdecoderview.setAutofocusInterval(2000L);
        qrdecoderview.setOnQRCodeReadListener(this);
        qrdecoderview.setBackCamera();
        // Permission is requested only when it is missing. Until the user grants it, starting the
        // camera in onResume can fail, and that failure is logged there.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }

        presenter = new QrPresenter(this);
        // Lets the presenter show again a result from before, for example after a rotation,
        // through restoreResultView and the icon and message methods.
        presenter.restoreState();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // The decoder can report the same code on several frames in a row. Decoding stops only
        // when the presenter calls pauseScanner, so the presenter must handle repeated texts.
        presenter.search(text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_continue) {
            // The panel is hidden before reset, so the presenter's reset works against an empty
            // screen.
            hideResultView();
            presenter.reset();
        }
    }

    @Override
    public void pauseScanner() {
        // Stops decoding only. The camera preview keeps running, so resumeScanner restarts
        // scanning without reopening the camera.
        qrdecoderview.setQRDecodingEnabled(false);
    }

    @Override
    public void resumeScanner() {
        qrdecoderview.setQRDecodingEnabled(true);
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the progress bar's space in the layout, so the views around it do not
        // move when loading ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showResultView() {
        container_result.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResultView() {
        container_result.setVisibility(View.GONE);
    }

    @Override
    public void restoreResultView() {
        // Only makes the panel visible again. The icon and the texts are set by their own calls,
        // which the presenter has to repeat.
        showResultView();
    }

    @Override
    public void showSuccessIcon() {
        iv_result.setImageResource(R.drawable.ic_check_on);
    }

    @Override
    public void showErrorIcon() {
        iv_result.setImageResource(R.drawable.ic_check_off);
    }

    @Override
    public void showMessage(String title, String message, String button) {
        tv_title.setText(title);
        tv_subtitle.setText(message);
        // The button text comes from the presenter as well, so the same panel can read as either
        // continue or retry.
        btn_continue.setText(button);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Started here and stopped in onPause, so the camera is held only while the screen is
            // in the foreground. A failure such as missing permission is logged instead of closing
            // the screen.
            qrdecoderview.startCamera();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            qrdecoderview.stopCamera();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy so the presenter stops calling into views that are about
        // to be torn down.
        presenter.release();
        super.onDestroy();
    }
}
