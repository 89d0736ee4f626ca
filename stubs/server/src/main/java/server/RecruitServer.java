package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import server.recruit.ApiError;
import server.recruit.ConfigRoutes;
import server.recruit.DocRoutes;
import server.recruit.HomeRoutes;
import server.recruit.MessageRoutes;
import server.recruit.ExamRoutes;
import server.recruit.MineRoutes;
import server.recruit.OrderRoutes;
import server.recruit.StationRoutes;
import server.recruit.Store;
import server.recruit.StudyRoutes;
import server.recruit.TaskRoutes;
import server.recruit.TrainRoutes;
import server.recruit.UserRoutes;
import server.recruit.WalletRoutes;

/**
 * Backend replacement of the recruit app: JDK HttpServer on 127.0.0.1, in-memory state seeded from
 * recruit/*.json. Every answer is the envelope BaseModel {code (200 ok), msg, data}; pages are
 * {result, pageStart, totalPage}. Endpoint groups live in server.recruit and register here, one line each.
 */
public class RecruitServer {

    /** One endpoint: computes the envelope's data from the state and the request. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** What a handler gets: method, path (without the leading "/"), JSON body, Authorization header. */
    public static final class Request {
        public final String method;
        public final String path;
        public final JsonObject body;
        public final String token;
        public final Map<String, String> query;
        /** The body as sent (a multipart upload's bytes) and its Content-Type. */
        public byte[] raw = new byte[0];
        public String contentType = "";

        Request(String method, String path, JsonObject body, String token, Map<String, String> query) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.token = token;
            this.query = query;
        }

        public String str(String key, String def) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? def : e.getAsString();
        }

        public int num(String key, int def) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return def;
            String s = e.getAsString();
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    public final Store store = new Store();

    public RecruitServer() throws IOException {
        this(0);
    }

    public RecruitServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::dispatch);
        ConfigRoutes.register(this);
        HomeRoutes.register(this);
        MessageRoutes.register(this);
        UserRoutes.register(this);
        DocRoutes.register(this);
        MineRoutes.register(this);
        OrderRoutes.register(this);
        ExamRoutes.register(this);
        StudyRoutes.register(this);
        TrainRoutes.register(this);
        TaskRoutes.register(this);
        StationRoutes.register(this);
        WalletRoutes.register(this);
    }

    /** Adds an endpoint; path without the leading "/", e.g. "api-demand-app/sys/homeData". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Adds a plain HTTP context (pages, not the JSON envelope); path with the leading "/". */
    public void context(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    public RecruitServer start() {
        http.start();
        return this;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port (no trailing slash, as the config answer's serviceBaseUrl). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The address the app's recruit.configs.url points at. */
    public String getConfigsUrl() {
        return getBaseUrl() + "/" + ConfigRoutes.PATH;
    }

    /** The address of the document pages (the app's recruit.doc.url). */
    public String getDocUrl() {
        return getBaseUrl() + DocRoutes.PATH;
    }

    public void stop() {
        http.stop(0);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith(FILES)) {
            serveFile(exchange, store.files.get(path.substring(FILES.length())));
            return;
        }
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") && (type == null || type.contains("json"))) {
                body = JsonParser.parseString(text).getAsJsonObject();
            }
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        Map<String, String> query = query(exchange);
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        Request request = new Request(exchange.getRequestMethod(), path, body, token, query);
        request.raw = raw;
        request.contentType = type == null ? "" : type;

        JsonObject envelope = new JsonObject();
        int status = 200;
        Handler handler = routes.get(path);
        if (handler == null) {
            status = 404;
            envelope.addProperty("code", 404);
            envelope.addProperty("msg", "接口不存在: " + path);
            envelope.add("data", JsonNull.INSTANCE);
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = handler.handle(request);
                }
                envelope.addProperty("code", 200);
                envelope.addProperty("msg", "成功");
                envelope.add("data", GSON.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
                envelope.add("data", JsonNull.INSTANCE);
            }
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The decoded query parameters of a request. */
    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) query.put(java.net.URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** Path prefix under which uploaded files are served (see Store.files). */
    public static final String FILES = "files/";

    /** Address of an uploaded file. */
    public String fileUrl(String name) {
        return getBaseUrl() + "/" + FILES + name;
    }

    private static void serveFile(HttpExchange exchange, byte[] bytes) throws IOException {
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        RecruitServer server = new RecruitServer(port).start();
        System.out.println("RecruitServer on " + server.getBaseUrl() + "  (recruit.configs.url=" + server.getConfigsUrl() + ")");
    }
}
