/*
 * Lists a user's questionnaires from data carried in the launching intent and opens the one
 * tapped. onCreate binds the views, sets up the toolbar, fonts and list listener, then creates the
 * presenter. Each onResume passes the intent extras to the presenter, and the
 * OptionsQuestionnariesView methods below fill in titles, user info, the list and the empty state.
 * A tapped row goes through the presenter back to openQuestionnaire. onDestroy detaches the view
 * from the presenter.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.QuestionnaireActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.QuestionnaireIPAQActivity;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Adapter.QuestionnariesAdapter;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.Zaltalin.TgApp.OptionsQuestionnariesPresenter;
import com.Zaltalin.TgApp.OptionsQuestionnariesPresenterImpl;
import com.Zaltalin.TgApp.OptionsQuestionnariesView;
import com.Zaltalin.TgApp.AppUtils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OptionsQuestionnariesActivity extends TgBaseActivity implements AdapterView.OnItemClickListener, OptionsQuestionnariesView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.sv_view) ScrollView sv_view;
    @BindView(R.id.iv_user_photo) CircleImageView iv_user_photo;
    @BindView(R.id.tv_user_name) TextView tv_user_name;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.lv_questionnaries) ListView lv_questionnaries;
    @BindView(R.id.tv_noData) TextView tv_noData;

    private OptionsQuestionnariesPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_options_questionaries_v2);

        // Binding has to come before setupToolbar, applyFonts and setListClickListener, which all
        // use the bound fields.
        ButterKnife.bind(this, this);

        setupToolbar();

        applyFonts();

        setListClickListener();

        presenter = new OptionsQuestionnariesPresenterImpl(this);
    }

    @Override
    public void setupToolbar() {

        // The title is a custom TextView inside the toolbar. toolbar.setTitle("") blanks the
        // default title so only this one shows.
        TextView tv_title_toolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);

        AppUtils.applyTradeGothic(this, tv_title_toolbar);

        tv_title_toolbar.setText(getResources().getString(R.string.health_score_my_questionnaires).toUpperCase());

        tv_title_toolbar.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);

            actionBar.setDisplayHomeAsUpEnabled(true);

        }
    }

    @Override
    public void applyFonts() {

        AppUtils.applyTradeGothic(this, tv_user_name);

        AppUtils.applyTradeGothic(this, tv_title);

        AppUtils.applyTradeGothic(this, tv_subtitle);

        AppUtils.applyTradeGothic(this, tv_noData);
    }

    @Override
    public void setListClickListener() {

        lv_questionnaries.setOnItemClickListener(this);
    }

    @Override
    public void showTitles(int count_effect) {
        tv_title.setText(getResources().getString(R.string.health_score_my_forms).toUpperCase());


        // count_effect 0 shows the answered subtitle and 1 the pending one. Any other value leaves
        // the subtitle as it was.
        switch (count_effect) {
            case 0:
                tv_subtitle.setText(getResources().getString(R.string.health_score_my_forms_answered).toUpperCase());
                break;

            case 1:
                tv_subtitle.setText(getResources().getString(R.string.health_score_my_forms_pending).toUpperCase());
                break;
        }

    }

    @Override
    public void showUserInfo(String nameUser, String urlPhoto) {

        // A null nameUser throws here; the catch logs it and the photo is never requested.
        try {

            tv_user_name.setText(nameUser.toUpperCase());

            ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // Volley's ImageLoader may first call onResponse immediately with a null bitmap while
            // the request runs, then again with the image, so the null check skips the first call.
            // Errors leave iv_user_photo unchanged.
            imageLoader.get(urlPhoto, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

                    Bitmap imagenPhoto = response.getBitmap();

                    if (imagenPhoto != null)
                        iv_user_photo.setImageBitmap(response.getBitmap());
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });


        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    @Override
    public void showQuestionnaires(ArrayList<Questionnarie> dsQuestionnaires) {

        QuestionnariesAdapter optionAdapter = new QuestionnariesAdapter(this, dsQuestionnaires);

        lv_questionnaries.setAdapter(optionAdapter);

        // The list sits inside sv_view, a ScrollView. This call comes after setAdapter so it works
        // on the new rows.
        AppUtils.setListViewHeightToContent(lv_questionnaries);
        sv_view.smoothScrollBy(0, 0);

    }

    @Override
    public void openQuestionnaire(Questionnarie itemSelected) {

        try {

            // The id arrives as a String. A non-numeric id throws NumberFormatException, which is
            // caught and logged, so nothing opens. For example, "-3" opens
            // QuestionnaireIPAQActivity, while "12" opens QuestionnaireActivity with 12.
            int IdQuestionary = Integer.parseInt(itemSelected.getIdQuestionnaire());

            if (IdQuestionary == -3) {

                QuestionnaireIPAQActivity.start(this, IdQuestionary);

                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else {

                QuestionnaireActivity.start(this, IdQuestionary);

                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }


    }

    @Override
    public void setEmptyState(boolean EmptyState) {

        //  Tengo no data
        tv_noData.setText(getResources().getString(R.string.health_score_no_forms).toUpperCase());
        // The no-data text is set on every call, whether or not it ends up visible.
        if (EmptyState)
            tv_noData.setVisibility(View.VISIBLE);
        else tv_noData.setVisibility(View.GONE);

    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View arg1, int position, long arg3) {

        try {
            // Reads from the adapter set in showQuestionnaires. The cast assumes its items are
            // Questionnarie; a failure is caught and logged.
            Questionnarie itemSelected = (Questionnarie) lv_questionnaries.getAdapter().getItem(position);

            presenter.openQuestionnaire(itemSelected);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow simply finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        try {

            // Runs on every resume, so coming back from a questionnaire resends the same intent
            // extras. Missing extras arrive as null, and TYPE_QUESTIONNARIE as 0.
            ArrayList<Questionnarie> Questionaries = getIntent().getParcelableArrayListExtra("QUESTIONNARIES");

            presenter.showQuestionnaireData(Questionaries, getIntent().getStringExtra("NAME"), getIntent().getStringExtra("URL_PHOTO"), getIntent().getIntExtra("TYPE_QUESTIONNARIE", 0));

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is told the view is going away before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }
}
