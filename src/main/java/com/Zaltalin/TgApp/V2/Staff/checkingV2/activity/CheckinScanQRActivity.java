/*
 * Reads one member QR code with the back camera, sends it once to a QrCodeValidator for the lesson
 * given by the caller, and closes with the outcome. The camera follows the activity's lifecycle:
 * started in onResume, stopped in onPause and onDestroy. Reading stops after the first non-empty
 * code, and the validator's callback decides the result: RESULT_OK on success, RESULT_CANCELED
 * with a toast on any error.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.QrCodeCallback;
import com.Zaltalin.TgApp.QrCodeValidator;
import com.Zaltalin.TgApp.QrCodeValidatorImpl;
import com.Zaltalin.TgApp.SessionPreferences2;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.proyecto.mygofit.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Staff check-in by QR: reads a member's QR code and has the centre validate it, which checks the
 * member in. The check-in screen reloads the lesson's bookings when a code was sent.
 */
public class CheckinScanQRActivity extends TgBaseActivity implements QRCodeReaderView.OnQRCodeReadListener, QrCodeCallback {
    public static final String EXTRA_SCHEDULE_ID = "SCHEDULE_ID";

    /**
     * Set once a code has been sent for validation.
     */
    public static boolean scanInProgress = false;

    private QRCodeReaderView qrCodeReaderView;
    private QrCodeValidator validator;

    public static void start(Activity activity, int requestCode, int scheduleId) {
        Intent intent = new Intent(activity, CheckinScanQRActivity.class);
        intent.putExtra(EXTRA_SCHEDULE_ID, scheduleId);
        // Started for a result, so the caller learns through RESULT_OK or RESULT_CANCELED whether
        // a code was validated.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanInProgress = false;
        setContentView(R.layout.qr_content_decoder_v2);
        TextView title = (TextView) findViewById(R.id.tv_title_qr);
        AppUtils.applyTradeGothic(this, title);
        title.setText(R.string.txt_checkin_option);
        findViewById(R.id.iv_closeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        validator = new QrCodeValidatorImpl();
        qrCodeReaderView = (QRCodeReaderView) findViewById(R.id.qrdecoderview);
        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.setBackCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        qrCodeReaderView.startCamera();
    }

    @Override
    protected void onPause() {
        qrCodeReaderView.stopCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending validation requests are cancelled, so no callback reaches this activity after it
        // has gone.
        validator.cancelRequests();
        qrCodeReaderView.stopCamera();
        super.onDestroy();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Only the first code read is sent.
        if (!scanInProgress && !TextUtils.isEmpty(text)) {
            scanInProgress = true;
            // Decoding is switched off as well as flagged, so the camera stops producing codes
            // while the request runs.
            qrCodeReaderView.setQRDecodingEnabled(false);
            SharedPreferences prefs = getSharedPreferences(SessionPreferences2.PREFS_NAME, Context.MODE_PRIVATE);
            // The validator takes a JSON object: a member's plain code is sent as his token, with
            // the lesson the check-in screen passed.
            try {
                // For example the plain text ABC123 becomes {"token":"ABC123"}, and text starting
                // with "{" is parsed as it is; after the next line, a schedule of 42 gives
                // {"token":"ABC123","idSchedule":42}.
                JSONObject code = text.trim().startsWith("{") ? new JSONObject(text) : new JSONObject().put("token", text);
                // A missing schedule extra is sent as -1, and a missing centre id in the session
                // preferences as -1 too.
                code.put("idSchedule", getIntent().getIntExtra(EXTRA_SCHEDULE_ID, -1));
                validator.validateQrCode(this, code.toString(), prefs.getInt("ID_CENTRO", -1));
            } catch (JSONException e) {
                // Text that starts with "{" but is not valid JSON ends like a failed validation: a
                // toast and a cancelled result.
                onError(e.getMessage(), e.getMessage());
            }
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The response body is not read; the caller only learns that the check-in went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String errorMessage, String technicalMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
