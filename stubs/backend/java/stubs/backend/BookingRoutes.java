/*
 * Serves a club's weekly class timetable, member and staff bookings, check-ins, lesson validations
 * and training calendar by reading the data file's lists through ClubState and adding records to
 * them. A class on a given day is a Schedule whose id packs the day and the class id. Every
 * handler works out a Schedule from that id before checking past, capacity, seats or bookings.
 * Booking and cancelling also queue a SignalR invocation on the long-polling hub connection named
 * in the request. That connection must first be created by negotiate, and a later GET poll
 * collects the queued messages.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static stubs.backend.BackendServer.Answer;
import static stubs.backend.BackendServer.Refused;
import static stubs.backend.BackendServer.on;
import static stubs.backend.ClubState.MemberSession;
import static stubs.backend.ClubState.StaffSession;
import static stubs.backend.ClubState.integer;
import static stubs.backend.ClubState.str;

/**
 * Classes timetable and bookings services of the backend stand-in (url_base_reservas), and the
 * centre's SignalR hub that tells the app the outcome of its bookings.
 *
 * The data file's "classes" are weekly: each runs on its weekdays (1 Monday .. 7 Sunday) at its
 * hours, with a capacity, maybe numbered places ("seats", "seatByRow") and members who hold a place
 * every week ("regulars"). A class on a day is a schedule whose id is yyyyMMdd * 100 + the class
 * id; the bookings made here are kept in "classBookings" {idClass, date, idSocio, seat}.
 *
 * The hub speaks the ASP.NET Core SignalR protocol (JSON, long polling, which the served Java
 * client 3.1.0 supports) at /signalr/hubs/center/{id} and /reservas/hubs/center/{id}: negotiate,
 * handshake, then "onConnectedAsync" with the connection id; a booking or a cancellation asked
 * with that connection id is answered there by "scheduleBookingBooked", "scheduleBookingCanceled"
 * or "scheduleBookingError".
 */
final class BookingRoutes {

    private static final char RS = '\u001e';
    private static final long POLL_MILLIS = 5000;
    private static final Map<String, HubConnection> hubConnections = new HashMap<>();

    private BookingRoutes() {
    }

