package com.Zaltalin.TgApp.V2.Common.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the program's activities: each screen sets up its own toolbar, layout and menu, so the
 * base adds nothing to what AppCompatActivity gives them.
 */
public class TgBaseActivity extends AppCompatActivity {
}
