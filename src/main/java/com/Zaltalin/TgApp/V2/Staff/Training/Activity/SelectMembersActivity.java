package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

/**
 * Staff picks members: for assignment (several members, then a routine) or for generation (one
 * member, then the interview).
 */
public class SelectMembersActivity extends TgBaseActivity {
    public static final String EXTRA_GENERATION = "generation";

    private boolean generation;

    private static Intent intent(Context context, boolean generation) {
        Intent intent = new Intent(context, SelectMembersActivity.class);
        intent.putExtra(EXTRA_GENERATION, generation);
        return intent;
    }

    public static void openForAssignment(Activity activity) {
        activity.startActivity(intent(activity, false));
    }

    public static void openForGeneration(Activity activity) {
        activity.startActivity(intent(activity, true));
    }

    /**
     * From the end of an assignment: member selection starts again, the screens above it closed.
     */
    public static void startFromAssign(Context context) {
        Intent intent = intent(context, false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startFromGeneration(Context context) {
        Intent intent = intent(context, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startGenerationClearTask(Context context) {
        startFromGeneration(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        generation = getIntent().getBooleanExtra(EXTRA_GENERATION, false);
    }
}