    static void register(final ClubState st, HttpServer server) {
        synchronized (hubConnections) {
            hubConnections.clear();
        }
        server.createContext("/signalr/hubs/", exchange -> hub(st, exchange));
        server.createContext("/reservas/hubs/", exchange -> hub(st, exchange));

        // the member's timetable between two days (yyyy/MM/dd), with his booking states
        on("GET", "/reservas/api/calendar", call -> {
            MemberSession session = st.requireMember(call);
            return Answer.json(calendar(st, session.centreId(), session.memberId(), call.query("offset"), call.query("limit")));
        });
        // a centre's timetable for who is not signed in: nothing can be booked
        on("GET", "/reservas/api/centers/{centre}/calendar", call -> {
            int centre = parseInt(call.part(0));
            if (st.centre(centre) == null) {
                throw new Refused(404, "Centro desconocido");
            }
            return Answer.json(calendar(st, centre, null, call.query("offset"), call.query("limit")));
        });

        // the activity groups of the member's centre, for the filter
        on("GET", "/reservas/api/activitygroups", call -> {
            MemberSession session = st.requireMember(call);
            return Answer.json(activityGroups(st, session.centreId()));
        });

        // the centre's web booking page (its "URLReserva"): its classes and their hours
        on("GET", "/reservas/web/{centre}", call -> {
            int centre = parseInt(call.part(0));
            if (st.centre(centre) == null) {
                throw new Refused(404, "Centro desconocido");
            }
            StringBuilder page = new StringBuilder("<html><body><h1>").append(str(st.centre(centre), "nombreWEB")).append("</h1><ul>");
            for (JsonObject klass : st.objects("classes")) {
                if (integer(klass, "idCentro") == centre) {
                    page.append("<li>").append(str(klass.getAsJsonObject("activity"), "name")).append(" ")
                            .append(str(klass, "timeStart")).append("</li>");
                }
            }
            return new Answer(200, page.append("</ul></body></html>").toString(), "text/html; charset=utf-8");
        });

        registerStaffCheckIn(st);

        // the places of a class: rows of {state: 0 free, 1 taken, 2 the member's, seat, tag}
        on("GET", "/reservas/api/activities/{schedule}/places", call -> {
            MemberSession session = st.requireMember(call);
            Schedule s = schedule(st, call.part(0), session);
            if (!s.numbered()) {
                throw new Refused(400, "La clase no tiene plazas numeradas");
            }
            JsonArray rows = new JsonArray();
            JsonArray row = new JsonArray();
            int perRow = Math.max(1, integer(s.klass, "seatByRow"));
            for (int seat = 1; seat <= integer(s.klass, "capacity"); seat++) {
                String holder = s.seatHolder(st, seat);
                JsonObject place = new JsonObject();
                place.addProperty("state", holder == null ? 0 : holder.equals(session.memberId()) ? 2 : 1);
                place.addProperty("seat", seat);
                place.addProperty("tag", String.valueOf(seat));
                row.add(place);
                if (row.size() == perRow) {
                    rows.add(row);
                    row = new JsonArray();
                }
            }
            if (row.size() > 0) {
                rows.add(row);
            }
            return Answer.json(rows);
        });

        // booking: {connectionClientId, bookedSeat when the places are numbered}; the outcome
        // goes to the hub connection
        on("POST", "/reservas/api/activities/{schedule}/bookings", call -> {
            MemberSession session = st.requireMember(call);
            Schedule s = schedule(st, call.part(0), session);
            String connectionId = call.field("connectionClientId");
            if (s.past()) {
                throw new Refused(400, "La clase ya ha terminado");
            }
            if (!s.klass.has("isReservable") || !s.klass.get("isReservable").getAsBoolean()) {
                throw new Refused(400, "La clase no necesita reserva");
            }
            if (s.bookedBy(st, session.memberId())) {
                throw new Refused(400, "Ya tienes reservada esta clase");
            }
            int seat = 0;
            String refusal = null;
            if (s.booked(st) >= integer(s.klass, "capacity")) {
                refusal = "No quedan plazas";
            } else if (s.numbered()) {
                seat = call.intField("bookedSeat", 0);
                if (seat < 1 || seat > integer(s.klass, "capacity")) {
                    refusal = "Elige una plaza";
                } else if (s.seatHolder(st, seat) != null) {
                    refusal = "Esa plaza está ocupada";
                }
            }
            if (refusal != null) {
                push(connectionId, "scheduleBookingError", bookingException(7004, refusal));
                JsonObject answer = new JsonObject();
                answer.addProperty("idSchedule", s.id);
                answer.addProperty("booked", false);
                return Answer.json(answer);
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("idClass", integer(s.klass, "id"));
            booking.addProperty("date", s.isoDate());
            booking.addProperty("idSocio", session.memberId());
            booking.addProperty("seat", seat);
            st.list("classBookings").add(booking);
            JsonObject event = new JsonObject();
            event.addProperty("idSchedule", s.id);
            event.addProperty("bookedSeat", seat);
            push(connectionId, "scheduleBookingBooked", event.toString());
            JsonObject answer = new JsonObject();
            answer.addProperty("idSchedule", s.id);
            answer.addProperty("booked", true);
            return Answer.json(answer);
        });

        // cancelling the member's booking: {connectionClientId}
        on("POST", "/reservas/api/activities/{schedule}/bookings/cancel", call -> {
            MemberSession session = st.requireMember(call);
            Schedule s = schedule(st, call.part(0), session);
            if (s.past()) {
                throw new Refused(400, "La clase ya ha terminado");
            }
            JsonArray bookings = st.list("classBookings");
            boolean removed = false;
            for (int i = bookings.size() - 1; i >= 0; i--) {
                if (s.isBooking(bookings.get(i).getAsJsonObject(), session.memberId())) {
                    bookings.remove(i);
                    removed = true;
                }
            }
            if (!removed) {
                throw new Refused(400, "No tienes reservada esta clase");
            }
            JsonObject event = new JsonObject();
            event.addProperty("idSchedule", s.id);
            push(call.field("connectionClientId"), "scheduleBookingCanceled", event.toString());
            JsonObject answer = new JsonObject();
            answer.addProperty("idSchedule", s.id);
            answer.addProperty("canceled", true);
            return Answer.json(answer);
        });

        // access to a booked class of today
        on("POST", "/reservas/api/access/{schedule}/members/{member}", call -> {
            MemberSession session = st.requireMember(call, call.part(1));
            Schedule s = schedule(st, call.part(0), session);
            if (!s.bookedBy(st, session.memberId())) {
                throw new Refused(400, "No tienes reservada esta clase");
            }
            if (!s.isoDate().equals(iso(new Date()))) {
                throw new Refused(400, "El acceso se abre el día de la clase");
            }
            JsonObject access = new JsonObject();
            access.addProperty("idSchedule", s.id);
            access.addProperty("idSocio", session.memberId());
            st.list("classAccesses").add(access);
            return Answer.json(access.deepCopy());
        });

        // the training calendar: the sessions completed in a month
        on("GET", "/tg_dev/{member}/schedule", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            return Answer.json(trainingCalendar(st, session.memberId(), call.query("startDateTime"), call.query("endDateTime")));
        });

        // the weekly plan: the member's plan (idHeader 0: his current one) with all its
        // sessions, and the weeks they fall in ("resumenWeeks": [{weekNumber}])
        on("GET", "/tg_dev/{member}/sessions/{idHeader}", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            JsonObject calendar = trainingCalendar(st, session.memberId(), "1970-01-01T00:00:00", "9999-12-31T23:59:59");
            for (JsonElement e : calendar.getAsJsonArray("workouts")) {
                JsonObject plan = e.getAsJsonObject();
                if (call.part(1).equals("0") || str(plan, "idWorkoutHeader").equals(call.part(1))) {
                    List<Integer> numbers = new ArrayList<>();
                    for (JsonElement s : plan.getAsJsonArray("sessions")) {
                        int week = integer(s.getAsJsonObject(), "numberSessionWeek");
                        if (!numbers.contains(week)) {
                            numbers.add(week);
                        }
                    }
                    numbers.sort(null);
                    JsonArray weeks = new JsonArray();
                    for (int week : numbers) {
                        JsonObject summary = new JsonObject();
                        summary.addProperty("weekNumber", week);
                        weeks.add(summary);
                    }
                    plan.add("resumenWeeks", weeks);
                    return Answer.json(plan);
                }
            }
            return Answer.error(404, "No tienes plan de entrenamiento");
        });

