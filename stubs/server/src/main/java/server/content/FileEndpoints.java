package server.content;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import server.ContentServer;

/**
 * Pictures named in the seeds (/files/NAME.png) and the H5 pages (/h5/...): each picture is one
 * solid colour taken from its name; each H5 page a small page naming itself.
 */
public final class FileEndpoints {
    private FileEndpoints() {
    }

    public static void register(ContentServer s) {
        s.prefix("/files/", req -> png(req.path));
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
}
