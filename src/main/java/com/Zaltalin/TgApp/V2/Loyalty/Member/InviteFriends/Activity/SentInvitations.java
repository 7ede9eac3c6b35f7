/*
 * Lists the member's sent invitations on one screen, with a two-button RadioGroup that switches
 * between the accepted list and the pending list. Both lists come from intent extras that
 * SponsoredActivity.showInvitations writes, and they go to InvitationsPresenter2 once, in
 * onCreate. After that, every tab change passes the checked id to the presenter, and the list
 * changes only through showAccepted or showPending. The presenter is destroyed in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InvitationsPresenter2;
import com.Zaltalin.TgApp.InvitationsView2;
import com.Zaltalin.TgApp.SentInvitationsView;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Adapter.InvitationsAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * The member's sent invitations, pending or accepted by the tab chosen (InvitationsPresenter2),
 * from the lists the invitations summary hands over. Written after the staff SentInvitations.
 */
public class SentInvitations extends TgBaseActivity implements RadioGroup.OnCheckedChangeListener, SentInvitationsView {

    /**
     * A single ListView serves both tabs; switching tabs replaces its adapter instead of its view.
     */
    private ListView lv_invitations;
    private InvitationsView2 presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_sent_invitations_loyalti);
        Toolbar toolbar = findViewById(R.id.toolbar);
        lv_invitations = findViewById(R.id.lv_invitations);
        TextView tvToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvToolbarTitle);
        tvToolbarTitle.setText(getResources().getString(R.string.title_invite_friends).toUpperCase());
        tvToolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((RadioGroup) findViewById(R.id.segment_text)).setOnCheckedChangeListener(this);

        presenter = new InvitationsPresenter2(this);
        // Keys written by SponsoredActivity.showInvitations. An extra that is missing comes back
        // as null and goes to the presenter as it is.
        List<InvitationsHistory> accepted = getIntent().getParcelableArrayListExtra("ITEMS_INVITATIONS_VALIDATED");
        List<InvitationsHistory> pending = getIntent().getParcelableArrayListExtra("ITEMS_INVITATIONS_NOT_VALIDATED");
        presenter.onInvitationsReceived(accepted, pending);
    }

    @Override
    public void showAccepted(List<InvitationsHistory> items) {
        // The adapter's third argument is 1 for the accepted list and 0 for the pending list, and
        // each call builds a new adapter.
        lv_invitations.setAdapter(new InvitationsAdapter(this, items, 1));
    }

    @Override
    public void showPending(List<InvitationsHistory> items) {
        lv_invitations.setAdapter(new InvitationsAdapter(this, items, 0));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked RadioButton's id is the only thing the presenter gets to choose between the
        // two lists.
        presenter.onTabSelected(checkedId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy so the presenter drops its reference to the view first.
        presenter.destroy();
        super.onDestroy();
    }
}
