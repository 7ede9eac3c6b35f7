// Stand-in for play-services-auth's sign-in screen (SignInHubActivity, which needs Google Play services, which this host lacks): shows the device's Google account, named by the system property device.google.account (default usuario.tgapp@gmail.com); touching it signs it in, grants it the scopes asked and returns it (extra "authAccount") with RESULT_OK; going back returns RESULT_CANCELED.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SignInActivity extends Activity {
    static final String SCOPES = "scopes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String account = System.getProperty("device.google.account", "usuario.tgapp@gmail.com");
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.rgb(0xC8, 0xC8, 0xC8)));
        states.addState(new int[0], new ColorDrawable(Color.rgb(0xEE, 0xEE, 0xEE)));
        TextView row = new TextView(this);
        row.setText(account);
        row.setTextSize(18);
        row.setTextColor(Color.BLACK);
        row.setPadding(48, 48, 48, 48);
        row.setBackground(states);
        row.setOnClickListener(v -> {
            GoogleSignIn.signIn(this, account, getIntent().getStringArrayListExtra(SCOPES));
            setResult(RESULT_OK, new Intent().putExtra("authAccount", account));
            finish();
        });
        LinearLayout screen = new LinearLayout(this);
        screen.setBackgroundColor(Color.WHITE);
        screen.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(screen);
    }
}
