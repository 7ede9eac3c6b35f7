/*
 * Shows the centre's contact screen: the address, phone and opening hours as text, plus a
 * satellite map centred on the centre with a marker. onCreateView reads a JSON contact array and
 * the centre name from SharedPreferences, converts the coordinates to a LatLng and requests the
 * map asynchronously from the child SupportMapFragment. onMapReady stores the map and sets up the
 * camera, controls and marker from the fields filled earlier. The three public map helpers act on
 * that stored map, so they need onMapReady to have run first. On view destruction it tries to
 * remove the map fragment, and on detach it clears the child fragment manager reference.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.FontLoader;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Contacto_Fragment extends Fragment implements
		OnMapReadyCallback
{
	private TextView txtDireccion, txtTelefono, txtReloj;
	private RelativeLayout layoutTelefono;
	private String telefono, direccion, horario;
	private GoogleMap mapa;
	private double latCentro, lngCentro;
	private LatLng posicionCentro;
	private String longitud, latitud;
	private int zoom;
	private SharedPreferences prefsContacto, prefsCentro;
	private String jsonContacto, nombreCentro;
	private static final int DEFAULT_FLAG = 1;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Evento de analitica de la pantalla
		ClassApplication.getInstance().logEvent("contacto", null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup contenedor,
	                         Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_contacto, contenedor, false);

		// The outer try stops any failure in reading, parsing or loading the map from aborting the
		// view. The text views below are still filled with whatever was parsed.
		try
		{
			// Bloque donde se obtienen los datos de contacto desde el Sharedpreferences y se asignan a variables locales.
			prefsContacto = getActivity().getSharedPreferences(
					"ArrayList_Contacta", Context.MODE_PRIVATE);
			String defaultValue = "";
			jsonContacto = prefsContacto.getString(
					"listaItemContacta", defaultValue);

			try
			{
				// Every element overwrites the same fields, so with several objects the last one
				// wins. A missing key throws JSONException, which leaves the fields read before it
				// set and the rest null or 0.
				JSONArray jsonArray = new JSONArray(jsonContacto);
				for (int i = 0; i < jsonArray.length(); i++)
				{
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					longitud = jsonObject.getString("longitude");
					latitud = jsonObject.getString("latitude");
					direccion = jsonObject.getString("address");
					telefono = jsonObject.getString("phone");
					horario = jsonObject.getString("schedule");
					zoom = jsonObject.getInt("zoom");
				}
			}
			catch (JSONException e)
			{
				Log.e("tg-android", "Generic exception", e);
			}

			//Obtengo nombre del centro
			prefsCentro = getActivity().getSharedPreferences(
					"DatosCentro", Context.MODE_PRIVATE);
			// Used as the marker snippet in configurarMapa; it falls back to "datosDefecto" when
			// the key is missing.
			nombreCentro = prefsCentro.getString("nombreArrayCentros", "datosDefecto");

			// LAT Y LNG DEL CENTRO
			latCentro = Double.parseDouble(latitud);
			lngCentro = Double.parseDouble(longitud);
			// POSICION NUEVA QUE CREA... LA UTILIZA PARA ENFOCAR EL MAPA AL CENTRO
			posicionCentro = new LatLng(latCentro, lngCentro);

			// Called only after posicionCentro and zoom are set, because onMapReady reads them.
			cargarMapa();
		}
		catch (Exception e)
		{
			Log.e("tg-android", "Generic exception", e);
		}

		txtDireccion = (TextView) v.findViewById(R.id.txt_Direccion);
		txtDireccion.setText(direccion);
		FontLoader.applyFuente1Font(getActivity(), txtDireccion);
		layoutTelefono = (RelativeLayout) v.findViewById(R.id.layout_telefono);
		txtTelefono = (TextView) v.findViewById(R.id.txt_Telefono);
		txtTelefono.setText(telefono);
		FontLoader.applyFuente1Font(getActivity(), txtTelefono);
		txtReloj = (TextView) v.findViewById(R.id.txt_Reloj);
		txtReloj.setText(horario);
		FontLoader.applyFuente2Font(getActivity(), txtReloj);

		return v;
	}

	public void centrarMapa(View view)
	{
		// Moves without animation and keeps the current zoom; mapa is null until onMapReady has
		// run.
		mapa.moveCamera(
				CameraUpdateFactory.newLatLng(posicionCentro));
	}

	public void irAMiPosicion(View view)
	{
		// getMyLocation returns null until a location fix exists, and then nothing happens.
		// Otherwise the camera animates to the fix at the zoom taken from the JSON.
		if (mapa.getMyLocation() != null)
		{
			mapa.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
							mapa.getMyLocation().getLatitude(),
							mapa.getMyLocation().getLongitude()), zoom));
		}
	}

	public void anadirMarcador(View view)
	{
		// Drops a marker at the camera's current target, which is the centre of the visible map.
		mapa.addMarker(new MarkerOptions()
				.position(new LatLng(
						mapa.getCameraPosition().target.latitude,
						mapa.getCameraPosition().target.longitude)));
	}

	private void cargarMapa()
	{
		// Requests the map only while none is stored; getMapAsync later delivers it to onMapReady
		// on this fragment. The lookup uses the child manager, so R.id.map must be nested inside
		// this fragment's layout.
		if (mapa == null)
		{
			((SupportMapFragment) getChildFragmentManager()
					.findFragmentById(R.id.map)).getMapAsync(this);
		}
	}

	@Override
	public void onMapReady(GoogleMap map)
	{
		this.mapa = map;
		configurarMapa();
	}

	private void configurarMapa()
	{
		mapa.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		// Jumps without animation to the centre's position at the zoom level read from the JSON.
		mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(posicionCentro,
				zoom));
		// Cambios al mapa - ocultar controles de zoom y mostrar brujula
		mapa.getUiSettings().setZoomControlsEnabled(false);
		mapa.getUiSettings().setCompassEnabled(true);

		// Anadir marcador del centro
		mapa.addMarker(new MarkerOptions()
				.position(new LatLng(latCentro, lngCentro))
				.title(getResources().getString(R.string.txt_mi_centro))
				.snippet(nombreCentro).anchor(0.5F, 0.5F));
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		try
		{
			// Looks up the map in the activity's fragment manager and removes it through this
			// fragment's manager if found. Any exception, such as a commit after the state has
			// been saved, is only logged.
			Fragment fragment = (getActivity().getSupportFragmentManager()
					.findFragmentById(R.id.map));
			if (fragment != null)
			{
				getFragmentManager().beginTransaction()
						.remove(fragment).commit();
			}
		}
		catch (Exception e)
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
			// Performs the same reflective reset of mChildFragmentManager as Conocenos_Fragment,
			// rethrowing reflection failures as unchecked exceptions.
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
}
