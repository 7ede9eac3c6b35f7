/*
 * Registers HTTP handlers on a shared ClubState that answer from its JSON and change it in place,
 * covering member notifications, daily diet progress, the diet service's intervention and meal
 * lists, mindfulness items, virtual class packs, and the induction flow. Diet progress lives on
 * the member object, keyed by ISO day, and each answer also lists that week day's unrecorded diet
 * meals at 0 calories. Posting questionnaire answers replaces the member's task list, built from
 * the fixed tasks plus those of the chosen options. The task, availability, booking and cancel
 * routes then find those tasks by idMemberGroupTask and read or change the shared
 * inductionBookings list. Failures return a wrapped "1" code or throw Refused with an HTTP status.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

import static stubs.backend.BackendServer.Answer;
import static stubs.backend.BackendServer.Refused;
import static stubs.backend.BackendServer.on;
import static stubs.backend.ClubState.MemberSession;
import static stubs.backend.ClubState.bool;
import static stubs.backend.ClubState.integer;
import static stubs.backend.ClubState.str;

/**
 * Content services of the backend stand-in: notifications, diet progress, mindfulness, virtual
 * class packs, the induction (questionnaire, tasks, appointments with the staff), and the
 * pre-registration for a club promotion.
 */
final class ContentRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");

    private ContentRoutes() {
    }

    static void register(final ClubState st) {
        // the member's notifications at the token's centre, newest first: {accessToken, idCentro}
        on("POST", "/servicios/getNotificaciones", call -> {
            MemberSession session = st.member(call);
            if (session == null) {
                return Answer.wrapped("1", null);
            }
            JsonArray push = new JsonArray();
            java.util.List<JsonObject> mine = new java.util.ArrayList<>();
            for (JsonObject n : st.objects("notifications")) {
                if (str(n, "idSocio").equals(session.memberId()) && integer(n, "idCentro") == session.centreId()) {
                    mine.add(n);
                }
            }
            mine.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
            for (JsonObject n : mine) {
                LocalDateTime sent = LocalDateTime.parse(str(n, "date"));
                JsonObject item = new JsonObject();
                item.addProperty("mensaje", str(n, "mensaje"));
                item.addProperty("fechaEnviado", sent.format(DAY));
                item.addProperty("horaEnviado", sent.format(HOUR));
                push.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("push", push);
            return Answer.wrapped("0", data);
        });

        // the diet progress of a day: {accessToken, idCentro, fecha{year,month,day}}, ?deportiva=&reset=1
        on("POST", "/servicios/getProgresoDieta", call -> {
            MemberSession session = st.member(call);
            LocalDate day = date(call.bodyObject().getAsJsonObject("fecha"));
            if (session == null || day == null) {
                return Answer.wrapped("1", null);
            }
            JsonObject progress = dietProgress(st, session);
            if ("1".equals(call.query("reset"))) {
                progress.remove(day.toString());
            }
            boolean sport = "true".equalsIgnoreCase(call.query("deportiva")) || "1".equals(call.query("deportiva"));
            return Answer.wrapped("0", dietMeals(st, session, dietDay(session, progress, day, sport), day));
        });

        // an intake of the diet recorded:
        // {accessToken, idCentro, progreso{vasosAgua, diaSemanaIngesta, ingestaValidacion, caloriasIngesta, fecha, isDeportiva}}
        on("POST", "/servicios/GuardarProgresoDieta", call -> {
            MemberSession session = st.member(call);
            JsonObject intake = call.bodyObject().getAsJsonObject("progreso");
            LocalDate day = intake == null ? null : date(intake.getAsJsonObject("fecha"));
            if (session == null || day == null) {
                return Answer.wrapped("1", null);
            }
            JsonObject progress = dietProgress(st, session);
            JsonObject record = dietDay(session, progress, day, bool(intake, "isDeportiva"));
            record.addProperty("vasosAgua", str(intake, "vasosAgua"));
            record.addProperty("isDeportiva", bool(intake, "isDeportiva"));
            JsonArray ingestas = record.getAsJsonArray("ingestas");
            int id = integer(intake, "ingestaValidacion");
            for (int i = ingestas.size() - 1; i >= 0; i--) {
                if (integer(ingestas.get(i).getAsJsonObject(), "idIngesta") == id) {
                    ingestas.remove(i);
                }
            }
            int calories = integer(intake, "caloriasIngesta");
            if (calories > 0) {
                JsonObject entry = new JsonObject();
                entry.addProperty("idIngesta", id);
                entry.addProperty("calorias", calories);
                entry.addProperty("diaSemanaIngesta", integer(intake, "diaSemanaIngesta"));
                ingestas.add(entry);
            }
            progress.add(day.toString(), record);
            return Answer.wrapped("0", dietMeals(st, session, record, day));
        });

        // the diet service a centre integrates (its urlBaseDieta): the patient's current
        // intervention, the sport diet first and the normal diet second:
        // ?format=json&limit=&paciente={idSocioDieta}&username={loginDieta}&api_key={appKeyDieta}
        on("GET", "/dietas/last_intervention", call -> {
            dietAccount(st, call);
            JsonArray entries = new JsonArray();
            for (boolean sport : new boolean[]{true, false}) {
                for (JsonObject diet : st.objects("diets")) {
                    if (str(diet, "paciente").equals(call.query("paciente")) && bool(diet, "deportiva") == sport) {
                        JsonObject values = new JsonObject();
                        values.addProperty("id", integer(diet, "id"));
                        ClubState.copy(diet, values, "proteinas_porciento", "hidratos_porciento", "grasas_porciento");
                        JsonObject entry = new JsonObject();
                        entry.addProperty("kcal", str(diet, "kcal"));
                        entry.addProperty("dieta", values.toString());
                        entries.add(entry);
                    }
                }
            }
            JsonObject intervention = new JsonObject();
            intervention.add("entradas_intervencion", entries);
            JsonObject answer = new JsonObject();
            answer.addProperty("intervencion", intervention.toString());
            return Answer.json(answer);
        });

        // a diet's intakes, one a meal and week day (0 Monday): ?format=json&dieta_id=&username=&api_key=
        on("GET", "/dietas/diet_complete", call -> {
            dietAccount(st, call);
            JsonArray objects = new JsonArray();
            for (JsonObject diet : st.objects("diets")) {
                if (String.valueOf(integer(diet, "id")).equals(call.query("dieta_id"))) {
                    JsonArray intakes = new JsonArray();
                    for (JsonElement e : diet.getAsJsonArray("entradas")) {
                        JsonObject meal = e.getAsJsonObject();
                        for (JsonElement day : meal.getAsJsonArray("dias")) {
                            JsonObject intake = new JsonObject();
                            intake.addProperty("id", integer(meal, "id") * 10 + day.getAsInt());
                            intake.addProperty("date", str(meal, "date"));
                            intake.addProperty("dia", day.getAsString());
                            intake.addProperty("ingesta", str(meal, "ingesta"));
                            intake.addProperty("kcals", integer(meal, "kcals"));
                            intake.addProperty("menu", meal.getAsJsonObject("menu").toString());
                            intake.addProperty("resource_uri", "/dietas/entradas/" + intake.get("id").getAsInt());
                            intakes.add(intake);
                        }
                    }
                    JsonObject complete = new JsonObject();
                    complete.add("entradas", intakes);
                    objects.add(complete);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("objects", objects);
            return Answer.json(answer);
        });

        // mindfulness categories for a language and a day: /{language}/{date}
        on("GET", "/mindfulness/{language}/{date}", call -> {
            MemberSession session = st.requireMember(call);
            if (!bool(session.centre.getAsJsonObject("settings"), "isMindfulnessActive")) {
                throw new Refused(403, "Mindfulness no está activo en este centro");
            }
            String language = call.part(0);
            LocalDate day = lenientDate(call.part(1));
            JsonArray categories = new JsonArray();
            for (JsonObject category : st.objects("mindfulness")) {
                JsonArray items = new JsonArray();
                for (JsonElement e : category.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (str(item, "lang").equalsIgnoreCase(language)
                            && !LocalDate.parse(str(item, "from")).isAfter(day)) {
                        JsonObject copy = item.deepCopy();
                        copy.remove("lang");
                        copy.remove("from");
                        items.add(copy);
                    }
                }
                if (items.size() > 0) {
                    JsonObject out = new JsonObject();
                    out.addProperty("title", str(category, "title"));
                    out.addProperty("image", str(category, "image"));
                    out.add("items", items);
                    categories.add(out);
                }
            }
            return Answer.json(categories);
        });

        // virtual class packs of the member's centre: [{"categories": [...]}]
        on("GET", "/tg_center/api/videos/packs", call -> {
            MemberSession session = st.requireMember(call);
            if (!bool(session.centre.getAsJsonObject("settings"), "isVirtualSectionActive")) {
                throw new Refused(403, "Las clases virtuales no están activas en este centro");
            }
            JsonArray categories = new JsonArray();
            for (JsonObject pack : st.objects("videoPacks")) {
                for (JsonElement c : pack.getAsJsonArray("centres")) {
                    if (c.getAsInt() == session.centreId()) {
                        JsonObject out = new JsonObject();
                        out.addProperty("title", str(pack, "title"));
                        out.add("image", pack.get("image").deepCopy());
                        out.add("videos", pack.get("videos").deepCopy());
                        categories.add(out);
                    }
                }
            }
            JsonObject wrapper = new JsonObject();
            wrapper.add("categories", categories);
            JsonArray answer = new JsonArray();
            answer.add(wrapper);
            return Answer.json(answer);
        });

        // the induction questionnaire in the member's language
        on("GET", "/hs/api/induction/questionnaire", call -> {
            MemberSession session = st.requireMember(call);
            String language = StartRoutes.language(session.member, session.centre);
            JsonObject source = st.root.getAsJsonObject("induction").getAsJsonObject("questionnaire");
            JsonArray questions = new JsonArray();
            for (JsonElement q : source.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                JsonArray options = new JsonArray();
                for (JsonElement o : question.getAsJsonArray("options")) {
                    JsonObject option = o.getAsJsonObject();
                    JsonObject out = new JsonObject();
                    out.addProperty("id", integer(option, "id"));
                    out.add("translations", translation(option, language));
                    out.addProperty("selected", false);
                    options.add(out);
                }
                JsonObject out = new JsonObject();
                out.addProperty("id", integer(question, "id"));
                out.add("translations", translation(question, language));
                out.add("options", options);
                questions.add(out);
            }
            JsonObject block = new JsonObject();
            block.add("questions", questions);
            JsonArray blocks = new JsonArray();
            blocks.add(block);
            JsonObject answer = new JsonObject();
            answer.add("translations", translation(source, language));
            answer.add("blocks", blocks);
            return Answer.json(answer);
        });

        // the answers [{idOption}...]: one option a question; they decide the member's induction tasks
        on("POST", "/hs/api/induction/questionnaire/answers", call -> {
            MemberSession session = st.requireMember(call);
            if (!call.body().isJsonArray()) {
                throw new Refused(400, "Falta la lista de opciones");
            }
            Set<Integer> chosen = new HashSet<>();
            for (JsonElement e : call.body().getAsJsonArray()) {
                chosen.add(integer(e.getAsJsonObject(), "idOption"));
            }
            JsonObject induction = st.root.getAsJsonObject("induction");
            Set<Integer> taskIds = new java.util.TreeSet<>();
            for (JsonElement t : induction.getAsJsonArray("alwaysTasks")) {
                taskIds.add(t.getAsInt());
            }
            for (JsonElement q : induction.getAsJsonObject("questionnaire").getAsJsonArray("questions")) {
                int answered = 0;
                for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options")) {
                    JsonObject option = o.getAsJsonObject();
                    if (chosen.contains(integer(option, "id"))) {
                        answered++;
                        for (JsonElement t : option.getAsJsonArray("tasks")) {
                            taskIds.add(t.getAsInt());
                        }
                    }
                }
                if (answered != 1) {
                    throw new Refused(400, "Cada pregunta admite una sola respuesta");
                }
            }
            JsonArray tasks = new JsonArray();
            int group = 1;
            for (int idTask : taskIds) {
                JsonObject template = inductionTask(st, idTask);
                JsonObject task = new JsonObject();
                task.addProperty("idTask", idTask);
                task.addProperty("idMemberGroupTask", Integer.parseInt(session.memberId()) * 100 + group++);
                task.addProperty("name", str(template, "name"));
                task.addProperty("title", str(template, "title"));
                task.addProperty("description", str(template, "description"));
                task.addProperty("duration", integer(template, "duration"));
                task.addProperty("state", 0);
                task.addProperty("status", 0);
                task.addProperty("pendingDate", LocalDate.now().toString());
                task.addProperty("assignedDate", "");
                task.addProperty("doneDate", "");
                tasks.add(task);
            }
            session.member.add("tasks", tasks);
            session.member.addProperty("isAnsweredOnboarding", true);
            JsonObject answer = new JsonObject();
            answer.addProperty("totalTasks", tasks.size());
            return Answer.json(answer);
        });

        // the member's induction tasks
        on("GET", "/tg_members/api/members/{member}/tasks", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            return Answer.json(tasks(session.member).deepCopy());
        });

        // free times of the staff for a task on a day: ?date=yyyy-MM-dd...
        on("GET", "/tg_members/api/members/{member}/tasks/{task}/availability", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            JsonObject template = inductionTask(st, Integer.parseInt(call.part(1)));
            LocalDate day = lenientDate(call.query("date"));
            JsonArray answer = new JsonArray();
            if (template == null) {
                throw new Refused(404, "Tarea desconocida");
            }
            if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                return Answer.json(answer);
            }
            for (JsonObject staff : st.objects("staff")) {
                if (!worksAt(staff, session.centreId()) || !staff.has("inductionHours")) {
                    continue;
                }
                JsonArray free = new JsonArray();
                for (JsonElement h : staff.getAsJsonArray("inductionHours")) {
                    LocalDateTime slot = LocalDateTime.parse(day + "T" + h.getAsString() + ":00");
                    if (slot.isAfter(LocalDateTime.now()) && booking(st, integer(staff, "Id"), slot.toString()) == null) {
                        free.add(slot.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
                    }
                }
                if (free.size() == 0) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("date", day.toString());
                entry.addProperty("duration", integer(template, "duration"));
                entry.add("availableTimes", free);
                entry.add("staff", staffJson(staff));
                entry.add("rooms", session.centre.getAsJsonArray("rooms").deepCopy());
                answer.add(entry);
            }
            return Answer.json(answer);
        });

        // book a slot: {idMemberGroupTask, idTask, idStaff, dateTime}
        on("POST", "/tg_members/api/members/{member}/tasks/schedule", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            JsonObject task = memberTask(session.member, call.intField("idMemberGroupTask", 0));
            JsonObject staff = staffById(st, call.intField("idStaff", 0));
            LocalDateTime slot = lenientDateTime(call.field("dateTime"));
            if (task == null || staff == null || slot == null) {
                throw new Refused(400, "Tarea, empleado u hora desconocidos");
            }
            if (integer(task, "state") == 1) {
                throw new Refused(409, "La tarea ya está reservada");
            }
            if (!slot.isAfter(LocalDateTime.now()) || booking(st, integer(staff, "Id"), slot.toString()) != null
                    || !offers(staff, slot)) {
                throw new Refused(409, "La hora no está libre");
            }
            JsonObject booking = new JsonObject();
            int id = st.list("inductionBookings").size() + 1;
            booking.addProperty("idStaffAssignTask", id);
            booking.addProperty("idStaff", integer(staff, "Id"));
            booking.addProperty("idSocio", session.memberId());
            booking.addProperty("idMemberGroupTask", integer(task, "idMemberGroupTask"));
            booking.addProperty("dateTime", slot.toString());
            booking.addProperty("active", true);
            st.list("inductionBookings").add(booking);
            task.addProperty("state", 1);
            task.addProperty("status", 1);
            task.addProperty("assignedDate", slot.toLocalDate().toString());
            return Answer.json(scheduleJson(st, booking));
        });

        // the booking of a task
        on("GET", "/tg_members/api/members/{member}/tasks/{task}/groups/{group}/schedule", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            for (JsonObject booking : st.objects("inductionBookings")) {
                if (bool(booking, "active") && str(booking, "idSocio").equals(session.memberId())
                        && str(booking, "idMemberGroupTask").equals(call.part(2))) {
                    return Answer.json(scheduleJson(st, booking));
                }
            }
            throw new Refused(404, "La tarea no tiene reserva");
        });

        // cancel the booking of a task: {idStaffAssignTask}
        on("PUT", "/tg_members/api/members/{member}/tasks/groups/{group}/cancel", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            int id = call.intField("idStaffAssignTask", 0);
            for (JsonObject booking : st.objects("inductionBookings")) {
                if (integer(booking, "idStaffAssignTask") == id && bool(booking, "active")
                        && str(booking, "idSocio").equals(session.memberId())
                        && str(booking, "idMemberGroupTask").equals(call.part(1))) {
                    booking.addProperty("active", false);
                    JsonObject task = memberTask(session.member, integer(booking, "idMemberGroupTask"));
                    if (task != null) {
                        task.addProperty("state", 0);
                        task.addProperty("status", 0);
                        task.addProperty("assignedDate", "");
                    }
                    JsonObject answer = new JsonObject();
                    answer.addProperty("idStaffAssignTask", id);
                    answer.addProperty("cancelled", true);
                    return Answer.json(answer);
                }
            }
            throw new Refused(404, "La reserva no existe");
        });

        // the member leaves the induction: {idEntity, propertyName: "isActiveOnBoarding", propertyValue}
        on("PUT", "/tg_members/api/members/{member}/induction/cancel", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            if (!"isActiveOnBoarding".equals(call.field("propertyName"))) {
                throw new Refused(400, "Propiedad desconocida");
            }
            boolean value = Boolean.parseBoolean(call.field("propertyValue"));
            session.member.addProperty("isActiveOnBoarding", value);
            JsonObject answer = new JsonObject();
            answer.addProperty("idEntity", session.memberId());
            answer.addProperty("isActiveOnBoarding", value);
            return Answer.json(answer);
        });
    }

    // ------------------------------------------------------------------ diet

    /** The diet service's account of a centre: username and api_key as its settings give them. */
    private static void dietAccount(ClubState st, Call call) throws Refused {
        for (JsonObject centre : st.objects("centres")) {
            JsonObject settings = centre.getAsJsonObject("settings");
            if (!str(settings, "loginDieta").isEmpty() && str(settings, "loginDieta").equals(call.query("username"))
                    && str(settings, "appKeyDieta").equals(call.query("api_key"))) {
                return;
            }
        }
        throw new Refused(401, "Cuenta del servicio de dietas desconocida");
    }

    private static JsonObject dietProgress(ClubState st, MemberSession session) {
        JsonObject progress = session.member.getAsJsonObject("dietProgress");
        if (progress == null) {
            progress = new JsonObject();
            session.member.add("dietProgress", progress);
        }
        return progress;
    }

    /** The recorded day, or a new empty one: {ingestas: [...], vasosAgua, isDeportiva}. */
    private static JsonObject dietDay(MemberSession session, JsonObject progress, LocalDate day, boolean sport) {
        JsonObject record = progress.getAsJsonObject(day.toString());
        if (record == null) {
            record = new JsonObject();
            record.add("ingestas", new JsonArray());
            record.addProperty("vasosAgua", "0");
            record.addProperty("isDeportiva", sport);
        }
        return record;
    }

    /**
     * The day as the member sees it: the intakes recorded, and each other meal of her diet (the
     * day's sport or normal one) on that week day with 0 calories.
     */
    private static JsonObject dietMeals(ClubState st, MemberSession session, JsonObject record, LocalDate day) {
        JsonObject answer = record.deepCopy();
        JsonArray ingestas = answer.getAsJsonArray("ingestas");
        Set<Integer> recorded = new HashSet<>();
        for (JsonElement e : ingestas) {
            recorded.add(integer(e.getAsJsonObject(), "idIngesta"));
        }
        int weekDay = day.getDayOfWeek().getValue();
        for (JsonObject diet : st.objects("diets")) {
            if (!str(diet, "paciente").equals(str(session.member, "idSocioDieta"))
                    || bool(diet, "deportiva") != bool(record, "isDeportiva")) {
                continue;
            }
            for (JsonElement e : diet.getAsJsonArray("entradas")) {
                JsonObject meal = e.getAsJsonObject();
                for (JsonElement d : meal.getAsJsonArray("dias")) {
                    if (d.getAsInt() == weekDay - 1 && recorded.add(integer(meal, "ingesta"))) {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("idIngesta", integer(meal, "ingesta"));
                        entry.addProperty("calorias", 0);
                        entry.addProperty("diaSemanaIngesta", weekDay);
                        ingestas.add(entry);
                    }
                }
            }
        }
        return answer;
    }

    // ------------------------------------------------------------------ induction

    private static JsonArray translation(JsonObject source, String language) {
        JsonObject texts = source.getAsJsonObject("texts");
        JsonObject text = texts.has(language) ? texts.getAsJsonObject(language) : texts.getAsJsonObject("es");
        JsonArray list = new JsonArray();
        list.add(text.deepCopy());
        return list;
    }

    private static JsonObject inductionTask(ClubState st, int idTask) {
        for (JsonElement e : st.root.getAsJsonObject("induction").getAsJsonArray("tasks")) {
            if (integer(e.getAsJsonObject(), "idTask") == idTask) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray tasks(JsonObject member) {
        JsonArray tasks = member.getAsJsonArray("tasks");
        return tasks == null ? new JsonArray() : tasks;
    }

    private static JsonObject memberTask(JsonObject member, int idMemberGroupTask) {
        for (JsonElement e : tasks(member)) {
            if (integer(e.getAsJsonObject(), "idMemberGroupTask") == idMemberGroupTask) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean worksAt(JsonObject staff, int idCentro) {
        for (JsonElement e : staff.getAsJsonArray("centres")) {
            if (integer(e.getAsJsonObject(), "IdCentro") == idCentro) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject staffById(ClubState st, int id) {
        for (JsonObject s : st.objects("staff")) {
            if (integer(s, "Id") == id) {
                return s;
            }
        }
        return null;
    }

    private static boolean offers(JsonObject staff, LocalDateTime slot) {
        if (!staff.has("inductionHours") || slot.getDayOfWeek() == DayOfWeek.SATURDAY
                || slot.getDayOfWeek() == DayOfWeek.SUNDAY) {
            return false;
        }
        for (JsonElement h : staff.getAsJsonArray("inductionHours")) {
            if (slot.toLocalTime().toString().equals(h.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject booking(ClubState st, int idStaff, String dateTime) {
        for (JsonObject b : st.objects("inductionBookings")) {
            if (bool(b, "active") && integer(b, "idStaff") == idStaff
                    && LocalDateTime.parse(str(b, "dateTime")).equals(LocalDateTime.parse(dateTime))) {
                return b;
            }
        }
        return null;
    }

    private static JsonObject staffJson(JsonObject staff) {
        JsonObject s = new JsonObject();
        s.addProperty("id", integer(staff, "Id"));
        s.addProperty("name", str(staff, "Nombre"));
        s.addProperty("lastName", str(staff, "Apellidos"));
        s.addProperty("urlPhoto", str(staff, "Foto"));
        s.addProperty("publicToken", "");
        return s;
    }

    private static JsonObject scheduleJson(ClubState st, JsonObject booking) {
        JsonObject s = new JsonObject();
        s.addProperty("idStaffAssignTask", integer(booking, "idStaffAssignTask"));
        s.addProperty("dateTime", LocalDateTime.parse(str(booking, "dateTime")).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        s.add("staff", staffJson(staffById(st, integer(booking, "idStaff"))));
        return s;
    }

    // ------------------------------------------------------------------ dates

    /** {year, month, day} as the app sends a date. */
    private static LocalDate date(JsonObject fecha) {
        try {
            return LocalDate.of(integer(fecha, "year"), integer(fecha, "month"), integer(fecha, "day"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A day from text that starts with yyyy-MM-dd; else today. */
    static LocalDate lenientDate(String text) {
        try {
            return LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    /** yyyy-MM-ddTHH:mm[:ss]; null when it is not one. */
    static LocalDateTime lenientDateTime(String text) {
        try {
            return LocalDateTime.parse(text.length() == 16 ? text + ":00" : text.substring(0, 19));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
