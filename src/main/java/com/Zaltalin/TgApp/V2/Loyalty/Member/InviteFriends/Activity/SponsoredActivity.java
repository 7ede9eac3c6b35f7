/*
 * Shows the member's invitations summary: points, the club's invitations left and the extra
 * invitations left, a grid of friends already brought in, and three actions. Those actions are an
 * e-mail invitation dialog, buying an extra invitation with points, and opening the list of sent
 * invitations. The views are bound by ButterKnife. Two interactors do the work and answer through
 * the callback methods here. InviteFriendsInteractor loads the summary on every resume and hands
 * over URLs, extra invitations and invitation lists, and InviteEmailInteractor sends e-mails and
 * keeps a draft. The static LoadingDialogs dialog covers each wait, and every answer closes it.
 * All pending work is cancelled in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InviteEmailContract;
import com.Zaltalin.TgApp.InviteEmailInteractor;
import com.Zaltalin.TgApp.InviteFriendsContract;
import com.Zaltalin.TgApp.InviteFriendsInteractor;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Adapter.GridViewMembersAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's invitations summary (its views as SponsoredActivity_ViewBinding binds them): the
 * invitations left, the friends he has brought (gd_sponsored), an e-mail invitation
 * (InviteEmailInteractor), extra invitations bought with points and the invitations sent
 * (InviteFriendsInteractor). Written after the staff SponsoredActivity.
 */
