package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.backend.BackendServer.Answer;
import static stubs.backend.BackendServer.Refused;
import static stubs.backend.BackendServer.on;
import static stubs.backend.ClubState.MemberSession;
import static stubs.backend.ClubState.integer;
import static stubs.backend.ClubState.str;

/**
 * Health services of the backend stand-in: the member's health tests, weighings, questionnaires and Health Score,
 * computed from the "health" records of the data file (one per member), and the Google Fit devices his phones
 * register with the day data they send (the member's "fitDevices").
 */
final class HealthRoutes {

    private HealthRoutes() {
    }

    static void register(final ClubState st) {
        // the member's health tests, every section as the test list reads it: {accessToken, idCentro}
        on("POST", "/servicios/getListadoTest", call -> {
            MemberSession session = st.member(call);
            if (session == null) {
                return Answer.wrapped("1", null);
            }
            return Answer.wrapped("0", record(st, session).getAsJsonObject("tests"));
        });

        // the member's weighings, a page of them in the order asked (sSortDir_0, iDisplayStart, iDisplayLength)
        on("GET", "/tg_members/api/members/{id}/weighings", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            java.util.List<JsonObject> all = new java.util.ArrayList<>();
            for (JsonElement e : MemberRoutes.weighings(session.member)) {
                all.add(e.getAsJsonObject());
            }
            all.sort((a, b) -> str(a, "date").compareTo(str(b, "date")));
            if ("desc".equals(call.query("sSortDir_0"))) {
                java.util.Collections.reverse(all);
            }
            int start = number(call.query("iDisplayStart"), 0);
            int length = number(call.query("iDisplayLength"), all.size());
            JsonArray page = new JsonArray();
            for (int i = start; i < all.size() && i < start + length; i++) {
                JsonObject w = all.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(all.size() - i));
                java.time.LocalDateTime day = java.time.LocalDateTime.parse(str(w, "date"));
                row.addProperty("dateScale", day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
                row.addProperty("weight", str(w, "weight"));
                row.addProperty("massMuscle", str(w, "massMuscle"));
                row.addProperty("massFat", str(w, "massFat"));
                for (String key : new String[]{"massBone", "imc", "water", "tmd", "adiposity", "protein"}) {
                    row.addProperty(key, w.has(key) ? str(w, key) : "0");
                }
                row.addProperty("weighingType", integer(w, "weighingType"));
                page.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("iTotalRecords", all.size());
            out.addProperty("iTotalDisplayRecords", page.size());
            out.addProperty("aaData", page.toString());
            return Answer.json(out);
        });

        // the member's FitQuest analyses, latest first: each one's date and its nine exercise/result pairs under
        // the keys the app's record reads them from, in order
        on("GET", "/tg_members/api/members/{id}/fitquest", call -> {
            JsonObject health = record(st, st.requireMember(call, call.part(0)));
            String[][] pairs = {{"imageUrl", "calories"}, {"notes", "sets"}, {"reps", "weight"}, {"unit", "restSeconds"},
                    {"tempo", "distance"}, {"pace", "heartRate"}, {"zone", "steps"}, {"device", "points"}, {"label", "order"}};
            JsonArray out = new JsonArray();
            JsonArray all = health.has("fitquest") ? health.getAsJsonArray("fitquest") : new JsonArray();
            java.util.List<JsonObject> sorted = new java.util.ArrayList<>();
            for (JsonElement e : all) {
                sorted.add(e.getAsJsonObject());
            }
            sorted.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
            for (JsonObject analysis : sorted) {
                JsonObject row = new JsonObject();
                row.addProperty("date", str(analysis, "date"));
                row.addProperty("time", str(analysis, "date"));
                JsonArray exercises = analysis.getAsJsonArray("exercises");
                for (int i = 0; i < pairs.length && i < exercises.size(); i++) {
                    row.addProperty(pairs[i][0], str(exercises.get(i).getAsJsonObject(), "name"));
                    row.addProperty(pairs[i][1], integer(exercises.get(i).getAsJsonObject(), "result"));
                }
                out.add(row);
            }
            return Answer.json(out);
        });

        // a weighing taken with the Bluetooth scale: {accessToken, idCentro, Medida{Peso, MasaGrasa, MasaMagra, ...}};
        // its measures are kept to the two decimals the club's records hold
        on("POST", "/servicios/GrabarPesaje", call -> {
            MemberSession session = st.requireMember(call);
            JsonElement medida = call.bodyObject().get("Medida");
            if (medida == null || !medida.isJsonObject() || number(ClubState.str(medida.getAsJsonObject(), "Peso"), 0) <= 0) {
                throw new Refused(400, "Falta el peso");
            }
            JsonObject m = medida.getAsJsonObject();
            JsonObject w = new JsonObject();
            w.addProperty("date", java.time.LocalDateTime.now().withNano(0).toString());
            w.addProperty("weight", cents(m, "Peso"));
            w.addProperty("massFat", cents(m, "MasaGrasa"));
            w.addProperty("massMuscle", cents(m, "MasaMagra"));
            w.addProperty("massBone", cents(m, "MasaOsea"));
            w.addProperty("imc", cents(m, "IMC"));
            w.addProperty("water", cents(m, "Agua"));
            w.addProperty("weighingType", 5);
            MemberRoutes.weighings(session.member).add(w);
            JsonObject out = new JsonObject();
            out.addProperty("result", "0");
            return Answer.json(out);
        });

        // the member's questionnaires, answered (completedOn set) and pending (null)
        on("GET", "/hs/api/members/{id}/questionnaires", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            JsonArray out = new JsonArray();
            for (JsonElement e : record(st, session).getAsJsonArray("questionnaires")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.addProperty("idMember", session.memberId());
                out.add(q);
            }
            return Answer.json(out);
        });

