/*
 * Shows the user's sent invitations in a list, split into pending and accepted tabs chosen with a
 * segmented radio group. Each time the screen resumes, it reads two parcelable lists from the
 * launching intent and hands them to an InvitationsPresenter. Tab changes reach the presenter as
 * the checked button's id. showPendingInvitations and showAcceptedInvitations fill the list, each
 * swapping in a new adapter, and onDestroy releases the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InvitationsContract;
import com.Zaltalin.TgApp.InvitationsPresenter;
import com.Zaltalin.TgApp.InvitationsView;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Adapter.InvitationsAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.InvitationsHistory;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class SentInvitations extends TgBaseActivity implements RadioGroup.OnCheckedChangeListener, InvitationsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.segment_text)
    SegmentedRadioGroup segment_text;
    @BindView(R.id.radiobtn_pending)
    RadioButton radiobtn_pending;
    @BindView(R.id.radiobtn_accepted)
    RadioButton radiobtn_accepted;
    @BindView(R.id.lv_invitations)
    ListView lv_invitations;

    /**
     * Declared as the contract but built as InvitationsPresenter in onCreate, after the views are
     * bound.
     */
    private InvitationsContract presenter;
    private InvitationsAdapter adapter;
    /**
     * A private copy that each show call clears and refills; the adapter itself is given the
     * caller's list, not this copy.
     */
    private List<InvitationsHistory> invitations = new ArrayList<>();
    /**
     * 0 while the pending list is shown, 1 for accepted; the value is passed to the adapter.
     */
    private int selectedTab = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_sent_invitations_loyalti);
        ButterKnife.bind(this, this);
        setupToolbar();
        applyFonts();
        setTabListener();
        presenter = new InvitationsPresenter(this);
    }

    @Override
    public void setupToolbar() {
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
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, radiobtn_pending);
        AppUtils.applyTradeGothic(this, radiobtn_accepted);
    }

    @Override
    public void setTabListener() {
        segment_text.setOnCheckedChangeListener(this);
    }

    @Override
    public void showPendingInvitations(List<InvitationsHistory> invitations) {
        selectedTab = 0;
        this.invitations.clear();
        this.invitations.addAll(invitations);
        // A new adapter replaces the old one each time, so the list is redrawn from scratch rather
        // than updated in place.
        adapter = new InvitationsAdapter(this, invitations, selectedTab);
        lv_invitations.setAdapter(adapter);
    }

    @Override
    public void showAcceptedInvitations(List<InvitationsHistory> invitations) {
        selectedTab = 1;
        this.invitations.clear();
        this.invitations.addAll(invitations);
        adapter = new InvitationsAdapter(this, invitations, selectedTab);
        lv_invitations.setAdapter(adapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only segment_text registers this listener, so the check just filters; checkedId is the
        // selected radio button's id, or -1 when the selection is cleared.
        if (group == segment_text) {
            presenter.onTabChecked(checkedId);
        }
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
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onResume() {
        // Read on every resume, so returning to this screen re-renders from the same extras; a
        // missing extra arrives as null and is passed on unchanged.
        List<InvitationsHistory> validatedItems = getIntent().getParcelableArrayListExtra("ITEMS_INVITATIONS_VALIDATED");
        List<InvitationsHistory> notValidatedItems = getIntent().getParcelableArrayListExtra("ITEMS_INVITATIONS_NOT_VALIDATED");
        // The casts cannot fail, since getParcelableArrayListExtra already returns an ArrayList;
        // validated items go first, not-validated second.
        presenter.onInvitationsLoaded((ArrayList<InvitationsHistory>) validatedItems, (ArrayList<InvitationsHistory>) notValidatedItems);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Exceptions from release are swallowed so that super.onDestroy still runs.
            presenter.release();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

}
