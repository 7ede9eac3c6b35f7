/*
 * Shows a confirmation screen with a title, a subtitle and two buttons, and passes each button tap
 * on to a ResultCallback presenter that onCreate creates. The caller gives an optional goal text
 * to start, which stores it as an intent extra. onCreate reads that extra back and places it, in
 * quotes, inside the title. openMemberSelection and openMainScreen implement LoadCallback and do
 * the navigation. The presenter is detached in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.ResultCallbackAdapter;
import com.Zaltalin.TgApp.ResultCallback;
import com.Zaltalin.TgApp.LoadCallback;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.proyecto.mygofit.R;

/**
 * Result screen shown after a routine assignment; its two buttons are forwarded to a
 * ResultCallback presenter, which calls back into openMemberSelection or openMainScreen.
 */
public class AssignSuccessActivity extends TgBaseActivity implements LoadCallback
{
    /**
     * Extra key shared by start, which writes the goal text, and onCreate, which reads it back.
     */
    private static final String goalTextKey = "goal_text";
    @BindView(R.id.container_root) View container_root;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.btn_positive) Button btn_positive;
    @BindView(R.id.btn_negative) Button btn_negative;

    private ResultCallback presenter;

    public static void start(Context context, @Nullable String goalText)
    {
        Intent intent = new Intent(context, AssignSuccessActivity.class);
        // A null or empty goal adds no extra, so getStringExtra later returns null and the title
        // receives an empty goal.
        if (!TextUtils.isEmpty(goalText))
        {
            intent.putExtra(goalTextKey, goalText);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_success);
        // Must run after setContentView, because binding looks up views that must already exist;
        // populateViews relies on these bound fields.
        ButterKnife.bind(this);

        populateViews(getIntent().getStringExtra(goalTextKey));

        // Created after the views are filled in, so the screen shows its texts before any tap can
        // reach the presenter.
        presenter = new ResultCallbackAdapter(this);
    }

    private void populateViews(@Nullable String goalText)
    {
        ActivityUtils.styleActivity(this);
        ViewStyler.styleView(container_root);
        // For goalText Legs the format argument is Legs wrapped in double quotes; for null or
        // empty it is an empty string, so the title string is still formatted with one argument.
        String goal = (TextUtils.isEmpty(goalText)) ? "" : ("\"" + goalText + "\"");
        tv_title.setText(getString(R.string.training_assign_routine_success_title, goal));
        tv_subtitle.setText(R.string.training_assign_routine_success_subtitle);
        btn_positive.setText(R.string.training_assign_routine_success_restart);
        btn_negative.setText(R.string.training_assign_routine_success_leave);
    }

    @Override
    public void onDestroy()
    {
        // Detached before the base class teardown, while the activity is still valid.
        presenter.detach();
        super.onDestroy();
    }

    @OnClick(R.id.btn_positive)
    public void onPositiveClick()
    {
        // The positive button maps to onSuccess and the negative to onFailure; the activity itself
        // decides no navigation here.
        presenter.onSuccess();
    }

    @OnClick(R.id.btn_negative)
    public void onNegativeClick()
    {
        presenter.onFailure();
    }

    @Override
    public void openMemberSelection()
    {
        SelectMembersActivity.startFromAssign(this);
        // Called right after starting the activity so the slide animations replace the default
        // transition.
        this.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void openMainScreen()
    {
        try
        {
            Intent intent = new Intent(this, MainActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has everything
            // above it finished, this screen included, and receives the intent itself instead of
            // being recreated.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        catch (Exception ex)
        {
            // A failure to start the activity is only logged, leaving the user on this screen.
            Log.e("tg-android", "Generic exception", ex);
        }
    }
}
