/*
 * Shows a staff member's loyalty points and invitation counts, and passes the screen's button
 * clicks to a presenter. onCreate hides the keyboard, inflates the layout and binds views with
 * ButterKnife. It then styles the views and registers this activity as their click listener, and
 * finally creates the presenter with itself as the view. The presenter, held through the
 * ScrollListener type, gets each clicked view id and is notified from onResume and onDestroy. The
 * InviteFriendsView methods here are the callbacks it can use to fill the summary, show or hide
 * the loading dialog, show toasts, or open the share and sent-invitations screens.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InviteFriendsPresenter;
import com.Zaltalin.TgApp.InviteFriendsView;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.ScrollListener;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.InvitationsHistory;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SponsoredActivity extends TgBaseActivity
        implements View.OnClickListener, InviteFriendsView {

    /**
     * Declared as ScrollListener but holds an InviteFriendsPresenter; only onPosition, onIdle and
     * onBottom are called on it, so those are the methods this screen relies on.
     */
    private ScrollListener presenter;

    /**
     * Filled by ButterKnife.bind in onCreate through SponsoredActivity_ViewBinding; any read
     * before that bind sees null.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.sv_view) ScrollView sv_view;

    @BindView(R.id.tv_titleHeader) TextView tv_titleHeader;

    @BindView(R.id.tv_countInvitationsAvailable) TextView tv_countInvitationsAvailable;
    @BindView(R.id.tv_invitations) TextView tv_invitations;
    @BindView(R.id.tv_available) TextView tv_available;

    @BindView(R.id.tv_countInvitationsBonus) TextView tv_countInvitationsBonus;
    @BindView(R.id.tv_invitationsBonus) TextView tv_invitationsBonus;
    @BindView(R.id.tv_bonus) TextView tv_bonus;

    @BindView(R.id.btn_invitations) Button btn_invitations;
    @BindView(R.id.btn_getInvitations) Button btn_getInvitations;
    @BindView(R.id.tv_valuePoints) TextView tv_valuePoints;
    @BindView(R.id.tv_points) TextView tv_points;

    @BindView(R.id.btn_invitationsSent) Button btn_invitationsSent;

    /**
     * Holds the get-invitations button and the points cost, and is shown in place of
     * btn_invitations when buttonStatus is 0.
     */
    @BindView(R.id.container_btn_get_invitations) RelativeLayout container_btn_get_invitations;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        configureSoftInput();

        setContentView(R.layout.fragment_activity_sponsored_staff_loyalti);

        // Binding must come before setupToolbar, applyFonts and setupListeners, because all three
        // dereference the bound fields and would throw NullPointerException otherwise.
        ButterKnife.bind(this, this);

        setupToolbar();

        applyFonts();

        setupListeners();

        // Created last, after the click listeners are set; onResume, onClick and onDestroy all
        // assume it is non-null.
        presenter = new InviteFriendsPresenter(this);
    }


    /**
     * Methods
     */
    @Override
    public void setupToolbar() {

        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);

        AppUtils.applyTradeGothic(SponsoredActivity.this, toolbar_title);

        toolbar_title.setText(getResources().getString(R.string.title_invite_friends).toUpperCase());
        toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Clears the built-in title so that only the custom toolbar_title text shows once
        // setSupportActionBar installs the toolbar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set up only when an action bar
        // exists; its clicks arrive in onOptionsItemSelected as android.R.id.home.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts() {

        AppUtils.applyTradeGothic(SponsoredActivity.this, tv_titleHeader);

        AppUtils.applyTradeGothic(SponsoredActivity.this, tv_countInvitationsAvailable);
        AppUtils.applyTradeGothic(SponsoredActivity.this, tv_invitations);
        AppUtils.applyTradeGothic(SponsoredActivity.this, tv_available);

        AppUtils.applyTradeGothic(SponsoredActivity.this, tv_countInvitationsBonus);
        AppUtils.applyTradeGothic(SponsoredActivity.this, tv_invitationsBonus);
        AppUtils.applyTradeGothic(SponsoredActivity.this, tv_bonus);

        AppUtils.applyTradeGothic(SponsoredActivity.this, btn_invitations);
        AppUtils.applyTradeGothic(SponsoredActivity.this, btn_getInvitations);
        AppUtils.applyTradeGothic(SponsoredActivity.this, tv_valuePoints);
        AppUtils.applyTradeGothic(SponsoredActivity.this, tv_points);
        AppUtils.applyTradeGothic(SponsoredActivity.this, btn_invitationsSent);

    }

    @Override
    public void setupListeners() {

        btn_invitations.setOnClickListener(this);
        btn_invitationsSent.setOnClickListener(this);

        btn_getInvitations.setOnClickListener(this);

    }

    /**
     * Each getInt or getString throws JSONException when its key is missing or can't be converted,
     * and that exception goes to the caller; views set before the failing key keep their new text.
     * Example: points 150 gives a header of "150 " followed by the uppercased points string.
     */
    @Override
    public void showInvitationsSummary(JSONObject invitationsSummary, int points)
            throws JSONException {

        tv_titleHeader.setText(String.valueOf(points) + " " +
                getResources().getString(R.string.points).toUpperCase());

        tv_countInvitationsAvailable.setText(
                String.valueOf(invitationsSummary.getInt("clubInvitations")));
        tv_countInvitationsBonus.setText(
                String.valueOf(invitationsSummary.getInt("extraInvitations")));

        // A buttonStatus of 0 hides btn_invitations, shows the get-invitations container and fills
        // in pointsExtraInvitation; any other value does the reverse. INVISIBLE keeps the hidden
        // view's space in the layout.
        if (invitationsSummary.getInt("buttonStatus") == 0) {

            btn_invitations.setVisibility(View.INVISIBLE);
            container_btn_get_invitations.setVisibility(View.VISIBLE);

            tv_valuePoints.setText(invitationsSummary.getString("pointsExtraInvitation"));

        } else {

            container_btn_get_invitations.setVisibility(View.INVISIBLE);
            btn_invitations.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes both strings to ShareActivity as the extras URL_INVITATION and URL_INVITATION_TEXT;
     * if the screen fails to start, the exception is logged, not thrown.
     */
    @Override
    public void openShare(String invitationsEmailPendingSend, String invitationsEmailPending) {

        try {

            Intent i;
            i = new Intent(SponsoredActivity.this, ShareActivity.class);

            i.putExtra("URL_INVITATION", invitationsEmailPendingSend);
            i.putExtra("URL_INVITATION_TEXT", invitationsEmailPending);

            startActivity(i);

            overridePendingTransition(R.anim.left_in, R.anim.left_out);

        } catch (ClassCastException cce) {

            Log.e("tg-android", "Generic exception", cce);

        } catch (Exception ex) {

            Log.e("tg-android", "Generic exception", ex);

        }
    }

    @Override
    public void openSentInvitations(List<InvitationsHistory> items_invitations_not_accepted_format,
                                    List<InvitationsHistory> items_invitations_accepted_format) {

        try {

            Intent i = new Intent(SponsoredActivity.this, SentInvitations.class);

            // The casts succeed only when the lists are ArrayList instances; otherwise the
            // ClassCastException is logged and no screen opens. The first list goes under
            // ITEMS_INVITATIONS_VALIDATED and the second under ITEMS_INVITATIONS_NOT_VALIDATED, so
            // SentInvitations must read them by these keys.
            i.putParcelableArrayListExtra("ITEMS_INVITATIONS_VALIDATED",
                    (ArrayList<? extends Parcelable>) items_invitations_not_accepted_format);

            i.putParcelableArrayListExtra("ITEMS_INVITATIONS_NOT_VALIDATED",
                    (ArrayList<? extends Parcelable>) items_invitations_accepted_format);

            startActivity(i);

            overridePendingTransition(R.anim.left_in, R.anim.left_out);

        } catch (ClassCastException cce) {

            Log.e("tg-android", "Generic exception", cce);

        } catch (Exception ex) {

            Log.e("tg-android", "Generic exception", ex);

        }
    }

    @Override
    public void configureSoftInput() {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    public void showLoading() {

        // Shows the persistent loading dialog kept in LoadingDialogs; hideLoading dismisses the
        // same static dialog.
        LoadingDialogs.showActivityDialog(SponsoredActivity.this);

    }

    @Override
    public void hideLoading() {

        try {

            // Dismisses the static dialog shared through LoadingDialogs; any exception from this
            // call is logged rather than thrown.
            LoadingDialogs.dialog.dismiss();

        } catch (Exception ex) {

            Log.e("tg-android", "Generic exception", ex);

        }
    }

    @Override
    public void showGenericError() {

        try {

            Toast.makeText(SponsoredActivity.this,
                    getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT)
                    .show();

        } catch (Exception ex) {

            Log.e("tg-android", "Generic exception", ex);

        }
    }

    @Override
    public void showMessage(String messagesCaptions) {

        try {

            Toast.makeText(this, messagesCaptions, Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {

            Log.e("tg-android", "Generic exception", ex);

        }
    }

    /**
     * Listeners
     */
    @Override
    public void onClick(View view) {

        // All three bound buttons report here, and the presenter tells them apart by view id.
        presenter.onPosition(view.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's back arrow closes the screen; every other item falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        try {

            // Finishes directly without calling super.onBackPressed; any exception is only logged.
            finish();

        } catch (Exception ex) {

            Log.e("tg-android", "Generic exception", ex);

        }
    }

    @Override
    public void onResume() {

        // The presenter is notified before super.onResume runs.
        presenter.onIdle();
        super.onResume();

    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroy() {

        // Exceptions from the presenter are swallowed so that super.onDestroy always runs.
        try {

            presenter.onBottom();

        } catch (Exception ex) {
        }

        super.onDestroy();
    }
}
