/*
 * Shows the promotions list. Creating the fragment logs the destacados analytics event.
 * onCreateView then parses a JSON array from the ArrayList_ItemsNoticias_Promociones preferences
 * into InfoPromociones items shown by InfoPromocionesAdapter. Tapping a row wraps that item in a
 * one-element list and opens FichaPromociones with it. Unlike the news list, each item keeps its
 * id and the tP field.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Zaltalin.TgApp.Custom.Promociones.FichaPromociones;
import com.Zaltalin.TgApp.Custom.Promociones.InfoPromociones;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.InfoPromocionesAdapter;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Promociones_Fragment extends Fragment {

    private List<InfoPromociones> items;
    private ListView listPromociones;
    private ArrayList selectedItems;

    private String itemsJson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged in onCreate, so it is sent once per fragment instance rather than every time the
        // view is rebuilt.
        ClassApplication.getInstance().trackEvent("destacados", null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_listado_promociones, container, false);

        listPromociones = (ListView) view.findViewById(R.id.list_promociones);

        items = new ArrayList<>();


        //Obteniendo la lista de Items del ListJson guardado en SharePreferences
        try {

            SharedPreferences settings = getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Promociones", Context.MODE_PRIVATE);
            // The empty default makes new JSONArray throw; the catch logs it and the adapter below
            // receives an empty list.
            itemsJson = settings.getString("listaItemsNoticias_Promociones", "");

            JSONArray jArray = new JSONArray(itemsJson);

            getResources();

            // Every key read in this loop is required: getInt and getString throw on a missing
            // key, which ends the loop and keeps only the items parsed so far.
            for (int i = 0; i < jArray.length(); i++) {


                JSONObject jObjectItem = jArray.getJSONObject(i);

                int id = jObjectItem.getInt("id");

                String strTitulo1 = jObjectItem.getString("titulo1");
                String strTitulo2 = jObjectItem.getString("titulo2");
                String strDescripcion1 = jObjectItem.getString("descripcion1");
                String strUrlList = jObjectItem.getString("urlList");
                String strUrlFicha = jObjectItem.getString("urlFicha");
                String strTipoFicha = jObjectItem.getString("tP");
                String uriVideo = jObjectItem.getString("uriVideo");
                int typeMedia = jObjectItem.getInt("typeMedia");


                //Usar este para la lista de todas las Noticias.
                items.add(new InfoPromociones(id, strTitulo1, strTitulo2, strDescripcion1, strUrlList, strUrlFicha, strTipoFicha, uriVideo, typeMedia));

            }
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }


        // The adapter is built from the same items list the loop filled, so a partial parse still
        // shows the rows read before the failure.
        InfoPromocionesAdapter adapter = new InfoPromocionesAdapter(getActivity(), items);

        listPromociones.setAdapter(adapter);


        selectedItems = new ArrayList<>();


        listPromociones.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                openItem(position);
            }
        });

        return view;
    }

    /**
     * Reads the tapped row through the adapter, passes it alone under ListaItemsPromociones, then
     * clears selectedItems so it holds nothing between clicks. Any failure, such as a row that is
     * not an InfoPromociones, is only logged.
     */
    private void openItem(int position) {


        try {

            InfoPromociones item = (InfoPromociones) listPromociones.getAdapter().getItem(position);
            selectedItems.add(item);

            Intent intent = new Intent(getActivity(), FichaPromociones.class);
            intent.putParcelableArrayListExtra("ListaItemsPromociones", selectedItems);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

            selectedItems.clear();
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Clears the support Fragment's private mChildFragmentManager by reflection after detach; an
     * absent or inaccessible field is rethrown as a RuntimeException.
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
