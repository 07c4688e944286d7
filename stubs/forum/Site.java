// Forum stand-in: start-up configuration (Updatesv5.php, gg.php) and generated default avatars and board icons.
package forum;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

class Site {
    static void install(Server s) {
        s.on("/Updatesv5.php", r -> Server.obj("version", s.version, "title", s.title, "content", s.content, "link", s.link,
                "time", s.time, "wh", s.wh, "whnr", s.whnr, "qq", s.qq, "Appurl", s.base, "ggbt", s.ggbt, "ggnr", s.ggnr,
                "ggkg", s.ggkg, "ggurl", s.ggurl, "ggan1", s.ggan1, "ggan2", s.ggan2));
        s.on("/gg.php", r -> {
            StringBuilder b = new StringBuilder();
            for (String[] e : s.banner) b.append(b.length() == 0 ? "{" : ";").append('(').append(e[0]).append(',').append(e[1]).append(')');
            r.type = "text/plain; charset=utf-8";
            return b.length() == 0 ? "" : b + "}";
        });
        s.on("/upload/avatar/", r -> {
            User u = r.rest.endsWith(".png") ? s.user(id(r)) : null;
            return u == null ? null : png(r, u.name);
        });
        s.on("/upload/forum/", r -> {
            Board b = r.rest.endsWith(".png") ? s.board(id(r)) : null;
            return b == null ? null : png(r, b.name);
        });
    }

    static int id(Server.Req r) { return Integer.parseInt("0" + r.rest.replaceAll("\\D", "")); }

    static byte[] png(Server.Req r, String seed) throws java.io.IOException {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int c = 0x404040 | (seed.hashCode() * 0x9E3779B1 & 0xBFBFBF);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) im.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? c : c ^ 0x202020);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        r.type = "image/png";
        return o.toByteArray();
    }
}
