/*
 * Shows the detail of one body composition analysis. onCreate reads the test title, a parcelable
 * list whose first entry holds the date and the analysis JSON, and the weight unit and gender from
 * shared preferences. It then binds the views, and loadDates shows the date and passes the JSON to
 * loadAnalysis. loadAnalysis reads nine measures, colours two of them by gender-specific bands,
 * and fills two lists in the same order: one summary row and one explanation per measure.
 * setupAdapter hands both lists to the expandable list. Each step logs and swallows its own
 * exceptions, so a failure leaves the rest of that step and any later step undone instead of
 * closing the activity.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Analisis.ObjetoAnalisis;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.MenuItem2;
import com.Zaltalin.TgApp.RewardsExpandableAdapter;
import com.Zaltalin.TgApp.Salud.Model_ArrayAnalisis_WS;
import com.Zaltalin.TgApp.Salud.Model_ListadoFechas;
import com.Zaltalin.TgApp.TreeNode;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each measure is held as a double, used for the band checks, and as its String.valueOf text for
 * display, next to its label and its question and answer resources.
 */
public class FichaDetalleAnalisis extends TgBaseActivity {


    /**
     * The application context, used for loading the font asset and styling the date; it is never
     * used to inflate views.
     */
    private Context context;
    private TextView txtTitulo;
    private TextView txtFecha;
    private String strTituloTest, strFecha;
    /**
     * Bold condensed font from the assets, used only for the italic test title.
     */
    private Typeface face;
    /**
     * Raw list taken from the intent; loadDates reads only its first element, as a
     * Model_ListadoFechas.
     */
    private ArrayList arayFechaSelect;

    private Resources resources;

    /**
     * The expandable list takes its rows from groupItemsExp and its explanations from
     * childItemsExp; both lists must hold the same number of entries in the same order.
     */
    private ExpandableListView listExpandibleAnalisis;
    private List<TreeNode> groupItemsExp;
    private List<MenuItem2> childItemsExp;
    private RewardsExpandableAdapter adaptadorExpandibleAnalisis;
    /**
     * Appended with no space to the muscle and bone mass values; it is empty if the preference was
     * never written.
     */
    private String strUnidadPeso;
    /**
     * Compared with "Mujer" and "Hombre"; it defaults to an empty string, which selects the male
     * bands and texts.
     */
    private String strGenero;
    private double dblPeso;
    private String strPeso;
    private String strLabelPeso;

    private double dblEdadMetabolica;
    private String strEdadMetabolica;
    private String strLabelEdadMetabolica;
    private String strQuestionEdadMetabolica;
    private String strAnswerEdadMetabolica;

    private double dblAporteCalorico;
    private String strAporteCalorico;
    private String strLabelAporteCalorico;
    private String strQuestionAporteCalorico;
    private String strAnswerAporteCalorico;

    private double dblMetabolismoBasal;
    private String strMetabolismoBasal;
    private String strLabelMetabolismoBasal;
    private String strQuestionMetabolismoBasal;
    private String strAnswerMetabolismoBasal;

    private double dblGrasaCorporal;
    private String strGrasaCorporal;
    private String strLabelGrasaCorporal;
    private String strQuestionGrasaCorporal;
    private String strAnswerGrasaCorporal;

    private double dblMasaMuscular;
    private String strMasaMuscular;
    private String strLabelMasaMuscular;
    private String strQuestionMasaMuscular;
    private String strAnswerMasaMuscular;

    private double dblAdiposidadVisceral;
    private String strAdiposidadVisceral;
    private String strLabelAdiposidadVisceral;
    private String strQuestionAdiposidadVisceral;
    private String strAnswerAdiposidadVisceral;
    /**
     * Comes from ObjetoAnalisis, not from a threshold here, and alone picks the healthy or
     * excessive visceral row.
     */
    private boolean blnVisceralSaludable;

    private double dblMasaOsea;
    private String strMasaOsea;
    private String strLabelMasaOsea;
    private String strQuestionMasaOsea;
    private String strAnswerMasaOsea;

    private double dblAguaCorporal;
    private String strAguaCorporal;
    private String strLabelLiquidosCorporales;
    private String strQuestionAguaCorporal;
    private String strAnswerAguaCorporal;

