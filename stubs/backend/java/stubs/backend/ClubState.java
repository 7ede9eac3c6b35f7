package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's state: the data file's JSON tree, kept in memory and changed by the
 * requests (passwords, tokens, preferences...), with lookups and the token checks.
 */
final class ClubState {

    private static final SecureRandom random = new SecureRandom();

    final JsonObject root;

    private ClubState(JsonObject root) {
        this.root = root;
    }

    static ClubState load(String resource) {
        InputStream in = ClubState.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("data file " + resource + " is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new ClubState(new JsonParser().parse(reader).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("data file " + resource + " cannot be read", e);
        }
    }

    // ------------------------------------------------------------------ lookups

    /** A top-level list of the data file; an absent one starts empty. */
    JsonArray list(String name) {
        JsonArray list = root.getAsJsonArray(name);
        if (list == null) {
            list = new JsonArray();
            root.add(name, list);
        }
        return list;
    }

    List<JsonObject> objects(String name) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : list(name)) {
            result.add(e.getAsJsonObject());
        }
        return result;
    }

    JsonObject centre(int idCentro) {
        for (JsonObject c : objects("centres")) {
            if (integer(c, "idCentro") == idCentro) {
                return c;
            }
        }
        return null;
    }

    boolean isChain(String idTgCustom) {
        for (JsonObject chain : objects("chains")) {
            if (str(chain, "idTgCustom").equals(idTgCustom)) {
                return true;
            }
        }
        return false;
    }

    /** The centres of a chain; with an id that names no chain, every centre. */
    boolean inChain(JsonObject centre, String idTgCustom) {
        return idTgCustom == null || !isChain(idTgCustom) || str(centre, "idTgCustom").equals(idTgCustom);
    }

    JsonObject memberByUser(String user) {
        if (user == null) {
            return null;
        }
        for (JsonObject m : objects("members")) {
            if (str(m, "user").equalsIgnoreCase(user.trim()) || str(m, "email").equalsIgnoreCase(user.trim())) {
                return m;
            }
        }
        return null;
    }

    JsonObject memberById(String idSocio) {
        for (JsonObject m : objects("members")) {
            if (str(m, "idSocio").equals(idSocio)) {
                return m;
            }
        }
        return null;
    }

    JsonObject staffByApodo(String apodo) {
        if (apodo == null) {
            return null;
        }
        for (JsonObject s : objects("staff")) {
            if (str(s, "Apodo").equalsIgnoreCase(apodo.trim())) {
                return s;
            }
        }
        return null;
    }

    JsonObject externalApp(String apiKey) {
        for (JsonObject app : objects("externalApps")) {
            if (str(app, "apiKey").equals(apiKey)) {
                return app;
            }
        }
        return null;
    }

    /** A new random token, as the backend hands out at login or after a logout. */
    String newToken(String prefix) {
        return prefix + "-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    // ------------------------------------------------------------------ passwords

    /**
     * The md5 of the member's lower-case password. The data file holds the password; after a
     * change of access data only its md5 is known, as the app sends it.
     */
    String passwordMd5(JsonObject member) {
        return member.has("passwordMd5") ? str(member, "passwordMd5") : StartRoutes.md5Hex(str(member, "password").toLowerCase());
    }

    boolean passwordIs(JsonObject member, String password) {
        return password != null && passwordMd5(member).equalsIgnoreCase(StartRoutes.md5Hex(password.toLowerCase()));
    }

    void setPassword(JsonObject member, String password) {
        member.remove("passwordMd5");
        member.addProperty("password", password);
    }

    void setPasswordMd5(JsonObject member, String md5) {
        member.remove("password");
        member.addProperty("passwordMd5", md5);
    }

    // ------------------------------------------------------------------ sessions

    /** A member signed in at one centre: the token names the membership. */
    static final class MemberSession {
        final JsonObject member;
        final JsonObject membership;
        final JsonObject centre;

        MemberSession(JsonObject member, JsonObject membership, JsonObject centre) {
            this.member = member;
            this.membership = membership;
            this.centre = centre;
        }

        String memberId() {
            return str(member, "idSocio");
        }

        int centreId() {
            return integer(centre, "idCentro");
        }
    }

    /** A staff member signed in at one centre. */
    static final class StaffSession {
        final JsonObject staff;
        final JsonObject link;
        final JsonObject centre;

        StaffSession(JsonObject staff, JsonObject link, JsonObject centre) {
            this.staff = staff;
            this.link = link;
            this.centre = centre;
        }

        int centreId() {
            return integer(centre, "idCentro");
        }
    }

    MemberSession memberByToken(String token) {
        if (token == null) {
            return null;
        }
        for (JsonObject m : objects("members")) {
            for (JsonElement e : m.getAsJsonArray("memberships")) {
                JsonObject membership = e.getAsJsonObject();
                if (token.equals(str(membership, "accessToken"))) {
                    return new MemberSession(m, membership, centre(integer(membership, "idCentro")));
                }
            }
        }
        return null;
    }

    StaffSession staffByToken(String token) {
        if (token == null) {
            return null;
        }
        for (JsonObject s : objects("staff")) {
            for (JsonElement e : s.getAsJsonArray("centres")) {
                JsonObject link = e.getAsJsonObject();
                if (token.equals(str(link, "Token"))) {
                    return new StaffSession(s, link, centre(integer(link, "IdCentro")));
                }
            }
        }
        return null;
    }

    /** The token the app sent: X-accesstoken or X-token header, else the body's accessToken or Token. */
    static String token(Call call) {
        String token = call.header("X-accesstoken");
        if (token == null) {
            token = call.header("X-token");
        }
        if (token == null) {
            token = call.field("accessToken");
        }
        if (token == null) {
            token = call.field("Token");
        }
        return token == null || token.isEmpty() ? null : token;
    }

    MemberSession member(Call call) {
        return memberByToken(token(call));
    }

    MemberSession requireMember(Call call) throws BackendServer.Refused {
        MemberSession session = member(call);
        if (session == null) {
            throw new BackendServer.Refused(401, token(call) == null ? "Falta el token de acceso" : "Token de acceso no válido");
        }
        if (!bool(session.membership, "active")) {
            throw new BackendServer.Refused(401, "El abono no está activo");
        }
        return session;
    }

    /** As requireMember, and the member id in the address must be the token's own. */
    MemberSession requireMember(Call call, String memberId) throws BackendServer.Refused {
        MemberSession session = requireMember(call);
        if (!session.memberId().equals(memberId)) {
            throw new BackendServer.Refused(403, "Forbidden");
        }
        return session;
    }

    StaffSession staff(Call call) {
        return staffByToken(token(call));
    }

    // ------------------------------------------------------------------ JSON helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Copies the given keys (those present) from one object to another. */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            JsonElement e = from.get(key);
            if (e != null) {
                to.add(key, e.deepCopy());
            }
        }
    }
}
