/*
 * Shown after the questionnaire is sent: it logs a view event on every onCreate, sets the toolbar
 * title, and waits for the continue button. Continue opens InductionAssistantActivity and finishes
 * this screen.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

/**
 * Shown once the induction questionnaire has been sent: tells the member the assistant is ready
 * and opens it.
 */
public class CorrectInductionQuestionnaire extends TgBaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CorrectInductionQuestionnaire.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_induction_questionnaire);

        // The event is logged on each onCreate, so recreating the activity logs it again.
        ClassApplication.getInstance().logEvent("View_InductionSurvey_Correct", null);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        title.setText(getResources().getString(R.string.txt_my_asisstant));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        Button btn_continue = (Button) findViewById(R.id.btn_continue);
        btn_continue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_continue) {
            startActivity(new Intent(this, InductionAssistantActivity.class));
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            // Finishing here means back from the assistant does not return to this confirmation
            // screen.
            finish();
        }
    }
}
