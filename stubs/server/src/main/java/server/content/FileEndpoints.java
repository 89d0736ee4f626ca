package server.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import server.ContentServer;

/**
 * Pictures named in the seeds (/files/NAME.png), the uploaded files (batchUpload, kept in memory
 * and served under /files/up/), the H5 pages (/h5/#/page.html?...) and the fixed documents
 * (/doc/NAME.html): each seeded picture is one solid colour taken from its name; each H5 page a
 * small page showing the page and the values the app put in its address (after the #, which the
 * browser keeps to itself, so the page's script reads it).
 */
public final class FileEndpoints {
    private FileEndpoints() {
    }

    public static void register(ContentServer s) {
        Map<String, byte[]> uploads = s.state().files;
        s.prefix("/files/", req -> uploads.containsKey(req.path) ? uploads.get(req.path) : png(req.path));
        s.prefix("/h5/", req -> "<html><head><meta charset=\"utf-8\"><title>" + req.path + "</title></head><body>"
                + "<h3 id=\"page\">" + req.path + "</h3><ul id=\"values\"></ul><script>"
                + "var h = decodeURIComponent(location.hash.substring(1)), q = h.indexOf('?');"
                + "document.title = document.getElementById('page').textContent = q < 0 ? h : h.substring(0, q);"
                + "(q < 0 ? '' : h.substring(q + 1)).split('&').forEach(function (kv) { if (kv) {"
                + " var li = document.createElement('li'); li.textContent = kv.replace('=', ': ');"
                + " document.getElementById('values').appendChild(li); } });"
                + "</script></body></html>");
        s.prefix("/doc/", req -> "<html><head><meta charset=\"utf-8\"><title>" + req.path + "</title></head><body>"
                + req.path + "</body></html>");
        // upload: multipart "files" parts + Authorization -> [{fileId, uploadResultUrl}]
        s.route("POST", "/api-file/file/batchUpload", req -> {
            req.requireUser();
            JsonArray out = new JsonArray();
            for (Map.Entry<String, byte[]> part : multipartFiles(req).entrySet()) {
                String id = "f" + (uploads.size() + 1);
                String path = "/files/up/" + id + "-" + part.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(path, part.getValue());
                JsonObject r = new JsonObject();
                r.addProperty("fileId", id);
                r.addProperty("uploadResultUrl", "{base}" + path);
                out.add(r);
            }
            if (out.size() == 0) {
                throw new ContentServer.ApiError(400, "请选择文件");
            }
            return out;
        });
    }

    /** The "files" parts of a multipart body: file name -> bytes, in order. */
    private static Map<String, byte[]> multipartFiles(ContentServer.Request req) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        String type = String.valueOf(req.headers.get("content-type"));
        int b = type.indexOf("boundary=");
        if (b < 0 || req.body == null) {
            return files;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so the parts' bytes survive the split
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"files\"")) {
                continue;
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            String name = m.find() ? m.group(1) : "file" + files.size();
            String data = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            files.put(files.size() + "-" + name, data.getBytes(StandardCharsets.ISO_8859_1));
        }
        return files;
    }

    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
