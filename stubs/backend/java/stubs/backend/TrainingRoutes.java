package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.backend.BackendServer.Answer;
import static stubs.backend.BackendServer.on;
import static stubs.backend.ClubState.MemberSession;
import static stubs.backend.ClubState.integer;
import static stubs.backend.ClubState.str;

/**
 * Training services of the backend stand-in: the workout objectives and templates of a centre,
 * and a template assigned to the member as his routine (kept on the member in the state); the
 * centre's exercises by filter, exercises added to a session of the member's plan and his
 * session validated with its satisfaction (kept on the plan in the state).
 */
final class TrainingRoutes {

    private TrainingRoutes() {
    }

    /** The member's training plan (of that workout header, when one is given). */
    private static JsonObject plan(ClubState st, String memberId, String idWorkoutHeader) {
        for (JsonObject plan : st.objects("trainingPlans")) {
            if (str(plan, "idSocio").equals(memberId) && (idWorkoutHeader == null || str(plan, "idWorkoutHeader").equals(idWorkoutHeader))) {
                return plan;
            }
        }
        return null;
    }

    static void register(final ClubState st) {
        // J4.4 the centre's exercises of a group (5 strength, 6 cardio, 7 flexibility; 1 club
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

        // J4.4 exercises added to a session of the member's plan: [{idExercise | idActivity |
        // idSport, idHeader, idPartWorkout (2 warm-up, 1 main, 3 cool-down), numberWeek,
        // numberDay}], the member's token in X-accesstoken; answers the plan with that session
        on("POST", "/tg_dev/{idSocio}/sessions/{idHeader}", call -> {
            MemberSession member = st.requireMember(call, call.part(0));
            JsonObject plan = plan(st, member.memberId(), call.part(1));
            if (plan == null || !call.body().isJsonArray()) {
                return Answer.error(404, "Unknown training plan");
            }
            JsonObject session = null;
            for (JsonElement item : call.body().getAsJsonArray()) {
                JsonObject added = item.getAsJsonObject();
                session = null;
                for (JsonElement e : plan.getAsJsonArray("sessions")) {
                    JsonObject s = e.getAsJsonObject();
                    if (integer(s, "numberSessionWeek") == integer(added, "numberWeek") && integer(s, "numberSessionDay") == integer(added, "numberDay")) {
                        session = s;
                    }
                }
                int id = integer(added, added.has("idActivity") ? "idActivity" : added.has("idSport") ? "idSport" : "idExercise");
                JsonObject exercise = null;
                for (JsonObject e : st.objects("exercises")) {
                    if (integer(e, "id") == id && integer(e, "idCentro") == member.centreId()) {
                        exercise = e;
                    }
                }
                if (session == null || exercise == null || integer(added, "idPartWorkout") < 1 || integer(added, "idPartWorkout") > 3) {
                    return Answer.error(400, "Unknown session, exercise or part");
                }
                if (!session.has("addedExercises")) {
                    session.add("addedExercises", new JsonArray());
                }
                JsonObject kept = added.deepCopy();
                kept.addProperty("exercise", str(exercise, "nombre"));
                session.getAsJsonArray("addedExercises").add(kept);
            }
            if (session == null) {
                return Answer.error(400, "No exercise to add");
            }
            JsonObject answer = plan.deepCopy();
            answer.remove("idSocio");
            JsonArray sessions = new JsonArray();
            sessions.add(session.deepCopy());
            answer.add("sessions", sessions);
            return Answer.json(answer);
        });

        // J4.7 the member's current session validated: {mustValidateCurrentSession,
        // exercisesToValidate: [{id, isCompleted}], satisfaction (0 unhappy, 1 normal, 2 happy)},
        // the member's token in X-accesstoken; a session with no exercise done is refused
        on("PUT", "/tg_dev/{idSocio}/session", call -> {
            MemberSession member = st.requireMember(call, call.part(0));
            JsonObject plan = plan(st, member.memberId(), null);
            JsonObject body = call.bodyObject();
            JsonArray exercises = body.has("exercisesToValidate") && body.get("exercisesToValidate").isJsonArray()
                    ? body.getAsJsonArray("exercisesToValidate") : new JsonArray();
            int satisfaction = call.intField("satisfaction", -1);
            if (plan == null) {
                return Answer.error(404, "Unknown training plan");
            }
            if (exercises.size() == 0 || satisfaction < 0 || satisfaction > 2) {
                return Answer.error(400, "No exercise done to validate");
            }
            if (!plan.has("validatedSessions")) {
                plan.add("validatedSessions", new JsonArray());
            }
            JsonObject validated = new JsonObject();
            validated.addProperty("numberSession", plan.getAsJsonArray("validatedSessions").size() + 1);
            validated.add("exercises", exercises.deepCopy());
            validated.addProperty("satisfaction", satisfaction);
            plan.getAsJsonArray("validatedSessions").add(validated);
            return Answer.json(validated);
        });

        // J4.12 the centre's workout templates and objectives: {tokenCentro, idCentro}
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

        // J4.12 a template of the member's centre assigned as his routine: {accessToken, idCentro, idRutina}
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
            return Answer.error(404, "Unknown workout template");
        });

        // J4.10/J4.11 a run or a sport session the member logs as free training:
        // {idSport, duration, dateCompleted, idTypeWorkout, distance}, the member's token in X-accesstoken
        on("POST", "/tg_dev/{idSocio}/freeactivities", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            JsonObject body = call.bodyObject();
            if (integer(body, "duration") <= 0 || str(body, "dateCompleted").isEmpty()) {
                return Answer.error(400, "Duration and time are required");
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

        // J4.11 the sports a member can log at his centre: {accessToken, idCentro, grupoEjercicio, grupoMuscular}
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

        // J4.6 the member registers at a club activity by its QR (the activity id read from the code)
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
            return Answer.error(404, "Unknown activity");
        });
    }
}
