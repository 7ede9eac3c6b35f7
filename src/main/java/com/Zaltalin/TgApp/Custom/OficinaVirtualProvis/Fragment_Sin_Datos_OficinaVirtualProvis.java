/*
 * Fragment that inflates its own layout and looks up one image and two message text views, putting
 * the TradeGothic font on both texts. It sets no text or image itself, so what shows comes from
 * the layout.
 */
package com.Zaltalin.TgApp.Custom.OficinaVirtualProvis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

public class Fragment_Sin_Datos_OficinaVirtualProvis extends Fragment
{
    private View rootView;
    private ImageView img_flag;
    private TextView  texto_msg_foto;
    private TextView  sub_texto_msg_foto;

    private String texto;
    private String sub_texto;


    /**
     * The empty public constructor lets the framework recreate the fragment, for example after a
     * configuration change.
     */
    public Fragment_Sin_Datos_OficinaVirtualProvis()
    {

    }


    // ------------------------------------------------------------------------
    // Start - LifeCycle
    // ------------------------------------------------------------------------


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_vista_sin_datos_oficina_virtual_provis, container, false);

        // rootView has to be assigned first, since initViews searches inside it.
        initViews();

        return rootView;
    }

    private void initViews()
    {
        try
        {
            img_flag = (ImageView) rootView.findViewById(R.id.img_bandera_msg_sin_datos);

            texto_msg_foto = (TextView) rootView.findViewById(R.id.txt_msg_sin_datos_titulo);
            AppUtils.applyTradeGothic(getActivity(), texto_msg_foto);

            sub_texto_msg_foto = (TextView) rootView.findViewById(R.id.txt_msg_sin_datos_subtitulo);
            AppUtils.applyTradeGothic(getActivity(), sub_texto_msg_foto);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    // ------------------------------------------------------------------------
    // End - LifeCycle
    // ------------------------------------------------------------------------


}
