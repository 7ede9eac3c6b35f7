/*
 * Offers user, staff and anybody options for a survey, with the texts supplied through a
 * StaffPointsPresenter. onCreate binds and styles the views, wires only the close icon and asks
 * the presenter to load survey points. The show methods and setClickListeners are callbacks for
 * the presenter to fill in the texts and enable the three buttons. Every click goes to
 * presenter.onClick by view id. A QR scan request first checks or requests the camera permission.
 * A grant, immediate or later in onRequestPermissionsResult, is reported with
 * onCameraPermissionGranted, and openScanScreen and showStaffAndPoints move on to the next
 * screens.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.StaffPointsPresenter;
import com.Zaltalin.TgApp.StaffSelectionView;
import com.Zaltalin.TgApp.StaffSurveyView;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;
import com.Zaltalin.TgApp.ViewStyler;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class SelectionTypeOfSurveyDownloadAppActivity       extends TgBaseActivity implements  ActivityCompat.OnRequestPermissionsResultCallback,
                                                                                                       View.OnClickListener,
                                                                                                       StaffSurveyView
{
    @BindView(R.id.container_view)  View        container_view;
    @BindView(R.id.iv_closeView)    ImageView   iv_closeView;
    @BindView(R.id.tv_title)        TextView    tv_title;
    @BindView(R.id.tv_subtitle)     TextView    tv_subtitle;
    @BindView(R.id.btn_user)        Button      btn_user;
    @BindView(R.id.btn_staff)       Button      btn_staff;
    @BindView(R.id.btn_anybody)     Button      btn_anybody;

    /**
     * Tags the camera permission request; onRequestPermissionsResult ignores results carrying any
     * other code.
     */
    private static final int        cameraRequestCode = 0;
    /**
     * Created in onCreate and released in onDestroy.
     */
    private StaffSelectionView   presenter;


    public SelectionTypeOfSurveyDownloadAppActivity() { }

    /**
     * A failure to start the screen is logged, not rethrown.
     */
    public static void start(Context context)
    {
        try
        {
            Intent  intent  =
                    new Intent (context, SelectionTypeOfSurveyDownloadAppActivity.class);
            context.startActivity(intent);
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception",ex);
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_selection_type_of_survey_download_app);
        ButterKnife.bind(this, this);
        applyStyle();
        // Only the close icon is wired here; the option buttons get listeners when
        // setClickListeners is called.
        iv_closeView.setOnClickListener(this);
        presenter = new StaffPointsPresenter(this);
        // Runs after binding, because the callbacks it may trigger write to the bound views.
        presenter.loadSurveyPoints();
    }


    @Override
    public void applyStyle()
    {
        ActivityUtils.styleActivity(this);
        ViewStyler.styleView(container_view);
    }

    @Override
    public void setClickListeners()
    {
        btn_user.setOnClickListener(this);
        btn_staff.setOnClickListener(this);
        btn_anybody.setOnClickListener(this);
    }

    @Override
    public void closeScreen()
    {
        try
        {
            finish();
        } catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception",ex);
        }
    }

    @Override
    public void showLoading()
    {
        LoadingDialogs.showActivityDialog(this);
    }

    @Override
    public void hideLoading()
    {
        try
        {
            if (LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing())
            {
                LoadingDialogs.dialog.dismiss();
            }
        } catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception",ex);
        }
    }

    @Override
    public void showTitle(String title)
    {
        // Text is upper-cased with the default locale; a null title would throw
        // NullPointerException.
        tv_title.setText(title.toUpperCase());
    }

    @Override
    public void showSubtitle(String subtitle)
    {
        tv_subtitle.setText(subtitle.toUpperCase());
    }

    @Override
    public void showUserOption(String text)
    {
        btn_user.setText(text.toUpperCase());
    }

    @Override
    public void showStaffOption(String text)
    {
        btn_staff.setText(text.toUpperCase());
    }

    @Override
    public void showAnybodyOption(String text)
    {
        btn_anybody.setText(text.toUpperCase());
    }

    @Override
    public void showComment(String comment)
    {
        // An empty comment shows nothing; null would throw from equals.
        if (!comment.equals(""))
        {
            Toast.makeText(this, comment, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void requestQrScan()
    {
       // The scanner is not opened here. The permission check runs first, and the presenter is
       // told only once the camera is allowed.
       checkCameraPermission();
    }

    @Override
    public void openScanScreen()
    {
       // Opens the scan screen on top; this screen stays in the back stack.
       ScanQRRecommendAppActivity.start(this);
    }

    @Override
    public void showStaffAndPoints(ArrayList<StaffListSurveyDownloadPoints> itemStaffList,
                                   SurveyPointsDownloadApp                  surveyPoints)
    {
       // Hands the list and points to the staff screen as intent extras.
       StaffSurveyRecommendsAppActivity.start(this,itemStaffList,surveyPoints);
    }

    @Override
    public void refreshPoints()
    {
       UpdateView.setUpdateViewPoints(true);
    }

    @Override
    public void onClick(View v)
    {
        presenter.onClick(v.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // Back closes the screen, and any exception from finish is logged.
        try
        {
            this.finish();
        }catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception",ex);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the shared loading dialog and releases the presenter before the base class is
        // destroyed.
        hideLoading();
        presenter.release();
        super.onDestroy();
    }

    public void checkCameraPermission()
    {
        // If the permission is already granted, the presenter is told at once. Otherwise a request
        // is made, and its answer comes back asynchronously in onRequestPermissionsResult.
        int permissionCheck = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        // If permission has already been granted.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED)
        {
            presenter.onCameraPermissionGranted();
        } else
        {
            requestCameraPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if (requestCode != cameraRequestCode)
        {
            // This is another call to the application.
            return;
        }

        // Received permission result for camera permission.
        // Check if the only required permission has been granted
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            // Camera permission has been granted,
            presenter.onCameraPermissionGranted();
        } else
        {
            // A refusal, or an empty result array from an interrupted request, shows this Snackbar
            // and does not notify the presenter.
            Snackbar.make(container_view, getString(R.string.txt_qr_permission_denied),Snackbar.LENGTH_SHORT).show();
        }
    }

    private void requestCameraPermission()
    {
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA))
        {
            // The rationale flag is set when the user has refused before, and the request is then
            // repeated without a message.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},cameraRequestCode);
        }
        else
        {
            // This path covers a first request and a permanently refused permission. The message
            // is shown, then the request is made anyway, and a refusal reaches the denial Snackbar
            // in onRequestPermissionsResult.
            Snackbar.make(container_view, getString(R.string.txt_camera_permission_type_2),Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},cameraRequestCode);
        }
    }
}