public class SponsoredActivity extends TgBaseActivity implements View.OnClickListener,
        InviteFriendsContract.InviteFriendsCallback, InviteEmailContract.InviteEmailCallback {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that call.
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
    @BindView(R.id.tv_mySponsored) TextView tv_mySponsored;
    @BindView(R.id.gd_sponsored) GridView gd_sponsored;
    @BindView(R.id.container_btn_get_invitations) RelativeLayout container_btn_get_invitations;

    private InviteFriendsContract interactor;
    private InviteEmailContract emailInteractor;
    /**
     * A new field is created each time showUrls runs, and showDraft always writes into the latest
     * one.
     */
    private EditText et_email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even though the e-mail field can take
        // focus later.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.fragment_activity_sponsored_staff_loyalti);
        // Has to run after setContentView, because it looks the annotated views up in the layout
        // that was just set.
        ButterKnife.bind(this);

        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.title_invite_friends).toUpperCase());
        toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Buttons extend TextView, so a single loop applies the font to labels and buttons alike.
        for (TextView view : new TextView[]{tv_titleHeader, tv_countInvitationsAvailable, tv_invitations,
                tv_available, tv_countInvitationsBonus, tv_invitationsBonus, tv_bonus, btn_invitations,
                btn_getInvitations, tv_valuePoints, tv_points, btn_invitationsSent, tv_mySponsored}) {
            AppUtils.applyTradeGothic(this, view);
        }
        btn_invitations.setOnClickListener(this);
        btn_getInvitations.setOnClickListener(this);
        btn_invitationsSent.setOnClickListener(this);

        // Both interactors are in place before onResume makes its first load call.
        interactor = new InviteFriendsInteractor();
        emailInteractor = new InviteEmailInteractor();
    }

    /**
     * The summary: points, the club's and the extra invitations left ("details"), the offer of an
     * extra invitation when none is left (buttonStatus 0) and the friends brought.
     */
    @Override
    public void showReferrals(List<ReferredData> items, JSONObject details, int points) throws JSONException {
        // Closes the loading dialog opened in onResume or onClick before the new values go on
        // screen.
        hideLoading();
        // For example, 250 points gives the number 250, a space and the points string in upper
        // case.
        tv_titleHeader.setText(String.valueOf(points) + " " + getResources().getString(R.string.points).toUpperCase());
        // getInt throws JSONException when a key is missing or not a number. The exception goes to
        // the caller, so the views after that point keep their old values.
        tv_countInvitationsAvailable.setText(String.valueOf(details.getInt("clubInvitations")));
        tv_countInvitationsBonus.setText(String.valueOf(details.getInt("extraInvitations")));
        // A buttonStatus of 0 replaces the invite button with the purchase block, which shows the
        // points an extra invitation costs. Any other value shows the invite button instead.
        if (details.getInt("buttonStatus") == 0) {
            btn_invitations.setVisibility(View.INVISIBLE);
            container_btn_get_invitations.setVisibility(View.VISIBLE);
            tv_valuePoints.setText(details.getString("pointsExtraInvitation"));
        } else {
            container_btn_get_invitations.setVisibility(View.INVISIBLE);
            btn_invitations.setVisibility(View.VISIBLE);
        }
        // The grid gets a new adapter on every summary load.
        gd_sponsored.setAdapter(new GridViewMembersAdapter(this, items));
    }

    /** The e-mail invitation: the friend's address; the club's text and link go as they stand. */
    @Override
    public void showUrls(final String urlInvitation, final String urlInvitationText) {
        et_email = new EditText(this);
        // A fixed id lets the framework save and restore the typed text with the dialog's view
        // state.
        et_email.setId(R.id.et_email);
        et_email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The message is the invitation text, a space and then the link, and the same string is
        // both shown and sent.
        final String text = urlInvitationText + " " + urlInvitation;
        // A cancelled address comes back the next time the form opens.
        emailInteractor.loadDraft(this);
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.title_invite_friends))
                .setMessage(text)
                .setView(et_email)
                .setPositiveButton(R.string.msg_aceptar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        // The address is trimmed before sending. The loading dialog stays open
                        // until showMessage or onError closes it.
                        emailInteractor.sendInvitation(SponsoredActivity.this, et_email.getText().toString().trim(), text);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved without trimming, so the draft comes back exactly as the member
                        // typed it.
                        emailInteractor.saveDraft(et_email.getText().toString(), text);
                    }
                })
                .show();
    }

    @Override
    public void showDraft(String email, String text) {
        // Only the address is put back; the message is built again from the current URLs each time
        // the dialog opens.
        et_email.setText(email);
    }

    @Override
    public void showInvitations(List<InvitationsHistory> accepted, List<InvitationsHistory> pending) {
        try {
            Intent i = new Intent(this, SentInvitations.class);
            // Copied into ArrayLists because the extras require them, under the two keys that
            // SentInvitations reads. A null list throws here, and the error is logged.
            i.putParcelableArrayListExtra("ITEMS_INVITATIONS_VALIDATED", new ArrayList<>(accepted));
            i.putParcelableArrayListExtra("ITEMS_INVITATIONS_NOT_VALIDATED", new ArrayList<>(pending));
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /** The answer to an e-mail invitation or to an extra invitation refused; the summary is read again. */
    @Override
    public void showMessage(String message) {
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Reloads the summary after the message, so counts changed by a sent invitation or a
        // purchase appear without showing the loading dialog again.
        interactor.loadReferrals(this);
    }

    @Override
    public void onError() {
        // Closes the loading dialog first, so the screen is never left blocked after a failed
        // call.
        hideLoading();
        try {
            Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    private void showLoading() {
        // The dialog lives in a static field on LoadingDialogs. Only one can be open at a time,
        // and hideLoading closes whichever one that is.
        LoadingDialogs.showActivityDialog(this);
    }

    private void hideLoading() {
        try {
            // Closing with no dialog open, or one that is already closed, can throw. That
            // exception is logged and ignored.
            LoadingDialogs.dialog.dismiss();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_invitations) {
            // Neither this branch nor the sent-invitations branch opens the loading dialog; the
            // answers come back through showUrls and showInvitations.
            interactor.deliverUrls(this);
        } else if (id == R.id.btn_getInvitations) {
            // Only buying an extra invitation waits behind the loading dialog, which showMessage,
            // showReferrals or onError then closes.
            showLoading();
            interactor.loadExtraInvitations(this);
        } else if (id == R.id.btn_invitationsSent) {
            interactor.deliverInvitations(this);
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
    public void onResume() {
        // Every resume, including the return from SentInvitations, reloads the summary behind the
        // loading dialog until showReferrals or onError answers.
        showLoading();
        interactor.loadReferrals(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // All three pending tasks are cancelled, so no callback reaches a destroyed activity.
            // Any exception is ignored, so super.onDestroy always runs.
            interactor.cancelReferrals();
            interactor.cancelExtraInvitations();
            emailInteractor.cancelSendEmail();
        } catch (Exception ex) {
        }
        super.onDestroy();
    }
}
