/*
 * Registers, on the shared ClubState, the training routes: filtered exercises of the member's
 * centre, the centre's templates and objectives, a template assigned as the member's routine (held
 * under "routine" on the member), free activities, QR check-ins, exercises added to today's
 * session, session validation, and the series the member records of a session exercise. Session
 * routes take the routine from RoutineRoutes.routineOf and change its "exercises" array in place,
 * so later session answers show the change. The series routes first call exerciseOf, which refuses
 * unless the address's detail is an exercise of that member's session; each then answers with all
 * series of that detail in the "exerciseSeries" list, sorted by numberSeries.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.backend.BackendServer.Answer;
import static stubs.backend.BackendServer.Refused;
import static stubs.backend.BackendServer.on;
import static stubs.backend.ClubState.MemberSession;
import static stubs.backend.ClubState.integer;
import static stubs.backend.ClubState.str;

/**
 * Training services of the backend stand-in: the workout objectives and templates of a centre,
 * a template assigned to the member as his routine (kept on the member in the state), the
 * series the member does of his session's exercises, the centre's exercises by filter and those
 * the member adds to his session.
 */
final class TrainingRoutes {

    private TrainingRoutes() {
    }

    static void register(final ClubState st) {
        // the centre's exercises of a group (5 strength, 6 cardio, 7 flexibility; 1 club
        // activities and 13 sports, whatever their muscle group), of a muscle group and a machine
        // type ("-1": any): {accessToken, idCentro, grupoEjercicio, grupoMuscular, idTipoMaquina};
        // ?idEjercicio= leaves that exercise out
        on("POST", "/servicios/getEjerciciosFiltro", call -> {
            MemberSession session = st.member(call);
            if (session == null || integer(call.bodyObject(), "idCentro") != session.centreId()) {
                return Answer.wrapped("1", null);
            }
            JsonObject body = call.bodyObject();
            int group = integer(body, "grupoEjercicio");
            boolean anyMuscle = group == 1 || group == 13;
            String machine = str(body, "idTipoMaquina");
            JsonArray found = new JsonArray();
            for (JsonObject e : st.objects("exercises")) {
                if (integer(e, "idCentro") != session.centreId() || integer(e, "grupoEjercicio") != group
                        || (!anyMuscle && integer(e, "grupoMuscular") != integer(body, "grupoMuscular"))
                        || (!machine.equals("-1") && !str(e, "idTipoMaquina").equals(machine))
                        || str(e, "id").equals(call.query("idEjercicio"))) {
                    continue;
                }
                JsonObject more = new JsonObject();
                ClubState.copy(e, more, "dificultad", "idDificultad", "maquina", "idMaquina", "ubicacion", "rutaMaquina");
                JsonObject exercise = new JsonObject();
                ClubState.copy(e, exercise, "id", "nombre", "descripcion", "ejerIMGURL", "ejerVideoURL");
                exercise.addProperty("masInfo", more.toString());
                found.add(exercise);
            }
            JsonObject data = new JsonObject();
            data.add("ejercicios", found);
            return Answer.wrapped("0", data);
        });

        // exercises of the centre added to today's session: [{idExercise | idActivity | idSport,
        // idHeader, idPartWorkout (2 warm-up, 1 main, 3 cool-down), numberWeek, numberDay}], the
        // member's token in X-accesstoken; the answer is the session as GET .../session gives it
        on("POST", "/tg_dev/{idSocio}/sessions/{idHeader}", call -> {
            MemberSession member = st.requireMember(call, call.part(0));
            JsonObject routine = RoutineRoutes.routineOf(st, member);
            JsonObject today = routine.getAsJsonObject("session");
            JsonArray exercises = routine.getAsJsonArray("exercises");
            JsonArray body = call.body().isJsonArray() ? call.body().getAsJsonArray() : new JsonArray();
            if (!str(routine, "idWorkoutHeader").equals(call.part(1)) || body.size() == 0) {
                return Answer.error(404, "Sesión desconocida");
            }
            for (JsonElement item : body) {
                JsonObject added = item.getAsJsonObject();
                String idKey = added.has("idActivity") ? "idActivity" : added.has("idSport") ? "idSport" : "idExercise";
                JsonObject exercise = null;
                for (JsonObject e : st.objects("exercises")) {
                    if (integer(e, "id") == integer(added, idKey) && integer(e, "idCentro") == member.centreId()) {
                        exercise = e;
                    }
                }
                int part = integer(added, "idPartWorkout");
                if (exercise == null || part < 1 || part > 3 || integer(added, "numberWeek") != integer(today, "numberSessionWeek")
                        || integer(added, "numberDay") != integer(today, "numberSessionDay")) {
                    return Answer.error(400, "Ejercicio o parte de la sesión desconocidos");
                }
                exercises.add(newPhase(exercises, exercise, added, idKey));
            }
            return Answer.json(RoutineRoutes.sessionAnswer(routine));
        });

        // the centre's workout templates and objectives: {tokenCentro, idCentro}
        on("POST", "/servicios/getWorkouts", call -> {
            MemberSession session = st.memberByToken(call.field("tokenCentro"));
            if (session == null || integer(call.bodyObject(), "idCentro") != session.centreId()) {
                return Answer.wrapped("1", null);
            }
            JsonArray templates = new JsonArray();
            JsonArray objectives = new JsonArray();
            for (JsonObject w : st.objects("workoutTemplates")) {
                if (integer(w, "idCentro") == session.centreId()) {
                    templates.add(w);
                }
            }
            for (JsonObject o : st.objects("workoutObjectives")) {
                if (integer(o, "IdCentro") == session.centreId()) {
                    objectives.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("plantillas", templates);
            data.add("Objetivos", objectives);
            return Answer.wrapped("0", data);
        });

        // a template of the member's centre assigned as his routine: {accessToken, idCentro, idRutina}
        on("POST", "/servicios/AsignarRutina", call -> {
            MemberSession session = st.requireMember(call);
            int routine = integer(call.bodyObject(), "idRutina");
            for (JsonObject w : st.objects("workoutTemplates")) {
                if (integer(w, "idRutina") == routine && integer(w, "idCentro") == session.centreId()) {
                    JsonObject assigned = new JsonObject();
                    assigned.addProperty("idCentro", session.centreId());
                    assigned.addProperty("idRutina", routine);
                    assigned.addProperty("descripcion", str(w, "descripcion"));
                    session.member.add("routine", assigned);
                    return Answer.wrapped("0", assigned);
                }
            }
            return Answer.error(404, "Plantilla de entrenamiento desconocida");
        });

        // a run or a sport session the member logs as free training:
        // {idSport, duration, dateCompleted, idTypeWorkout, distance}, the member's token in X-accesstoken
        on("POST", "/tg_dev/{idSocio}/freeactivities", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            JsonObject body = call.bodyObject();
            if (integer(body, "duration") <= 0 || str(body, "dateCompleted").isEmpty()) {
                return Answer.error(400, "La duración y la hora son obligatorias");
            }
            JsonObject logged = body.deepCopy();
            logged.addProperty("id", st.list("freeActivities").size() + 1);
            logged.addProperty("idSocio", session.memberId());
            logged.addProperty("idCentro", session.centreId());
            st.list("freeActivities").add(logged);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", integer(logged, "id"));
            return Answer.json(answer);
        });

        // the sports a member can log at his centre: {accessToken, idCentro, grupoEjercicio, grupoMuscular}
        on("POST", "/servicios/getEjercicioEntreno", call -> {
            MemberSession session = st.member(call);
            if (session == null) {
                return Answer.wrapped("1", null);
            }
            JsonObject body = call.bodyObject();
            JsonArray sports = new JsonArray();
            for (JsonObject e : st.objects("exercises")) {
                if (integer(e, "idCentro") == session.centreId() && integer(e, "grupoEjercicio") == integer(body, "grupoEjercicio")
                        && (integer(body, "grupoMuscular") == 0 || integer(e, "grupoMuscular") == integer(body, "grupoMuscular"))) {
                    sports.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("ejercicios", sports);
            return Answer.wrapped("0", data);
        });

        // the member registers at a club activity by its QR (the activity id read from the code)
        on("POST", "/integration/{idSocio}/qrcode{idActividad}", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            for (JsonObject klass : st.objects("classes")) {
                JsonObject activity = klass.getAsJsonObject("activity");
                if (integer(klass, "idCentro") == session.centreId() && str(activity, "id").equals(call.part(1))) {
                    JsonObject checkin = new JsonObject();
                    checkin.addProperty("idSocio", session.memberId());
                    checkin.addProperty("idActividad", integer(activity, "id"));
                    st.list("qrCheckins").add(checkin);
                    return Answer.json(checkin);
                }
            }
            return Answer.error(404, "Actividad desconocida");
        });

        // exercises of today's session done (validated): {mustValidateCurrentSession, exercisesToValidate: [{id, isCompleted}],
        // satisfaction}; the answer is the session as GET .../session gives it
        on("PUT", "/tg_dev/{idSocio}/session", call -> {
            JsonObject routine = RoutineRoutes.routineOf(st, st.requireMember(call, call.part(0)));
            JsonObject body = call.bodyObject();
            int validated = 0;
            if (body.has("exercisesToValidate") && body.get("exercisesToValidate").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("exercisesToValidate")) {
                    for (JsonElement x : routine.getAsJsonArray("exercises")) {
                        if (str(x.getAsJsonObject(), "idExerciseDetail").equals(str(e.getAsJsonObject(), "id"))) {
                            x.getAsJsonObject().addProperty("isCompleted", e.getAsJsonObject().get("isCompleted").getAsBoolean());
                            validated++;
                        }
                    }
                }
            }
            if (validated == 0) {
                return Answer.error(400, "No hay ningún ejercicio de la sesión que validar");
            }
            if (body.has("satisfaction")) {
                // the member's rating of the session on the survey (0 unhappy, 1 normal, 2 happy), kept as sent
                routine.add("satisfaction", body.get("satisfaction"));
            }
            return Answer.json(RoutineRoutes.sessionAnswer(routine));
        });

        // the series the member did of an exercise of today's session: read, add, edit, delete.
        // Path: /tg_dev/{idSocio}/sessions/{idWorkoutHeader}/serie/{idExerciseDetail}; each answer is
        // the exercise's series (data file "exerciseSeries"), in their order.
        on("GET", "/tg_dev/{idSocio}/sessions/{idHeader}/serie/{idDetail}", call ->
                Answer.json(seriesOf(st, exerciseOf(st, call))));

        // the statistics of an exercise: every serie the member did of it ({idExercise} is the exercise, not the
        // session's detail), oldest first, its date as dateCompleted
        on("GET", "/tg_dev/{idSocio}/sessions/{idHeader}/serie/{idExercise}/history", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            JsonObject routine = RoutineRoutes.routineOf(st, session);
            List<String> details = new ArrayList<>();
            for (JsonElement e : routine.getAsJsonArray("exercises")) {
                if (str(e.getAsJsonObject(), "idExercise").equals(call.part(2))) {
                    details.add(str(e.getAsJsonObject(), "idExerciseDetail"));
                }
            }
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject s : st.objects("exerciseSeries")) {
                if (str(s, "idSocio").equals(session.memberId()) && details.contains(str(s, "idDetail"))) {
                    JsonObject item = s.deepCopy();
                    item.remove("idSocio");
                    item.add("dateCompleted", item.remove("datePerformed"));
                    done.add(item);
                }
            }
            done.sort((a, b) -> str(a, "dateCompleted").compareTo(str(b, "dateCompleted")));
            JsonArray answer = new JsonArray();
            for (JsonObject s : done) {
                answer.add(s);
            }
            return Answer.json(answer);
        });