        // the member's bookings, by day: ?filter=<how many>&start=<from>&end=<asc|desc>
        on("GET", "/reservas/api/members/{member}/bookings", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : st.list("classBookings")) {
                if (str(e.getAsJsonObject(), "idSocio").equals(session.memberId())) {
                    mine.add(e.getAsJsonObject());
                }
            }
            final boolean descending = !"asc".equalsIgnoreCase(call.query("end"));
            mine.sort((a, b) -> descending ? str(b, "date").compareTo(str(a, "date")) : str(a, "date").compareTo(str(b, "date")));
            int from = Math.max(0, parseInt(call.query("start")));
            int count = parseInt(call.query("filter"));
            JsonArray days = new JsonArray();
            JsonObject day = null;
            for (int i = from; i < mine.size() && (count <= 0 || i < from + count); i++) {
                JsonObject booking = mine.get(i);
                JsonObject klass = classById(st, integer(booking, "idClass"));
                if (klass == null) {
                    continue;
                }
                Schedule s = new Schedule(klass, parseIso(str(booking, "date")));
                if (day == null || !str(day, "dateProgram").equals(s.isoDate())) {
                    day = new JsonObject();
                    day.addProperty("dateProgram", s.isoDate());
                    day.add("schedules", new JsonArray());
                    days.add(day);
                }
                day.getAsJsonArray("schedules").add(s.toJson(st, session.memberId()));
            }
            JsonObject answer = new JsonObject();
            answer.add("aaData", days);
            answer.add("extra", permission(st, session.centreId()));
            return Answer.json(answer);
        });
    }

    // ------------------------------------------------------------------ staff check-in

    /**
     * The staff member's view of his centre's classes: the day's lessons, their teachers and
     * activity groups, each lesson's bookings, booking a member and checking a booked member in.
     * A booking's id is its member's id; check-ins are kept in "classCheckIns" {idSchedule, idSocio,
     * time}.
     */
    private static void registerStaffCheckIn(final ClubState st) {
        // the centre's timetable between two days (yyyy-MM-dd)
        on("GET", "/reservas/api/staff/calendar", call -> {
            StaffSession session = requireStaff(st, call);
            return Answer.json(calendar(st, session.centreId(), null, call.query("start"), call.query("end")));
        });
        on("GET", "/reservas/api/staff/activitygroups", call -> {
            StaffSession session = requireStaff(st, call);
            return Answer.json(activityGroups(st, session.centreId()));
        });
        // the teachers of the centre's classes
        on("GET", "/tg_center/api/staff", call -> {
            StaffSession session = requireStaff(st, call);
            JsonArray teachers = new JsonArray();
            List<Integer> seen = new ArrayList<>();
            for (JsonObject klass : st.objects("classes")) {
                JsonObject teacher = klass.getAsJsonObject("staff");
                if (integer(klass, "idCentro") == session.centreId() && !seen.contains(integer(teacher, "id"))) {
                    seen.add(integer(teacher, "id"));
                    JsonObject row = new JsonObject();
                    row.addProperty("id", integer(teacher, "id"));
                    row.addProperty("name", str(teacher, "name"));
                    row.addProperty("lastName", str(teacher, "lastName"));
                    teachers.add(row);
                }
            }
            return Answer.json(teachers);
        });
        // a lesson's bookings with their members, and whether each is checked in
        on("GET", "/reservas/api/staff/schedules/{schedule}/bookings", call -> {
            StaffSession session = requireStaff(st, call);
            Schedule s = schedule(st, call.part(0), session.centreId());
            JsonArray bookings = new JsonArray();
            for (String memberId : s.holders(st)) {
                JsonObject m = st.memberById(memberId);
                if (m == null) {
                    continue;
                }
                JsonObject booking = new JsonObject();
                booking.addProperty("id", Integer.parseInt(memberId));
                booking.addProperty("status", 1);
                JsonObject checkIn = checkIn(st, s, memberId);
                if (checkIn != null) {
                    booking.addProperty("checkIn", str(checkIn, "time"));
                }
                JsonObject member = new JsonObject();
                member.addProperty("id", Integer.parseInt(memberId));
                member.addProperty("name", str(m, "nombre"));
                member.addProperty("surname", str(m, "apellidos"));
                member.addProperty("photo", str(m, "fotoURL"));
                JsonObject row = new JsonObject();
                row.add("booking", booking);
                row.add("member", member);
                bookings.add(row);
            }
            return Answer.json(bookings);
        });
        // staff books a member into a lesson of today or later
        on("POST", "/reservas/api/staff/schedules/{schedule}/members/{member}/bookings", call -> {
            StaffSession session = requireStaff(st, call);
            Schedule s = schedule(st, call.part(0), session.centreId());
            String memberId = call.part(1);
            if (!isMemberOf(st.memberById(memberId), session.centreId())) {
                throw new Refused(404, "Socio no encontrado");
            }
            if (s.past()) {
                throw new Refused(400, "La clase ya ha terminado");
            }
            if (!s.klass.has("isReservable") || !s.klass.get("isReservable").getAsBoolean()) {
                throw new Refused(400, "La clase no necesita reserva");
            }
            if (s.bookedBy(st, memberId)) {
                throw new Refused(400, "El socio ya ha reservado esta clase");
            }
            if (s.booked(st) >= integer(s.klass, "capacity")) {
                throw new Refused(400, "No quedan plazas");
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("idClass", integer(s.klass, "id"));
            booking.addProperty("date", s.isoDate());
            booking.addProperty("idSocio", memberId);
            booking.addProperty("seat", 0);
            st.list("classBookings").add(booking);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", Integer.parseInt(memberId));
            answer.addProperty("idSchedule", s.id);
            return Answer.json(answer);
        });
        // a lesson's attendance validated by the staff: {idStaff, assistants, observation};
        // kept in "lessonValidations" {idSchedule, idStaff, assistants, observation}, the latest counts
        on("POST", "/reservas/api/v2/programming/{schedule}/validate", call -> {
            StaffSession session = requireStaff(st, call);
            Schedule s = schedule(st, call.part(0), session.centreId());
            int assistants = call.intField("assistants", -1);
            if (assistants < 0 || assistants > integer(s.klass, "capacity")) {
                throw new Refused(400, "Número de asistentes incorrecto");
            }
            JsonArray validations = st.list("lessonValidations");
            JsonObject old = validation(st, s.id);
            if (old != null) {
                validations.remove(old);
            }
            JsonObject validation = new JsonObject();
            validation.addProperty("idSchedule", s.id);
            validation.addProperty("idStaff", call.intField("idStaff", 0));
            validation.addProperty("assistants", assistants);
            validation.addProperty("observation", call.field("observation") == null ? "" : call.field("observation"));
            validations.add(validation);
            return Answer.json(validation.deepCopy());
        });
        // checks in the member of a booking, on the lesson's day
        on("POST", "/reservas/api/v2/rooms/{booking}/schedules/{schedule}/validatebooking", call -> {
            StaffSession session = requireStaff(st, call);
            Schedule s = schedule(st, call.part(1), session.centreId());
            String memberId = String.valueOf(parseInt(call.part(0)));
            return checkInBooked(st, s, memberId);
        });
        // checks in a member by his QR ({"token": his "qrCode", "idSchedule"}), on the lesson's day
        on("POST", "/reservas/api/centers/{centre}/qrcode/validate", call -> {
            StaffSession session = requireStaff(st, call);
            Schedule s = schedule(st, String.valueOf(call.intField("idSchedule", 0)), session.centreId());
            String memberId = null;
            for (JsonObject m : st.objects("members")) {
                if (str(m, "qrCode").equals(call.field("token")) && isMemberOf(m, session.centreId())) {
                    memberId = str(m, "idSocio");
                }
            }
            if (memberId == null) {
                throw new Refused(404, "Socio no encontrado");
            }
            return checkInBooked(st, s, memberId);
        });
        // members of the centre whose name or surname holds the text (body {"Nombre": text})
        on("POST", "/training_web/api/members/search", call -> {
            StaffSession session = requireStaff(st, call);
            String text = call.field("Nombre") == null ? "" : call.field("Nombre").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonObject m : st.objects("members")) {
                String name = (str(m, "nombre") + " " + str(m, "apellidos")).toLowerCase(Locale.ROOT);
                if (!text.isEmpty() && name.contains(text) && isMemberOf(m, session.centreId())) {
                    JsonObject member = new JsonObject();
                    member.addProperty("id", Integer.parseInt(str(m, "idSocio")));
                    member.addProperty("name", str(m, "nombre"));
                    member.addProperty("lastName", str(m, "apellidos"));
                    member.addProperty("photo", str(m, "fotoURL"));
                    found.add(member);
                }
            }
            JsonObject data = new JsonObject();
            data.add("Socios", found);
            return Answer.wrapped("0", data);
        });
    }

    private static StaffSession requireStaff(ClubState st, Call call) throws Refused {
        StaffSession session = st.staff(call);
        if (session == null) {
            throw new Refused(401, "Falta el token de empleado");
        }
        return session;
    }

    /** Whether the member holds an active membership of the centre. */
    private static boolean isMemberOf(JsonObject member, int centre) {
        if (member == null) {
            return false;
        }
        for (JsonElement e : member.getAsJsonArray("memberships")) {
            JsonObject membership = e.getAsJsonObject();
            if (integer(membership, "idCentro") == centre && ClubState.bool(membership, "active")) {
                return true;
            }
        }
        return false;
    }

    /** The attendance validated for a lesson, or null. */
    private static JsonObject validation(ClubState st, int scheduleId) {
        for (JsonElement e : st.list("lessonValidations")) {
            if (integer(e.getAsJsonObject(), "idSchedule") == scheduleId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject checkIn(ClubState st, Schedule s, String memberId) {
        for (JsonElement e : st.list("classCheckIns")) {
            JsonObject checkIn = e.getAsJsonObject();
            if (integer(checkIn, "idSchedule") == s.id && str(checkIn, "idSocio").equals(memberId)) {
                return checkIn;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ training calendar

    /**
     * The member's training plans with the sessions he completed between two moments
     * (yyyy-MM-ddTHH:mm:ss), and the moments themselves. A session of the data file is completed
     * "daysAgo" days before today at its "timeCompleted" (UTC; "now": at this moment).
     */
    private static JsonObject trainingCalendar(ClubState st, String memberId, String start, String end) throws Refused {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date from;
        Date to;
        try {
            from = local.parse(start);
            to = local.parse(end);
        } catch (ParseException | RuntimeException e) {
            throw new Refused(400, "Fechas incorrectas");
        }
        JsonArray workouts = new JsonArray();
        JsonArray dates = new JsonArray();
        for (JsonObject plan : st.objects("trainingPlans")) {
            if (!str(plan, "idSocio").equals(memberId)) {
                continue;
            }
            JsonObject workout = plan.deepCopy();
            workout.remove("idSocio");
            JsonArray sessions = new JsonArray();
            for (JsonElement e : plan.getAsJsonArray("sessions")) {
                JsonObject session = e.getAsJsonObject().deepCopy();
                Calendar completed = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
                completed.add(Calendar.DAY_OF_MONTH, -integer(session, "daysAgo"));
                if (!str(session, "timeCompleted").equals("now")) {
                    String[] time = str(session, "timeCompleted").split(":");
                    completed.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
                    completed.set(Calendar.MINUTE, Integer.parseInt(time[1]));
                    completed.set(Calendar.SECOND, 0);
                }
                session.remove("daysAgo");
                session.remove("timeCompleted");
                String when = iso.format(completed.getTime());
                session.addProperty("dateStarted", when);
                session.addProperty("dateCompleted", when);
                if (!completed.getTime().before(from) && !completed.getTime().after(to)) {
                    sessions.add(session);
                    dates.add(when);
                }
            }
            workout.add("sessions", sessions);
            workouts.add(workout);
        }
        JsonObject answer = new JsonObject();
        answer.add("workouts", workouts);
        answer.add("datesWithInformation", dates);
        return answer;
    }

    /** The activity groups of a centre's classes, as the filters read them. */
    private static JsonArray activityGroups(ClubState st, int centre) {
        JsonArray groups = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject c : st.objects("classes")) {
            JsonObject activity = c.getAsJsonObject("activity");
            int idGroup = integer(activity, "idGroupActivity");
            if (integer(c, "idCentro") != centre || seen.contains(idGroup)) {
                continue;
            }
            seen.add(idGroup);
            JsonObject basic = new JsonObject();
            basic.addProperty("id", idGroup);
            basic.addProperty("idGroupActivity", idGroup);
            basic.addProperty("idCenter", centre);
            basic.addProperty("groupActivity", str(activity, "groupActivity"));
            JsonObject translate = new JsonObject();
            translate.addProperty("translate", str(activity, "groupActivity"));
            JsonArray translates = new JsonArray();
            translates.add(translate);
            JsonObject group = new JsonObject();
            group.add("activityGroupCenterBasic", basic);
            group.add("activitiesGroupTranslate", translates);
            groups.add(group);
        }
        return groups;
    }

    // ------------------------------------------------------------------ timetable

    /** A class on one day. */
    private static final class Schedule {
        final JsonObject klass;
        final Date date;
        final int id;

        Schedule(JsonObject klass, Date date) {
            this.klass = klass;
            this.date = date;
            this.id = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(date)) * 100 + integer(klass, "id");
        }

        String isoDate() {
            return iso(date);
        }

        boolean past() {
            return isoDate().compareTo(iso(new Date())) < 0;
        }

        boolean numbered() {
            return klass.has("isNumberedSeat") && klass.get("isNumberedSeat").getAsBoolean();
        }

        boolean isBooking(JsonObject booking, String memberId) {
            return integer(booking, "idClass") == integer(klass, "id") && str(booking, "date").equals(isoDate())
                    && (memberId == null || str(booking, "idSocio").equals(memberId));
        }

        JsonArray regulars() {
            JsonArray regulars = klass.getAsJsonArray("regulars");
            return regulars == null ? new JsonArray() : regulars;
        }

        int booked(ClubState st) {
            int booked = regulars().size();
            for (JsonElement e : st.list("classBookings")) {
                if (isBooking(e.getAsJsonObject(), null)) {
                    booked++;
                }
            }
            return booked;
        }

        boolean bookedBy(ClubState st, String memberId) {
            for (JsonElement e : regulars()) {
                if (str(e.getAsJsonObject(), "idSocio").equals(memberId)) {
                    return true;
                }
            }
            for (JsonElement e : st.list("classBookings")) {
                if (isBooking(e.getAsJsonObject(), memberId)) {
                    return true;
                }
            }
            return false;
        }

        /** The members who hold a place: the regulars, then the bookings in their order. */
        List<String> holders(ClubState st) {
            List<String> holders = new ArrayList<>();
            for (JsonElement e : regulars()) {
                holders.add(str(e.getAsJsonObject(), "idSocio"));
            }
            for (JsonElement e : st.list("classBookings")) {
                if (isBooking(e.getAsJsonObject(), null) && !holders.contains(str(e.getAsJsonObject(), "idSocio"))) {
                    holders.add(str(e.getAsJsonObject(), "idSocio"));
                }
            }
            return holders;
        }

        String seatHolder(ClubState st, int seat) {
            for (JsonElement e : regulars()) {
                if (integer(e.getAsJsonObject(), "seat") == seat) {
                    return str(e.getAsJsonObject(), "idSocio");
                }
            }
            for (JsonElement e : st.list("classBookings")) {
                JsonObject booking = e.getAsJsonObject();
                if (isBooking(booking, null) && integer(booking, "seat") == seat) {
                    return str(booking, "idSocio");
                }
            }
            return null;
        }

        /**
         * The schedule as the app reads it. Booking states: 0 over, 1 bookable, 2 no places left,
         * 3 booked (can be cancelled), 12 booked today (access), 13 needs no booking, 11 not
         * available to who is not signed in.
         */
        JsonObject toJson(ClubState st, String memberId) {
            boolean reservable = klass.has("isReservable") && klass.get("isReservable").getAsBoolean();
            int booked = booked(st);
            int state;
            String text;
            if (past()) {
                state = 0;
                text = "Finalizada";
            } else if (memberId == null) {
                state = 11;
                text = "No disponible";
            } else if (!reservable) {
                state = 13;
                text = "Sin reserva";
            } else if (bookedBy(st, memberId)) {
                boolean today = isoDate().equals(iso(new Date()));
                state = today ? 12 : 3;
                text = today ? "Acceder" : "Cancelar reserva";
            } else if (booked >= integer(klass, "capacity")) {
                state = 2;
                text = "Completa";
            } else {
                state = 1;
                text = "Reservar";
            }
            JsonObject bookingInfo = new JsonObject();
            bookingInfo.addProperty("idSchedule", id);
            bookingInfo.addProperty("bookedPlaces", booked);
            bookingInfo.addProperty("isReservable", reservable);
            bookingInfo.addProperty("mustStartByStaff", false);
            bookingInfo.addProperty("maxSeatOnline", integer(klass, "capacity"));
            bookingInfo.addProperty("seatByRow", integer(klass, "seatByRow"));
            bookingInfo.addProperty("isNumberedSeat", numbered());
            bookingInfo.addProperty("isStreaming", klass.has("isStreaming") && klass.get("isStreaming").getAsBoolean());
            bookingInfo.addProperty("urlStreaming", str(klass, "urlStreaming"));
            JsonObject activity = klass.getAsJsonObject("activity").deepCopy();
            activity.remove("groupActivity");
            JsonObject json = new JsonObject();
            json.addProperty("id", String.valueOf(id));
            json.addProperty("publicToken", "sch-" + id);
            json.addProperty("timeStart", str(klass, "timeStart"));
            json.addProperty("timeEnd", str(klass, "timeEnd"));
            json.addProperty("duration", integer(klass, "duration"));
            json.addProperty("capacityAssistant", integer(klass, "capacity"));
            json.add("bookingInfo", bookingInfo);
            json.add("activity", activity);
            json.add("room", klass.get("room").deepCopy());
            json.add("staff", klass.get("staff").deepCopy());
            json.add("scaleDifficulty", klass.get("scaleDifficulty").deepCopy());
            json.addProperty("bookingState", state);
            json.addProperty("bookingStateText", text);
            JsonObject validation = validation(st, id);
            if (validation != null) {
                json.addProperty("currentState", 2);
                json.addProperty("assistants", integer(validation, "assistants"));
                json.addProperty("observation", str(validation, "observation"));
            }
            return json;
        }
    }

    private static JsonObject calendar(ClubState st, int centre, String memberId, String offset, String limit) throws Refused {
        Date from = parseDay(offset);
        Date to = parseDay(limit);
        if (from == null || to == null || to.before(from)) {
            throw new Refused(400, "Fechas incorrectas");
        }
        JsonArray days = new JsonArray();
        Calendar day = Calendar.getInstance();
        day.setTime(from);
        for (int n = 0; n < 62 && !day.getTime().after(to); n++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            int weekday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            List<JsonObject> classes = new ArrayList<>();
            for (JsonObject klass : st.objects("classes")) {
                if (integer(klass, "idCentro") == centre && runsOn(klass, weekday)) {
                    classes.add(klass);
                }
            }
            // by the hour they start
            classes.sort((a, b) -> str(a, "timeStart").compareTo(str(b, "timeStart")));
            JsonArray schedules = new JsonArray();
            for (JsonObject klass : classes) {
                schedules.add(new Schedule(klass, day.getTime()).toJson(st, memberId));
            }
            JsonObject program = new JsonObject();
            program.addProperty("dateProgram", iso(day.getTime()));
            program.add("schedules", schedules);
            days.add(program);
        }
        JsonObject answer = new JsonObject();
        answer.add("calendar", days);
        answer.add("permission", permission(st, centre));
        return answer;
    }

    private static JsonObject permission(ClubState st, int centre) {
        JsonObject permission = new JsonObject();
        permission.addProperty("isSetupByHours", false);
        permission.addProperty("amountHours", 0);
        permission.addProperty("amountDays", 7);
        permission.addProperty("timeResetBookings", "00:00");
        permission.addProperty("canBook", true);
        permission.addProperty("isHideCapacityAndAvailability", false);
        permission.addProperty("mustShowStaffOnSchedule", true);
        return permission;
    }

    /** Checks in the member who booked the lesson, on the lesson's day (once). */
    private static Answer checkInBooked(ClubState st, Schedule s, String memberId) throws Refused {
        if (!s.bookedBy(st, memberId)) {
            throw new Refused(404, "No hay reserva para esta clase");
        }
        if (!s.isoDate().equals(iso(new Date()))) {
            throw new Refused(400, "El registro de entrada se abre el día de la clase");
        }
        if (checkIn(st, s, memberId) == null) {
            JsonObject checkIn = new JsonObject();
            checkIn.addProperty("idSchedule", s.id);
            checkIn.addProperty("idSocio", memberId);
            checkIn.addProperty("time", new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
            st.list("classCheckIns").add(checkIn);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("idSchedule", s.id);
        answer.addProperty("idSocio", memberId);
        return Answer.json(answer);
    }

    private static boolean runsOn(JsonObject klass, int weekday) {
        for (JsonElement e : klass.getAsJsonArray("weekdays")) {
            if (e.getAsInt() == weekday) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject classById(ClubState st, int id) {
        for (JsonObject klass : st.objects("classes")) {
            if (integer(klass, "id") == id) {
                return klass;
            }
        }
        return null;
    }

    /** The schedule an id names, of the member's centre. */
    private static Schedule schedule(ClubState st, String idText, MemberSession session) throws Refused {
        return schedule(st, idText, session.centreId());
    }

    /** The schedule an id names, of a centre. */
    private static Schedule schedule(ClubState st, String idText, int centre) throws Refused {
        int id = parseInt(idText);
        JsonObject klass = classById(st, id % 100);
        Date date = parseIso(String.valueOf(id / 100));
        if (klass == null || date == null || integer(klass, "idCentro") != centre) {
            throw new Refused(404, "Clase desconocida");
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        if (!runsOn(klass, (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1)) {
            throw new Refused(404, "Clase desconocida");
        }
        return new Schedule(klass, date);
    }

    private static String iso(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** yyyy-MM-dd or yyyyMMdd. */
    private static Date parseIso(String text) {
        try {
            return new SimpleDateFormat(text.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd", Locale.US).parse(text);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /** The app's request days: yyyy/MM/dd, or yyyy-MM-dd. */
    private static Date parseDay(String text) {
        if (text == null) {
            return null;
        }
        return parseIso(text.replace('/', '-'));
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String bookingException(int code, String msg) {
        JsonObject exception = new JsonObject();
        exception.addProperty("code", code);
        exception.addProperty("msg", msg);
        JsonObject event = new JsonObject();
        event.add("bookingException", exception);
        return event.toString();
    }

    // ------------------------------------------------------------------ hub

    /** One client of the hub: its member and the messages waiting for its next poll. */
    private static final class HubConnection {
        final String memberId;
        final LinkedList<String> outbox = new LinkedList<>();
        boolean polled;
        boolean closed;

        HubConnection(String memberId) {
            this.memberId = memberId;
        }
    }

    /** Sends an invocation of a client method with one argument to a hub connection. */
    private static void push(String connectionId, String target, Object argument) {
        if (connectionId == null) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("type", 1);
        message.addProperty("target", target);
        JsonArray arguments = new JsonArray();
        if (argument instanceof JsonElement) {
            arguments.add((JsonElement) argument);
        } else {
            arguments.add(String.valueOf(argument));
        }
        message.add("arguments", arguments);
        send(connectionId, message.toString());
    }

    private static void send(String connectionId, String message) {
        synchronized (hubConnections) {
            HubConnection connection = hubConnections.get(connectionId);
            if (connection != null && !connection.closed) {
                connection.outbox.add(message + RS);
                hubConnections.notifyAll();
            }
        }
    }

    private static void hub(ClubState st, HttpExchange exchange) throws IOException {
        int status;
        String body = "";
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            String query = exchange.getRequestURI().getRawQuery();
            String id = null;
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("id=")) {
                        id = pair.substring(3);
                    }
                }
            }
            byte[] in = readAll(exchange.getRequestBody());
            if (path.endsWith("/negotiate") && method.equals("POST")) {
                String token = exchange.getRequestHeaders().getFirst("Authorization");
                if (token != null && token.startsWith("Bearer ")) {
                    token = token.substring(7);
                }
                MemberSession session;
                synchronized (st) {
                    session = st.memberByToken(token);
                }
                if (session == null) {
                    status = 401;
                } else {
                    String connectionId = UUID.randomUUID().toString();
                    synchronized (hubConnections) {
                        hubConnections.put(connectionId, new HubConnection(session.memberId()));
                    }
                    JsonObject transport = new JsonObject();
                    transport.addProperty("transport", "LongPolling");
                    JsonArray formats = new JsonArray();
                    formats.add("Text");
                    transport.add("transferFormats", formats);
                    JsonArray transports = new JsonArray();
                    transports.add(transport);
                    JsonObject negotiate = new JsonObject();
                    negotiate.addProperty("connectionId", connectionId);
                    negotiate.add("availableTransports", transports);
                    status = 200;
                    body = negotiate.toString();
                }
            } else if (method.equals("GET")) {
                // Nothing but handshake replies and pushed invocations is ever queued, so no ping
                // (type 6) messages go out and an idle poll just returns an empty body after
                // POLL_MILLIS, whereas an ASP.NET Core server also sends pings on its keep-alive
                // interval.
                status = 200;
                synchronized (hubConnections) {
                    HubConnection connection = hubConnections.get(id);
                    // the first poll, which starts the transport, is answered at once
                    long end = connection != null && connection.polled ? System.currentTimeMillis() + POLL_MILLIS : 0;
                    if (connection != null) {
                        connection.polled = true;
                    }
                    while (connection != null && !connection.closed && connection.outbox.isEmpty()
                            && System.currentTimeMillis() < end) {
                        hubConnections.wait(Math.max(1, end - System.currentTimeMillis()));
                    }
                    // An id that negotiate never issued gets 204 here, as if the connection had
                    // closed, whereas ASP.NET Core answers a poll for an unknown connection id
                    // with 404.
                    if (connection == null || connection.closed) {
                        status = 204;
                    } else {
                        StringBuilder messages = new StringBuilder();
                        while (!connection.outbox.isEmpty()) {
                            messages.append(connection.outbox.removeFirst());
                        }
                        body = messages.toString();
                    }
                }
            } else if (method.equals("POST")) {
                status = 200;
                for (String message : new String(in, StandardCharsets.UTF_8).split(String.valueOf(RS))) {
                    if (message.trim().isEmpty()) {
                        continue;
                    }
                    JsonObject json = new JsonParser().parse(message).getAsJsonObject();
                    // Only the handshake and the close message (type 7) are acted on, so
                    // invocations the client sends are dropped without a completion, unlike an
                    // ASP.NET Core hub, which runs the named hub method and answers with a
                    // completion message.
                    if (json.has("protocol")) {
                        // the handshake: answered, then the connection id is told to the client in
                        // a later message, once the client counts itself connected
                        send(id, "{}");
                        final String connectionId = id;
                        Thread greeting = new Thread(() -> {
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                return;
                            }
                            JsonObject connected = new JsonObject();
                            connected.addProperty("connectionId", connectionId);
                            push(connectionId, "onConnectedAsync", connected);
                        });
                        greeting.setDaemon(true);
                        greeting.start();
                    } else if (json.has("type") && json.get("type").getAsInt() == 7) {
                        close(id);
                    }
                }
            } else if (method.equals("DELETE")) {
                close(id);
                status = 202;
            } else {
                status = 405;
            }
        } catch (InterruptedException e) {
            // the stand-in is stopping: the poll ends as a closed connection
            status = 204;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    private static void close(String connectionId) {
        synchronized (hubConnections) {
            HubConnection connection = hubConnections.get(connectionId);
            if (connection != null) {
                connection.closed = true;
                hubConnections.notifyAll();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
