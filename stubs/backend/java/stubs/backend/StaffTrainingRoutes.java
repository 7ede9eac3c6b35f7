package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import static stubs.backend.BackendServer.Answer;
import static stubs.backend.BackendServer.on;
import static stubs.backend.ClubState.StaffSession;
import static stubs.backend.ClubState.bool;
import static stubs.backend.ClubState.integer;
import static stubs.backend.ClubState.str;

/**
 * Staff training services of the backend stand-in (J7.7, part 7): the staff member searches the
 * members of his centre, lists the centre's routines (its "workoutTemplates") and assigns one to
 * members (kept on each member as his "routine", as TrainingRoutes does for a member's own choice).
 * The staff token comes in X-token, the centre is the token's.
 */
final class StaffTrainingRoutes {

    private StaffTrainingRoutes() {
    }

    static void register(final ClubState st) {
        // Members of the staff member's centre whose name holds sSearch: {"d": "<{aaData: [[photo, -, name, surnames, ... id at 13]]}>"}
        on("POST", "/socios/api/staff/members", call -> {
            StaffSession session = StaffRoutes.requireStaff(st, call);
            String search = call.field("sSearch") == null ? "" : call.field("sSearch").toLowerCase(Locale.ROOT);
            JsonArray rows = new JsonArray();
            for (JsonObject m : st.objects("members")) {
                String name = str(m, "nombre") + " " + str(m, "apellidos");
                if (membership(m, session.centreId()) != null && name.toLowerCase(Locale.ROOT).contains(search)) {
                    JsonArray row = new JsonArray();
                    row.add(str(m, "fotoURL"));
                    row.add("");
                    row.add(str(m, "nombre"));
                    row.add(str(m, "apellidos"));
                    for (int i = 4; i < 13; i++) {
                        row.add("");
                    }
                    row.add(str(m, "idSocio"));
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("sEcho", call.field("sEcho"));
            data.addProperty("iTotalRecords", rows.size());
            data.add("aaData", rows);
            JsonObject answer = new JsonObject();
            answer.addProperty("d", data.toString());
            return Answer.json(answer);
        });

        // The routines of the centre: {"d": {"Result": 0, "d": "<{Rutinas: [...]}>"}}
        on("POST", "/sgestion_rutinas/api/staff/routines", call -> {
            StaffSession session = StaffRoutes.requireStaff(st, call);
            JsonArray routines = new JsonArray();
            for (JsonObject w : st.objects("workoutTemplates")) {
                if (integer(w, "idCentro") == session.centreId()) {
                    JsonObject routine = new JsonObject();
                    routine.addProperty("IdRutina", integer(w, "idRutina"));
                    routine.addProperty("Descripcion", str(w, "descripcion"));
                    routine.addProperty("IdObjetivo", integer(w, "idObjetivo"));
                    routine.addProperty("Objetivo", str(w, "Objetivo"));
                    routine.addProperty("IdFamilia", integer(w, "IdFamilia"));
                    routine.addProperty("IdCentro", integer(w, "idCentro"));
                    routine.addProperty("IdMonitor", integer(w, "idMonitor"));
                    routine.addProperty("Monitor", monitor(st, integer(w, "idMonitor")));
                    routines.add(routine);
                }
            }
            JsonObject data = new JsonObject();
            data.add("Rutinas", routines);
            return result(0, data);
        });

        // A routine of the centre assigned to members: {IdRutina, IdSocios: [...]}; Result 1 when the
        // routine is not the centre's or a member has no active membership there (nothing assigned)
        on("POST", "/sgestion_rutinas/api/staff/routines/assign", call -> {
            StaffSession session = StaffRoutes.requireStaff(st, call);
            JsonObject body = call.bodyObject();
            JsonObject template = null;
            for (JsonObject w : st.objects("workoutTemplates")) {
                if (integer(w, "idRutina") == integer(body, "IdRutina") && integer(w, "idCentro") == session.centreId()) {
                    template = w;
                }
            }
            JsonElement ids = body.get("IdSocios");
            if (template == null || ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                return result(1, null);
            }
            JsonArray members = new JsonArray();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject member = member(st, id.getAsString());
                JsonObject membership = member == null ? null : membership(member, session.centreId());
                if (membership == null || !bool(membership, "active")) {
                    return result(1, null);
                }
                members.add(member);
            }
            for (JsonElement e : members) {
                JsonObject assigned = new JsonObject();
                assigned.addProperty("idCentro", session.centreId());
                assigned.addProperty("idRutina", integer(template, "idRutina"));
                assigned.addProperty("descripcion", str(template, "descripcion"));
                assigned.addProperty("idMonitor", integer(session.staff, "Id"));
                e.getAsJsonObject().add("routine", assigned);
            }
            return result(0, null);
        });
    }

    private static JsonObject membership(JsonObject member, int centreId) {
        for (JsonElement e : member.getAsJsonArray("memberships")) {
            if (integer(e.getAsJsonObject(), "idCentro") == centreId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject member(ClubState st, String id) {
        for (JsonObject m : st.objects("members")) {
            if (str(m, "idSocio").equals(id)) {
                return m;
            }
        }
        return null;
    }

    private static String monitor(ClubState st, int id) {
        for (JsonObject s : st.objects("staff")) {
            if (integer(s, "Id") == id) {
                return str(s, "Nombre") + " " + str(s, "Apellidos");
            }
        }
        return "";
    }

    /** {"d": {"Result": r, "d": "<text of the data>"}} */
    private static Answer result(int result, JsonObject data) {
        JsonObject middle = new JsonObject();
        middle.addProperty("Result", result);
        middle.addProperty("d", data == null ? "null" : data.toString());
        JsonObject outer = new JsonObject();
        outer.add("d", middle);
        return Answer.json(outer);
    }
}
