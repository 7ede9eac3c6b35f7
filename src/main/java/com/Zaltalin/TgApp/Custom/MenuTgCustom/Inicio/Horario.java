/*
 * Builds a home-menu card that shows a schedule title and description read from the "TextosCentro"
 * preferences and, when its button is pressed, puts a new ActivitiesContainerV2Fragment into the
 * host activity's content_frame. onCreateView loads the texts, picks a layout by exact screen
 * height, fills and styles the two text views and attaches the listener; the three branches differ
 * only in the layout they inflate. Each replacement fragment receives HeaderKeys.headerCustom
 * under the HeaderKeys.headerOrigin argument.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.Zaltalin.TgApp.FontLoader;
import com.Zaltalin.TgApp.HeaderKeys;
import com.proyecto.mygofit.R;

public class Horario extends Fragment {

    private View rootView;

    private TextView titleView;
    private TextView descriptionView;

    private String description;
    private String title;

    private ImageButton menuButton;

    private DisplayMetrics displayMetrics;

    /**
     * Holds the fragment built by the latest click; every click overwrites it with a fresh
     * instance rather than reusing one.
     */
    Fragment contentFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        final float scale = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        //Recupero los textos del centro
        try {
            // Keys Horario_Desc and TituloHorario2 are read before inflating; missing keys give
            // "", and a failed read leaves title and description at their previous values (null on
            // a fresh instance).
            SharedPreferences storedText = getActivity().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
            description = storedText.getString("Horario_Desc", "");
            title = storedText.getString("TituloHorario2", "");

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        // Exact height match: 480 and 800 pixels use fragment_horario_mdpi, every other height
        // uses fragment_horario_custom.
        if (displayMetrics.heightPixels == 480) {

            rootView = inflater.inflate(R.layout.fragment_horario_mdpi, container, false);

            titleView = (TextView) rootView.findViewById(R.id.txt_Titulo_Horario);
            titleView.setText(title);
            FontLoader.applyFuente1Font(getActivity(), titleView);


            descriptionView = (TextView) rootView.findViewById(R.id.txt_Descripcion_Horario);
            descriptionView.setText(description);
            FontLoader.applyFuente1Font(getActivity(), descriptionView);

            menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replace the contents of the container with the new fragment
                    contentFragment=new ActivitiesContainerV2Fragment();
                    // The arguments are attached before the fragment is added by the transaction,
                    // which is when setArguments is allowed, so the new fragment can read the
                    // origin key once it is created.
                    Bundle bundle = new Bundle();
                    bundle.putString(HeaderKeys.headerOrigin, HeaderKeys.headerCustom);
                    contentFragment.setArguments(bundle);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // replace swaps out whatever sits in content_frame and is not added to the
                    // back stack; commit only schedules the change, so two quick taps queue two
                    // replacements and the last one committed stays.
                    ft.replace(R.id.content_frame, contentFragment);
                    ft.commit();




                }
            });


        } else if(displayMetrics.heightPixels == 800){

            // The 800-pixel branch shares the _mdpi layout and listener logic with the 480 branch.
            rootView = inflater.inflate(R.layout.fragment_horario_mdpi, container, false);

            titleView = (TextView) rootView.findViewById(R.id.txt_Titulo_Horario);
            titleView.setText(title);
            FontLoader.applyFuente1Font(getActivity(), titleView);


            descriptionView = (TextView) rootView.findViewById(R.id.txt_Descripcion_Horario);
            descriptionView.setText(description);
            FontLoader.applyFuente1Font(getActivity(), descriptionView);

            menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replace the contents of the container with the new fragment
                    contentFragment=new ActivitiesContainerV2Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(HeaderKeys.headerOrigin, HeaderKeys.headerCustom);
                    contentFragment.setArguments(bundle);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.content_frame, contentFragment);
                    ft.commit();




                }
            });

        }else{

            // Heights other than 480 and 800 fall back to fragment_horario_custom with the same
            // view ids.
            rootView = inflater.inflate(R.layout.fragment_horario_custom, container, false);

            titleView = (TextView) rootView.findViewById(R.id.txt_Titulo_Horario);
            titleView.setText(title);
            FontLoader.applyFuente1Font(getActivity(), titleView);


            descriptionView = (TextView) rootView.findViewById(R.id.txt_Descripcion_Horario);
            descriptionView.setText(description);
            FontLoader.applyFuente1Font(getActivity(), descriptionView);

            menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replace the contents of the container with the new fragment
                    contentFragment=new ActivitiesContainerV2Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(HeaderKeys.headerOrigin, HeaderKeys.headerCustom);
                    contentFragment.setArguments(bundle);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.content_frame, contentFragment);
                    ft.commit();




                }
            });


        }
        return rootView;
    }
}
