package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.BackendServer.Answer;
import static stubs.backend.BackendServer.Refused;
import static stubs.backend.BackendServer.on;
import static stubs.backend.ClubState.StaffSession;
import static stubs.backend.ClubState.integer;
import static stubs.backend.ClubState.str;

/**
 * Staff tools services of the backend stand-in (url_base_gestion_centro).
 *
 * Room capacity: the rooms of the staff member's centre ("rooms" of the centre), one row a
 * room and an hour between the centre's opening and closing hours (read from its contact
 * "horario", e.g. "L-V 7:00-23:00"), and the counts saved here, kept in "roomAttendance"
 * {date yyyyMMdd, idCentro, IdSala, H, Asistencia, IdMonitor}.
 */
final class StaffRoutes {

    private static final Pattern HOURS = Pattern.compile("(\\d{1,2}):\\d{2}\\s*-\\s*(\\d{1,2}):\\d{2}");
    private static final Pattern DATE = Pattern.compile("(\\d{1,4})\\s*/\\s*(\\d{1,2})\\s*/\\s*(\\d{1,4})");

    private StaffRoutes() {
    }

    static void register(final ClubState st) {
        registerTasks(st);
        registerPublicCapacity(st);
        registerGymAccess(st);
        // the rooms of the centre and their counts for a day (body {"Fecha": "dd / MM / yyyy"})
        on("POST", "/gestion_centro/api/capacity/rooms", call -> {
            StaffSession session = requireStaff(st, call);
            String date = day(call.field("Fecha"));
            JsonObject centre = session.centre;
            Matcher m = HOURS.matcher(str(centre.getAsJsonObject("contact"), "horario"));
            boolean known = m.find();
            int open = known ? Integer.parseInt(m.group(1)) : 8;
            int close = known ? Integer.parseInt(m.group(2)) : 22;
            JsonObject times = new JsonObject();
            times.addProperty("Min", open);
            times.addProperty("Max", close - 1);
            times.addProperty("d", Integer.parseInt(date.substring(6)));
            times.addProperty("m", Integer.parseInt(date.substring(4, 6)));
            times.addProperty("y", Integer.parseInt(date.substring(0, 4)));
            JsonArray opening = new JsonArray();
            opening.add(times);
            JsonArray rooms = new JsonArray();
            for (JsonElement e : centre.getAsJsonArray("rooms")) {
                JsonObject room = new JsonObject();
                room.addProperty("IdSala", integer(e.getAsJsonObject(), "id"));
                room.addProperty("Sala", str(e.getAsJsonObject(), "room"));
                rooms.add(room);
            }
            JsonArray counts = new JsonArray();
            for (JsonObject a : st.objects("roomAttendance")) {
                if (str(a, "date").equals(date) && integer(a, "idCentro") == session.centreId()) {
                    JsonObject count = new JsonObject();
                    count.addProperty("Asistencia", integer(a, "Asistencia"));
                    count.addProperty("Fecha", date);
                    count.addProperty("H", integer(a, "H"));
                    count.addProperty("Hora", String.format("%02d:00", integer(a, "H")));
                    count.addProperty("IdAsignada", integer(a, "IdSala") * 100 + integer(a, "H"));
                    count.addProperty("IdMonitor", integer(a, "IdMonitor"));
                    count.addProperty("IdSala", integer(a, "IdSala"));
                    count.addProperty("Monitor", monitorName(st, integer(a, "IdMonitor")));
                    counts.add(count);
                }
            }
            JsonObject data = new JsonObject();
            data.add("AperturaCierre", opening);
            data.add("Salas", rooms);
            data.add("Asistencia", counts);
            return result("0", data);
        });

        // saves the count of rooms at hours of a day
        // (body {IdMonitor, Fecha "yyyy/MM/dd", Asistencias: [{IdSala, Asistencia: [{Asistencia, Hora}]}]})
        on("POST", "/gestion_centro/api/capacity/attendance", call -> {
            StaffSession session = requireStaff(st, call);
            String date = day(call.field("Fecha"));
            JsonElement list = call.bodyObject().get("Asistencias");
            if (list == null || !list.isJsonArray()) {
                return result("1", null);
            }
            for (JsonElement r : list.getAsJsonArray()) {
                int roomId = integer(r.getAsJsonObject(), "IdSala");
                if (!hasRoom(session.centre, roomId)) {
                    return result("1", null);
                }
                for (JsonElement h : r.getAsJsonObject().getAsJsonArray("Asistencia")) {
                    int hour = integer(h.getAsJsonObject(), "Hora");
                    int count = integer(h.getAsJsonObject(), "Asistencia");
                    if (count < 0) {
                        return result("1", null);
                    }
                    JsonObject saved = null;
                    for (JsonObject a : st.objects("roomAttendance")) {
                        if (str(a, "date").equals(date) && integer(a, "idCentro") == session.centreId()
                                && integer(a, "IdSala") == roomId && integer(a, "H") == hour) {
                            saved = a;
                        }
                    }
                    if (saved == null) {
                        saved = new JsonObject();
                        saved.addProperty("date", date);
                        saved.addProperty("idCentro", session.centreId());
                        saved.addProperty("IdSala", roomId);
                        saved.addProperty("H", hour);
                        st.list("roomAttendance").add(saved);
                    }
                    saved.addProperty("Asistencia", count);
                    saved.addProperty("IdMonitor", integer(session.staff, "Id"));
                }
            }
            return result("0", null);
        });
    }