    /**
     * Set by the generated FichaDetalleAnalisis_ViewBinding when ButterKnife.bind runs.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the views are found or bound below.
        setContentView(R.layout.fragment_salud_analisis_ficha_detalle);

        try
        {
            // [INICIO] INICIALIZAR VARIABLES ////////////////////////////////////////////////////////////////////////////////////////

            context = this.getApplicationContext();
            resources = getResources();
            // The file is read from the app assets on every create; a missing file throws and
            // skips the rest of this try block.
            face = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

            // [FIN] INICIALIZAR VARIABLES ///////////////////////////////////////////////////////////////////////////////////////////




            // [INICIO] RECIBIR DATOS ////////////////////////////////////////////////////////////////////////////////////////////////

            try
            {
                // Read in its own try so that a failure here is logged while the views are still
                // set up; each value that was not read stays null.
                strTituloTest = getIntent().getStringExtra("TituloTest");
                arayFechaSelect = getIntent().getParcelableArrayListExtra("ObjFechaSelect");
                // Both lookups default to an empty string, so a missing preference gives "" rather
                // than null.
                strUnidadPeso = getSharedPreferences("InfoUnidadKg", Context.MODE_PRIVATE).getString("unidadKg", "");
                strGenero = getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE).getString("sexo", "");
            } catch (Exception ex)
            {
                Log.e("tg-android", "Generic exception", ex);
            }

            // [FIN] RECIBIR DATOS ///////////////////////////////////////////////////////////////////////////////////////////////////


            groupItemsExp = new ArrayList<TreeNode>();
            // Both lists must exist before loadDates, because loadAnalysis appends to them.
            childItemsExp = new ArrayList<MenuItem2>();

            // Binding must come before setupToolbar, which uses the toolbar field.
            ButterKnife.bind(this, this);

            setupToolbar();
            // initViews must run before loadDates, because loadDates writes to txtFecha and
            // setupAdapter uses the list view.
            initViews();
            // If the title is null, the exception in initViews leaves txtFecha unset, so loadDates
            // then fails at setText and the list is never filled.
            loadDates(arayFechaSelect);
        } catch (Exception ex)
        {
            // A failure in onCreate is only logged; the activity stays open with whatever was set
            // up before it.
            Log.e("tg-android", "Generic exception", ex);

        }

    }

    private void setupToolbar() {
        // The title is a TextView inside the toolbar layout, not the toolbar's own title.
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        // setTextSize treats the dimension's pixel value as scaled pixels.
        title.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The built-in title is cleared so that it does not show next to the custom one.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The support action bar exists only after setSupportActionBar; the null check guards a
        // theme that gives none.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initViews()
    {
        try {
            //====================================================
            txtTitulo = (TextView) findViewById(R.id.txt_titulo_test);
            // Italic is requested on top of the asset font.
            txtTitulo.setTypeface(face, Typeface.ITALIC);
            // Throws if the intent carried no title, which also skips finding the date and list
            // views below.
            txtTitulo.setText(strTituloTest.toUpperCase());

            //====================================================
            txtFecha = (TextView) findViewById(R.id.txt_fecha);
            AppUtils.applyTradeGothic(context, txtFecha);

            //====================================================
            listExpandibleAnalisis = (ExpandableListView) findViewById(R.id.list_expandible_analisis);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Uses only the first entry of the list: it shows the date and then passes the entry's
     * analysis payload on as a string. An empty or null list throws here and is logged, leaving
     * the screen without a date or rows.
     */
    private void loadDates(ArrayList objFechaSelect)
    {
        try
        {
            // The cast fails if the first element is not a Model_ListadoFechas.
            Model_ListadoFechas fecha = (Model_ListadoFechas) objFechaSelect.get(0);

            strFecha = fecha.getDate();

            txtFecha.setText(strFecha);

            // The payload must be a Model_ArrayAnalisis_WS whose getTest returns the analysis as
            // JSON array text.
            Model_ArrayAnalisis_WS data = (Model_ArrayAnalisis_WS) fecha.getData();
            loadAnalysis(data.getTest());
        } catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Parses the JSON, copies each measure into its field, loads labels and texts, and then
     * appends one group row and one child per measure in matching order before calling
     * setupAdapter. Any exception stops the method, so rows added before it are never attached to
     * the list.
     */
    private void loadAnalysis(String data) {
        try
        {
            //====================================================
            // Obtener objeto
            JSONArray jsonDatosAnalisis = new JSONArray(data);
            // Only the first object of the array is read; an empty array throws here.
            JSONObject objJSONDatosAnalisis = jsonDatosAnalisis.getJSONObject(0);

            // ObjetoAnalisis does the field mapping from the JSON object; this method uses only
            // its getters.
            ObjetoAnalisis objAnalisis = new ObjetoAnalisis(objJSONDatosAnalisis);


            dblPeso = objAnalisis.getPeso();
            // String.valueOf of a double always keeps a decimal part, so a weight of 70 is shown
            // as "70.0".
            strPeso = String.valueOf(dblPeso);

            dblEdadMetabolica = objAnalisis.getEdadMetabolica();
            strEdadMetabolica = String.valueOf(dblEdadMetabolica);

            dblAporteCalorico = objAnalisis.getCaloriasDiarias();
            strAporteCalorico = String.valueOf(dblAporteCalorico);

            dblMetabolismoBasal = objAnalisis.getTMB();
            strMetabolismoBasal = String.valueOf(dblMetabolismoBasal);

            dblGrasaCorporal = objAnalisis.getMasaGrasa();
            strGrasaCorporal = String.valueOf(dblGrasaCorporal);

            dblMasaMuscular = objAnalisis.getMasaMagra();
            strMasaMuscular = String.valueOf(dblMasaMuscular);

            dblAdiposidadVisceral = objAnalisis.getAdiposidad();
            strAdiposidadVisceral = String.valueOf(dblAdiposidadVisceral);

            dblMasaOsea = objAnalisis.getMasaOsea();
            strMasaOsea = String.valueOf(dblMasaOsea);

            dblAguaCorporal = objAnalisis.getAgua();
            strAguaCorporal = String.valueOf(dblAguaCorporal);

            // Taken as given from the analysis object; the visceral value itself is not compared
            // with anything here.
            blnVisceralSaludable = objAnalisis.isAdiposidadSaludable();

            //====================================================
            // DESCRIPCIONES


            strQuestionEdadMetabolica = getResources().getString(R.string.txt_que_es_edad_metabolica);
            // The question and answer strings are paired by position: respuesta 1 to 8 follow the
            // measures from metabolic age to body water.
            strAnswerEdadMetabolica = getResources().getString(R.string.txt_respuesta_1);

            strQuestionAporteCalorico = getResources().getString(R.string.txt_que_es_aporte_calorico_diario);
            strAnswerAporteCalorico = getResources().getString(R.string.txt_respuesta_2);

            strQuestionMetabolismoBasal = getResources().getString(R.string.txt_que_es_metabolismo_basal);
            strAnswerMetabolismoBasal = getResources().getString(R.string.txt_respuesta_3);

            strQuestionGrasaCorporal = getResources().getString(R.string.txt_que_es_grasa_corporal);
            strAnswerGrasaCorporal = getResources().getString(R.string.txt_respuesta_4);

            strQuestionMasaMuscular = getResources().getString(R.string.txt_que_es_masa_muscular);
            strAnswerMasaMuscular = getResources().getString(R.string.txt_respuesta_5);

            strQuestionAdiposidadVisceral = getResources().getString(R.string.txt_que_es_grasa_visceral);
            strAnswerAdiposidadVisceral = getResources().getString(R.string.txt_respuesta_6);

            strQuestionMasaOsea = getResources().getString(R.string.txt_que_es_masa_osea);
            strAnswerMasaOsea = getResources().getString(R.string.txt_respuesta_7);

            strQuestionAguaCorporal = getResources().getString(R.string.txt_que_es_agua_corporal);
            strAnswerAguaCorporal = getResources().getString(R.string.txt_respuesta_8);

            //====================================================
            // ETIQUETAS

            strLabelPeso = getResources().getString(R.string.txt_peso_tab_analisis);
            strLabelEdadMetabolica = getResources().getString(R.string.txt_edad_metabolica_tab_datos_analisis);
            strLabelAporteCalorico = getResources().getString(R.string.txt_aporte_calorico_tab_datos_analisis);
            strLabelMetabolismoBasal = getResources().getString(R.string.txt_metabolismo_basal_tab_datos_analisis);
            strLabelGrasaCorporal = getResources().getString(R.string.txt_grasa_corporal_tab_datos_analisis);
            strLabelMasaMuscular = getResources().getString(R.string.txt_masa_muscular_tab_datos_analisis);
            strLabelAdiposidadVisceral = getResources().getString(R.string.txt_adiposidad_visceral_tab_datos_analisis);
            strLabelMasaOsea = getResources().getString(R.string.txt_masa_osea_tab_datos_analisis);
            strLabelLiquidosCorporales = getResources().getString(R.string.txt_liquidos_corporales_tab_datos_analisis);

            //============================================================================

            if (strPeso != null)
                groupItemsExp.add(new TreeNode(strLabelPeso, strPeso + " Kg", resources.getDrawable(R.drawable.btn_check_disabled)));
            else
                groupItemsExp.add(new TreeNode(strLabelPeso, "-- Kg", resources.getDrawable(R.drawable.btn_check_disabled)));

            //============================================================================

            groupItemsExp.add(new TreeNode(strLabelEdadMetabolica, strEdadMetabolica, resources.getDrawable(R.drawable.btn_check_disabled)));

            // Metabolic age, daily calories and basal metabolism all use the same disabled check
            // icon and no band colour.
            groupItemsExp.add(new TreeNode(strLabelAporteCalorico, strAporteCalorico, resources.getDrawable(R.drawable.btn_check_disabled)));

            groupItemsExp.add(new TreeNode(strLabelMetabolismoBasal, strMetabolismoBasal, resources.getDrawable(R.drawable.btn_check_disabled)));

            // The bands are checked from low to high, so a value exactly on a boundary falls in
            // the lower band. With the male limits, 7 is blue, 19 is green, 24 is orange and 24.5 is red.
            // The bands use the female limits for "Mujer" and the male limits otherwise, matching
            // the explanation text below.
            if (strGrasaCorporal != null) {

                // Only the exact string "Mujer" selects the female limits; "Hombre", an empty
                // string or any other value gets the male ones.
                boolean blnMujer = "Mujer".equals(strGenero);
                double dblLimBaja = blnMujer ? 21 : 7;
                double dblLimSaludable = blnMujer ? 33 : 19;
                double dblLimAlta = blnMujer ? 39 : 24;

                // Female example: 21 is blue, 30 is green, 39 is orange and 40 is red.
                if (dblGrasaCorporal <= dblLimBaja)
                    groupItemsExp.add(new TreeNode(strLabelGrasaCorporal, strGrasaCorporal + " %", resources.getDrawable(R.drawable.ic_circulo_azul_analisis_datos)));
                else if (dblGrasaCorporal >= dblLimBaja && dblGrasaCorporal <= dblLimSaludable)
                    groupItemsExp.add(new TreeNode(strLabelGrasaCorporal, strGrasaCorporal + " %", resources.getDrawable(R.drawable.ic_circulo_verde_analisis_datos)));
                else if (dblGrasaCorporal >= dblLimSaludable && dblGrasaCorporal <= dblLimAlta)
                    groupItemsExp.add(new TreeNode(strLabelGrasaCorporal, strGrasaCorporal + " %", resources.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos)));
                else
                    groupItemsExp.add(new TreeNode(strLabelGrasaCorporal, strGrasaCorporal + " %", resources.getDrawable(R.drawable.ic_circulo_rojo_analisis_datos)));
            }
            else
                groupItemsExp.add(new TreeNode(strLabelGrasaCorporal, "-- %", resources.getDrawable(R.drawable.ic_circulo_azul_analisis_datos)));

            // For a mass of 30.5 and a unit of "kg" the row reads "30.5kg", with no space, unlike
            // the weight row's " Kg".
            if (strMasaMuscular != null)
                groupItemsExp.add(new TreeNode(strLabelMasaMuscular, strMasaMuscular + strUnidadPeso, resources.getDrawable(R.drawable.ic_circulo_negro_analisis_datos)));
            else
                groupItemsExp.add(new TreeNode(strLabelMasaMuscular, "--" + strUnidadPeso, resources.getDrawable(R.drawable.ic_circulo_negro_analisis_datos)));

            // The value is prefixed with the upper-cased label; a value of 9 reads as the healthy
            // label followed by " 9.0".
            if (blnVisceralSaludable)
                groupItemsExp.add(new TreeNode(strLabelAdiposidadVisceral, resources.getString(R.string.txt_saludable_tab_datos_analisis).toUpperCase() + " " + strAdiposidadVisceral,
                        resources.getDrawable(R.drawable.ic_circulo_verde_analisis_datos)));
            else
                groupItemsExp.add(new TreeNode(strLabelAdiposidadVisceral, resources.getString(R.string.txt_excesiva_tab_datos_analisis).toUpperCase() + " " + strAdiposidadVisceral,
                        resources.getDrawable(R.drawable.ic_circulo_rojo_analisis_datos)));

            // Bone mass always gets the blue icon, whatever its value.
            if (strMasaOsea != null)
                groupItemsExp.add(new TreeNode(strLabelMasaOsea, strMasaOsea + strUnidadPeso, resources.getDrawable(R.drawable.ic_circulo_azul_analisis_datos)));
            else
                groupItemsExp.add(new TreeNode(strLabelMasaOsea, "--" + strUnidadPeso, resources.getDrawable(R.drawable.ic_circulo_azul_analisis_datos)));

            // Same low-to-high order: with the male limits 50 is blue, 65 is green and 65.1 is
            // orange. "Mujer" uses 45 and 60, matching the explanation text below.
            if (strAguaCorporal != null) {

                // The gender test is repeated here rather than shared with the body fat block, but
                // it gives the same choice.
                double dblLimAguaBaja = "Mujer".equals(strGenero) ? 45 : 50;
                double dblLimAguaSaludable = "Mujer".equals(strGenero) ? 60 : 65;

                // Female example: 45 is blue, 52 is green and 60.5 is orange.
                if (dblAguaCorporal <= dblLimAguaBaja)
                    groupItemsExp.add(new TreeNode(strLabelLiquidosCorporales, strAguaCorporal + " %", resources.getDrawable(R.drawable.ic_circulo_azul_analisis_datos)));
                else if (dblAguaCorporal >= dblLimAguaBaja && dblAguaCorporal <= dblLimAguaSaludable)
                    groupItemsExp.add(new TreeNode(strLabelLiquidosCorporales, strAguaCorporal + " %", resources.getDrawable(R.drawable.ic_circulo_verde_analisis_datos)));
                else
                    groupItemsExp.add(new TreeNode(strLabelLiquidosCorporales, strAguaCorporal + " %", resources.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos)));
            }
            else
                groupItemsExp.add(new TreeNode(strLabelLiquidosCorporales, "-- %", resources.getDrawable(R.drawable.ic_circulo_azul_analisis_datos)));

            //============================================================================

            childItemsExp.add(new MenuItem2());

            // The empty MenuItem2 added just above pairs with the weight row, which never expands
            // because setupAdapter consumes clicks on group 0. Each following child is added in
            // the same order as its group row.
            childItemsExp.add(new MenuItem2(strQuestionEdadMetabolica, strAnswerEdadMetabolica));

            childItemsExp.add(new MenuItem2(strQuestionAporteCalorico, strAnswerAporteCalorico));

            childItemsExp.add(new MenuItem2(strQuestionMetabolismoBasal, strAnswerMetabolismoBasal));

            // The reference ranges shown here are display text only, and they differ by gender.
            // The group row above uses the same figures for its colour.
            if (strGenero.equals("Hombre"))
                childItemsExp.add(new MenuItem2(strQuestionGrasaCorporal,
                        strAnswerGrasaCorporal,
                        resources.getDrawable(R.drawable.ic_circulo_azul_analisis_datos), getResources().getString(R.string.txt_baja_tab_datos_analisis), "0%-7%",
                        resources.getDrawable(R.drawable.ic_circulo_verde_analisis_datos), getResources().getString(R.string.txt_saludable_tab_datos_analisis), "7%-19%",
                        resources.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos), getResources().getString(R.string.txt_alta_tab_datos_analisis), "19%-24%",
                        resources.getDrawable(R.drawable.ic_circulo_rojo_analisis_datos), getResources().getString(R.string.txt_obeso_tab_datos_analisis), "+24%"));
            else if (strGenero.equals("Mujer"))
                childItemsExp.add(new MenuItem2(strQuestionGrasaCorporal,
                        strAnswerGrasaCorporal,
                        resources.getDrawable(R.drawable.ic_circulo_azul_analisis_datos), getResources().getString(R.string.txt_baja_tab_datos_analisis), "0%-21%",
                        resources.getDrawable(R.drawable.ic_circulo_verde_analisis_datos), getResources().getString(R.string.txt_saludable_tab_datos_analisis), "21%-33%",
                        resources.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos), getResources().getString(R.string.txt_alta_tab_datos_analisis), "33%-39%",
                        resources.getDrawable(R.drawable.ic_circulo_rojo_analisis_datos), getResources().getString(R.string.txt_obeso_tab_datos_analisis), "+39%"));
            else
                childItemsExp.add(new MenuItem2(strQuestionGrasaCorporal,
                        strAnswerGrasaCorporal,
                        resources.getDrawable(R.drawable.ic_circulo_azul_analisis_datos), getResources().getString(R.string.txt_baja_tab_datos_analisis), "0%-7%",
                        resources.getDrawable(R.drawable.ic_circulo_verde_analisis_datos), getResources().getString(R.string.txt_saludable_tab_datos_analisis), "7%-19%",
                        resources.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos), getResources().getString(R.string.txt_alta_tab_datos_analisis), "19%-24%",
                        resources.getDrawable(R.drawable.ic_circulo_rojo_analisis_datos), getResources().getString(R.string.txt_obeso_tab_datos_analisis), "+24%"));

            // Muscle mass, like the metabolic entries, has a question and answer but no band
            // legend.
            childItemsExp.add(new MenuItem2(strQuestionMasaMuscular, strAnswerMasaMuscular));

            // These two bands are text only; the colour of the visceral row comes from the healthy
            // flag, not from these figures.
            childItemsExp.add(new MenuItem2(strQuestionAdiposidadVisceral,
                    strAnswerAdiposidadVisceral,
                    resources.getDrawable(R.drawable.ic_circulo_verde_analisis_datos), getResources().getString(R.string.txt_saludable_tab_datos_analisis), "1 a 12",
                    resources.getDrawable(R.drawable.ic_circulo_rojo_analisis_datos), getResources().getString(R.string.txt_excesiva_tab_datos_analisis), "13 a 59"));

            // Bone mass has no legend, which matches its fixed blue icon above.
            childItemsExp.add(new MenuItem2(strQuestionMasaOsea, strAnswerMasaOsea));

            // Unlike the other legend labels, the low label here is a fixed literal and not a
            // string resource. The empty-gender case falls to the male figures in the last branch.
            if (strGenero.equals("Hombre"))
                childItemsExp.add(new MenuItem2(strQuestionAguaCorporal,
                        strAnswerAguaCorporal,
                        resources.getDrawable(R.drawable.ic_circulo_azul_analisis_datos), "BAJA", "-50%",
                        resources.getDrawable(R.drawable.ic_circulo_verde_analisis_datos), getResources().getString(R.string.txt_saludable_tab_datos_analisis), "50%-65%",
                        resources.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos), getResources().getString(R.string.txt_alta_tab_datos_analisis), "+65%"));
            else if (strGenero.equals("Mujer"))
                childItemsExp.add(new MenuItem2(strQuestionAguaCorporal,
                        strAnswerAguaCorporal,
                        resources.getDrawable(R.drawable.ic_circulo_azul_analisis_datos), "BAJA", "-45%",
                        resources.getDrawable(R.drawable.ic_circulo_verde_analisis_datos), getResources().getString(R.string.txt_saludable_tab_datos_analisis), "45%-60%",
                        resources.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos), getResources().getString(R.string.txt_alta_tab_datos_analisis), "+60%"));
            else
                childItemsExp.add(new MenuItem2(strQuestionAguaCorporal,
                        strAnswerAguaCorporal,
                        resources.getDrawable(R.drawable.ic_circulo_azul_analisis_datos), "BAJA", "-50%",
                        resources.getDrawable(R.drawable.ic_circulo_verde_analisis_datos), getResources().getString(R.string.txt_saludable_tab_datos_analisis), "50%-65%",
                        resources.getDrawable(R.drawable.ic_circulo_naranja_analisis_datos), getResources().getString(R.string.txt_alta_tab_datos_analisis), "+65%"));

            //============================================================================

            setupAdapter();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    private void setupAdapter()
    {
        try
        {
            // The adapter gets the two lists themselves; adding to them later would need the
            // adapter to be told of the change.
            adaptadorExpandibleAnalisis = new RewardsExpandableAdapter(this, groupItemsExp, childItemsExp);
            listExpandibleAnalisis.setAdapter(adaptadorExpandibleAnalisis);
            // Returning true from the listener consumes the click, so the default expand and
            // collapse does not run.
            listExpandibleAnalisis.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Only the weight row, at position 0, is blocked; every other row expands to
                    // show its explanation.
                    return groupPosition == 0 ? true : false;
                }
            });
        } catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }


    /**
     * Only the Up button is handled here; every other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            // The slide animation must be set right after finish so that it applies to this exit.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing to the base behaviour; the binder is not unbound here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
