package server.content;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.ContentServer;

/**
 * Pictures named in the seeds (/files/NAME.png) and the H5 pages (/h5/...): each picture is one
 * solid colour taken from its name; each H5 page a small page naming itself. Uploaded files
 * (batchUpload, multipart "files") are kept and served under /files/ as they came.
 */
public final class FileEndpoints {
    private FileEndpoints() {
    }

    public static void register(ContentServer s) {
        ContentState state = s.state();
        s.prefix("/files/", req -> {
            byte[] uploaded = state.files.get(req.path.substring("/files/".length()));
            return uploaded != null ? uploaded : png(req.path);
        });
        // upload: multipart files + Authorization -> [{fileId, uploadResultUrl}]
        s.route("POST", "/api-file/file/batchUpload", req -> {
            req.requireUser();
            String type = String.valueOf(req.headers.get("content-type"));
            int b = type.indexOf("boundary=");
            if (b < 0) {
                throw new ContentServer.ApiError(400, "请选择文件");
            }
            JsonArray out = new JsonArray();
            for (byte[] part : parts(req.body, ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1))) {
                int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                String head = new String(part, 0, Math.max(split, 0), StandardCharsets.UTF_8);
                if (split < 0 || !head.contains("name=\"files\"")) {
                    continue;
                }
                String name = "upload-" + (state.files.size() + 1) + ".png";
                state.files.put(name, Arrays.copyOfRange(part, split + 4, part.length - 2));
                JsonObject file = new JsonObject();
                file.addProperty("fileId", name);
                file.addProperty("uploadResultUrl", "{base}/files/" + name);
                out.add(file);
            }
            if (out.size() == 0) {
                throw new ContentServer.ApiError(400, "请选择文件");
            }
            return out;
        });
        s.prefix("/h5/", req -> "<html><head><meta charset=\"utf-8\"><title>" + req.path + "</title></head><body>"
                + req.path + "</body></html>");
    }

    /** The parts of a multipart body between the boundary lines (each ends with its CRLF). */
    private static List<byte[]> parts(byte[] body, byte[] boundary) {
        List<byte[]> parts = new ArrayList<>();
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            parts.add(Arrays.copyOfRange(body, start, next));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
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
