/*
 * Shows one gallery image inside a fragment: newInstance puts the image URL into the arguments,
 * onCreate reads it back, and onCreateView loads it into a SmartImageView beneath a facilities
 * title read from the "TextosCentro" preferences. A menu button on the view opens the facilities
 * list activity with a slide transition.
 */
package com.Zaltalin.TgApp.Custom.Conocenos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.FontLoader;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class GaleriaImagenes extends Fragment {

	private static final String SECTION_NUMBER_KEY = "section_number";
	public String title;
	private String imageUrl;
	private ImageButton menuButton;
	private SmartImageView img_bg;
	private TextView txt_instalaciones;
	public static ArrayList imageList;
	public static int galleryCount;

	public static GaleriaImagenes newInstance(String aux) {

		GaleriaImagenes asc = new GaleriaImagenes();
		Bundle args = new Bundle();
		args.putString("listaImagenesItems", aux);
		asc.setArguments(args);
		// Keeps this fragment object when the host activity is recreated, so the URL field set in
		// onCreate is kept along with it.
		asc.setRetainInstance(true); // to preserve instance
		return asc;
	}

      @Override
      public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance; a fragment built any other way has none, and this
        // call then throws.
        imageUrl = getArguments().getString("listaImagenesItems");
      }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_galeria_imagenes_conocenos, container,
				false);

		img_bg = (SmartImageView) rootView.findViewById(R.id.img_galeria);
		img_bg.setImageUrl(imageUrl);
    String facilitiesTitle = getActivity().getSharedPreferences("TextosCentro", android.content.Context.MODE_PRIVATE)
        .getString("TituloInstalaciones", "");

	txt_instalaciones = (TextView) rootView.findViewById(R.id.txt_instalaciones);
    txt_instalaciones.setText(facilitiesTitle);
    FontLoader.applyFuente1Font(getActivity(), txt_instalaciones);

		menuButton = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);
		menuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent ListadoInstalaciones = new Intent(getActivity(), com.Zaltalin.TgApp.Custom.Instalaciones.ListadoInstalaciones.class);
				startActivity(ListadoInstalaciones);
				// Must follow startActivity so that the new activity uses the left_in and left_out
				// animations instead of the default transition.
				getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});

		return rootView;
	}
}
