/*
 * Lists the news items cached as a JSON array in the "ArrayList_ItemsNoticias_Novedades"
 * preferences and opens a detail screen for the tapped row. onCreate binds the toolbar and titles
 * it and the header from "TituloNovedades2" in "TextosCentro". It then parses each JSON record
 * into an InfoListadoGenerico and hands the list to a GenericListAdapter. A row tap calls
 * openFicha, which sends that one item to FichaNovedades through a reusable list. The up button
 * and the menu image both finish the activity.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.Custom.Novedades.FichaNovedades;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.GenericListAdapter;
import com.Zaltalin.TgApp.FontLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BtnInicioNovedades_ListadoNovedades extends TgBaseActivity {

    private Context context;
    private TextView cabeceraText;
    private ListView listView;
    private ImageView menuView;
    /**
     * Holds only the tapped item while openFicha builds its Intent, and is emptied afterwards.
     */
    private ArrayList selectedItems;
    private List<InfoListadoGenerico> items;
    private String jsonData;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_btn_inicio_novedades_listadonovedades);


        context = getApplicationContext();
        // Binds toolbar, which setupToolbar needs next.
        ButterKnife.bind(this, this);

        SharedPreferences sharedPref = this.getSharedPreferences( //Obtener textos de modelo de Menu
                "TextosCentro", this.MODE_PRIVATE);//modo privado solo se accede a estas preferencias desde la aplicacion
        String tituloNovedades = sharedPref.getString("TituloNovedades2", "");
        setupToolbar(tituloNovedades);

        // TIPO: CABECERA
        cabeceraText = (TextView) findViewById(R.id.txt_cabecera_listado_novedades);
        cabeceraText.setText(tituloNovedades);
        FontLoader.applyFuente1Font(context, cabeceraText);

        // TIPO: MENU
        menuView = (ImageView) findViewById(R.id.menuViewButton);
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BtnInicioNovedades_ListadoNovedades.this.finish();
            }
        });
        listView = (ListView) findViewById(R.id.list_novedades);

        // Created before the try so the adapter always gets a list, empty or partial, even if
        // parsing throws.
        items = new ArrayList<InfoListadoGenerico>();
        try {

            SharedPreferences sharedPreferencesNovedades = getSharedPreferences("ArrayList_ItemsNoticias_Novedades", MODE_PRIVATE);
            jsonData  = sharedPreferencesNovedades.getString("listaItemsNoticias_Novedades", "");

            // If the stored text is not a JSON array this throws at once and the list stays empty.
            JSONArray jsonArray = new JSONArray(jsonData);
            getResources();
            for (int count = 0; count < jsonArray.length(); count++) {
                // Each element must be an object holding all eight keys read below, id included.
                // getInt or getString throws on a missing or mistyped key, which stops the loop
                // with the earlier records kept.
                JSONObject jsonObject = jsonArray.getJSONObject(count);
                // Extraer datos Json

                int id = jsonObject.getInt("id");
                String titulo = jsonObject.getString("titulo1");
                String subtitulo = jsonObject.getString("titulo2");
                String urllist = jsonObject.getString("urlList");
                String descripcion = jsonObject.getString("descripcion1");
                String urlficha = jsonObject.getString("urlFicha");
                String uritVideo = jsonObject.getString("uriVideo");
                int tipoMedia = jsonObject.getInt("typeMedia");


                items.add(new InfoListadoGenerico(titulo, subtitulo, urllist, descripcion, urlficha,uritVideo,tipoMedia));


            }

        } catch (Exception e) {
            // Any exception is caught, so bad data shortens the list instead of crashing the
            // screen.
            Log.e("tg-android", "Generic exception", e);
        }


        GenericListAdapter adapter = new GenericListAdapter(this, items);

        listView.setAdapter(adapter);
        // Created once per onCreate and reused by every tap.
        selectedItems = new ArrayList();

        // Detectar Id para lugar para mostrar la ficha
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                openFicha(position);
            }

        });

    }

    /**
     * Same toolbar setup as the other Inicio screens: upper-cased title in the custom TextView,
     * built-in title blanked, toolbar installed as action bar, and ic_back shown as the up button.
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
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Fetches the tapped row through the adapter and casts it to InfoListadoGenerico. It sends the
     * row as the single element of the "ListaItemsNovedades" extra to FichaNovedades and plays the
     * slide transition. The element must implement Parcelable for the extra; a failed cast or
     * launch is logged instead of crashing.
     */
    private void openFicha(int posicion) {


        try {
            InfoListadoGenerico item;
            item = (InfoListadoGenerico) listView.getAdapter().getItem(posicion);
            selectedItems.add(item);

            Intent i = new Intent(this, FichaNovedades.class);
            i.putParcelableArrayListExtra("ListaItemsNovedades", selectedItems);
            startActivity(i);
            overridePendingTransition(R.anim.left_in,R.anim.left_out);

            // Emptied after the launch so the next tap starts from an empty list and sends only
            // its own row.
            selectedItems.clear();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up button; it finishes the activity just as the menu image
        // does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Returning true with nothing inflated keeps the options menu empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
