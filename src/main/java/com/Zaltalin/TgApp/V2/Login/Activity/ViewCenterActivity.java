/*
 * Lets the user pick one entry from a list of user accounts, staff accounts or centers, then hands
 * that choice to a presenter to finish logging in. The "TAG" intent extra selects the mode and is
 * re-read in onResume: "getLoginUser", "getLoginStaff" and "premiun" each trigger a different
 * presenter load. The presenter calls back showUsers, showStaff or showCenters, and each installs
 * a matching adapter on the ListView. An item click casts the adapter item to the current mode's
 * type and passes it to the matching presenter login method. The presenter then drives navigation,
 * toasts and the progress bar through the HomeView callbacks here.
 */
package com.Zaltalin.TgApp.V2.Login.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Login.Adapter.CenterLoginStaffAdapter;
import com.Zaltalin.TgApp.V2.Login.Adapter.CenterLoginUserAdapter;
import com.Zaltalin.TgApp.V2.Login.Adapter.CentersPremiunAdapter;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity.ContainerTutorialsLoginStaff;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.HomeResultListener;
import com.Zaltalin.TgApp.HomePresenter2;
import com.Zaltalin.TgApp.HomeView;
import com.proyecto.mygofit.R;

import java.util.List;

public class ViewCenterActivity extends TgBaseActivity implements AdapterView.OnItemClickListener, HomeView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list_centros)
    ListView list_centros;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    private HomeResultListener presenter;
    /**
     * Empty until onResume copies the intent's mode into it, so a click with no matching mode does
     * nothing.
     */
    private String tag = "";
    /**
     * Read from the intent only in the "getLoginUser" and "premiun" modes; otherwise it keeps
     * false.
     */
    private boolean existeTg = false;
    /**
     * Read from the intent only in the "getLoginUser" mode, as is messageResult below; otherwise
     * both keep their empty defaults.
     */
    private String auth = "";
    private String messageResult = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_centros);
        ButterKnife.bind(this, this);
        setupToolbar();
        openQrScreen();
        setListClickListener();
        // Created in onCreate so it already exists when onResume calls the load methods.
        presenter = new HomePresenter2(this);
    }

    @Override
    public void setupToolbar() {
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // Only the exact string "1" in the premiun resource selects the first font helper for the
        // title.
        if (getResources().getString(R.string.premiun).equals("1")) {
            AppUtils.applyFuente1(this, mTitle);
        } else {
            AppUtils.applyTradeGothic(this, mTitle);
        }
        mTitle.setText(getResources().getString(com.caldroid.R.string.app_name));
        mTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Clears the toolbar's own title so only the custom title TextView shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows a back icon as the up button, which onOptionsItemSelected handles by
            // finishing.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void openQrScreen() {
    }

    @Override
    public void setListClickListener() {
        list_centros.setOnItemClickListener(this);
    }

    @Override
    public void showUsers(List<Usuario> listaCentros) {
        // Each show method replaces the whole adapter, so a reload after onResume rebuilds the
        // list rather than appending to it.
        CenterLoginUserAdapter adapter = new CenterLoginUserAdapter(this, listaCentros);
        list_centros.setAdapter(adapter);
    }

    @Override
    public void showStaff(List<LoginStaff> listaCentros) {
        CenterLoginStaffAdapter adapter = new CenterLoginStaffAdapter(this, listaCentros);
        list_centros.setAdapter(adapter);
    }

    @Override
    public void showCenters(List<InfoCenter> listaCentros) {
        CentersPremiunAdapter adapter = new CentersPremiunAdapter(this, listaCentros);
        list_centros.setAdapter(adapter);
    }

    /**
     * Opens the main screen with both clear flags and then closes this screen, so pressing back
     * does not return to the list.
     */
    @Override
    public void openMainScreen(String email) {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("TAG", email);
            intent.putExtra("variableSocio", "10");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
            closeScreen();
        } catch (ClassCastException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Unlike openMainScreen, this does not close the list screen. The current mode string is what
     * gets sent as the "TAG" extra.
     */
    @Override
    public void openUserTutorials() {
        try {
            Intent i = new Intent(this, ContainerTutorialsLoginUser.class);
            i.putExtra("TAG", tag);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(i);
            this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ClassCastException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openStaffTutorials() {
        try {
            Intent i = new Intent(this, ContainerTutorialsLoginStaff.class);
            i.putExtra("TAG", tag);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(i);
            this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ClassCastException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void returnToLogin() {
        try {
            Intent i = new Intent(this, LoginTg.class);
            // Restarts the login screen with a "TipoSocio" extra and then closes this list.
            i.putExtra("TipoSocio", "10");
            this.startActivity(i);
            this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
            closeScreen();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showAds(Ads ads) {
        try {
            Intent i = new Intent(this, AdsActivity.class);
            // The "TAG" extra sent to the ads screen is the mode string, not an email.
            i.putExtra("TAG", tag);
            i.putExtra("ADS", ads);
            this.startActivity(i);
            this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
            closeScreen();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openChangeTemporaryPassword(String email) {
        ChangeTemporaryPasswordActivity.launch(this, email);
    }

    @Override
    public void showStaffWithoutLoyaltyMessage() {
        try {
            Toast.makeText(this, getResources().getString(R.string.txt_msg_access_staff_without_loyalty), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showToast(String message) {
        try {
            if (!message.isEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void closeScreen() {
        try {
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showProgress() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pb_sync.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast must match the adapter installed for this mode. For example, in "getLoginStaff"
        // mode the list must have been filled by showStaff, or the cast to LoginStaff throws
        // ClassCastException.
        if (tag.equals("getLoginUser")) {
            Usuario info = (Usuario) list_centros.getAdapter().getItem(position);
            presenter.loginAsUser(info, tag);
        } else if (tag.equals("getLoginStaff")) {
            LoginStaff info = (LoginStaff) list_centros.getAdapter().getItem(position);
            presenter.loginAsStaff(info, tag);
        } else if (tag.equals("premiun")) {
            InfoCenter infoCenter = (InfoCenter) list_centros.getAdapter().getItem(position);
            presenter.loginAtCenter(infoCenter, tag);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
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
        // Runs on every resume, so extras are re-read and the list is reloaded each time the
        // screen returns to the foreground. The "TAG" extra must be present, because equals is
        // called on it directly.
        tag = getIntent().getStringExtra("TAG");
        if (tag.equals("getLoginUser")) {
            existeTg = getIntent().getBooleanExtra("ExisteTg", false);
            auth = getIntent().getStringExtra("auth");
            messageResult = getIntent().getStringExtra("messageResult");
            presenter.loadUsers();
        } else if (tag.equals("getLoginStaff")) {
            presenter.loadStaff();
        } else if (tag.equals("premiun")) {
            existeTg = getIntent().getBooleanExtra("ExisteTg", false);
            presenter.loadCenters();
        }
        // super.onResume is called only after the loads have been requested.
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before super.onDestroy so it stops calling back into this
        // view first.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows only the up button, which
        // onOptionsItemSelected handles.
        return true;
    }
}
