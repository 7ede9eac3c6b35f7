/*
 * Shows the details of one contest prize passed in by the launching Intent. onCreate loads the
 * custom typeface, binds the toolbar through ButterKnife, styles the toolbar, looks up and styles
 * the detail views, and then fills them from the first entry of the "ListaItemSelect" parcelable
 * list. Each step relies on the one before it: setupToolbar reads the bound toolbar, and fillPrize
 * writes into the views that bindViews found. Exceptions are logged under "tg-android" and not
 * rethrown. The home button closes the screen with a slide animation.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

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

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Premios.Model_ArrayConcurso_WS;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

public class Activity_Concurso_Ver_Premios extends TgBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Loaded once in onCreate. bindViews applies it in italic only to the list title; the other
     * views get their font from AppUtils.applyTradeGothic.
     */
    private Typeface typeface;
    private android.content.Context appContext;
    private android.widget.TextView listTitleView;
    private android.widget.TextView contestTitleView;
    private android.widget.TextView prizeTitleView;
    private android.widget.TextView winnersView;
    private android.widget.TextView promoCodeView;
    private com.loopj.android.image.SmartImageView prizeImage;
    private java.util.ArrayList prizeItems;
    /**
     * Set in fillPrize from promoCode. It holds the parsed value when the code is numeric, 0 when
     * the code is null or blank, and -1 for any other text. The promo line is shown only when this
     * is non-zero.
     */
    private int promoCodeNumber;
    private String imageUrl;
    private String contestName;
    private String prizeName;
    private String positions;
    private String promoCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_activity_concurso_ver_premios);

        appContext = this.getApplicationContext();
        typeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        try {

            // Binding must come before setupToolbar, which reads the bound toolbar field.
            ButterKnife.bind(this, this);

            setupToolbar();

            bindViews();

            // Raw list read from the Intent; fillPrize only reads its element at index 0.
            prizeItems = getIntent().getParcelableArrayListExtra("ListaItemSelect");

            fillPrize(prizeItems);


        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

        } //fin catch
    }


    /**
     * Sets up the platform action bar by looking up the framework "action_bar_title" view by name;
     * onCreate calls setupToolbar instead.
     */
    private void setupActionBar() {

            // The framework title view is found by resource name through getIdentifier, not
            // through a compiled R constant.
            int actionBarTitle = this.getResources().getIdentifier("action_bar_title", "id", "android");
            TextView actionBarTextView = (TextView) this.findViewById(actionBarTitle);

            actionBarTextView.setTextColor(this.getResources().getColor(R.color.t_Cabecera));

            AppUtils.applyTradeGothic(appContext, actionBarTextView);


            String title = this.getResources().getString(R.string.txt_cabecera_activity_listado_logros);


            getActionBar().setTitle(title);
            getActionBar().setIcon(new ColorDrawable(this.getResources().getColor(android.R.color.transparent)));
            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(true);
            getActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.color.f_Cabecera_tg));
            getActionBar().setDisplayHomeAsUpEnabled(true);


    }

    /**
     * The title goes in upper case into the custom toolbar_title view, and the toolbar's own title
     * is blanked so the text is not drawn twice. The toolbar then becomes the support action bar
     * with ic_back as the up arrow. The toolbar field must already be bound.
     */
    private void setupToolbar() {
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);


        AppUtils.applyTradeGothic(this, mTitle);

        mTitle.setText(this.getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        mTitle.setTextSize(this.getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up-arrow setup is guarded.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Finds each detail view in the inflated layout and sets its font. fillPrize writes into these
     * fields, so this method must run first.
     */
    private void bindViews() {

        listTitleView = (android.widget.TextView) this.findViewById(R.id.txt_titulo_list_concurso_ver_premios);
        listTitleView.setTypeface(typeface, Typeface.ITALIC);

        contestTitleView = (android.widget.TextView) this.findViewById(R.id.txt_titulo_concurso);
        AppUtils.applyTradeGothic(this.appContext, contestTitleView);

        prizeImage = (com.loopj.android.image.SmartImageView) this.findViewById(R.id.img_foto_premio);

        prizeTitleView = (android.widget.TextView) this.findViewById(R.id.txt_titulo_premio_conseguido);
        AppUtils.applyTradeGothic(this.appContext, prizeTitleView);

        winnersView = (android.widget.TextView) this.findViewById(R.id.txt_titulo_numero_premiados);
        AppUtils.applyTradeGothic(this.appContext, winnersView);

        promoCodeView = (android.widget.TextView) this.findViewById(R.id.txt_titulo_codigo_promocional);
        AppUtils.applyTradeGothic(this.appContext, promoCodeView);

    }

    /**
     * Copies the first entry's values into the fields, works out promoCodeNumber, and then writes
     * everything to the views. An empty list skips the read and leaves the fields as they were.
     * Any exception stops the remaining view writes and is only logged.
     */
    private void fillPrize(java.util.ArrayList prizeItems) {

        try {

            if (prizeItems.size() > 0) {

                Model_ArrayConcurso_WS prize = (Model_ArrayConcurso_WS) prizeItems.get(0);

                imageUrl = prize.getRutaFoto();
                contestName = prize.getTitulo();
                prizeName = prize.getLogroConseguido();
                positions = prize.getNSociosPremiados();
                promoCode = prize.getCodigo();
                // A code that is not a plain number is still shown; a missing or blank one is not.
                try {
                    promoCodeNumber = Integer.parseInt(promoCode);
                } catch (NumberFormatException notNumeric) {
                    // Examples: "ABC12" fails to parse and gives -1, so it is shown. "" or "  "
                    // gives 0, so it is hidden. "42" parses to 42 and is shown. "0" parses to 0
                    // and is hidden.
                    promoCodeNumber = (promoCode == null || promoCode.trim().isEmpty()) ? 0 : -1;
                }

            } //fin if

            //Set de elementos
            contestTitleView.setText(contestName.toUpperCase());
            prizeImage.setImageUrl(imageUrl);
            prizeTitleView.setText(prizeName);
            winnersView.setText(this.getResources().getString(R.string.txt_posiciones_premio) + " " + positions);

            // When the line is hidden, the view keeps whatever text the layout gave it.
            if (promoCodeNumber != 0) {
                promoCodeView.setText(this.getResources().getString(R.string.txt_codigo_promocional) + " " + promoCode);
            } //fin if
        } catch (Exception exception) {

            Log.e("tg-android", "Generic exception", exception);

        } //fin catch
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setupToolbar arrives as android.R.id.home. After finish, the
            // right_in/right_out transition is applied, and returning true marks the item as
            // handled.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();


    }


}
