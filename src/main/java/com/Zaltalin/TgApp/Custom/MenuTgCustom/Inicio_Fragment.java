/*
 * Builds the home screen. On creation it logs one of two analytics events, chosen by the premium
 * check. The view holds a swipeable pager of section fragments, a circle indicator bound to it,
 * and two image buttons whose captions come from stored texts. The pager's adapter is chosen by
 * comparing the idTgCustom string resource with fixed values; each inner adapter fixes the order
 * and number of pages, and a failure during that choice falls back to the four-page default. The
 * training button reads socioId, parsed from the host activity's intent in onCreateView, either to
 * start login and finish the host or to replace the main content frame with the training screen.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.BtnInicioConocenos;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.Entrenamiento;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.Horario;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.Novedades;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.Promociones;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;
import com.Zaltalin.TgApp.FontLoader;
import com.Zaltalin.TgApp.SessionChecker;
import com.Zaltalin.TgApp.CountProvider;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;

public class Inicio_Fragment extends Fragment {

    /**
     * Only the length of this array shapes paging: its four entries make every four-page adapter
     * report getCount 4, and getViewType returns the entry at the page position, so positions must
     * stay within 0..3.
     */
    private static final int[] pageIcons = {
            R.drawable.perm_group_promociones,
            R.drawable.perm_group_promociones,
            R.drawable.perm_group_promociones,
            R.drawable.perm_group_promociones
    };

    /**
     * Three-entry counterpart for the three-page adapters; its length must match the cases their
     * getItem switch handles (0..2), since any other position returns null.
     */
    private static final int[] pageIconsThree = {
            R.drawable.perm_group_promociones,
            R.drawable.perm_group_promociones,
            R.drawable.perm_group_promociones
    };


    private ImageButton btnConocenos;
    private ImageButton btnEntrenamiento;

    /**
     * Set once per onCreateView to one of the inner adapters below and then handed to the
     * ViewPager.
     */
    private FragmentPagerAdapter pagerAdapter;

    private TextView txtMiEntrenamiento;
    private TextView txtBtnConocenos;

    /**
     * Raw and parsed forms of the intent extra variableSocio. socioId keeps its previous value, 0
     * on a fresh fragment, when the extra is missing or not a number, because the parse failure is
     * only logged.
     */
    private String socioIdText;
    private int socioId;

    /**
     * Runs before any view exists, so the analytics event is sent once per fragment instance
     * rather than on every view rebuild; SessionChecker.isPremium picks the event name.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(!SessionChecker.isPremium()){
            ClassApplication.getInstance().trackEvent("my_go_fit", null);
        }
        else{
            ClassApplication.getInstance().trackEvent("visualizacion_premium_home", null);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_inicio, container, false);

        // The first match wins: the value 824 gets the schedule-first adapter before any other
        // comparison. This first read sits outside the try, so only the later comparisons get the
        // fallback.
        if (getResources().getString(R.string.idTgCustom).equals("824")) {
            // Pages are added to the child fragment manager, so they belong to this fragment
            // rather than to the activity.
            pagerAdapter = new PagerAdapterHorarioFirst(getChildFragmentManager());
        } else {

            /*
             Orden Por Defecto en 4 Secciones = 1 Promociones, 2 Novedades, 3 Horarios, 4 Mis Entrenamientos
            */

            try {
                String idCliente = getResources().getString(R.string.idTgCustom);

                // 1140, 1141 and 378 share the news-first three-page layout; 349 gets promotions
                // then schedule; 261, 33 and 4 get promotions, news and training; anything else
                // gets the four-page default.
                if (idCliente.equals("1140") || idCliente.equals("1141") || idCliente.equals("378")) {

                    pagerAdapter = new PagerAdapterNovedadesFirst(getChildFragmentManager());

                } else if (idCliente.equals("349")) {

                    pagerAdapter = new PagerAdapterPromocionesFirst(getChildFragmentManager());

                } else if (idCliente.equals("261") || idCliente.equals("33") || idCliente.equals("4")) {

                    pagerAdapter = new PagerAdapterPromocionesNovedades(getChildFragmentManager());

                }else {

                    pagerAdapter = new PagerAdapterPromocionesNovedadesHorario(getChildFragmentManager());

                }

            } catch (Exception ex) {

                // Any exception while reading the resource ends on the same four-page default as
                // the final else branch.
                pagerAdapter = new PagerAdapterPromocionesNovedadesHorario(getChildFragmentManager());
            }
        }

        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);

        CirclePageIndicator indicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
        // The indicator is bound to the same pager that already holds the adapter, so it follows
        // the pages that adapter reports.
        indicator.setViewPager(viewPager);

        // Button captions come from the TextosCentro preferences; a missing key yields an empty
        // string, which leaves the caption blank instead of failing.
        SharedPreferences appprefsTituloBoton = getActivity().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        String TituloEntrenamiento = appprefsTituloBoton.getString("TituloEntrenamiento", "");
        String TituloConocenos = appprefsTituloBoton.getString("TituloConocenos", "");
        //TextView Mi Entrenamiento
        txtMiEntrenamiento = (TextView) rootView.findViewById(R.id.txt_mi_entrenamiento);
        txtMiEntrenamiento.setText(TituloEntrenamiento);
        FontLoader.applyFuente1Font(getActivity(), txtMiEntrenamiento);
        //TextView Conócenos
        txtBtnConocenos = (TextView) rootView.findViewById(R.id.txt_btn_conocenos);
        txtBtnConocenos.setText(TituloConocenos);
        FontLoader.applyFuente1Font(getActivity(), txtBtnConocenos);


        btnConocenos = (ImageButton) rootView.findViewById(R.id.btn_conocenos);
        // Opens BtnInicioConocenos with the left slide animations; overridePendingTransition is
        // called right after startActivity so it applies to that launch.
        btnConocenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getActivity(), BtnInicioConocenos.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });

        btnEntrenamiento = (ImageButton) rootView.findViewById(R.id.btn_entrenamiento);

        try {
            // getStringExtra returns null when the extra is absent, and Integer.parseInt throws
            // NumberFormatException on null or non-numeric text. In both cases the catch leaves
            // socioId unchanged.
            socioIdText = getActivity().getIntent().getStringExtra("variableSocio");
            socioId = Integer.parseInt(socioIdText);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        // Called after socioId is parsed; the listener reads the field at click time, so it uses
        // the value set above.
        setUpButtonEntrenamiento();

        return rootView;
    }

    /**
     * Clears the support Fragment's private mChildFragmentManager field by reflection once the
     * fragment is detached, so the pager's child manager is not kept afterwards. If the field is
     * absent or inaccessible, the exception is rethrown unchecked and the detach call fails.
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

    /**
     * Sets the training button's click handler. A socioId of 10 opens LoginTg and finishes the
     * host activity. Every other value, including the 0 left by a failed parse, replaces
     * content_frame with a new ExercisesRoutineActivity fragment.
     */
    private void setUpButtonEntrenamiento() {
        btnEntrenamiento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**
                 * Si Valor igual a 10 es LoginTg
                 * Sino {@link ExercisesRoutineActivity}
                 */

                if (socioId == 10) {

                    try {
                        Intent i;
                        i = new Intent(getActivity(), LoginTg.class);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        // Finishing the host after starting LoginTg removes it from the back
                        // stack, so Back from the login screen does not return here.
                        getActivity().finish();

                    } catch (Exception ex) {
                        Log.e("tg-android", "Generic exception", ex);
                    }

                } else if (socioId == 0) {

                    try {
                        ExercisesRoutineActivity exercisesRoutineActivity = new ExercisesRoutineActivity();

                        // The replacement runs in the activity's fragment manager without
                        // addToBackStack, so the training screen takes over content_frame and Back
                        // does not restore this fragment through the fragment stack.
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.content_frame, exercisesRoutineActivity).commit();
                    } catch (Exception ex) {
                        Log.e("tg-android", "Generic exception", ex);
                    }

                } else {
                    try {
                        ExercisesRoutineActivity exercisesRoutineActivity = new ExercisesRoutineActivity();

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.content_frame, exercisesRoutineActivity).commit();

                    } catch (Exception ex) {
                        Log.e("tg-android", "Generic exception", ex);
                    }
                }
            }
        });
    }


    /********* Clase Miembro PagerAdapterPromocionesNovedadesHorario **********************************/

    class PagerAdapterPromocionesNovedadesHorario extends FragmentPagerAdapter implements CountProvider {

        /**
         * Default four-page order: promotions, news, schedule, training. FragmentPagerAdapter
         * keeps each created page in the fragment manager and calls getItem only when a position
         * has no page yet.
         */
        public PagerAdapterPromocionesNovedadesHorario(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a fresh fragment; positions above 3 return null, and getCount of 4
            // keeps the pager from asking for them.
            switch (position) {
                case 0:
                    return new Promociones();
                case 1:
                    return new Novedades();
                case 2:
                    return new Horario();
                case 3:
                    return new Entrenamiento();
                default:
                    return null;
            }
        }

        @Override
        public int getViewType(int position) {
            // Every entry holds the same icon; a position outside the array throws
            // ArrayIndexOutOfBoundsException.
            return pageIcons[position];
        }

        @Override
        public int getCount() {
            return pageIcons.length;
        }
    }

    /********* Clase Miembro PagerAdapterHorarioFirst ***************************************************/

    class PagerAdapterHorarioFirst extends FragmentPagerAdapter implements CountProvider {

        /**
         * Four pages with the schedule first, then training, news and promotions; chosen only for
         * the resource value 824.
         */
        public PagerAdapterHorarioFirst(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Horario();
                case 1:
                    return new Entrenamiento();
                case 2:
                    return new Novedades();
                case 3:
                    return new Promociones();
                default:
                    return null;
            }
        }

        @Override
        public int getViewType(int position) {
            return pageIcons[position];
        }

        @Override
        public int getCount() {
            return pageIcons.length;
        }


    }


    /*************** Clase Miembro PagerAdapterPromocionesNovedades ***********************************/

    class PagerAdapterPromocionesNovedades extends FragmentPagerAdapter implements CountProvider {

        /**
         * Three pages: promotions, news and training, sized by pageIconsThree; chosen for 261, 33
         * and 4.
         */
        public PagerAdapterPromocionesNovedades(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Promociones();
                case 1:
                    return new Novedades();
                case 2:
                    return new Entrenamiento();
                default:
                    return null;
            }
        }

        @Override
        public int getViewType(int position) {
            return pageIconsThree[position];
        }

        @Override
        public int getCount() {
            return pageIconsThree.length;
        }
    }


    /*************************** Clase Miembro PagerAdapterPromocionesFirst ***************************/

    class PagerAdapterPromocionesFirst extends FragmentPagerAdapter implements CountProvider {

        /**
         * Three pages: promotions, schedule and training; chosen only for 349.
         */
        public PagerAdapterPromocionesFirst(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Promociones();
                case 1:
                    return new Horario();
                case 2:
                    return new Entrenamiento();
                default:
                    return null;
            }
        }

        @Override
        public int getViewType(int position) {
            return pageIconsThree[position];
        }

        @Override
        public int getCount() {
            return pageIconsThree.length;
        }
    }


    /********************* Clase Miembro PagerAdapterNovedadesFirst ************************************/

    class PagerAdapterNovedadesFirst extends FragmentPagerAdapter implements CountProvider {

        /**
         * Three pages: news, schedule and training; chosen for 1140, 1141 and 378.
         */
        public PagerAdapterNovedadesFirst(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Novedades();
                case 1:
                    return new Horario();
                case 2:
                    return new Entrenamiento();
                default:
                    return null;
            }
        }

        @Override
        public int getViewType(int position) {
            return pageIconsThree[position];
        }

        @Override
        public int getCount() {
            return pageIconsThree.length;
        }


    }



}
