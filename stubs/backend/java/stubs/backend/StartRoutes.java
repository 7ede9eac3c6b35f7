/*
 * Registers, on the shared ClubState, the routes for member, staff and partner-app logins,
 * password reset, session restore, the staff menu, a chain's centres, a centre's news and ads, the
 * temporary password change and the e-mail consent. Most routes answer through Answer.wrapped with
 * "0" for success and "1" for a failed login or an unknown session; the others throw Refused with
 * an HTTP status. The static helpers below build the answers' parts (centre entries, profile,
 * loyalty flags, home menu, texts) from the member, membership and centre objects held in the
 * state. Password reset, the temporary password change and the consent route change the member
 * object in place, and a reset adds the mail, with the new password, to the state's "outbox" list
 * without sending it.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeParseException;

import static stubs.backend.BackendServer.Answer;
import static stubs.backend.BackendServer.Refused;
import static stubs.backend.BackendServer.on;
import static stubs.backend.ClubState.MemberSession;
import static stubs.backend.ClubState.StaffSession;
import static stubs.backend.ClubState.bool;
import static stubs.backend.ClubState.copy;
import static stubs.backend.ClubState.integer;
import static stubs.backend.ClubState.str;

/**
 * Start and login services of the backend stand-in: session restore (member info, staff menu,
 * centre news, ads), member, staff and link logins, password reset, the chain's centres, and the
 * temporary password change with the notification consent.
 */
final class StartRoutes {

    /** Centre settings that a member's centre entry carries, as the login answer names them. */
    static final String[] USER_CENTRE_KEYS = {
            "propia", "idUnidad", "conEmail", "horarioVisible", "customCss", "perfilApp", "integracionDieta", "chat",
            "lopd", "premios", "tipoReserva", "lopdDieta", "tgBand", "nombreTgband", "isQrActive", "forzarLoginTG",
            "activateMenuTrainingym", "isHideCapacityAndAvailabilityMobile", "tipoReservaSecundaria",
            "isActivateMenuOnlyLoyalty", "isActiveHealthScore", "isActiveQuestionnaires", "primerDia",
            "isModuleHealthActive", "isActiveFitQuest", "isMindfulnessActive", "isActiveNagi", "isActiveBtScale",
            "isActiveGoFitPlus", "bookingVersion", "isVirtualSectionActive", "jsonVirtualSection", "isActiveOnBoarding",
            "streamingChannel", "uriPublicCapacity"};

    private StartRoutes() {
    }

