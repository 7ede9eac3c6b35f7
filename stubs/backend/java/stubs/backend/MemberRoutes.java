package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.backend.BackendServer.Answer;
import static stubs.backend.BackendServer.Refused;
import static stubs.backend.BackendServer.on;
import static stubs.backend.ClubState.MemberSession;
import static stubs.backend.ClubState.str;

/**
 * Main menu, user section and settings services of the backend stand-in: device registration for
 * push (and the push service's installations, standing in for the Parse server), partner app links, last weighing, data-protection consent, access data change, personal
 * data download, language, logout.
 */
final class MemberRoutes {

    private MemberRoutes() {
    }

    static void register(final ClubState st) {
        // device token for push: {accessToken, idCentro, token, hardwareId, SO}, ?idApp=&idTgCustom=
        on("POST", "/servicios/GrabarToken", call -> {
            MemberSession session = st.member(call);
            String deviceToken = call.field("token");
            if (session == null || deviceToken == null || deviceToken.isEmpty()) {
                return Answer.wrapped("1", null);
            }
            JsonObject device = new JsonObject();
            device.addProperty("token", deviceToken);
            device.addProperty("SO", call.field("SO"));
            device.addProperty("idApp", call.query("idApp"));
            JsonArray devices = devices(session);
            for (int i = devices.size() - 1; i >= 0; i--) {
                if (deviceToken.equals(str(devices.get(i).getAsJsonObject(), "token"))) {
                    devices.remove(i);
                }
            }
            devices.add(device);
            JsonObject data = new JsonObject();
            data.addProperty("resultadoPush", "true");
            return Answer.wrapped("0", data);
        });

        // the push service's device registration (the Parse server's installations): a new one gets an id
        on("POST", "/parse/classes/_Installation", call -> {
            // Any body is stored here as a new installation without checks, unlike Parse Server,
            // which refuses to create an _Installation that has no deviceType, or that has neither
            // a deviceToken nor an installationId, with error code 135.
            JsonObject installation = call.bodyObject();
            installation.addProperty("objectId", st.newToken("inst"));
            installation.addProperty("createdAt", parseDate());
            st.list("installations").add(installation);
            JsonObject created = new JsonObject();
            created.add("objectId", installation.get("objectId"));
            created.add("createdAt", installation.get("createdAt"));
            return Answer.json(201, created);
        });
        on("PUT", "/parse/classes/_Installation/{objectId}", call -> {
            for (JsonObject installation : st.objects("installations")) {
                if (call.part(0).equals(str(installation, "objectId"))) {
                    for (java.util.Map.Entry<String, JsonElement> e : call.bodyObject().entrySet()) {
                        installation.add(e.getKey(), e.getValue());
                    }
                    JsonObject updated = new JsonObject();
                    updated.addProperty("updatedAt", parseDate());
                    return Answer.json(updated);
                }
            }
            throw new Refused(404, "object not found");
        });

        // logout: {accessToken, idCentro, token}; the access token and the device's push token end
        on("POST", "/servicios/Logout", call -> {
            MemberSession session = st.member(call);
            JsonObject data = new JsonObject();
            if (session == null) {
                data.addProperty("resultado", "false");
                return Answer.wrapped("1", data);
            }
            String deviceToken = call.field("token");
            JsonArray devices = devices(session);
            for (int i = devices.size() - 1; i >= 0; i--) {
                if (str(devices.get(i).getAsJsonObject(), "token").equals(deviceToken)) {
                    devices.remove(i);
                }
            }
            session.membership.addProperty("accessToken", st.newToken("tok-" + session.memberId()));
            data.addProperty("resultado", "true");
            return Answer.wrapped("0", data);
        });

        // access data change: {accessToken, idCentro, passNew, passOld} with md5 of the lower-case passwords
        on("POST", "/servicios/CambiarPassword", call -> {
            MemberSession session = st.member(call);
            String passOld = call.field("passOld");
            String passNew = call.field("passNew");
            JsonObject data = new JsonObject();
            if (session == null) {
                data.addProperty("resultado", "false");
                return Answer.wrapped("1", data);
            }
            boolean ok = passOld != null && passNew != null && !passNew.isEmpty()
                    && st.passwordMd5(session.member).equalsIgnoreCase(passOld);
            if (ok) {
                st.setPasswordMd5(session.member, passNew.toLowerCase());
                session.member.addProperty("isTemporalPassword", false);
            }
            data.addProperty("resultado", String.valueOf(ok));
            return Answer.wrapped("0", data);
        });

        // address that opens a partner app already signed in: {url, package}
        on("GET", "/tg_members/api/members/{member}/externalapps/{app}", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            JsonObject app = null;
            for (JsonObject candidate : st.objects("externalApps")) {
                String wanted = call.part(1);
                if (wanted.equals(str(candidate, "scheme")) || wanted.equals(str(candidate, "package"))
                        || wanted.equals(str(candidate, "apiKey")) || wanted.equals(str(candidate, "id"))) {
                    app = candidate;
                }
            }
            if (app == null) {
                throw new Refused(404, "Aplicación desconocida");
            }
            JsonObject tokens = session.member.getAsJsonObject("externalTokens");
            if (tokens == null) {
                tokens = new JsonObject();
                session.member.add("externalTokens", tokens);
            }
            String token = st.newToken("ext-" + session.memberId());
            tokens.addProperty(str(app, "apiKey"), token);
            JsonObject answer = new JsonObject();
            answer.addProperty("url", str(app, "scheme") + "://autologin?authentication_token=" + token
                    + "&api_key=" + str(app, "apiKey"));
            answer.addProperty("package", str(app, "package"));
            return Answer.json(answer);
        });

