/*
 * Lists the user's achievements and opens a detail screen for the one tapped. onCreate binds the
 * toolbar with ButterKnife and styles the header. It then hands the parcelable list from the
 * ListaLogros intent extra to loadLogros, which rebuilds each entry as a new model, fills an
 * AchievementAdapter and registers the click handler. A tap picks the completed screen or the
 * in-progress screen by the item's percentage and sends the item as a one-element list. The up
 * arrow closes the screen with a reverse slide.
 */
package com.Zaltalin.TgApp.Premios.Logros;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Premios.Model_ArrayLogros_WS;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.AchievementAdapter;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ListadoLogros extends TgBaseActivity {
    private Context context;
    private Typeface typeface;
    private TextView titleText;
    private ListView listView;
    /**
     * This is the raw list from the intent. The loop casts each element to Model_ArrayLogros_WS,
     * so any other element type throws, loadLogros logs the exception, and no adapter is attached.
     */
    private ArrayList logros;
    private AchievementAdapter adapter;
    /**
     * Holds the rebuilt copies in intent order and backs the adapter, so click positions index
     * into this list.
     */
    private ArrayList items;
    /**
     * Holds only the last tapped entry. It is cleared and refilled on every click and then sent as
     * the ListaLogroSelect extra.
     */
    private ArrayList selectedLogros;

    /**
     * These are scratch slots for one entry, overwritten on each loop pass, so after loading they
     * hold the last entry's values. Each slot holds whatever getter loadLogros assigns to it, for
     * example logroTitle receives getDay(), whatever its name suggests.
     */
    private String logroId;
    private String logroTitle;
    private String logroDescription;
    private String logroImageUrl;
    private String logroDate;
    private String logroStatus;
    private String logroPoints;
    private String logroTotal;
    private String logroProgress;
    private String logroRewardName;
    private String logroRewardCode;
    private String logroLevel;
    private String logroExpiry;
    private String logroIconUrl;
    private String logroExtra1;
    private String logroExtra2;
    private String logroExtra3;
    private String logroExtra4;

    /**
     * Set by ButterKnife.bind through ListadoLogros_ViewBinding and null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_listado_logros);

        // The screen view is reported before any view setup, so it is recorded even if the setup
        // below throws.
        ClassApplication.getInstance().trackView("View_Logros_PremiosPorLogros", null);

        context = getApplicationContext();
        // Loaded outside the try block, so a missing font asset fails onCreate itself instead of
        // being logged.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        try {
            // Order matters here. The bind fills toolbar, which setupToolbar dereferences, and
            // bindViews must set listView before loadLogros attaches the adapter.
            ButterKnife.bind(this, this);
            setupToolbar();
            bindViews();
            // Both lists are created before loading because loadLogros and the click handler add
            // to them without null checks.
            items = new ArrayList();
            selectedLogros = new ArrayList();
            // If the extra is missing, this is null. loadLogros then throws on size() and logs it,
            // and the list shows nothing.
            logros = getIntent().getParcelableArrayListExtra("ListaLogros");

            loadLogros(logros);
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

    private void setupToolbar() {
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvTitle);

        // The upper-cased title goes on the custom toolbar_title view. The toolbar's own title is
        // blanked so the title does not appear twice.
        String title = getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase();
        tvTitle.setText(title);
        tvTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is configured only when an action
        // bar exists.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.txt_titulo_list_logros);
        // Uses the typeface loaded in onCreate, so this must run after that load.
        titleText.setTypeface(typeface, Typeface.ITALIC);

        listView = (ListView) findViewById(R.id.list_logros);
    }

    private void loadLogros(ArrayList logros) {
        try {
            // Each entry is copied field by field into a new model. An empty list gives an empty
            // adapter, and the click handler is still registered.
            for (int i = 0; i < logros.size(); i++) {
                Model_ArrayLogros_WS modelArrayLogrosWS = (Model_ArrayLogros_WS) logros.get(i);

                logroId = modelArrayLogrosWS.getIdSocio();
                logroTitle = modelArrayLogrosWS.getDay();
                logroDescription = modelArrayLogrosWS.getMonth();
                logroImageUrl = modelArrayLogrosWS.getYear();
                logroDate = modelArrayLogrosWS.getIdProgreso();
                logroStatus = modelArrayLogrosWS.getNombreSocio();
                logroPoints = modelArrayLogrosWS.getCanjeado();
                logroTotal = modelArrayLogrosWS.getCodigo();
                logroProgress = modelArrayLogrosWS.getPorcentaje();
                logroRewardName = modelArrayLogrosWS.getTitulo();
                logroRewardCode = modelArrayLogrosWS.getFechaFinalizado();
                logroLevel = modelArrayLogrosWS.getConPremio();

                logroExpiry = modelArrayLogrosWS.getIdPremioPlantilla();
                logroIconUrl = modelArrayLogrosWS.getSubTipo();
                logroExtra1 = modelArrayLogrosWS.getCuenta();
                logroExtra2 = modelArrayLogrosWS.getRutaFoto();
                logroExtra3 = modelArrayLogrosWS.getLogroConseguido();
                logroExtra4 = modelArrayLogrosWS.getDescripcion();

                // The eighteen values reach the constructor in exactly this order, so reordering
                // the arguments would move values between the model's fields.
                Model_ArrayLogros_WS item = new Model_ArrayLogros_WS(logroId, logroTitle, logroDescription, logroImageUrl, logroDate, logroStatus,
                        logroPoints, logroTotal, logroProgress, logroRewardName, logroRewardCode, logroLevel,
                        logroExpiry, logroIconUrl, logroExtra1, logroExtra2, logroExtra3, logroExtra4);
                items.add(item);
            }

            adapter = new AchievementAdapter(ListadoLogros.this, items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Clearing first limits the extra to the tapped item; otherwise earlier
                        // taps would pile up in the list sent onward.
                        selectedLogros.clear();
                        // Taken from the adapter by position, so this is the rebuilt copy, not the
                        // intent's original object.
                        Model_ArrayLogros_WS modelAdapterCatalogoItem = (Model_ArrayLogros_WS) listView.getAdapter().getItem(position);
                        selectedLogros.add(modelAdapterCatalogoItem);

                        // Only a percentage that parses to exactly 100 opens
                        // Activity_Logro_Conseguido. For example, "99" or "150" open
                        // Activity_Logro_Progreso. A null or non-numeric value throws
                        // NumberFormatException, which is logged, and nothing opens.
                        if (Integer.parseInt(modelAdapterCatalogoItem.getPorcentaje()) == 100) {
                            Intent intent = new Intent(ListadoLogros.this, Activity_Logro_Conseguido.class);
                            intent.putParcelableArrayListExtra("ListaLogroSelect", selectedLogros);
                            startActivity(intent);
                            // Slides forward here; leaving through the up arrow uses the mirrored
                            // right_in/right_out pair.
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        } else {
                            Intent intent = new Intent(ListadoLogros.this, Activity_Logro_Progreso.class);
                            intent.putParcelableArrayListExtra("ListaLogroSelect", selectedLogros);
                            startActivity(intent);
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        }
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the toolbar's up arrow is handled here; other items go to the base activity.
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
