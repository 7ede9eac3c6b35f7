/*
 * Builds a home-menu card that shows a promotions title and description read from the
 * "TextosCentro" preferences and opens the BtnInicioPromociones_ListadoPromociones activity when
 * its button is pressed. onCreateView loads the texts first, picks a layout by exact screen
 * height, fills and styles the two text views and attaches the listener; the three branches differ
 * only in the layout they inflate.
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

import com.Zaltalin.TgApp.Custom.MenuTgCustom.Promociones_Fragment;
import com.Zaltalin.TgApp.FontLoader;
import com.proyecto.mygofit.R;

public class Promociones extends Fragment {

    private View rootView;
    private TextView titleView;
    private TextView descriptionView;
    private String description;
    private String title;
    private ImageButton menuButton;
    private DisplayMetrics displayMetrics;

    private boolean flag = false;

    final Fragment promotionsFragment = new Promociones_Fragment();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        final float scale = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        //Recupero los textos del centro
        try {
            // Keys Promo_Desc and TituloPromociones2 are read before inflating so setText has
            // values; a missing key gives "", and a failed read leaves the fields at their
            // previous values (null on a fresh instance).
            SharedPreferences storedText = getActivity().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
            description = storedText.getString("Promo_Desc", "");
            title = storedText.getString("TituloPromociones2", "");

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        // Exact height match: 480 and 800 pixels inflate fragment_promociones_mdpi, any other
        // value, for example 1920, inflates fragment_promociones.
        if (displayMetrics.heightPixels == 480) {

            rootView = inflater.inflate(R.layout.fragment_promociones_mdpi, container, false);

            titleView = (TextView) rootView.findViewById(R.id.txt_Titulo_Promociones);
            titleView.setText(title);
            // Text is set before the font is applied, and both views use the same FontLoader font.
            FontLoader.applyFuente1Font(getActivity(), titleView);


            descriptionView = (TextView) rootView.findViewById(R.id.txt_Descripcion_Promocion);
            descriptionView.setText(description);
            FontLoader.applyFuente1Font(getActivity(), descriptionView);

            menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The list activity comes from this same package, as it has no import; the
                    // host activity stays open, so Back returns to this screen.
                    Intent intent = new Intent(getActivity(), BtnInicioPromociones_ListadoPromociones.class);
                    startActivity(intent);
                    // Must follow startActivity so the slide animation applies to the transition
                    // it just started.
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);



                }
            });
        } else if (displayMetrics.heightPixels == 800) {

            // The 800-pixel branch reuses the _mdpi layout and the same listener as the 480
            // branch.
            rootView = inflater.inflate(R.layout.fragment_promociones_mdpi, container, false);

            titleView = (TextView) rootView.findViewById(R.id.txt_Titulo_Promociones);
            titleView.setText(title);
            FontLoader.applyFuente1Font(getActivity(), titleView);


            descriptionView = (TextView) rootView.findViewById(R.id.txt_Descripcion_Promocion);
            descriptionView.setText(description);
            FontLoader.applyFuente1Font(getActivity(), descriptionView);

            menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(), BtnInicioPromociones_ListadoPromociones.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                }
            });

        } else {

            // Fallback layout for all other heights, looked up with the same view ids as the _mdpi
            // layout.
            rootView = inflater.inflate(R.layout.fragment_promociones, container, false);

            titleView = (TextView) rootView.findViewById(R.id.txt_Titulo_Promociones);
            titleView.setText(title);
            FontLoader.applyFuente1Font(getActivity(), titleView);


            descriptionView = (TextView) rootView.findViewById(R.id.txt_Descripcion_Promocion);
            descriptionView.setText(description);
            FontLoader.applyFuente1Font(getActivity(), descriptionView);

            menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(), BtnInicioPromociones_ListadoPromociones.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

                }
            });

        }

        // The view returned is the one inflated by whichever height branch ran, with its texts and
        // listener already in place.
        return rootView;
    }

}
