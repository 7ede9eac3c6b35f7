/*
 * Opens a booking page in a WebView: the URL travels through the fragment arguments, is read in
 * onCreate, and is loaded once the view is created. Loading needs a URL that java.net.URL can
 * parse and a host Activity that is not finishing; otherwise the WebView stays empty and only a
 * log entry remains.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;

public class ReservasWebFragment extends Fragment {

    /**
     * Bundle key shared by newInstance, which writes the URL, and onCreate, which reads it back.
     */
    private static final String ARG_URL = "URLReserva";
    private WebView webView;
    private String url;

    public static ReservasWebFragment newInstance(String URLReserva) {
        ReservasWebFragment fragment = new ReservasWebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, URLReserva);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
        }

        assert !TextUtils.isEmpty(url);

        ClassApplication.getInstance().logEvent("View_Booking", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_reservas_web, container, false);
        webView = (WebView) view.findViewById(R.id.webview_reservas);

        loadUrl();

        return view;
    }

    private void loadUrl() {

        URL realURL = null;
        try {
            realURL = new URL(url);
        } catch (MalformedURLException e) {
            Log.e("tg-android", "Generic exception", e);
        }

        // getContext is cast to Activity, so the fragment must be hosted by an Activity; a
        // finishing one gets no page.
        if (realURL != null && !((Activity)getContext()).isFinishing()) {
            // The client receives only the scheme and host joined by ://, so path, query and any
            // explicit port are left out of what it is given.
            webView.setWebViewClient(new OficinaVirtualWebViewClient(getActivity(), realURL
                    .getProtocol() + "://" + realURL.getHost()));
            // JavaScript is switched on before loadUrl so the page's scripts run from the first
            // load.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // As in the other fragments, the private child fragment manager field is nulled by
            // reflection after detach, and reflection failures are rethrown as RuntimeException.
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
