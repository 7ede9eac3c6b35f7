/*
 * Shows the prize awarded for a ranking: its image, name, description, number of winning positions
 * and, when present, a promotional code. onCreate binds the toolbar with ButterKnife, sets up the
 * header and views, then reads the ListaItemSelect parcelable list from the intent and passes it
 * to showRanking, which uses only the first element. Failures during setup or display are logged
 * under the tg-android tag rather than closing the screen. The up arrow finishes the activity with
 * a slide back.
 */
package com.Zaltalin.TgApp.Premios.Ranking;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Premios.Model_ArrayRanking_WS;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class Activity_Ranking_Ver_Premios extends TgBaseActivity {
    private Context context;
    private Typeface typeface;
    private TextView titleText;
    private TextView rankingTitleText;
    private SmartImageView prizeImage;
    private TextView prizeTitleText;
    private TextView winnersCountText;
    private TextView promoCodeText;
    /**
     * Expected to hold Model_ArrayRanking_WS entries; only index 0 is read.
     */
    private ArrayList items;

    private String prizeImageUrl;
    private String prizeName;
    private String prizeDescription;
    private String positions;
    private String promoCode;
    /**
     * 0 means there is no code to show and -1 marks a present but non-numeric code; any other
     * value is the parsed number. Only the comparison with 0 is used.
     */
    private int promoCodeNumber;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ranking_ver_premios);

        context = getApplicationContext();
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        try {
            // Must run before setupToolbar, which dereferences the toolbar field this bind fills.
            ButterKnife.bind(this, this);
            setupToolbar();
            bindViews();
            // A missing extra gives null here. showRanking then throws on size() and logs it,
            // leaving the views as inflated.
            items = getIntent().getParcelableArrayListExtra("ListaItemSelect");
            showRanking(items);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    // Legacy native action bar setup, not called since the toolbar replaced it
    private void setupActionBar() {
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView actionbarTitle = (TextView) findViewById(titleId);
        actionbarTitle.setTextColor(getResources().getColor(R.color.t_Cabecera));
        AppUtils.applyTradeGothic(context, actionbarTitle);

        String title = getResources().getString(R.string.txt_cabecera_activity_listado_logros);
        getActionBar().setTitle(title);

        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The upper-cased title goes on the custom toolbar_title view, and the toolbar's own title is
     * blanked so only that view shows it.
     */
    private void setupToolbar() {
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvTitle);

        String title = getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase();
        tvTitle.setText(title);
        tvTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void bindViews() {
        // Every view is looked up here before showRanking runs, because showRanking writes into
        // them without null checks.
        titleText = (TextView) findViewById(R.id.txt_titulo_list_ranking_ver_premios);
        titleText.setTypeface(typeface, Typeface.ITALIC);

        rankingTitleText = (TextView) findViewById(R.id.txt_titulo_ranking);
        AppUtils.applyTradeGothic(context, rankingTitleText);

        prizeImage = (SmartImageView) findViewById(R.id.img_foto_premio);

        prizeTitleText = (TextView) findViewById(R.id.txt_titulo_premio_conseguido);
        AppUtils.applyTradeGothic(context, prizeTitleText);

        winnersCountText = (TextView) findViewById(R.id.txt_titulo_numero_premiados);
        AppUtils.applyTradeGothic(context, winnersCountText);

        promoCodeText = (TextView) findViewById(R.id.txt_titulo_codigo_promocional);
        AppUtils.applyTradeGothic(context, promoCodeText);
    }

    private void showRanking(ArrayList items) {
        try {
            // With an empty list no field is assigned, so prizeName stays null. The toUpperCase
            // call below then throws into the outer catch, and no view text is changed.
            if (items.size() > 0) {
                // Only the first element is read; any further elements are ignored.
                Model_ArrayRanking_WS model = (Model_ArrayRanking_WS) items.get(0);
                prizeImageUrl = model.getRutaFoto();
                prizeName = model.getTitulo();
                prizeDescription = model.getDescripcion();
                positions = model.getNSociosPremiados();
                promoCode = model.getCodigo();
                // A code that is not a plain number is still shown; a missing or blank one is not.
                try {
                    promoCodeNumber = Integer.parseInt(promoCode);
                } catch (NumberFormatException notNumeric) {
                    promoCodeNumber = (promoCode == null || promoCode.trim().isEmpty()) ? 0 : -1;
                }
            }

            // The views are filled in order; if one step throws, the later views keep their layout
            // text.
            rankingTitleText.setText(prizeName.toUpperCase());
            prizeImage.setImageUrl(prizeImageUrl);
            prizeTitleText.setText(prizeDescription);
            // Shows the resource label, a space, then the count string as received, for example
            // the label followed by " 3". A null count prints as null.
            winnersCountText.setText(getResources().getString(R.string.txt_posiciones_premio) + " " + positions);
            // A code of "0" also parses to 0 and stays hidden like a blank one, while "-5" parses
            // to -5 and is shown.
            if (promoCodeNumber != 0) {
                promoCodeText.setText(getResources().getString(R.string.txt_codigo_promocional) + " " + promoCode);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the up arrow is handled here, closing with the right_in/right_out slide; other
        // items fall through to the base activity.
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