        // a new serie: [{datePerformed, numberSeries, rhythm, load, numberRepetition, duration, distance, pulse, rest, idDetail}]
        on("POST", "/tg_dev/{idSocio}/sessions/{idHeader}/serie/{idDetail}", call -> {
            String detail = exerciseOf(st, call);
            JsonObject serie = onlyItem(call);
            int next = 0;
            for (JsonObject s : st.objects("exerciseSeries")) {
                next = Math.max(next, integer(s, "id"));
            }
            serie.addProperty("id", next + 1);
            serie.addProperty("idDetail", Integer.parseInt(detail));
            serie.addProperty("idSocio", call.part(0));
            st.list("exerciseSeries").add(serie);
            return Answer.json(seriesOf(st, detail));
        });

        // a serie changed: [{id, datePerformed, numberSeries, rhythm, load, numberRepetition, duration, distance, pulse, rest, idDetail}]
        on("PUT", "/tg_dev/{idSocio}/sessions/{idHeader}/serie/{idDetail}", call -> {
            String detail = exerciseOf(st, call);
            JsonObject changed = onlyItem(call);
            JsonObject serie = serieOf(st, call, detail, integer(changed, "id"));
            for (String key : changed.keySet()) {
                if (!key.equals("id") && !key.equals("idDetail")) {
                    serie.add(key, changed.get(key));
                }
            }
            return Answer.json(seriesOf(st, detail));
        });

