package com.Zaltalin.TgApp.Encuestas;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old club survey ("Encuestas") that the home screen opens for a member who has one pending. */
@RunWith(RobolectricTestRunner.class)
public class ClubSurveyTest {

    /** A survey about a trainer, as the home screen hands it to the trainer list (no member of the data file has one pending). */
    private static final String TRAINER_SURVEY = "{\"idTipoEncuesta\": \"0\", \"tipoEncuesta\": \"1\", \"seguirParticipando\": \"true\","
            + " \"titulo\": \"Valora a tu monitor\", \"monitores\": [{\"nombre\": \"Laura Pérez\", \"Id\": \"7\", \"FotoURL\": \"\"}],"
            + " \"preguntas\": [{\"id\": \"902\", \"pregunta\": \"¿Cómo fue tu última clase?\", \"respuestas\": ["
            + "{\"campoTexto\": \"\", \"idRespuestaMaestro\": \"1\", \"idPregunta\": \"902\", \"tipoRespuesta\": \"0\", \"idRespuesta\": \"31\", \"respuesta\": \"Muy bien\"},"
            + "{\"campoTexto\": \"\", \"idRespuestaMaestro\": \"2\", \"idPregunta\": \"902\", \"tipoRespuesta\": \"0\", \"idRespuesta\": \"32\", \"respuesta\": \"Regular\"}]}]}";

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** From the program's start: carla, once her password is replaced and the data protection terms accepted, is asked to rate the club; she skips it, is asked again at the next start, and her score is saved and she is not asked again. */
    @Test
    public void memberRatesTheClub() throws Exception {
        Activity screen = ProgramStart.login("carla@club.test", "temporal1", false, 1);
        ((EditText) screen.findViewById(R.id.ed_password)).setText("carla2027");
        ((EditText) screen.findViewById(R.id.ed_repeaat_password)).setText("carla2027");
        ProgramStart.touch(screen.findViewById(R.id.btn_enter));
        MainActivity main = (MainActivity) ProgramStart.close(ProgramStart.settle(screen));
        // Past the tutorial, the home screen first asks her to accept the data protection terms.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ProgramStart.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        final Activity skipped = ProgramStart.settle(main);
        assertTrue(String.valueOf(skipped), skipped instanceof VistaEncuestaPuntuacion);
        assertEquals("VALORA EL CLUB", ((TextView) skipped.findViewById(R.id.txt_titulo_pregunta)).getText().toString());

        ProgramStart.tap(skipped, "Omitir");
        waitFor(skipped::isFinishing);
        assertNull(sent("carla@club.test"));

        // Asked again (the home screen opens it as before), she sends her score.
        final Activity survey = Robolectric.buildActivity(VistaEncuestaPuntuacion.class, ProgramStart.copy(skipped.getIntent())).setup().get();
        ProgramStart.tap(survey, "Aceptar");
        waitFor(survey::isFinishing);
        assertEquals("true", sent("carla@club.test").get("seguirParticipando").getAsString());
        assertEquals("26", answer(sent("carla@club.test")));

        // Started again, the program opens the main screen with no survey.
        assertTrue(ProgramStart.launch() instanceof MainActivity);
    }

    /** From the program's start: ana opens the trainer survey as the home screen does, skips it, then picks her trainer, skips his survey, and at last answers it. */
    @Test
    public void memberRatesHerTrainer() throws Exception {
        ProgramStart.memberHome();
        final Activity skipped = open(VistaEncuestaListadoMonitores.class);
        ProgramStart.tap(skipped, "Omitir");
        waitFor(skipped::isFinishing);

        Activity trainers = open(VistaEncuestaListadoMonitores.class);
        waitFor(() -> ((ListView) trainers.findViewById(R.id.list_entrenadores)).getChildCount() == 1);
        ProgramStart.tap(trainers, "LAURA PÉREZ");
        final Activity skippedToo = ProgramStart.settle(trainers);
        assertTrue(String.valueOf(skippedToo), skippedToo instanceof VistaEncuestaGenerica);
        ProgramStart.tap(skippedToo, "Omitir");
        waitFor(skippedToo::isFinishing);
        assertNull(sent("ana@club.test"));

        // Opened again as the trainer list opened it: she ticks "Muy bien" and sends it.
        final Activity survey = Robolectric.buildActivity(VistaEncuestaGenerica.class, ProgramStart.copy(skippedToo.getIntent())).setup().get();
        waitFor(() -> ((ListView) survey.findViewById(R.id.list_respuestas)).getChildCount() > 0);
        ProgramStart.touch(((ListView) survey.findViewById(R.id.list_respuestas)).getChildAt(0).findViewById(R.id.checkEstado));
        ProgramStart.tap(survey, "Aceptar");
        waitFor(survey::isFinishing);
        assertEquals("7", sent("ana@club.test").get("idMonitor").getAsString());
        assertEquals("31", answer(sent("ana@club.test")));
    }

