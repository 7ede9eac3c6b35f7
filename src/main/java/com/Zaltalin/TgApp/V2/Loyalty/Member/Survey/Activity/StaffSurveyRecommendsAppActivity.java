/*
 * Shows survey texts and a staff list received as intent extras, with a send button. start stores
 * the list and the SurveyPointsDownloadApp under two keys. onCreate binds the views, sets fonts
 * and listeners, then creates a StaffSurveyPresenter and passes it what readStaffList and
 * readSurveyPoints take back out. showSurveyTexts and showStaffList put that data into the header
 * and the ListView. Send and close clicks go to presenter.onClick by view id, and the remaining
 * methods are callbacks for progress, messages, closing and the points flag.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.StaffPointsView;
import com.Zaltalin.TgApp.StaffSurveyListener;
import com.Zaltalin.TgApp.StaffSurveyPresenter;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Adapter.StaffListAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class StaffSurveyRecommendsAppActivity extends TgBaseActivity implements View.OnClickListener,StaffSurveyListener
{
    @BindView(R.id.iv_closeView)    ImageView           iv_closeView;
    @BindView(R.id.tv_title)        TextView            tv_title;
    @BindView(R.id.tv_subtitle)     TextView            tv_subtitle;
    @BindView(R.id.lv_staff)        ListView            lv_staff;
    @BindView(R.id.btn_send)        Button              btn_send;

    /**
     * The two keys are shared by start and the read methods; changing one side alone leaves the
     * extra unread.
     */
    private static final String                             ITEMS_STAFF_EXTRA_KEY     = "ITEMS_STAFF_EXTRA";
    private static final String                             SURVEY_POINTS_EXTRA_KEY     = "SURVEY_POINTS_DOWNLOAD_APP_EXTRA";
    /**
     * Replaced by the list from the intent in readStaffList; it becomes null if that extra is
     * missing.
     */
    private ArrayList<StaffListSurveyDownloadPoints>        staffList                   = new ArrayList<>();
    /**
     * Set by readSurveyPoints; null when the intent has no extra under SURVEY_POINTS_EXTRA_KEY.
     */
    private SurveyPointsDownloadApp                         surveyPoints;
    /**
     * Created in onCreate and released in onDestroy.
     */
    private StaffPointsView                                 presenter;


    public StaffSurveyRecommendsAppActivity()
    {
    }

    /**
     * A failure in startActivity is logged, not rethrown, so the caller is not told that the
     * screen did not open.
     */
    public static void start(Context                                    context,
                             ArrayList<StaffListSurveyDownloadPoints>   arr_items_staff,
                             SurveyPointsDownloadApp                    surveypoints)
    {
        try
        {
            Intent intent = new Intent(context, StaffSurveyRecommendsAppActivity.class);
            intent.putExtra(ITEMS_STAFF_EXTRA_KEY,arr_items_staff);
            intent.putExtra(SURVEY_POINTS_EXTRA_KEY,surveypoints);
            context.startActivity(intent);
        }catch (Exception ex)
        {
            Log.e("tg-android","Generic exception",ex);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_loyalty_survey_points_downloading_app );
        ButterKnife.bind(this,this);
        // Fonts and listeners are applied after binding because they use the bound views.
        configureHeaderFonts();
        bindClickListeners();
        presenter   = new StaffSurveyPresenter(this);
        // The extras are read here, before init; readStaffList and readSurveyPoints only read intent
        // extras.
        presenter.showStaffAndPoints(readStaffList(),readSurveyPoints());
    }

    @Override
    public ArrayList<StaffListSurveyDownloadPoints> readStaffList()
    {
        // The field and the returned value are the same reference, so the presenter and the
        // activity share one list.
        staffList = getIntent().getParcelableArrayListExtra(ITEMS_STAFF_EXTRA_KEY);
        return staffList;
    }

    @Override
    public SurveyPointsDownloadApp readSurveyPoints()
    {
        // Returns null when the extra is absent.
        surveyPoints = getIntent().getParcelableExtra(SURVEY_POINTS_EXTRA_KEY);
        return surveyPoints;
    }


    @Override
    public void configureHeaderFonts()
    {
        // The three header views get the typeface; the list items are not styled here.
        AppUtils.applyTradeGothic(this, tv_title);
        AppUtils.applyTradeGothic(this, tv_subtitle);
        AppUtils.applyTradeGothic(this, btn_send);
    }


    @Override
    public void bindClickListeners()
    {
        btn_send.setOnClickListener(this);
        iv_closeView.setOnClickListener(this);
    }


    @Override
    public void showSurveyTexts(SurveyPointsDownloadApp surveyPointsDownloadApp)
    {
        // Each getter result is upper-cased with the default locale; a null title, text or button
        // text would throw NullPointerException.
        tv_title.setText(surveyPointsDownloadApp.getTitle().toUpperCase());
        tv_subtitle.setText(surveyPointsDownloadApp.getText().toUpperCase());
        btn_send.setText(surveyPointsDownloadApp.getButtonText().toUpperCase());
    }


    @Override
    public void showStaffList(ArrayList<StaffListSurveyDownloadPoints> staffListSurveyDownloadPoints)
    {
        // Each call installs a new adapter, replacing whatever list was shown before.
        lv_staff.setAdapter(new StaffListAdapter(this,staffListSurveyDownloadPoints));
    }


    @Override
    public void onClick(View v)
    {
        // The presenter tells the send button and the close icon apart by view id.
        presenter.onClick(v.getId());
    }

    @Override
    public void showProgress()
    {
        LoadingDialogs.showActivityDialog(this);
    }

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
            Log.e( "tg-android", "Generic exception", e );
        }
    }


    @Override
    public void showMessage(String sMessage)
    {
        // An empty message is skipped; null would throw from equals.
        if(!sMessage.equals(""))
        {
            Toast.makeText(this, sMessage, Toast.LENGTH_SHORT).show();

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
    public void refreshPoints()
    {
        // Only raises the UpdateView points flag; nothing on this screen changes.
        UpdateView.setUpdateViewPoints(true);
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
        try
        {
            // Back closes the screen directly; the presenter is not consulted.
            this.finish();
        }catch (Exception ex)
        {
            Log.e("tg-android","Generic exception",ex);
        }
    }

    @Override
    public void onDestroy() {
        // The shared dialog is dismissed and the presenter released before the base class is
        // destroyed.
        hideProgress();
        presenter.release();
        super.onDestroy();
    }
}