        // a Health Score questionnaire's blocks, questions and options (the language part picks none here)
        on("GET", "/hs/api/healthscore/questionnaires/{id}/{lang}", call -> {
            st.requireMember(call);
            return Answer.json(form(st, call.part(0)).deepCopy());
        });

        // the member's answers to a Health Score questionnaire; nothing (no completedOn) until he sends them
        on("GET", "/hs/api/healthscore/members/{id}/groups/{questionnaire}/answers", call -> {
            JsonObject health = record(st, st.requireMember(call, call.part(0)));
            JsonObject answers = health.has("answers") ? health.getAsJsonObject("answers") : new JsonObject();
            if (answers.has(call.part(1))) {
                return Answer.json(answers.get(call.part(1)).deepCopy());
            }
            return Answer.json(new JsonObject());
        });

        // the member sends his answers (POST the first time, PUT afterwards): responses are added, edited or
        // deleted by id; the questionnaire is completed now and scores the sum of its chosen options' scores
        for (String method : new String[]{"POST", "PUT"}) {
            on(method, "/hs/api/healthscore/questionnaires/{id}", call -> {
                MemberSession session = st.requireMember(call);
                JsonObject health = record(st, session);
                String id = call.part(0);
                JsonObject form = form(st, id);
                JsonObject body = call.bodyObject();
                if (!body.has("memberResponses") || body.getAsJsonArray("memberResponses").size() == 0) {
                    throw new Refused(400, "No hay respuestas");
                }
                if (!health.has("answers")) {
                    health.add("answers", new JsonObject());
                }
                JsonObject saved = health.getAsJsonObject("answers").has(id)
                        ? health.getAsJsonObject("answers").getAsJsonObject(id) : null;
                if (saved == null) {
                    saved = new JsonObject();
                    saved.addProperty("id", 500 + health.getAsJsonObject("answers").size() + 1);
                    saved.add("memberResponses", new JsonArray());
                    health.getAsJsonObject("answers").add(id, saved);
                }
                JsonArray responses = saved.getAsJsonArray("memberResponses");
                for (JsonElement e : body.getAsJsonArray("memberResponses")) {
                    JsonObject sent = e.getAsJsonObject().deepCopy();
                    int responseId = integer(sent, "id");
                    JsonObject kept = null;
                    for (JsonElement r : responses) {
                        if (integer(r.getAsJsonObject(), "id") == responseId) {
                            kept = r.getAsJsonObject();
                        }
                    }
                    if (kept == null) {
                        sent.addProperty("id", 9000 + responses.size() + 1);
                        responses.add(sent);
                    } else {
                        kept.add("isDeleted", sent.get("isDeleted"));
                        kept.add("comment", sent.get("comment"));
                    }
                }
                int score = 0;
                for (JsonElement r : responses) {
                    JsonObject response = r.getAsJsonObject();
                    if (!response.get("isDeleted").getAsBoolean()) {
                        score += optionScore(form, integer(response, "idOption"));
                    }
                }
                String now = java.time.LocalDateTime.now().withNano(0).toString();
                saved.addProperty("completedOn", now);
                saved.addProperty("score", score);
                JsonObject listed = questionnaire(health, id);
                listed.addProperty("completedOn", now);
                listed.addProperty("score", score);
                return Answer.json(saved.deepCopy());
            });
        }

