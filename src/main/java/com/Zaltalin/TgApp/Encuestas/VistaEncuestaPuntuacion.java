/*
 * Shows a one-question survey, lets the user pick a score from 0 to 10 on a seek bar, and posts
 * the chosen answer to the survey service. onCreate binds the views, reads the survey JSON from
 * the "Encuesta" intent extra, fills in the heading and the first question, and attaches the
 * listeners. Moving the bar updates the shown score and the answer id held in respuestaId. Accept
 * and Cancel both start a SaveSurveyTask, which shows the loading dialog, runs sendSurvey off the
 * main thread and then handles the outcome on the main thread; the two buttons differ only in the
 * seguirParticipando value they send. The task and the activity share the fields result and save
 * and the static hasError. A successful save clears the "TieneEncuesta" flag and closes the
 * screen.
 */
package com.Zaltalin.TgApp.Encuestas;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.EmptyHeaders;
import com.Zaltalin.TgApp.VolleyRequest;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Actividad para introducir una Puntuacion al Centro.
 */
public class VistaEncuestaPuntuacion extends TgBaseActivity {


    //region Variables

    private static final String SAVE_REQUEST_NAME = "grabar_encuesta_puntuacion";

    private SharedPreferences prefs;
    private String accessToken;
    private int idCentro;
    private String questionId;
    private Context context;
    /**
     * Server "Result" string, written by sendSurvey on the background thread and read by
     * saveInBackground right after it; only "0" counts as saved.
     */
    private String result;
    private SeekBar seekBar;
    private TextView cabecera;
    private TextView txtPregunta;
    private TextView txtPuntuacion;
    private TextView txtTotal;
    private TextView txtCabeceraDetalle;
    private TextView txtDescripcion;
    private LinearLayout opBtnCancelar;
    private TextView txtOpBtnCancelar;
    private LinearLayout opBtnOmitir;
    private TextView txtOpBtnOmitir;
    private LinearLayout opBtnAceptar;
    private TextView txtOpBtnAceptar;
    private String surveyJson;
    private String encuestaTitulo;

    /**
     * Filled by the generated binding class when ButterKnife.bind runs in onCreate, so it is null
     * before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private String pregunta;
    private String continuarParticipando;
    private String endpointGrabarEncuesta = "";
    /**
     * Static, so it is shared by every instance of this screen; saveInBackground sets it when it
     * throws, and showResult clears it once the error has been shown.
     */
    private static boolean hasError;
    // Save survey async task
    private SaveSurveyTask saveSurveyTask;
    /**
     * Sent as idRespuesta; it starts at "26" for the default score of 10, and the seek bar
     * listener keeps it in step with the bar.
     */
    private String respuestaId;
    private boolean save = false;

    //endregion


    //region Métodos sobreescritos

