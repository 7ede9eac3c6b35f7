/*
 * Shows a list of club news items read from a JSON array stored in shared preferences, and opens a
 * detail screen for the tapped item. onCreate binds the views, puts the saved club title on the
 * toolbar and header, parses each stored entry into an InfoListadoGenerico and hands the list to
 * GenericListAdapter. A tap passes the chosen item to FichaClub inside a one-element list that is
 * reused and emptied after each launch. Each creation also logs the event "conocenos_club" through
 * the application instance.
 */
package com.Zaltalin.TgApp.Custom.Club;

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
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.GenericListAdapter;
import com.Zaltalin.TgApp.FontLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;


public class ElClub extends TgBaseActivity {

    private Context context;
    private TextView headerView;
    private ImageView menuButton;
    private List<InfoListadoGenerico> items;
    private ListView listView;
    private String json;
    /**
     * Reused for every tap: openDetail adds one item, launches the detail screen and clears it, so
     * it holds only the tapped item when the intent is built. It is created after the click
     * listener's setup point is reached, and the listener exists only if parsing succeeded, so
     * openDetail never sees it null.
     */
    private ArrayList selectedItems;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_el_club);
        context = getApplicationContext();

        // Binding must come before setToolbarTitle, which reads the toolbar field that ButterKnife
        // fills in.
        ButterKnife.bind(this, this);

        SharedPreferences prefs = getSharedPreferences("TextosCentro", MODE_PRIVATE);
        // An absent key yields an empty title; the toolbar and header then show nothing.
        String titulo1 = prefs.getString("TituloClub", "");

        setToolbarTitle(titulo1);

        headerView = (TextView) findViewById(R.id.txt_cabecera_listado_club);
        headerView.setText(titulo1);

        FontLoader.applyFuente1Font(context, headerView);
        menuButton = (ImageView) findViewById(R.id.menuViewButton);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's own button just closes this screen, the same as the toolbar's up
                // arrow.
                finish();
            }
        });

        listView = (ListView) findViewById(R.id.list_ElClub);
        items = new ArrayList<>();
        InfoListadoGenerico gridViewItem;

        try {

            SharedPreferences preferencias = this.getSharedPreferences("ArrayList_ItemsNoticias_Club", Context.MODE_PRIVATE);
            // With no saved list the default empty string makes the JSONArray constructor throw;
            // the catch logs it and the list is left without an adapter, so nothing is shown.
            json = preferencias.getString("listaItemsNoticias_Club", "");

            JSONArray jsonarray = new JSONArray(json);
            // An entry missing any of these keys throws and ends the loop; because the adapter is
            // set only after the loop, one bad entry leaves the whole list empty.
            for (int i = 0; i < jsonarray.length(); i++) {

                JSONObject jsonobject = jsonarray.getJSONObject(i);

                // Read only to reject entries without an id
                jsonobject.getInt("id");
                String title1 = jsonobject.getString("titulo1");
                String title2 = jsonobject.getString("titulo2");
                String urlList = jsonobject.getString("urlList");
                String description = jsonobject.getString("descripcion1");
                String urlFicha = jsonobject.getString("urlFicha");
                String video = jsonobject.getString("uriVideo");
                // typeMedia is passed through to the detail screen, where it chooses between
                // showing the image and playing a video.
                int mediaType = jsonobject.getInt("typeMedia");

                gridViewItem = new InfoListadoGenerico(title1, title2, urlList, description, urlFicha, video, mediaType);
                items.add(gridViewItem);
            }

            GenericListAdapter genericListAdapter = new GenericListAdapter(this, items);
            listView.setAdapter(genericListAdapter);

            selectedItems = new ArrayList();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                    // arg2 is the tapped row's position, which indexes the adapter's items in list
                    // order.
                    openDetail(arg2);
                }
            });
        } catch (Exception e) {

            Log.e("tg-android", "Generic exception", e);
        }

        // Runs even when parsing failed, since it sits outside the try.
        ClassApplication.getInstance().logEvent("conocenos_club", null);
    }

    /**
     * Shows the title upper-cased in the custom toolbar TextView and clears the toolbar's own
     * title so it is not shown twice, then installs the toolbar as the action bar with a back
     * arrow that onOptionsItemSelected turns into finish().
     */
    private void setToolbarTitle(String title) {

        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        FontLoader.applyFuente1Font(this, toolbarTitle);
        toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbarTitle.setText(title.toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void openDetail(int position) {

        try {

            // The item is read back from the adapter by position; the cast holds because the
            // adapter was built from InfoListadoGenerico entries.
            InfoListadoGenerico item = (InfoListadoGenerico) listView.getAdapter().getItem(position);
            selectedItems.add(item);

            Intent intent = new Intent(this, FichaClub.class);
            intent.putParcelableArrayListExtra("ListaItemsClub", selectedItems);
            startActivity(intent);
            // The slide animation is set right after startActivity, which is when
            // overridePendingTransition takes effect.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            selectedItems.clear();
        } catch (Exception e) {

            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true without inflating anything keeps an empty options menu, so the toolbar
        // shows only the home arrow.
        return true;
    }
}
