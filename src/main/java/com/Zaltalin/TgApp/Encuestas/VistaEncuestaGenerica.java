/*
 * Shows one question of a survey whose JSON arrives in the launching Intent, lets the user pick an
 * answer and sends the answers to a web service. For a survey with more than one question, each
 * accept stores the answer in a JSON array in shared preferences, advances a saved question index
 * and restarts this same activity. Every question therefore runs in a fresh instance that rebuilds
 * its state from those two preference files. Accepting the last question, or the only question of
 * a one-question survey, starts SubmitTask: its background step posts the request body, and its UI
 * step closes the screen when the Result is "0". Cancel, skip, home and back all clear both
 * preference files, and of these only cancel also posts.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.SurveyAnswer2;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.AnswerAdapter;
import com.Zaltalin.TgApp.EmptyHeaders;
import com.Zaltalin.TgApp.VolleyRequest;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instance fields are rebuilt on each restart between questions; only the two preference files and
 * the static hadError carry state from one question's instance to the next.
 */
public class VistaEncuestaGenerica extends TgBaseActivity
{
    /**
     * Filled by ButterKnife.bind in onCreate, so setupToolbar must run after that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Static, so it is shared by every instance and task. It is set when the background submit
     * throws, and handleSubmitResult resets it to false after showing the error toast.
     */
    private static boolean hadError;
    /**
     * Built from two string resources just before each SubmitTask is started, and passed to the
     * task as params[0].
     */
    private String url = "";
    private String accessToken;
    /**
     * Set on the background thread from the reply's Result in postAnswer. When the request throws
     * before that step, it keeps its earlier value, which is null on a fresh instance.
     */
    private String result;
    private String freeText;
    /**
     * Answers of the question on screen. loadQuestions fills it, and the accept listener scans it
     * for the selected entry.
     */
    private ArrayList<SurveyAnswer2> answers;
    private AnswerAdapter adapter;
    /**
     * One object reused for every put, so a second accept on the same screen overwrites the same
     * three keys instead of creating a new object.
     */
    private JSONObject answerObject = new JSONObject();
    /**
     * Empty on each new instance. The accept paths either append to it or point it at the stored
     * array, and postAnswer sends it minus its first element whenever the answer id it gets is
     * "0".
     */
    private JSONArray answerArray = new JSONArray();
    private JSONArray savedAnswers;
    /**
     * The "InfoNumPreguntas" file, holding the single NumPregunta index that survives the restart
     * between questions.
     */
    private SharedPreferences questionPrefs;
    private SharedPreferences loginPrefs;
    private SharedPreferences.Editor questionEditor;
    private Context appContext;
    private TextView txt_titulo, txt_titulo_pregunta, txt_cabecera_detalle, txt_btn_cancelar, txt_btn_omitir, txt_btn_aceptar;
    private LinearLayout contenedor_btn_cancelar, contenedor_btn_omitir, contenedor_btn_aceptar;
    private ListView list_respuestas;
    /**
     * questionIndex is the zero-based position of the question to show, questionCount is the size
     * of preguntas, and nextQuestion is questionIndex + 1 as last saved.
     */
    private int questionIndex, centerId, questionCount, nextQuestion;
    /**
     * surveyId holds the full survey JSON text taken from the "Encuesta" extra, which
     * loadQuestions parses.
     */
    private String questionId, questionText, monitorId, surveyId, keepParticipating;
    private boolean success = false;
    /**
     * Null until the first submit. A new task is created for each submit because an AsyncTask can
     * be executed only once.
     */
    private SubmitTask submitTask;
    /**
     * The "InfoRespuestasEncuestasMultiples" file, whose RespuestasEncuestasMultiples string is
     * the JSON array of answers collected so far.
     */
    private SharedPreferences multiAnswerPrefs;
    /**
     * Sent to screen tracking and passed to request.post as well.
     */
    private static final String screenName = "grabar_encuesta_generica";
    /**
     * "0" means no answer has been selected; only the loop in the accept listener changes it.
     */
    private String selectedAnswerId = "0";

    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);

        // The layout must be in place before ButterKnife.bind and the findViewById calls in
        // bindViews.
        setContentView(com.proyecto.mygofit.R.layout.fragment_activity_encuesta_generica);
        try
        {
            appContext = getApplicationContext();

            ButterKnife.bind(this, this);
            setupToolbar();
            bindViews();

            Intent i = getIntent();
            // The extra carries the survey JSON itself, not a key for looking it up.
            surveyId = i.getStringExtra("Encuesta");
            try
            {
                monitorId = i.getStringExtra("ValorIdMonitor");
                // An empty monitor id becomes "0" before it is sent as idMonitor.
                if(monitorId.isEmpty()) monitorId = "0";

            } catch (Exception e)
            {
                Log.e("tg-android", "Generic exception", e);
            }

            answers = new ArrayList<SurveyAnswer2>();
            // The order matters. loadQuestionCount reads the saved index, resetQuestionIndex may
            // set it back to 0, and loadQuestions uses the result to pick the question.
            // setListeners needs the views found by bindViews.
            loadQuestionCount();
            resetQuestionIndex();
            loadQuestions(surveyId);
            setListeners();
        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }

    } // Metodo onCreate.

    /**
     * Reads the index of the question to show, or 0 when none is saved. The file holds one
     * NumPregunta value, not one per survey.
     */
    private void loadQuestionCount()
    {
        try
        {
            questionPrefs = getSharedPreferences("InfoNumPreguntas", MODE_PRIVATE);
            questionIndex = questionPrefs.getInt("NumPregunta", 0);

        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * With no stored answers the survey is treated as starting over, so the index returns to 0.
     * This way a leftover NumPregunta with no matching answers cannot skip questions.
     */
    private void resetQuestionIndex()
    {
        try
        {
            multiAnswerPrefs = getSharedPreferences("InfoRespuestasEncuestasMultiples", MODE_PRIVATE);
            if(multiAnswerPrefs.getString("RespuestasEncuestasMultiples", "").isEmpty())
            {
                if(questionIndex != 0) questionIndex = 0;
            }
        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Puts the uppercased header text into the custom title view, clears the default title so it
     * is not shown as well, and installs the toolbar as the support action bar with a back arrow.
     * A tap on that arrow reaches onOptionsItemSelected as android.R.id.home.
     */
    private void setupToolbar()
    {

        try
        {
            // Carga de CABECERA.
            TextView tituloCabecera = (TextView) toolbar.findViewById(com.proyecto.mygofit.R.id.toolbar_title);
            AppUtils.applyTradeGothic(this,tituloCabecera);
            tituloCabecera.setText(getResources().getString(R.string.txt_cabecera_encuestas).toUpperCase());
            tituloCabecera.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
                // Mostrandos ActionBar x compatibilidad.
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Looks up the views that loadQuestions and setListeners use. The custom font is applied only
     * to the three titles and the cancel label.
     */
    private void bindViews()
    {

        try
        {

            txt_titulo = (TextView)
                    findViewById(R.id.txt_titulo_1);
            AppUtils.applyTradeGothic(appContext,txt_titulo);

            txt_titulo_pregunta = (TextView)
                    findViewById(R.id.txt_titulo_pregunta);
            AppUtils.applyTradeGothic(appContext,txt_titulo_pregunta);

            txt_cabecera_detalle = (TextView)
                    findViewById(R.id.txt_cabecera_detalle);
            AppUtils.applyTradeGothic(appContext,txt_cabecera_detalle);

            list_respuestas = (ListView)
                    findViewById(R.id.list_respuestas);

            // Contenedor para el boton "Cancelar".
            contenedor_btn_cancelar = (LinearLayout)
                    findViewById(R.id.contenedor_btn_cancelar);

            txt_btn_cancelar = (TextView)
                    findViewById(R.id.txt_btn_cancelar);
            AppUtils.applyTradeGothic(appContext,txt_btn_cancelar);

            // Contenedor para el boton "Omitir".
            contenedor_btn_omitir = (LinearLayout)
                    findViewById(R.id.contenedor_btn_omitir);

            txt_btn_omitir = (TextView)
                    findViewById(R.id.txt_btn_omitir);

            // Contenedor para el boton "Aceptar".
            contenedor_btn_aceptar = (LinearLayout)
                    findViewById(R.id.contenedor_btn_aceptar);

            txt_btn_aceptar = (TextView)
                    findViewById(R.id.txt_btn_aceptar);
        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Parses the survey JSON, picks one element of preguntas, turns its respuestas into
     * SurveyAnswer2 items, then fills the titles and the list adapter. With more than one
     * question, an index equal to the count shows the last question (count 3, index 3 gives
     * element 2); any other index is used as is. With one question, element 0 is always used. An
     * empty preguntas, a missing key or an index above the count makes a JSON call throw, and the
     * catch leaves the screen partly filled.
     */
    private void loadQuestions(String data)
    {


        try
        {
            // Cleared first so that a second parse does not append to the earlier list.
            answers.clear();

            // Extraccion de los datos del archivo JSON.
            JSONObject survey = new JSONObject(data);

            JSONArray questions = survey.getJSONArray("preguntas");
            questionCount = questions.length();

            if(questionCount > 1)
            {
                // saveQuestionProgress writes questionIndex + 1, so after the last question's
                // accept the saved value equals the count. This branch maps that value back onto
                // the last question.
                if(questionIndex == questionCount)
                {
                    JSONObject question = questions.getJSONObject(questionIndex - 1);
                    questionId = question.getString("id");
                    questionText = question.getString("pregunta");
                    JSONArray answerList = question.getJSONArray("respuestas");

                    for(int i = 0; i < answerList.length(); i++)
                    {
                        // Each answer must have all six keys read below, or getString throws and
                        // the remaining answers are not added.
                        JSONObject respuesta = (JSONObject) answerList.get(i);
                        SurveyAnswer2 answer;
                        answer = new SurveyAnswer2(
                                respuesta.getString("campoTexto"),
                                respuesta.getString("idRespuestaMaestro"),
                                respuesta.getString("idPregunta"),
                                respuesta.getString("tipoRespuesta"),
                                respuesta.getString("idRespuesta"),
                                respuesta.getString("respuesta"),
                                "");

                        // Agregando respuesta al ArrayList.
                        answers.add(answer);
                    }
                }
                else
                {
                    JSONObject question = questions.getJSONObject(questionIndex);
                    questionId = question.getString("id");
                    questionText = question.getString("pregunta");
                    JSONArray answerList = question.getJSONArray("respuestas");

                    for(int i = 0; i < answerList.length(); i++)
                    {
                        JSONObject respuesta = (JSONObject) answerList.get(i);
                        SurveyAnswer2 answer;
                        answer = new SurveyAnswer2(
                                respuesta.getString("campoTexto"),
                                respuesta.getString("idRespuestaMaestro"),
                                respuesta.getString("idPregunta"),
                                respuesta.getString("tipoRespuesta"),
                                respuesta.getString("idRespuesta"),
                                respuesta.getString("respuesta"),
                                "");

                        // Agregando respuesta al ArrayList.
                        answers.add(answer);
                    }
                }
            }
            else
            {
                JSONObject question = questions.getJSONObject(0);
                questionId = question.getString("id");
                questionText = question.getString("pregunta");
                JSONArray answerList = question.getJSONArray("respuestas");

                for(int i = 0; i < answerList.length(); i++)
                {
                    JSONObject respuesta = (JSONObject) answerList.get(i);
                    SurveyAnswer2 answer;
                    answer = new SurveyAnswer2(
                            respuesta.getString("campoTexto"),
                            respuesta.getString("idRespuestaMaestro"),
                            respuesta.getString("idPregunta"),
                            respuesta.getString("tipoRespuesta"),
                            respuesta.getString("idRespuesta"),
                            respuesta.getString("respuesta"),
                            "");

                    // Agregando respuesta al ArrayList.
                    answers.add(answer);
                }
            }
            // Adicion de texto a objetos de la vista.
            txt_titulo.setText(survey.getString("titulo"));
            txt_titulo_pregunta.setText(questionText.toUpperCase());
            // Forwarded as seguirParticipando with every submit that the accept listener starts.
            keepParticipating = survey.getString("seguirParticipando");

            // Definicion del objeto "adapter" y asociacion al mismo del ArrayList "answers".
            adapter = new AnswerAdapter(this, answers);

            // Enlace del adaptador con el ListView.
            list_respuestas.setAdapter(adapter);
        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Stores questionIndex + 1. commit writes synchronously, so the instance started by
     * restartScreen already reads the new value; for example, accepting index 1 stores 2.
     */
    private void saveQuestionProgress()
    {
        nextQuestion = questionIndex + 1;
        questionEditor = questionPrefs.edit();
        questionEditor.putInt("NumPregunta", nextQuestion);
        questionEditor.commit();
    }

    private void setListeners()
    {

        // Takes the first answer whose isSelected is "true" and keeps its id and free text. A
        // single-question survey posts that answer directly. With more questions, the answer is
        // appended to the stored array and the screen restarts on the next question, or on the
        // last question the whole array is posted. If no answer is selected, a toast is shown.
        contenedor_btn_aceptar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                try
                {

                    // Recorriendo las respuestas del ArrayList "answers".
                    for(int i = 0; i < answers.size(); i++)
                    {
                        // Referencia a la respuesta
                        SurveyAnswer2 answer = answers.get(i);

                        // Si la respuesta fue seleccionada...
                        if(answer.isSelected().equals("true"))
                        {
                            // Obteniendo el valor del id de la respuesta seleccionada.
                            selectedAnswerId = answer.getAnswerId();
                            freeText = answer.getFreeText();

                            break;
                        }
                    }
                    if(!selectedAnswerId.equals("0"))
                    {

                        // Both files are cleared before the post, so nothing from this survey
                        // stays stored even when the submit fails.
                        if(questionCount == 1)
                        {
                            clearQuestionPrefs();
                            clearMultiAnswerPrefs();

                            // Definicion dinamica de la url a emplear en el acceso al servicio web.
                            url = getResources().getString(R.string.url_base_servicios) +
                                    getResources().getString(R.string.endpoint_grabar_encuesta);

                            submitTask = new SubmitTask();
                            if(freeText.isEmpty())
                            {
                                // A non-"0" answer id makes postAnswer send a one-element list
                                // built from questionId and selectedAnswerId.
                                submitTask.execute(new String[]{url, questionId, selectedAnswerId, "", monitorId, keepParticipating});
                            }
                            else
                            {
                                submitTask.execute(new String[]{url, questionId, selectedAnswerId, freeText, monitorId, keepParticipating});
                            }
                        }
                        else if(questionCount > 1)
                        {
                            // Saved before the branch below. On the last question this writes the
                            // count, which loadQuestions maps back to the last question if the
                            // screen is shown again.
                            saveQuestionProgress();
                            // Last question of a survey with more than one question: store the
                            // final answer, then post the whole array.
                            if(questionIndex == (questionCount - 1))
                            {
                                multiAnswerPrefs = getSharedPreferences("InfoRespuestasEncuestasMultiples", MODE_PRIVATE);
                                String stored = multiAnswerPrefs.getString("RespuestasEncuestasMultiples", "");
                                // A missing array becomes one empty object. That placeholder stays
                                // at index 0 through every append, and postAnswer drops it with
                                // removeAnswerAt(answerArray, 0).
                                if(stored.isEmpty()) stored = "[{}]";
                                savedAnswers = new JSONArray(stored);
                                // A final answer kept from an earlier attempt is replaced, not repeated.
                                if(savedAnswers.length() > 0 && questionId.equals(savedAnswers.getJSONObject(savedAnswers.length() - 1).optString("idPregunta")))
                                {
                                    savedAnswers = removeAnswerAt(savedAnswers, savedAnswers.length() - 1);
                                }
                                // Reached only when the stored text was an empty array, or held
                                // nothing but this question's earlier answer. In that case the
                                // answer is appended to this instance's own answerArray.
                                if(savedAnswers.length() == 0)
                                {
                                    if(freeText.isEmpty())
                                    {
                                        answerObject.put("idPregunta", questionId);
                                        answerObject.put("idRespuesta", selectedAnswerId);
                                        answerObject.put("campoTexto", "");
                                        answerArray.put(answerObject);
                                        saveAnswers(answerArray);
                                    }
                                    else
                                    {
                                        answerObject.put("idPregunta", questionId);
                                        answerObject.put("idRespuesta", selectedAnswerId);
                                        answerObject.put("campoTexto", freeText);
                                        answerArray.put(answerObject);
                                        saveAnswers(answerArray);
                                    }
                                }
                                else
                                {
                                    if(freeText.isEmpty())
                                    {
                                        answerObject.put("idPregunta", questionId);
                                        answerObject.put("idRespuesta", selectedAnswerId);
                                        answerObject.put("campoTexto", "");
                                        // After this assignment, the field and savedAnswers are
                                        // the same array, which postAnswer then reads.
                                        answerArray = savedAnswers;
                                        answerArray.put(answerObject);
                                        saveAnswers(answerArray);
                                    }
                                    else
                                    {
                                        answerObject.put("idPregunta", questionId);
                                        answerObject.put("idRespuesta", selectedAnswerId);
                                        answerObject.put("campoTexto", freeText);
                                        answerArray = savedAnswers;
                                        answerArray.put(answerObject);
                                        saveAnswers(answerArray);
                                    }
                                }

                                // Definicion dinamica de la url a emplear en el acceso al servicio web.
                                url = getResources().getString(R.string.url_base_servicios) +
                                        getResources().getString(R.string.endpoint_grabar_encuesta);

                                submitTask = new SubmitTask();
                                // Answer id "0" makes postAnswer send the answerArray field.
                                // Example with three questions: the stored array grows [{}] → [{},
                                // q1] → [{}, q1, q2] → [{}, q1, q2, q3], and the list posted is
                                // [q1, q2, q3].
                                submitTask.execute(new String[]{url, questionId, "0", "", monitorId, keepParticipating});
                            }
                            else
                            {
                                // A question before the last one: append the answer and restart on
                                // the next question without posting.
                                multiAnswerPrefs = getSharedPreferences("InfoRespuestasEncuestasMultiples", MODE_PRIVATE);
                                String stored = multiAnswerPrefs.getString("RespuestasEncuestasMultiples", "");
                                if(stored.isEmpty()) stored = "[{}]";
                                savedAnswers = new JSONArray(stored);
                                // Because empty text was turned into "[{}]", this is false only
                                // when the stored text was literally an empty array.
                                if(savedAnswers.length() != 0)
                                {
                                    if(freeText.isEmpty())
                                    {
                                        answerObject.put("idPregunta", questionId);
                                        answerObject.put("idRespuesta", selectedAnswerId);
                                        answerObject.put("campoTexto", "");
                                        answerArray = savedAnswers;
                                        answerArray.put(answerObject);
                                        saveAnswers(answerArray);
                                    }
                                    else
                                    {
                                        answerObject.put("idPregunta", questionId);
                                        answerObject.put("idRespuesta", selectedAnswerId);
                                        answerObject.put("campoTexto", freeText);
                                        answerArray = savedAnswers;
                                        answerArray.put(answerObject);
                                        saveAnswers(answerArray);
                                    }
                                }
                                else
                                {
                                    if(freeText.isEmpty())
                                    {
                                        answerObject.put("idPregunta", questionId);
                                        answerObject.put("idRespuesta", selectedAnswerId);
                                        answerObject.put("campoTexto", "");
                                        answerArray.put(answerObject);
                                        saveAnswers(answerArray);
                                    }
                                    else
                                    {
                                        answerObject.put("idPregunta", questionId);
                                        answerObject.put("idRespuesta", selectedAnswerId);
                                        answerObject.put("campoTexto", freeText);
                                        answerArray.put(answerObject);
                                        saveAnswers(answerArray);
                                    }
                                }
                                // The new instance reads the advanced NumPregunta and the grown
                                // answer array.
                                restartScreen();
                            }
                        }
                    }
                    else
                    {
                        // Mostrando mensaje.
                        Toast.makeText(appContext, getResources().getString(R.string.msg_seleccione_una_respuesta), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e)
                {
                    Log.e("tg-android", "Generic exception", e);
                }
            }
        });

        // Clears both files, then posts with answer id "0", idMonitor "0" and seguirParticipando
        // "false". Answer id "0" makes postAnswer send the answerArray field minus its first
        // element; on a screen where accept has not run, that field is empty, so an empty list is
        // sent.
        contenedor_btn_cancelar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    clearQuestionPrefs();
                    clearMultiAnswerPrefs();

                    // Definicion dinamica de la url a emplear en el acceso al servicio web.
                    url = getResources().getString(R.string.url_base_servicios) +
                            getResources().getString(R.string.endpoint_grabar_encuesta);
                    submitTask = new SubmitTask();
                    submitTask.execute(new String[]{url, questionId, "0", "", "0", "false"});
                } catch (Exception e)
                {
                    Log.e("tg-android", "Generic exception", e);
                }
            }
        });

        // Leaves the survey without any request, dropping the stored progress and answers.
        contenedor_btn_omitir.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    clearQuestionPrefs();
                    clearMultiAnswerPrefs();

                    finish();
                } catch (Exception e)
                {
                    Log.e("tg-android", "Generic exception", e);
                }
            }
        });
    }

    /**
     * Replaces the whole stored string with the array's text. The file field is assigned by each
     * caller's path before this runs, and commit makes the write visible to the restarted
     * instance.
     */
    private void saveAnswers(JSONArray answerArray)
    {
        try
        {
            SharedPreferences.Editor editor = multiAnswerPrefs.edit();
            editor.putString("RespuestasEncuestasMultiples", answerArray.toString());
            editor.commit();

        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * clear removes every key in the file. The field is reassigned first, so this works even
     * before loadQuestionCount has set it.
     */
    private void clearQuestionPrefs()
    {
        try
        {
            questionPrefs = getSharedPreferences("InfoNumPreguntas", MODE_PRIVATE);
            questionPrefs.edit().clear().commit();

        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Reassigns the field and removes every key, so the next resetQuestionIndex sees no answers
     * and starts at question 0.
     */
    private void clearMultiAnswerPrefs()
    {
        try
        {
            multiAnswerPrefs = getSharedPreferences("InfoRespuestasEncuestasMultiples", MODE_PRIVATE);
            multiAnswerPrefs.edit().clear().commit();

        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Metodo para enviar la respuesta seleccionada a la encuesta correspondiente.
     */
    public void postAnswer(String endpointUrl, String answerQuestionId, String answerId, String answerText, String answerMonitorId, String continueParticipating)
    {

        // Called on SubmitTask's worker thread, because request.post returns the reply directly
        // and so blocks until it arrives. Builds {accessToken, idCentro, respuestas:
        // {seguirParticipando, idMonitor, respuestas: [...]}}. The reply's d field is itself JSON
        // text, which is parsed again to read Result. Every exception is caught here, so on
        // failure result keeps its previous value.
        try
        {
            // Enviando a trackear nombre de la pantalla.
            ClassApplication.getInstance().trackScreen(screenName);

            // Declarando un objeto VolleyRequest para realizar el request.
            VolleyRequest request = new VolleyRequest();


            loginPrefs = getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // With no token stored, the default text is sent as accessToken; idCentro is 0 when
            // missing.
            accessToken = loginPrefs.getString("accessToken", "valor_por_defecto");
            centerId = loginPrefs.getInt("idCentro", 0);

            JSONObject content = new JSONObject();
            content.put("accessToken", accessToken);
            content.put("idCentro", String.valueOf(centerId));
            JSONObject argumento = new JSONObject();

            // An answer id other than "0" means a single direct answer. The body is built from the
            // questionId and selectedAnswerId fields; answerQuestionId and answerId are not used for it.
            if(!answerId.equals("0"))
            {
                JSONObject respuesta = new JSONObject();

                // Array que contendra los objetos "respuesta".
                JSONArray answerArray = new JSONArray();


                // Agregando los campos al objeto JSON.
                respuesta.put("idPregunta", questionId);
                // This takes the field, not answerId; both carry the same value on the
                // single-question path.
                respuesta.put("idRespuesta", selectedAnswerId);
                respuesta.put("campoTexto", answerText);

                answerArray.put(respuesta);

                argumento.put("seguirParticipando", continueParticipating);
                argumento.put("idMonitor", answerMonitorId);
                argumento.put("respuestas", answerArray);
            }
            else
            {
                argumento.put("seguirParticipando", continueParticipating);
                argumento.put("idMonitor", answerMonitorId);
                // Se descarta el primer elemento (el objeto vacio inicial).
                argumento.put("respuestas", removeAnswerAt(answerArray, 0));
            }

            // Agregando el objeto "argumento" al objeto "content".
            content.put("respuestas", argumento);

            // Realiza el requeriemiento.
            JSONObject response = request.post(endpointUrl, content, new EmptyHeaders(), false, screenName);
            // d holds a string, not an object, so it needs a second parse before Result can be
            // read.
            response = new JSONObject(response.getString("d"));
            result = response.getString("Result");

            // Only the question index is cleared here. The answer file stays until
            // handleSubmitResult, or an exit path, clears it.
            clearQuestionPrefs();

        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }

    }//Metodo postAnswer.

    /**
     * Returns a new array holding every element except the one at index, and leaves the input
     * unchanged. An index outside the array yields a full copy, and index 0 on an empty array
     * yields an empty array. Example: [{}, q1, q2] with index 0 gives [q1, q2].
     */
    private JSONArray removeAnswerAt(JSONArray array, int index)
    {
        JSONArray jsonArray = new JSONArray();

        try
        {
            for (int i=0; i<array.length(); i++)
            {
                if(i != index)
                {
                    jsonArray.put(array.get(i));
                }
            }
        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }

        return jsonArray;
    }

    /**
     * Reinicia el activity sin animacion para mostrar la siguiente pregunta.
     */
    public void restartScreen()
    {
        // Reuses the launching Intent, so the survey JSON and monitor extras carry over to the
        // next instance. The no-animation flag and the zero transitions around finish and
        // startActivity make the switch to the next question show no animation.
        try
        {
            Intent intent = getIntent();
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();

            overridePendingTransition(0, 0);
            startActivity(intent);

        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Metodo para accionar la opcion del menu seleccionada por el usuario.
     *
     * @param item Opcion correspondiente al menu.
     * @return true si la opcion ha sido gestionada.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home id is the toolbar's back arrow set up in setupToolbar. It clears both files and
        // closes without posting, and returning true skips the base handling.
        int id = item.getItemId();

        if(id == android.R.id.home)
        {
            try
            {
                clearQuestionPrefs();
                clearMultiAnswerPrefs();

                finish();

            } catch (Exception e)
            {
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Metodo que realiza la accion al presionar el boton de retorno del dispositivo.
     */
    @Override
    public void onBackPressed()
    {
        // super is not called; the screen closes through finish after both files are cleared, the
        // same as skip.
        try
        {
            clearQuestionPrefs();
            clearMultiAnswerPrefs();

            finish();
        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Metodo que se ejecuta al reanudarse el activity.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Metodo de la clase abstracta Activity, se ejecuta cuando el activity ya no esta visible.
     */
    @Override
    public void onStop()
    {
        // cancel(true) makes AsyncTask skip onPostExecute for that task, so handleSubmitResult
        // does not dismiss the dialog, clear the files or finish for it.
        super.onStop();

        try
        {
            // submitTask is null until a submit has started. The resulting exception is caught and
            // logged.
            submitTask.cancel(true);
        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Metodo de la clase abstracta Activity, se ejecuta antes de que el activity se destruya.
     */
    @Override
    public void onDestroy()
    {
        // Checks for null before cancelling, then releases the task. The screen name is tracked
        // again on the way out.
        try
        {
            if (submitTask != null)
            {
                submitTask.cancel(true);
                submitTask = null;
            }
        } catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        // Enviando a trackear nombre de la pantalla.
        ClassApplication.getInstance().trackScreen(screenName);
        super.onDestroy();
    }

    /**
     * onPreExecute shows the dialog on the UI thread, doInBackground runs postAnswer through
     * submitAnswer on a worker thread, and onPostExecute hands the Boolean to handleSubmitResult
     * on the UI thread. As an inner class it reads and writes the activity's result, success and
     * static hadError fields.
     */
    class SubmitTask extends AsyncTask<String, Void, Boolean>
    {
        @Override
        protected Boolean doInBackground(String... params)
        {
            return submitAnswer(params);
        }

        @Override
        protected void onPostExecute(Boolean value)
        {
            handleSubmitResult(value);
        }

        /**
         * A Result of "0" counts as success and anything else as failure. Since postAnswer catches
         * its own exceptions, this catch is reached, for example, when result is still null
         * because no reply was parsed; it then also sets hadError.
         */
        protected Boolean submitAnswer(String... params)
        {
            try
            {
                postAnswer(params[0], params[1], params[2], params[3], params[4], params[5]);

                // Si el calor retornado por el servicio web fue 0...
                if(result.equals("0"))
                {
                    success = true;
                }
                else
                {
                    success = false;
                }
            } catch (Exception e)
            {
                Log.e("tg-android", "Generic exception", e);
                success = false;
                hadError = true;
            }
            return success;
        }

        /**
         * The parameter hides the success field. On success it clears the survey flag and both
         * files and closes the screen; otherwise it shows the same toast on both failure paths.
         */
        protected void handleSubmitResult(Boolean success)
        {
            try
            {
                // Esconder dialogo de progreso
                LoadingDialogs.dialog.dismiss();
            } catch (Exception e)
            {
                Log.e("tg-android", "Generic exception", e);
            }

            // hadError is static, so a flag set by any task is seen here and reset after its
            // toast.
            if(!hadError)
            {
                if(success)
                {
                    // Desactivar notificacion en la NavigationDrawer
                    SharedPreferences enc = getSharedPreferences("Encuesta", MODE_PRIVATE);
                    SharedPreferences.Editor edit = enc.edit();
                    // Marks that there is no pending survey any more.
                    edit.putBoolean("TieneEncuesta", false);
                    edit.commit();
                    clearQuestionPrefs();
                    clearMultiAnswerPrefs();
                    // Cerrando el activity.
                    finish();
                }
                else
                {
                    Toast.makeText(VistaEncuestaGenerica.this, getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                hadError = false;
                Toast.makeText(VistaEncuestaGenerica.this, getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Runs on the UI thread before doInBackground. The dialog it opens is the
         * LoadingDialogs.dialog that handleSubmitResult dismisses.
         */
        @Override
        protected void onPreExecute()
        {
            //Mostrar dialogo de progreso
            try
            {
                LoadingDialogs.showActivityDialog(VistaEncuestaGenerica.this);
            } catch (Exception e)
            {
                Log.e("tg-android", "Generic exception", e);
            }
        }
    }

}
