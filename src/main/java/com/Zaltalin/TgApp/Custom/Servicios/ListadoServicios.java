/*
 * Shows a list of service entries that are stored as a JSON array string in shared preferences,
 * under a header and toolbar whose title comes from a separate preferences file. onCreate inflates
 * the layout, binds the toolbar, fills the header and turns each JSON object into an
 * InfoListadoGenerico. It hands the list to a GenericListAdapter and installs a row click
 * listener. Tapping a row calls openDetail, which sends that one item to FichaServicios. The
 * header and list steps look up views in the inflated layout, so they must follow setContentView
 * and the ButterKnife bind. An analytics event is logged on every creation, whether or not parsing
 * succeeded.
 */
package com.Zaltalin.TgApp.Custom.Servicios;

import android.annotation.SuppressLint;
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
import com.Zaltalin.TgApp.FontLoader;
import com.Zaltalin.TgApp.GenericListAdapter;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListadoServicios extends TgBaseActivity {

	private List<InfoListadoGenerico> items;


	/**
	 * Holder for the item sent to the detail screen; it is created only after the list is parsed,
	 * together with the click listener that uses it.
	 */
	private ArrayList selectedItems;

	private ImageView          menuButton;
	private ListView           listView;
	private TextView           headerView;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_listado_servicios);
		// The application context is kept for applying the header font.
		context = this.getApplicationContext();
		// The bind must come before setupToolbar, which dereferences the toolbar field set here.
		ButterKnife.bind(this, this);

		//CABECERA del fragment
		SharedPreferences mSharedPreferencesItemsCabecera = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
		// If no title was stored, the empty default gives a blank header and toolbar title rather
		// than an error.
		String headerText = mSharedPreferencesItemsCabecera.getString("TituloServicios", "");
		//ajustando el toolbar
		setupToolbar(headerText);
		headerView = (TextView) findViewById(R.id.txt_cabecera_listado_servicios);
		headerView.setText(headerText);
		FontLoader.applyFuente1Font(this.context, headerView);
		menuButton = (ImageView) findViewById(R.id.menuViewButton);
		// The header's own back icon ends the activity, the same as the toolbar's home arrow.
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}    //accion para finalizar la activity, lo que simula el back
		});
		//FIN CABECERA del fragment

		//LISTADO
		listView = (ListView) findViewById(R.id.list_Servicios);
		items = new ArrayList<InfoListadoGenerico>();
		InfoListadoGenerico infoListado;
		// Any failure here, such as a missing or malformed stored array, is logged and leaves the
		// ListView with no adapter, so the screen shows no rows.
		try {
			SharedPreferences mSharedPreferencesItems = getSharedPreferences("ArrayList_ItemsNoticias_Servicios", Context.MODE_PRIVATE);
			String itemsInformacionNoticias = mSharedPreferencesItems.getString("listaItemsNoticias_Servicios", "");
			JSONArray JItems_Noticias = new JSONArray(itemsInformacionNoticias);

			// Each object must have all eight keys read below; getInt or getString throws on a
			// missing key, and that aborts the whole list, not just that entry.
			for (int i = 0; i < JItems_Noticias.length(); i++) {
				JSONObject objetoNoticia = JItems_Noticias.getJSONObject(i);
				int id = objetoNoticia.getInt("id");
				String titulo1 = objetoNoticia.getString("titulo1");
				String titulo2 = objetoNoticia.getString("titulo2");
				String urlList = objetoNoticia.getString("urlList");
				String descripcion1 = objetoNoticia.getString("descripcion1");
				String urlFicha = objetoNoticia.getString("urlFicha");
				String uriVideo = objetoNoticia.getString("uriVideo");
				int typeMenu = objetoNoticia.getInt("typeMedia");
				infoListado = new InfoListadoGenerico(titulo1, titulo2, urlList, descripcion1, urlFicha, uriVideo, typeMenu);
				items.add(infoListado);
			}

			GenericListAdapter adapter = new GenericListAdapter(this, items);
			listView.setAdapter(adapter);
			selectedItems = new ArrayList();

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// position indexes the adapter, which holds the items in the stored JSON
					// order.
					openDetail(position);
				}
			});
		} catch (Exception ex) {
			Log.e("tg-android", "Generic exception", ex);
		}
		//REPORTE ANALYTICS
		ClassApplication.getInstance().logEvent("conocenos_servicios", null);
	}

	/**
	 * CONFIG TOOLBAR
	 */
	private void setupToolbar(String title) {
		// The title goes into a custom TextView inside the toolbar and is shown in upper case; the
		// toolbar's built-in title is blanked so that the two do not overlap.
		TextView toolbar_title_custom = (TextView) toolbar.findViewById(R.id.toolbar_title);
		FontLoader.applyFuente1Font(this, toolbar_title_custom);
		toolbar_title_custom.setText(title.toUpperCase());
		toolbar_title_custom.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
		toolbar.setTitle("");
		// setSupportActionBar must run before getSupportActionBar so that the latter returns the
		// bar backed by this toolbar.
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything gives an empty options menu.
		return true;
	}

	//METODO PARA ABRIR EL DETALLE
	@SuppressLint("NewApi")
	private void openDetail(int position) {
		try {
			// The item is taken from the adapter, so it matches the row that was tapped.
			InfoListadoGenerico item = (InfoListadoGenerico) listView.getAdapter().getItem(position);
			selectedItems.add(item);

			Intent intent = new Intent(ListadoServicios.this, FichaServicios.class);
			intent.putParcelableArrayListExtra("ListaItemsServicios", selectedItems);
			startActivity(intent);
			overridePendingTransition(R.anim.left_in, R.anim.left_out);
			// The holder is cleared after startActivity, so the next tap again sends a one-element
			// list.
			selectedItems.clear(); // clear selected list
		} catch (Exception ex) {
			Log.e("tg-android", "Generic exception", ex);
		}
	}

	/*
     * BOTONES TOOLBAR
     */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the up arrow that setupToolbar enables.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
