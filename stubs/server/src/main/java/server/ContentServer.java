package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import server.content.ContentState;
import server.content.CommunityEndpoints;
import server.content.FileEndpoints;
import server.content.ManageEndpoints;
import server.content.PlaceEndpoints;
import server.content.HomeEndpoints;
import server.content.LibraryEndpoints;
import server.content.TalentEndpoints;
import server.content.TaskEndpoints;
import server.content.MineEndpoints;
import server.content.TravelsEndpoints;
import server.content.UserEndpoints;
import server.content.WorksEndpoints;

/**
 * Backend replacement of the content app (com.elbenex.content) on 127.0.0.1. Every answer is the
 * envelope {code, msg, data} (code 200 = success) computed from the in-memory state, which is seeded
 * from the JSON files under resources/content/. Endpoint groups live in server.content, one file
 * each, registered below with one line.
 */
public class ContentServer {
    /** Base path of the API (the app's Urls.getUrl() ends with it). */
    public static final String SERVICE = "/service";

    /** One endpoint: computes the answer's data from the request, or throws ApiError. */
    public interface Handler {
        Object handle(Request request);
    }

    /** An error answer: the envelope carries this code and msg. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request: query (or form) parameters, JSON body, headers, and the caller's user if the token is valid. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final JsonObject json;
        public final Map<String, String> headers;
        /** The raw body (multipart uploads read their parts from it). */
        public final byte[] body;
        private final ContentState state;

        Request(String method, String path, Map<String, String> params, JsonObject json, Map<String, String> headers, byte[] body, ContentState state) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.json = json;
            this.headers = headers;
            this.body = body;
            this.state = state;
        }

        public String param(String name) {
            String v = params.get(name);
            if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, name + " 参数错误");
            }
        }

        /** The logged-in user of the Authorization header, or null. */
        public JsonObject user() {
            return state.userOfToken(headers.get("authorization"));
        }

        /** The logged-in user; 401 when the token is missing or unknown. */
        public JsonObject requireUser() {
            JsonObject user = user();
            if (user == null) {
                throw new ApiError(401, "请先登录");
            }
            return user;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private volatile ContentState state = new ContentState();
    private final int requestedPort;
    private HttpServer server;

    public ContentServer() {
        this(0);
    }

    public ContentServer(int port) {
        this.requestedPort = port;
        register();
    }

    /** Back to the seeded state: a new state, with every endpoint group registered on it anew. */
    public synchronized void reset() {
        state = new ContentState();
        routes.clear();
        prefixRoutes.clear();
        register();
    }

    private void register() {
        HomeEndpoints.register(this);
        TravelsEndpoints.register(this);
        UserEndpoints.register(this);
        WorksEndpoints.register(this);
        FileEndpoints.register(this);
        PlaceEndpoints.register(this);
        CommunityEndpoints.register(this);
        ManageEndpoints.register(this);
        LibraryEndpoints.register(this);
        TalentEndpoints.register(this);
        TaskEndpoints.register(this);
        MineEndpoints.register(this);
    }

    public ContentState state() {
        return state;
    }

    /** Registers an endpoint under the service path, e.g. route("GET", "/api-user/pHomePage", h). */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + SERVICE + path, handler);
    }

    /** Registers a raw handler for every path under the prefix (outside the envelope, e.g. files). */
    public void prefix(String prefix, Handler handler) {
        prefixRoutes.put(prefix, handler);
    }

    public ContentServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the app's content.service.url. */
    public String serviceUrl() {
        return "http://127.0.0.1:" + getPort() + SERVICE;
    }

    /** The value for the app's content.h5.url. */
    public String h5Url() {
        return "http://127.0.0.1:" + getPort() + "/h5/#";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject json = null;
            if (body.length > 0 && contentType.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : null;
            } else if (body.length > 0 && contentType.contains("x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            Request request = new Request(ex.getRequestMethod(), path, params, json, headers, body, state);
            for (Map.Entry<String, Handler> p : prefixRoutes.entrySet()) {
                if (path.startsWith(p.getKey())) {
                    Object out = p.getValue().handle(request);
                    send(ex, 200, out instanceof byte[] ? (byte[]) out : String.valueOf(out).getBytes(StandardCharsets.UTF_8),
                            out instanceof byte[] ? "image/png" : "text/html;charset=utf-8");
                    return;
                }
            }
            Handler handler = routes.get(ex.getRequestMethod() + " " + path);
            JsonObject envelope = new JsonObject();
            if (handler == null) {
                send(ex, 404, ("no route " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            try {
                Object data;
                synchronized (state) {
                    data = handler.handle(request);
                }
                envelope.addProperty("code", 200);
                envelope.addProperty("msg", "success");
                envelope.add("data", GSON.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
                envelope.add("data", null);
            }
            String base = "http://127.0.0.1:" + getPort();
            String out = GSON.toJson(envelope).replace("{base}", base);
            send(ex, 200, out.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Reads a seed file from resources/content/. */
    public static JsonElement seed(String name) {
        InputStream in = ContentServer.class.getResourceAsStream("/content/" + name);
        if (in == null) {
            throw new IllegalStateException("missing seed " + name);
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ContentServer s = new ContentServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("content.service.url=" + s.serviceUrl());
        System.out.println("content.h5.url=" + s.h5Url());
        System.out.println("content.doc.url=http://127.0.0.1:" + s.getPort() + "/doc");
        Thread.currentThread().join();
    }
}