        // the member's latest weighing
        on("GET", "/tg_members/api/members/{member}/weighings/last", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            JsonObject last = null;
            for (JsonElement e : weighings(session.member)) {
                JsonObject w = e.getAsJsonObject();
                if (last == null || str(w, "date").compareTo(str(last, "date")) > 0) {
                    last = w;
                }
            }
            if (last == null) {
                throw new Refused(404, "No hay pesajes");
            }
            return Answer.json(last.deepCopy());
        });

        // data-protection terms accepted
        on("POST", "/tg_members/api/members/{member}/lopd", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            session.member.addProperty("aceptada_lopd", true);
            JsonObject answer = new JsonObject();
            answer.addProperty("idMember", session.memberId());
            answer.addProperty("aceptada_lopd", true);
            return Answer.json(answer);
        });

        // personal data (GDPR): sent to the member's e-mail
        on("GET", "/tg_members/api/members/{member}/mydata", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            String email = str(session.member, "email");
            if (email.isEmpty()) {
                throw new Refused(400, "El socio no tiene e-mail");
            }
            JsonObject copy = session.member.deepCopy();
            copy.remove("password");
            copy.remove("passwordMd5");
            copy.remove("memberships");
            copy.remove("externalTokens");
            JsonObject mail = new JsonObject();
            mail.addProperty("to", email);
            mail.addProperty("subject", "Personal data");
            mail.add("data", copy);
            st.list("outbox").add(mail);
            JsonObject answer = new JsonObject();
            answer.addProperty("email", email);
            answer.addProperty("sent", true);
            return Answer.json(answer);
        });

        // languages the app can use, and the member's choice: {value}
        on("GET", "/tg_members/api/languages", call -> {
            st.requireMember(call);
            JsonArray languages = new JsonArray();
            for (JsonObject language : st.objects("languages")) {
                languages.add(language.deepCopy());
            }
            return Answer.json(languages);
        });
        on("PUT", "/tg_members/api/members/{member}/language", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            String value = call.field("value");
            for (JsonObject language : st.objects("languages")) {
                if (str(language, "code").equalsIgnoreCase(value) || str(language, "id").equals(value)) {
                    session.member.addProperty("idioma", str(language, "code"));
                    return Answer.json(language.deepCopy());
                }
            }
            throw new Refused(400, "Idioma desconocido");
        });
    }

    /** The date form of the Parse server's answers: 2026-12-13T00:10:00.000Z. */
    private static String parseDate() {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date());
    }

    private static JsonArray devices(MemberSession session) {
        JsonArray devices = session.membership.getAsJsonArray("devices");
        if (devices == null) {
            devices = new JsonArray();
            session.membership.add("devices", devices);
        }
        return devices;
    }

    static JsonArray weighings(JsonObject member) {
        JsonArray weighings = member.getAsJsonArray("weighings");
        if (weighings == null) {
            weighings = new JsonArray();
            member.add("weighings", weighings);
        }
        return weighings;
    }
}
