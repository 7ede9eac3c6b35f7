/*
 * Builds a home-menu card that shows a news title and description read from the "TextosCentro"
 * preferences and opens the BtnInicioNovedades_ListadoNovedades activity when its button is
 * pressed. onCreateView loads the texts first, chooses a layout by exact screen height, fills and
 * styles the two text views and attaches the listener; the three branches differ only in the
 * layout they inflate.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.FontLoader;
import com.proyecto.mygofit.R;

public class Novedades extends Fragment {

    private View rootView;
    private TextView titleView;
    private TextView descriptionView;
    private String description;
    private String title;
    private ImageButton menuButton;
    private DisplayMetrics displayMetrics;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        final float scale = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        //Recupero los textos del centro
        try {

            SharedPreferences storedText = getActivity().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
            // Keys Ultimo_Desc and TituloNovedades2 are read before inflating; a missing key gives
            // "", and a failed read leaves the fields at their previous values (null on a fresh
            // instance).
            description = storedText.getString("Ultimo_Desc", "");
            title = storedText.getString("TituloNovedades2", "");

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        // Exact pixel-height match: 480 and 800 use fragment_novedades_mdpi, any other height,
        // such as 1280, uses fragment_novedades.
        if (displayMetrics.heightPixels == 480) {

            rootView = inflater.inflate(R.layout.fragment_novedades_mdpi, container, false);

            titleView = (TextView) rootView.findViewById(R.id.txt_Titulo_Novedades);
            titleView.setText(title);
            // Each text view gets its text first and then the shared font from FontLoader.
            FontLoader.applyFuente1Font(getActivity(), titleView);


            descriptionView = (TextView) rootView.findViewById(R.id.txt_Descripcion_Novedad);
            descriptionView.setText(description);
            FontLoader.applyFuente1Font(getActivity(), descriptionView);

            menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target activity is referenced without an import, so it lives in this
                    // same package; the host activity is not finished, so Back returns to this
                    // screen.
                    Intent intent = new Intent(getActivity(), BtnInicioNovedades_ListadoNovedades.class);
                    startActivity(intent);
                    // Called right after startActivity so the left_in/left_out animation applies
                    // to this transition.
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                }
            });

        } else if (displayMetrics.heightPixels == 800) {

            // The 800-pixel branch repeats the 480 branch with the same _mdpi layout.
            rootView = inflater.inflate(R.layout.fragment_novedades_mdpi, container, false);

            titleView = (TextView) rootView.findViewById(R.id.txt_Titulo_Novedades);
            titleView.setText(title);
            FontLoader.applyFuente1Font(getActivity(), titleView);


            descriptionView = (TextView) rootView.findViewById(R.id.txt_Descripcion_Novedad);
            descriptionView.setText(description);
            FontLoader.applyFuente1Font(getActivity(), descriptionView);

            menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), BtnInicioNovedades_ListadoNovedades.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                }
            });

        } else {

            // Default layout for every other height; it must carry the same view ids as the _mdpi
            // layout.
            rootView = inflater.inflate(R.layout.fragment_novedades, container, false);

            titleView = (TextView) rootView.findViewById(R.id.txt_Titulo_Novedades);
            titleView.setText(title);
            FontLoader.applyFuente1Font(getActivity(), titleView);


            descriptionView = (TextView) rootView.findViewById(R.id.txt_Descripcion_Novedad);
            descriptionView.setText(description);
            FontLoader.applyFuente1Font(getActivity(), descriptionView);

            menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), BtnInicioNovedades_ListadoNovedades.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                }
            });

        }
        return rootView;
    }
}
