/*
 * Shows news entries in a ListView and opens NewsDetails for the tapped one. The fragment
 * implements ListadoScreen, whose showLoading, hideLoading, showItems and openNewsDetail are the
 * presenter-facing callbacks. A tap takes the adapter's item at that position and passes it to the
 * presenter's showItem. openNewsDetail hands the item to NewsDetails inside a one-element list
 * extra.
 */
package com.Zaltalin.TgApp.V2.News.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.V2.News.Activity.NewsDetails;
import com.Zaltalin.TgApp.GenericListAdapter2;
import com.Zaltalin.TgApp.ListadoView;
import com.Zaltalin.TgApp.ListadoPresenter;
import com.Zaltalin.TgApp.ListadoScreen;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class NewsFragment extends Fragment implements AdapterView.OnItemClickListener, ListadoScreen {
    @BindView(R.id.lv_news)
    ListView lv_news;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    private Unbinder unbinder;
    private ListadoView presenter;
    private ArrayList items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_news_v2, container, false);
        //Inicializaciones
        unbinder = ButterKnife.bind(this, view);
        //Metodos de inicializacion
        setItemClickListener();
        //Constructores
        presenter = new ListadoPresenter(this);
        presenter.start();
        return view;
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pb_sync.setVisibility(View.GONE);
    }

    @Override
    public void showItems(ArrayList<InfoListadoGenerico> items) {
        // Replaces the adapter, so onItemClick reads rows from the latest list shown.
        GenericListAdapter2 adapter = new GenericListAdapter2(getActivity(), items);
        lv_news.setAdapter(adapter);
    }

    @Override
    public void setItemClickListener() {
        lv_news.setOnItemClickListener(this);
    }

    @Override
    public void openNewsDetail(InfoListadoGenerico itemData) {
        try {
            items = new ArrayList<>();
            items.add(itemData);
            Intent i = new Intent(getActivity(), NewsDetails.class);
            // NewsDetails.onResume reads this key and uses element 0, which is why the item
            // travels inside a one-element list.
            i.putParcelableArrayListExtra("ListaItemsNovedades", items);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
            // The items field serves as a scratch list and is emptied once the launch call
            // returns.
            items.clear();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        try {
            // Items come from the adapter, so positions match the rows on screen. The cast assumes
            // the adapter holds InfoListadoGenerico entries; any failure is logged.
            presenter.showItem((InfoListadoGenerico) lv_news.getAdapter().getItem(position));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the bindings before releasing the presenter. unbinder is set in onCreateView
        // itself.
        unbinder.unbind();
        presenter.release();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Uses reflection to clear the support Fragment's private mChildFragmentManager field
            // after detach. If the field is absent or inaccessible, detach fails with a
            // RuntimeException.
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
