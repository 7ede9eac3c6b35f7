/*
 * Gym access scanner whose logic lives in an InputOutputPresenter, with this activity as its
 * InputOutputView. onCreate wires the close button and both toggles to the presenter, shows the
 * initial state and passes the room id from the start extra. The presenter asks for the camera
 * through openCamera, and every decoded QR text goes straight to it. Answers come back as
 * showAccessGranted, showAccessDenied or showErrorMessage, all shown in one result dialog whose
 * dismissal is reported to the presenter, which serves as its DismissListener.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CompoundButton;

import com.Zaltalin.TgApp.InputOutputPresenter;
import com.Zaltalin.TgApp.InputOutputPresenterImpl;
import com.Zaltalin.TgApp.InputOutputView;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.InputOutputResultDialog;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.proyecto.mygofit.R;

/**
 * Staff scanner for gym entries and exits of the room chosen in InputOutputGymRoomOptionsFragment
 * (-1 is the general center): the input/output toggles pick the direction, each member QR read
 * goes to the presenter and its answer is shown in an InputOutputResultDialog.
 */
public class InputOutputCapacityGymActivity extends TgBaseActivity implements InputOutputView,
        QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener {

    private static final String EXTRA_ROOM_ID = "ROOM_ID";
    /**
     * Request code for the camera permission, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0;

    private InputOutputPresenter presenter;
    private QRCodeReaderView qrCodeReaderView;
    private CompoundButton inputCheckButton;
    private CompoundButton outputCheckButton;
    private InputOutputResultDialog resultDialog;

    public static void start(Context context, int roomId) {
        Intent intent = new Intent(context, InputOutputCapacityGymActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_output_capacity_gym);
        qrCodeReaderView = (QRCodeReaderView) findViewById(R.id.qrdecoderview);
        inputCheckButton = (CompoundButton) findViewById(R.id.check_button_input);
        outputCheckButton = (CompoundButton) findViewById(R.id.check_button_output);
        findViewById(R.id.iv_closeView).setOnClickListener(this);
        inputCheckButton.setOnClickListener(this);
        outputCheckButton.setOnClickListener(this);

        presenter = new InputOutputPresenterImpl(this);
        presenter.showInitialState();
        // Without the extra the room id is -1.
        presenter.onRoomSelected(getIntent().getIntExtra(EXTRA_ROOM_ID, -1));
    }

    @Override
    public void openCamera() {
        // With the permission already granted the camera starts at once; otherwise the answer
        // arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initCameraView();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty result, as when the request is interrupted, counts as a refusal, and a
            // refusal closes the screen, since it cannot scan without the camera.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCameraView();
            } else {
                closeView();
            }
        }
    }

    private void initCameraView() {
        try {
            // Autofocus runs every 2000 ms.
            qrCodeReaderView.setAutofocusInterval(2000L);
            qrCodeReaderView.setOnQRCodeReadListener(this);
            qrCodeReaderView.setBackCamera();
            qrCodeReaderView.startCamera();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Every decoded frame is passed on; this activity keeps no guard against the same code
        // being read again.
        presenter.onQrScanned(text);
    }

    @Override
    public void onClick(View view) {
        // The close button and both toggles all reach the presenter, which tells them apart by
        // view id.
        presenter.onButtonClicked(view.getId());
    }

    @Override
    public CompoundButton getInputCheckButton() {
        // Both toggles are handed to the presenter so it can read and change the chosen direction.
        return inputCheckButton;
    }

    @Override
    public CompoundButton getOutputCheckButton() {
        return outputCheckButton;
    }

    @Override
    public void setInputChecked(boolean checked) {
        inputCheckButton.setChecked(checked);
    }

    @Override
    public void setOutputChecked(boolean checked) {
        outputCheckButton.setChecked(checked);
    }

    @Override
    public void hideResultDialog() {
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void showLoading() {
        LoadingDialogs.showActivityDialog(this);
    }

    @Override
    public void hideLoading() {
        try {
            // LoadingDialogs.dialog is shared and static; dismissing when none was shown throws,
            // and the exception is only logged.
            LoadingDialogs.dialog.dismiss();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showAccessGranted(String message) {
        showResult(message);
    }

    @Override
    public void showAccessDenied(String message) {
        showResult(message);
    }

    @Override
    public void showErrorMessage(String message) {
        showResult(message);
    }

    private void showResult(String message) {
        // No dialog is shown once the activity is finishing, because a dialog on a closing window
        // cannot be shown safely.
        if (!isFinishing()) {
            // The dialog shows the answer as its title: a platform dialog theme keeps the title bar.
            resultDialog = new InputOutputResultDialog(new ContextThemeWrapper(this, android.R.style.Theme_Material_Light_Dialog), message, presenter);
            // The field keeps only the newest dialog, which is the one hideResultDialog dismisses.
            resultDialog.show();
        }
    }

    @Override
    public void resetView() {
        hideResultDialog();
        // The reset state is input on and output off.
        setInputChecked(true);
        setOutputChecked(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check guards against lifecycle calls reaching here before onCreate found the
        // reader view.
        if (qrCodeReaderView != null) {
            qrCodeReaderView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (qrCodeReaderView != null) {
            qrCodeReaderView.stopCamera();
        }
    }

    @Override
    public void onDestroy() {
        // The result dialog is dismissed before the presenter is destroyed and the activity goes,
        // so its window is not left attached.
        hideResultDialog();
        presenter.destroy();
        super.onDestroy();
    }
}