    /** The tasks of a staff member between two days (start/end yyyy-MM-dd), from the weekly "staffTasks". */
    static void registerTasks(final ClubState st) {
        on("POST", "/gestion_centro/api/tasks", call -> {
            StaffSession session = requireStaff(st, call);
            int monitor = call.intField("IdMonitor", 0);
            if (monitor != integer(session.staff, "Id")) {
                return result("1", null);
            }
            Calendar day = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            SimpleDateFormat query = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat answer = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            try {
                day.setTime(query.parse(call.query("start")));
                end.setTime(query.parse(call.query("end")));
            } catch (ParseException | NullPointerException e) {
                throw new Refused(400, "Faltan el inicio y el fin");
            }
            JsonArray tasks = new JsonArray();
            while (!day.after(end)) {
                int weekday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
                for (JsonObject t : st.objects("staffTasks")) {
                    if (integer(t, "idMonitor") != monitor || integer(t, "idCentro") != session.centreId()
                            || !t.getAsJsonArray("weekdays").toString().matches(".*\\b" + weekday + "\\b.*")) {
                        continue;
                    }
                    JsonObject task = new JsonObject();
                    ClubState.copy(t, task, "h", "mm", "Duracion", "Nombre", "Socio", "Color");
                    task.addProperty("NombreMonitor", (str(session.staff, "Nombre") + " " + str(session.staff, "Apellidos")).trim());
                    task.addProperty("Fecha", answer.format(day.getTime())
                            + String.format(" %02d:%02d:00", integer(t, "h"), integer(t, "mm")));
                    tasks.add(task);
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            JsonObject data = new JsonObject();
            data.add("Tareas", tasks);
            return result("0", data);
        });
    }

    /** The centre's public capacity page (its staffMenu "uriPublicCapacity"): each room and its latest count of the day. */
    static void registerPublicCapacity(final ClubState st) {
        on("GET", "/gestion_centro/public/capacity/{centre}", call -> {
            JsonObject centre = st.centre(Integer.parseInt(call.part(0)));
            if (centre == null) {
                throw new Refused(404, "Centro desconocido");
            }
            String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
            StringBuilder page = new StringBuilder("<html><body><h1>").append(str(centre, "nombreWEB")).append("</h1><ul>");
            for (JsonElement e : centre.getAsJsonArray("rooms")) {
                int roomId = integer(e.getAsJsonObject(), "id");
                int hour = -1;
                int count = 0;
                for (JsonObject a : st.objects("roomAttendance")) {
                    if (str(a, "date").equals(today) && integer(a, "IdSala") == roomId && integer(a, "H") > hour) {
                        hour = integer(a, "H");
                        count = integer(a, "Asistencia");
                    }
                }
                page.append("<li>").append(str(e.getAsJsonObject(), "room")).append(": ").append(count).append("</li>");
            }
            return new Answer(200, page.append("</ul></body></html>").toString(), "text/html; charset=utf-8");
        });
    }

    /**
     * Gym entries and exits read by QR (url_base_booking_qr): the rooms of the staff member's
     * centre, and a member's QR ({"token": his "qrCode", "idRoom" unless the general centre}) let in
     * or out of a room. Who is in is kept in "roomAccess" {idCentro, idRoom (-1 the centre), idSocio};
     * a room holds at most its "capacity". Refusals: code 10 a former member, 1044 access denied
     * (not a member of the centre, already in, room full).
     */
    static void registerGymAccess(final ClubState st) {
        on("GET", "/booking_qr/api/rooms", call -> {
            StaffSession session = requireStaff(st, call);
            JsonArray rooms = new JsonArray();
            for (JsonElement e : session.centre.getAsJsonArray("rooms")) {
                JsonObject room = new JsonObject();
                room.addProperty("idRoom", integer(e.getAsJsonObject(), "id"));
                room.addProperty("nameRoom", str(e.getAsJsonObject(), "room"));
                rooms.add(room);
            }
            return Answer.json(rooms);
        });
        on("POST", "/booking_qr/api/access/entry", call -> {
            try {
                return entry(st, call);
            } catch (AccessRefused refused) {
                return accessRefused(refused.code, refused.getMessage());
            }
        });
        on("POST", "/booking_qr/api/access/exit", call -> {
            try {
                return exit(st, call);
            } catch (AccessRefused refused) {
                return accessRefused(refused.code, refused.getMessage());
            }
        });
    }

    private static Answer entry(ClubState st, Call call) throws Refused, AccessRefused {
        StaffSession session = requireStaff(st, call);
        String memberId = accessMember(st, session, call);
        int roomId = call.intField("idRoom", -1);
        JsonObject room = room(session.centre, roomId);
        if (inside(st, session.centreId(), roomId, memberId) != null) {
            throw new AccessRefused(1044, "Ya está dentro");
        }
        int occupancy = occupancy(st, session.centreId(), roomId);
        if (room != null && occupancy >= integer(room, "capacity")) {
            throw new AccessRefused(1044, "Sala llena");
        }
        JsonObject access = new JsonObject();
        access.addProperty("idCentro", session.centreId());
        access.addProperty("idRoom", roomId);
        access.addProperty("idSocio", memberId);
        st.list("roomAccess").add(access);
        return occupancyAnswer(occupancy + 1);
    }

    private static Answer exit(ClubState st, Call call) throws Refused, AccessRefused {
        StaffSession session = requireStaff(st, call);
        String memberId = accessMember(st, session, call);
        int roomId = call.intField("idRoom", -1);
        room(session.centre, roomId);
        JsonObject access = inside(st, session.centreId(), roomId, memberId);
        if (access == null) {
            throw new Refused(409, "No está dentro");
        }
        st.list("roomAccess").remove(access);
        return occupancyAnswer(occupancy(st, session.centreId(), roomId));
    }

    /** The member whose QR token was read, refused when unknown, not of the centre or no longer a member. */
    private static String accessMember(ClubState st, StaffSession session, Call call) throws Refused, AccessRefused {
        String token = call.field("token");
        for (JsonObject m : st.objects("members")) {
            if (token == null || !token.equals(str(m, "qrCode"))) {
                continue;
            }
            for (JsonElement e : m.getAsJsonArray("memberships")) {
                JsonObject membership = e.getAsJsonObject();
                if (integer(membership, "idCentro") == session.centreId()) {
                    if (!ClubState.bool(membership, "active")) {
                        throw new AccessRefused(10, "Ya no es socio");
                    }
                    return str(m, "idSocio");
                }
            }
            throw new AccessRefused(1044, "No es socio de este centro");
        }
        throw new Refused(404, "QR desconocido");
    }

    /** The centre's room, null for the general centre (-1); an unknown room is refused. */
    private static JsonObject room(JsonObject centre, int roomId) throws Refused {
        if (roomId == -1) {
            return null;
        }
        for (JsonElement e : centre.getAsJsonArray("rooms")) {
            if (integer(e.getAsJsonObject(), "id") == roomId) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused(404, "Sala desconocida");
    }

    private static JsonObject inside(ClubState st, int centreId, int roomId, String memberId) {
        for (JsonObject a : st.objects("roomAccess")) {
            if (integer(a, "idCentro") == centreId && integer(a, "idRoom") == roomId && str(a, "idSocio").equals(memberId)) {
                return a;
            }
        }
        return null;
    }

    private static int occupancy(ClubState st, int centreId, int roomId) {
        int count = 0;
        for (JsonObject a : st.objects("roomAccess")) {
            if (integer(a, "idCentro") == centreId && integer(a, "idRoom") == roomId) {
                count++;
            }
        }
        return count;
    }

    private static Answer occupancyAnswer(int occupancy) {
        JsonObject answer = new JsonObject();
        answer.addProperty("occupancy", occupancy);
        return Answer.json(answer);
    }

    /** A refusal of a member's entry or exit, with the code the app tells apart. */
    private static final class AccessRefused extends Exception {
        final int code;

        AccessRefused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A refusal with the app's access code in the error body {"errors":[{"code", "message"}]}. */
    private static Answer accessRefused(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", String.valueOf(code));
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return Answer.json(403, body);
    }

    static StaffSession requireStaff(ClubState st, Call call) throws Refused {
        StaffSession session = st.staff(call);
        if (session == null) {
            throw new Refused(401, "Falta el token de empleado");
        }
        return session;
    }

    /** The answer these services (and the ranking and contest ones) give: {"d": {"Result": r, "d": "<text of the data>"}}. */
    static Answer result(String result, JsonObject data) {
        JsonObject middle = new JsonObject();
        middle.addProperty("Result", result);
        middle.addProperty("d", data == null ? "null" : data.toString());
        JsonObject outer = new JsonObject();
        outer.add("d", middle);
        return Answer.json(outer);
    }

    /** "dd / MM / yyyy" or "yyyy/MM/dd" as yyyyMMdd. */
    private static String day(String text) throws Refused {
        Matcher m = DATE.matcher(text == null ? "" : text);
        if (!m.find()) {
            throw new Refused(400, "Falta la fecha");
        }
        boolean yearFirst = m.group(1).length() == 4;
        int year = Integer.parseInt(yearFirst ? m.group(1) : m.group(3));
        int day = Integer.parseInt(yearFirst ? m.group(3) : m.group(1));
        return String.format("%04d%02d%02d", year, Integer.parseInt(m.group(2)), day);
    }

    private static boolean hasRoom(JsonObject centre, int roomId) {
        for (JsonElement e : centre.getAsJsonArray("rooms")) {
            if (integer(e.getAsJsonObject(), "id") == roomId) {
                return true;
            }
        }
        return false;
    }

    private static String monitorName(ClubState st, int staffId) {
        for (JsonObject s : st.objects("staff")) {
            if (integer(s, "Id") == staffId) {
                return (str(s, "Nombre") + " " + str(s, "Apellidos")).trim();
            }
        }
        return "";
    }
}
