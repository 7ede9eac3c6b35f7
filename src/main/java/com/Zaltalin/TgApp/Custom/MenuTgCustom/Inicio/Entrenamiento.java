/*
 * Builds a home-menu card that shows a training title and description read from the "TextosCentro"
 * preferences, and wires its button by a number parsed from the host activity's "variableSocio"
 * extra. onCreateView reads the stored texts first, then picks a layout by exact screen height,
 * fills and styles the two text views, parses the extra into socioNumber and attaches the click
 * listener; each height branch repeats these steps. A click either launches LoginTg and closes the
 * host activity, or calls openExercisesRoutine, which swaps an ExercisesRoutineActivity fragment
 * into the activity's content_frame.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.content.Context;
import android.content.Intent;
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

import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;
import com.Zaltalin.TgApp.FontLoader;
import com.proyecto.mygofit.R;

public class Entrenamiento extends Fragment {

    private View rootView;

    private TextView titleView;
    private TextView descriptionView;

    private String description;
    private String title;

    private ImageButton menuButton;

    private DisplayMetrics displayMetrics;
    /**
     * socioId holds the raw extra and socioNumber its parsed value; the click listeners read
     * socioNumber at click time, so whatever the parse step left here decides where the button
     * goes.
     */
    private String socioId;
    private int socioNumber;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        final float scale = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;
        // getMetrics fills this object for the default display, and only its heightPixels is used
        // below to choose the layout.
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        //Recupero los textos del centro
        try {
            // The texts are loaded before any layout is inflated so the setText calls below have
            // values; a missing key yields "", and if the read throws, title and description keep
            // their previous values (null on a fresh instance).
            SharedPreferences storedText = getActivity().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
            description = storedText.getString("Entreno_Desc", "");
            title = storedText.getString("TituloEntrenamiento", "");

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        // The match is on the exact pixel height: 480 and 800 both inflate the _mdpi layout, and
        // any other height, for example 854 or 1920, falls through to fragment_entrenamiento.
        if (displayMetrics.heightPixels == 480) {

            rootView = inflater.inflate(R.layout.fragment_entrenamiento_mdpi, container, false);

            titleView = (TextView) rootView.findViewById(R.id.txt_Titulo_Entreno);
            titleView.setText(title);
            // The font is applied after the text is set, and both views get the same font.
            FontLoader.applyFuente1Font(getActivity(), titleView);


            descriptionView = (TextView) rootView.findViewById(R.id.txt_Descripcion_Entreno);
            descriptionView.setText(description);
            FontLoader.applyFuente1Font(getActivity(), descriptionView);

            // Every branch looks up the same view ids, so each layout it may inflate has to define
            // txt_Titulo_Entreno, txt_Descripcion_Entreno and btn_menu_inicio.
            menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);


            try {

                // The value comes from the Intent that started the host activity, not from
                // fragment arguments. If the extra is absent, getStringExtra returns null,
                // parseInt throws NumberFormatException, the catch logs it and socioNumber keeps
                // its previous value, 0 on a fresh fragment, so the button then opens the routine.
                Intent intent = getActivity().getIntent();
                socioId = intent.getStringExtra("variableSocio");
                socioNumber = Integer.parseInt(socioId);


            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
            }

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the value 10 leads to LoginTg; every other value, including the 0 left
                    // by a failed parse, opens the exercise routine.
                    if (socioNumber == 10) {
                        try {
                            Intent intent = new Intent(getActivity(), LoginTg.class);
                            startActivity(intent);
                            // overridePendingTransition is called right after startActivity so the
                            // slide animation applies to that switch; finish then removes the host
                            // activity, so Back from the login screen does not return here.
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            getActivity().finish();

                        } catch (Exception ex) {
                            Log.e("tg-android", "Generic exception", ex);
                        }
                    } else if (socioNumber == 0) {
                        try {
                            openExercisesRoutine();
                        } catch (Exception ex) {
                            Log.e("tg-android", "Generic exception", ex);
                        }


                    } else {
                        try {
                            openExercisesRoutine();
                        } catch (Exception ex) {
                            Log.e("tg-android", "Generic exception", ex);
                        }
                    }

                }
            });
        } else if (displayMetrics.heightPixels == 800) {

            // The 800-pixel branch inflates the same _mdpi layout as the 480 branch and wires it
            // the same way.
            rootView = inflater.inflate(R.layout.fragment_entrenamiento_mdpi, container, false);

            titleView = (TextView) rootView.findViewById(R.id.txt_Titulo_Entreno);
            titleView.setText(title);
            FontLoader.applyFuente1Font(getActivity(), titleView);


            descriptionView = (TextView) rootView.findViewById(R.id.txt_Descripcion_Entreno);
            descriptionView.setText(description);
            FontLoader.applyFuente1Font(getActivity(), descriptionView);

            menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);


            try {

                Intent intent = getActivity().getIntent();
                socioId = intent.getStringExtra("variableSocio");
                socioNumber = Integer.parseInt(socioId);


            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
            }

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (socioNumber == 10) {
                        try {
                            Intent intent = new Intent(getActivity(), LoginTg.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            getActivity().finish();

                        } catch (Exception ex) {
                            Log.e("tg-android", "Generic exception", ex);
                        }
                    } else if (socioNumber == 0) {

                        openExercisesRoutine();

                    } else {

                        openExercisesRoutine();
                    }

                }
            });


        } else {

            // Any height other than 480 or 800 uses the default fragment_entrenamiento layout.
            rootView = inflater.inflate(R.layout.fragment_entrenamiento, container, false);

            titleView = (TextView) rootView.findViewById(R.id.txt_Titulo_Entreno);
            titleView.setText(title);
            FontLoader.applyFuente1Font(getActivity(), titleView);


            descriptionView = (TextView) rootView.findViewById(R.id.txt_Descripcion_Entreno);
            descriptionView.setText(description);
            FontLoader.applyFuente1Font(getActivity(), descriptionView);

            menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);


            try {

                Intent intent = getActivity().getIntent();
                socioId = intent.getStringExtra("variableSocio");
                socioNumber = Integer.parseInt(socioId);


            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
            }

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (socioNumber == 10) {
                        try {
                            Intent intent = new Intent(getActivity(), LoginTg.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            getActivity().finish();

                        } catch (Exception ex) {
                            Log.e("tg-android", "Generic exception", ex);
                        }
                    } else if (socioNumber == 0) {

                        openExercisesRoutine();

                    } else {

                        openExercisesRoutine();
                    }

                }
            });

        }
        return rootView;
    }

    /**
     * Creates a new ExercisesRoutineActivity fragment and replaces whatever the host activity
     * holds in content_frame; with no addToBackStack, Back does not bring the previous fragment
     * back. Any exception thrown while building or committing the transaction, such as a null
     * activity after detach, is caught and logged.
     */
    private void openExercisesRoutine() {

        try {


            Fragment contentFragment = new ExercisesRoutineActivity();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frame, contentFragment);
            ft.commit();


        } catch (Exception exception) {
            Log.e("tg-android", "Generic exception", exception);
        }
    }

}