        // PAR-Q: its seven yes/no questions (the data file's PAR-Q form); the member's answers are those his
        // health tests hold (respuesta1..7), a "yes" standing as a response to the question's first option, a "no" to its second,
        // each with id 0 (the yes/no fields have no response records of their own)
        on("GET", "/hs/api/questionnaires/parq/{lang}", call -> {
            st.requireMember(call);
            return Answer.json(form(st, "-1").deepCopy());
        });
        on("GET", "/hs/api/members/{id}/questionnaires/parq", call -> {
            JsonObject health = record(st, st.requireMember(call, call.part(0)));
            JsonObject listed = questionnaire(health, "-1");
            JsonObject out = new JsonObject();
            if (listed.get("completedOn") == null || listed.get("completedOn").isJsonNull()) {
                return Answer.json(out);
            }
            out.addProperty("id", 700);
            out.add("completedOn", listed.get("completedOn"));
            JsonObject parq = health.getAsJsonObject("tests").getAsJsonArray("parQ").get(0).getAsJsonObject();
            JsonArray responses = new JsonArray();
            JsonArray questions = form(st, "-1").getAsJsonArray("blocks").get(0).getAsJsonObject().getAsJsonArray("questions");
            for (int i = 0; i < questions.size(); i++) {
                int option = "true".equals(str(parq, "respuesta" + (i + 1))) ? 0 : 1;
                JsonObject response = new JsonObject();
                response.addProperty("id", 0);
                response.addProperty("idOption", integer(questions.get(i).getAsJsonObject().getAsJsonArray("options").get(option).getAsJsonObject(), "idOption"));
                response.addProperty("isDeleted", false);
                responses.add(response);
            }
            out.add("memberResponses", responses);
            return Answer.json(out);
        });
        for (String method : new String[]{"POST", "PUT"}) {
            on(method, "/hs/api/members/{id}/questionnaires/parq", call -> {
                JsonObject health = record(st, st.requireMember(call, call.part(0)));
                JsonObject body = call.bodyObject();
                String[] fields = {"firstQuestion", "secondQuestion", "thirdQuestion", "fourthQuestion", "fifthQuestion",
                        "sixthQuestion", "seventhQuestion"};
                JsonObject parq = health.getAsJsonObject("tests").getAsJsonArray("parQ").get(0).getAsJsonObject();
                for (int i = 0; i < fields.length; i++) {
                    if (!body.has(fields[i])) {
                        throw new Refused(400, "Falta la respuesta " + fields[i]);
                    }
                    parq.addProperty("respuesta" + (i + 1), String.valueOf(body.get(fields[i]).getAsBoolean()));
                }
                questionnaire(health, "-1").addProperty("completedOn", java.time.LocalDateTime.now().withNano(0).toString());
                JsonObject out = new JsonObject();
                out.addProperty("result", "0");
                return Answer.json(out);
            });
        }

        // risk stratification: its nine yes/no risk factors (the data file's form -2); the member's answers are
        // kept in his health record ("riskFactors"), a "yes" standing as a response to the question's first option, a "no" to its second,
        // each with id 0 as PAR-Q's
        on("GET", "/hs/api/questionnaires/riskstratification/{lang}", call -> {
            st.requireMember(call);
            return Answer.json(form(st, "-2").deepCopy());
        });
        on("GET", "/hs/api/members/{id}/questionnaires/riskstratification", call -> {
            JsonObject health = record(st, st.requireMember(call, call.part(0)));
            JsonObject out = new JsonObject();
            if (!health.has("riskFactors")) {
                return Answer.json(out);
            }
            out.addProperty("id", 800);
            out.add("completedOn", questionnaire(health, "-2").get("completedOn"));
            JsonArray responses = new JsonArray();
            JsonArray questions = form(st, "-2").getAsJsonArray("blocks").get(0).getAsJsonObject().getAsJsonArray("questions");
            JsonArray factors = health.getAsJsonArray("riskFactors");
            for (int i = 0; i < questions.size() && i < factors.size(); i++) {
                int option = factors.get(i).getAsBoolean() ? 0 : 1;
                JsonObject response = new JsonObject();
                response.addProperty("id", 0);
                response.addProperty("idOption", integer(questions.get(i).getAsJsonObject().getAsJsonArray("options").get(option).getAsJsonObject(), "idOption"));
                response.addProperty("isDeleted", false);
                responses.add(response);
            }
            out.add("memberResponses", responses);
            return Answer.json(out);
        });
        for (String method : new String[]{"POST", "PUT"}) {
            on(method, "/hs/api/members/{id}/questionnaires/riskstratification", call -> {
                JsonObject health = record(st, st.requireMember(call, call.part(0)));
                JsonObject body = call.bodyObject();
                String[] fields = {"ageQuestion", "medicalHistoryQuestion", "smokeQuestion", "sedentaryQuestion",
                        "obesityQuestion", "hypertensionQuestion", "cholesterolQuestion", "diabeticQuestion", "hdlQuestion"};
                JsonArray factors = new JsonArray();
                for (String field : fields) {
                    if (!body.has(field)) {
                        throw new Refused(400, "Falta la respuesta " + field);
                    }
                    factors.add(body.get(field).getAsBoolean());
                }
                health.add("riskFactors", factors);
                questionnaire(health, "-2").addProperty("completedOn", java.time.LocalDateTime.now().withNano(0).toString());
                JsonObject out = new JsonObject();
                out.addProperty("result", "0");
                return Answer.json(out);
            });
        }

