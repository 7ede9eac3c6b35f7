package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubs.backend.BackendServer.Answer;
import static stubs.backend.BackendServer.on;
import static stubs.backend.ClubState.MemberSession;
import static stubs.backend.ClubState.integer;
import static stubs.backend.ClubState.str;

/**
 * Training services of the backend stand-in: the workout objectives and templates of a centre,
 * and a template assigned to the member as his routine (kept on the member in the state).
 */
final class TrainingRoutes {

    private TrainingRoutes() {
    }

    static void register(final ClubState st) {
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
