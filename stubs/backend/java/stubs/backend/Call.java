package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** One request to the backend stand-in: verb, path values, query, headers and JSON body. */
final class Call {

    final String method;
    final String path;
    private final Map<String, String> query = new HashMap<>();
    private final Headers headers;
    private final String rawBody;
    private final String[] groups;
    private JsonElement body;

    Call(String method, String path, String rawQuery, Headers headers, String rawBody, String[] groups) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.rawBody = rawBody;
        this.groups = groups;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(decode(key), decode(value));
            }
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /** The value the app put at the n-th {placeholder} of the route. */
    String part(int n) {
        return groups[n];
    }

    String query(String name) {
        return query.get(name);
    }

    /** Header value; names are matched without regard to case. */
    String header(String name) {
        String value = headers.getFirst(name);
        return value == null || value.isEmpty() ? null : value;
    }

    /** The body as JSON: an object, an array, or JsonNull when empty or not JSON. */
    JsonElement body() {
        if (body == null) {
            try {
                body = rawBody == null || rawBody.trim().isEmpty() ? com.google.gson.JsonNull.INSTANCE : new JsonParser().parse(rawBody);
            } catch (RuntimeException e) {
                body = com.google.gson.JsonNull.INSTANCE;
            }
        }
        return body;
    }

    JsonObject bodyObject() {
        JsonElement b = body();
        return b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
    }

    /** A body field as text, or null when absent. */
    String field(String name) {
        JsonElement value = bodyObject().get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    int intField(String name, int fallback) {
        String value = field(name);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
