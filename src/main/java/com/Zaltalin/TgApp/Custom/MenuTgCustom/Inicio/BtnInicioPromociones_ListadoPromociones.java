/*
 * Lists the promotions cached as a JSON array in the "ArrayList_ItemsNoticias_Promociones"
 * preferences and opens a detail screen for the tapped row. onCreate binds the toolbar and titles
 * it and the header from "TituloPromociones2" in "TextosCentro". It then parses each record into
 * an InfoPromociones and shows the list through an InfoPromocionesAdapter. Tapping a row calls
 * openFicha, which passes that single promotion to FichaPromociones in a reusable list. The up
 * button and the menu image both close the screen.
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

import com.Zaltalin.TgApp.Custom.Promociones.FichaPromociones;
import com.Zaltalin.TgApp.Custom.Promociones.InfoPromociones;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.InfoPromocionesAdapter;
import com.Zaltalin.TgApp.FontLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BtnInicioPromociones_ListadoPromociones extends TgBaseActivity {

    private Context context;
    private TextView cabeceraText;
    private ListView listView;
    private ImageView menuView;
    private List<InfoPromociones> items;
    private String jsonData;
    /**
     * Reused on every tap: it carries only the tapped promotion while openFicha builds the Intent,
     * then it is cleared.
     */
    private ArrayList selectedItems;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_btn_inicio_promociones_listadopromociones);

        context = getApplicationContext();
        // Must precede setupToolbar, which reads the bound toolbar.
        ButterKnife.bind(this, this);

        SharedPreferences sharedPref = this.getSharedPreferences( //Obtener textos de modelo de Menu
                "TextosCentro", this.MODE_PRIVATE);//modo privado solo se accede a estas preferencias desde la aplicacion
        String tituloPromociones = sharedPref.getString("TituloPromociones2", "");
        setupToolbar(tituloPromociones);

        // TIPO: CABECERA
        cabeceraText = (TextView) findViewById(R.id.txt_cabecera_listado_promociones);
        cabeceraText.setText(tituloPromociones);
        FontLoader.applyFuente1Font(context, cabeceraText);

        // TIPO: MENU
        menuView = (ImageView) findViewById(R.id.menuViewButton);
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BtnInicioPromociones_ListadoPromociones.this.finish();
            }
        });
        listView = (ListView) findViewById(R.id.list_promociones);
        // Created before the try so the adapter always receives a list, possibly empty or partial
        // when parsing fails.
        items = new ArrayList<InfoPromociones>();
        try {

            SharedPreferences sharedPreferencesPromociones = getSharedPreferences("ArrayList_ItemsNoticias_Promociones", MODE_PRIVATE);
            jsonData  = sharedPreferencesPromociones.getString("listaItemsNoticias_Promociones", "");

            // Text that is not a JSON array throws here, leaving the list empty.
            JSONArray jsonArray = new JSONArray(jsonData);
            getResources();
            for (int count = 0; count < jsonArray.length(); count++) {
                // Every element must be an object with all nine keys read below, including "tP". A
                // missing or mistyped key makes getInt or getString throw, ending the loop with
                // only the earlier promotions kept.
                JSONObject jsonObject = jsonArray.getJSONObject(count);
                // Extraer datos Json

                int id = jsonObject.getInt("id");
                String titulo1 = jsonObject.getString("titulo1");
                String titulo2 = jsonObject.getString("titulo2");
                String descripcion1 = jsonObject.getString("descripcion1");
                String urlList = jsonObject.getString("urlList");
                String urlFicha = jsonObject.getString("urlFicha");
                String typeLabel = jsonObject.getString("tP");
                String uritVideo = jsonObject.getString("uriVideo");
                int tipoMedia = jsonObject.getInt("typeMedia");

                // The "tP" value travels as typeLabel; fields reach the constructor in the order
                // they were read, id first.
                items.add(new InfoPromociones(id, titulo1, titulo2, descripcion1, urlList, urlFicha, typeLabel, uritVideo,tipoMedia));


            }

        } catch (Exception e) {
            // Catches every exception, so bad data shortens the list instead of stopping the
            // screen.
            Log.e("tg-android", "Generic exception", e);
        }


        InfoPromocionesAdapter adapter = new InfoPromocionesAdapter(this, items);

        listView.setAdapter(adapter);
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
     * Upper-cases the title into the toolbar's custom TextView with the custom font and
     * sizeTitleToolbar size. It then blanks the built-in title, installs the toolbar as the action
     * bar, and shows ic_back as the up button handled in onOptionsItemSelected.
     */
    private void setupToolbar(String tituloPromociones) {
        TextView toolbarTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        FontLoader.applyFuente1Font(this, toolbarTextView);
        toolbarTextView.setText(tituloPromociones.toUpperCase());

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
     * Gets the row from the adapter and casts it to InfoPromociones. It then starts
     * FichaPromociones with that one item under the "ListaItemsPromociones" extra and applies the
     * slide animation. The item must implement Parcelable for this extra; a failed cast or launch
     * is logged rather than crashing.
     */
    private void openFicha(int posicion) {
        try {
            InfoPromociones item;
            item = (InfoPromociones) listView.getAdapter().getItem(posicion);
            selectedItems.add(item);

            Intent i = new Intent(this,FichaPromociones.class);

            i.putParcelableArrayListExtra("ListaItemsPromociones", selectedItems);
            startActivity(i);
            overridePendingTransition(R.anim.left_in,R.anim.left_out);
            // Cleared after the launch so the next tap sends only its own promotion.
            selectedItems.clear();

        }
        catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button arrives as android.R.id.home and closes the screen; other items fall
        // through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Returning true without inflating anything leaves the options menu empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
