package server.content;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import server.ContentServer;

/**
 * Pictures named in the seeds (/files/NAME.png) and the H5 pages (/h5/...): each picture is one
 * solid colour taken from its name; each H5 page a small page naming itself. Uploaded files
 * (upload, multipart "files") are kept in memory and served back as sent under /files/up/.
 */
public final class FileEndpoints {
    private FileEndpoints() {
    }

    public static void register(ContentServer s) {
        Map<String, byte[]> uploads = new ConcurrentHashMap<>();
        // upload {files: multipart parts} + Authorization -> [{fileId, uploadResultUrl}] in the parts' order
        s.route("POST", "/api-file/file/batchUpload", req -> {
            req.requireUser();
            List<Map<String, String>> out = new ArrayList<>();
            for (byte[] file : files(req)) {
                String id = UUID.randomUUID().toString().replace("-", "");
                uploads.put("/files/up/" + id, file);
                out.add(Map.of("fileId", id, "uploadResultUrl", "{base}/files/up/" + id));
            }
            if (out.isEmpty()) {
                throw new ContentServer.ApiError(400, "请选择文件");
            }
            return out;
        });
        s.prefix("/files/", req -> uploads.containsKey(req.path) ? uploads.get(req.path) : png(req.path));
        s.prefix("/h5/", req -> "<html><head><meta charset=\"utf-8\"><title>" + req.path + "</title></head><body>"
                + req.path + "</body></html>");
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

    /** The bytes of each "files" part of a multipart/form-data body. */
    private static List<byte[]> files(ContentServer.Request req) {
        List<byte[]> files = new ArrayList<>();
        String type = String.valueOf(req.headers.get("content-type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return files;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the bytes
        String text = new String(req.raw, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int next = text.indexOf(boundary, at + boundary.length());
            if (next < 0) {
                break;
            }
            String part = text.substring(at + boundary.length(), next);
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"files\"")) {
                // the part's data ends with the CRLF before the next boundary
                files.add(part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
            at = next;
        }
        return files;
    }
}
