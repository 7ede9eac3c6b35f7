/*
 * Shows one weighing on a single-fragment screen. launch packs a Weighings parcel and an access
 * string into the intent, and onCreate unpacks them and passes the weighing to a
 * WeighingDetailPresenter. showWeighingFragment places a TabMyWeighingsFragment carrying the same
 * two values into the frame. The toolbar title comes from the BODY_COMPOSITION preferences that
 * ContainerMyWeighings writes, with a string resource as the fallback.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.MyWeighings.TabMyWeighingsFragment;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.WeighingDetailPresenter;
import com.Zaltalin.TgApp.WeighingDetailContract;
import com.Zaltalin.TgApp.WeighingDetailView;
import com.proyecto.mygofit.R;

public class ContainerWeighingsHistory extends TgBaseActivity implements WeighingDetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    private Weighings weighings;
    private Unbinder unbinder;
    private String historyAccess;
    private WeighingDetailContract presenter;

    /**
     * Static entry point; the extra keys used here are the ones onCreate reads and
     * showWeighingFragment forwards to the fragment, so renaming one means renaming it in all
     * three places.
     */
    public static void launch(Context context, Weighings weighings, String historyAccess) {
        Intent in = new Intent(context, ContainerWeighingsHistory.class);
        in.putExtra("WEIGHINGS", weighings);
        in.putExtra("HISTORIAL_ACCESS", historyAccess);
        context.startActivity(in);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_weighings_history);

        Bundle bundle = getIntent().getExtras();
        // With no extras both fields stay null. A missing weighing is then replaced by an empty
        // Weighings so the presenter never receives null, while historyAccess may stay null and is
        // forwarded as null.
        if (bundle != null) {
            weighings = bundle.getParcelable("WEIGHINGS");
            historyAccess = bundle.getString("HISTORIAL_ACCESS");
        }

        if (weighings == null) {
            weighings = new Weighings();
        }

        presenter = new WeighingDetailPresenter(this);

        presenter.showWeighing(weighings);
    }

    @Override public void setupToolbar() {
        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tv);
        tv.setText(getSavedTitle().toUpperCase());
        tv.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Returns the title saved by ContainerMyWeighings.saveTitle; if that screen never stored one,
     * the txt_my_weighings string is used instead.
     */
    private String getSavedTitle() {
        SharedPreferences prefs = getSharedPreferences("BODY_COMPOSITION", MODE_PRIVATE);
        return prefs.getString("TITLE_BODY_COMPOSITION", getResources().getString(R.string.txt_my_weighings));
    }

    @Override public void bindViews() {
        ButterKnife.bind(this, this);
    }

    /**
     * replace removes any fragment already in the frame, so calling this again swaps the displayed
     * weighing instead of stacking a second fragment. The commit is applied asynchronously by the
     * fragment manager, and exceptions are logged instead of thrown.
     */
    @Override public void showWeighingFragment(Weighings weighings) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("HISTORIAL_ACCESS", historyAccess);
            bundle.putParcelable("WEIGHINGS", weighings);

            Fragment fragment = new TabMyWeighingsFragment();
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameLayout, fragment);
            transaction.commit();
        } catch (ActivityNotFoundException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Finishes directly instead of using the default back handling, and logs any exception instead
     * of letting it propagate.
     */
    @Override public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onStop() {
        super.onStop();
    }

    /**
     * presenter is always set in onCreate, so release is reached even when the intent carried no
     * extras.
     */
    @Override public void onDestroy() {
        presenter.release();
        super.onDestroy();
    }
}
