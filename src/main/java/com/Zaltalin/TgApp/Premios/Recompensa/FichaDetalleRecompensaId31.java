/*
 * Shows the detail screen for one reward of template 31. onResume reads the reward list and its
 * history from the launching Intent and passes them to showRecompensa. That method fills the
 * title, photo, description and start date, sets a read-only progress bar, and picks the bronze,
 * silver or gold tier from the numeric score. setupHistoryList then puts a header row above the
 * history entries in one adapter, and setupRedeemButton forwards the same reward list to
 * Activity_RecompensaConseguida. onCreate must run first, because it binds the toolbar and the
 * views everything else writes to and creates headerItems.
 */
package com.Zaltalin.TgApp.Premios.Recompensa;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Premios.Model_ArrayRecompensa_WS;
import com.Zaltalin.TgApp.RewardHistoryAdapter;
import com.Zaltalin.TgApp.TripleItem;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Every step catches its own exceptions and logs them with the tg-android tag, so a bad extra
 * leaves the screen partly filled instead of closing it.
 */
public class FichaDetalleRecompensaId31 extends TgBaseActivity
{

    /**
     * **********************************************************************************************
     * Variables
     * **********************************************************************************************
     */
    private Context appContext;
    /**
     * Score parsed from getCuenta; it sets both the progress bar position and which tier label and
     * images are shown.
     */
    private int puntuacion = 0;

    /**
     * Reward list from the ObjetoRecompensa extra; only element 0 is displayed, but the whole list
     * is forwarded when the redeem button is tapped.
     */
    private ArrayList recompensaItems;
    /**
     * History entries from the ObjetoHistoricoRecompensa extra, copied in after the header row of
     * headerItems.
     */
    private ArrayList historialRecompensa;
    /**
     * Backing list for the history adapter: the header TripleItem at index 0, then every history
     * entry; it is cleared first on each rebuild, so repeated resumes never stack headers.
     */
    private ArrayList headerItems;

    private RewardHistoryAdapter aRecompensaHistorico;

    private ScrollView scrollTabSubPestana1;
    private SmartImageView imgListadoGenerico;
    private TextView txtTituloRecompensa;
    private TextView txtPuntuacionRecompensa;
    private TextView txtFechaRecompensa;
    private SeekBar seekbarProgreso;
    /**
     * Thumb offset in pixels, derived from 5 dp by dpToPx.
     */
    private int offset;
    private TextView txt_tituloBronce;
    private TextView txt_valorBronce;
    private TextView txt_tituloPlata;
    private TextView txt_valorPlata;
    private TextView txt_tituloOro;
    private TextView txt_valorOro;
    private TextView txt_tituloDescripcion;
    private TextView txt_ValorDescripcion;
    private ImageView imgBg_bronce;
    private ImageView imgBg_plata;
    private ImageView imgBg_oro;
    private ListView list_Historico_recompensa;
    private Button btnCanjearRecompensa;

    /**
     * Shared with formatDate, which overwrites dateFormat, date and timestamp on every call.
     */
    private SimpleDateFormat dateFormat;
    private Date date;
    private long timestamp;
    /**
     * Result of splitting getFechaInicioLogro on '(' and ')': the text before the first bracket
     * goes to datePrefixToken and the bracketed millisecond value to dateMillisToken.
     */
    private StringTokenizer tokens;
    private String datePrefixToken = "";
    private String dateMillisToken = "";


    //Material
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * **********************************************************************************************
     * Estados de la activity
     * **********************************************************************************************
     */

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and bindViews, since both look views up
        // in it.
        setContentView(R.layout.fragment_activity_ficha_detalle_recompensa_id31);

