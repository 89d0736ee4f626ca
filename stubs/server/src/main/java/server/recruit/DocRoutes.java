package server.recruit;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import server.RecruitServer;

/**
 * The documents the app opens in its web page screen (consent dialog, settings): plain HTML pages under /doc/, the
 * document told by the file name (user agreement, privacy policy, about us); other names are 404.
 */
public final class DocRoutes {

    public static final String PATH = "/doc/";

    private DocRoutes() {
    }

    public static void register(RecruitServer server) {
        server.context(PATH, DocRoutes::page);
    }

    /** The title of the document a file name tells, or null. */
    static String title(String name) {
        if (!name.endsWith(".html")) return null;
        if (name.contains("privacy") || name.equals("auth.html")) return "隐私协议";
        if (name.contains("useragreement") || name.equals("user.html")) return "用户协议";
        if (name.contains("about")) return "关于我们";
        return null;
    }

    private static void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        String title = title(name);
        send(exchange, title, "<p>本页为《" + title + "》全文（" + name + "）。</p>");
    }

    /** A plain HTML page of this title and body; 404 when the title is null. */
    static void send(HttpExchange exchange, String title, String body) throws IOException {
        String html = title == null ? "<html><body>404</body></html>"
                : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
        byte[] out = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(title == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
