/*
 * Opens the virtual office page in a WebView. It reads a URL template and a flag from
 * InfoOficinaVirtual and the stored login from InfoDatosLogin, fills the credentials into the
 * template and loads the result through loadUrl. When the flag is not true, the user name is empty
 * or the template is empty, it instead replaces content_frame with
 * Fragment_Sin_Datos_OficinaVirtualProvis. In every case it still returns its own inflated view.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.Zaltalin.TgApp.Custom.OficinaVirtualProvis.Fragment_Sin_Datos_OficinaVirtualProvis;
import com.Zaltalin.TgApp.OficinaVirtualWebViewClient;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;

public class OficinaVirtual_Fragment extends Fragment {

    private String urlWithCredentials;

    private WebView webView;

    // URL template: {0} is replaced with the user name and {1} with the password
    private String urlTemplate;
    private String urlWithUser;
    private String provisFlagText;
    /**
     * Boolean.parseBoolean gives true only for the text true in any letter case, so an empty or
     * missing preference counts as false.
     */
    private boolean provisFlag;

    private String password;
    private String userName;

    Fragment sinDatosFragment = new Fragment_Sin_Datos_OficinaVirtualProvis();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_oficina_virtual_provis_tgcustom, container, false);


        try {

            SharedPreferences appprefsURL = getActivity().getSharedPreferences("InfoOficinaVirtual", Context.MODE_PRIVATE);
            urlTemplate = appprefsURL.getString("URLOficinaVirtual", "");
            provisFlagText = appprefsURL.getString("OficinaVirtualProvis", "");
            provisFlag = Boolean.parseBoolean(provisFlagText);

            SharedPreferences appprefsLogin = getActivity().getSharedPreferences("InfoDatosLogin", Context.MODE_PRIVATE);
            password = appprefsLogin.getString("PasswordLogin", "");
            userName = appprefsLogin.getString("UserLogin", "");

            // Uri.encode with @ as an allowed character escapes everything else that is not
            // URI-safe, so a space in the user name becomes %20 while an @ in an email stays as
            // is. The substitution runs before the checks below, so it also runs when nothing is
            // loaded.
            urlWithUser = urlTemplate.replace("{0}", Uri.encode(userName, "@"));
            urlWithCredentials = urlWithUser.replace("{1}", Uri.encode(password, "@"));



            // Both failing branches do the same replacement in the activity's fragment manager,
            // which takes content_frame away from this fragment.
            if (provisFlag && !userName.isEmpty()) {

                if (!urlTemplate.isEmpty()) {

                    webView = (WebView) view.findViewById(R.id.webView_OficinaVirtual);

                    loadUrl(urlWithCredentials);

                } else {


                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, sinDatosFragment);
                    fragmentTransaction.commit();

                }
            } else {


                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, sinDatosFragment);
                fragmentTransaction.commit();

            }

        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }


        return view;
    }


    /**
     * Gives the OficinaVirtualWebViewClient the origin built from the URL's protocol, :// and
     * host, with port, path and query dropped. The WebView is touched only while the host activity
     * is not finishing, and webView must already be looked up, as onCreateView does before calling
     * this.
     */
    public void loadUrl(String url) {

        URL Url = null;
        try {
            Url = new URL(url);

        } catch (MalformedURLException ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        if (!((Activity )getContext()).isFinishing()) {
            webView.setWebViewClient(new OficinaVirtualWebViewClient(getActivity(),Url.getProtocol() + "://" + Url.getHost()));
            webView.loadUrl(url);
        }

    }


    /**
     * Clears the private child fragment manager field after detach by reflection; if the field is
     * absent or inaccessible, the exception is rethrown unchecked.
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
