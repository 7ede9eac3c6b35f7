/*
 * Shows a result screen for routine generation with fixed title, subtitle and button texts, on the
 * same layout the assignment result screen uses. onCreate creates a SecondaryResultCallback
 * presenter, and taps on the two buttons reach it as onRestartClick and onLeaveClick.
 * openMemberSelection and openMainScreen implement ActionCallback: the first opens member
 * selection for generation, the second returns to MainActivity. The presenter is detached in
 * onDestroy, before the base class teardown.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.SecondaryResultCallbackAdapter;
import com.Zaltalin.TgApp.SecondaryResultCallback;
import com.Zaltalin.TgApp.ActionCallback;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.proyecto.mygofit.R;

public class GenerationOngoingActivity extends TgBaseActivity implements ActionCallback
{
    @BindView(R.id.container_root) View container_root;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.btn_positive) Button btn_positive;
    @BindView(R.id.btn_negative) Button btn_negative;

    private SecondaryResultCallback presenter;

    /**
     * Carries no extras; all texts come from fixed string resources.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, GenerationOngoingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Shares the layout of the assignment screen, so the same view ids bind here with
        // different texts.
        setContentView(R.layout.activity_operation_success);
        ButterKnife.bind(this);

        populateViews();

        // Created only after the texts are set, so the first tap finds both views and presenter
        // ready.
        presenter = new SecondaryResultCallbackAdapter(this);
    }

    private void populateViews()
    {
        ActivityUtils.styleActivity(this);
        ViewStyler.styleView(container_root);
        tv_title.setText(R.string.training_generation_routine_success_title);
        tv_subtitle.setText(R.string.training_generation_routine_success_subtitle);
        btn_positive.setText(R.string.training_generation_routine_success_restart);
        btn_negative.setText(R.string.training_generation_routine_success_leave);
    }

    @Override
    public void onDestroy()
    {
        presenter.detach();
        super.onDestroy();
    }

    @OnClick(R.id.btn_positive)
    public void onPositiveClick()
    {
        // The positive button becomes onRestartClick and the negative becomes onLeaveClick; the
        // presenter chooses what happens next.
        presenter.onRestartClick();
    }

    @OnClick(R.id.btn_negative)
    public void onNegativeClick()
    {
        presenter.onLeaveClick();
    }

    @Override
    public void openMemberSelection()
    {
        SelectMembersActivity.startFromGeneration(this);
        // Must come straight after starting the next activity for the slide animations to apply to
        // that transition.
        this.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void openMainScreen()
    {
        try
        {
            Intent intent = new Intent(this, MainActivity.class);
            // If MainActivity already sits in the task, the activities above it are finished and
            // that instance gets this intent, instead of a new one being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        catch (Exception ex)
        {
            // A failed start is logged and otherwise ignored; the screen stays open.
            Log.e("tg-android", "Generic exception", ex);
        }
    }
}