    static void register(final ClubState st) {
        // member login: {user, pass}, ?idTgCustom= picks the chain
        on("POST", "/servicios/LoginSocio", call -> {
            JsonObject member = st.memberByUser(call.field("user"));
            if (member == null || !st.passwordIs(member, call.field("pass"))) {
                return Answer.wrapped("1", centres(st, null, null));
            }
            return Answer.wrapped("0", centres(st, member, call.query("idTgCustom")));
        });

        // login from a partner app's link: {apiKey, token}
        on("POST", "/tg_members/api/externalapps/autologin", call -> {
            JsonObject app = st.externalApp(call.field("apiKey"));
            if (app == null) {
                throw new Refused(401, "Aplicación desconocida");
            }
            String token = call.field("token");
            for (JsonObject member : st.objects("members")) {
                JsonObject tokens = member.getAsJsonObject("externalTokens");
                if (token != null && tokens != null && token.equals(str(tokens, str(app, "apiKey")))) {
                    return Answer.wrapped("0", centres(st, member, null));
                }
            }
            throw new Refused(401, "Token no válido");
        });

        // password reset: {user, idTgCustom}; a temporary password is mailed
        on("POST", "/servicios/RecordarPassword", call -> {
            JsonObject member = st.memberByUser(call.field("user"));
            JsonObject data = new JsonObject();
            if (member == null) {
                data.addProperty("resultado", "false");
                return Answer.wrapped("0", data);
            }
            String temporary = st.newToken("t").substring(2, 10);
            st.setPassword(member, temporary);
            member.addProperty("isTemporalPassword", true);
            JsonObject mail = new JsonObject();
            mail.addProperty("to", str(member, "email"));
            mail.addProperty("subject", "Temporary password");
            mail.addProperty("password", temporary);
            st.list("outbox").add(mail);
            data.addProperty("resultado", "true");
            return Answer.wrapped("0", data);
        });

        // session restore: the member's profile at the token's centre
        on("POST", "/servicios/getInfoUsuario", call -> {
            MemberSession session = st.member(call);
            int idCentro = call.intField("idCentro", 0);
            if (session == null || !bool(session.membership, "active")
                    || (idCentro > 0 && idCentro != session.centreId())) {
                return Answer.wrapped("1", null);
            }
            return Answer.wrapped("0", userInfo(st, session));
        });

        // staff login: {Apodo, Pin = md5 of the lower-case password}
        on("POST", "/gestion_centro/LoginMonitor", call -> {
            JsonObject staff = st.staffByApodo(call.field("Apodo"));
            String pin = call.field("Pin");
            if (staff == null || pin == null || !md5Hex(str(staff, "password").toLowerCase()).equalsIgnoreCase(pin)) {
                return Answer.wrapped("1", null);
            }
            JsonArray monitor = new JsonArray();
            for (JsonElement e : staff.getAsJsonArray("centres")) {
                JsonObject link = e.getAsJsonObject();
                JsonObject centre = st.centre(integer(link, "IdCentro"));
                JsonObject entry = new JsonObject();
                copy(staff, entry, "IdIdioma", "Foto", "Foto1", "Nombre", "IdChat", "URLPersonal", "LoginChat",
                        "PassChat", "Chat", "Apellidos", "Email", "Apodo", "Id", "Sexo", "TiempoModalAcceso");
                entry.addProperty("Centro", str(centre, "nombreWEB"));
                entry.addProperty("Token", str(link, "Token"));
                entry.addProperty("IdCentro", integer(link, "IdCentro"));
                entry.addProperty("BaseURL", "");
                monitor.add(entry);
            }
            JsonObject data = new JsonObject();
            data.add("Monitor", monitor);
            return Answer.wrapped("0", data);
        });

        // staff menu and permissions: {Token, IdCentro}
        on("POST", "/gestion_centro/getMenu", call -> {
            StaffSession session = st.staff(call);
            int idCentro = call.intField("IdCentro", 0);
            if (session == null || (idCentro > 0 && idCentro != session.centreId())) {
                return Answer.wrapped("1", null);
            }
            JsonObject menu = session.centre.getAsJsonObject("staffMenu").deepCopy();
            menu.addProperty("IdIdioma", integer(session.staff, "IdIdioma"));
            JsonObject regional = new JsonObject();
            regional.addProperty("PrimerDia", integer(session.centre.getAsJsonObject("settings"), "primerDia"));
            JsonObject data = new JsonObject();
            data.add("Menu", one(menu));
            data.add("Conf_Regional", one(regional));
            data.add("PermissionLoyalty", one(loyalty(session.staff, session.centre, false)));
            return Answer.wrapped("0", data);
        });

        // the chain's centres with their texts and colours: {idTgCustom}
        on("POST", "/tgcustom/getInfoTgCustom", call -> {
            String chain = call.field("idTgCustom");
            JsonArray centros = new JsonArray();
            JsonArray textos = new JsonArray();
            JsonArray esquema = new JsonArray();
            for (JsonObject centre : st.objects("centres")) {
                if (!st.inChain(centre, chain)) {
                    continue;
                }
                JsonObject settings = centre.getAsJsonObject("settings");
                JsonObject row = new JsonObject();
                row.addProperty("id", integer(centre, "idCentro"));
                row.addProperty("nombre", str(centre, "nombreWEB"));
                copy(settings, row, "integracionDieta", "chat", "lopd", "premios");
                row.addProperty("reservas", str(settings, "tipoReserva"));
                row.addProperty("Idioma", str(centre, "idioma"));
                centros.add(row);
                textos.add(texts(centre));
                JsonObject scheme = centre.getAsJsonObject("scheme").deepCopy();
                scheme.addProperty("Id", integer(centre, "idCentro"));
                scheme.addProperty("IdCentro", integer(centre, "idCentro"));
                scheme.addProperty("Idioma", str(centre, "idioma"));
                esquema.add(scheme);
            }
            JsonObject data = new JsonObject();
            data.add("centros", centros);
            data.add("textos", textos);
            data.add("esquema", esquema);
            return Answer.wrapped("0", data);
        });

        // a centre's news and club items, contact and texts: {idCentro, itemsNoticias}
        on("POST", "/tgcustom/getItemsNoticias", call -> {
            JsonObject centre = st.centre(call.intField("idCentro", 0));
            if (centre == null) {
                return Answer.wrapped("1", null);
            }
            JsonArray items = new JsonArray();
            for (JsonObject item : st.objects("newsItems")) {
                if (integer(item, "idCentro") == integer(centre, "idCentro")) {
                    items.add(item.deepCopy());
                }
            }
            // The items the app holds (sent as itemsNoticias) that the centre no longer has.
            JsonArray removed = new JsonArray();
            JsonElement held = call.bodyObject().get("itemsNoticias");
            for (JsonElement e : held != null && held.isJsonArray() ? held.getAsJsonArray() : new JsonArray()) {
                boolean kept = false;
                for (JsonElement item : items) {
                    kept |= e.isJsonObject() && integer(e.getAsJsonObject(), "id") == integer(item.getAsJsonObject(), "id");
                }
                if (!kept) {
                    removed.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("itemsNoticias", items);
            data.add("itemsBorradas", removed);
            data.add("contacta", one(centre.getAsJsonObject("contact").deepCopy()));
            data.add("textos", one(texts(centre)));
            return Answer.wrapped("0", data);
        });

        // the ad of a centre for a moment: /{centre}/?date=yyyy-MM-ddTHH:mm:ss; member or staff token
        on("GET", "/notifications/api/advertising/centers/{centre}", call -> {
            String token = ClubState.token(call);
            if (st.memberByToken(token) == null && st.staffByToken(token) == null) {
                throw new Refused(401, token == null ? "Falta el token de acceso" : "Token de acceso no válido");
            }
            LocalDateTime when;
            try {
                when = LocalDateTime.parse(call.query("date"));
            } catch (DateTimeParseException | NullPointerException e) {
                throw new Refused(400, "Fecha no válida");
            }
            for (JsonObject ad : st.objects("ads")) {
                if (call.part(0).equals(str(ad, "idCenter"))
                        && !when.isBefore(LocalDateTime.parse(str(ad, "startDate")))
                        && !when.isAfter(LocalDateTime.parse(str(ad, "endDate")))) {
                    return Answer.json(ad);
                }
            }
            throw new Refused(404, "No hay publicidad");
        });

        // first login: the member replaces the temporary password: {password}
        on("POST", "/tg_members/api/members/{member}/temporarypassword", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            String password = call.field("password");
            if (password == null || password.trim().isEmpty()) {
                throw new Refused(400, "Falta la contraseña");
            }
            st.setPassword(session.member, password);
            session.member.addProperty("isTemporalPassword", false);
            JsonObject answer = new JsonObject();
            answer.addProperty("idMember", session.memberId());
            answer.addProperty("isTemporalPassword", false);
            return Answer.json(answer);
        });

        // e-mail notification consent: {wantPreference: 0|1}
        on("POST", "/tg_members/api/members/{member}/notifications", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            int want = call.intField("wantPreference", -1);
            if (want != 0 && want != 1) {
                throw new Refused(400, "wantPreference debe ser 0 o 1");
            }
            session.member.addProperty("NEmail", want == 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("idMember", session.memberId());
            answer.addProperty("wantPreference", want);
            return Answer.json(answer);
        });
    }

    // ------------------------------------------------------------------ answers' parts

    /** {"Centros": [...], "CentrosBaja": [...]}: the member's active and former centres in the chain. */
    static JsonObject centres(ClubState st, JsonObject member, String chain) {
        JsonArray active = new JsonArray();
        JsonArray former = new JsonArray();
        if (member != null) {
            for (JsonElement e : member.getAsJsonArray("memberships")) {
                JsonObject membership = e.getAsJsonObject();
                JsonObject centre = st.centre(integer(membership, "idCentro"));
                if (centre != null && st.inChain(centre, chain)) {
                    (bool(membership, "active") ? active : former).add(usuario(member, membership, centre));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("Centros", active);
        data.add("CentrosBaja", former);
        return data;
    }

    /** One centre entry of a member, as the app's Usuario reads it. */
    static JsonObject usuario(JsonObject member, JsonObject membership, JsonObject centre) {
        JsonObject u = new JsonObject();
        u.addProperty("idCentro", integer(centre, "idCentro"));
        u.addProperty("nombre", str(member, "nombre"));
        u.addProperty("accessToken", str(membership, "accessToken"));
        u.addProperty("nombreWEB", str(centre, "nombreWEB"));
        u.addProperty("idioma", language(member, centre));
        copy(centre.getAsJsonObject("settings"), u, USER_CENTRE_KEYS);
        u.addProperty("idSocio", str(member, "idSocio"));
        u.addProperty("loyaltyPermission", loyalty(member, centre, true).toString());
        copy(member, u, "isTemporalPassword", "NEmail", "email", "aceptada_lopd", "isAnsweredOnboarding",
                "isActiveOnBoarding");
        addTasks(member, u);
        return u;
    }

    /** totalTasks, totalCompletedTasks and percentageTasks from the member's induction tasks. */
    static void addTasks(JsonObject member, JsonObject to) {
        int total = integer(member, "totalTasks");
        int done = integer(member, "totalCompletedTasks");
        JsonArray tasks = member.getAsJsonArray("tasks");
        if (tasks != null) {
            total = tasks.size();
            done = 0;
            for (JsonElement task : tasks) {
                if (integer(task.getAsJsonObject(), "status") == 2) {
                    done++;
                }
            }
        }
        to.addProperty("totalTasks", total);
        to.addProperty("totalCompletedTasks", done);
        to.addProperty("percentageTasks", total == 0 ? 0 : done * 100 / total);
    }

    /** Loyalty permissions: the person's agreed terms with the centre's active modules. */
    static JsonObject loyalty(JsonObject person, JsonObject centre, boolean member) {
        JsonObject agreed = person.getAsJsonObject("loyalty");
        JsonObject modules = centre.getAsJsonObject("loyalty");
        JsonObject p = new JsonObject();
        p.addProperty("agreedCommunityTerms", integer(agreed, "agreedCommunityTerms"));
        p.addProperty("agreedGamificationTerms", integer(agreed, "agreedGamificationTerms"));
        p.addProperty("loyaltyActive", integer(modules, "loyaltyActive"));
        p.addProperty("gamificationActive", integer(modules, "gamificationActive"));
        if (member) {
            p.addProperty("experienceSurveyType", integer(modules, "experienceSurveyType"));
            p.addProperty("experienceSurveyShow", integer(modules, "experienceSurveyShow"));
        }
        p.addProperty("communityActive", integer(modules, "communityActive"));
        return p;
    }

    /** The member's profile, centre settings, units, training goal and diet figures. */
    static JsonObject userInfo(ClubState st, MemberSession session) {
        JsonObject member = session.member;
        JsonObject settings = session.centre.getAsJsonObject("settings");
        JsonObject birth = member.getAsJsonObject("fNacimiento");
        LocalDate born = LocalDate.of(Integer.parseInt(str(birth, "year")), Integer.parseInt(str(birth, "month")),
                Integer.parseInt(str(birth, "day")));
        int age = Period.between(born, LocalDate.now()).getYears();
        int heightCm = Integer.parseInt(str(member, "altura"));
        JsonObject training = member.getAsJsonObject("infoEntreno");
        double weight = training.get("peso").getAsDouble();
        // resting energy (Mifflin-St Jeor) and daily need with moderate activity
        int tmb = (int) Math.round(10 * weight + 6.25 * heightCm - 5 * age + ("1".equals(str(member, "idSexo")) ? 5 : -161));
        int acd = (int) Math.round(tmb * 1.55);

        JsonObject socio = new JsonObject();
        socio.addProperty("id", str(member, "idSocio"));
        copy(member, socio, "nombre", "apellidos", "sexo", "idSexo", "altura", "facebook", "publicarFB", "fotoURL",
                "deportista", "qrCode", "numberActiveQuestionnaires", "isAnsweredOnboarding");
        addTasks(member, socio);
        socio.addProperty("altura_v2", String.format(java.util.Locale.ROOT, "%.2f", heightCm / 100.0));
        socio.addProperty("edad", String.valueOf(age));
        socio.add("fNacimiento", birth.deepCopy());
        socio.addProperty("idioma", language(member, session.centre));
        copy(settings, socio, "tipoReserva", "URLReserva", "tipoReservaSecundaria", "URLReservaSecundaria",
                "isQrActive", "isModuleHealthActive", "isActiveFitQuest", "isMindfulnessActive", "isActiveNagi",
                "isActiveBtScale", "isActiveGoFitPlus", "isVirtualSectionActive", "jsonVirtualSection",
                "isActivateMenuOnlyLoyalty", "isActiveHealthScore", "isActiveQuestionnaires", "isActiveOnBoarding");
        copy(member, socio, "isActiveOnBoarding");
        JsonArray apps = new JsonArray();
        for (JsonObject app : st.objects("externalApps")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("btnText", str(app, "name"));
            entry.addProperty("endpoint", str(app, "scheme"));
            entry.addProperty("urlPhoto", str(app, "urlPhoto"));
            apps.add(entry);
        }
        socio.add("autologinApps", apps);

        JsonObject info = new JsonObject();
        info.add("socio", socio);
        copy(settings, info, "lopd", "integracionDieta", "chat", "premios", "lopdDieta", "chatSocios",
                "chatEmpleadosSocios", "bookingVersion", "streamingChannel", "uriPublicCapacity", "tgBand",
                "nombreTgband", "unidadKg", "unidadM", "unidadKh", "unidadCm", "unidadKm", "tactilEntrenoSocio",
                "primerDia", "loginDieta", "appKeyDieta", "passDieta", "idSocioDieta", "appIdDieta", "vasosAgua",
                "urlBaseDieta", "analysisTitle", "canMemberAssignWorkout");
        copy(member, info, "isTemporalPassword", "NEmail", "email", "aceptada_lopd", "caloriasConsumidasEntreno", "idSocioDieta");
        info.addProperty("tmb", String.valueOf(tmb));
        info.addProperty("acd", String.valueOf(acd));
        info.add("infoEntreno", training.deepCopy());
        info.add("menu", homeMenu(session.centre));
        info.addProperty("loyaltyPermission", loyalty(member, session.centre, true).toString());
        JsonElement survey = member.get("encuesta");
        info.add("encuesta", survey == null ? JsonNull.INSTANCE : survey.deepCopy());
        return info;
    }

    /**
     * The home screen's shortcuts: {"highlightMenu": [...], "secondaryMenu": [...]}, each entry
     * {idOption, title, photo, endPoint}; an entry that needs a module the centre lacks is left out.
     */
    static JsonObject homeMenu(JsonObject centre) {
        JsonObject settings = centre.getAsJsonObject("settings");
        JsonObject menu = new JsonObject();
        for (String list : new String[]{"highlightMenu", "secondaryMenu"}) {
            JsonArray entries = new JsonArray();
            for (JsonElement e : centre.getAsJsonObject("homeMenu").getAsJsonArray(list)) {
                JsonObject entry = e.getAsJsonObject().deepCopy();
                JsonElement requires = entry.remove("requires");
                if (requires == null || bool(settings, requires.getAsString())) {
                    entries.add(entry);
                }
            }
            menu.add(list, entries);
        }
        return menu;
    }

    /** The member's chosen language, else the centre's. */
    static String language(JsonObject member, JsonObject centre) {
        return member.has("idioma") ? str(member, "idioma") : str(centre, "idioma");
    }

    /** The centre's texts with their ids, as the app's Textos reads them. */
    static JsonObject texts(JsonObject centre) {
        JsonObject t = centre.getAsJsonObject("texts").deepCopy();
        t.addProperty("Id", integer(centre, "idCentro"));
        t.addProperty("IdCentro", integer(centre, "idCentro"));
        return t;
    }

    static JsonArray one(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    static String md5Hex(String text) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
