/*
 * Shows the detail screen for one obtained reward. onCreate inflates the layout, binds the toolbar
 * and looks up the views. onResume then reads the reward list from the launching intent and fills
 * the views from its first element. That element may be one of two model types, and showReward
 * picks the getters with instanceof, so either kind of sender can open this screen with the same
 * extra key. View fields are set in bindViews and read in showReward, so bindViews must have run
 * before onResume. Every step logs its own failure and leaves the remaining views as the layout
 * defines them.
 */
package com.Zaltalin.TgApp.Premios.Recompensa;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Premios.Model_ArrayHistorialCicloVida_WS;
import com.Zaltalin.TgApp.Premios.Model_ArrayRecompensa_WS;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class Activity_RecompensaConseguida extends TgBaseActivity {

    /**
     * Assigned by the companion _ViewBinding class during ButterKnife.bind, which is why it is not
     * private; it stays null until bind runs.
     */
    @BindView(R.id.toolbar)                 Toolbar toolbar;

    // Layout's components.
    private SmartImageView              rewardImage;
    /**
     * Keeps its layout text unless the reward carries a code that is neither empty nor "0".
     */
    private TextView                    promoCodeText;
    private TextView                    titleText;
    private TextView                    descriptionText;
    private TextView                    redeemedText;
    /**
     * Made visible only when the reward counts as redeemed; otherwise it keeps the visibility set
     * in the layout.
     */
    private RelativeLayout              titleContainer;

    // Other components.
    private ArrayList                   rewardList;
    /**
     * Application context used when applying the typeface in bindViews; it must be set before
     * bindViews runs.
     */
    private Context                     context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated outside the try, so it exists even if the binding below fails;
        // bindViews needs it for its findViewById lookups.
        setContentView(R.layout.ficha_detalle_recompensa_conseguida);
        try {
            this.context = getApplicationContext();
            // Binding has to come before setupToolbar, which reads the bound toolbar field.
            ButterKnife.bind(this, this);
            setupToolbar();
            bindViews();
            // Initialize reward list.
            rewardList = new ArrayList();
        } catch (Exception ee){
            // A failure here is only logged and the activity stays open; views left null then make
            // showReward fail into its own catch.
            Log.e("tg-android", "Generic exception", ee);
        }
    }

    private void setupActionBar() {
        int actionBarTitle = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView actionBarTitleTextView = (TextView)findViewById(actionBarTitle);
        actionBarTitleTextView.setTextColor(getResources().getColor(R.color.t_Cabecera));
        AppUtils.applyTradeGothic(context, actionBarTitleTextView);

        String titulo = getResources().getString(R.string.txt_cabecera_activity_recompensa);

        getActionBar().setTitle(titulo);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Puts the upper-cased title into the custom title view inside the toolbar and leaves the
     * toolbar's own title empty, so only the custom view shows text. It then installs the toolbar
     * as the support action bar with the back-arrow icon. The toolbar must already be bound, or
     * the first line throws a NullPointerException.
     */
    public void setupToolbar() {
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, mTitle);
        mTitle.setText(getResources().getString(R.string.txt_cabecera_activity_recompensa).toUpperCase());
        mTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar can return null, and then the back-arrow setup is skipped.
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    // Initialize views of the layout.
    private void bindViews() {
        // One try covers every lookup, so an exception from a cast or a typeface call leaves all
        // the fields after it null.
        try {
            rewardImage = (SmartImageView)findViewById(R.id.img_foto_recompensa);

            titleText = (TextView)findViewById(R.id.txt_titulo_enhorabuena);
            AppUtils.applyTradeGothic(context, titleText);

            promoCodeText = (TextView)findViewById(R.id.txt_codigo_promocional);
            AppUtils.applyTradeGothic(context, promoCodeText);

            descriptionText = (TextView)findViewById(R.id.txt_descripcion_recompensa_conseguida);
            AppUtils.applyTradeGothic(context, descriptionText);

            titleContainer = (RelativeLayout)findViewById(R.id.contenedor_titulo_recompensa_conseguida);

            redeemedText = (TextView)findViewById(R.id.txt_RecompensaCanjeada);
            AppUtils.applyTradeGothic(context, redeemedText);
        } catch (Exception ee) {
            Log.e("tg-android", "Generic exception", ee);
        }
    }

    /**
     * Only index 0 is read. An empty list throws IndexOutOfBoundsException and a missing extra
     * (null list) throws NullPointerException; both are caught, and the screen keeps its layout
     * defaults.
     */
    private void showReward(ArrayList arraylst){
        // Get the reward to show in the screen.
        try {
            Object object = arraylst.get(0);
            // Reward from active premio.
            if (object instanceof Model_ArrayRecompensa_WS) {
                rewardImage.setImageUrl(((Model_ArrayRecompensa_WS) object).getRutaFoto());
                // "" and "0" both mean there is no code: "0" leaves promoCodeText untouched, while
                // a code such as "AB12" is shown. A null code throws at isEmpty, and the catch
                // then skips the description and the redeemed state.
                String promoCode = ((Model_ArrayRecompensa_WS) object).getCodigo();
                if(!promoCode.isEmpty() && !promoCode.equals("0"))
                    promoCodeText.setText(((Model_ArrayRecompensa_WS) object).getCodigo());
                descriptionText.setText(((Model_ArrayRecompensa_WS) object).getLogroConseguido());
                // For this type, any getCanjeado value other than "0", such as "1" or "true",
                // reveals the container.
                if (!((Model_ArrayRecompensa_WS)object).getCanjeado().equals("0"))
                    titleContainer.setVisibility(View.VISIBLE);
            }
            // Reward from premio conseguido.
            else if (object instanceof Model_ArrayHistorialCicloVida_WS) {
                rewardImage.setImageUrl(((Model_ArrayHistorialCicloVida_WS) object).getRutaFoto());
                String promoCode = ((Model_ArrayHistorialCicloVida_WS) object).getCodigo();
                if(!promoCode.isEmpty() && !promoCode.equals("0"))
                    promoCodeText.setText(((Model_ArrayHistorialCicloVida_WS) object).getCodigo());
                descriptionText.setText(((Model_ArrayHistorialCicloVida_WS) object).getLogroConseguido());
                // For the history type, only the exact string "true" reveals the container; "1" or
                // "TRUE" leaves it hidden.
                if (((Model_ArrayHistorialCicloVida_WS)object).getCanjeado().equals("true"))
                    titleContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception ee) {
            Log.e("tg-android", "Generic exception", ee);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar back arrow: finishes and plays the right-side slide pair, the reverse of the
        // left_in/left_out pair that FichaDetalleRecompensaId30 uses when it opens this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            // para que el efecto de transición al volver sea de izquierda a derecha
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // The system back key finishes without overriding the transition, so it plays the
            // default animation, not the slide the toolbar arrow plays.
            finish();
        } catch (Exception ee) {
            Log.e("tg-android", "Generic exception", ee);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The extra is put with putParcelableArrayListExtra by the sender and read back as it
            // is put; showReward decides the element type with instanceof.
            rewardList = getIntent().getParcelableArrayListExtra("ObjetoRecompensa");
            // Runs on every resume, so returning to this activity re-reads the same intent extra
            // and redraws the views.
            showReward(rewardList);
        } catch (Exception ee) {
            Log.e("tg-android", "Generic exception", ee);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
