/*
 * Shows the list of recent push notifications as a pager page. A NotificationsPresenter created in
 * onCreateView loads the data: on each onResume, and each time the page becomes visible, the
 * fragment reads the access token and center id from the login preferences and requests
 * notifications under a fixed task tag. The presenter calls back through the NotificationsListView
 * methods to show loading, set the row title in onLoadComplete, and deliver items to
 * showNotifications, which fills the list or shows an empty-state message. The same tag cancels
 * requests in onStop and is passed when detaching in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view.adapter.NotificacionesAdapter_v2;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.NotificationRow;
import com.Zaltalin.TgApp.NotificationItem;
import com.Zaltalin.TgApp.NotificationsPresenterContract;
import com.Zaltalin.TgApp.NotificationsPresenter;
import com.Zaltalin.TgApp.NotificationsListView;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment implements NotificationsListView {
    /**
     * Created in onCreateView and null before the view exists, which setUserVisibleHint checks.
     */
    NotificationsPresenterContract presenter;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @BindView(R.id.progressBar_CargaDatos_Notificaciones)
    ProgressBar progressBar_CargaDatos_Notificaciones;
    @BindView(R.id.list_Notificaciones)
    ListView list_Notificaciones;
    @BindView(R.id.img_bandera_msg_sin_datos)
    ImageView img_bandera_msg_sin_datos;
    @BindView(R.id.txt_msg_sin_datos_titulo)
    TextView txt_msg_sin_datos_titulo;
    @BindView(R.id.txt_msg_sin_datos_subtitulo)
    TextView txt_msg_sin_datos_subtitulo;


    private String accessToken;
    private int centerId;
    private List<NotificationRow> items;
    /**
     * Names the load request in the request, cancel and detach calls.
     */
    private String taskTag = "tareaCargarNotificaciones";
    private SharedPreferences preferences;
    private String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassApplication.getInstance().trackEvent("View_Notificaciones_Lista", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notificaciones_v2, container, false);
        ButterKnife.bind(this, view);
        presenter = new NotificationsPresenter(this, getContext());
        items = new ArrayList<>();
        // clearList here only applies the AppUtils typeface to the two empty-state texts; it does
        // not touch items.
        clearList();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The pager may call this before onCreateView, when presenter is null; once it exists,
        // becoming visible calls onResume directly, so a new request is issued besides the
        // lifecycle one.
        if (visible && presenter != null) {
            onResume();
        }
    }

    @Override
    public void clearList() {
        AppUtils.applyTradeGothic(getActivity(), txt_msg_sin_datos_titulo);
        AppUtils.applyTradeGothic(getActivity(), txt_msg_sin_datos_subtitulo);
    }

    @Override
    public void onLoadComplete() {
        // Sets the title shared by every row built in showNotifications, so rows built before this
        // call carry a null title; it also replaces the items list.
        items = new ArrayList<>();
        title = getResources().getString(R.string.txt_titulo_notificaciones);
    }

    @Override
    public void showLoading() {
        progressBar_CargaDatos_Notificaciones.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar_CargaDatos_Notificaciones.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNotifications(ArrayList<NotificationItem> dataNotifications) {
        // Clearing first makes each result replace the rows rather than add to them; e.g. two
        // items give two rows with the same title, each with its own sent date and message.
        items.clear();
        if (dataNotifications.size() != 0) {
            for (NotificationItem notificationItem : dataNotifications) {
                items.add(new NotificationRow(title, notificationItem.getSentDate(), notificationItem.getMessage()));
            }
            // A new adapter is set for every non-empty result.
            NotificacionesAdapter_v2 adapter = new NotificacionesAdapter_v2(getActivity(), items);
            list_Notificaciones.setAdapter(adapter);
        } else {
            // The empty state only sets the image and the two texts; any adapter set earlier stays
            // on the list.
            showEmptyState();
        }
    }

    private void showEmptyState() {
        img_bandera_msg_sin_datos.setImageDrawable(getResources().getDrawable(R.drawable.img_ic_bandera_msg_sin_datos));
        String title = getResources().getString(R.string.msg_no_tienes_datos_notificaciones_titulo);
        String subTitle = getResources().getString(R.string.msg_no_tienes_datos_notificaciones_subtitulo);
        txt_msg_sin_datos_titulo.setText(title);
        txt_msg_sin_datos_subtitulo.setText(subTitle);
    }

    private void requestNotifications() {
        preferences = getActivity().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // With no stored token the default string is sent, and with no stored center the id is 0;
        // the presenter receives both as they are.
        accessToken = preferences.getString("accessToken", "valor_por_defecto");
        centerId = preferences.getInt("idCentro", 0);
        presenter.requestNotifications(accessToken, centerId, taskTag);
    }

    @Override
    public void onResume() {
        // The presenter is refreshed before the new request every time the fragment resumes.
        presenter.refresh();
        requestNotifications();
        super.onResume();
    }

    @Override
    public void onStop() {
        // Stopping cancels the request running under this tag; the next onResume issues a new one.
        presenter.cancelRequests(taskTag);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.detachAndCancel(taskTag);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Reflection sets the support Fragment's private mChildFragmentManager field to null
            // after detaching; a missing or inaccessible field is rethrown as a RuntimeException.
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
