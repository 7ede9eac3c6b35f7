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
 * The member's routine of the day (data file "routineSessions": one per member and centre,
 * with its exercises), and the deletes and reorders he makes in it. Every answer is the routine's
 * general info with the session, its three parts as the text of their exercise arrays
 * (idPartWorkout 2 warm-up, 1 main, 3 cool-down), in order.
 */
final class RoutineRoutes {

    private RoutineRoutes() {
    }

    static void register(final ClubState st) {
        // today's session: the member's token in X-accesstoken
        on("GET", "/tg_dev/{idSocio}/session", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            return Answer.json(sessionAnswer(routineOf(st, session)));
        });

        // exercises taken out of the session: [{id, idHeader, numberWeek, numberDay, idPartWorkout}]
        on("POST", "/tg_dev/{idSocio}/sessions/{idHeader}/delete", call -> {
            JsonObject routine = routineOf(st, st.requireMember(call, call.part(0)), call.part(1));
            JsonArray exercises = routine.getAsJsonArray("exercises");
            int removed = 0;
            for (JsonElement e : bodyArray(call)) {
                String id = str(e.getAsJsonObject(), "id");
                for (int i = exercises.size() - 1; i >= 0; i--) {
                    if (str(exercises.get(i).getAsJsonObject(), "idExerciseDetail").equals(id)) {
                        exercises.remove(i);
                        removed++;
                    }
                }
            }
            if (removed == 0) {
                return Answer.error(400, "No hay ningún ejercicio de la sesión que borrar");
            }
            return Answer.json(sessionAnswer(routine));
        });

        // the session's exercises in a new order: [{id, order}]
        on("PUT", "/tg_dev/{idSocio}/sessions/{idHeader}/order", call -> {
            JsonObject routine = routineOf(st, st.requireMember(call, call.part(0)), call.part(1));
            JsonArray body = bodyArray(call);
            if (body.size() == 0) {
                return Answer.error(400, "Falta el orden");
            }
            for (JsonElement e : body) {
                JsonObject item = e.getAsJsonObject();
                for (JsonElement x : routine.getAsJsonArray("exercises")) {
                    if (str(x.getAsJsonObject(), "idExerciseDetail").equals(str(item, "id"))) {
                        x.getAsJsonObject().addProperty("order", integer(item, "order"));
                    }
                }
            }
            return Answer.json(sessionAnswer(routine));
        });

        // an exercise of the session replaced by another of the centre:
        // {exercisesToBeReplace: {id, idExercise | idActivity | idSport}, newIdExercise, replaceAll}
        on("PUT", "/tg_dev/{idSocio}/sessions/{idHeader}", call -> {
            MemberSession member = st.requireMember(call, call.part(0));
            JsonObject routine = routineOf(st, member, call.part(1));
            JsonObject body = call.bodyObject();
            JsonObject old = body.has("exercisesToBeReplace") ? body.getAsJsonObject("exercisesToBeReplace") : new JsonObject();
            JsonObject chosen = null;
            for (JsonObject e : st.objects("exercises")) {
                if (integer(e, "id") == integer(body, "newIdExercise") && integer(e, "idCentro") == member.centreId()) {
                    chosen = e;
                }
            }
            for (JsonElement x : routine.getAsJsonArray("exercises")) {
                JsonObject phase = x.getAsJsonObject();
                if (chosen != null && str(phase, "idExerciseDetail").equals(str(old, "id"))) {
                    phase.addProperty("idExercise", integer(chosen, "id"));
                    phase.addProperty("exercise", str(chosen, "nombre"));
                    phase.addProperty("exerciseDescription", str(chosen, "descripcion"));
                    phase.addProperty("urlExercise", str(chosen, "ejerIMGURL"));
                    phase.addProperty("urlExerciseVideo", str(chosen, "ejerVideoURL"));
                    phase.addProperty("idGroupMuscle", integer(chosen, "grupoMuscular"));
                    return Answer.json(sessionAnswer(routine));
                }
            }
            return Answer.error(400, "Falta el ejercicio que sustituir o el que lo sustituye");
        });
    }

    private static JsonArray bodyArray(Call call) {
        return call.body().isJsonArray() ? call.body().getAsJsonArray() : new JsonArray();
    }

    static JsonObject routineOf(ClubState st, MemberSession session) throws Refused {
        for (JsonObject r : st.objects("routineSessions")) {
            if (str(r, "idSocio").equals(session.memberId()) && integer(r, "idCentro") == session.centreId()) {
                return r;
            }
        }
        throw new Refused(404, "No tienes rutina asignada");
    }

    private static JsonObject routineOf(ClubState st, MemberSession session, String idHeader) throws Refused {
        JsonObject routine = routineOf(st, session);
        if (!String.valueOf(integer(routine, "idWorkoutHeader")).equals(idHeader)) {
            throw new Refused(404, "Sesión desconocida");
        }
        return routine;
    }

    static JsonObject sessionAnswer(JsonObject routine) {
        JsonObject answer = routine.deepCopy();
        answer.remove("idSocio");
        answer.remove("idCentro");
        answer.remove("exercises");
        answer.remove("session");
        JsonObject session = routine.getAsJsonObject("session").deepCopy();
        session.addProperty("warmUpPart", part(routine, 2).toString());
        session.addProperty("mainPart", part(routine, 1).toString());
        session.addProperty("calmDownPart", part(routine, 3).toString());
        JsonArray sessions = new JsonArray();
        sessions.add(session);
        answer.add("sessions", sessions);
        return answer;
    }

    private static JsonArray part(JsonObject routine, int idPartWorkout) {
        List<JsonObject> exercises = new ArrayList<>();
        for (JsonElement e : routine.getAsJsonArray("exercises")) {
            if (integer(e.getAsJsonObject(), "idPartWorkout") == idPartWorkout) {
                exercises.add(e.getAsJsonObject());
            }
        }
        exercises.sort((a, b) -> Integer.compare(integer(a, "order"), integer(b, "order")));
        JsonArray part = new JsonArray();
        for (JsonObject x : exercises) {
            part.add(x);
        }
        return part;
    }
}
