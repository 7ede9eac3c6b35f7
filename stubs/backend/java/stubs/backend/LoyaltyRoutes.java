package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static stubs.backend.BackendServer.Answer;
import static stubs.backend.BackendServer.Refused;
import static stubs.backend.BackendServer.on;
import static stubs.backend.ClubState.MemberSession;
import static stubs.backend.ClubState.StaffSession;
import static stubs.backend.ClubState.integer;
import static stubs.backend.ClubState.str;

/**
 * Loyalty services of the backend stand-in: the points summary with its ways to earn points,
 * rewards and notices, the loyalty terms, reward exchange and cancellation, and the points and
 * rewards history, for members and for staff. Points, exchanged rewards and history live in each
 * person's "loyalty" object; the programme (points name, terms, menus, rewards) in "loyaltyProgram".
 */
final class LoyaltyRoutes {

    /** Rows of history per page. */
    private static final int PAGE = 10;

    private LoyaltyRoutes() {
    }

    static void register(final ClubState st) {
        // member points, ways to earn points, rewards and notices
        on("GET", "/loyalty/api/v1.1/members/{member}/pointsrewards", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            JsonObject loyalty = session.member.getAsJsonObject("loyalty");
            JsonObject answer = summary(st, loyalty, "memberMenu", "rewards");
            JsonObject notices = new JsonObject();
            notices.addProperty("gamificationTerms", integer(loyalty, "agreedGamificationTerms") != 1);
            // asked once, to members the club marks as not having answered yet
            notices.addProperty("appDownloadQuestion", loyalty.has("appDownloadAnswered") && !loyalty.get("appDownloadAnswered").getAsBoolean());
            // the survey of his last visit, where the centre marks it as due, until he answers it
            notices.addProperty("experienceSurvey", ClubState.bool(session.membership, "experienceSurveyDue"));
            answer.add("notificationShow", notices);
            return Answer.json(answer);
        });
        // the programme's levels and the member's own (the first until he has one); levels count
        // per calendar year, so the next one is to be reached by 31 December; the top one has no next
        on("GET", "/loyalty/api/members/{member}/level", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            JsonArray levels = program(st).getAsJsonArray("levels");
            JsonArray list = new JsonArray();
            int mine = 0;
            for (int i = 0; i < levels.size(); i++) {
                JsonObject level = levels.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("icon", str(level, "icon"));
                row.addProperty("title", str(level, "name"));
                row.addProperty("subtitle", str(level, "subtitle"));
                list.add(row);
                if (str(level, "name").equals(str(session.member.getAsJsonObject("loyalty"), "level"))) {
                    mine = i;
                }
            }
            JsonObject current = levels.get(mine).getAsJsonObject();
            JsonObject next = mine + 1 < levels.size() ? levels.get(mine + 1).getAsJsonObject() : new JsonObject();
            JsonObject details = new JsonObject();
            details.addProperty("icon", str(current, "icon"));
            details.addProperty("currentLevelName", str(current, "name"));
            details.addProperty("currentLevelColor", str(current, "color"));
            details.addProperty("nextLevelName", str(next, "name"));
            details.addProperty("nextLevelColor", str(next, "color"));
            details.addProperty("nextLevelDate", next.size() == 0 ? "" : new SimpleDateFormat("yyyy", Locale.US).format(new Date()) + "-12-31");
            JsonObject answer = new JsonObject();
            answer.add("levels", list);
            answer.add("details", details);
            return Answer.json(answer);
        });
        // who recommended the app: the question with the centre's staff, and the answer
        on("GET", "/loyalty/api/centers/{centre}/surveys/downloadapp", call -> {
            MemberSession session = st.requireMember(call);
            JsonObject survey = program(st).getAsJsonObject("appDownloadSurvey");
            JsonObject answer = survey.deepCopy();
            answer.addProperty("points", integer(survey, "memberPoints"));
            for (int i = 1; i <= 3; i++) {
                answer.addProperty("isActiveOption" + i, true);
            }
            JsonArray staffList = new JsonArray();
            for (JsonElement e : st.root.getAsJsonArray("staff")) {
                JsonObject s = e.getAsJsonObject();
                for (JsonElement c : s.getAsJsonArray("centres")) {
                    if (integer(c.getAsJsonObject(), "IdCentro") == integer(session.membership, "idCentro")) {
                        JsonObject row = new JsonObject();
                        row.addProperty("idStaff", integer(s, "Id"));
                        row.addProperty("name", str(s, "Nombre") + " " + str(s, "Apellidos"));
                        row.addProperty("photo", str(s, "Foto"));
                        row.addProperty("isChecked", false);
                        staffList.add(row);
                    }
                }
            }
            answer.add("staffList", staffList);
            return Answer.json(answer);
        });
        on("POST", "/loyalty/api/members/{member}/surveys/downloadapp", call -> {
            MemberSession session = st.requireMember(call, call.part(0));
            JsonObject loyalty = session.member.getAsJsonObject("loyalty");
            if (!loyalty.has("appDownloadAnswered") || loyalty.get("appDownloadAnswered").getAsBoolean()) {
                return Answer.error(409, "Ya has respondido a esta pregunta");
            }
            JsonObject survey = program(st).getAsJsonObject("appDownloadSurvey");
            JsonObject body = call.bodyObject();
            int idStaff = body.has("idStaff") ? integer(body, "idStaff") : 0;
            JsonObject staff = null;
            for (JsonElement e : st.root.getAsJsonArray("staff")) {
                if (integer(e.getAsJsonObject(), "Id") == idStaff) {
                    staff = e.getAsJsonObject();
                }
            }
            if (idStaff != 0 && staff == null) {
                return Answer.error(404, "El empleado no existe");
            }
            loyalty.addProperty("appDownloadAnswered", true);
            int points = integer(survey, "memberPoints");
            loyalty.addProperty("points", integer(loyalty, "points") + points);
            addHistory(loyalty, "pointsHistory", str(survey, "title"), "Encuesta respondida", "+" + points);
            if (staff != null) {
                JsonObject staffLoyalty = staff.getAsJsonObject("loyalty");
                staffLoyalty.addProperty("points", integer(staffLoyalty, "points") + integer(survey, "staffPoints"));
                addHistory(staffLoyalty, "pointsHistory", "App recomendada", str(session.member, "nombre"), "+" + integer(survey, "staffPoints"));
            }
            return Answer.json(new JsonObject());
        });
        // the member's QR to recommend the app, valid for a while
        on("GET", "/loyalty/api/centers/{centre}/mentoring", call -> {
            MemberSession session = st.requireMember(call);
            JsonObject mentoring = program(st).getAsJsonObject("mentoring");
            JsonObject answer = new JsonObject();
            ClubState.copy(mentoring, answer, "title", "subtitle", "helpText", "helpDescription");
            JsonObject qr = new JsonObject();
            qr.addProperty("code", "recommend:" + str(session.member, "idSocio") + ":" + integer(session.membership, "idCentro"));
            qr.addProperty("expirationMinutes", integer(mentoring, "expirationMinutes"));
            answer.add("qr", qr);
            return Answer.json(answer);
        });
        // reviews: the ways to earn points by giving an opinion and the member's pending ones
        on("GET", "/tg_manager/api/members/feedback", call -> {
            JsonObject loyalty = st.requireMember(call).member.getAsJsonObject("loyalty");
            JsonArray pending = loyalty.has("pendingFeedback") ? loyalty.getAsJsonArray("pendingFeedback").deepCopy() : new JsonArray();
            JsonObject answer = new JsonObject();
            answer.addProperty("pendingQuantity", pending.size());
            answer.add("pendingFeedback", pending);
            answer.add("feedbackItems", program(st).getAsJsonArray("feedbackItems").deepCopy());
            return Answer.json(answer);
        });
        on("GET", "/loyalti/api/members/termsofuse", call -> {
            st.requireMember(call);
            return Answer.json(terms(st, "memberTerms"));
        });
        on("GET", "/loyalti/api/members/termsofuse/accept", call -> {
            MemberSession session = st.requireMember(call);
            session.member.getAsJsonObject("loyalty").addProperty("agreedGamificationTerms", 1);
            return Answer.json(new JsonObject());
        });
        // exchange / cancel a reward
        on("GET", "/tg_manager/api/members/rewards/exchange/{reward}", call -> {
            MemberSession session = st.requireMember(call);
            return Answer.json(exchange(st, session.member.getAsJsonObject("loyalty"), "rewards", call.part(0)));
        });
        on("GET", "/tg_manager/api/members/rewards/cancel/{reward}", call -> {
            MemberSession session = st.requireMember(call);
            return Answer.json(cancel(st, session.member.getAsJsonObject("loyalty"), "rewards", call.part(0)));
        });
        // history, first page and the following ones
        on("GET", "/tg_manager/api/members/history", call -> {
            MemberSession session = st.requireMember(call);
            return Answer.json(history(session.member.getAsJsonObject("loyalty"), 0));
        });
        on("GET", "/tg_manager/api/members/history/{next}", call -> {
            MemberSession session = st.requireMember(call);
            return Answer.json(history(session.member.getAsJsonObject("loyalty"), page(call.part(0))));
        });

        // coming to the club: the ways to earn points by visiting with the member's visits, and
        // a visit registered by scanning the club's QR (one a day)
        on("GET", "/tg_manager/api/members/visits", call -> {
            JsonObject loyalty = st.requireMember(call).member.getAsJsonObject("loyalty");
            JsonObject attend = program(st).getAsJsonObject("attendClub");
            JsonArray visits = visits(loyalty);
            JsonObject answer = new JsonObject();
            answer.addProperty("visitsGoal", integer(attend, "visitsGoal"));
            answer.addProperty("visitDone", visits.size());
            answer.addProperty("pointsGoal", str(attend, "pointsGoal"));
            answer.add("visitItems", attend.getAsJsonArray("visitItems").deepCopy());
            answer.add("historyVisits", visits.deepCopy());
            return Answer.json(answer);
        });
        on("POST", "/tg_manager/api/members/visits/qr", call -> {
            JsonObject loyalty = st.requireMember(call).member.getAsJsonObject("loyalty");
            JsonObject attend = program(st).getAsJsonObject("attendClub");
            JsonObject body = call.bodyObject();
            String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
            if (body == null || !str(attend, "qrCode").equals(str(body, "qrcode"))) {
                return Answer.json(qrResult(1, "Código no válido", "Este código no es el del club"));
            }
            if (visits(loyalty).contains(new com.google.gson.JsonPrimitive(today))) {
                return Answer.json(qrResult(3018, "Visita ya registrada", "Ya has registrado tu visita de hoy"));
            }
            visits(loyalty).add(today);
            int points = integer(attend, "pointsVisit");
            loyalty.addProperty("points", integer(loyalty, "points") + points);
            addHistory(loyalty, "pointsHistory", "Visita al club", "Acceso al centro", "+" + points);
            return Answer.json(qrResult(0, "Visita registrada", "Has ganado " + points + " puntos"));
        });

        // experience survey of the member's last visit, its answers and (un)subscribing
        on("GET", "/tg_manager/api/members/survey", call -> {
            MemberSession session = st.requireMember(call);
            JsonObject survey = program(st).getAsJsonObject("experienceSurvey").deepCopy();
            boolean subscribed = !session.member.getAsJsonObject("loyalty").has("surveySubscribed")
                    || session.member.getAsJsonObject("loyalty").get("surveySubscribed").getAsBoolean();
            survey.addProperty("unsuscribeButtonAction", subscribed ? 0 : 1);
            survey.addProperty("unsuscribeButtonText", subscribed ? "No quiero más encuestas" : "Quiero recibir encuestas");
            return Answer.json(survey);
        });
        on("GET", "/tg_manager/api/members/survey/unsubscribe", call -> {
            st.requireMember(call).member.getAsJsonObject("loyalty").addProperty("surveySubscribed", false);
            return Answer.json(result(0, ""));
        });
        on("GET", "/tg_manager/api/members/survey/subscribe", call -> {
            st.requireMember(call).member.getAsJsonObject("loyalty").addProperty("surveySubscribed", true);
            return Answer.json(result(0, ""));
        });
        on("POST", "/tg_manager/api/members/survey/answers", call -> {
            MemberSession session = st.requireMember(call);
            JsonObject body = call.bodyObject();
            int choice = body == null ? 0 : integer(body, "idExperienceChoice");
            JsonObject answer = new JsonObject();
            if (choice < 1 || choice > 5) {
                answer.addProperty("result", 1);
                return Answer.json(answer);
            }
            JsonObject loyalty = session.member.getAsJsonObject("loyalty");
            if (!loyalty.has("surveyAnswers")) {
                loyalty.add("surveyAnswers", new JsonArray());
            }
            loyalty.getAsJsonArray("surveyAnswers").add(body);
            session.membership.addProperty("experienceSurveyDue", false);
            int points = integer(program(st).getAsJsonObject("experienceSurvey"), "points");
            loyalty.addProperty("points", integer(loyalty, "points") + points);
            addHistory(loyalty, "pointsHistory", "Encuesta de experiencia", "Encuesta respondida", "+" + points);
            answer.addProperty("result", 0);
            return Answer.json(answer);
        });

        // the member's achievements, rankings, contests and rewards (older service, wrapped answer)
        on("POST", "/servicios/getPremios", call -> {
            MemberSession session = st.member(call);
            if (session == null) {
                return Answer.wrapped("1", null);
            }
            JsonObject mine = session.member.getAsJsonObject("loyalty").getAsJsonObject("premios");
            JsonObject data = new JsonObject();
            for (String list : new String[]{"concurso", "ranking", "logro", "recompensa", "historicoCicloVida"}) {
                data.add(list, mine != null && mine.has(list) ? mine.get(list).deepCopy() : new JsonArray());
            }
            return Answer.wrapped("0", data);
        });

        // a ranking's standings: {accessToken, idCentro, idRanking, porEquipo}; the members' values (data file's
        // "rankingStandings"), highest first, each with its place
        on("POST", "/servicios/getListadoRanking", call -> {
            MemberSession session = st.member(call);
            JsonObject standings = find(st, "rankingStandings", "idRanking", call.field("idRanking"));
            if (session == null || standings == null) {
                return StaffRoutes.result("1", null);
            }
            java.util.List<JsonObject> values = new java.util.ArrayList<>();
            for (JsonElement e : standings.getAsJsonArray("values")) {
                values.add(e.getAsJsonObject());
            }
            values.sort((a, b) -> integer(b, "valor") - integer(a, "valor"));
            JsonArray listado = new JsonArray();
            for (JsonObject value : values) {
                JsonObject row = standingRow(st, str(value, "idSocio"), listado.size() + 1);
                row.addProperty("valor", str(value, "valor"));
                row.addProperty("idEquipo", "");
                listado.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("listado", listado);
            return StaffRoutes.result("0", data);
        });

        // a contest: {accessToken, idCentro, idConcurso, porEquipo}; the member's own trials with his value and
        // score ("misPruebas"), and the members ranked by the sum of their trial scores ("listado")
        on("POST", "/servicios/getListadoConcurso", call -> {
            MemberSession session = st.member(call);
            JsonObject contest = find(st, "contestResults", "idConcurso", call.field("idConcurso"));
            if (session == null || contest == null) {
                return StaffRoutes.result("1", null);
            }
            JsonArray pruebas = contest.getAsJsonArray("pruebas");
            JsonArray mine = new JsonArray();
            java.util.Map<String, Integer> totals = new java.util.LinkedHashMap<>();
            for (JsonElement e : contest.getAsJsonArray("results")) {
                JsonObject result = e.getAsJsonObject();
                String member = str(result, "idSocio");
                totals.put(member, totals.getOrDefault(member, 0) + integer(result, "puntuacion"));
                if (!member.equals(session.memberId())) {
                    continue;
                }
                for (int i = 0; i < pruebas.size(); i++) {
                    JsonObject prueba = pruebas.get(i).getAsJsonObject();
                    if (str(prueba, "idPrueba").equals(str(result, "idPrueba"))) {
                        JsonObject row = prueba.deepCopy();
                        row.addProperty("orden", String.valueOf(i + 1));
                        row.addProperty("idSocio", member);
                        row.addProperty("puntuacion", str(result, "puntuacion"));
                        row.addProperty("valor", str(result, "valor"));
                        mine.add(row);
                    }
                }
            }
            java.util.List<java.util.Map.Entry<String, Integer>> ranked = new java.util.ArrayList<>(totals.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray listado = new JsonArray();
            for (java.util.Map.Entry<String, Integer> total : ranked) {
                JsonObject row = standingRow(st, total.getKey(), listado.size() + 1);
                row.addProperty("puntuacion", String.valueOf(total.getValue()));
                listado.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("misPruebas", mine);
            data.add("listado", listado);
            return StaffRoutes.result("0", data);
        });

        // the answer to the club's survey (older service): {accessToken, idCentro, respuestas{seguirParticipando, idMonitor, respuestas[{idPregunta, idRespuesta, campoTexto}]}}
        on("POST", "/servicios/GrabarEncuesta", call -> {
            MemberSession session = st.member(call);
            JsonElement answers = call.bodyObject().get("respuestas");
            if (session == null || answers == null || !answers.isJsonObject()) {
                return Answer.wrapped("1", null);
            }
            if (!session.member.has("encuestaRespuestas")) {
                session.member.add("encuestaRespuestas", new JsonArray());
            }
            session.member.getAsJsonArray("encuestaRespuestas").add(answers.deepCopy());
            // The survey is answered: the home screen no longer asks for it.
            session.member.add("encuesta", com.google.gson.JsonNull.INSTANCE);
            return Answer.wrapped("0", null);
        });

        // staff
        on("GET", "/loyalti/api/staff/pointsrewards", call -> {
            return Answer.json(summary(st, requireStaff(st, call), "staffMenu", "staffRewards"));
        });
        on("GET", "/loyalti/api/staff/termsofuse", call -> {
            requireStaff(st, call);
            return Answer.json(terms(st, "staffTerms"));
        });
        on("GET", "/loyalti/api/staff/termsofuse/accept", call -> {
            requireStaff(st, call).addProperty("agreedGamificationTerms", 1);
            return Answer.json(new JsonObject());
        });
        on("GET", "/loyalti/api/staff/rewards/exchange/{reward}", call -> {
            return Answer.json(exchange(st, requireStaff(st, call), "staffRewards", call.part(0)));
        });
        on("GET", "/loyalti/api/staff/rewards/cancel/{reward}", call -> {
            return Answer.json(cancel(st, requireStaff(st, call), "staffRewards", call.part(0)));
        });
        // staff invitations: the ways to earn points by inviting, the invitations left and sent
        on("GET", "/loyalti/api/staff/referrals", call -> {
            return Answer.json(referrals(st, requireStaff(st, call), "staffReferralItems", "staffInvitation"));
        });
        on("GET", "/loyalti/api/staff/extrainvitations", call -> {
            return Answer.json(extraInvitation(st, requireStaff(st, call), "staffInvitation"));
        });
        on("POST", "/loyalti/api/staff/invitations", call -> {
            return Answer.json(invite(st, requireStaff(st, call), "staffInvitation", call));
        });
        // member invitations: the ways to earn points by inviting, the friends brought, the
        // invitations left and sent, extra invitations for points and an e-mail invitation
        on("GET", "/tg_manager/api/members/referrals", call -> {
            JsonObject loyalty = st.requireMember(call).member.getAsJsonObject("loyalty");
            return Answer.json(referrals(st, loyalty, "memberReferralItems", "memberInvitation"));
        });
        on("GET", "/tg_manager/api/members/extrainvitations", call -> {
            return Answer.json(extraInvitation(st, st.requireMember(call).member.getAsJsonObject("loyalty"), "memberInvitation"));
        });
        on("POST", "/tg_manager/api/members/invitations", call -> {
            return Answer.json(invite(st, st.requireMember(call).member.getAsJsonObject("loyalty"), "memberInvitation", call));
        });
        // the ways a staff member earns points from his dealings with members
        on("GET", "/loyalti/api/staff/interactionclub", call -> {
            requireStaff(st, call);
            JsonObject answer = new JsonObject();
            answer.add("interactionClub", program(st).getAsJsonArray("staffInteraction").deepCopy());
            return Answer.json(answer);
        });
        on("GET", "/loyalti/api/staff/history", call -> {
            return Answer.json(history(requireStaff(st, call), 0));
        });
        on("GET", "/loyalti/api/staff/history/{next}", call -> {
            return Answer.json(history(requireStaff(st, call), page(call.part(0))));
        });
    }

    /** The dates of the member's visits to the club. */
    private static JsonArray visits(JsonObject loyalty) {
        if (!loyalty.has("visits")) {
            loyalty.add("visits", new JsonArray());
        }
        return loyalty.getAsJsonArray("visits");
    }

    private static JsonObject qrResult(int errors, String title, String message) {
        JsonObject answer = result(errors, message);
        answer.addProperty("title", title);
        answer.addProperty("buttonText", "Aceptar");
        return answer;
    }

    /** The signed-in staff member's loyalty object; no or a wrong token is refused. */
    private static JsonObject requireStaff(ClubState st, Call call) throws Refused {
        StaffSession session = st.staff(call);
        if (session == null) {
            throw new Refused(401, ClubState.token(call) == null ? "Falta el token de acceso" : "Token de acceso no válido");
        }
        return session.staff.getAsJsonObject("loyalty");
    }

    /** The ways to earn points by inviting, the friends brought, the invitations sent and those left. */
    private static JsonObject referrals(ClubState st, JsonObject loyalty, String items, String programme) {
        JsonObject invitation = program(st).getAsJsonObject(programme);
        JsonObject answer = new JsonObject();
        answer.add("referralItems", program(st).getAsJsonArray(items).deepCopy());
        answer.add("referredData", loyalty.has("referred") ? loyalty.getAsJsonArray("referred").deepCopy() : new JsonArray());
        answer.addProperty("urlInvitation", str(invitation, "url"));
        answer.addProperty("urlInvitationText", str(invitation, "text"));
        JsonObject history = new JsonObject();
        JsonArray validated = new JsonArray();
        JsonArray notValidated = new JsonArray();
        for (JsonElement e : sent(loyalty)) {
            (e.getAsJsonObject().get("validated").getAsBoolean() ? validated : notValidated).add(e.deepCopy());
        }
        history.add("validated", validated);
        history.add("notValidated", notValidated);
        // both arrive as strings holding JSON
        answer.addProperty("invitationsHistory", history.toString());
        int club = clubInvitationsLeft(st, loyalty, programme);
        int extra = integer(loyalty, "extraInvitations");
        JsonObject details = new JsonObject();
        details.addProperty("clubInvitations", club);
        details.addProperty("extraInvitations", extra);
        // 0: none left, the extra-invitation offer shows
        details.addProperty("buttonStatus", club + extra > 0 ? 1 : 0);
        details.addProperty("pointsExtraInvitation", String.valueOf(integer(invitation, "pointsExtraInvitation")));
        answer.addProperty("details", details.toString());
        return answer;
    }

    /** One more invitation for the programme's points; refused when short of points. */
    private static JsonObject extraInvitation(ClubState st, JsonObject loyalty, String programme) {
        int cost = integer(program(st).getAsJsonObject(programme), "pointsExtraInvitation");
        int points = integer(loyalty, "points");
        if (points < cost) {
            return result(1, "No tienes puntos suficientes");
        }
        loyalty.addProperty("points", points - cost);
        loyalty.addProperty("extraInvitations", integer(loyalty, "extraInvitations") + 1);
        addHistory(loyalty, "rewardsHistory", "Invitación extra", "Invitación conseguida", "-" + cost);
        JsonObject answer = result(0, "Invitación conseguida");
        answer.addProperty("points", points - cost);
        return answer;
    }

    /** An e-mail invitation ({referredEmail, invitationText}): a club invitation, else an extra one, is spent. */
    private static JsonObject invite(ClubState st, JsonObject loyalty, String programme, Call call) {
        String email = str(call.bodyObject(), "referredEmail").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return result(1, "El email no es válido");
        }
        for (JsonElement e : sent(loyalty)) {
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
                return result(1, "Ya has invitado a " + email);
            }
        }
        int club = clubInvitationsLeft(st, loyalty, programme);
        if (club > 0) {
            loyalty.addProperty("clubInvitations", club - 1);
        } else if (integer(loyalty, "extraInvitations") > 0) {
            loyalty.addProperty("extraInvitations", integer(loyalty, "extraInvitations") - 1);
        } else {
            return result(1, "No te quedan invitaciones");
        }
        JsonObject row = new JsonObject();
        row.addProperty("email", email);
        row.addProperty("date", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()));
        row.addProperty("validated", false);
        sent(loyalty).add(row);
        return result(0, "Invitación enviada a " + email);
    }

    /** The invitations this person has sent. */
    private static JsonArray sent(JsonObject loyalty) {
        if (!loyalty.has("invitationsSent")) {
            loyalty.add("invitationsSent", new JsonArray());
        }
        return loyalty.getAsJsonArray("invitationsSent");
    }

    /** The club's invitations this person still has; the programme's number until he sends one. */
    private static int clubInvitationsLeft(ClubState st, JsonObject loyalty, String programme) {
        return loyalty.has("clubInvitations") ? integer(loyalty, "clubInvitations")
                : integer(program(st).getAsJsonObject(programme), "clubInvitations");
    }

    /** The entry of a data file list whose key has this value; null when none has. */
    private static JsonObject find(ClubState st, String list, String key, String value) {
        for (JsonObject o : st.objects(list)) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A member's row in a ranking of the older "Premios" services: his name and place; no team. */
    private static JsonObject standingRow(ClubState st, String idSocio, int place) {
        JsonObject member = st.memberById(idSocio);
        JsonObject row = new JsonObject();
        row.addProperty("socio", member == null ? "" : str(member, "nombre") + " " + str(member, "apellidos"));
        row.addProperty("idSocio", idSocio);
        row.addProperty("indice", String.valueOf(place));
        row.addProperty("nombreEquipo", "");
        row.addProperty("color", "");
        row.addProperty("miEquipo", "0");
        return row;
    }

    private static JsonObject program(ClubState st) {
        return st.root.getAsJsonObject("loyaltyProgram");
    }

    private static JsonObject terms(ClubState st, String key) {
        JsonObject answer = new JsonObject();
        answer.addProperty("gamificationTerms", str(program(st), key));
        return answer;
    }

    private static JsonArray redeemed(JsonObject loyalty) {
        if (!loyalty.has("redeemed")) {
            loyalty.add("redeemed", new JsonArray());
        }
        return loyalty.getAsJsonArray("redeemed");
    }

    private static JsonObject reward(ClubState st, String catalogue, String id) {
        for (JsonElement e : program(st).getAsJsonArray(catalogue)) {
            if (str(e.getAsJsonObject(), "idReward").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Points, points name, menu of ways to earn points and the rewards with their state for this person. */
    private static JsonObject summary(ClubState st, JsonObject loyalty, String menu, String catalogue) {
        int points = integer(loyalty, "points");
        JsonObject answer = new JsonObject();
        answer.addProperty("userPoints", points);
        answer.addProperty("pointsName", str(program(st), "pointsName"));
        answer.add("menuList", program(st).getAsJsonArray(menu).deepCopy());
        JsonArray rewards = new JsonArray();
        for (JsonElement e : program(st).getAsJsonArray(catalogue)) {
            JsonObject r = e.getAsJsonObject();
            int cost = integer(r, "points");
            int units = integer(r, "units");
            boolean mine = redeemed(loyalty).contains(r.get("idReward"));
            // 0 can be exchanged, 1 exchanged (can be cancelled), 2 not enough points or no units left
            int status = mine ? 1 : points >= cost && units > 0 ? 0 : 2;
            JsonObject item = new JsonObject();
            ClubState.copy(r, item, "idReward", "title", "points", "description", "rewardsLevel");
            item.addProperty("status", status);
            item.addProperty("statusText", status == 1 ? "Canjeada" : status == 0 ? "Disponible" : "No disponible");
            item.addProperty("message", status == 2 ? "Te faltan " + Math.max(0, cost - points) + " puntos" : "Tienes puntos suficientes");
            item.addProperty("pointsRequired", String.valueOf(cost));
            item.addProperty("currentUnitsText", "Unidades disponibles");
            item.addProperty("currentUnits", units);
            item.addProperty("buttonAction", status);
            item.addProperty("buttonText", status == 1 ? "Cancelar" : "Canjear");
            item.addProperty("percentage", cost == 0 ? 100.0 : Math.min(100.0, points * 100.0 / cost));
            if (!item.has("rewardsLevel")) {
                item.add("rewardsLevel", new JsonArray());
            }
            rewards.add(item);
        }
        answer.add("rewardsList", rewards);
        return answer;
    }

    /** Takes the reward's points and one unit; refused when already exchanged, short of points or sold out. */
    private static JsonObject exchange(ClubState st, JsonObject loyalty, String catalogue, String id) {
        JsonObject r = reward(st, catalogue, id);
        int points = integer(loyalty, "points");
        String refusal = r == null ? "La recompensa no existe"
                : redeemed(loyalty).contains(r.get("idReward")) ? "Ya has canjeado esta recompensa"
                : integer(r, "units") <= 0 ? "No quedan unidades"
                : points < integer(r, "points") ? "No tienes puntos suficientes" : null;
        if (refusal != null) {
            return result(1, refusal);
        }
        loyalty.addProperty("points", points - integer(r, "points"));
        r.addProperty("units", integer(r, "units") - 1);
        redeemed(loyalty).add(r.get("idReward").deepCopy());
        addHistory(loyalty, "rewardsHistory", str(r, "title"), "Recompensa canjeada", "-" + integer(r, "points"));
        return result(0, "Recompensa canjeada");
    }

    /** Gives back the points and the unit of an exchanged reward. */
    private static JsonObject cancel(ClubState st, JsonObject loyalty, String catalogue, String id) {
        JsonObject r = reward(st, catalogue, id);
        if (r == null || !redeemed(loyalty).contains(r.get("idReward"))) {
            return result(1, "No has canjeado esta recompensa");
        }
        redeemed(loyalty).remove(r.get("idReward"));
        loyalty.addProperty("points", integer(loyalty, "points") + integer(r, "points"));
        r.addProperty("units", integer(r, "units") + 1);
        addHistory(loyalty, "rewardsHistory", str(r, "title"), "Canje cancelado", "+" + integer(r, "points"));
        return result(0, "Canje cancelado");
    }

    private static JsonObject result(int errors, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errors", errors);
        answer.addProperty("message", message);
        return answer;
    }

    private static void addHistory(JsonObject loyalty, String list, String title, String text, String points) {
        if (!loyalty.has(list)) {
            loyalty.add(list, new JsonArray());
        }
        Date now = new Date();
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("text", text);
        row.addProperty("details", "");
        row.addProperty("date", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(now));
        row.addProperty("hour", new SimpleDateFormat("HH:mm", Locale.US).format(now));
        row.addProperty("points", points);
        row.addProperty("icon", "");
        // newest first
        JsonArray rows = loyalty.getAsJsonArray(list);
        JsonArray updated = new JsonArray();
        updated.add(row);
        updated.addAll(rows);
        loyalty.add(list, updated);
    }

    private static int page(String next) throws Refused {
        try {
            return Integer.parseInt(next);
        } catch (NumberFormatException e) {
            throw new Refused(400, "Página incorrecta");
        }
    }

    /** One page of the points history (from row "page"), with the whole rewards history. */
    private static JsonObject history(JsonObject loyalty, int from) {
        JsonArray points = loyalty.has("pointsHistory") ? loyalty.getAsJsonArray("pointsHistory") : new JsonArray();
        JsonArray pageRows = new JsonArray();
        for (int i = from; i < points.size() && i < from + PAGE; i++) {
            pageRows.add(points.get(i).deepCopy());
        }
        boolean more = from + PAGE < points.size();
        JsonObject answer = new JsonObject();
        answer.add("pointsHistory", pageRows);
        answer.add("rewardsHistory", loyalty.has("rewardsHistory") ? loyalty.getAsJsonArray("rewardsHistory").deepCopy() : new JsonArray());
        answer.addProperty("nextItem", String.valueOf(from + PAGE));
        answer.addProperty("isNextPage", more ? 1 : 0);
        return answer;
    }
}