    /**
     * Inicializamos vistas y listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_activity_encuesta_puntuacion);

        // The order matters: setupToolbar needs the bound toolbar, loadSurvey writes into views
        // that bindViews looks up, and setListeners attaches to those same views. Any exception is
        // only logged, which can leave the screen partly set up.
        try {
            // The application context is used for the font calls in bindViews.
            context = getApplicationContext();

            // Bind Views
            ButterKnife.bind(this, this);

            // Toolbar
            setupToolbar();

            // Vistas
            bindViews();

            //Recuperamos los datos de la encuesta
            surveyJson = getIntent().getStringExtra("Encuesta");

            //Cargamos los campos de la encuesta
            loadSurvey(surveyJson);

            //Obtenemos los objetos y le añadimos las Listeners
            setListeners();


        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Obtiene las vistas de la pantalla y les asigna la fuente.
     */
    private void bindViews() {
        // Each view is cast to the type used later on; the omit and accept labels are looked up
        // but get no font.
        try {
            seekBar = (SeekBar) this.findViewById(R.id.seekbar_puntuacion_encuesta);

            cabecera = (TextView) this.findViewById(R.id.txt_titulo_1);
            AppUtils.applyTradeGothic(context, cabecera);

            txtPregunta = (TextView) this.findViewById(R.id.txt_titulo_pregunta);
            AppUtils.applyTradeGothic(context, txtPregunta);

            txtPuntuacion = (TextView) this.findViewById(R.id.txt_val_puntuacion);
            AppUtils.applyTradeGothic(context, txtPuntuacion);

            txtTotal = (TextView) this.findViewById(R.id.txt_total_puntuacion);
            AppUtils.applyTradeGothic(context, txtTotal);

            txtCabeceraDetalle = (TextView) this.findViewById(R.id.txt_cabecera_detalle);
            AppUtils.applyTradeGothic(context, txtCabeceraDetalle);

            txtDescripcion = (TextView) this.findViewById(R.id.txt_descripcion);
            AppUtils.applyTradeGothic(context, txtDescripcion);

            opBtnCancelar = (LinearLayout) this.findViewById(R.id.contenedor_btn_cancelar);
            txtOpBtnCancelar = (TextView) this.findViewById(R.id.txt_btn_cancelar);
            AppUtils.applyTradeGothic(context, txtOpBtnCancelar);

            opBtnOmitir = (LinearLayout) this.findViewById(R.id.contenedor_btn_omitir);
            txtOpBtnOmitir = (TextView) this.findViewById(R.id.txt_btn_omitir);

            opBtnAceptar = (LinearLayout) this.findViewById(R.id.contenedor_btn_aceptar);
            txtOpBtnAceptar = (TextView) this.findViewById(R.id.txt_btn_aceptar);


        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Asigna la toolbar a esta actividad.
     */
    private void setupToolbar() {
        try {
            TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            AppUtils.applyTradeGothic(this, title);
            title.setText(getResources().getString(R.string.txt_cabecera_encuestas).toUpperCase());
            title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
            toolbar.setTitle(""); // Set blank space, to add title in textview
            // setSupportActionBar must run before getSupportActionBar, which can return null; the
            // back arrow is set only when it is not null.
            setSupportActionBar(toolbar);
            ActionBar actionbar = getSupportActionBar();
            if (actionbar != null) {
                actionbar.setHomeAsUpIndicator(R.drawable.ic_back);
                actionbar.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Only the first entry of "preguntas" is used, for both the question id and its text, and
     * "seguirParticipando" is kept to be sent back on accept. A missing key or bad JSON throws a
     * JSONException, which is logged, so the fields after that point stay unset; for example,
     * questionId can remain null and is then sent as such.
     */
    private void loadSurvey(String surveyJson) {
        try {

            JSONObject surveyObject = new JSONObject(surveyJson);

            encuestaTitulo = surveyObject.getString("titulo");
            txtPregunta.setText(encuestaTitulo.toUpperCase());

            //Recuperamos la primera pregunta
            JSONArray preguntasArray = surveyObject.getJSONArray("preguntas");

            JSONObject opcionesPreguntasObject = preguntasArray.getJSONObject(0);

            questionId = opcionesPreguntasObject.getString("id");


            pregunta = opcionesPreguntasObject.getString("pregunta");

            txtDescripcion.setText(pregunta.toUpperCase());

            continuarParticipando = surveyObject.getString("seguirParticipando");


            //Colocamos la puntuación por defecto de la barra
            seekBar.setProgress(10);
            txtPuntuacion.setText("10");
            respuestaId = "26";


        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    private void setListeners() {

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each branch maps a progress value to its label and its answer id. From 2 to 10
                // the id is 16 plus the score; for example, progress 7 shows "7" and sets "23". A
                // progress above 10 matches no branch and leaves both values unchanged.
                if (progress <= 0) {
                    txtPuntuacion.setText("0");
                    respuestaId = "17";
                } else if (progress <= 1) {
                    txtPuntuacion.setText("1");
                    respuestaId = "17";
                } else if (progress <= 2) {
                    txtPuntuacion.setText("2");
                    respuestaId = "18";
                } else if (progress <= 3) {
                    txtPuntuacion.setText("3");
                    respuestaId = "19";
                } else if (progress <= 4) {
                    txtPuntuacion.setText("4");
                    respuestaId = "20";
                } else if (progress <= 5) {
                    txtPuntuacion.setText("5");
                    respuestaId = "21";
                } else if (progress <= 6) {
                    txtPuntuacion.setText("6");
                    respuestaId = "22";
                } else if (progress <= 7) {
                    txtPuntuacion.setText("7");
                    respuestaId = "23";
                } else if (progress <= 8) {
                    txtPuntuacion.setText("8");
                    respuestaId = "24";
                } else if (progress <= 9) {
                    txtPuntuacion.setText("9");
                    respuestaId = "25";
                } else if (progress <= 10) {
                    txtPuntuacion.setText("10");
                    respuestaId = "26";
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        opBtnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The endpoint is rebuilt from two string resources on each tap.
                    // saveInBackground reads the task arguments by position: endpoint, question
                    // id, answer id, an empty text field, monitor id "0", and the
                    // seguirParticipando value taken from the survey.
                    endpointGrabarEncuesta = getResources().getString(R.string.url_base_servicios)
                            + getResources().getString(R.string.endpoint_grabar_encuesta);

                    saveSurveyTask = new SaveSurveyTask();
                    saveSurveyTask.execute(endpointGrabarEncuesta, questionId, respuestaId, "", "0", continuarParticipando);

                } catch (Exception ex) {
                    Log.e("tg-android", "Generic exception", ex);
                }
            }
        });


        // Runs the same save as accept, but always sends "false" for seguirParticipando, so the
        // score is still submitted.
        opBtnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    endpointGrabarEncuesta = getResources().getString(R.string.url_base_servicios)
                            + getResources().getString(R.string.endpoint_grabar_encuesta);

                    saveSurveyTask = new SaveSurveyTask();
                    saveSurveyTask.execute(endpointGrabarEncuesta, questionId, respuestaId, "", "0", "false");

                } catch (Exception ex) {
                    Log.e("tg-android", "Generic exception", ex);
                }
            }
        });

        // Closes the screen without sending any request, which leaves the "TieneEncuesta"
        // preference as it was.
        opBtnOmitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    finish();
                } catch (Exception ex) {
                    Log.e("tg-android", "Generic exception", ex);
                }
            }
        });

    }

    /**
     * Runs on the task's background thread and blocks on the post call. Its outcome reaches the
     * caller only through the result field, because this method catches and logs every exception
     * itself.
     */
    public void sendSurvey(String endpointCrearDieta, String idPregunta, String idRespuesta, String vCampoTexto, String vMonitorId, String vContinuarParticipando) {
        try {
            // Called with the same tag that the post below uses, so earlier save requests under
            // SAVE_REQUEST_NAME are targeted before a new one is sent.
            ClassApplication.getInstance().cancelRequests(SAVE_REQUEST_NAME);
            VolleyRequest jsonServices = new VolleyRequest();

            // The token and the centre id come from the login preferences; missing entries give
            // "valor_por_defecto" and 0.
            prefs = getSharedPreferences("PreferenciaLogin", MODE_PRIVATE);
            accessToken = prefs.getString("accessToken", "valor_por_defecto");
            idCentro = prefs.getInt("idCentro", 0);

            // Resulting body: {accessToken, idCentro as a string, respuestas: {seguirParticipando,
            // idMonitor, respuestas: [{idPregunta, idRespuesta, campoTexto}]}}.
            JSONObject paramsObj = new JSONObject();
            paramsObj.put("accessToken", accessToken);
            paramsObj.put("idCentro", String.valueOf(idCentro));

            //Creamos el JsonObject [{}]
            JSONObject Obj = new JSONObject();

            //Dentro de este objeto: {"idPregunta": x,"idRespuesta": y}
            //Primero metemos dentro de un array ese objeto --> [{"idPregunta": x,"idRespuesta": y}]
            JSONArray respuestasArray = new JSONArray();
            Obj.put("idPregunta", questionId);
            Obj.put("idRespuesta", idRespuesta);
            Obj.put("campoTexto", vCampoTexto);
            respuestasArray.put(Obj);

            //Metemos este array en otro objeto (igual al de preguntas)
            JSONObject followParticantingObj = new JSONObject();
            followParticantingObj.put("seguirParticipando", vContinuarParticipando);
            followParticantingObj.put("idMonitor", vMonitorId);
            followParticantingObj.put("respuestas", respuestasArray);

            //Metemos este objeto dentro de los parámetros de la petición.
            paramsObj.put("respuestas", followParticantingObj);


            // The reply wraps its payload as a JSON string under "d", so it is parsed a second
            // time to reach "Result".
            JSONObject objectServer = jsonServices.post(endpointCrearDieta, paramsObj, new EmptyHeaders(), false, SAVE_REQUEST_NAME);
            String resultData = objectServer.getString("d");
            JSONObject jsonObject = new JSONObject(resultData);
            result = jsonObject.getString("Result");

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }


    /**
     * Gestiona la pulsación del botón de volver de la toolbar.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and simply closes the screen; any
        // other item goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Cancela la tarea de guardado al parar la actividad.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            // Passing true lets the cancel interrupt the blocking request. The dialog is dismissed
            // here only while the task has not finished, because onPostExecute, and therefore
            // showResult, does not run for a cancelled task. If no save was ever started, the task
            // field is null and the resulting exception is logged.
            saveSurveyTask.cancel(true);
            if (saveSurveyTask.getStatus() != AsyncTask.Status.FINISHED) {
                LoadingDialogs.dialog.dismiss();
            }
        }  catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Cancela la tarea de guardado y las peticiones pendientes.
     */
    @Override
    public void onDestroy() {
        try {

            if (saveSurveyTask != null) {
                saveSurveyTask.cancel(true);
                saveSurveyTask = null;
            }
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        // This call sits outside the try, so it runs even if cancelling the task failed, and it
        // runs before super.onDestroy.
        ClassApplication.getInstance().cancelRequests(SAVE_REQUEST_NAME);
        super.onDestroy();
    }

    //endregion


    //region SaveSurveyTask
    class SaveSurveyTask extends AsyncTask<String, Void, Boolean> {
        private SaveSurveyTask() {
        }

        /**
         * Runs off the main thread and passes the six string arguments through unchanged.
         */
        @Override
        protected Boolean doInBackground(String... peticiones) {
            return saveInBackground(peticiones);
        }

        /**
         * Runs on the main thread, which lets showResult show toasts and call finish.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            showResult(result);
        }

        /**
         * Runs on the main thread before the background work starts; the static loading dialog it
         * shows is later dismissed by showResult, or by onStop if the task has not finished.
         */
        @Override
        protected void onPreExecute() {
            try {
                LoadingDialogs.showActivityDialog(VistaEncuestaPuntuacion.this);
            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
            }
        }

        /**
         * Expects six arguments in the order the click listeners build them; fewer throws an index
         * exception, which is caught and reported as an error. save becomes true only when result
         * equals "0" and false for any other text. Any exception here, including one from a null
         * result, sets the static hasError so that showResult shows the error message.
         */
        protected Boolean saveInBackground(String... peticiones) {

            try {
                sendSurvey(
                        peticiones[0],
                        peticiones[1],
                        peticiones[2],
                        peticiones[3],
                        peticiones[4],
                        peticiones[5]);

                if (result.equals("0")) {
                    save = true;
                } else {
                    save = false;
                }

            } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
                save = false;
                hasError = true;
            }
            return save;
        }

        /**
         * Procesa el resultado del guardado de la encuesta: si es correcto marca la encuesta
         * como respondida y cierra la actividad, si no muestra un mensaje de error.
         *
         * @param correctExercisesQuery true si la encuesta se ha guardado correctamente.
         */
        protected void showResult(Boolean correctExercisesQuery) {

            try {
                // The dialog is static in LoadingDialogs. If it was never shown, the failure is
                // logged and the result is still handled.
                LoadingDialogs.dialog.dismiss();
            }  catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
            }
            // hasError is checked before the boolean because both a thrown error and a result
            // other than "0" arrive as false. The error branch also clears the static flag for the
            // next attempt.
            if (!hasError) {

                if (correctExercisesQuery) {

                    try{
                        // Setting "TieneEncuesta" to false in the "Encuesta" preferences records
                        // that the survey was answered; commit writes synchronously before finish
                        // closes the screen.
                        SharedPreferences prefs = getSharedPreferences("Encuesta", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("TieneEncuesta", false);
                        editor.commit();

                        finish();

                    } catch (Exception ex) {
                        Log.e("tg-android", "Generic exception", ex);
                    }

                } else {
                    // A rejected save shows the same message as the error branch.
                    Toast toast = Toast.makeText(VistaEncuestaPuntuacion.this, getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                hasError = false;
                Toast toast = Toast.makeText(VistaEncuestaPuntuacion.this, getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT);
                toast.show();
            }
        }


    }

    //endregion

}
