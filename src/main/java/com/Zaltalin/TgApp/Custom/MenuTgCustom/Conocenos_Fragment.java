/*
 * Builds a screen with a swipeable gallery of news items and four buttons, each of which opens
 * another activity. On view creation it reads the button captions and a JSON array of news from
 * SharedPreferences. It parses that array into the static noticias list and hands the list to a
 * pager adapter on the child fragment manager, whose pages are GaleriaImagenes fragments built
 * from each item's detail URL. A CirclePageIndicator follows the pager. On detach the fragment
 * clears the private child fragment manager field of Fragment by reflection.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.CountProvider;
import com.Zaltalin.TgApp.Custom.Club.ElClub;
import com.Zaltalin.TgApp.Custom.Conocenos.GaleriaImagenes;
import com.Zaltalin.TgApp.Custom.Equipo.NuestroEquipo;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.Custom.Servicios.ListadoServicios;
import com.Zaltalin.TgApp.Custom.Ventajas.ListadoVentajas;
import com.Zaltalin.TgApp.FontLoader;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Conocenos_Fragment extends Fragment
{
	private ImageButton btnClub, btnEquipo, btnServicios, btnVentajas;
	private TextView txtClub, txtEquipo, txtServicios, txtVentajas;
	private String tituloClub, tituloVentajas, tituloEquipo, tituloServicios, jsonNoticias;

	/**
	 * Static and raw-typed, so it is shared across instances and holds ItemsNoticias_WebService
	 * elements. onCreateView replaces it each time, and NoticiasPagerAdapter reads it at call
	 * time.
	 */
	public static ArrayList noticias;
	/**
	 * Looked up by page position in getViewType.
	 */
	private static final int[] iconos = {R.drawable.perm_group_promociones};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Evento de analitica de la pantalla
		ClassApplication.getInstance().logEvent("conocenos", null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup contenedor, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_conocenos, contenedor, false);

		// Cargamos el nombres de los botones
		SharedPreferences prefsTextosCentro = getActivity().getSharedPreferences("TextosCentro",
				Context.MODE_PRIVATE);
		// A missing key yields an empty string, so that button shows no caption instead of
		// failing.
		tituloClub = prefsTextosCentro.getString("TituloClub", "");
		tituloVentajas = prefsTextosCentro.getString("TituloVentajas", "");
		tituloEquipo = prefsTextosCentro.getString("TituloEquipo", "");
		tituloServicios = prefsTextosCentro.getString("TituloServicios", "");

		// Noticias Instalaciones
		SharedPreferences prefs = getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Instalaciones", Context.MODE_PRIVATE);
		String defaultValue = "";
		// With the empty default, the JSONArray parse in loadNoticias fails. noticias then stays
		// empty and the pager gets zero pages.
		jsonNoticias = prefs.getString("listaItemsNoticias_Instalaciones", defaultValue);

		// Must be reset before loadNoticias, which only appends; otherwise a recreated view would
		// repeat every item.
		noticias = new ArrayList();
		// Cargar array de noticias de Instalaciones
		loadNoticias();
		// The adapter uses the child fragment manager, so the gallery pages belong to this
		// fragment rather than to the activity.
		NoticiasPagerAdapter adapter = new NoticiasPagerAdapter(
				getChildFragmentManager());

		ViewPager pager = (ViewPager) v.findViewById(R.id.viewPager);
		pager.setAdapter(adapter);
		CirclePageIndicator indicador = (CirclePageIndicator) v.findViewById(R.id.indicator);
		// Binding the indicator after setAdapter lets it draw one dot per page from the adapter's
		// count.
		indicador.setViewPager(pager);

		//Botones
		txtClub = ((TextView) v.findViewById(R.id.txt_btn_club));
		txtClub.setText(tituloClub);
		FontLoader.applyFuente1Font(getActivity(), txtClub);
		txtEquipo = ((TextView) v.findViewById(R.id.txt_btn_equipo));
		txtEquipo.setText(tituloEquipo);
		FontLoader.applyFuente1Font(getActivity(), txtEquipo);
		txtServicios = ((TextView) v.findViewById(R.id.txt_btn_servicios));
		txtServicios.setText(tituloServicios);
		FontLoader.applyFuente1Font(getActivity(), txtServicios);
		txtVentajas = ((TextView) v.findViewById(R.id.txt_btn_ventajas));
		txtVentajas.setText(tituloVentajas);
		FontLoader.applyFuente1Font(getActivity(), txtVentajas);

		// Boton de club
		btnClub = (ImageButton) v.findViewById(R.id.btn_club);
		btnClub.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ABRIR ACTIVITY NUEVA
				Intent i = new Intent(getActivity(), ElClub.class);
				startActivity(i);
				// Replaces the default activity transition with a slide; it affects the transition
				// started by the startActivity call just before it.
				getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
		// Boton equipo
		btnEquipo = (ImageButton) v.findViewById(R.id.btn_equipo);
		btnEquipo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ABRIR ACTIVITY NUEVA
				Intent i = new Intent(getActivity(), NuestroEquipo.class);
				startActivity(i);
				getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
		// Boton servicios
		btnServicios = (ImageButton) v.findViewById(R.id.btn_servicios);
		btnServicios.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ABRIR ACTIVITY NUEVA - Servicios
				Intent i = new Intent(getActivity(), ListadoServicios.class);
				startActivity(i);
				getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});
		// Boton ventajas
		btnVentajas = (ImageButton) v.findViewById(R.id.btn_ventajas);
		btnVentajas.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ABRIR ACTIVITY NUEVA
				Intent i = new Intent(getActivity(), ListadoVentajas.class);
				startActivity(i);
				getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
		});

		return v;
	}

	/**
	 * Parses jsonNoticias as a JSON array and appends one ItemsNoticias_WebService per element, in
	 * array order. On a malformed string or a non-object element, the JSONException is logged and
	 * parsing stops, keeping the items added before it. For example, a three-element array whose
	 * second element is not an object yields one item.
	 */
	private void loadNoticias()
	{
		JSONObject jsonObject;
		ItemsNoticias_WebService item;
		try
		{
			JSONArray jsonArray = new JSONArray(jsonNoticias);
			for (int i = 0; i < jsonArray.length(); i++)
			{
				jsonObject = jsonArray.getJSONObject(i);
				item = new ItemsNoticias_WebService(jsonObject);
				noticias.add(item);
			}
		}
		catch (JSONException e)
		{
			Log.e("tg-android", "Generic exception", e);
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		try
		{
			// Sets the private mChildFragmentManager of Fragment to null after detach, dropping
			// the old child manager reference. If the field is absent or inaccessible, the
			// reflective exception is rethrown as a RuntimeException from onDetach.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		}
		catch (NoSuchFieldException e)
		{
			throw new RuntimeException(e);
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Serves pages from the outer static noticias list rather than its own items field. Each
	 * getItem call builds a new GaleriaImagenes from the detail URL of the item at that position.
	 */
	class NoticiasPagerAdapter extends FragmentPagerAdapter implements CountProvider
	{

		private ArrayList<ItemsNoticias_WebService> items;

		public NoticiasPagerAdapter(FragmentManager fm)
		{
			super(fm);
			initItems();
		}

		private void initItems()
		{
			items = new ArrayList<>();
		}

		@Override
		public Fragment getItem(int position)
		{
			// The cast is needed because noticias is raw-typed; the pager passes positions from 0
			// to getCount() - 1.
			return GaleriaImagenes.newInstance(
					((ItemsNoticias_WebService) noticias.get(position)).getUrlFicha());
		}

		@Override
		public int getViewType(int position)
		{
			// Returns the drawable resource id stored for this position as the view type required
			// by CountProvider.
			return iconos[position];
		}

		@Override
		public int getCount()
		{
			// Read live, so the pager shows as many pages as loadNoticias parsed, and zero when
			// nothing loaded.
			return noticias.size();
		}
	}
}
