/*
 * Scans a QR code with the back camera and passes the decoded text to a NoticePresenter, drawing
 * the detected points over the preview. onCreate sets up the window, inflates and binds the
 * layout, then creates the presenter and asks it to start the camera. startCamera configures the
 * reader view and registers this activity as its read listener. Reads that arrive in onQRCodeRead
 * are gated by scanCount, so one code is submitted until resetScanCount sets it back to zero.
 * Progress, messages, closing and the points flag are NoticeScreen callbacks for the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.NoticePresenter;
import com.Zaltalin.TgApp.NoticeScreen;
import com.Zaltalin.TgApp.NoticeView;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.Zaltalin.TgApp.V2.Training.Data.PointsOverlayView;
import com.Zaltalin.TgApp.ViewStyler;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.proyecto.mygofit.R;

public class ScanQRRecommendAppActivity extends  TgBaseActivity implements View.OnClickListener,
                                                                            NoticeScreen,
                                                                            QRCodeReaderView.OnQRCodeReadListener  {

    @BindView(R.id.view)                    View                                view;
    @BindView(R.id.iv_closeView)            ImageView                           iv_closeView;
    @BindView(R.id.tv_title_qr)             TextView                            tv_title_qr;
    @BindView(R.id.qrdecoderview)           QRCodeReaderView                    qrdecoderview;
    @BindView(R.id.points_overlay_view)     PointsOverlayView                   points_overlay_view;


    /**
     * Created in onCreate after the views are bound and detached in onDestroy; clicks and scanned
     * text go through it.
     */
    private NoticeView  presenter;
    /**
     * Counts reads since the last reset. Three frames decoding the same code give 1, 2 and 3, and
     * only the first, at 1, is submitted.
     */
    private int         scanCount   = 0;

    public ScanQRRecommendAppActivity()
    {

    }

    /**
     * Starts the screen from any Context. A failure in startActivity is logged and not rethrown,
     * so the caller cannot tell whether the screen opened.
     */
    public static void start(Context context)
    {
        try
        {
            Intent intent = new Intent(context, ScanQRRecommendAppActivity.class);
            context.startActivity(intent);
        }catch (Exception ex)
        {
            Log.e("tg-android","Generic exception",ex);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects requestWindowFeature once
        // content has been added.
        setupWindow();
        setContentView(R.layout.qr_content_decoder_v2_recommend_app);
        // Binding comes before applyStyle and setupListeners, which use the bound view and
        // iv_closeView.
        ButterKnife.bind(this,this);
        applyStyle();
        setupListeners();
        // The presenter is created after binding because startCamera works on qrdecoderview.
        presenter = new NoticePresenter(this);
        presenter.startCamera();
    }


    @Override
    public void setupWindow()
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void applyStyle()
    {
        ActivityUtils.styleActivity(this);
        ViewStyler.styleView(view);
    }

    @Override
    public void setupListeners()
    {
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void onQRCodeRead(String qr_content, PointF[] points)
    {
        // The counter keeps growing while the camera decodes. The equality test, not a reset, is
        // what drops repeat reads.
        scanCount++;
        if(scanCount ==1) // Only the first read is handled until the count is reset.
        {
            // The overlay shows the points of the accepted read only.
            points_overlay_view.setPoints(points);
            presenter.submitQrCode(qr_content);
        }
    }

    @Override
    public void closeScreen()
    {
        try
        {
            finish();
        }catch (Exception ex)
        {

            Log.e("tg-android","Generic exception",ex);
        }
    }

    @Override
    public void startCamera()
    {
        // Autofocus runs every 2000 ms.
        qrdecoderview.setAutofocusInterval(2000L);
        qrdecoderview.setOnQRCodeReadListener(this);
        qrdecoderview.setBackCamera();
        qrdecoderview.startCamera();
    }

    @Override
    public void resetScanCount()
    {
        scanCount = 0;
    }

    @Override
    public void refreshPoints()
    {
        // Only raises the shared UpdateView points flag; nothing on this screen is redrawn.
        UpdateView.setUpdateViewPoints(true);
    }

    @Override
    public void showProgress()
    {
        LoadingDialogs.showActivityDialog(this);
    }

    /**
     * LoadingDialogs.dialog is a static shared by every screen, so it is checked for null and
     * for being shown before it is dismissed.
     */
    @Override
    public void hideProgress()
    {
        try
        {
            if (LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing())
            {
                LoadingDialogs.dialog.dismiss();
            }
        } catch (Exception e)
        {
            Log.e("tg-android","Generic exception",e);
        }

    }

    @Override
    public void showMessage(String message)
    {
        // An empty message is skipped; a null one would throw NullPointerException from equals.
        if(!message.equals(""))
        {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v)
    {
        // The presenter decides what a click does by view id; setupListeners registers this
        // listener on iv_closeView alone.
        presenter.onClick(v.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home action closes the screen directly, without going through the presenter.
        if (item.getItemId() == android.R.id.home)
        {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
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
    public void onDestroy()
    {
        // Dismisses any open loading dialog and clears the counter, then detaches the presenter
        // before the base class tears the activity down.
        hideProgress();
        scanCount = 0;
        presenter.detachView();
        super.onDestroy();
    }


}