        // a serie taken out: [{id, idDetail}]
        on("POST", "/tg_dev/{idSocio}/sessions/{idHeader}/serie/{idDetail}/delete", call -> {
            String detail = exerciseOf(st, call);
            JsonObject serie = serieOf(st, call, detail, integer(onlyItem(call), "id"));
            st.list("exerciseSeries").remove(serie);
            return Answer.json(seriesOf(st, detail));
        });
    }

    /** The exercise detail of the address, which must be in the member's session of the address. */
    private static String exerciseOf(ClubState st, Call call) throws Refused {
        MemberSession session = st.requireMember(call, call.part(0));
        for (JsonObject routine : st.objects("routineSessions")) {
            if (str(routine, "idSocio").equals(session.memberId()) && integer(routine, "idCentro") == session.centreId()
                    && String.valueOf(integer(routine, "idWorkoutHeader")).equals(call.part(1))) {
                for (JsonElement e : routine.getAsJsonArray("exercises")) {
                    if (str(e.getAsJsonObject(), "idExerciseDetail").equals(call.part(2))) {
                        return call.part(2);
                    }
                }
            }
        }
        throw new Refused(404, "Ejercicio de la sesión desconocido");
    }

    private static JsonObject onlyItem(Call call) throws Refused {
        JsonElement body = call.body();
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() != 1) {
            throw new Refused(400, "Se espera una serie");
        }
        return body.getAsJsonArray().get(0).getAsJsonObject().deepCopy();
    }

    private static JsonObject serieOf(ClubState st, Call call, String detail, int id) throws Refused {
        for (JsonObject s : st.objects("exerciseSeries")) {
            if (integer(s, "id") == id && str(s, "idDetail").equals(detail) && str(s, "idSocio").equals(call.part(0))) {
                return s;
            }
        }
        throw new Refused(404, "Serie desconocida");
    }

    private static JsonArray seriesOf(ClubState st, String detail) {
        List<JsonObject> series = new ArrayList<>();
        for (JsonObject s : st.objects("exerciseSeries")) {
            if (str(s, "idDetail").equals(detail)) {
                series.add(s);
            }
        }
        series.sort((a, b) -> Integer.compare(integer(a, "numberSeries"), integer(b, "numberSeries")));
        JsonArray answer = new JsonArray();
        for (JsonObject s : series) {
            answer.add(s);
        }
        return answer;
    }

    /**
     * An exercise of the centre as an exercise of the session, with the fields every exercise of
     * a session has (those the others have, empty) and its own: a new detail id, last in its part.
     */
    private static JsonObject newPhase(JsonArray exercises, JsonObject exercise, JsonObject added, String idKey) {
        JsonObject phase = new JsonObject();
        int detail = 0;
        int order = 0;
        for (JsonElement e : exercises) {
            JsonObject other = e.getAsJsonObject();
            for (java.util.Map.Entry<String, JsonElement> field : other.entrySet()) {
                JsonElement v = field.getValue();
                phase.add(field.getKey(), !v.isJsonPrimitive() ? v.deepCopy() : v.getAsJsonPrimitive().isBoolean()
                        ? new com.google.gson.JsonPrimitive(false) : v.getAsJsonPrimitive().isNumber()
                        ? new com.google.gson.JsonPrimitive(0) : new com.google.gson.JsonPrimitive(""));
            }
            detail = Math.max(detail, integer(other, "idExerciseDetail"));
            if (integer(other, "idPartWorkout") == integer(added, "idPartWorkout")) {
                order = Math.max(order, integer(other, "order"));
            }
        }
        phase.addProperty("idExerciseDetail", String.valueOf(detail + 1));
        phase.addProperty(idKey, integer(exercise, "id"));
        phase.addProperty("exercise", str(exercise, "nombre"));
        phase.addProperty("exerciseDescription", str(exercise, "descripcion"));
        phase.addProperty("urlExercise", str(exercise, "ejerIMGURL"));
        phase.addProperty("urlExerciseVideo", str(exercise, "ejerVideoURL"));
        phase.addProperty("idTypeWorkout", integer(exercise, "grupoEjercicio"));
        phase.addProperty("idGroupMuscle", integer(exercise, "grupoMuscular"));
        phase.addProperty("idPartWorkout", integer(added, "idPartWorkout"));
        phase.addProperty("idWorkoutHeader", integer(added, "idHeader"));
        phase.addProperty("numberWeek", integer(added, "numberWeek"));
        phase.addProperty("numberDay", integer(added, "numberDay"));
        phase.addProperty("numberSerie", 1);
        phase.addProperty("order", order + 1);
        phase.addProperty("isCompleted", false);
        return phase;
    }
}
