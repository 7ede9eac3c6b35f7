/*
 * Shows the monitors of a survey that arrives as a JSON string, and lets the user pick one, skip,
 * or send a cancel answer. onCreate binds the toolbar and finds the views, then turns the intent's
 * survey into TextBundle rows for a TrainerSurveyAdapter and wires the listeners. Picking a row
 * forwards the survey and the monitor id to VistaEncuestaGenerica and closes this screen. The
 * cancel button runs SaveTask, which posts through sendAnswer on a background thread; the fields
 * respuesta and encuestaGuardada and the static error_fatal carry the outcome to handleResult.
 */
package com.Zaltalin.TgApp.Encuestas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.EmptyHeaders;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.TextBundle;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.TrainerSurveyAdapter;
import com.Zaltalin.TgApp.VolleyRequest;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VistaEncuestaListadoMonitores extends TgBaseActivity {

	/**
	 * TAGS PARA PETICIONES A API
	 */

	private static final String requestTag = "grabar_encuesta_listado";

	/**
	 * TIPOS DE LETRA
	 */

	private TextView txtTitulo1, txtTituloPregunta, txtCabeceraDetalle, txtBtnCancelar, txtBtnOmitir;

	/**
	 * LAYOUTS
	 */

	private LinearLayout contenedorBtnCancelar, contenedorBtnOmitir;

	/**
	 * CONTEXTOS
	 */

	private Context context;

	/**
	 * TOOLBARS
	 */

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	/**
	 * LISTAS
	 */

	private ListView listaEntrenadores;

	/**
	 * VARIABLES
	 */

	private static boolean error_fatal = false;
	private boolean encuestaGuardada = false;
	/**
	 * Raw survey JSON from the "Encuesta" extra; it must hold "titulo", a "preguntas" array and a
	 * "monitores" array.
	 */
	private String valorIdEncuesta;
	/**
	 * Id of the first "preguntas" entry; the cancel button sends it as the question id.
	 */
	private String preguntaSeleccionada;
	private String url = "";
	private String accesToken;
	/**
	 * Result string parsed from the last server reply; it keeps its previous value, null on the
	 * first try, when sendAnswer fails before setting it.
	 */
	private String respuesta;
	private int idCentro;

	/**
	 * HILOS
	 */

	private SaveTask saveTaskSurvey;

	/**
	 * PREFERENCIAS
	 */

	private SharedPreferences prefsAccesToken;
	private SharedPreferences prefsVersionEncuesta;

	/**
	 * ARRAYS
	 */

	private JSONArray jsonListadoMonitores;
	private JSONArray preguntasArray;
	private ArrayList listaMonitores;

	/**
	 * ADAPTADORES
	 */

	private TrainerSurveyAdapter adaptadorEncuesta;

	@Override

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must be set first, because both ButterKnife.bind and findViews look up views
		// in it.
		setContentView(R.layout.fragment_activity_encuesta_listado_monitores);

		try {
			context = getApplicationContext();
			// Binding must come before setupToolbar, which reads the toolbar field that
			// ButterKnife fills in.
			ButterKnife.bind(this, this);
			setupToolbar();
			findViews();
			valorIdEncuesta = getIntent().getStringExtra("Encuesta");
			listaMonitores = new ArrayList();
			// This runs after findViews and after the list exists, because it writes txtTitulo1,
			// clears listaMonitores and attaches the adapter. Any parse failure is caught inside,
			// leaving no rows and no click listeners.
			loadListSurvey(valorIdEncuesta);
		} catch (Exception Ex) {
			Log.e("tg-android", "Generic exception", Ex);
		}
	}

	private void setupToolbar() {
		try {
			// region CABECERA
			TextView mTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
			AppUtils.applyTradeGothic(this,mTextView);
			mTextView.setText(getResources().getString(R.string.txt_cabecera_encuestas).toUpperCase());

			float sizeText = this.getResources().getDimension(R.dimen.sizeTitleToolbar);
			mTextView.setTextSize(sizeText);

			toolbar.setTitle("");
			setSupportActionBar(toolbar);
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
				actionBar.setDisplayHomeAsUpEnabled(true);
			}
			// endregion
		}catch (Exception Ex){
			Log.e("tg-android", "Generic exception", Ex);
		}
	}

	private void findViews() {

		try {
			txtTitulo1 = (TextView) findViewById(R.id.txt_titulo_1);
			AppUtils.applyTradeGothic(context, txtTitulo1);

			txtTituloPregunta = (TextView) findViewById(R.id.txt_titulo_pregunta);
			AppUtils.applyTradeGothic(context, txtTituloPregunta);

			txtCabeceraDetalle = (TextView) findViewById(R.id.txt_cabecera_detalle);
			AppUtils.applyTradeGothic(context, txtCabeceraDetalle);

			listaEntrenadores = (ListView) findViewById(R.id.list_entrenadores);

			contenedorBtnCancelar = (LinearLayout) findViewById(R.id.contenedor_btn_cancelar);
			txtBtnCancelar = (TextView) findViewById(R.id.txt_btn_cancelar);
			AppUtils.applyTradeGothic(context, txtBtnCancelar);

			contenedorBtnOmitir = (LinearLayout) findViewById(R.id.contenedor_btn_omitir);
			txtBtnOmitir = (TextView) findViewById(R.id.txt_btn_omitir);
			AppUtils.applyTradeGothic(context, txtBtnOmitir);
		}catch (Exception Ex){
			Log.e("tg-android", "Generic exception", Ex);
		}
	}

	private void loadListSurvey(String encuesta) {

		try {
			String sTitulo, sNombre, sIdMonitor;
			JSONObject jsonObjectoActual;
			// A null or malformed extra throws here, and the catch below only logs it.
			JSONObject JsonObjectPadre = new JSONObject(encuesta);

			jsonListadoMonitores = JsonObjectPadre.getJSONArray("monitores");
			preguntasArray = JsonObjectPadre.getJSONArray("preguntas");
			// Only the first question is used; an empty "preguntas" array makes getJSONObject(0)
			// throw, which ends the load.
			final JSONObject jsonObjectPregunta = preguntasArray.getJSONObject(0);
			preguntaSeleccionada = jsonObjectPregunta.getString("id");
			sTitulo = JsonObjectPadre.getString("titulo");
			txtTitulo1.setText(sTitulo);
			listaMonitores.clear();

			for (int n = 0; n < jsonListadoMonitores.length(); n++) {

				jsonObjectoActual = jsonListadoMonitores.getJSONObject(n);
				sNombre = jsonObjectoActual.getString("nombre");
				// Keys are case-sensitive; a single monitor without "nombre", "Id" or "FotoURL"
				// aborts the whole list, including the adapter and listeners set after the loop.
				sIdMonitor = jsonObjectoActual.getString("Id");
				String fotourl = jsonObjectoActual.getString("FotoURL");
				// The full survey string goes into every row, so the click handler can pass it on
				// unchanged.
				TextBundle itemBundle = new TextBundle(sNombre, sIdMonitor, fotourl, encuesta);
				listaMonitores.add(itemBundle);

			}
			adaptadorEncuesta = new TrainerSurveyAdapter(this, listaMonitores);
			listaEntrenadores.setAdapter(adaptadorEncuesta);

			setListeners();
		}catch (Exception Ex){
			Log.e("tg-android", "Generic exception", Ex);
		}
	}

	private void setListeners() {

		listaEntrenadores.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				try {
					// The row at this position was built in loadListSurvey from the name, monitor
					// Id, photo URL and raw survey JSON, in that argument order.
					TextBundle itemBundle = (TextBundle) listaEntrenadores.getAdapter().getItem(position);
					Intent encuesta = new Intent(VistaEncuestaListadoMonitores.this, VistaEncuestaGenerica.class);
					encuesta.putExtra("Encuesta", itemBundle.getFourth());
					encuesta.putExtra("ValorIdMonitor",itemBundle.getSecond());
					startActivity(encuesta);
					overridePendingTransition(R.anim.left_in, R.anim.left_out);
					// finish drops this list from the back stack, so leaving the survey screen
					// does not return here.
					finish();
				}catch (Exception Ex){
					Log.e("tg-android", "Generic exception", Ex);
				}
			}
		});

		contenedorBtnCancelar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				try {
					// The endpoint is the base services URL resource with the save-survey path
					// resource appended.
					url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_grabar_encuesta);
					saveTaskSurvey = new SaveTask();
					// The arguments map in order to sendAnswer: url, question id, idRespuesta "0",
					// empty campoTexto, idMonitor "0" and seguirParticipando "false".
					saveTaskSurvey.execute(url, preguntaSeleccionada, "0", "", "0", "false");
				}catch (Exception Ex){
					Log.e("tg-android", "Generic exception", Ex);
				}
			}
		});

		contenedorBtnOmitir.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				try {
					// Omitir closes the screen without any request, so the TieneEncuesta flag
					// stays as it was.
					finish();
				}catch (Exception Ex){
					Log.e("tg-android", "Generic exception", Ex);
				}
			}
		});
	}

	/**
	 * PETICIONES AL SERVIDOR
	 */

	public void sendAnswer(String url, String idPregunta, String valor, String txt, String idMonitorSeleccionado, String seguirParticipando) {

		try {
			// This uses the same tag as the post below and as onDestroy.
			ClassApplication.getInstance().cancelRequests(requestTag);
			VolleyRequest request = new VolleyRequest();
			JSONObject params = null;
			prefsAccesToken = getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
			// Missing login prefs yield the token "valor_por_defecto" and centre 0, and the
			// request is still sent.
			accesToken = prefsAccesToken.getString("accessToken", "valor_por_defecto");
			idCentro = prefsAccesToken.getInt("idCentro", 0);
			String value = "";
			// The body has the shape {accessToken, idCentro, respuestas: {seguirParticipando,
			// idMonitor, respuestas: [{idPregunta, idRespuesta, campoTexto}]}}. The outer
			// respuestas is an object and the inner one is a one-element array.
			params = new JSONObject();
			params.put("accessToken", accesToken);
			params.put("idCentro", String.valueOf(idCentro));
			JSONObject objenviarArraySubniveles = new JSONObject();
			JSONArray respuestas = new JSONArray();
			JSONObject respuesta = new JSONObject();
			respuesta.put("idPregunta", idPregunta);
			objenviarArraySubniveles.put("seguirParticipando", seguirParticipando);
			objenviarArraySubniveles.put("idMonitor", idMonitorSeleccionado);
			respuesta.put("idRespuesta", valor);
			respuesta.put("campoTexto", txt);
			respuestas.put(respuesta);
			objenviarArraySubniveles.put("respuestas", respuestas);
			params.put("respuestas", objenviarArraySubniveles);
			JSONObject result;
			// post returns the reply directly; this method is reached from
			// SaveTask.doInBackground, off the UI thread.
			result = request.post(url, params, new EmptyHeaders(), false, requestTag);

			/*
			* RECOGER LOS DATOS DEL JSON (CAMPO d)
			* */

			value = result.getString("d");
			// The "d" field carries JSON as a string, so it is parsed a second time. For example,
			// {"d":"{\"Result\":\"0\"}"} ends with this.respuesta = "0".
			JSONObject AccesoFinalCentro = new JSONObject(value);
			respuesta = (JSONObject) AccesoFinalCentro;
			value = respuesta.getString("Result");
			// The local respuesta shadows the field, so the field needs the explicit this.
			this.respuesta = value;
			// This is reached only when the reply parsed fully, and it clears every key in
			// InfoNumPreguntas whatever Result was.
			clearNumPreguntasPrefs();
		}catch (Exception Ex){
			Log.e("tg-android", "Generic exception", Ex);
		}
	}

	private void clearNumPreguntasPrefs() {
		try {
			prefsVersionEncuesta = getSharedPreferences("InfoNumPreguntas", Context.MODE_PRIVATE);
			prefsVersionEncuesta.edit().clear().commit();
		}catch (Exception Ex){
			Log.e("tg-android", "Generic exception", Ex);
		}
	}

	// Permitir finalizar la activity pulsando el volver a la pantalla principal
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow enabled in setupToolbar closes the screen; other items go to the
		// superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * HILO ENCARGADO DE ENVIAR LA RESPUESTA SELECCIONADA Y COMUNICAR CON EL ÉXITO
	 * DE LA OPERACION A LAS PANTALLAS ANTERIORES PARA REFRESCAR EL ESTADO ACTUAL
	 * DE LA ENCUESTA
	 */

	class SaveTask extends AsyncTask<String, Void, Boolean> {

		private SaveTask() {}

		@Override

		protected Boolean doInBackground(String... filesurl) {

			// The params are the six values passed to execute; fewer than six would throw inside
			// runSave's try and count as a fatal error.
			return runSave(filesurl);
		}

		protected void onPostExecute(Boolean result) {

			handleResult(result);
		}

		protected Boolean runSave(String... params) {

			try {
				sendAnswer(params[0], params[1], params[2], params[3], params[4], params[5]);
				// sendAnswer catches its own exceptions, so a failed post leaves respuesta
				// unchanged, and only a null value reaches the catch below.
				if (respuesta.equals("0")) {
					encuestaGuardada = true;
				} else {
					encuestaGuardada = false;
				}
			} catch (Exception e) {
				Log.e("tg-android", "Generic exception", e);
				encuestaGuardada = false;
				// The flag is static, so it is shared by every instance of this activity until
				// handleResult resets it.
				error_fatal = true;
			}
			return encuestaGuardada;
		}

		protected void handleResult(Boolean result) {

			try{
				// This closes the dialog opened in onPreExecute; if none is showing, the failure
				// is logged and handling continues.
				LoadingDialogs.dialog.dismiss();
			}catch (Exception Ex){
				Log.e("tg-android", "Generic exception", Ex);
			}
			// The condition reads as error_fatal == false.
			if (!error_fatal == true) {
				if (result == true) {
					// A saved answer sets TieneEncuesta to false in the "Encuesta" prefs before
					// the screen closes.
					SharedPreferences prefsPreviewPublicEncuesta = getSharedPreferences("Encuesta", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = prefsPreviewPublicEncuesta.edit(); // Recuperamos el editor de la
																						// preferencia
					edit.putBoolean("TieneEncuesta", false);
					edit.commit();
					finish();
				} else {
					Toast.makeText(VistaEncuestaListadoMonitores.this, getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
				}
			} else {
				// The flag is reset so the next attempt starts clean; both failure branches show
				// the same message.
				error_fatal = false;
				Toast.makeText(VistaEncuestaListadoMonitores.this, getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
			}
		}

		@Override

		protected void onPreExecute() {

			try {
				// This runs on the UI thread before doInBackground starts.
				LoadingDialogs.showActivityDialog(VistaEncuestaListadoMonitores.this);
			} catch (Exception e) {
				Log.e("tg-android", "Generic exception", e);
			}
		}
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		try {
			// cancel(true) interrupts the worker, and a cancelled AsyncTask skips onPostExecute,
			// so handleResult does not run. If no save was started, the field is null and the
			// exception is logged.
			saveTaskSurvey.cancel(true);
		}catch (Exception Ex){
			Log.e("tg-android", "Generic exception", Ex);
		}
	}

	@Override
	public void onDestroy() {
		try{
			// The task is cancelled if still held and its reference dropped, then requests under
			// requestTag are cancelled before the superclass teardown.
			if (null != saveTaskSurvey){
				saveTaskSurvey.cancel(true);
				saveTaskSurvey = null;
			}
		}catch (Exception Ex){
			Log.e("tg-android", "Generic exception", Ex);
		}
		ClassApplication.getInstance().cancelRequests(requestTag);
		super.onDestroy();
	}
}
