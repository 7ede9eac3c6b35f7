package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the club's backend web services, which can't be had here.
 *
 * It serves HTTP on 127.0.0.1:8089; every url_base_* string of the app (src/main/res/values/urls.xml)
 * points at it, and each base is the first segment of the path (/servicios/..., /tg_members/...).
 * Its state lives in memory, loaded at start from club_data.json (stubs/backend/resources, on the
 * test class path): clubs and centres, members and staff with passwords and tokens, news, ads...
 * Every answer is computed from that state and the request; logins check the password and a
 * missing or unknown token is refused.
 *
 * Start: from a test in the same JVM, BackendServer.start() before and BackendServer.stop() after
 * (each start reloads the data file, so every test begins from the same state). Beside the app:
 * mvn -q -B test-compile, then
 * java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar stubs.backend.BackendServer
 */
public final class BackendServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8089;
    static final String DATA_FILE = "/club_data.json";

    private static HttpServer server;
    private static ExecutorService executor;
    private static ClubState state;
    private static final List<Route> routes = new ArrayList<>();
    // Robolectric loads this class once per sandbox: the running server is kept where every sandbox sees it.
    private static final String RUNNING = "stubs.backend.running";

    private BackendServer() {
    }

    /** Starts the server with fresh state from the data file; does nothing when it already runs. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        Object other = System.getProperties().get(RUNNING);
        if (other instanceof HttpServer) {
            ((HttpServer) other).stop(0);
        }
        try {
            state = ClubState.load(DATA_FILE);
            routes.clear();
            StartRoutes.register(state);
            MemberRoutes.register(state);
            ContentRoutes.register(state);
            HealthRoutes.register(state);
            LoyaltyRoutes.register(state);
            ClubInfoRoutes.register(state);
            TrainingRoutes.register(state);
            RoutineRoutes.register(state);
            StaffRoutes.register(state);
            StaffTrainingRoutes.register(state);
            server = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
            executor = Executors.newFixedThreadPool(4);
            server.setExecutor(executor);
            server.createContext("/", BackendServer::dispatch);
            BookingRoutes.register(state, server);
            server.start();
            System.getProperties().put(RUNNING, server);
        } catch (IOException e) {
            server = null;
            throw new IllegalStateException("backend stand-in cannot listen on " + HOST + ":" + PORT, e);
        }
    }

    /** Stops the server; its state is dropped. */
    public static synchronized void stop() {
        if (server != null) {
            System.getProperties().remove(RUNNING, server);
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            state = null;
        }
    }

    /** A copy of the state's data as the requests left it, for a test to read what the app sent. */
    public static synchronized JsonObject data() {
        synchronized (state) {
            return state.root.deepCopy();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in listening on http://" + HOST + ":" + PORT + "/ (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routing

    interface Handler {
        Answer handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /**
     * Registers a handler. The path is the base segment and the path of the urls.xml string, with
     * {name} where the app puts a value (a member id, a centre id...); a trailing "/" is ignored.
     */
    static void on(String method, String path, Handler handler) {
        String regex = Pattern.quote(trimSlash(path)).replaceAll("\\{[A-Za-z]+\\}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private static String trimSlash(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            String path = trimSlash(exchange.getRequestURI().getPath());
            String method = exchange.getRequestMethod();
            byte[] body = readAll(exchange.getRequestBody());
            answer = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) {
                    continue;
                }
                pathKnown = true;
                if (!route.method.equals(method)) {
                    continue;
                }
                String[] groups = new String[m.groupCount()];
                for (int i = 0; i < groups.length; i++) {
                    groups[i] = m.group(i + 1);
                }
                Call call = new Call(method, path, exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(),
                        new String(body, StandardCharsets.UTF_8), groups);
                synchronized (state) {
                    try {
                        answer = route.handler.handle(call);
                    } catch (Refused refused) {
                        answer = Answer.error(refused.status, refused.getMessage());
                    }
                }
                break;
            }
            if (answer == null) {
                answer = pathKnown ? Answer.error(405, "Method not allowed") : Answer.error(404, "Not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = Answer.error(500, "Internal error");
        }
        byte[] out = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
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

    // ------------------------------------------------------------------ answers

    /** An HTTP answer: status and JSON text. */
    static final class Answer {
        final int status;
        final String body;
        final String contentType;

        Answer(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Answer json(JsonElement element) {
            return new Answer(200, element.toString(), "application/json; charset=utf-8");
        }

        static Answer json(int status, JsonElement element) {
            return new Answer(status, element.toString(), "application/json; charset=utf-8");
        }

        /** The error body the app reads: {"errors":[{"code":"...","message":"..."}]}. */
        static Answer error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("code", String.valueOf(status));
            error.addProperty("message", message);
            com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
            errors.add(error);
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            return json(status, body);
        }

        /**
         * The envelope of the older services: {"d": "<text of {"Result": r, "d": "<text of the data>"}>"}.
         * Result "0" is success; the data is null when there is none.
         */
        static Answer wrapped(String result, JsonElement data) {
            JsonObject middle = new JsonObject();
            middle.addProperty("Result", result);
            middle.addProperty("d", data == null || data.isJsonNull() ? "null" : data.toString());
            JsonObject outer = new JsonObject();
            outer.addProperty("d", middle.toString());
            return json(outer);
        }
    }

    /** Thrown by a handler to refuse a request (missing or wrong token, another member's data...). */
    static final class Refused extends Exception {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
