package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.backend.BackendServer.Answer;
import static stubs.backend.BackendServer.Refused;
import static stubs.backend.BackendServer.on;
import static stubs.backend.ClubState.integer;
import static stubs.backend.ClubState.str;

/**
 * Club information services of the backend stand-in: a member's or a visitor's subscription
 * to a centre's promotion. The promotions are the centre's club items of tipo 6; each subscription
 * is kept in the state's "promotionSubscriptions" and answered with its token.
 */
final class ClubInfoRoutes {

    static final int PROMOTION = 6;
    static final int MEMBER = 0;
    static final int VISITOR = 10;

    private ClubInfoRoutes() {
    }

    static void register(final ClubState st) {
        // {socio: {nombre, apellidos, cp, telefono, email}, idCentro, idSocio, tipoSocio (0 member, 10 pre-registration), idPromocion}
        on("POST", "/tgcustom/SuscribirPromocion", call -> {
            int idCentro = call.intField("idCentro", 0);
            int idPromocion = call.intField("idPromocion", 0);
            int tipoSocio = call.intField("tipoSocio", -1);
            String idSocio = call.field("idSocio");
            if (st.centre(idCentro) == null) {
                throw new Refused(404, "Centro desconocido");
            }
            JsonObject promotion = null;
            for (JsonObject item : st.objects("newsItems")) {
                if (integer(item, "id") == idPromocion && integer(item, "idCentro") == idCentro
                        && integer(item, "tipo") == PROMOTION) {
                    promotion = item;
                }
            }
            if (promotion == null) {
                throw new Refused(404, "Promoción desconocida");
            }
            JsonElement socioElement = call.bodyObject().get("socio");
            JsonObject socio = socioElement != null && socioElement.isJsonObject() ? socioElement.getAsJsonObject() : new JsonObject();
            if (tipoSocio == MEMBER) {
                JsonObject member = st.memberById(idSocio == null ? "" : idSocio);
                if (member == null || !hasMembership(member, idCentro)) {
                    throw new Refused(403, "No es socio de este centro");
                }
            } else if (tipoSocio == VISITOR) {
                for (String key : new String[]{"nombre", "apellidos", "cp", "telefono", "email"}) {
                    if (str(socio, key).trim().isEmpty()) {
                        throw new Refused(400, key + " required");
                    }
                }
            } else {
                throw new Refused(400, "tipoSocio desconocido");
            }
            String who = tipoSocio == MEMBER ? idSocio : str(socio, "email").trim().toLowerCase();
            for (JsonObject s : st.objects("promotionSubscriptions")) {
                if (integer(s, "idPromocion") == idPromocion && str(s, "who").equals(who)) {
                    return Answer.wrapped("0", token(s));
                }
            }
            JsonObject subscription = socio.deepCopy();
            subscription.addProperty("idPromocion", idPromocion);
            subscription.addProperty("idCentro", idCentro);
            subscription.addProperty("tipoSocio", tipoSocio);
            subscription.addProperty("who", who);
            subscription.addProperty("token", "PR" + idPromocion + "-" + (st.list("promotionSubscriptions").size() + 1));
            st.list("promotionSubscriptions").add(subscription);
            return Answer.wrapped("0", token(subscription));
        });
    }

    private static boolean hasMembership(JsonObject member, int idCentro) {
        for (JsonElement e : member.getAsJsonArray("memberships")) {
            JsonObject membership = e.getAsJsonObject();
            if (integer(membership, "idCentro") == idCentro && ClubState.bool(membership, "active")) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject token(JsonObject subscription) {
        JsonObject answer = new JsonObject();
        answer.addProperty("token", str(subscription, "token"));
        return answer;
    }
}