        // IPAQ: its seven questions (the data file's form -3: text, help line, slider bounds and the "don't know"
        // label of each); the path's value (the app puts its centre there) picks none here
        on("GET", "/hs/api/questionnaires/ipaq/{lang}", call -> {
            st.requireMember(call);
            return Answer.json(form(st, "-3").deepCopy());
        });
        // the member's IPAQ answers as he sent them last; nothing until he has
        on("GET", "/hs/api/members/{id}/questionnaires/ipaq", call -> {
            JsonObject health = record(st, st.requireMember(call, call.part(0)));
            return Answer.json(health.has("ipaq") ? health.get("ipaq").deepCopy() : new JsonObject());
        });
        for (String method : new String[]{"POST", "PUT"}) {
            on(method, "/hs/api/members/{id}/questionnaires/ipaq", call -> {
                MemberSession session = st.requireMember(call, call.part(0));
                JsonObject health = record(st, session);
                JsonObject body = call.bodyObject();
                JsonObject ipaq = new JsonObject();
                ipaq.addProperty("idMember", Integer.parseInt(session.memberId()));
                for (String field : new String[]{"vigorousAweekQuestion", "vigorousAdayQuestion", "moderateAweekQuestion",
                        "moderateAdayQuestion", "walkAweekQuestion", "walkAdayQuestion", "sitAdayQuestion"}) {
                    if (!body.has(field)) {
                        throw new Refused(400, "Falta la respuesta " + field);
                    }
                    ipaq.addProperty(field, body.get(field).getAsInt());
                }
                for (String flag : new String[]{"unknownVigorousAday", "unknownModerateAday", "unknownWalkAday", "unknownSitAday"}) {
                    ipaq.addProperty(flag, body.has(flag) && body.get(flag).getAsBoolean());
                }
                health.add("ipaq", ipaq);
                questionnaire(health, "-3").addProperty("completedOn", java.time.LocalDateTime.now().withNano(0).toString());
                JsonObject out = new JsonObject();
                out.addProperty("result", "0");
                return Answer.json(out);
            });
        }

