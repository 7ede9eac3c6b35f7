/*
 * Shows one fragment at a time in a bare activity, so tests can check a menu fragment without the
 * main screen. onCreate gives a plain frame the content_frame id. show replaces whatever fills
 * that frame, and current reads back the fragment that holds it now.
 */
package com.Zaltalin.TgApp.Custom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.proyecto.mygofit.R;

/** Test support: an activity with the main screen's content_frame, where a menu fragment is put as the main screen does. */
public class FragmentHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.content_frame);
        setContentView(frame);
    }

    public void show(Fragment fragment) {
        // commitNow applies the replacement before returning, so the fragment's view exists as
        // soon as show ends.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitNow();
    }

    public Fragment current() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
