/*
 * Lists facilities from a JSON array string saved in the "ArrayList_ItemsNoticias_Instalaciones"
 * preferences. Each element becomes an InfoListadoGenerico shown through GenericListAdapter.
 * Tapping a row wraps that item in a one-item parcelable list and starts FichaInstalaciones with
 * it. The section title for the toolbar and header comes from the "TextosCentro" preferences, and
 * every opening logs the "conocenos_instalacion" event.
 */
package com.Zaltalin.TgApp.Custom.Instalaciones;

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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.GenericListAdapter;
import com.Zaltalin.TgApp.FontLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListadoInstalaciones extends TgBaseActivity {
    private ListView listView;
    private List<InfoListadoGenerico> items;
    private TextView cabeceraView;
    private ImageView menuButton;
    /**
     * A reusable buffer: openFicha adds one item, sends it and clears it again, so it is empty
     * between taps. It is created only after the adapter is set.
     */
    private ArrayList selectedItems;
    private String listJson;
    private Context context;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_listado_instalaciones);
        context = getApplicationContext();
        // The binding must precede setupToolbar, which uses the bound toolbar field.
        ButterKnife.bind(this, this);

        SharedPreferences sharedPreferences = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        setupToolbar(sharedPreferences.getString("TituloInstalaciones","") );

        cabeceraView = findViewById(R.id.txt_cabecera_listado_instalaciones);
        String tituloInstalaciones= sharedPreferences.getString("TituloInstalaciones","");
        cabeceraView.setText(tituloInstalaciones);
        FontLoader.applyFuente1Font(context, cabeceraView);
        menuButton = (ImageView) findViewById(R.id.menuViewButton);
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.list_Instalaciones);
        items = new ArrayList<>();
        try {
            SharedPreferences getShared = getSharedPreferences("ArrayList_ItemsNoticias_Instalaciones", Context.MODE_PRIVATE);
            // With no saved value the default "" makes new JSONArray throw. The catch then leaves
            // the list without an adapter or a click listener.
            listJson = getShared.getString("listaItemsNoticias_Instalaciones", "");
            JSONArray jsonArray = new JSONArray(listJson);


            // Every element needs all eight keys. The first missing key or wrong type aborts the
            // loop, and no adapter is set, even if earlier items were already parsed.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                // The value is not kept, but the call still throws when "id" is absent or not a
                // number, which aborts the whole list.
                jo.getInt("id");
                String tituloDeListado = jo.getString("titulo1");
                String tituloOpcional = jo.getString("titulo2");
                String urlImagen = jo.getString("urlList");
                String descripcion = jo.getString("descripcion1");
                String urlFicha = jo.getString("urlFicha");
                String uriVideo= jo.getString("uriVideo");
                int typeMedia = jo.getInt("typeMedia");

                // Arguments in order: titulo1, titulo2, urlList, descripcion1, urlFicha, uriVideo,
                // typeMedia.
                InfoListadoGenerico infoListado = new InfoListadoGenerico(tituloDeListado, tituloOpcional, urlImagen, descripcion, urlFicha, uriVideo, typeMedia);
                items.add(infoListado);
            }
            ListAdapter adapter = new GenericListAdapter(this, items);
            listView.setAdapter(adapter);
            this.selectedItems = new ArrayList();


            // The listener is attached only when parsing succeeded, so openFicha never runs with
            // selectedItems still null.
            listView.setOnItemClickListener(new ListView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    openFicha(position);
                }
            });
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // The event is logged after the try, whether or not the list loaded.
        ClassApplication.getInstance().logEvent("conocenos_instalacion", null);
    }

    private void setupToolbar(String title) {
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);

        FontLoader.applyFuente1Font(this, toolbarTitle);
        toolbarTitle.setText(title.toUpperCase());
        toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Gets the item by row position from the adapter. The list is cleared after startActivity, so
     * the next tap again sends exactly one item. Any failure is logged, and the screen stays on
     * the list.
     */
    private void openFicha(int i) {
        try {
            ListAdapter adapter = listView.getAdapter();
            Object object = adapter.getItem(i);
            InfoListadoGenerico items = (InfoListadoGenerico) object;
            this.selectedItems.add(items);
            Intent intent = new Intent(this,FichaInstalaciones.class);
            intent.putParcelableArrayListExtra("ListaItemsInstalaciones", this.selectedItems);
            startActivity(intent);
            // Plays the left_in and left_out animations when the detail screen opens.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            this.selectedItems.clear();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem menuItem ){
        if( menuItem.getItemId() == android.R.id.home ){
            finish();
            return true;
        }
        return super.onOptionsItemSelected( menuItem );
    }

    /**
     * Returning true without inflating anything gives an options menu with no items.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
