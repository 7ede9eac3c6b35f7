/*
 * Runs a portrait QR scanner screen. On creation it checks camera permission and asks for it if
 * needed; only once permission is granted does it inflate the decoder layout into main_layout and
 * start the back camera. The first decoded code is marked on the overlay and its text goes to the
 * search presenter, which is built with this activity and reaches it through the loading, error
 * and close callbacks. showError hands the message to QRErrorActivity and finishes this screen,
 * while lifecycle methods stop and restart the camera and dismiss the shared loading dialog.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Data.PointsOverlayView;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.SearchView2;
import com.Zaltalin.TgApp.SearchPresenter;
import com.Zaltalin.TgApp.TutorialCallback;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.proyecto.mygofit.R;

public class QRActivity extends TgBaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener, TutorialCallback, QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Request code sent with every camera permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0;
    /**
     * Built in onCreate with this activity; it searches decoded text, handles close-icon clicks
     * and is released in onDestroy.
     */
    private SearchView2 presenter;

    /**
     * Anchor for every Snackbar here and the parent the decoder layout is inflated into; set by
     * ButterKnife.bind in onCreate.
     */
    @BindView(R.id.main_layout)
    ViewGroup main_layout;
    /**
     * These four views stay null until initCameraView succeeds, which only happens once camera
     * permission is granted; the lifecycle methods null-check the reader for that reason.
     */
    private QRCodeReaderView qrCodeReaderView;
    private PointsOverlayView pointsOverlayView;
    private ImageView closeImage;
    private TextView qrTitle;
    /**
     * Number of decode callbacks since creation; only the first one is acted on.
     */
    private int readCount = 0;

    /**
     * Opens the QR reader from another screen (the main menu's QR button).
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, QRActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        // setupWindow calls requestWindowFeature, which must run before setContentView or Android
        // throws.
        setContentView(R.layout.activity_qr_v2);
        // Binding must follow setContentView so main_layout exists before openQrScreen uses it as
        // a Snackbar anchor or inflation parent.
        ButterKnife.bind(QRActivity.this, QRActivity.this);


        presenter = new SearchPresenter(this);

        openQrScreen();
    }

    @Override
    public void setupWindow() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void openQrScreen() {
        // With permission already granted the camera starts at once; otherwise startup waits for
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initCameraView();
        } else {
            requestCameraPermission();
        }
    }

    @Override
    public void closeActivity() {
        try {
            finish();
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showError(String error) {
        try {
            Intent intent = new Intent(this, QRErrorActivity.class);
            intent.putExtra("QR_ERROR_MESSAGE", error);
            startActivity(intent);
            // Applied right after startActivity so the transition uses these animations; this
            // screen then finishes and is no longer in the back stack.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            closeActivity();
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION: {
                // Exactly one result is expected since only CAMERA is requested; an empty array,
                // as when the request is cancelled, counts as denial and closes the screen.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Snackbar.make(main_layout, getString(R.string.txt_qr_permission_granted), Snackbar.LENGTH_SHORT).show();
                    initCameraView();
                } else {
                    Snackbar.make(main_layout, getString(R.string.txt_qr_permission_denied), Snackbar.LENGTH_SHORT).show();
                    closeActivity();
                }
            }
            break;
        }
    }

    private void requestCameraPermission() {
        // True when the user has denied before: the request then waits for the OK action on an
        // indefinite Snackbar; otherwise it is made at once with a short notice.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
            Snackbar.make(main_layout, getString(R.string.txt_camera_permission_type_1), Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(QRActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            }).show();
        } else {
            Snackbar.make(main_layout, getString(R.string.txt_camera_permission_type_2), Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private void initCameraView() {
        try {
            LayoutInflater layoutInflater = getLayoutInflater();
            // attachToRoot is true, so inflate returns main_layout itself and the lookups below
            // search the whole activity layout.
            View view = layoutInflater.inflate(R.layout.qr_content_decoder_v2, main_layout, true);
            qrCodeReaderView = (QRCodeReaderView) view.findViewById(R.id.qrdecoderview);
            pointsOverlayView = (PointsOverlayView) view.findViewById(R.id.points_overlay_view);
            closeImage = (ImageView) view.findViewById(R.id.iv_closeView);
            qrTitle = (TextView) view.findViewById(R.id.tv_title_qr);

            AppUtils.applyTradeGothic(this, qrTitle);

            closeImage.setOnClickListener(this);

            qrCodeReaderView.setAutofocusInterval(2000L);
            qrCodeReaderView.setOnQRCodeReadListener(this);
            qrCodeReaderView.setBackCamera();
            qrCodeReaderView.startCamera();
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Every decoded frame calls this; three reads give counts 1, 2, 3, and only the first
        // marks points and starts a search, so one scan triggers one search.
        readCount++;
        if (readCount == 1) {
            pointsOverlayView.setPoints(points);
            presenter.searchText(text);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close icon registers this listener, so the id passed is iv_closeView's.
        presenter.onSearchClick(view.getId());
    }

    @Override
    public void showLoading() {
        LoadingDialogs.showActivityDialog(this);
    }

    @Override
    public void hideLoading() {
        try {
            // Uses the shared static dialog; if it is null or cannot be dismissed, the exception
            // is caught and logged.
            LoadingDialogs.dialog.dismiss();
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the camera that onPause stopped; skipped while permission is pending and the
        // reader does not exist yet.
        if (qrCodeReaderView != null) {
            qrCodeReaderView.startCamera();
        }
    }

    @Override
    public void onPause() {
        try {
            if (LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing()) {
                hideLoading();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        super.onPause();
        if (qrCodeReaderView != null) {
            qrCodeReaderView.stopCamera();
        }
    }

    @Override
    public void onStop() {
        try {
            if (LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing()) {
                hideLoading();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            if (LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing()) {
                hideLoading();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // Resets the counter so a scan can be searched again; the presenter is released while the
        // activity is torn down.
        readCount = 0;
        presenter.release();
        super.onDestroy();
    }
}
