/*
 * Lists the team members and opens the detail screen for the tapped one. onCreate sets the toolbar
 * and header from the saved team title, then parses a JSON array stored in shared preferences into
 * InfoListadoGenerico items, which GenericListAdapter shows. A tap wraps the chosen item in a list
 * and passes it to FichaEquipo under "ListaItemsEquipo", the key that activity reads. An analytics
 * event is logged each time the screen is created.
 */
package com.Zaltalin.TgApp.Custom.Equipo;

import android.content.Context;
import android.content.Intent;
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
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.GenericListAdapter;
import com.Zaltalin.TgApp.FontLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NuestroEquipo extends TgBaseActivity {

  private ImageView menuButton;
  private TextView headerView;
  private ListView listView;
  @BindView(R.id.toolbar) Toolbar toolbar;
  /**
   * Reused for every tap and cleared after each one. It is created only once the list has parsed,
   * which is also when the click listener is attached.
   */
  private ArrayList selectedItems;
  private List<InfoListadoGenerico> items;
  private Context appContext;
  private String itemsJson;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_nuestro_equipo);
    appContext = getApplicationContext();

    // Must follow setContentView and come before setupToolbar, which reads the bound toolbar.
    ButterKnife.bind(this, this);

    String teamTitle = getSharedPreferences("TextosCentro", android.content.Context.MODE_PRIVATE)
        .getString("TituloEquipo", "");
    setupToolbar(teamTitle);

    headerView = (TextView) findViewById(R.id.txt_cabecera_listado_nuestro_equipo);
    headerView.setText(teamTitle);
    FontLoader.applyFuente1Font(appContext, headerView);

    /**
     * Set Element UI botton Menu
     */
    menuButton = (ImageView) findViewById(R.id.menuViewButton);
    /**
     * Action botton Menu
     */
    menuButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {

        finish();
      }
    });

    listView = (ListView) findViewById(R.id.list_NuestroEquipo);
    items = new ArrayList<>();

	/*
     * Populate list view with items from shared preferences
	 */
    try {
      itemsJson = getSharedPreferences("ArrayList_ItemsNoticias_Equipo",
          Context.MODE_PRIVATE).getString("listaItemsNoticias_Equipo", "");

      // Throws if the stored text is not a valid JSON array; the catch logs it, and the list view
      // gets neither an adapter nor a click listener.
      JSONArray itemsJsonArray = new JSONArray(itemsJson);

      for (int i = 0; i < itemsJsonArray.length(); i++) {
        JSONObject jsonObject = itemsJsonArray.getJSONObject(i);

        // Each object needs every key read here, with id and typeMedia as integers. A missing or
        // mistyped key throws and skips the adapter for the whole list, even though earlier items
        // were already added.
        int id = jsonObject.getInt("id");
        String titulo1 = jsonObject.getString("titulo1");
        String titulo2 = jsonObject.getString("titulo2");
        String urlList = jsonObject.getString("urlList");
        String descripcion1 = jsonObject.getString("descripcion1");
        String urlFicha = jsonObject.getString("urlFicha");
        String uriVideo = jsonObject.getString("uriVideo");
        // FichaEquipo uses typeMedia to decide whether the image or the video is shown.
        int typeMedia = jsonObject.getInt("typeMedia");
        items.add(new InfoListadoGenerico(titulo1, titulo2, urlList, descripcion1, urlFicha, uriVideo, typeMedia));
      }

      GenericListAdapter adapter = new GenericListAdapter(this, items);
      listView.setAdapter(adapter);
      selectedItems = new ArrayList();

      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int _position, long id) {
          openDetail(_position);
        }


      });
    } catch (Exception ex) {
      Log.e("tg-android", "Generic exception", ex);
    }

    // Sits outside the try, so it runs whether or not the list parsed.
    ClassApplication.getInstance().logEvent("conocenos_equipo", null);
  }

  private void setupToolbar(String teamTitle) {

    TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
    FontLoader.applyFuente1Font(this, toolbar_title);
    toolbar_title.setText(teamTitle.toUpperCase());
    toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
    // Clears the default title so that only the custom toolbar_title view shows it.
    toolbar.setTitle("");

    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  private void openDetail(int position) {
    try {
      InfoListadoGenerico selectedItem =
          (InfoListadoGenerico) listView.getAdapter().getItem(position);
      selectedItems.add(selectedItem);

      Intent FichaEquipo = new Intent(NuestroEquipo.this,
          com.Zaltalin.TgApp.Custom.Equipo.FichaEquipo.class);
      // The items in the list must be Parcelable for this extra to be written.
      FichaEquipo.putParcelableArrayListExtra("ListaItemsEquipo", selectedItems);
      startActivity(FichaEquipo);
      overridePendingTransition(R.anim.left_in, R.anim.left_out);

      // Empties the list, so the next tap starts from nothing and adds only its own item.
      selectedItems.clear();
    } catch (Exception ex) {
      Log.e("tg-android", "Generic exception", ex);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    // The toolbar's up arrow arrives as android.R.id.home and closes the screen.
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
