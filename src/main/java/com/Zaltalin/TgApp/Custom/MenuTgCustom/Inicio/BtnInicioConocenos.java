/*
 * Shows an about screen: a toolbar and header titled from the "TextosCentro" preferences, a
 * swipeable gallery built from a JSON array cached in a second preferences file, and four image
 * buttons that each open another screen with a slide animation. onCreate does everything in a
 * fixed order: bind the toolbar, read the titles, set up the toolbar, parse the cached JSON into
 * the static items list, then attach ConocenosPagerAdapter. The adapter reads that list for its
 * page count and page contents. The toolbar up button and the menu image both finish the activity.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.Club.ElClub;
import com.Zaltalin.TgApp.Custom.Conocenos.GaleriaImagenes;
import com.Zaltalin.TgApp.Custom.Equipo.NuestroEquipo;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.Custom.Servicios.ListadoServicios;
import com.Zaltalin.TgApp.Custom.Ventajas.ListadoVentajas;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.FontLoader;
import com.Zaltalin.TgApp.CountProvider;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BtnInicioConocenos extends TgBaseActivity {

    private ImageButton clubButton, equipoButton, serviciosButton, ventajasButton;
    private Context context;
    private TextView cabeceraText;
    private ImageView menuView;
    private String instalacionesJson;
    private TextView clubText;
    private TextView equipoText;
    private TextView serviciosText;
    private TextView ventajasText;
    /**
     * Filled in onCreate and read by ConocenosPagerAdapter through the class name. Because it is
     * static, each new onCreate replaces it, and it outlives the activity instance.
     */
    public static ArrayList items;
    /**
     * Drawable ids that getViewType returns per page, indexed by page position.
     */
    private static final int[] pagerIcons = new int[]{
            R.drawable.perm_group_promociones
    };
    /**
     * Null until ButterKnife.bind runs the binding, which assigns the view with id toolbar.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_btn_inicio_conocenos);

        context = getApplicationContext();
        // Has to run before setupToolbar, which dereferences toolbar.
        ButterKnife.bind(this, this);

        SharedPreferences sharedPref = this.getSharedPreferences( //Obtener textos de modelo de Menu
                "TextosCentro", this.MODE_PRIVATE);//modo privado solo se accede a estas preferencias desde la aplicacion
        // A missing key yields a blank title rather than an error.
        String tituloConocenos = sharedPref.getString("TituloConocenos", "");
        String clubTitle = sharedPref.getString("TituloClub", "");
        String equipoTitle = sharedPref.getString("TituloEquipo", "");
        String ventajasTitle = sharedPref.getString("TituloVentajas", "");
        String serviciosTitle = sharedPref.getString("TituloServicios", "");
        setupToolbar(tituloConocenos);

        // TIPO: CABECERA
        cabeceraText = (TextView) findViewById(R.id.txt_cabecera_conocenos);
        cabeceraText.setText(tituloConocenos);
        FontLoader.applyFuente1Font(context, cabeceraText);

        menuView = (ImageView) findViewById(R.id.menuViewButton);
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BtnInicioConocenos.this.finish();
            }
        });

        //TIPO: GALERIA INDUCCION
        SharedPreferences sharedPreferencesInstalaciones = getSharedPreferences("ArrayList_ItemsNoticias_Instalaciones", MODE_PRIVATE);
        // If the stored text is not a JSON array, the JSONArray constructor below throws and the
        // catch logs it. items then stays empty, so the pager has no pages.
        instalacionesJson = sharedPreferencesInstalaciones.getString("listaItemsNoticias_Instalaciones","");
        // A fresh list per onCreate, so records from an earlier run never mix with these.
        items = new ArrayList<ItemsNoticias_WebService>();
        try {

            JSONArray jsonArray = new JSONArray(instalacionesJson);
            for (int count = 0; count < jsonArray.length(); count++) {
                // getJSONObject throws if an element is not an object; the loop then stops and
                // only the records already added remain.
                JSONObject jsonObject = jsonArray.getJSONObject(count);
                ItemsNoticias_WebService itemsNoticias_webService = new ItemsNoticias_WebService(jsonObject);
                items.add(itemsNoticias_webService);
            }

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);

        }
        // Built only after items is filled, because getCount and getItem read that list.
        ConocenosPagerAdapter conocenosPagerAdapter = new ConocenosPagerAdapter(getSupportFragmentManager());
        ViewPager conocenosPager = (ViewPager) findViewById(R.id.viewPager);

        conocenosPager.setAdapter(conocenosPagerAdapter);
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(conocenosPager);

        clubText = (TextView)findViewById(R.id.txt_btn_club);
        clubText.setText(clubTitle);
        FontLoader.applyFuente1Font(this, clubText);

        equipoText = (TextView)findViewById(R.id.txt_btn_equipo);
        equipoText.setText(equipoTitle);
        FontLoader.applyFuente1Font(this, equipoText);

        serviciosText = (TextView)findViewById(R.id.txt_btn_servicios);
        serviciosText.setText(serviciosTitle);
        FontLoader.applyFuente1Font(this, serviciosText);

        ventajasText = (TextView)findViewById(R.id.txt_btn_ventajas);
        ventajasText.setText(ventajasTitle);
        FontLoader.applyFuente1Font(this, ventajasText);

        //TIPO: BOTONERA
        clubButton = (ImageButton)findViewById(R.id.btn_club);
        clubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BtnInicioConocenos.this, ElClub.class);
                startActivity(intent);
                // Called straight after startActivity so the left_in/left_out animations replace
                // the default transition for this launch; the other three buttons do the same.
                overridePendingTransition(R.anim.left_in,R.anim.left_out);

            }
        });
        equipoButton = (ImageButton)findViewById(R.id.btn_equipo);
        equipoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BtnInicioConocenos.this, NuestroEquipo.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
            }
        });

        serviciosButton = (ImageButton)findViewById(R.id.btn_servicios);
        serviciosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BtnInicioConocenos.this, ListadoServicios.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
            }
        });

        ventajasButton = (ImageButton)findViewById(R.id.btn_ventajas);
        ventajasButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BtnInicioConocenos.this, ListadoVentajas.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
            }
        });

        ClassApplication application = ClassApplication.getInstance();
        // Runs on every onCreate, including recreation after a configuration change, so one visit
        // can log the event more than once.
        application.logEvent("conocenos", null);

    }


    /**
     * FragmentPagerAdapter calls getItem only for positions whose fragment its FragmentManager
     * does not already hold. Each page's GaleriaImagenes is therefore built once and reused
     * afterwards.
     */
    class ConocenosPagerAdapter extends FragmentPagerAdapter implements CountProvider {
        private ArrayList<ItemsNoticias_WebService> items;

        public ConocenosPagerAdapter(FragmentManager fm) {
            super(fm);
            initItems();
        }

        private void initItems() {
            items = new ArrayList<ItemsNoticias_WebService>();

        }

        /**
         * Casts the record at this position from the raw static list to ItemsNoticias_WebService
         * and builds the gallery fragment from its urlFicha. The pager only asks for positions
         * below getCount, which reads the same list.
         */
        @Override
        public Fragment getItem(int position) {
            //Obtener Url String
            String urlfichaImagen = ((ItemsNoticias_WebService) BtnInicioConocenos.items.get(position)).getUrlFicha();
            return GaleriaImagenes.newInstance(urlfichaImagen);
        }

        /**
         * Implements CountProvider by mapping a page position to its drawable id in pagerIcons.
         */
        @Override
        public int getViewType(int position) {
            return pagerIcons[position];
        }

        @Override
        public int getCount() {
            // One page per parsed record, so zero pages when the cached JSON failed to parse.
            return BtnInicioConocenos.items.size();

        }

    }

    /**
     * Writes the upper-cased title into the toolbar's own TextView with the custom font and the
     * sizeTitleToolbar dimension. It blanks the Toolbar's built-in title so only that TextView
     * shows text, installs the toolbar as the action bar, and enables the ic_back up button that
     * onOptionsItemSelected handles.
     */
    private void setupToolbar(String tituloNoticias) {
        TextView toolbarTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        FontLoader.applyFuente1Font(this, toolbarTextView);
        toolbarTextView.setText(tituloNoticias.toUpperCase());

        float tamTitle=getResources().getDimension(R.dimen.sizeTitleToolbar);
        toolbarTextView.setTextSize(tamTitle);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null, so the up button is configured only when an action
        // bar exists.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button enabled in setupToolbar arrives as android.R.id.home. Finishing and
        // returning true consumes it; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated keeps the options menu empty, leaving the toolbar
        // with just its title and up button.
        return true;
    }


}
