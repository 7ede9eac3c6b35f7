/*
 * Shows the news list. onCreateView parses a JSON array stored in the
 * ArrayList_ItemsNoticias_Novedades preferences into InfoListadoGenerico items, binds them through
 * GenericListAdapter and registers a click listener. A click hands the tapped item, wrapped in a
 * one-element list, to the FichaNovedades activity. Parsing happens only when the view is created,
 * so changes to the stored JSON appear on the next view rebuild.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.Custom.Novedades.FichaNovedades;
import com.Zaltalin.TgApp.GenericListAdapter;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Novedades_Fragment extends Fragment {

    private List<InfoListadoGenerico> items;
    private ListView listNovedades;
    private ArrayList selectedItems;

    private String itemsJson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_listado_novedades, container, false);

        listNovedades = (ListView) view.findViewById(R.id.list_novedades);

        items = new ArrayList<>();


        //Obteniendo la lista de Items del ListJson guardado en SharePreferences
        try {

            // With nothing stored, the empty default string makes the JSONArray constructor throw;
            // the catch logs it and the list is shown empty.
            SharedPreferences settings = getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Novedades", Context.MODE_PRIVATE);
            itemsJson = settings.getString("listaItemsNoticias_Novedades", "");

            JSONArray jArray = new JSONArray(itemsJson);

            getResources();

            // Each element must carry every key read below. The first missing key or wrong type
            // throws and ends the loop, leaving only the items parsed before it.
            for (int i = 0; i < jArray.length(); i++) {


                JSONObject jObjectItem = jArray.getJSONObject(i);

                jObjectItem.getInt("id");

                String strTitulo1 = jObjectItem.getString("titulo1");
                String strTitulo2 = jObjectItem.getString("titulo2");
                String strUrlList = jObjectItem.getString("urlList");
                String strDescripcion1 = jObjectItem.getString("descripcion1");
                String strUrlFicha = jObjectItem.getString("urlFicha");
                String uriVideo = jObjectItem.getString("uriVideo");
                int typeMedia = jObjectItem.getInt("typeMedia");

                //Usar este para la lista de todas las Noticias.
                items.add(new InfoListadoGenerico(strTitulo1, strTitulo2, strUrlList, strDescripcion1, strUrlFicha, uriVideo, typeMedia));

            }

        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }


        // The adapter is created even when items is empty, so the ListView always has one.
        GenericListAdapter adapter = new GenericListAdapter(getActivity(), items);

        listNovedades.setAdapter(adapter);


        selectedItems = new ArrayList<>();


        listNovedades.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                openItem(position);
            }
        });

        return view;
    }

    /**
     * Takes the item from the adapter, puts it alone in selectedItems and sends that list under
     * ListaItemsNovedades. Clearing the list afterwards keeps the next click from sending the
     * previous item as well.
     */
    private void openItem(int position) {


        try {

            InfoListadoGenerico item = (InfoListadoGenerico) listNovedades.getAdapter().getItem(position);
            selectedItems.add(item);

            Intent intent = new Intent(getActivity(), FichaNovedades.class);
            intent.putParcelableArrayListExtra("ListaItemsNovedades", selectedItems);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

            selectedItems.clear();
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Same reflective clearing of the child fragment manager as the home fragment; a missing or
     * inaccessible field aborts the detach with a RuntimeException.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