        // the member's phone registers as his Google Fit device: {idDevice}
        on("POST", "/tg_members/api/devices", call -> {
            MemberSession session = st.requireMember(call);
            String id = call.field("idDevice");
            if (id == null || id.isEmpty()) {
                throw new Refused(400, "Falta el id del dispositivo");
            }
            JsonObject device = new JsonObject();
            device.addProperty("idDevice", id);
            device.addProperty("registeredOn", java.time.LocalDateTime.now().withNano(0).toString());
            device.add("lastSyncDate", com.google.gson.JsonNull.INSTANCE);
            device.add("days", new JsonArray());
            fitDevices(session.member).add(device);
            return Answer.json(device.deepCopy());
        });
        // when the device last sent its data (lastSyncDate) and the last day it sent (syncDate); null before its first sync
        on("GET", "/tg_members/api/devices/{id}/lastsync", call -> {
            return Answer.json(lastSync(fitDevice(st.requireMember(call), call.part(0))));
        });
        // the device's day data, a list of {day, deviceId, minutes, steps, distance, lpm, timeSleep, calories}:
        // a day sent again replaces the one kept
        on("POST", "/tg_members/api/devices/{id}/daydata", call -> {
            JsonObject device = fitDevice(st.requireMember(call), call.part(0));
            if (!call.body().isJsonArray()) {
                throw new Refused(400, "Faltan los datos del día");
            }
            JsonArray days = device.getAsJsonArray("days");
            for (JsonElement e : call.body().getAsJsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                for (int i = days.size() - 1; i >= 0; i--) {
                    if (str(days.get(i).getAsJsonObject(), "day").equals(str(sent, "day"))) {
                        days.remove(i);
                    }
                }
                days.add(sent.deepCopy());
            }
            device.addProperty("lastSyncDate", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            return Answer.json(lastSync(device));
        });

        // the Health Score: each category scores the sum of its questionnaires' scores
        on("GET", "/hs/api/healthscore/members/{id}/score", call -> {
            JsonObject health = record(st, st.requireMember(call, call.part(0)));
            JsonObject score = health.getAsJsonObject("healthScore");
            JsonArray categories = new JsonArray();
            for (JsonElement e : score.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject category = new JsonObject();
                category.addProperty("idCategory", integer(c, "idCategory"));
                category.addProperty("categoryName", str(c, "categoryName"));
                category.addProperty("categoryMaxScore", integer(c, "categoryMaxScore"));
                category.addProperty("icon", str(c, "icon"));
                JsonArray forms = new JsonArray();
                int total = 0;
                for (JsonElement id : c.getAsJsonArray("questionnaires")) {
                    JsonObject q = questionnaire(health, id.getAsString());
                    JsonObject form = new JsonObject();
                    form.addProperty("idQuestionnaire", integer(q, "idQuestionnaire"));
                    form.addProperty("name", str(q, "name"));
                    form.addProperty("score", integer(q, "score"));
                    form.addProperty("maxScore", integer(q, "maxScore"));
                    form.add("completedOn", q.get("completedOn"));
                    forms.add(form);
                    total += integer(q, "score");
                }
                category.addProperty("categoryMemberResultScore", total);
                JsonObject sources = new JsonObject();
                sources.add("questionnaires", forms);
                sources.add("types", c.getAsJsonArray("types").deepCopy());
                category.add("sources", sources);
                categories.add(category);
            }
            JsonObject out = new JsonObject();
            out.addProperty("biologicalAge", integer(score, "biologicalAge"));
            out.addProperty("maxScore", integer(score, "maxScore"));
            out.add("categories", categories);
            return Answer.json(out);
        });
    }

    static int number(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A measure to two decimals, e.g. 59.79999923706055 is kept as 59.8. */
    static double cents(JsonObject o, String key) {
        return Math.round(o.get(key).getAsDouble() * 100) / 100.0;
    }

    /** The member's health record; a member with none has no health data. */
    static JsonObject record(ClubState st, MemberSession session) throws Refused {
        for (JsonObject h : st.objects("health")) {
            if (str(h, "idSocio").equals(session.memberId())) {
                return h;
            }
        }
        throw new Refused(404, "No hay datos de salud");
    }

    /** A Health Score questionnaire's definition, from the data file's questionnaire forms. */
    static JsonObject form(ClubState st, String id) throws Refused {
        for (JsonObject f : st.objects("questionnaireForms")) {
            if (str(f, "idQuestionnaire").equals(id)) {
                return f;
            }
        }
        throw new Refused(404, "Cuestionario desconocido");
    }

    /** The member's Google Fit devices, as his phones registered them. */
    static JsonArray fitDevices(JsonObject member) {
        JsonArray devices = member.getAsJsonArray("fitDevices");
        if (devices == null) {
            devices = new JsonArray();
            member.add("fitDevices", devices);
        }
        return devices;
    }

    static JsonObject fitDevice(MemberSession session, String id) throws Refused {
        for (JsonElement e : fitDevices(session.member)) {
            if (str(e.getAsJsonObject(), "idDevice").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused(404, "Dispositivo desconocido");
    }

    static JsonObject lastSync(JsonObject device) {
        String syncDate = null;
        for (JsonElement e : device.getAsJsonArray("days")) {
            String day = str(e.getAsJsonObject(), "day");
            if (syncDate == null || day.compareTo(syncDate) > 0) {
                syncDate = day;
            }
        }
        JsonObject out = new JsonObject();
        out.add("lastSyncDate", device.get("lastSyncDate"));
        out.addProperty("syncDate", syncDate);
        return out;
    }

    static int optionScore(JsonObject form, int optionId) {
        for (JsonElement b : form.getAsJsonArray("blocks")) {
            for (JsonElement q : b.getAsJsonObject().getAsJsonArray("questions")) {
                for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options")) {
                    if (integer(o.getAsJsonObject(), "idOption") == optionId) {
                        return integer(o.getAsJsonObject(), "score");
                    }
                }
            }
        }
        return 0;
    }

    static JsonObject questionnaire(JsonObject health, String id) throws Refused {
        for (JsonElement e : health.getAsJsonArray("questionnaires")) {
            if (str(e.getAsJsonObject(), "idQuestionnaire").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused(404, "Cuestionario desconocido");
    }
}