    /** From the program's start: ana ticks "Muy bien", changes her mind to "Regular" and sends it; only "Regular" is sent. */
    @Test
    public void memberChangesHerAnswerBeforeSending() throws Exception {
        ProgramStart.memberHome();
        final Activity survey = open(VistaEncuestaGenerica.class);
        final ListView answers = survey.findViewById(R.id.list_respuestas);
        waitFor(() -> answers.getChildCount() == 2);
        ProgramStart.touch(answers.getChildAt(0).findViewById(R.id.checkEstado));
        ProgramStart.touch(answers.getChildAt(1).findViewById(R.id.checkEstado));
        ProgramStart.tap(survey, "Aceptar");
        waitFor(survey::isFinishing);
        assertEquals("32", answer(sent("ana@club.test")));
    }

    /** From the program's start: ana writes her own answer, then ticks it; what she wrote still shows. */
    @Test
    public void memberWritesHerOwnAnswer() throws Exception {
        ProgramStart.memberHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VistaEncuestaGenerica.class).putExtra("ValorIdMonitor", "7")
                .putExtra("Encuesta", TRAINER_SURVEY.replace("\"0\", \"idRespuesta\": \"32\"", "\"1\", \"idRespuesta\": \"32\""));
        final Activity survey = Robolectric.buildActivity(VistaEncuestaGenerica.class, ProgramStart.copy(intent)).setup().get();
        final ListView answers = survey.findViewById(R.id.list_respuestas);
        waitFor(() -> answers.getChildCount() == 2);
        ((EditText) answers.getChildAt(1).findViewById(R.id.edit_valor_campo_texto)).setText("Más ritmo");
        ProgramStart.touch(answers.getChildAt(1).findViewById(R.id.checkEstado));
        assertEquals("Más ritmo", ((EditText) answers.getChildAt(1).findViewById(R.id.edit_valor_campo_texto)).getText().toString());
    }

    /** From the program's start: ana declines each kind of club survey as the home screen opens it; each tells the club not to ask her again. */
    @Test
    public void memberDeclinesTheSurveys() throws Exception {
        ProgramStart.memberHome();
        for (Class<? extends Activity> kind : new Class[]{VistaEncuestaPuntuacion.class, VistaEncuestaListadoMonitores.class, VistaEncuestaGenerica.class}) {
            final Activity survey = open(kind);
            ProgramStart.tap(survey, "Cancelar");
            waitFor(survey::isFinishing);
            assertEquals(kind.getSimpleName(), "false", sent("ana@club.test").get("seguirParticipando").getAsString());
        }
    }

    /** A survey screen opened with the trainer survey, as the home screen (or the trainer list, with trainer 7) opens it. */
    private static Activity open(Class<? extends Activity> kind) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), kind).putExtra("Encuesta", kind == VistaEncuestaPuntuacion.class
                ? "{\"idTipoEncuesta\": \"35\", \"seguirParticipando\": \"true\", \"titulo\": \"Valora el club\", \"preguntas\": [{\"id\": \"901\", \"pregunta\": \"¿Recomendarías el club?\"}]}"
                : TRAINER_SURVEY);
        if (kind == VistaEncuestaGenerica.class) {
            intent.putExtra("ValorIdMonitor", "7");
        }
        return Robolectric.buildActivity(kind, ProgramStart.copy(intent)).setup().get();
    }

    /** The last answer the backend keeps for this member, null when none. */
    private static JsonObject sent(String user) {
        for (JsonElement m : BackendServer.data().getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            if (user.equals(member.get("user").getAsString())) {
                JsonArray answers = member.getAsJsonArray("encuestaRespuestas");
                return answers == null ? null : answers.get(answers.size() - 1).getAsJsonObject();
            }
        }
        return null;
    }

    private static String answer(JsonObject sent) {
        return sent.getAsJsonArray("respuestas").get(0).getAsJsonObject().get("idRespuesta").getAsString();
    }
}
