/*
 * Lists advantage entries stored as a JSON array string in shared preferences, titled from the
 * TituloVentajas text that FichaVentajas also uses. onCreate sets up the toolbar and header,
 * parses each stored object into an InfoListadoGenerico and gives the list to a
 * GenericListAdapter. A row tap calls openDetail, which passes that item alone to FichaVentajas
 * under the key FichaVentajas reads. Parsing errors are logged and leave an empty list. The
 * analytics event is logged on every creation regardless of the outcome.
 */
package com.Zaltalin.TgApp.Custom.Ventajas;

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

public class ListadoVentajas extends TgBaseActivity {

	private List<InfoListadoGenerico> items;


	/**
	 * The one-item list handed to FichaVentajas; it exists only if parsing reached the adapter
	 * step, which is also when the click listener is installed.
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
		setContentView(R.layout.activity_fragment_listado_ventajas);
		// The application context is used only for the header font.
		context = this.getApplicationContext();
		// The toolbar field is null until this bind, and setupToolbar needs it.
		ButterKnife.bind(this, this);

		//CABECERA del fragment
		SharedPreferences mSharedPreferencesItemsCabecera = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
		// The empty default gives blank titles when the text was never stored.
		String headerText = mSharedPreferencesItemsCabecera.getString("TituloVentajas", "");
		setupToolbar(headerText);
		headerView = (TextView) findViewById(R.id.txt_cabecera_listado_ventajas);
		headerView.setText(headerText);
		FontLoader.applyFuente1Font(this.context, headerView);
		menuButton = (ImageView) findViewById(R.id.menuViewButton);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}    //accion para finalizar la activity, lo que simula el back
		});
		//FIN CABECERA del fragment

		//LISTADO
		listView = (ListView) findViewById(R.id.list_Ventajas);
		items = new ArrayList<InfoListadoGenerico>();
		InfoListadoGenerico infoListado;
		try {
			SharedPreferences mSharedPreferencesItems = getSharedPreferences("ArrayList_ItemsNoticias_Ventajas", Context.MODE_PRIVATE);
			String itemsInformacionNoticias = mSharedPreferencesItems.getString("listaItemsNoticias_Ventajas", "");
			JSONArray JItems_Noticias = new JSONArray(itemsInformacionNoticias);

			// Every object needs id, titulo1, titulo2, urlList, descripcion1, urlFicha, uriVideo
			// and typeMedia; one missing key throws and drops all entries.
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
				// typeMedia ends up as the media type that FichaVentajas tests: 1 plays the video
				// in uriVideo, and any other value shows the image in urlFicha.
				infoListado = new InfoListadoGenerico(titulo1, titulo2, urlList, descripcion1, urlFicha, uriVideo, typeMenu);
				items.add(infoListado);
			}

			GenericListAdapter adapter = new GenericListAdapter(this, items);
			listView.setAdapter(adapter);
			selectedItems = new ArrayList();

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					openDetail(position);
				}
			});
		} catch (Exception ex) {
			Log.e("tg-android","Generic exception", ex);
		}
		//REPORTE ANALYTICS
		ClassApplication.getInstance().logEvent("conocenos_ventajas", null);
	}

	/**
	 * CONFIG TOOLBAR
	 */
	private void setupToolbar(String title) {
		// The toolbar shows the upper-cased title in its custom TextView, and the built-in title
		// is set to an empty string.
		TextView toolbar_title_custom = (TextView) toolbar.findViewById(R.id.toolbar_title);
		FontLoader.applyFuente1Font(this, toolbar_title_custom);
		toolbar_title_custom.setText(title.toUpperCase());
		toolbar_title_custom.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	//METODO PARA ABRIR EL DETALLE
	@SuppressLint("NewApi")
	private void openDetail(int position) {
		try {
			// Reading from the adapter ties the item to the tapped row position.
			InfoListadoGenerico item = (InfoListadoGenerico) listView.getAdapter().getItem(position);
			selectedItems.add(item);

			Intent intent = new Intent(ListadoVentajas.this, FichaVentajas.class);
			// FichaVentajas reads this key and copies the fields of the list's last element, which
			// here is the only one.
			intent.putParcelableArrayListExtra("ListaItemsVentajas", selectedItems);
			startActivity(intent);
			overridePendingTransition(R.anim.left_in, R.anim.left_out);
			// The clear comes after startActivity, so every tap sends exactly one item.
			selectedItems.clear(); // clear selected list
		} catch (Exception ex) {
			Log.e("tg-android","Generic exception", ex);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// An empty options menu is shown, since nothing is inflated.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home id is the back arrow that setupToolbar enables.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
