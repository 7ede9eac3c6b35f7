/*
 * Shows the staff invitations toolbar with an uppercased title and a back arrow that finishes the
 * activity.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

/**
 * Staff invitations screen: only its toolbar survives (InvitationsActivity_ViewBinding), titled
 * as the button that names the invitations, with the back arrow that closes it.
 */
public class InvitationsActivity extends TgBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitations);
        // Binding needs the layout set first; the activity is both the target of the fields and
        // the source of the views.
        ButterKnife.bind(this, this);
        // The title is set before setSupportActionBar so the action bar takes it over.
        toolbar.setTitle(getResources().getString(R.string.txt_btn_invitations).toUpperCase());
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just finishes, returning to the screen that started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
