/*
 * Lets the user pass an invitation on by WhatsApp or by email, with editable title and body
 * fields. On each resume it reads URL_INVITATION and URL_INVITATION_TEXT from the launching intent
 * and hands them to a ContactSharePresenter through shareInvitation. Both the WhatsApp icon and
 * the send button end in onClick, which gives the presenter the clicked view's id plus the current
 * title and body text. The ContactShareView methods, such as shareToWhatsApp, setSendEnabled, the
 * toasts and the loading dialog, are how the presenter can act on the screen.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ContactSharePresenter;
import com.Zaltalin.TgApp.ContactShareView;
import com.Zaltalin.TgApp.DialogContract;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

public class ShareActivity extends TgBaseActivity implements View.OnClickListener, ContactShareView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_titleHeader)
    TextView tv_titleHeader;
    @BindView(R.id.tv_titleMain)
    TextView tv_titleMain;
    @BindView(R.id.tv_subtitleMain)
    TextView tv_subtitleMain;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_body)
    EditText et_body;
    @BindView(R.id.btn_sendEmail)
    Button btn_sendEmail;
    @BindView(R.id.iv_whatsapp)
    ImageView iv_whatsapp;

    /**
     * Typed as DialogContract; only shareInvitation, onShareButtonClick and release are called
     * through it here.
     */
    private DialogContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_share_loyalti);
        // Runs before binding and keeps the keyboard hidden when the window gains focus, even
        // though two edit fields are on screen.
        configureSoftInput();
        ButterKnife.bind(this, this);
        setupToolbar();
        applyFonts();
        setupListeners();
        presenter = new ContactSharePresenter(this);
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
        AppUtils.applyTradeGothic(this, tv_titleHeader);
        AppUtils.applyTradeGothic(this, tv_titleMain);
        AppUtils.applyTradeGothic(this, tv_subtitleMain);
        // The two edit fields use the bold italic face, and all other text uses the regular one.
        AppUtils.applyTradeGothicBoldItalic(this, et_title);
        AppUtils.applyTradeGothicBoldItalic(this, et_body);
        AppUtils.applyTradeGothic(this, btn_sendEmail);
    }

    @Override
    public void setupListeners() {
        iv_whatsapp.setOnClickListener(this);
        btn_sendEmail.setOnClickListener(this);
    }

    @Override
    public void shareToWhatsApp(String url, String content) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The shared text is the content, a space, then the URL: content "Join" and url "u"
            // give "Join u", and a null content becomes the text "null u".
            sendIntent.putExtra(Intent.EXTRA_TEXT, content + " " + url);
            // Restricting the intent to the WhatsApp package means startActivity throws when that
            // app is absent; the catch below logs it and shows a toast.
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            Toast.makeText(ShareActivity.this, getResources().getString(R.string.txt_error_whatsapp), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showEmailError() {
        Toast.makeText(ShareActivity.this, getResources().getString(R.string.txt_error_email), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(ShareActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGenericError() {
        Toast.makeText(ShareActivity.this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        LoadingDialogs.showActivityDialog(this);
    }

    @Override
    public void hideLoading() {
        try {
            // dialog is a static field of LoadingDialogs; any exception from dismissing it, such
            // as when it is null, is logged.
            LoadingDialogs.dialog.dismiss();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void configureSoftInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onClick(View v) {
        // Both listeners land here, so the presenter tells WhatsApp from email by the view id; the
        // texts are read at click time, never cached.
        presenter.onShareButtonClick(v.getId(), et_title.getText().toString(), et_body.getText().toString());
    }

    @Override
    public void setSendEnabled(boolean isEnabled) {
        // Lets the presenter enable or disable only the email button; the WhatsApp icon stays
        // clickable.
        btn_sendEmail.setEnabled(isEnabled);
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
        // Read on every resume; missing extras come back as null and reach the presenter as such.
        // These are the same keys ContainerInviteFriendsActivity puts on its SponsoredActivity
        // intent.
        String urlInvitation = getIntent().getStringExtra("URL_INVITATION");
        String urlInvitationText = getIntent().getStringExtra("URL_INVITATION_TEXT");
        presenter.shareInvitation(urlInvitation, urlInvitationText);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Swallowing exceptions from release keeps super.onDestroy running.
            presenter.release();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

}
