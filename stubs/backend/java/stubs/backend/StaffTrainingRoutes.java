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
 * Staff training services of the backend stand-in: the staff member searches the
 * members of his centre, lists the centre's routines (its "workoutTemplates"), reads one as a PDF and assigns one to
 * members (kept on each member as his "routine", as TrainingRoutes does for a member's own choice).
 * A member is also found by his membership card at the centre (membership "tarjeta").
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

        // The member whose membership card at the centre is Tarjeta (read by the card reader); Result 5 when none
        on("POST", "/socios/api/staff/members/card", call -> {
            StaffSession session = StaffRoutes.requireStaff(st, call);
            String card = call.field("Tarjeta");
            for (JsonObject m : st.objects("members")) {
                JsonObject membership = membership(m, session.centreId());
                if (membership != null && card != null && card.equals(str(membership, "tarjeta"))) {
                    JsonObject member = new JsonObject();
                    member.addProperty("Id", str(m, "idSocio"));
                    member.addProperty("Foto", str(m, "fotoURL"));
                    member.addProperty("Nombre", str(m, "nombre"));
                    member.addProperty("Apellidos", str(m, "apellidos"));
                    JsonObject data = new JsonObject();
                    data.add("Socio", one(member));
                    return result(0, data);
                }
            }
            return result(5, null);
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

        // A routine of the centre as a PDF: {Filtro: {IdRutina, ...}} -> {"d": {"Id": id, "Result": 0, "d": "<base64 PDF>"}};
        // Result 1 when the routine is not the centre's
        on("POST", "/sinformes/api/staff/routines/pdf", call -> {
            StaffSession session = StaffRoutes.requireStaff(st, call);
            JsonObject filter = call.bodyObject().has("Filtro") ? call.bodyObject().getAsJsonObject("Filtro") : new JsonObject();
            int id = integer(filter, "IdRutina");
            JsonObject middle = new JsonObject();
            middle.addProperty("Id", id);
            middle.addProperty("Result", 1);
            for (JsonObject w : st.objects("workoutTemplates")) {
                if (integer(w, "idRutina") == id && integer(w, "idCentro") == session.centreId()) {
                    java.util.List<String> lines = new java.util.ArrayList<>();
                    lines.add("Objetivo: " + str(w, "Objetivo"));
                    for (JsonObject s : st.objects("routineSessions")) {
                        for (JsonElement e : s.getAsJsonArray("exercises")) {
                            String exercise = "- " + str(e.getAsJsonObject(), "exercise");
                            if (integer(e.getAsJsonObject(), "idWorkoutHeader") == id && !lines.contains(exercise)) {
                                lines.add(exercise);
                            }
                        }
                    }
                    middle.addProperty("Result", 0);
                    middle.addProperty("d", java.util.Base64.getEncoder().encodeToString(pdf(str(w, "descripcion"), lines)));
                }
            }
            JsonObject outer = new JsonObject();
            outer.add("d", middle);
            return Answer.json(outer);
        });
        registerGeneration(st);
    }

    /**
     * Generation: the member's interview (his exercise level, kept on him as "interview") and
     * his training preferences (kept on him as "trainingPreferences": availability, cardio, body
     * areas, goal, chosen activities), the centre's cardio machines ("cardioMachines"), goals
     * ("workoutObjectives") and activities (those of its "classes"). Result 1 for a member with no
     * active membership at the staff member's centre.
     */
    static void registerGeneration(final ClubState st) {
        on("POST", "/socios/api/staff/interview", call -> {
            JsonObject member = activeMember(st, call);
            if (member == null) {
                return result(1, null);
            }
            JsonArray interview = new JsonArray();
            if (member.has("interview")) {
                interview.add(member.get("interview"));
            }
            JsonObject data = new JsonObject();
            data.add("Entrevista", interview);
            return result(0, data);
        });

        // {IdSocio, condiciones: [["IdCardio", n], ..., ["IdMuscular", n]], Fecha}
        on("POST", "/socios/api/staff/interview/save", call -> {
            JsonObject member = activeMember(st, call);
            JsonElement conditions = call.bodyObject().get("condiciones");
            if (member == null || conditions == null || !conditions.isJsonArray()) {
                return result(1, null);
            }
            JsonObject interview = new JsonObject();
            for (JsonElement pair : conditions.getAsJsonArray()) {
                interview.addProperty(pair.getAsJsonArray().get(0).getAsString(), pair.getAsJsonArray().get(1).getAsInt());
            }
            interview.addProperty("Fecha", call.field("Fecha"));
            member.add("interview", interview);
            return result(0, null);
        });

        on("POST", "/socios/api/staff/preferences", call -> {
            JsonObject member = activeMember(st, call);
            if (member == null) {
                return result(1, null);
            }
            int centre = StaffRoutes.requireStaff(st, call).centreId();
            JsonObject saved = preferences(member);
            JsonArray machines = new JsonArray();
            for (JsonObject machine : st.objects("cardioMachines")) {
                if (integer(machine, "idCentro") == centre) {
                    machines.add(machine);
                }
            }
            JsonObject cardio = new JsonObject();
            cardio.addProperty("CardioPreferente", bool(saved, "CardioPreferente"));
            cardio.addProperty("IdCardioPreferente", integer(saved, "IdCardioPreferente"));
            JsonObject availability = new JsonObject();
            availability.addProperty("HoraIni", saved.has("HoraIni") ? str(saved, "HoraIni") : "9:0");
            availability.addProperty("HoraFin", saved.has("HoraFin") ? str(saved, "HoraFin") : "21:0");
            for (String day : new String[]{"L", "M", "X", "J", "V", "S", "D"}) {
                availability.addProperty(day, saved.has(day) ? bool(saved, day) : !day.equals("S") && !day.equals("D"));
            }
            JsonArray goals = new JsonArray();
            for (JsonObject o : st.objects("workoutObjectives")) {
                JsonObject goal = new JsonObject();
                goal.addProperty("Id", integer(o, "Id"));
                goal.addProperty("IdCentro", integer(o, "IdCentro"));
                goal.addProperty("Objetivo", str(o, "Objetivo"));
                goals.add(goal);
            }
            JsonObject data = new JsonObject();
            data.add("GruposCardio", machines);
            data.add("Preferencia", one(cardio));
            data.add("Disponibilidad", one(availability));
            data.add("ObjetivosDisponibles", goals);
            return result(0, data);
        });

        on("POST", "/socios/api/staff/trainingactivities", call -> {
            JsonObject member = activeMember(st, call);
            if (member == null) {
                return result(1, null);
            }
            int centre = StaffRoutes.requireStaff(st, call).centreId();
            JsonObject saved = preferences(member);
            JsonObject areas = saved.has("gruposMusculares") ? saved.getAsJsonObject("gruposMusculares") : new JsonObject();
            JsonObject muscles = new JsonObject();
            for (String area : new String[]{"trenSuperior", "trenInferior", "tronco"}) {
                muscles.addProperty(area, bool(areas, area));
            }
            JsonArray chosen = saved.has("idActividadesSocio") ? saved.getAsJsonArray("idActividadesSocio") : new JsonArray();
            JsonArray activities = new JsonArray();
            for (JsonObject activity : activities(st, centre)) {
                JsonObject row = new JsonObject();
                row.addProperty("idActividad", integer(activity, "id"));
                row.addProperty("actividad", str(activity, "name"));
                row.addProperty("elegida", chosen.contains(activity.get("id")));
                activities.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("gruposMusculares", one(muscles));
            data.add("actividades", activities);
            return result(0, data);
        });

        // The activities of the centre with their groups and instructors: {idCentro, accessToken}
        on("POST", "/servicios/getHorarioAADD", call -> {
            StaffSession session = StaffRoutes.requireStaff(st, call);
            JsonArray items = new JsonArray();
            JsonArray groups = new JsonArray();
            for (JsonObject klass : st.objects("classes")) {
                if (integer(klass, "idCentro") == session.centreId()) {
                    JsonObject activity = klass.getAsJsonObject("activity");
                    JsonObject item = new JsonObject();
                    item.addProperty("id", integer(activity, "id"));
                    item.addProperty("idGrupoActividad", integer(activity, "idGroupActivity"));
                    item.addProperty("idMonitor", integer(klass.getAsJsonObject("staff"), "id"));
                    item.addProperty("monitor", str(klass.getAsJsonObject("staff"), "name"));
                    items.add(item);
                    JsonObject group = new JsonObject();
                    group.addProperty("id", integer(activity, "idGroupActivity"));
                    group.addProperty("grupo", str(activity, "groupActivity"));
                    groups.add(group);
                }
            }
            JsonObject data = new JsonObject();
            data.add("itemsHorarioAADD", items);
            data.add("grupoActividades", groups);
            return result(0, data);
        });

        // {IdSocio, HoraIni, HoraFin, L..D, CardioPreferente, IdCardioPreferente, EntrenamientoFuerza}
        on("POST", "/socios/api/staff/preferences/availability", call -> {
            JsonObject member = activeMember(st, call);
            if (member == null) {
                return result(1, null);
            }
            JsonObject saved = preferences(member);
            for (String key : call.bodyObject().keySet()) {
                if (!key.equals("IdSocio")) {
                    saved.add(key, call.bodyObject().get(key));
                }
            }
            return result(0, null);
        });

        // {IdSocio, gruposMusculares: {...}, idObjetivo, idActividadesEliminadas, idActividadesSocio}
        on("POST", "/socios/api/staff/preferences/fitness", call -> {
            JsonObject member = activeMember(st, call);
            if (member == null) {
                return result(1, null);
            }
            JsonObject saved = preferences(member);
            JsonObject body = call.bodyObject();
            for (String key : new String[]{"gruposMusculares", "idObjetivo", "idActividadesSocio"}) {
                if (body.has(key)) {
                    saved.add(key, body.get(key));
                }
            }
            return result(0, null);
        });
    }

    private static JsonArray one(JsonObject o) {
        JsonArray array = new JsonArray();
        array.add(o);
        return array;
    }

    private static JsonObject preferences(JsonObject member) {
        if (!member.has("trainingPreferences")) {
            member.add("trainingPreferences", new JsonObject());
        }
        return member.getAsJsonObject("trainingPreferences");
    }

    private static java.util.List<JsonObject> activities(ClubState st, int centre) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject klass : st.objects("classes")) {
            JsonObject activity = klass.getAsJsonObject("activity");
            if (integer(klass, "idCentro") == centre && !list.contains(activity)) {
                list.add(activity);
            }
        }
        return list;
    }

    /** The member in IdSocio, when active at the staff member's centre. */
    private static JsonObject activeMember(ClubState st, Call call) throws BackendServer.Refused {
        StaffSession session = StaffRoutes.requireStaff(st, call);
        JsonObject member = member(st, call.field("IdSocio"));
        JsonObject membership = member == null ? null : membership(member, session.centreId());
        return membership != null && bool(membership, "active") ? member : null;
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

    /** A one-page PDF: the title, then one line each (Helvetica, Latin-1 text). */
    private static byte[] pdf(String title, java.util.List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 18 Tf 50 790 Td (" + pdfText(title) + ") Tj /F1 12 Tf 0 -14 Td");
        for (String line : lines) {
            text.append(" 0 -18 Td (").append(pdfText(line)).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Title (" + pdfText(title) + ") >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info 6 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** Text for a PDF string: Latin-1 only, with its backslashes and brackets escaped. */
    private static String pdfText(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '(' || c == ')') {
                out.append('\\');
            }
            out.append(c < 256 ? c : '?');
        }
        return out.toString();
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