        try
        {
            appContext = this.getApplicationContext();
            ButterKnife.bind(this, this);

            // setupToolbar uses the toolbar field, so it has to run after ButterKnife.bind; if it
            // throws, the catch below skips bindViews and the list setup too.
            setupToolbar();
            bindViews();

            // These two lists are replaced by the Intent lists in onResume; headerItems is created
            // only here and reused from then on.
            this.recompensaItems = new ArrayList();
            this.historialRecompensa = new ArrayList();
            headerItems = new ArrayList();
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    /**
     * Styles the framework action bar from getActionBar, unlike setupToolbar, which works on the
     * support toolbar; the title view is found through the platform's action_bar_title id.
     */
    private void setupActionBar()
    {
        TextView txtActionBarTitle = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        txtActionBarTitle.setTextColor(getResources().getColor(R.color.t_Cabecera));
        AppUtils.applyTradeGothic(appContext, txtActionBarTitle);

        String strBarTitle = getResources().getString(R.string.txt_cabecera_activity_recompensa);
        getActionBar().setTitle(strBarTitle);

        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupToolbar()
    {
        // Title text goes into the custom toolbar_title view, upper-cased and sized from
        // sizeTitleToolbar.
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.txt_cabecera_activity_recompensa).toUpperCase());
        toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");//ToolBar vacia para que solo salga el texto de la linea superior
        setSupportActionBar(toolbar);

        // getSupportActionBar only returns the toolbar after setSupportActionBar, so the
        // back-arrow setup must stay after that call.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * Looks up every view that showRecompensa and setupHistoryList write to and applies the Trade
     * Gothic typeface through AppUtils; if a lookup throws, later fields stay null and their later
     * uses throw inside their own try blocks.
     */
    private void bindViews()
    {
        try
        {
            scrollTabSubPestana1 = (ScrollView) findViewById(R.id.scrollView_TabSubPestana1);
            imgListadoGenerico = (SmartImageView) findViewById(R.id.img_ListadoGenerico);
            txtTituloRecompensa = (TextView) findViewById(R.id.txt_TituloRecompensa);
            AppUtils.applyTradeGothic(appContext, txtTituloRecompensa);
            txtPuntuacionRecompensa = (TextView) findViewById(R.id.txt_PuntuacionRecompensa);
            AppUtils.applyTradeGothic(appContext, txtPuntuacionRecompensa);
            txtFechaRecompensa = (TextView) findViewById(R.id.txt_FechaRecompensa);
            AppUtils.applyTradeGothic(appContext, txtFechaRecompensa);
            seekbarProgreso = (SeekBar) findViewById(R.id.seekbar_progreso);
            // Disabled so the bar only displays the score and can't be dragged.
            seekbarProgreso.setEnabled(false);
            txt_tituloBronce = (TextView) findViewById(R.id.txt_tituloBronce);
            AppUtils.applyTradeGothic(appContext, txt_tituloBronce);
            txt_valorBronce = (TextView) findViewById(R.id.txt_valorBronce);
            AppUtils.applyTradeGothic(appContext, txt_valorBronce);
            txt_tituloPlata = (TextView) findViewById(R.id.txt_tituloPlata);
            AppUtils.applyTradeGothic(appContext, txt_tituloPlata);
            txt_valorPlata = (TextView) findViewById(R.id.txt_valorPlata);
            AppUtils.applyTradeGothic(appContext, txt_valorPlata);
            txt_tituloOro = (TextView) findViewById(R.id.txt_tituloOro);
            AppUtils.applyTradeGothic(appContext, txt_tituloOro);
            txt_valorOro = (TextView) findViewById(R.id.txt_valorOro);
            AppUtils.applyTradeGothic(appContext, txt_valorOro);
            txt_tituloDescripcion = (TextView) findViewById(R.id.txt_tituloDescripcion);
            AppUtils.applyTradeGothic(appContext, txt_tituloDescripcion);
            txt_ValorDescripcion = (TextView) findViewById(R.id.txt_ValorDescripcion);
            AppUtils.applyTradeGothic(appContext, txt_ValorDescripcion);
            imgBg_bronce = (ImageView) findViewById(R.id.ic_seekbar_bronce);
            imgBg_plata = (ImageView) findViewById(R.id.ic_seekbar_plata);
            imgBg_oro = (ImageView) findViewById(R.id.ic_seekbar_oro);
            list_Historico_recompensa = (ListView) findViewById(R.id.listview_historico_recompensa);

            btnCanjearRecompensa = (Button) findViewById(R.id.btn_CanjearRecompensa);
            AppUtils.applyTradeGothic(appContext, btnCanjearRecompensa);

        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Fills the screen from the first reward in listaRecompensa; an empty or null list throws at
     * get(0), and the catch leaves every view as laid out. Any exception stops the remaining
     * steps: a date without a bracketed part stops everything from the score on, and a non-numeric
     * score stops the tiers, button and history.
     */
    private void showRecompensa(ArrayList listaRecompensa)
    {
        try
        {
            Model_ArrayRecompensa_WS model = (Model_ArrayRecompensa_WS) listaRecompensa.get(0);

            //Asginamos foto de la recompensa
            imgListadoGenerico.setImageUrl(model.getRutaFoto());
            //Asignamos titulo de la recompensa
            txtTituloRecompensa.setText(model.getTitulo().toUpperCase());

            //Asginamos texto de la descripcion
            txt_ValorDescripcion.setMovementMethod(new ScrollingMovementMethod()); //Para poder hacer scroll dentro del TextView
            txt_ValorDescripcion.setText(model.getDescripcion());


            // Example: a value shaped like A(1000)B gives tokens A and 1000, so dateMillisToken is
            // 1000; a value such as (1000) or one with no brackets yields a single token, and the
            // second nextToken throws NoSuchElementException.
            tokens = new StringTokenizer(model.getFechaInicioLogro(), "()");
            datePrefixToken = tokens.nextToken();
            dateMillisToken = tokens.nextToken();

            //Asignamos fecha correcta
            txtFechaRecompensa.setText(formatDate(dateMillisToken));

            //Asignamos puntuacion que ha adquirido el usuario
            puntuacion = Integer.parseInt(model.getCuenta());

            // For example 5 dp becomes 10 px at density 2.0; the thumb is also made fully
            // transparent, and mutate keeps that alpha change off other views sharing the same
            // thumb drawable.
            offset = dpToPx(5);
            seekbarProgreso.setThumbOffset(offset);
            seekbarProgreso.getThumb().mutate().setAlpha(0);
            seekbarProgreso.setProgress(puntuacion);

            // Tier ranges are 33–65 bronze, 66–99 silver, and 100 or above gold; each higher tier
            // also gives the lower tier images the same drawable. Below 33, including negative
            // values, no branch runs and the label and images keep their layout state. Example: a
            // score of 70 sets the plata label and changes only the bronze and silver images.
            if (puntuacion >= 33 && puntuacion <= 65)
            {
                txtPuntuacionRecompensa.setText(getResources().getString(R.string.txt_titulo_bronce));
                imgBg_bronce.setImageDrawable(appContext.getResources().getDrawable(R.drawable.ic_seekbar_final_copa_bg_rojo));
            }

            if (puntuacion >= 66 && puntuacion <= 99)
            {
                txtPuntuacionRecompensa.setText(getResources().getString(R.string.txt_titulo_plata));
                imgBg_bronce.setImageDrawable(appContext.getResources().getDrawable(R.drawable.ic_seekbar_final_copa_bg_rojo));
                imgBg_plata.setImageDrawable(appContext.getResources().getDrawable(R.drawable.ic_seekbar_final_copa_bg_rojo));
            }

            if (puntuacion == 100 || puntuacion >= 100)
            {
                txtPuntuacionRecompensa.setText(getResources().getString(R.string.txt_titulo_oro));
                imgBg_bronce.setImageDrawable(appContext.getResources().getDrawable(R.drawable.ic_seekbar_final_copa_bg_rojo));
                imgBg_plata.setImageDrawable(appContext.getResources().getDrawable(R.drawable.ic_seekbar_final_copa_bg_rojo));
                imgBg_oro.setImageDrawable(appContext.getResources().getDrawable(R.drawable.ic_seekbar_final_copa_bg_rojo));
            }

            // Only the exact string "true" shows the redeem button; any other value leaves its
            // visibility as laid out, and a null value throws before the history list is built.
            if (model.getConPremio().equals("true"))
            {
                this.btnCanjearRecompensa.setVisibility(View.VISIBLE);
            }

            // Both run on every resume; setOnClickListener replaces the previous listener, so
            // handlers don't pile up.
            setupHistoryList();
            setupRedeemButton();

        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Builds one list for RewardHistoryAdapter whose first row holds the txt_fecha, txt_categoria
     * and txt_puesto strings. historialRecompensa must be non-null, since addAll throws on null
     * and that ends showRecompensa before setupRedeemButton.
     */
    private void setupHistoryList()
    {

        headerItems.clear();
        headerItems.add(new TripleItem(getResources().getString(R.string.txt_fecha),
                getResources().getString(R.string.txt_categoria),
                getResources().getString(R.string.txt_puesto)));
        headerItems.addAll(historialRecompensa);

        // A new adapter is built on each call, so the list always shows the current contents of
        // headerItems.
        this.aRecompensaHistorico = new RewardHistoryAdapter(this, headerItems);
        this.list_Historico_recompensa.setAdapter(aRecompensaHistorico);

        AppUtils.setListViewHeightToContent(list_Historico_recompensa);
        scrollTabSubPestana1.smoothScrollBy(0, 0);

    }

    /**
     * Opens Activity_RecompensaConseguida with recompensaItems under the same ObjetoRecompensa key
     * this screen reads, using the left_in/left_out transition used when screens open.
     */
    private void setupRedeemButton()
    {
        //Programamos boton para canjear la recompensa
        this.btnCanjearRecompensa.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent intent = new Intent(FichaDetalleRecompensaId31.this, Activity_RecompensaConseguida.class);
                    intent.putParcelableArrayListExtra("ObjetoRecompensa", recompensaItems);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
                catch (Exception e)
                {
                    Log.e("tg-android", "Generic exception", e);
                }
            }
        });
    }

    /**
     * Reads pfecha as epoch milliseconds and formats it as dd/MM/yyyy in the device's default time
     * zone; a non-numeric or null value is logged and the empty string is returned. Example: "0"
     * gives 01/01/1970 in a UTC time zone.
     */
    private String formatDate(String pfecha)
    {
        String fecha_formateada = "";
        try
        {
            //convertir de Timestamp a Date
            timestamp = Long.valueOf(pfecha);

            dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            date = new Date(timestamp);
            fecha_formateada = dateFormat.format(date);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return fecha_formateada;
    }

    /**
     * Multiplies dp by the display density and truncates toward zero: 5 dp at density 1.5 is 7.5,
     * returned as 7.
     */
    private int dpToPx(float dp)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return (int) (dp * displayMetrics.density);
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home; it closes the screen with
     * right_in/right_out, the reverse of the opening transition.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            this.finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back finishes the activity directly, without the right_in/right_out transition that the up
     * arrow applies.
     */
    @Override
    public void onBackPressed()
    {

        try
        {
            this.finish();
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Extras are read here rather than in onCreate, so each return to the screen rebuilds it from
     * the same Intent; the keys must match the ones ListadoRecompensa puts.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        try
        {
            this.recompensaItems = getIntent().getParcelableArrayListExtra("ObjetoRecompensa");
            this.historialRecompensa = getIntent().getParcelableArrayListExtra("ObjetoHistoricoRecompensa");
            showRecompensa(recompensaItems);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

}
